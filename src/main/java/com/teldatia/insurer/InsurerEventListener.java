/*
 * Navigation callbacks that the insurer fragments call on their host activity.
 */
package com.teldatia.insurer;

import androidx.fragment.app.Fragment;

public interface InsurerEventListener {
    void goToUnitedHealthCareDetails();
    void finish();
    void popFragment();
    void showFragment(Fragment fragment);
}
