/*
 * A self-care item the user has checked: its id, text and past-tense text. Jackson uses the empty
 * constructor, and the second constructor builds an item from a config entry.
 */
package com.teldatia.jsonmapped.selfcare;

import org.codehaus.jackson.annotate.JsonProperty;

public class DailySelfCareCheckedItem {

    @JsonProperty("entry_id")
    public String entryId;
    @JsonProperty("entry_text")
    public String entryText;
    @JsonProperty("entry_text_past_tense")
    public String entryTextPastTense;

    public DailySelfCareCheckedItem() {
    }

    /**
     * Copies the three strings from the config entry and leaves its enabled flag behind; a null
     * entry throws NullPointerException.
     */
    public DailySelfCareCheckedItem(DailySelfCareConfigEntry configEntry) {
        entryId = configEntry.entryId;
        entryText = configEntry.entryText;
        entryTextPastTense = configEntry.entryTextPastTense;
    }

}
