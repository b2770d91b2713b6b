/*
 * Lists check-in logs, and the check-in types loaded depend on the app flavor. Only the base
 * attributes are requested. The fetcher routes both fetch paths to the feedModels overloads and
 * passes pages through unfiltered. rightLabelText shows the short detail of IsFormatted items and
 * an empty string, with a warning, for anything else.
 */
package com.teldatia.logs;

import android.content.Context;
import android.util.Log;

import com.teldatia.Application;
import com.teldatia.FlavorHelper;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModel.ModelType;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.db.IsFormatted;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LogViewCheckIns extends LogView {
	private static final String TAG = LogViewCheckIns.class.getSimpleName();

	LogViewCheckIns(Context ctx, Application app) {
		super(ctx, app);
	}

	/**
	 * No type-specific field names are added; only baseAttributes from LogView is requested, as a
	 * new set on each call.
	 */
	private HashSet<String> getAttributes() {
		return new HashSet<>(Arrays.asList(baseAttributes));
	}

	@Override public BaseModelFetcher getModelFetcher() {
		return new BaseModelFetcher() {
			@Override public List<BaseModel> fetchModels(int numEntriesToLoad, int offset) {
				return feedModels(app.db(), app.dbCryptoKey(), numEntriesToLoad, offset);
			}

			@Override
			public List<BaseModel> filterModels(List<BaseModel> items) {
				// The same list object is returned unchanged, which matches needsFilter returning
				// false.
				return items;
			}

			@Override
			public boolean needsFilter() {
				return false;
			}

			@Override public List<BaseModel> fetchModels(List<BaseModelIdentifier> itemIdentifiers) {
				return feedModels(app.db(), app.dbCryptoKey(), itemIdentifiers);
			}
		};
	}

	@Override
	public CharSequence rightLabelText(BaseModel item) {
		if (item instanceof IsFormatted) {
			return ((IsFormatted)item).formattedDetailShort(ctx);
		} else {
			Log.w(TAG, "No rightLabelText set for " + item.associatedType());
			return "";
		}
	}

	public ArrayList<BaseModel> feedModels(final DB db, String dbCryptoKey, final int numEntriesToLoad, final int offset) {
		// The list starts empty, so a flavor that matches none of the checks below passes an empty
		// type list to BaseModel.models.
		final List<BaseModel.ModelType> modelTypesToLoad = new ArrayList<>();

		//add only the check-in types that match the flavor
		if (FlavorHelper.isNourishly()) {
			modelTypesToLoad.add(ModelType.DIABETES_FOOT_CARE_CHECK_IN);
		}
		// Each check is independent, so a build for which several checks return true loads the
		// union of their types.
		if (FlavorHelper.isRecoveryPath()) {
			modelTypesToLoad.add(ModelType.RELAPSE_WARNINGS_CHECK_IN);
			modelTypesToLoad.add(ModelType.RP_DAILY_CHECK_IN);
			modelTypesToLoad.add(ModelType.SUPPORT_MEETING_CHECK_IN);
		}
		if (FlavorHelper.isMoodLinks()) {
			modelTypesToLoad.add(ModelType.MOOD_AND_ACTIVITY_CHECK_IN);
		}

		return BaseModel.models(db, numEntriesToLoad, offset,  getAttributes(), dbCryptoKey, modelTypesToLoad);
	}

	/**
	 * Identifier loading ignores flavor and loads whatever types the identifiers name.
	 */
	public ArrayList<BaseModel> feedModels(final DB db, String dbCryptoKey, final List<BaseModelIdentifier> itemIds) {
		return BaseModel.loadByIds(itemIds, db, getAttributes(), dbCryptoKey);
	}
}
