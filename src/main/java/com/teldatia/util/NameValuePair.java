package com.teldatia.util;

/**
 * A name and a value of a form post.
 */
public interface NameValuePair {

    String getName();

    String getValue();
}
