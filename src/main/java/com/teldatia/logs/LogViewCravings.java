/*
 * Lists cravings-and-urges logs only. The fetcher loads pages of that one type through
 * BaseModel.models, applies no filter, and rightLabelText casts each item to CravingsAndUrgesLog
 * to get its short detail.
 */
package com.teldatia.logs;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.CravingsAndUrgesLog;
import com.teldatia.db.DB;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LogViewCravings extends LogView {
	public LogViewCravings(Context ctx, Application app) {
		super(ctx, app);
	}

	/**
	 * Merges the fixed field names with baseAttributes; the page path and the identifier path both
	 * use this same set.
	 */
	private HashSet<String> getAttributes() {
		HashSet<String> attributesToLoad = new HashSet<>(Arrays.asList("meal_name", "meal_skipped", "meal_at",
				"meal_size", "did_meet_meal_plan", "thoughts", "log_type"));
		attributesToLoad.addAll(Arrays.asList(baseAttributes));
		return attributesToLoad;
	}

	@Override public BaseModelFetcher getModelFetcher() {
		return new BaseModelFetcher() {
			@Override public List<BaseModel> fetchModels(int numEntriesToLoad, int offset) {
				return mealsAndThoughts(app.db(), app.dbCryptoKey(), numEntriesToLoad, offset);
			}

			@Override public List<BaseModel> filterModels(List<BaseModel> items) {
				// The same list object is returned unchanged, which matches needsFilter returning
				// false.
				return items;
			}

			@Override
			public boolean needsFilter() {
				return false;
			}

			@Override public List<BaseModel> fetchModels(List<BaseModelIdentifier> itemIdentifiers) {
				return mealsAndThoughts(app.db(), app.dbCryptoKey(), itemIdentifiers);
			}
		};
	}

	@Override
	public CharSequence rightLabelText(BaseModel item) {
		// The cast assumes every item is a CravingsAndUrgesLog; any other type throws
		// ClassCastException.
		return ((CravingsAndUrgesLog)item).formattedDetailShort(ctx);
	}

	public ArrayList<BaseModel> mealsAndThoughts(final DB db, String dbCryptoKey, final int numEntriesToLoad, final int offset) {
		// The type list holds only CRAVINGS_AND_URGES_LOG, so pages contain that type alone.
		List<BaseModel.ModelType> modelTypesToLoad = new ArrayList<BaseModel.ModelType>() {{
			add(BaseModel.ModelType.CRAVINGS_AND_URGES_LOG);
		}};
		return BaseModel.models(db, numEntriesToLoad, offset,  getAttributes(), dbCryptoKey, modelTypesToLoad);
	}

	public ArrayList<BaseModel> mealsAndThoughts(final DB db, String dbCryptoKey, final List<BaseModelIdentifier> itemIds) {
		// Identifier loading does not restrict the type, so items come back as whatever types the
		// identifiers name.
		return BaseModel.loadByIds(itemIds, db, getAttributes(), dbCryptoKey);
	}
}
