/*
 * Lists meals with disordered behaviour and labels each meal with the behaviours it records. The
 * fetcher loads pages of meals through Meal.meals and keeps those for which hasDisorderedBehaviour
 * returns true. rightLabelText reads each behaviour flag in turn and joins the matching strings
 * with commas.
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

public class LogViewDisordered extends LogView {
	public LogViewDisordered(Context ctx, Application app) {
		super(ctx, app);
	}

	private HashSet<String> getAttributes() {
		HashSet<String> attributesToLoad = new HashSet<>(Arrays.asList("meal_name", "meal_skipped", "meal_at",
				"meal_size", "did_meet_meal_plan", "flagged", "feelings_value", "has_been_viewed", "log_type"));
		attributesToLoad.addAll(Arrays.asList(baseAttributes));
		return attributesToLoad;
	}

	@Override public BaseModelFetcher getModelFetcher() {
		return new BaseModelFetcher() {
			@Override public List<BaseModel> fetchModels(int numEntriesToLoad, int offset) {
				return mealsAndThoughts(app.db(), app.dbCryptoKey(), numEntriesToLoad, offset);
			}

			// Every item is cast to Meal, so this filter depends on the fetched items being meals;
			// any other type throws ClassCastException.
			@Override public List<BaseModel> filterModels(List<BaseModel> items) {
				List<BaseModel> result = new ArrayList<>();

				for (BaseModel item : items) {
					Meal meal = (Meal)item;
					// Which meals are kept is decided by hasDisorderedBehaviour, and this check is
					// separate from the individual flags that rightLabelText reads.
					if (meal.hasDisorderedBehaviour()) {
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
				return mealsAndThoughts(app.db(), app.dbCryptoKey(), itemIdentifiers);
			}
		};
	}

	@Override
	public CharSequence rightLabelText(BaseModel item) {
		Meal meal = (Meal)item;
		// The flags are checked in a fixed order, and that order is the order in which they appear
		// in the label.
		ArrayList<String> items = new ArrayList<>();

		if (meal.selfHarmed()) {
			items.add(ctx.getString(R.string.self_harmed_lower));
		}
		if (meal.binged()) {
			items.add(ctx.getString(R.string.binged_lower));
		}
		if (meal.restricted()) {
			items.add(ctx.getString(R.string.restricted_lower));
		}
		if (meal.excessiveAlcohol()) {
			items.add(ctx.getString(R.string.excessive_alcohol_lower));
		}
		if (meal.chewedAndSpat()) {
			items.add(ctx.getString(R.string.chewed_and_spat_lower));
		}
		if (meal.purged()) {
			items.add(ctx.getString(R.string.purged_v_lower));
		}
		// Both tookLaxatives and purged add their own strings, so a meal flagged for both shows
		// two entries.
		if (meal.tookLaxatives()) {
			items.add(ctx.getString(R.string.purged_l_lower));
		}
		if (meal.tookDietPills()) {
			items.add(ctx.getString(R.string.diet_pills_lower));
		}
		if (meal.excessiveExercise()) {
			items.add(ctx.getString(R.string.excessive_exercise_lower));
		}
		if (meal.didHideFood()) {
			items.add(ctx.getString(R.string.hid_food));
		}
		if (meal.didSwallowAndRegurgitate()) {
			items.add(ctx.getString(R.string.swallowed_and_regurgitated));
		}

		// Example: a meal flagged binged and purged gives the binged string, then ", ", then the
		// purged string. A meal with none of these flags gives an empty string.
		return TextUtils.join(", ", items);
	}

	public ArrayList<BaseModel> mealsAndThoughts(final DB db, String dbCryptoKey, final int numEntriesToLoad, final int offset) {
		// Copies the result of Meal.meals into a new ArrayList typed as BaseModel, so only meals
		// are loaded by page.
		return new ArrayList<>(Meal.meals(db, numEntriesToLoad, offset, getAttributes(), dbCryptoKey));
	}

	public ArrayList<BaseModel> mealsAndThoughts(final DB db, String dbCryptoKey, final List<BaseModelIdentifier> itemIds) {
		// Identifier loading uses the same attribute set but does not restrict the type to meals.
		return BaseModel.loadByIds(itemIds, db, getAttributes(), dbCryptoKey);
	}
}
