package com.teldatia;

/**
 * A screen that can start the check-in flow itself when the log menu asks for one.
 */
public interface CheckInAble {
    void doCheckinNow();
}
