/*
 * Wraps a string-keyed map of loosely typed values and reads them back as booleans, ints, floats,
 * strings or lists. Each accessor checks the stored value's exact class and falls back to the
 * caller's default when the key is missing or the type does not match. Some accessors also parse a
 * string form of the value. The map passed to the constructor is held by reference, so changes
 * made through it are seen here, and getJSON serializes the whole map.
 */
package com.teldatia.db;

import android.util.Log;

import com.teldatia.jsonmapped.SAMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.codehaus.jackson.node.TextNode;

public class MapHelper {
    private HashMap<String, Object> mMap;

    public MapHelper( HashMap<String, Object> map)
    {
        mMap = map;
    }

    private static final String TAG = "MapHelper";

    Object valueForKey(String pKey)
    {
        return mMap.get(pKey);
    }

    public boolean hasKey(String pKey) { return mMap.containsKey(pKey); }

    public boolean booleanValueForKey(String pKey, boolean def)
    {
        Object rawValue = valueForKey(pKey);
        // A String is parsed with Boolean.parseBoolean, so only "true", in any letter case, gives
        // true; "yes" gives false rather than the default.
        if(rawValue != null && rawValue.getClass() == Boolean.class) {
            return (Boolean)rawValue;
        }
        if(rawValue != null && rawValue.getClass() == String.class) {
            return Boolean.parseBoolean((String)rawValue);
        }
        return def;
    }

    public int intValueForKey(String pKey, int def)
    {
        Object rawValue = valueForKey(pKey);
        // Only an Integer matches; a Long or Double value returns the default.
        if(rawValue != null && rawValue.getClass() == Integer.class) {
            return (Integer)rawValue;
        }
        if(rawValue != null && rawValue.getClass() == String.class) {
            String strValue = (String)rawValue;
            // isInteger rejects non-numeric text up front. A long digit string such as
            // "99999999999" still passes and overflows parseInt, and the catch turns that into the
            // default.
            if(strValue.length() > 0 && isInteger(strValue)) {
                try {
                    return Integer.parseInt(strValue);
                } catch(NumberFormatException nfe) {
                    return def;
                }
            }
        }
        return def;
    }

    public String stringValueForKey(String pKey, String def)
    {
        Object rawValue = valueForKey(pKey);
        // A Jackson TextNode is unwrapped to its text before the String check.
        if(rawValue != null && rawValue.getClass() == TextNode.class) {
            rawValue = ((TextNode)rawValue).getTextValue();
        }
        if(rawValue != null && rawValue.getClass() == String.class) {
            return (String)rawValue;
        }
        return def;
    }

    float floatValueForKey(String pKey, float def) {
        Object rawValue = valueForKey(pKey);
        if(rawValue == null) {
            return def;
        }
        // Float and Double are accepted; an Integer value falls through to the default without
        // conversion.
        if(rawValue.getClass() == Float.class) {
            return (Float)rawValue;
        } else if(rawValue.getClass() == Double.class) {
            return ((Double)rawValue).floatValue();
        } else if(rawValue.getClass() == String.class) {
            try {
                return Float.parseFloat((String)rawValue);
            } catch(NumberFormatException nfe) {
                // Unparseable strings are logged, and then the default is returned.
                Log.e(TAG, "Unexpected value type for key: " + pKey + ", value: " + rawValue);
            }
        }
        return def;
    }

    ArrayList<String> stringArrayListForKey(String pKey, ArrayList<String> def) {
        return arrayListForKey(pKey, def, String.class);
    }

    ArrayList<Integer> integerArrayListForKey(String pKey, ArrayList<Integer> def) {
        return arrayListForKey(pKey, def, Integer.class);
    }

    ArrayList<Object> objectArrayListForKey(String pKey, ArrayList<Object> def) {
        return arrayListForKey(pKey, def, Object.class);
    }

    <C> ArrayList<C> arrayListForKey(String pKey, ArrayList<C> def, Class<C> klass) {
        // Returns a new list that holds only the elements that are instances of klass, so [1, "a",
        // 2] read as Integer gives [1, 2], and null elements are dropped as well. A value that is
        // not a list returns def itself, which may be null.
        Object rawValue = valueForKey(pKey);
        if(rawValue instanceof ArrayList) {
            ArrayList arrayValue = (ArrayList)rawValue;
            ArrayList<C> results = new ArrayList<C>();
            for(int i = 0; i < arrayValue.size(); i++) {
                if(klass.isInstance(arrayValue.get(i))) {
                    results.add((C)arrayValue.get(i));
                }
            }
            return results;
        }
        return def;
    }

    ArrayList<LinkedHashMap<String, Object>> hashMapArrayListForKey(String pKey) {
        Object rawValue = valueForKey(pKey);
        if(rawValue instanceof ArrayList) {
            // The elements are not checked here, and the stored list itself is returned rather
            // than a copy.
            return (ArrayList<LinkedHashMap<String, Object>>)rawValue;
        }
        return new ArrayList<LinkedHashMap<String, Object>>();
    }

    private boolean isInteger(String input) {
        return isInteger(input, 10);
    }

    private boolean isInteger(String input, int radix) {
        // Accepts an optional leading minus followed only by digits in the radix: "-12" is true,
        // while "-", "+5" and "" are false.
        if(input.isEmpty()) {
            return false;
        }
        for(int i = 0; i < input.length(); i++) {
            if(i == 0 && input.charAt(i) == '-') {
                if(input.length() == 1) {
                    return false;
                }
                else continue;
            }
            if(Character.digit(input.charAt(i),radix) < 0) return false;
        }
        return true;
    }

    public String getJSON()
    {
        // Serializes the current map contents, including any changes made through the shared map.
        return new SAMapper<HashMap<String, Object>>().toJSON(mMap);
    }
}
