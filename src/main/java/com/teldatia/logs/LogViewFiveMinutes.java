/*
 * Lists five-minute log records. The fetcher from getModelFetcher pages through the
 * FIVE_MINUTE_LOG type by limit and offset, or reloads records by identifier. Both paths read the
 * columns from getAttributes and decrypt with the app's database key. Pages are passed on
 * unfiltered. Each row's right-hand label is the record's formatted detail.
 */
package com.teldatia.logs;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.db.FiveMinuteLog;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LogViewFiveMinutes extends LogView {
  public LogViewFiveMinutes(final Context ctx, final Application app) {
    super(ctx, app);
  }

  /**
   * The set is rebuilt on every call; the HashSet merges this view's names with baseAttributes, so
   * duplicates collapse into one entry.
   */
  private HashSet<String> getAttributes() {
    final String[] myAttrs = {
        "meal_name",
        "meal_skipped",
        "meal_at",
        "meal_size",
        "did_meet_meal_plan",
        "thoughts",
        "log_type",
    };
    final HashSet<String> theAttrs = new HashSet<>(Arrays.asList(myAttrs));
    theAttrs.addAll(Arrays.asList(baseAttributes));
    return theAttrs;
  }

  @Override public BaseModelFetcher getModelFetcher() {
    return new BaseModelFetcher() {
      @Override
      public List<BaseModel> fetchModels(final int limit, final int offset) {
        return mealsAndThoughts(app.db(), app.dbCryptoKey(), limit, offset);
      }

      @Override
      public List<BaseModel> filterModels(final List<BaseModel> models) {
        return models;
      }

      @Override
      public List<BaseModel> fetchModels(final List<BaseModelIdentifier> ids) {
        return mealsAndThoughts(app.db(), app.dbCryptoKey(), ids);
      }

      @Override
      public boolean needsFilter() {
        // No filtering is required; filterModels hands back the same list it receives.
        return false;
      }
    };
  }

  public ArrayList<BaseModel> mealsAndThoughts(final DB db, final String cryptoKey, final
  int limit, final int offset) {
    final ArrayList<BaseModel.ModelType> modelTypes =
        new ArrayList<BaseModel.ModelType>() {{
          // Only the single FIVE_MINUTE_LOG type is requested, so a page contains nothing else.
          add(BaseModel.ModelType.FIVE_MINUTE_LOG);
        }};
    return BaseModel.models(db, limit, offset, getAttributes(), cryptoKey, modelTypes);
  }

  @Override public CharSequence rightLabelText(final BaseModel itemModel) {
    // The cast requires every record shown here to be a FiveMinuteLog, or it throws
    // ClassCastException.
    return ((FiveMinuteLog) itemModel).formattedDetail(ctx);
  }


  public ArrayList<BaseModel> mealsAndThoughts(final DB db, final String cryptoKey, final
  List<BaseModelIdentifier> ids) {
    // The identifier path passes no type list; the given identifiers alone decide what loads.
    return BaseModel.loadByIds(ids, db, getAttributes(), cryptoKey);
  }
}
