package com.teldatia.util;

import java.util.regex.Pattern;

/**
 * Checks the form of an email address: one "@", a local part of the usual characters without
 * leading, trailing or double dots, and a domain of at least two labels ending in a top-level
 * domain of two or more letters. Surrounding spaces are ignored.
 */
public class EmailValidator {

    private static final Pattern LOCAL_PART = Pattern.compile("[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*");
    private static final Pattern DOMAIN = Pattern.compile("([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}");

    private static final int MAX_LOCAL_LENGTH = 64;
    private static final int MAX_LENGTH = 254;

    private static EmailValidator sInstance;

    public static synchronized EmailValidator getInstance() {
        if (sInstance == null) {
            sInstance = new EmailValidator();
        }
        return sInstance;
    }

    public boolean isValid(String email) {
        if (email == null) {
            return false;
        }
        String trimmed = email.trim();
        if (trimmed.length() > MAX_LENGTH) {
            return false;
        }
        int at = trimmed.lastIndexOf('@');
        if (at <= 0 || at != trimmed.indexOf('@') || at > MAX_LOCAL_LENGTH) {
            return false;
        }
        return LOCAL_PART.matcher(trimmed.substring(0, at)).matches()
                && DOMAIN.matcher(trimmed.substring(at + 1)).matches();
    }
}
