/*
 * Supplies a log list with goal-set reviews. The fetcher it returns either pages through
 * GoalSetReview.goalSetReviews or reloads chosen records by identifier, and both paths take the
 * database and crypto key from the application at call time. Each row's right-hand label is the
 * review's own formatted detail, and the fetcher declares that no filtering step is wanted.
 */
package com.teldatia.logs;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.db.GoalSetReview;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.List;

public class LogViewMissions extends LogView {
    public LogViewMissions(Context context, Application application) {
        super(context, application);
    }

    @Override
    public BaseModelFetcher getModelFetcher() {
        return new BaseModelFetcher() {
            @Override
            public List<BaseModel> fetchModels(int limit, int offset) {
                return mealsAndThoughts(app.db(), app.dbCryptoKey(), limit, offset);
            }

            @Override
            public List<BaseModel> fetchModels(List<BaseModelIdentifier> modelIdentifiers) {
                return mealsAndThoughts(app.db(), app.dbCryptoKey(), modelIdentifiers);
            }

            @Override
            public boolean needsFilter() {
                return false;
            }

            @Override
            public List<BaseModel> filterModels(List<BaseModel> models) {
                // Since needsFilter reports false, this returns null rather than a list.
                return null;
            }
        };
    }

    public ArrayList<BaseModel> mealsAndThoughts(DB db, String cryptoKey, int limit, int offset) {
        // The arguments go to goalSetReviews as offset then limit, which is the reverse of this
        // method's own parameter order.
        return GoalSetReview.goalSetReviews(offset, limit, db, cryptoKey);
    }

    @Override
    public CharSequence rightLabelText(BaseModel model) {
        // Every model shown here must be a GoalSetReview; any other type throws
        // ClassCastException.
        return ((GoalSetReview) model).formattedDetail(ctx);
    }

    public ArrayList<BaseModel> mealsAndThoughts(DB db, String cryptoKey, List<BaseModelIdentifier> modelIdentifiers) {
        // Passes null for the attribute set instead of an explicit list of column names.
        return BaseModel.loadByIds(modelIdentifiers, db, null, cryptoKey);
    }
}
