/*
 * The full constructor stamps the creation time and copies attrs, so later changes to the caller's
 * map do not reach the event. The empty constructor lets Jackson rebuild a stored event from its
 * JSON.
 */
package com.teldatia.jsonmapped;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One analytics event. It is kept as JSON in the events table until it is uploaded, where asMap()
 * gives the flat form the server takes: the event's own fields and its attributes side by side.
 */
public class AnalyticEvent {

    public String category;
    public String action;
    public String label;
    public HashMap<String, Object> attrs;
    @JsonProperty("session_id")
    public String sessionId;
    @JsonProperty("session_start")
    public Date sessionStart;
    public Date timestamp;
    @JsonProperty("grep_code")
    public String grepCode;

    public AnalyticEvent() {
    }

    public AnalyticEvent(String category, String action, String label, Map<String, Object> attrs,
                         String sessionId, Date sessionStart, String grepCode) {
        this.category = category;
        this.action = action;
        this.label = label;
        // A null attrs becomes an empty map, so attrs is never null after this constructor.
        this.attrs = attrs != null ? new HashMap<>(attrs) : new HashMap<String, Object>();
        this.sessionId = sessionId;
        this.sessionStart = sessionStart;
        this.timestamp = new Date();
        this.grepCode = grepCode;
    }

    /**
     * Replaces the time set in the constructor; asMap reports whatever is stored here.
     */
    public void overrideTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * For example, "lesson/play/intro (g1)"; null parts print as "null".
     */
    public String crashalyticsMessage() {
        return category + "/" + action + "/" + label + " (" + grepCode + ")";
    }

    /**
     * Copies the attributes first and then adds the event fields, so an attribute with the same
     * key, such as "event_label", is overwritten.
     */
    public Map<String, Object> asMap() {
        Map<String, Object> map = new HashMap<>();
        if (attrs != null) {
            map.putAll(attrs);
        }
        map.put("event_category", category);
        map.put("event_action", action);
        map.put("event_label", label);
        map.put("event_session_id", sessionId);
        // Times go out as epoch milliseconds; a null date stays null instead of throwing.
        map.put("event_session_start_ms", sessionStart != null ? sessionStart.getTime() : null);
        map.put("event_timestamp_ms", timestamp != null ? timestamp.getTime() : null);
        map.put("event_grep_code", grepCode);
        return map;
    }
}
