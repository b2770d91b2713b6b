/*
 * Lists meals where coping tactics were used or planned, and labels each meal with those tactics.
 * The fetcher loads pages of meals through Meal.meals and keeps only meals flagged for used or
 * planned tactics. rightLabelText turns the tactics into one line per entry, with bullets when
 * there is more than one line.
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
import com.teldatia.jsonmapped.CopingTactic;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

class LogViewCoping extends LogView {
	LogViewCoping(Context ctx, Application app) {
		super(ctx, app);
	}

	private HashSet<String> getAttributes() {
		HashSet<String> attributesToLoad = new HashSet<>(Arrays.asList("meal_name", "meal_skipped", "meal_at",
				"meal_size", "did_meet_meal_plan", "coping_tactics_used", "coping_tactics_planned",
				"the_used_coping_tactics", "the_planned_coping_tactics", "log_type"));
		attributesToLoad.addAll(Arrays.asList(baseAttributes));
		return attributesToLoad;
	}

	@Override public BaseModelFetcher getModelFetcher() {
		return new BaseModelFetcher() {
			@Override public List<BaseModel> fetchModels(int numEntriesToLoad, int offset) {
				return mealsAndThoughts(app.db(), app.dbCryptoKey(), numEntriesToLoad, offset);
			}

			// Every item is cast to Meal, so this filter depends on the fetched items being meals;
			// any other type throws ClassCastException here.
			@Override public List<BaseModel> filterModels(List<BaseModel> items) {
				List<BaseModel> result = new ArrayList<>();

				for (BaseModel item : items) {
					Meal meal = (Meal)item;
					// A meal is kept if either flag is true. Example: used false and planned true
					// keeps the meal.
					if (meal.copingTacticsUsed() || meal.copingTacticsPlanned()) {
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
		final ArrayList<String> result = new ArrayList<>();

		// appended records whether a named used tactic was added, so the generic line appears only
		// when the used flag is set and no tactic has a name that is non-null and not blank.
		boolean appended = false;

		//iterate through and add all used
		for (CopingTactic tactic : meal.theUsedCopingTactics()) {
			// Null and blank names are skipped. Example: tactics named "Walk" and "  " give a
			// single used line, for "Walk".
			if (tactic.name != null && tactic.name.trim().length() > 0) {
				result.add(String.format(ctx.getString(R.string.used_), tactic.name));
				appended = true;
			}
		}

		if (appended == false && meal.copingTacticsUsed()) {
			//just add the generic
			result.add(ctx.getString(R.string.used_a_coping_tactic));
		}

		// Reset here so the planned section decides on its generic line independently of the used
		// section.
		appended = false;
		//iterate through and add all planned
		for (CopingTactic tactic : meal.thePlannedCopingTactics()) {
			if (tactic.name != null && tactic.name.trim().length() > 0) {
				result.add(String.format(ctx.getString(R.string.planned_to_use_), tactic.name));
				appended = true;
			}
		}

		if (appended == false && meal.copingTacticsPlanned()) {
			//just add the generic
			result.add(ctx.getString(R.string.planned_to_use_a_coping_tactic));
		}

		// Example: one named used tactic plus the generic planned line give two entries, each
		// prefixed with "- " and joined by newlines. A single entry is shown without a bullet, and
		// no entries give an empty string.
		if (result.size() > 1) {
			//bullet the results
			List<String> bulleted = new ArrayList<>();
			for (String s : result) {
				bulleted.add(String.format("- %s", s));
			}
			return TextUtils.join("\n", bulleted);
		} else {
			return TextUtils.join("\n", result);
		}
	}

	public ArrayList<BaseModel> mealsAndThoughts(final DB db, String dbCryptoKey, final int numEntriesToLoad, final int offset) {
		// Copies the result of Meal.meals into a new ArrayList typed as BaseModel, so it matches
		// the return type.
		return new ArrayList<>(Meal.meals(db, numEntriesToLoad, offset, getAttributes(), dbCryptoKey));
	}

	public ArrayList<BaseModel> mealsAndThoughts(final DB db, String dbCryptoKey, final List<BaseModelIdentifier> itemIds) {
		// Identifier loading does not restrict the type to meals, so filterModels receives
		// whatever types the identifiers name.
		return BaseModel.loadByIds(itemIds, db, getAttributes(), dbCryptoKey);
	}
}
