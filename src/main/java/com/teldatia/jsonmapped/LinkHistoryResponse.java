/*
 * Holds the linking history as a list of entries, each giving its date, event and name as plain
 * strings.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class LinkHistoryResponse {

    @JsonProperty("linking_history")
    public ArrayList<LinkingEntry> linkingHistory;

    public static class LinkingEntry {
        public String date;
        public String event;
        public String name;
    }

}
