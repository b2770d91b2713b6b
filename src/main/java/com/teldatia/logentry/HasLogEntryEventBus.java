package com.teldatia.logentry;

/**
 * Implemented by the screen that owns a LogEntryEventBus, so the views and dialogs it opens can
 * reach the bus through their context.
 */
public interface HasLogEntryEventBus {
    LogEntryEventBus getEventBus();
}
