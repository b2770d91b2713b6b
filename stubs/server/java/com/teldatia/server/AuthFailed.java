package com.teldatia.server;

/**
 * Thrown by the stand-in server (see StandInServer) when a request's device credentials match no
 * account: answered as {"auth_failed": true}, or {"needs_reauth": true} for a device whose account
 * password was changed elsewhere.
 */
public class AuthFailed extends RuntimeException {
    public AuthFailed() {
        this(false);
    }

    public AuthFailed(boolean needsReauth) {
        super(needsReauth ? "needs_reauth" : "auth_failed");
    }
}
