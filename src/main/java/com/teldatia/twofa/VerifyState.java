package com.teldatia.twofa;

/**
 * Steps of the two-factor check at login, driving Authenticate2FAActivity's screens.
 */
public enum VerifyState {
    NEEDS_AUTH,
    CODE_SENT,
    AUTHENTICATED,
    CANCEL
}
