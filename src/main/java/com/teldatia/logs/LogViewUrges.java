/*
 * Lists meals on which the user reported a strong urge to binge, purge, restrict or exercise
 * excessively. Meals are paged with Meal.meals using an attribute set that includes each urge's
 * value and scale columns. The fetcher's filter then keeps meals with at least one answered urge
 * whose scale exceeds 0.2. The row label lists every answered urge above a lower 0.01 threshold,
 * one per line, so it can show urges that alone would not have kept the meal.
 */
package com.teldatia.logs;

import android.content.Context;
import android.text.TextUtils;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.db.Meal;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

class LogViewUrges extends LogView{
    LogViewUrges(Context context, Application application) {
        super(context, application);
    }

    /**
     * Requests the value and scale columns for all four urges alongside the meal columns and
     * LogView.baseAttributes; the filter and the label read both kinds.
     */
    private HashSet<String> getAttributes() {
        String[] attributes = new String[]{"meal_name", "meal_skipped", "meal_at", "meal_size",
                "did_meet_meal_plan",
                "urge_to_purge_value",
                "urge_to_purge_scale",
                "urge_to_binge_value",
                "urge_to_binge_scale",
                "urge_to_restrict_value",
                "urge_to_restrict_scale",
                "urge_to_excessively_exercise_value",
                "urge_to_excessively_exercise_scale",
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
                return true;
            }

            @Override
            public List<BaseModel> filterModels(List<BaseModel> models) {
                final List<BaseModel> filteredModels = new ArrayList<>();
                for (BaseModel m : models) {
                    // Every model is cast to Meal, so a non-meal in the list throws
                    // ClassCastException.
                    Meal meal = (Meal) m;
                    // The else-if chain adds a meal at most once even when several urges qualify.
                    // The test is strict, so a scale of exactly 0.2 does not qualify, while 0.21
                    // does.
                    if        (meal.answeredUrgeToBinge() && meal.urgeToBingeScale() > 0.2) {
                        filteredModels.add(meal);
                    } else if (meal.answeredUrgeToPurge() && meal.urgeToPurgeScale() > 0.2) {
                        filteredModels.add(meal);
                    } else if (meal.answeredUrgeToRestrict() && meal.urgeToRestrictScale() > 0.2) {
                        filteredModels.add(meal);
                    } else if (meal.answeredUrgeToExcessivelyExercise() && meal.urgeToExcessivelyExerciseScale() > 0.2) {
                        filteredModels.add(meal);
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
        // Limit and offset apply to meals before filtering, so a returned page can hold fewer than
        // limit models after filterModels runs.
        final ArrayList<Meal> meals = Meal.meals(db, limit, offset, getAttributes(), cryptoKey);
        // Copies the meals into a new ArrayList typed as BaseModel to match the fetcher's return
        // type.
        return new ArrayList<BaseModel>(meals);
    }

    @Override
    public CharSequence rightLabelText(BaseModel model) {
        ArrayList<String> strings = new ArrayList<>();
        Meal meal = (Meal)model;
        // Each check is independent and uses the 0.01 threshold rather than the filter's 0.2. A
        // meal with binge scale 0.5 and purge scale 0.1 therefore shows two lines. The scale
        // decides inclusion, but the displayed number is the urge value.
        if (meal.answeredUrgeToBinge() && meal.urgeToBingeScale() > 0.01) {
            strings.add(String.format(this.ctx.getString(R.string.urge_to_binge_), meal.urgeToBingeValue()));
        }
        if (meal.answeredUrgeToPurge() && meal.urgeToPurgeScale() > 0.01) {
            strings.add(String.format(this.ctx.getString(R.string.urge_to_purge_), meal.urgeToPurgeValue()));
        }
        if (meal.answeredUrgeToRestrict() && meal.urgeToRestrictScale() > 0.01) {
            strings.add(String.format(this.ctx.getString(R.string.urge_to_restrict_), meal.urgeToRestrictValue()));
        }
        if (meal.answeredUrgeToExcessivelyExercise() && meal.urgeToExcessivelyExerciseScale() > 0.01) {
            strings.add(String.format(this.ctx.getString(R.string.urge_to_excessively_exercise_), meal.urgeToExcessivelyExerciseValue()));
        }
        // Joins the lines with newlines; if no urge qualifies, the result is an empty string.
        return TextUtils.join("\n", strings);
    }

    public ArrayList<BaseModel> mealsAndThoughts(DB db, String cryptoKey, List<BaseModelIdentifier> modelIdentifiers) {
        // Identifier loads use the same urge attributes, so the label can still read the scales
        // and values.
        return BaseModel.loadByIds(modelIdentifiers, db, getAttributes(), cryptoKey);
    }
}
