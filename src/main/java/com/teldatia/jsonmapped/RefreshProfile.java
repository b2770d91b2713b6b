package com.teldatia.jsonmapped;

/**
 * The server's request that the app reload the profile, as the notifications answer carries it.
 */
public class RefreshProfile {
}
