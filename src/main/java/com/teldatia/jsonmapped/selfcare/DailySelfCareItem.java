/*
 * Base of DailySelfCareConfigEntry, holding the entry_id and entry_text_past_tense strings.
 */
package com.teldatia.jsonmapped.selfcare;

import org.codehaus.jackson.annotate.JsonProperty;

public class DailySelfCareItem {

    @JsonProperty("entry_id")
    public String entryId;
    @JsonProperty("entry_text_past_tense")
    public String entryTextPastTense;

}
