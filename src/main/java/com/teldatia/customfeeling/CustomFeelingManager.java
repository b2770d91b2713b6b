package com.teldatia.customfeeling;

import android.content.SharedPreferences;

import com.teldatia.jsonmapped.CustomFeelingDefinition;
import com.teldatia.jsonmapped.SAMapper;

import org.codehaus.jackson.type.TypeReference;

import java.util.ArrayList;

/**
 * The user's custom feelings, kept in conf as a JSON list. A feeling is known by its name, which
 * is unique among them.
 */
public class CustomFeelingManager {
    private static final String CUSTOM_FEELINGS_KEY = "custom_feeling_definitions_json";

    private SharedPreferences mConf;

    public CustomFeelingManager(SharedPreferences conf) {
        mConf = conf;
    }

    public ArrayList<CustomFeelingDefinition> getCustomFeelingDefns() {
        String json = mConf.getString(CUSTOM_FEELINGS_KEY, null);
        ArrayList<CustomFeelingDefinition> definitions = json == null ? null
                : new SAMapper<ArrayList<CustomFeelingDefinition>>().fromJSON(json,
                        new TypeReference<ArrayList<CustomFeelingDefinition>>() {});
        return definitions == null ? new ArrayList<CustomFeelingDefinition>() : definitions;
    }

    /**
     * Null when no custom feeling has this name.
     */
    public CustomFeelingDefinition getCustomFeelingDefn(String name) {
        for (CustomFeelingDefinition definition : getCustomFeelingDefns()) {
            if (definition.name != null && definition.name.equals(name)) {
                return definition;
            }
        }
        return null;
    }

    /**
     * A feeling with the same name is replaced. A feeling without an id gets one made from its
     * name, the form the log settings use for it.
     */
    public void addCustomFeeling(CustomFeelingDefinition definition) {
        if (definition.id == null) {
            definition.id = String.format("custom_feeling[%s]", definition.name);
        }
        ArrayList<CustomFeelingDefinition> definitions = getCustomFeelingDefns();
        removeNamed(definitions, definition.name);
        definitions.add(definition);
        save(definitions);
    }

    public void removeCustomFeeling(String name) {
        ArrayList<CustomFeelingDefinition> definitions = getCustomFeelingDefns();
        if (removeNamed(definitions, name)) {
            save(definitions);
        }
    }

    private boolean removeNamed(ArrayList<CustomFeelingDefinition> definitions, String name) {
        for (int i = 0; i < definitions.size(); i++) {
            if (definitions.get(i).name != null && definitions.get(i).name.equals(name)) {
                definitions.remove(i);
                return true;
            }
        }
        return false;
    }

    private void save(ArrayList<CustomFeelingDefinition> definitions) {
        mConf.edit().putString(CUSTOM_FEELINGS_KEY,
                new SAMapper<ArrayList<CustomFeelingDefinition>>().toJSON(definitions)).apply();
    }
}
