package com.teldatia.server;

/**
 * Thrown by the stand-in server (see StandInServer) when a request's device credentials match no
 * account: answered as {"auth_failed": true}.
 */
public class AuthFailed extends RuntimeException {
    public AuthFailed() {
        super("auth_failed");
    }
}
