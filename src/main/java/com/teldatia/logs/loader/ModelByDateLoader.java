/*
 * Groups fetched models by calendar day, using a loader base class that fetches the models and
 * resolves them by identifier. Each crunchData call widens the earliest and latest event dates and
 * adds identifiers to the day map. It also replaces the list of day keys seen in that batch. The
 * map and the date bounds build up across calls until clear() resets them along with the base
 * state. Lookups by Date or by day string read the same map, turning identifiers back into models
 * through getModelById.
 */
package com.teldatia.logs.loader;

import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ModelByDateLoader extends BaseModelLoader {

    /**
     * One shared formatter makes both the keys stored by crunchData and the keys used for lookups,
     * so a Date and its day string always reach the same bucket.
     */
    private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US); // yyyy-MM-dd

    /**
     * Day key to the identifiers logged that day, without duplicates within a day.
     */
    private Map<String, ArrayList<BaseModelIdentifier>> dateToModelLookup = new HashMap<>();
    /**
     * Covers only the most recent crunchData batch, in the order the days appeared.
     */
    private ArrayList<String> newDateKeys = new ArrayList<>();

    private Date mEarliestDate;
    private Date mLatestDate;

    public ModelByDateLoader(BaseModelFetcher baseModelFetcher) {
        super(baseModelFetcher);
    }

    public ModelByDateLoader(int requestLimit, int maxRequests, int daysBetweenRequests, BaseModelFetcher baseModelFetcher) {
        super(requestLimit, maxRequests, daysBetweenRequests, baseModelFetcher);
    }

    @Override
    public void clear() {
        super.clear();
        dateToModelLookup.clear();
        newDateKeys.clear();
        mEarliestDate = null;
        mLatestDate = null;
    }

    // Tracks the earliest and latest dates, groups model identifiers by day and
    // keeps the distinct consecutive day keys of the latest batch.
    public void crunchData(List<BaseModel> models) {
        // The last day of the previous batch is carried over, so a batch that continues on that
        // same day does not list the day again.
        String lastKey = null;
        if (!newDateKeys.isEmpty()) {
            lastKey = newDateKeys.get(newDateKeys.size()-1);
        }
        newDateKeys.clear();

        for (BaseModel model : models) {
            // A fresh full-timestamp formatter is handed to each model to read its event time.
            Date eventAt = model.eventAtBestGuess(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
            if (mEarliestDate == null || eventAt.getTime() < mEarliestDate.getTime()) {
                mEarliestDate = eventAt;
            }
            if (mLatestDate == null || eventAt.getTime() > mLatestDate.getTime()) {
                mLatestDate = eventAt;
            }

            String key = dateFormatter.format(eventAt);
            // Only consecutive repeats are collapsed: days A, A, B, A give keys A, B, A.
            if (!key.equals(lastKey)) {
                newDateKeys.add(key); // only add unique consecutive keys
                lastKey = key;
            }

            ArrayList<BaseModelIdentifier> entries = dateToModelLookup.get(key);
            if (entries == null) {
                entries = new ArrayList<>();
                dateToModelLookup.put(key, entries);
            }
            // List.contains compares by equals, so a model fed in twice is stored once per day.
            if (!entries.contains(model.identifier())) {
                entries.add(model.identifier());
            }
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    Map<String, ArrayList<BaseModelIdentifier>> getDateToModelLookup() {
        return dateToModelLookup;
    }

    public Date getEarliestDate() {
        return mEarliestDate;
    }

    public Date getLatestDate() {
        return mLatestDate;
    }

    /**
     * Live list that the next crunchData call clears and refills.
     */
    public ArrayList<String> getNewDateStrings() {
        return newDateKeys;
    }

    public ArrayList<BaseModelIdentifier> modelIdentifiersForDate(Date date) {
        return modelIdentifiersForDate(dateFormatter.format(date));
    }

    public ArrayList<BaseModel> modelsForDate(Date date) {
        return modelsForDate(dateFormatter.format(date));
    }

    /**
     * An unknown day gets a new empty list, while a known day returns the stored list itself.
     */
    public ArrayList<BaseModelIdentifier> modelIdentifiersForDate(String date) {
        if (!getDateToModelLookup().containsKey(date)) {
            return new ArrayList<>();
        }

        return getDateToModelLookup().get(date);
    }

    /**
     * Identifiers whose model resolves to null are skipped, so the result can be shorter than the
     * identifier list.
     */
    public ArrayList<BaseModel> modelsForDate(String date) {
        if (!getDateToModelLookup().containsKey(date)) {
            return new ArrayList<>();
        }

        ArrayList<BaseModel> models = new ArrayList<>();
        for (BaseModelIdentifier modelIdentifier : getDateToModelLookup().get(date)) {
            BaseModel model = getModelById(modelIdentifier);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }

}
