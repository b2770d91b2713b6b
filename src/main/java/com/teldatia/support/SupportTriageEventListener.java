package com.teldatia.support;

import androidx.annotation.Nullable;

import com.teldatia.jsonmapped.SupportTriageTreeNode;

/**
 * What the triage screens ask of the activity that holds them. A null node opens the ticket
 * screen.
 */
public interface SupportTriageEventListener {
    void switchToFragmentWithNode(@Nullable SupportTriageTreeNode node);

    void popFragment();

    void setThrobberVisibility(int visibility);

    void supportFinished();

    String screenName();
}
