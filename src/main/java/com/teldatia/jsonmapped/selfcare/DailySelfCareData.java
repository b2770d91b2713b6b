/*
 * Pairs the checked items list with the config entries list, read from checked_items and config.
 */
package com.teldatia.jsonmapped.selfcare;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class DailySelfCareData {

    @JsonProperty("checked_items")
    public ArrayList<DailySelfCareCheckedItem> checkedItems;
    public ArrayList<DailySelfCareConfigEntry> config;

}
