package com.teldatia.util;

public interface KeyboardHider {

    void hideKeyboard();
}
