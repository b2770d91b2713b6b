/*
 * Holds a day's hygiene checklist as two JSON-mapped lists, the checked items and the config
 * entries they come from, read and written through SAMapper. checkItemForConfigEntry copies an
 * entry's id and texts into a new checked item, and updateCheckedEntriesWithConfig removes the
 * checked item of each disabled entry through uncheckItemWithId. Both mutators work on
 * checkedItems in place, so that list must be non-null first.
 */
package com.teldatia.hygiene;

import com.teldatia.jsonmapped.SAMapper;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class DailyHygieneData {
    @JsonProperty("checked_items")
    public ArrayList<CheckedItem> checkedItems;

    @JsonProperty("config")
    public ArrayList<ConfigEntry> config;

    public static DailyHygieneData fromJSON(String jsonString) {
        SAMapper<DailyHygieneData> mapper = new SAMapper<>();
        return mapper.fromJSON(jsonString, DailyHygieneData.class);
    }

    /**
     * There is no duplicate check, so calling this twice for one entry adds two items with the
     * same id.
     */
    public void checkItemForConfigEntry(ConfigEntry configEntry) {
        CheckedItem checkedItem = new CheckedItem();
        checkedItem.entryId = configEntry.entryId;
        checkedItem.entryText = configEntry.entryText;
        checkedItem.entryTextPastTense = configEntry.entryTextPastTense;
        checkedItems.add(checkedItem);
    }

    public static class CheckedItem {
        @JsonProperty("entry_id")
        public String entryId;
        @JsonProperty("entry_text")
        public String entryText;
        @JsonProperty("entry_text_past_tense")
        public String entryTextPastTense;
    }

    public static class ConfigEntry {
        @JsonProperty("entry_id")
        public String entryId;
        @JsonProperty("entry_text")
        public String entryText;
        @JsonProperty("entry_text_past_tense")
        public String entryTextPastTense;

        /**
         * With no JsonProperty annotation, Jackson maps this field by its own name, "enabled".
         */
        public boolean enabled;
    }

    public String toJSON() {
        SAMapper<DailyHygieneData> mapper = new SAMapper<>();
        return mapper.toJSON(this);
    }

    /**
     * Only the first item with a matching id is removed. The break stops the for-each right after
     * the removal, before it can step on. id must be non-null because equals is called on it.
     */
    public void uncheckItemWithId(String id) {
        for (CheckedItem item : checkedItems) {
            if (id.equals(item.entryId)) {
                checkedItems.remove(item);
                break;
            }
        }
    }

    /**
     * Enabled entries are skipped here and never add items.
     */
    public void updateCheckedEntriesWithConfig() {
        for (ConfigEntry configEntry : config) {
            if (!configEntry.enabled) {
                uncheckItemWithId(configEntry.entryId);
            }
        }
    }
}
