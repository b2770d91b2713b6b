/*
 * One-method callback that is handed a DecentScrollView when notified.
 */
package com.teldatia.util;

public interface OnScrollViewListener {

    void onScrollChanged(DecentScrollView scrollView);
}
