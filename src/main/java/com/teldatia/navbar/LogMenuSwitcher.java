package com.teldatia.navbar;

/**
 * Moves from one log menu of the nav bar to another.
 */
public interface LogMenuSwitcher {
    void switchToDateLogMenu();

    void switchToDayLogMenu();

    void switchToTypeLogMenu();
}
