package com.teldatia.review7.interfaces;

/**
 * A sub-screen view of a multi-step review screen that says whether its input lets the user move on.
 */
public interface IValidate {
    boolean isValid();
}
