/*
 * Captures a JSON object of any shape: with no mapped fields or setters, Jackson hands every
 * property to set, and dict writes them back out as top-level properties.
 */
package com.teldatia.jsonmapped;

import com.teldatia.db.MapHelper;

import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonAnyGetter;
import org.codehaus.jackson.annotate.JsonAnySetter;

public class SimpleResponse {

    // dictionary of all fields of the response
    private HashMap<String,Object> unknownFields = new HashMap<String, Object>();

    @JsonAnyGetter
    public HashMap<String,Object> dict() {
        // Returns the live map, not a copy, so changes made through it alter this response.
        return unknownFields;
    }

    @JsonAnySetter
    public void set(String key, Object value) {
        // A repeated key keeps the last value seen.
        this.unknownFields.put(key, value);
    }

    // helpers for this format...
    public MapHelper getMapHelper() {
        return new MapHelper(this.dict());
    }

    public Boolean hasKey(String key) { return this.getMapHelper().hasKey(key); }
    public String getString(String key) { return this.getMapHelper().stringValueForKey(key,null); }
    public boolean getBoolean(String key) { return this.getMapHelper().booleanValueForKey(key,false); }
}
