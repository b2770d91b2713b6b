/*
 * Answers which product flavor and variant this build is, through static checks that read either
 * fixed booleans or the fixed string from applicationId. Here isNourishly, isRecoveryPath and
 * isMoodLinks all return false, so isTeldaTia is true, tenantId gives "teldatia" and tenantSubId
 * gives "generic". The Nourishly branches and variant comparisons remain, but with these values
 * they are either not reached or do not match.
 */
package com.teldatia;

import android.content.Context;
import android.text.TextUtils;

import com.teldatia.helpers.SelectedConditionsHelper;

public class FlavorHelper {
    /**
     * True only when none of the three other flavor checks is true.
     */
    public static boolean isTeldaTia() {
        return !isNourishly() && !isRecoveryPath() && !isMoodLinks();
    }

    public static boolean isMoodLinks() {
        return false;
    }

    public static boolean isNourishly() {
        return false;
    }

    /**
     * Variant checks compare against applicationId(). That is always "com.teldatia" here, so
     * every variant check returns false.
     */
    public static boolean isNourishlyVariantDiabetes() {
        return applicationId().equals("com.nourishly.diabetes");
    }

    public static boolean isNourishlyVariantFodmap() {
        return applicationId().equals("com.teldatia.fastfodmap");
    }

    public static boolean isNourishlyVariantBariatric() {
        return applicationId().equals("com.nourishly.bariatric");
    }

    /**
     * Builds a SelectedConditionsHelper on every call. Because && short-circuits,
     * hasBariatricCondition is consulted only when isNourishly is true, and here it is false.
     */
    public static boolean isNourishlyVariantBariatricOrCondBariatric(Context context) {
        SelectedConditionsHelper selectedConditionsHelper = new SelectedConditionsHelper(context);
        return FlavorHelper.isNourishly() && (FlavorHelper.isNourishlyVariantBariatric() || selectedConditionsHelper.hasBariatricCondition());
    }

    public static boolean isNourishlyVariantISB() {
        return applicationId().equals("com.nourishly.ibs");
    }

    public static boolean isNourishlyVariantWeightManagement() {
        return applicationId().equals("com.nourishly.weightmanagement");
    }

    /**
     * Checks flavors in a fixed order, so if more than one check were true, the first one in this
     * order would win. With all three false here, the result comes from the final else.
     */
    public static String tenantId() {
        if (isNourishly()) {
            return "nourishly";
        } else if (isRecoveryPath()) {
            return "recoverypath";
        } else if (isMoodLinks()) {
            return "moodlinks";
        } else {
            return "teldatia";
        }
    }

    public static String tenantSubId() {
        if (isNourishly()) {
            // Handled before the generic split, because splitting "com.teldatia.fastfodmap"
            // would give "fastfodmap".
            if (isNourishlyVariantFodmap()) {
                return "fodmap";
            } else if (applicationId().equals("com.nourishly")) {
                return "generic";
            } else {
                // Use the last segment of the application id as the sub id.
                String pathNames[] = TextUtils.split(applicationId(), "\\.");
                // Example: for an application id of "com.nourishly.ibs", splitting on a dot gives
                // com, nourishly and ibs, so the sub id is "ibs". The dot is escaped because
                // TextUtils.split treats the separator as a regular expression.
                return pathNames[pathNames.length - 1];
            }
        } else {
            return "generic";
        }
    }

    public static String applicationId() {
        return "com.teldatia";
    }

    public static boolean isRecoveryPath() {
        return false;
    }


    /**
     * This and isFlavorDontScheduleGoals share one condition, true only for RecoveryPath or
     * MoodLinks, so both return false in this build.
     */
    public static boolean isFlavorPreferEditClinicalGoalAtEnd() {
        return isRecoveryPath() || isMoodLinks();
    }

    public static boolean isFlavorDontScheduleGoals() {
        return isRecoveryPath() || isMoodLinks();
    }
}
