package com.teldatia.sahttp;

/**
 * Where a save-then-sync stands, for screens that watch it.
 */
public enum ServerSyncState {
    SYNCING,
    SUCCESS,
    FAILED
}
