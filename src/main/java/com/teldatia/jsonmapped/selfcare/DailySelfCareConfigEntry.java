/*
 * Adds entry_text and an enabled flag to the id and past-tense text it inherits.
 */
package com.teldatia.jsonmapped.selfcare;

import org.codehaus.jackson.annotate.JsonProperty;

public class DailySelfCareConfigEntry extends DailySelfCareItem {

    @JsonProperty("entry_text")
    public String entryText;
    public boolean enabled;

}
