/*
 * Holds one unchangeable name and value pair for the NameValuePair interface; toString joins them
 * as "name=value", so a null part prints as "null".
 */
package com.teldatia.util;

public class BasicNameValuePair implements NameValuePair {

    private final String mName;
    private final String mValue;

    public BasicNameValuePair(String name, String value) {
        mName = name;
        mValue = value;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return mName + "=" + mValue;
    }
}
