/*
 * Feeds a log list with used-substance logs only. The fetcher reads the database and crypto key
 * from the application on every call. It either pages through BaseModel.models restricted to
 * USED_SUBSTANCE_LOG or reloads given records by identifier, and in both cases it requests the
 * attribute set from getAttributes. Rows show each log's short formatted detail, and no filtering
 * is requested.
 */
package com.teldatia.logs;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.db.UsedSubstanceLog;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LogViewUsedSubstance extends LogView {
    public LogViewUsedSubstance(Context context, Application application) {
        super(context, application);
    }

    /**
     * Builds a fresh set on each call by merging the local column names with
     * LogView.baseAttributes; a name in both is kept once.
     */
    private HashSet<String> getAttributes() {
        String[] attributes = new String[]{"meal_name", "meal_skipped", "meal_at", "meal_size",
                "did_meet_meal_plan",
                "thoughts",
                "log_type",
        };
        HashSet<String> allAttributes = new HashSet<>(Arrays.asList(attributes));
        allAttributes.addAll(Arrays.asList(LogView.baseAttributes));
        return allAttributes;
    }
    @Override
    public BaseModelFetcher getModelFetcher() {
        return new BaseModelFetcher() {
            @Override
            public List<BaseModel> fetchModels(int limit, int offset) {
                return mealsAndThoughts(app.db(), app.dbCryptoKey(), limit, offset);
            }

            @Override
            public boolean needsFilter() {
                return false;
            }

            @Override
            public List<BaseModel> filterModels(List<BaseModel> models) {
                // Filtering is declared unnecessary, so the input list is handed back as is.
                return models;
            }

            @Override
            public List<BaseModel> fetchModels(List<BaseModelIdentifier> modelIdentifiers) {
                return mealsAndThoughts(app.db(), app.dbCryptoKey(), modelIdentifiers);
            }
        };
    }

    public ArrayList<BaseModel> mealsAndThoughts(DB db, String cryptoKey, int limit, int offset) {
        // The anonymous ArrayList subclass adds the one requested model type in its initialiser
        // block.
        final ArrayList<BaseModel.ModelType> requestedModelTypes = new ArrayList<BaseModel.ModelType>() {
            {
                add(BaseModel.ModelType.USED_SUBSTANCE_LOG);
            }
        };
        return BaseModel.models(db, limit, offset, getAttributes(), cryptoKey, requestedModelTypes);

    }

    @Override
    public CharSequence rightLabelText(BaseModel model) {
        // The cast assumes only UsedSubstanceLog rows reach this view; other types throw
        // ClassCastException.
        return ((UsedSubstanceLog) model).formattedDetailShort(ctx);
    }

    public ArrayList<BaseModel> mealsAndThoughts(DB db, String cryptoKey, List<BaseModelIdentifier> modelIdentifiers) {
        // Requests the same attribute set as paging, so rows reloaded by identifier carry the same
        // columns.
        return BaseModel.loadByIds(modelIdentifiers, db, getAttributes(), cryptoKey);
    }

}
