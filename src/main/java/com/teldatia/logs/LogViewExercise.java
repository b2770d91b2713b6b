/*
 * Lists exercise entries from meals and from SD exercises together. Pages of both types load
 * through BaseModel.models. The filter drops meals whose exercised flag is false and keeps every
 * item that is not a meal. rightLabelText shows the exercise sentence for a meal and the full
 * formatted detail for an exercise.
 */
package com.teldatia.logs;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.db.Meal;
import com.teldatia.db.SDExercise;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LogViewExercise extends LogView {
	public LogViewExercise(Context ctx, Application app) {
		super(ctx, app);
	}

	private HashSet<String> getAttributes() {
		HashSet<String> attributesToLoad = new HashSet<>(Arrays.asList("meal_name", "meal_skipped", "meal_at",
				"meal_size", "did_meet_meal_plan", "exercised", "exercise_duration", "exercise_type",
				"actual_exercise_type", "exercise_appropriateness", "has_been_viewed", "log_type"));
		attributesToLoad.addAll(Arrays.asList(baseAttributes));
		return attributesToLoad;
	}

	@Override public BaseModelFetcher getModelFetcher() {
		return new BaseModelFetcher() {
			@Override public List<BaseModel> fetchModels(int numEntriesToLoad, int offset) {
				return mealsAndExercises(app.db(), app.dbCryptoKey(), numEntriesToLoad, offset);
			}

			@Override public List<BaseModel> filterModels(List<BaseModel> items) {
				List<BaseModel> result = new ArrayList<>();

				for (BaseModel item : items) {
					// instanceof also treats subclasses of Meal as meals, so they go through the
					// exercised check.
					if (item instanceof Meal) {
						if (((Meal)item).exercised()) {
							result.add(item);
						}
					} else {
						// Items that are not meals are kept without any check.
						result.add(item);
					}
				}

				return result;
			}

			@Override
			public boolean needsFilter() {
				return true;
			}

			@Override public List<BaseModel> fetchModels(List<BaseModelIdentifier> itemIdentifiers) {
				return mealsAndExercises(app.db(), app.dbCryptoKey(), itemIdentifiers);
			}
		};
	}

	@Override
	public CharSequence rightLabelText(BaseModel item) {
		// This is an exact class comparison, so only Meal itself takes this branch; a subclass of
		// Meal, or any other type, is cast to SDExercise.
		if (item.getClass() == Meal.class) {
			return ((Meal)item).exerciseSentence(ctx);
		} else {
			return ((SDExercise)item).formattedDetail(ctx);
		}
	}

	public ArrayList<BaseModel> mealsAndExercises(final DB db, String dbCryptoKey, final int numEntriesToLoad, final int offset) {
		// Both types go in one list, so a page mixes meals and exercises in whatever order
		// BaseModel.models returns.
		List<BaseModel.ModelType> modelTypesToLoad = new ArrayList<BaseModel.ModelType>() {{
			add(BaseModel.ModelType.MEALS);
			add(BaseModel.ModelType.SD_EXERCISES);
		}};
		return BaseModel.models(db, numEntriesToLoad, offset,  getAttributes(), dbCryptoKey, modelTypesToLoad);
	}

	public ArrayList<BaseModel> mealsAndExercises(final DB db, String dbCryptoKey, final List<BaseModelIdentifier> itemIds) {
		// Identifier loading uses the same attribute set, so meals and exercises loaded by
		// identifier carry the same fields as in the paged path.
		return BaseModel.loadByIds(itemIds, db, getAttributes(), dbCryptoKey);
	}
}
