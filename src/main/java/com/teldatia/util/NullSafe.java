/*
 * Gives callers a list to iterate: null becomes an immutable empty list.
 */
package com.teldatia.util;

import java.util.Collections;
import java.util.List;

public class NullSafe {

    public static <T> List<T> emptyIfNull(List<T> list) {
        return list != null ? list : Collections.<T>emptyList();
    }
}
