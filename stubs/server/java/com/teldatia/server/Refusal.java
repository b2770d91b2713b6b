package com.teldatia.server;

/** Thrown by an endpoint of the stand-in server: answered as {"error": true, "error_message": message}. */
public class Refusal extends RuntimeException {
    public Refusal(String message) {
        super(message);
    }
}
