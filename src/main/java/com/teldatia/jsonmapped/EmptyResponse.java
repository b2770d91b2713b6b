package com.teldatia.jsonmapped;

/**
 * The answer of endpoints whose callers need only to know that they succeeded.
 */
public class EmptyResponse {
}
