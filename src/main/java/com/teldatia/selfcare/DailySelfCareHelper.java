/*
 * Keeps the self-care checklist configuration and today's ticks as one JSON record in conf, plus a
 * separate date string that marks the day the ticks were saved. Every public call goes through
 * getData. getData fills in the standard entries when no configuration is stored, and empties the
 * ticks when the stored date is not today, so callers never see an earlier day's ticks.
 * saveCheckedItems stamps today's date after writing, and saveConfig keeps only the ticks of
 * entries that are still enabled.
 */
package com.teldatia.selfcare;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.selfcare.DailySelfCareCheckedItem;
import com.teldatia.jsonmapped.selfcare.DailySelfCareConfigEntry;
import com.teldatia.jsonmapped.selfcare.DailySelfCareData;
import com.teldatia.util.DateHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Today's self-care ticks and the checklist configuration, kept in conf. The ticks belong to the
 * day they were saved on and read as none on a later day. Until the user configures the list, the
 * standard entries are all enabled.
 */
public class DailySelfCareHelper {
    private static final String DATA_KEY = "daily_self_care_data_json";
    private static final String CHECKED_DATE_KEY = "daily_self_care_checked_date";
    /**
     * Each row holds the id, the text and the past-tense text, and getData copies them into a
     * config entry in that order.
     */
    private static final String[][] DEFAULT_ENTRIES = {
            {"shower", "Take a shower", "Took a shower"},
            {"brush_teeth", "Brush teeth", "Brushed teeth"},
            {"get_dressed", "Get dressed", "Got dressed"},
            {"eat_breakfast", "Eat breakfast", "Ate breakfast"},
            {"drink_water", "Drink enough water", "Drank enough water"},
            {"go_outside", "Go outside", "Went outside"},
            {"take_medication", "Take medication", "Took medication"},
            {"relax", "Do something relaxing", "Did something relaxing"}};

    private SharedPreferences mConf;

    public DailySelfCareHelper(Context context) {
        mConf = Application.getConf(context);
    }

    private DailySelfCareData getData() {
        String json = mConf.getString(DATA_KEY, null);
        // A missing key and JSON that the mapper turns into null both fall back to an empty
        // record.
        DailySelfCareData data = json == null ? null : new SAMapper<DailySelfCareData>().fromJSON(json, DailySelfCareData.class);
        if (data == null) {
            data = new DailySelfCareData();
        }
        // An empty stored list also counts as unconfigured, so saving an empty configuration
        // brings back the eight standard entries on the next read.
        if (data.config == null || data.config.isEmpty()) {
            data.config = new ArrayList<>();
            for (String[] entry : DEFAULT_ENTRIES) {
                DailySelfCareConfigEntry configEntry = new DailySelfCareConfigEntry();
                configEntry.entryId = entry[0];
                configEntry.entryText = entry[1];
                configEntry.entryTextPastTense = entry[2];
                configEntry.enabled = true;
                data.config.add(configEntry);
            }
        }
        // The stored check date must equal today's DateHelper.dateString(), and a missing date
        // also clears the ticks. Only the returned object changes; conf keeps the old ticks until
        // the next save.
        if (data.checkedItems == null || !DateHelper.dateString().equals(mConf.getString(CHECKED_DATE_KEY, null))) {
            data.checkedItems = new ArrayList<>();
        }
        return data;
    }

    private void saveData(DailySelfCareData data) {
        mConf.edit().putString(DATA_KEY, new SAMapper<DailySelfCareData>().toJSON(data)).apply();
    }

    public List<DailySelfCareConfigEntry> getConfigEntries() {
        return getData().config;
    }

    public ArrayList<DailySelfCareConfigEntry> getEnabledSelfCareItems() {
        ArrayList<DailySelfCareConfigEntry> enabled = new ArrayList<>();
        for (DailySelfCareConfigEntry entry : getData().config) {
            if (entry.enabled) {
                enabled.add(entry);
            }
        }
        return enabled;
    }

    /**
     * Duplicate ids in the stored ticks collapse into one.
     */
    public HashSet<String> getCheckedItemIds() {
        HashSet<String> ids = new HashSet<>();
        for (DailySelfCareCheckedItem item : getData().checkedItems) {
            ids.add(item.entryId);
        }
        return ids;
    }

    public void saveCheckedItems(ArrayList<DailySelfCareCheckedItem> checkedItems) {
        DailySelfCareData data = getData();
        data.checkedItems = checkedItems;
        saveData(data);
        // The date is written after the data, in a separate edit. This stamp is what lets getData
        // keep the ticks for the rest of today.
        mConf.edit().putString(CHECKED_DATE_KEY, DateHelper.dateString()).apply();
    }

    /**
     * Ticks of entries that are now disabled are dropped.
     */
    public void saveConfig(ArrayList<DailySelfCareConfigEntry> configEntries) {
        // On a day with no ticks saved yet, getData hands back an empty list, so the filter below
        // keeps nothing and an empty tick list is written.
        DailySelfCareData data = getData();
        data.config = configEntries;
        HashSet<String> enabledIds = new HashSet<>();
        for (DailySelfCareConfigEntry entry : configEntries) {
            if (entry.enabled) {
                enabledIds.add(entry.entryId);
            }
        }
        // Example: with shower enabled, relax disabled and ticks for both, only the shower tick is
        // kept.
        ArrayList<DailySelfCareCheckedItem> stillChecked = new ArrayList<>();
        for (DailySelfCareCheckedItem item : data.checkedItems) {
            if (enabledIds.contains(item.entryId)) {
                stillChecked.add(item);
            }
        }
        data.checkedItems = stillChecked;
        saveData(data);
    }
}
