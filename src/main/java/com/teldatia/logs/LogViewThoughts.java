/*
 * Assembles a thoughts log from three record kinds. Meals, isolated thoughts and dysfunctional
 * thought logs are paged together through BaseModel.models, and the fetcher's filter then keeps
 * only isolated thoughts, dysfunctional thought logs and meals that have thoughts. Lookups by
 * identifier load with the same attribute set. The row label is a short formatted detail for
 * dysfunctional thought logs and the model's thoughts text for everything else.
 */
package com.teldatia.logs;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.db.DysfunctionalThoughtLog;
import com.teldatia.db.IsolatedThought;
import com.teldatia.db.Meal;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LogViewThoughts extends LogView {
    public LogViewThoughts(Context context, Application application) {
        super(context, application);
    }

    /**
     * Merges the local column names, including thoughts, with LogView.baseAttributes into a fresh
     * set; duplicates collapse.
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
                // Filtering is required because MEALS pages can contain meals with no thoughts.
                return true;
            }

            @Override
            public List<BaseModel> filterModels(List<BaseModel> models) {
                List<BaseModel> filteredModels = new ArrayList<>();
                for (BaseModel model : models) {
                    // The two thought types are matched by exact class, so their subclasses are
                    // dropped, while meals match by instanceof and must also report hasThoughts.
                    // For example, a page of 20 rows holding 5 meals without thoughts yields 15
                    // models.
                    if (model.getClass() == IsolatedThought.class ||
                            model.getClass() == DysfunctionalThoughtLog.class ||
                            (model instanceof Meal &&
                                    ((Meal) model).hasThoughts())
                            ) {
                        filteredModels.add(model);
                    }
                }
                return filteredModels;
            }

            @Override
            public List<BaseModel> fetchModels(List<BaseModelIdentifier> modelIdentifiers) {
                return mealsAndThoughts(app.db(), app.dbCryptoKey(), modelIdentifiers);
            }
        };
    }

    public ArrayList<BaseModel> mealsAndThoughts(DB db, String cryptoKey, int limit, int offset) {
        // One query covers all three types, so limit and offset count rows before filtering, and a
        // filtered page can be shorter than limit.
        final ArrayList<BaseModel.ModelType> requestedModelTypes = new ArrayList<BaseModel.ModelType>() {
            {
                add(BaseModel.ModelType.MEALS);
                add(BaseModel.ModelType.ISOLATED_THOUGHTS);
                add(BaseModel.ModelType.DYSFUNCTIONAL_THOUGHT_LOG);
            }
        };
        return BaseModel.models(db, limit, offset, getAttributes(), cryptoKey, requestedModelTypes);
    }

    @Override
    public CharSequence rightLabelText(BaseModel model) {
        // This is also an exact class check; meals, isolated thoughts and anything else fall
        // through to the thoughts() accessor on BaseModel.
        if (model.getClass() == DysfunctionalThoughtLog.class) {
            return ((DysfunctionalThoughtLog)model).formattedDetailShort(ctx);
        } else {
            return model.thoughts();
        }
    }

    public ArrayList<BaseModel> mealsAndThoughts(DB db, String cryptoKey, List<BaseModelIdentifier> modelIdentifiers) {
        // Identifier loads return whatever records are named, without passing through filterModels
        // here.
        return BaseModel.loadByIds(modelIdentifiers, db, getAttributes(), cryptoKey);
    }

}
