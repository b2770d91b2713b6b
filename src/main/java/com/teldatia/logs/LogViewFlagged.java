/*
 * Lists only flagged records, drawn from meals and isolated thoughts. The fetcher pages through
 * both types by limit and offset, or reloads records by identifier. The columns it reads include
 * flagged and has_been_viewed. It reports needsFilter as true and supplies filterModels, which
 * keeps just the records whose isFlagged is true.
 */
package com.teldatia.logs;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LogViewFlagged extends LogView {
  public LogViewFlagged(final Context ctx, final Application app) {
    super(ctx, app);
  }

  private HashSet<String> getAttributes() {
    final String[] myAttrs = {
        "meal_name",
        "meal_skipped",
        "meal_at",
        "meal_size",
        "did_meet_meal_plan",
        "flagged",
        "feelings_value",
        "has_been_viewed",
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
        // A new list is built rather than removing entries in place, so the input is left
        // untouched and the relative order is kept. For example, a page of ten with the third and
        // seventh flagged yields those two, in that order.
        final List<BaseModel> onlyFlagged = new ArrayList<>();
        for (final BaseModel m : models) {
          if (m.isFlagged()) {
            onlyFlagged.add(m);
          }
        }
        return onlyFlagged;
      }

      @Override
      public List<BaseModel> fetchModels(final List<BaseModelIdentifier> ids) {
        return mealsAndThoughts(app.db(), app.dbCryptoKey(), ids);
      }

      @Override
      public boolean needsFilter() {
        // True signals that fetched pages need the flagged-only pass above, since mealsAndThoughts
        // gives the query no flag condition.
        return true;
      }
    };
  }

  public ArrayList<BaseModel> mealsAndThoughts(final DB db, final String cryptoKey, final
  int limit, final int offset) {
    final ArrayList<BaseModel.ModelType> modelTypes =
        new ArrayList<BaseModel.ModelType>() {{
          // Meals and isolated thoughts are requested together in one paged call, so a page can
          // mix both types.
          add(BaseModel.ModelType.MEALS);
          add(BaseModel.ModelType.ISOLATED_THOUGHTS);
        }};
    return BaseModel.models(db, limit, offset, getAttributes(), cryptoKey, modelTypes);
  }

  public ArrayList<BaseModel> mealsAndThoughts(final DB db, final String cryptoKey, final
  List<BaseModelIdentifier> ids) {
    // The identifier path uses the same column set, so reloaded records still carry the flagged
    // value that isFlagged reads.
    return BaseModel.loadByIds(ids, db, getAttributes(), cryptoKey);
  }
}
