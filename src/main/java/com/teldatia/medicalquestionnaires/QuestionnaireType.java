/*
 * Maps each questionnaire kind to its server type string, its bundled survey definition file and
 * its localized title, description and intro text. The server string doubles as the suffix of the
 * submit endpoint. Every method switches over all seven constants, so the default branches exist
 * only to satisfy the compiler's need for a return.
 */
package com.teldatia.medicalquestionnaires;

import android.content.Context;

import com.teldatia.R;

// WARNING MUST MATCH API ENUM
public enum QuestionnaireType {
    POST_PROGRAM,
    RECOVERY_CAPITAL_SCALE,
    RECOVERY_CAPITAL_PLAN,
    CRAFFT_SCREENER,
    AUDIT_SELF_REPORT,
    PHQ9,
    GAD7;
    
    /**
     * The inverse of strType. Any string it does not know yields null, and callers check for that
     * before using the result.
     */
    public static QuestionnaireType fromStrType(String strType) {
        switch (strType) {
            case "addiction_post_program": return POST_PROGRAM;
            case "recovery_capital_scale": return RECOVERY_CAPITAL_SCALE;
            case "recovery_capital_plan": return RECOVERY_CAPITAL_PLAN;
            case "crafft_screener": return CRAFFT_SCREENER;
            case "audit_self_report": return AUDIT_SELF_REPORT;
            case "phq9": return PHQ9;
            case "gad7": return GAD7;
            default: return null;
        }
    }
    
    /**
     * The server name of the kind. MedicalQuestionnaireHome appends it to
     * "add_medical_questionnaire_" to build the submit endpoint, for example
     * "add_medical_questionnaire_gad7".
     */
    public String strType() {
        switch (this) {
            case POST_PROGRAM: return "addiction_post_program";
            case RECOVERY_CAPITAL_SCALE: return "recovery_capital_scale";
            case RECOVERY_CAPITAL_PLAN: return "recovery_capital_plan";
            case CRAFFT_SCREENER: return "crafft_screener";
            case AUDIT_SELF_REPORT: return "audit_self_report";
            case PHQ9: return "phq9";
            case GAD7: return "gad7";
            default: return null;
        }
    }
    
    /**
     * File name inside the medicalQuestionnaireDefs assets folder that holds the survey definition
     * loaded for this kind.
     */
    public String assetsFilename() {
        switch (this) {
            case POST_PROGRAM: return "medical_questionnaire_addiction_post_program.json";
            case RECOVERY_CAPITAL_SCALE: return "medical_questionnaire_recovery_capital_scale.json";
            case RECOVERY_CAPITAL_PLAN: return "medical_questionnaire_recovery_capital_plan.json";
            case CRAFFT_SCREENER: return "medical_questionnaire_crafft_screener.json";
            case AUDIT_SELF_REPORT: return "medical_questionnaire_audit_self_report.json";
            case PHQ9: return "medical_questionnaire_phq9.json";
            case GAD7: return "medical_questionnaire_gad7.json";
            default: return null;
        }
    }
    
    /**
     * The localized name shown on list rows and as a screen title.
     */
    public String title(final Context context) {
        switch (this) {
            case POST_PROGRAM: return context.getString(R.string.post_program);
            case RECOVERY_CAPITAL_SCALE: return context.getString(R.string.recovery_capital_scale);
            case RECOVERY_CAPITAL_PLAN: return context.getString(R.string.recovery_capital_plan);
            case CRAFFT_SCREENER: return context.getString(R.string.crafft_screener);
            case AUDIT_SELF_REPORT: return context.getString(R.string.audit_self_report);
            case PHQ9: return context.getString(R.string.phq9);
            case GAD7: return context.getString(R.string.gad7);
            default: return "";
        }
    }
    
    /**
     * The second line of a list row. RECOVERY_CAPITAL_PLAN has no description and gets an empty
     * string.
     */
    public String desc(final Context context) {
        switch (this) {
            case POST_PROGRAM: return context.getString(R.string.routine_outcome_monitoring);
            case RECOVERY_CAPITAL_SCALE: return context.getString(R.string.a_look_at_where_you_stand);
            case RECOVERY_CAPITAL_PLAN: return "";
            case CRAFFT_SCREENER: return context.getString(R.string.substance_use_screening_tool);
            case AUDIT_SELF_REPORT: return context.getString(R.string.alcohol_use_questionnaire);
            case PHQ9: return context.getString(R.string.patient_health_questionnaire);
            case GAD7: return context.getString(R.string.general_anxiety_disorder);
            default: return "";
        }
    }
    
    /**
     * The intro text shown before the survey begins. RECOVERY_CAPITAL_PLAN gets an empty string.
     */
    public String info(final Context context) {
        switch (this) {
            case POST_PROGRAM: return context.getString(R.string.addiction_post_program_info);
            case RECOVERY_CAPITAL_SCALE: return context.getString(R.string.recovery_capital_scale_info);
            case RECOVERY_CAPITAL_PLAN: return "";
            case CRAFFT_SCREENER: return context.getString(R.string.crafft_screener_info);
            case AUDIT_SELF_REPORT: return context.getString(R.string.audit_self_report_info);
            case PHQ9: return context.getString(R.string.phq9_info);
            case GAD7: return context.getString(R.string.gad7_info);
            default: return "";
        }
    }
}
