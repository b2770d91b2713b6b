/*
 * Builds one feed of logs across many model types, with the type list extended by whichever flavor
 * checks return true, and keeps water logs to one entry per date. getModelFetcher returns a
 * BaseModelFetcher whose two fetch paths call the matching feedModels overloads, and both
 * overloads request the attribute set from getAttributes. Each page then goes through
 * filterModels, because needsFilter returns true. rightLabelText shows the short detail of any
 * IsFormatted item and an empty string for anything else.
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
import com.teldatia.db.WaterLog;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Shows logs of all types
 */
class LogViewAll extends LogView {
	private static final String TAG = LogViewAll.class.getSimpleName();

	LogViewAll(Context ctx, Application app) {
		super(ctx, app);
	}

	/**
	 * A new set is built on each call, merging the meal and ARFID field names with baseAttributes
	 * from LogView; because it is a HashSet, a name that appears in both lists is requested once.
	 */
	private HashSet<String> getAttributes() {
		HashSet<String> attributesToLoad = new HashSet<>(Arrays.asList("meal_name", "meal_skipped", "meal_at",
				"meal_size", "did_meet_meal_plan", "food_and_drink", "log_type", "followed_meal_plan", "planned_meal_data_json", "arfid_distress_scale_1_to_10", "arfid_physical_sensations"));
		attributesToLoad.addAll(Arrays.asList(baseAttributes));
		return attributesToLoad;
	}

	/**
	 * The fetcher reads app.db() and app.dbCryptoKey() on each call instead of capturing them, so
	 * each fetch uses whatever the application holds at that moment.
	 */
	@Override public BaseModelFetcher getModelFetcher() {
		return new BaseModelFetcher() {
			@Override public List<BaseModel> fetchModels(int numEntriesToLoad, int offset) {
				return feedModels(app.db(), app.dbCryptoKey(), numEntriesToLoad, offset);
			}

			/**
			 * Keeps only the first water log of each day and loads all of that day's
			 * water logs into it; other items are kept as they are.
			 */
			@Override
			public List<BaseModel> filterModels(List<BaseModel> items) {
				ArrayList<BaseModel> result = new ArrayList<>();
				// Only the last water log kept is compared against, and this tracker is local to
				// each call, so comparison never reaches across calls. Example: water logs dated
				// A, B, A in that order give three entries.
				WaterLog mostRecentWaterLog = null;
				for (BaseModel item : items) {
					if (item.modelType() == ModelType.WATER_LOG) {
						// The first water log seen in a call is always kept.
						if (mostRecentWaterLog == null) {
							result.add(item);
							mostRecentWaterLog = (WaterLog)item;

							//load all logs for the day
							mostRecentWaterLog.loadLogsOnDay(app.db(), app.dbCryptoKey());
						} else if (!item.dateString().equals(mostRecentWaterLog.dateString())) {
							result.add(item);
							mostRecentWaterLog = (WaterLog)item;

							//load all logs for the day
							mostRecentWaterLog.loadLogsOnDay(app.db(), app.dbCryptoKey());
						}
					} else {
						// Items that are not water logs pass through in their original order and
						// do not reset the water-log tracker.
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
				return feedModels(app.db(), app.dbCryptoKey(), itemIdentifiers);
			}
		};
	}

	@Override
	public CharSequence rightLabelText(BaseModel item) {
		// Each formatted type supplies its own short detail; any other type logs a warning naming
		// its associated type and gets an empty label instead of failing.
		if (item instanceof IsFormatted) {
			return ((IsFormatted)item).formattedDetailShort(ctx);
		} else {
			Log.w(TAG, "No rightLabelText set for " + item.associatedType());
			return "";
		}
	}

	public ArrayList<BaseModel> feedModels(final DB db, String dbCryptoKey, final int numEntriesToLoad, final int offset) {
		// Types loaded for every flavor. The double-brace initializer creates an anonymous
		// ArrayList subclass that stays mutable, so the flavor checks below can append to it.
		final List<BaseModel.ModelType> modelTypesToLoad = new ArrayList<BaseModel.ModelType>() {{
			add(BaseModel.ModelType.MEALS);
			add(BaseModel.ModelType.ISOLATED_THOUGHTS);
			add(BaseModel.ModelType.EPCOTS);
			add(BaseModel.ModelType.MEAL_PHOTOS);
			add(BaseModel.ModelType.COMMENTS);
			add(BaseModel.ModelType.SD_EXERCISES);

			add(BaseModel.ModelType.GOAL_SET_REVIEWS);
			add(BaseModel.ModelType.WATER_LOG);
			add(BaseModel.ModelType.STOOL_TRACKING_LOG);
			add(BaseModel.ModelType.SLEEP_TRACKING_LOG);
			add(BaseModel.ModelType.MEDICATION_DOSE);

			add(BaseModel.ModelType.BLOOD_GLUCOSE_LOG);
			add(BaseModel.ModelType.TRIGGERED_LOG);
			add(BaseModel.ModelType.DYSFUNCTIONAL_THOUGHT_LOG);
			add(BaseModel.ModelType.ANGER_LOG);
			add(BaseModel.ModelType.CRAVINGS_AND_URGES_LOG);
			add(BaseModel.ModelType.USED_SUBSTANCE_LOG);
			add(BaseModel.ModelType.FIVE_MINUTE_LOG);
			add(BaseModel.ModelType.SHARED_DOCUMENT);
		}};
		// These flavor checks are independent ifs, so every block whose check returns true appends
		// its types.
		if (FlavorHelper.isTeldaTia()) {
			modelTypesToLoad.add(ModelType.FOOD_EXPOSURE);
		}
		if (FlavorHelper.isNourishly()) {
			modelTypesToLoad.add(ModelType.DIABETES_FOOT_CARE_CHECK_IN);
		}
		if (FlavorHelper.isRecoveryPath()) {
			//recovery path only
			modelTypesToLoad.add(BaseModel.ModelType.PLACES_TO_AVOID_REGION_EVENT);
			modelTypesToLoad.add(BaseModel.ModelType.WHY_NEAR_OR_AT_PLACE_TO_AVOID);
			modelTypesToLoad.add(BaseModel.ModelType.BEACON_MESSAGE);
			modelTypesToLoad.add(BaseModel.ModelType.BEACON_MESSAGE);
			modelTypesToLoad.add(BaseModel.ModelType.DAY_SCHEDULE_CHECKLIST);
			modelTypesToLoad.add(BaseModel.ModelType.REFUSAL_LOG);
            modelTypesToLoad.add(BaseModel.ModelType.DAILY_HYGIENE_CHECKLIST);
            modelTypesToLoad.add(BaseModel.ModelType.RELAPSE_WARNINGS_CHECK_IN);
			modelTypesToLoad.add(ModelType.RP_DAILY_CHECK_IN);
			modelTypesToLoad.add(ModelType.SUPPORT_MEETING_CHECK_IN);
			modelTypesToLoad.add(ModelType.DAILY_SELF_CARE_CHECKLIST);
			modelTypesToLoad.add(ModelType.MOOD_AND_ACTIVITY_CHECK_IN);
			modelTypesToLoad.add(ModelType.ANXIETY_EPISODE);
		}
		if (FlavorHelper.isMoodLinks()) {
			modelTypesToLoad.add(ModelType.MOOD_AND_ACTIVITY_CHECK_IN);
			modelTypesToLoad.add(ModelType.DAILY_SELF_CARE_CHECKLIST);
			modelTypesToLoad.add(ModelType.EXPOSURE_PLAN);
			modelTypesToLoad.add(ModelType.EXPOSURE_LEARNINGS);
			modelTypesToLoad.add(ModelType.ANXIETY_EPISODE);
		}

		// Passes the page size, offset, attribute set and type list to BaseModel.models, which
		// returns the page.
		return BaseModel.models(db, numEntriesToLoad, offset,  getAttributes(), dbCryptoKey, modelTypesToLoad);
	}

	/**
	 * Identifier loading uses the same attributes but ignores the flavor-dependent type list.
	 */
	public ArrayList<BaseModel> feedModels(final DB db, String dbCryptoKey, final List<BaseModelIdentifier> itemIds) {
		return BaseModel.loadByIds(itemIds, db, getAttributes(), dbCryptoKey);
	}
}
