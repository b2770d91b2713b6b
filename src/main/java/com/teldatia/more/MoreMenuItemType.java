/*
 * Maps each entry of the app's "more" menu to three things: an icon resource, a display label, and
 * an Intent for the screen that entry opens. A menu built from these constants asks each one for
 * getIcon, getText and getIntent. getIntent and getText depend on outside state that can change
 * between calls: the device's default Locale, and flags read through the Application's conf()
 * store. Neither the enum nor its methods hold any state of their own, so the three methods can be
 * called in any order.
 */
package com.teldatia.more;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.DrawableRes;

import com.teldatia.AboutUs;
import com.teldatia.AppInfoActivity;
import com.teldatia.Application;
import com.teldatia.BeatUKHelpline;
import com.teldatia.ButterflyHelpline;
import com.teldatia.CommunityActivityFeed;
import com.teldatia.CommunityCopingTactics;
import com.teldatia.Contact;
import com.teldatia.GermanHelpline;
import com.teldatia.Help;
import com.teldatia.HelpUs;
import com.teldatia.LearningModules;
import com.teldatia.NEDAHelpline;
import com.teldatia.PairUpInfo;
import com.teldatia.PairUpView;
import com.teldatia.Questionnaires;
import com.teldatia.R;
import com.teldatia.Rewards;
import com.teldatia.SettingsMenu;
import com.teldatia.SettingsProfile;
import com.teldatia.YourLikes;
import com.teldatia.accountv2.AccountV2;
import com.teldatia.agreements.ShowPatientAgreementsActivity;
import com.teldatia.charts.DataEventsChart;
import com.teldatia.charts.DataInsightsChart;
import com.teldatia.charts.DataTrendsChart;
import com.teldatia.copingtactics.CopingTacticsAssigned;
import com.teldatia.germanreferrals.GermanReferralsTreatmentOptions;
import com.teldatia.goals.ManageGoals;
import com.teldatia.helpers.TreatmentTeamHelper;
import com.teldatia.insurer.InsurerActivity;
import com.teldatia.linking.ClinicianLinks;
import com.teldatia.logs.ViewLogs;
import com.teldatia.mealplanning.MealPlanDays;
import com.teldatia.meditations.Meditations;
import com.teldatia.messages.ClinicianMessages;
import com.teldatia.mytriggers.MyTriggerList;
import com.teldatia.postdischarge.SchoenKlinikPostDischargeActivity;
import com.teldatia.programgoalsskills.manage.ManageProgramSkillsAndGoals;
import com.teldatia.reasonsToRecover.ReasonsToRecoverActivity;
import com.teldatia.review7.Review7FinishSetupActivity;
import com.teldatia.review7.Review7PreReqsActivity;
import com.teldatia.review7.Review7ProgramOverviewActivity;
import com.teldatia.sharedocuments.ShareDocuments;
import com.teldatia.stanford.StanfordResearchOptOut;
import com.teldatia.support.SupportTriageActivity;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.Locale;

/**
 * One constant per menu entry; each method switches on this, so a new constant needs a case in
 * getIcon, getIntent and getText or it falls through to that method's fallback value.
 */
public enum MoreMenuItemType {

    LOGS,
    CHARTS,
    QUESTIONNAIRES,
    EIGHT_WEEK_PROGRAM,
    EIGHT_WEEK_PROGRAM_PROGRESS,
    PROGRAM_OF_SKILLS_AND_GOALS,
    RESEARCH_STUDIES,
    CLINICIAN_CONNECT,
    MESSAGES_FROM_CLINICIANS,
    LIKES,
    SCRAPBOOK,
    REWARDS,
    SETTINGS,
    COPING_SKILLS,
    MEAL_PLANNER,
    MANAGE_GOALS,
    REASONS_TO_RECOVER,
    MEDITATIONS,
    ACCOUNT,
    PROFILE,
    AGREEMENTS,
    ACTIVITY,
    COMMUNITY_COPING_SKILLS,
    PAIR_UP,
    MY_TRIGGERS,
    HELPLINE,
    APP_SUPPORT,
    FAQ,
    INSURER,
    BE_A_STAR,
    MOODLINKS_APP_INFO,
    RECOVERY_PATH_APP_INFO,
    ABOUT,
    SCHOEN_KLINIK_POST_DISCHARGE_ADVERT,
    GERMAN_REFERRAL,
    SHARE_DOCUMENTS;

    /**
     * Decides whether the helpline label mentions chat: false when the default language is "da" or
     * the default country is CA, AU or GB, true otherwise; for example en_GB gives false and en_US
     * gives true.
     */
    private boolean localeSupportsChat() {
        return !Locale.getDefault().getLanguage().equals("da")
                && !Locale.getDefault().getCountry().equals("CA")
                && !Locale.getDefault().getCountry().equals("AU")
                && !Locale.getDefault().getCountry().equals("GB");

    }

    /**
     * Every current constant has a case here, so the default is reached only by a constant added
     * without one.
     */
    @DrawableRes
    public int getIcon() {
        switch (this) {
            case LOGS: return R.drawable.main_menu_your_logs;
            case CHARTS: return R.drawable.main_menu_charts;
            case QUESTIONNAIRES: return R.drawable.main_menu_questionnaaires;
            case PROGRAM_OF_SKILLS_AND_GOALS: return R.drawable.main_menu_program_of_skills_and_goals;

            // Both program entries share one icon; getIntent routes them identically too, and only
            // getText tells them apart.
            case EIGHT_WEEK_PROGRAM:
            case EIGHT_WEEK_PROGRAM_PROGRESS:
                return R.drawable.review7_menu_icon;

            case REASONS_TO_RECOVER: return R.drawable.main_menu_reasons_to_recover;
            case RESEARCH_STUDIES: return R.drawable.main_menu_research_studies;
            case CLINICIAN_CONNECT: return R.drawable.main_menu_clinician_links;
            case MESSAGES_FROM_CLINICIANS: return R.drawable.main_menu_messages;

            case LIKES:  return R.drawable.main_menu_likes;
            case MY_TRIGGERS: return R.drawable.main_menu_my_triggers;
            case SCRAPBOOK: return R.drawable.main_menu_scrapbook;
            case REWARDS: return R.drawable.main_menu_rewards;
            case SETTINGS: return R.drawable.main_menu_settings;
            case COPING_SKILLS: return R.drawable.main_menu_your_coping_tactics;
            case MEAL_PLANNER: return R.drawable.main_menu_meal_planner;
            case MANAGE_GOALS: return R.drawable.main_menu_manage_goals;
            case MEDITATIONS: return R.drawable.main_menu_meditations;
            case ACCOUNT: return R.drawable.main_menu_account_v2;
            case PROFILE: return R.drawable.main_menu_your_profile;
            case AGREEMENTS: return R.drawable.ic_baseline_article_24;
            case ACTIVITY: return R.drawable.main_menu_community_activity;
            case COMMUNITY_COPING_SKILLS: return R.drawable.main_menu_community_coping_tactics;
            case PAIR_UP: return R.drawable.main_menu_pair_up;
            case HELPLINE: return R.drawable.main_menu_helpline;
            case APP_SUPPORT: return R.drawable.main_menu_support_and_feedback;
            case FAQ: return R.drawable.main_menu_help_and_faq;
            case BE_A_STAR: return R.drawable.main_menu_help_us;
            case SHARE_DOCUMENTS: return R.drawable.menu_icon_documents;

            // The About entry and both app-info entries deliberately share the same icon.
            case ABOUT: return R.drawable.main_menu_about_us;
            case MOODLINKS_APP_INFO: return R.drawable.main_menu_about_us;
            case RECOVERY_PATH_APP_INFO: return R.drawable.main_menu_about_us;

            // The post-discharge entry reuses the research-studies icon rather than having its
            // own.
            case SCHOEN_KLINIK_POST_DISCHARGE_ADVERT: return R.drawable.main_menu_research_studies;

            case GERMAN_REFERRAL: return R.drawable.main_menu_german_referral;
            case INSURER: return R.drawable.help_us_insurance_black;
            // Android never assigns resource id 0, so a caller receiving 0 gets no usable
            // drawable.
            default: return 0;
        }
    }

    /**
     * Builds a fresh Intent on each call without starting it; the caller launches it, and must
     * expect null, since the eight-week-program branch can leave ret unset.
     */
    public Intent getIntent(Context context) {
        // app is needed for conf() flags in the charts, program and pair-up branches and for the
        // region checks in the helpline branch.
        Application app = ContextUtil.getApp(context);
        // Stays null for any constant without a case below and for the program branch when none of
        // its conditions match.
        Intent ret = null;
        switch (this) {
            case LOGS: ret = new Intent(context, ViewLogs.class); break;

            case CHARTS:

                // Reopens whichever chart was shown last; the key defaults to 0 when absent, so a
                // first visit opens the insights chart.
                int lastChartShowIdx = app.conf().getInt("last_chart_show_idx", 0);
                // Only 0 and 1 are matched exactly; any other stored value, such as 2 or a
                // negative number, opens the trends chart.
                if (lastChartShowIdx == 0) {
                    ret = new Intent(context, DataInsightsChart.class);
                } else if (lastChartShowIdx == 1) {
                    ret = new Intent(context, DataEventsChart.class);
                } else {
                    ret = new Intent(context, DataTrendsChart.class);
                }
                break;

            case QUESTIONNAIRES: ret = new Intent(context, Questionnaires.class); break;
            case PROGRAM_OF_SKILLS_AND_GOALS: ret = new Intent(context, ManageProgramSkillsAndGoals.class); break;

            case EIGHT_WEEK_PROGRAM:
            case EIGHT_WEEK_PROGRAM_PROGRESS: {
                // Checked first, so a user who deferred setup always lands on the finish-setup
                // screen even if also enrolled. In the next test review7_is_control defaults to
                // true, so an enrolled user with no stored control flag is treated as a control
                // and falls through to the pre-requisites check.
                if (app.conf().getBoolean("review7_setup_later", false)) {
                    ret = new Intent(context, Review7FinishSetupActivity.class);
                } else if (app.conf().getBoolean("review7_enrolled", false)
                        && !app.conf().getBoolean("review7_is_control", true)) {
                    ret = new Intent(context, Review7ProgramOverviewActivity.class);
                } else if (!app.excludedFromReview7()) {
                    ret = new Intent(context, Review7PreReqsActivity.class);
                }
                break;
            }

            // Returns at once instead of assigning ret; the result is the same because nothing
            // after the switch changes ret.
            case REASONS_TO_RECOVER: return new Intent(context, ReasonsToRecoverActivity.class);
            case RESEARCH_STUDIES: ret = new Intent(context, StanfordResearchOptOut.class); break;

            case CLINICIAN_CONNECT: ret = new Intent(context, ClinicianLinks.class); break;
            case MESSAGES_FROM_CLINICIANS: ret = new Intent(context, ClinicianMessages.class); break;
            case LIKES: ret = new Intent(context, YourLikes.class); break;
            case MY_TRIGGERS: ret = new Intent(context, MyTriggerList.class); break;
            case SCRAPBOOK: ret = new Intent(context, LearningModules.class); break;
            case REWARDS: ret = new Intent(context, Rewards.class); break;
            case SETTINGS: ret = new Intent(context, SettingsMenu.class); break;
            case COPING_SKILLS: ret = new Intent(context, CopingTacticsAssigned.class); break;
            case MEAL_PLANNER: ret = new Intent(context, MealPlanDays.class); break;
            case MANAGE_GOALS: ret = new Intent(context, ManageGoals.class); break;
            case MEDITATIONS: ret = new Intent(context, Meditations.class); break;
            case ACCOUNT: ret = new Intent(context, AccountV2.class); break;
            case PROFILE: ret = new Intent(context, SettingsProfile.class); break;
            case AGREEMENTS: ret = new Intent(context, ShowPatientAgreementsActivity.class); break;
            case ACTIVITY: ret = new Intent(context, CommunityActivityFeed.class); break;
            case COMMUNITY_COPING_SKILLS: ret = new Intent(context, CommunityCopingTactics.class); break;
            case PAIR_UP: {
                // Only the exact string "yes" counts as finished; the default "no", a missing key
                // or any other value sends the user to the intro screen.
                if (app.conf().getString("has_completed_pair_up_wizard", "no").equals("yes")) {
                    ret = new Intent(context, PairUpView.class);
                } else {
                    ret = new Intent(context, PairUpInfo.class);
                }
                break;
            }

            case HELPLINE: {
                // Country GB wins over everything else, so a German-language device set to GB
                // still gets the UK screen.
                if (Locale.getDefault().getCountry().equals("GB")) {
                    ret = new Intent(context, BeatUKHelpline.class);
                } else if (app.australianUser()) {
                    ret = new Intent(context, ButterflyHelpline.class);
                } else if (Locale.getDefault().getLanguage().equals("de")) {
                    ret = new Intent(context, GermanHelpline.class);
                } else {
                    ret = new Intent(context, NEDAHelpline.class);
                }
                break;
            }

            case APP_SUPPORT: {
                // Any English locale gets the triage screen; every other language goes straight to
                // the contact form.
                if (Locale.getDefault().getLanguage().equals("en")) {
                    ret = new Intent(context, SupportTriageActivity.class);
                } else  {
                    ret = new Intent(context, Contact.class);
                }
                break;
            }

            case FAQ: ret = new Intent(context, Help.class); break;
            case BE_A_STAR: ret = new Intent(context, HelpUs.class); break;
            case SHARE_DOCUMENTS: ret = new Intent(context, ShareDocuments.class); break;

            case ABOUT: ret = new Intent(context, AboutUs.class); break;
            // Both app-info entries open the same activity, which is told what to show through
            // three extras: a package name, a title and an info text taken from string resources.
            case MOODLINKS_APP_INFO: {
                ret = new Intent(context, AppInfoActivity.class);
                ret.putExtra("app_package_name", "com.moodlinks");
                ret.putExtra("title", "MoodLinks App");
                ret.putExtra("info_text", context.getString(R.string.moodlinks_app_info_para));
                break;

            }
            case RECOVERY_PATH_APP_INFO: {
                ret = new Intent(context, AppInfoActivity.class);
                ret.putExtra("app_package_name", "com.recoverypath");
                ret.putExtra("title", "Recovery Path App");
                ret.putExtra("info_text", context.getString(R.string.addiction_app_info_para));
                break;
            }

            case SCHOEN_KLINIK_POST_DISCHARGE_ADVERT: {
                // The analytics event fires when the Intent is built, not when the screen opens,
                // so a caller that builds the Intent without launching it still records a click.
                RRAnalytics.event("SchoenKlinikPostDischarge", "Clicked", "ViewFromMenu", RRAnalytics.valueStr1("menu"), "oopeic6E" );
                ret = new Intent(context, SchoenKlinikPostDischargeActivity.class);
                // Tells the post-discharge screen it was opened from this menu.
                ret.putExtra("launchedFromMenu", true);
                break;
            }

            case GERMAN_REFERRAL: ret = new Intent(context, GermanReferralsTreatmentOptions.class); break;
            case INSURER: ret = new Intent(context, InsurerActivity.class); break;
        }

        // Always returns through ret, except in the reasons-to-recover case, which returns
        // directly.
        return ret;
    }

    /**
     * Resolves most labels from string resources in the current locale; the share-documents and
     * both app-info labels are fixed English literals, and the clinician label is a fixed German
     * literal for German devices.
     */
    public String getText(Context context) {
        switch (this) {
            case LOGS: return context.getString(R.string.menu_item_logs);
            case CHARTS: return context.getString(R.string.charts);
            case QUESTIONNAIRES: return context.getString(R.string.menu_item_standard_questionnaires);
            case PROGRAM_OF_SKILLS_AND_GOALS: return context.getString(R.string.weekly_skills_and_goals);

            case EIGHT_WEEK_PROGRAM: return context.getString(R.string.eight_week_program);
            case EIGHT_WEEK_PROGRAM_PROGRESS: return context.getString(R.string.review7_8_week_program_progress);

            case REASONS_TO_RECOVER: return context.getString(R.string.reasons_to_recover);
            case RESEARCH_STUDIES: return context.getString(R.string.research_studies);

            case CLINICIAN_CONNECT: {
                // German devices get a hard-coded label, bypassing the resource string and
                // TreatmentTeamHelper entirely.
                if (Locale.getDefault().getLanguage().equals("de")) {
                    return "Mein Therapieteam";
                } else {
                    // The resource is a format string whose argument is the team wording returned
                    // by TreatmentTeamHelper.ucTeam().
                    return context.getString(R.string.clinician_connect, new TreatmentTeamHelper(context).ucTeam());
                }
            }
            case MESSAGES_FROM_CLINICIANS: return context.getString(R.string.messages_from_clinicians);
            case LIKES: return context.getString(R.string.menu_item_your_likes);
            case MY_TRIGGERS: return context.getString(R.string.my_triggers);
            case SCRAPBOOK: return context.getString(R.string.menu_item_scrapbook);
            case REWARDS: return context.getString(R.string.menu_item_rewards);
            case SETTINGS: return context.getString(R.string.menu_item_settings);
            case COPING_SKILLS: return context.getString(R.string.your_coping_tactics);
            case MEAL_PLANNER: return context.getString(R.string.menu_item_meal_planner);
            case MANAGE_GOALS: return context.getString(R.string.menu_item_goals);
            case MEDITATIONS: return context.getString(R.string.meditations);
            case ACCOUNT: return context.getString(R.string.account);
            case PROFILE: return context.getString(R.string.menu_item_profile);
            case AGREEMENTS: return context.getString(R.string.agreements);
            case ACTIVITY: return context.getString(R.string.menu_item_activity);
            case COMMUNITY_COPING_SKILLS: return context.getString(R.string.menu_item_coping_tactics);
            case PAIR_UP: return context.getString(R.string.menu_item_pair_up_recover_together);
            // The label changes with localeSupportsChat, while getIntent picks the helpline screen
            // by its own, separate locale and region checks.
            case HELPLINE: return context.getString(localeSupportsChat() ? R.string.helpline_and_click_to_chat : R.string.helpline);
            case APP_SUPPORT: return context.getString(R.string.menu_item_app_support_and_feedback);
            case FAQ: return context.getString(R.string.menu_item_faq_and_general_help);
            case BE_A_STAR: return context.getString(R.string.menu_item_be_a_star_help_us_out);
            // A literal, so it is shown in English whatever the locale.
            case SHARE_DOCUMENTS: return "Share Documents";
            case ABOUT: return context.getString(R.string.menu_item_about_us);
            case MOODLINKS_APP_INFO: return "Anxiety & Depression App";
            case RECOVERY_PATH_APP_INFO: return "Addiction App";
            case SCHOEN_KLINIK_POST_DISCHARGE_ADVERT: return context.getString(R.string.post_discharge_program);
            case GERMAN_REFERRAL: return context.getString(R.string.german_referral);
            case INSURER: return context.getString(R.string.help_us_convince_insurers_to_cover);

        }

        // Reached only by a constant with no case above; every current constant returns earlier.
        return null;
    }

}
