package com.teldatia.twofa;

/**
 * Two-factor setting of the account as the server's setup "state" string names it. SETUP is local
 * only: the setup form is showing and nothing has been sent yet.
 */
public enum AuthSettingState {
    NOT_ENABLED("not_enabled"),
    SETUP("setup"),
    PENDING_SETUP_AUTH("pending_setup_auth"),
    ENABLED("enabled");

    private final String mString;

    AuthSettingState(String string) {
        mString = string;
    }

    public String getString() {
        return mString;
    }

    /**
     * A missing or unknown state counts as not enabled.
     */
    public static AuthSettingState fromString(String string) {
        for (AuthSettingState state : values()) {
            if (state.mString.equals(string)) {
                return state;
            }
        }
        return NOT_ENABLED;
    }
}
