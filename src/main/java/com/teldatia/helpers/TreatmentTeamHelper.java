package com.teldatia.helpers;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.FlavorHelper;

/**
 * The words for the user's treatment team and its members, which differ by flavor: a
 * "Treatment Team" of clinicians in the eating disorder app, a "Care Team" of dietitians in
 * Nourishly, a "Care Team" of clinicians elsewhere.
 */
public class TreatmentTeamHelper {

    public TreatmentTeamHelper(Context context) {
    }

    public String ucTeam() {
        return FlavorHelper.isTeldaTia() ? "Treatment Team" : "Care Team";
    }

    private String teamMember() {
        return FlavorHelper.isNourishly() ? "dietitian" : "clinician";
    }

    /**
     * E.g. "Your clinician".
     */
    public String ucYourSingTeamMember(Application app) {
        return "Your " + teamMember();
    }

    /**
     * E.g. "Your clinician's".
     */
    public String ucYourSingPossessiveTeamMember() {
        return "Your " + teamMember() + "'s";
    }

    /**
     * E.g. "your clinician's".
     */
    public String lcYourSingPossessiveTeamMember(Application app) {
        return "your " + teamMember() + "'s";
    }
}
