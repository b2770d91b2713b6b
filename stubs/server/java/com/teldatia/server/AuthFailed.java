package com.teldatia.server;

/** Thrown when a request's device credentials match no account: answered as {"auth_failed": true}. */
public class AuthFailed extends RuntimeException {
    public AuthFailed() {
        super("auth_failed");
    }
}
