/*
 * Wraps each Milestone with a mutable check flag that starts unchecked, so a suggestion list keeps
 * the user's ticks beside the unchanged milestone. toMilestone hands back the same wrapped object.
 */
package com.teldatia.milestones;

import com.teldatia.jsonmapped.milestones.Milestone;

import java.util.ArrayList;

/**
 * A suggested milestone with the check the user gave it.
 */
public class CheckableMilestone {
    public final Milestone milestone;
    public boolean isChecked;

    public CheckableMilestone(Milestone milestone) {
        this.milestone = milestone;
    }

    public static ArrayList<CheckableMilestone> createCheckableMilestones(ArrayList<Milestone> milestones) {
        ArrayList<CheckableMilestone> checkables = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (milestones != null) {
            for (Milestone milestone : milestones) {
                checkables.add(new CheckableMilestone(milestone));
            }
        }
        return checkables;
    }

    public Milestone toMilestone() {
        return milestone;
    }
}
