/*
 * Lists exposure learning and exposure plan records in a log screen. The fetcher from
 * getModelFetcher either pages through those two record types by limit and offset, or reloads
 * records by identifier. Both paths go through mealsAndThoughts, which reads only the columns
 * named in getAttributes and decrypts with the app's database key. Fetched pages are passed on
 * unfiltered. Each row's right-hand label is the record's own formatted detail.
 */
package com.teldatia.logs;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.db.IsFormatted;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LogViewExposures extends LogView {
  public LogViewExposures(final Context ctx, final Application app) {
    super(ctx, app);
  }

  /**
   * The set is rebuilt on every call, merging this view's column names with the shared
   * baseAttributes; a name present in both is requested once.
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
        // No filtering is required here; filterModels returns its input unchanged regardless.
        return false;
      }
    };
  }

  public ArrayList<BaseModel> mealsAndThoughts(final DB db, final String cryptoKey, final
  int limit, final int offset) {
    final ArrayList<BaseModel.ModelType> modelTypes =
        new ArrayList<BaseModel.ModelType>() {{
          // The double-brace initializer builds an anonymous ArrayList subclass holding both model
          // types, so one query covers learnings and plans together.
          add(BaseModel.ModelType.EXPOSURE_LEARNINGS);
          add(BaseModel.ModelType.EXPOSURE_PLAN);
        }};
    return BaseModel.models(db, limit, offset, getAttributes(), cryptoKey, modelTypes);
  }

  @Override public CharSequence rightLabelText(final BaseModel itemModel) {
    // Every record shown here must implement IsFormatted, or the cast throws ClassCastException.
    return ((IsFormatted) itemModel).formattedDetail(ctx);
  }


  public ArrayList<BaseModel> mealsAndThoughts(final DB db, final String cryptoKey, final
  List<BaseModelIdentifier> ids) {
    // No model-type list is passed here, unlike the paged query; the identifiers alone decide
    // which records load.
    return BaseModel.loadByIds(ids, db, getAttributes(), cryptoKey);
  }
}
