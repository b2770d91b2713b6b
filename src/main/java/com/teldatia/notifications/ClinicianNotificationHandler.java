/*
 * Keeps a ListView of the app's clinician notifications as the first child of a holder view and
 * routes a tap on a row to the matching screen. createViewIfNeeded builds the list once;
 * refreshList reloads the shared list from Application.clinicianNotifications, and
 * updateVisibility combines emptiness with the caller's hide flag. The inner adapter picks one of
 * three cell layouts per notification. Generic cells and the review button call open, which builds
 * an Intent from the notification's fields, acknowledges through the Application unless the target
 * screen does, then starts the screen. Medication cells post a dose state and acknowledge only
 * when that request succeeds.
 */
package com.teldatia.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldatia.Application;
import com.teldatia.FlavorConfig;
import com.teldatia.FlavorConfigInterface;
import com.teldatia.Questionnaires;
import com.teldatia.RRBaseActivity;
import com.teldatia.agreements.PatientAgreementRequest;
import com.teldatia.agreements.SignPatientAgreementActivity;
import com.teldatia.appreciation.AppreciationLetterSolicitationActivity;
import com.teldatia.audiolessons.AudioLessons;
import com.teldatia.databinding.ClinicianNotificationCellBinding;
import com.teldatia.databinding.ClinicianNotificationsListViewBinding;
import com.teldatia.databinding.NotificationCellMedicationReminderBinding;
import com.teldatia.databinding.NotificationCellReviewSharedLogsBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.dynamicsurveys.DoSurvey;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.Notification;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.LogConfigurationChanged;
import com.teldatia.LogConfigurationSuggestion;
import com.teldatia.mealplanning.MealPlanAcceptOrReject;
import com.teldatia.mealplanning.MealPlanChanged;
import com.teldatia.medicalquestionnaires.MedicalQuestionnaireHome;
import com.teldatia.medication.MedicationReminderActivity;
import com.teldatia.postdischarge.SchoenKlinikPostDischargeActivity;
import com.teldatia.programgoalsskills.ProgramGoalsAndSkillsWeek;
import com.teldatia.sharedocuments.ShareDocuments;
import com.teldatia.review7.midweek.Review7MidweekGoalsReview;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.unitedhealthcare.UnitedHealthcareIsMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * The list of clinician notifications at the top of a screen (new meal plan, changed log
 * questions, messages, link invites, medication reminders ...). Tapping one opens the screen that
 * deals with it; those screens acknowledge it, the others are acknowledged on the tap. A medication
 * reminder's buttons log its dose as they say instead.
 */
public class ClinicianNotificationHandler {
    /**
     * View type ids returned by getItemViewType. BaseAdapter needs them to lie in 0 to
     * getViewTypeCount() - 1, so a new cell kind needs a new value here and a larger count in
     * getViewTypeCount.
     */
    private static final int CELL_GENERIC = 0;
    private static final int CELL_MEDICATION = 1;
    private static final int CELL_REVIEW_SHARED_LOGS = 2;

    private final RRBaseActivity mActivity;
    private final ViewGroup mHolder;
    private final Application mApp;
    /**
     * Null until createViewIfNeeded runs. updateVisibility and areNotificationsVisible check for
     * null, so they can be called before the list exists.
     */
    private ListView mListView;
    /**
     * The caller's hide request. It is kept apart from the list's contents so that a later
     * refreshList does not show a list the caller hid.
     */
    private boolean mListHidden;
    /**
     * The adapter reads this field directly. It is replaced wholesale in refreshList, and each
     * replacement is followed by notifyDataSetChanged.
     */
    private List<Notification> mNotifications = new ArrayList<>();
    private final NotificationAdapter mAdapter = new NotificationAdapter();

    public ClinicianNotificationHandler(RRBaseActivity activity, ViewGroup holder) {
        mActivity = activity;
        mHolder = holder;
        mApp = (Application) activity.getApplication();
    }

    /**
     * Idempotent: after the first call it returns at once, so callers can invoke it on every
     * resume.
     */
    public void createViewIfNeeded() {
        if (mListView != null) {
            return;
        }
        // Inflated without attaching, so that addView below can insert it at index 0, above the
        // holder's other children.
        mListView = ClinicianNotificationsListViewBinding.inflate(LayoutInflater.from(mActivity), mHolder, false).getRoot();
        mListView.setAdapter(mAdapter);
        // Each layout pass posts a height fit. Posting runs it after the pass, when getWidth
        // reflects the new width.
        mListView.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> v.post(this::fitHeightToRows));
        mHolder.addView(mListView, 0);
        // Fills the new list at once, so it does not first appear empty and gone only to change on
        // the next refresh.
        refreshList();
    }

    /**
     * Shows the kept notifications; true when any is visible.
     */
    public boolean refreshList() {
        // Takes the Application's list as it is; rows follow whatever that list holds at the next
        // adapter read.
        mNotifications = mApp.clinicianNotifications();
        mAdapter.notifyDataSetChanged();
        updateVisibility();
        // Reports the actual visibility after the update, so false means the list is gone (hidden,
        // empty or not yet created).
        return areNotificationsVisible();
    }

    public void setListHidden(boolean hidden) {
        mListHidden = hidden;
        updateVisibility();
    }

    public boolean areNotificationsVisible() {
        return mListView != null && mListView.getVisibility() == View.VISIBLE;
    }

    private void updateVisibility() {
        if (mListView != null) {
            // GONE rather than INVISIBLE, so a hidden or empty list takes no room in the holder.
            mListView.setVisibility(!mListHidden && !mNotifications.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The holder sits in a ScrollView, which measures a wrap_content list one row high; the list is
     * given the height of all its rows at its width, so every row shows in full.
     */
    private void fitHeightToRows() {
        // An exact width makes wrapped text break as it will on screen, and an unspecified height
        // lets each row report its full natural height.
        int width = View.MeasureSpec.makeMeasureSpec(mListView.getWidth(), View.MeasureSpec.EXACTLY);
        // Dividers sit only between rows: n rows need n - 1 dividers, and max keeps an empty list
        // at 0. With 3 rows of 100 px and a 2 px divider: 2 * 2 + 300 = 304 px.
        int height = mListView.getDividerHeight() * Math.max(0, mAdapter.getCount() - 1);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // With a null convertView, each branch of getView inflates a fresh row. The rows
            // measured here are throwaway views, not the ones on screen.
            View row = mAdapter.getView(i, null, mListView);
            row.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        // The height is set, and layout requested, only when it changes. Otherwise each
        // requestLayout would fire the layout-change listener, which would post another fit
        // without end.
        if (mListView.getLayoutParams().height != height) {
            mListView.getLayoutParams().height = height;
            mListView.requestLayout();
        }
    }

    /**
     * Text priority: the server's message, then the string resource named notification_ plus the
     * type, then the raw type. withName appends the physician name. For example, a notification
     * with type X, no message and physician name N gives the resource text for notification_X, or
     * X itself, followed by ": N".
     */
    private String textOf(Notification n, boolean withName) {
        if (n.message != null) {
            return n.message;
        }
        // getIdentifier returns 0 when no such string exists. For a null type it looks up
        // notification_null.
        int words = mActivity.getResources().getIdentifier("notification_" + n.type, "string", mActivity.getPackageName());
        String text = words != 0 ? mActivity.getString(words) : n.type;
        if (!withName || n.physicianName == null) {
            return text;
        }
        // text is null only when the type is null and no matching resource was found, and then the
        // name is shown alone.
        return text != null ? text + ": " + n.physicianName : n.physicianName;
    }

    private void open(Notification n) {
        Intent intent = null;
        // Set only for meal plans, log section config changes and suggestions, and surveys with a
        // non-empty survey list. Every other branch, and a notification that matches none, is
        // acknowledged here when tapped.
        boolean ackedByTarget = false;
        SAMapper<Object> mapper = new SAMapper<>();
        // The first matching branch wins, so order matters. A survey request with a usable survey
        // list stops at DoSurvey; one without a list falls through to the Questionnaires branch.
        if (n.isMealPlan() || n.isMealPlanChanged()) {
            intent = new Intent(mActivity, n.isMealPlan() ? MealPlanAcceptOrReject.class : MealPlanChanged.class);
            intent.putExtra("mealPlanJSON", mapper.toJSON(n.mealPlan));
            intent.putExtra("physicianId", n.physicianId);
            ackedByTarget = true;
        } else if (n.isLogSectionConfigChanged()) {
            intent = new Intent(mActivity, LogConfigurationChanged.class);
            intent.putExtra("physicianId", n.physicianId);
            ackedByTarget = true;
        } else if (n.isLogSectionConfigSuggestion()) {
            intent = new Intent(mActivity, LogConfigurationSuggestion.class);
            intent.putExtra("physicianId", n.physicianId);
            intent.putExtra("config", n.logConfig);
            ackedByTarget = true;
        } else if (n.isReview7MidWeekGoalReview()) {
            intent = new Intent(mActivity, Review7MidweekGoalsReview.class);
            intent.putExtra("goalsJSON", mapper.toJSON(n.review7MidWeekGoals));
            intent.putExtra("reviewNumber", n.review7MidWeekGoalReviewNumber);
            intent.putExtra("infoHTML", n.review7MidWeekGoalInfoHTML);
        } else if (n.isQuestionnaireRequest()) {
            intent = new Intent(mActivity, MedicalQuestionnaireHome.class);
        } else if (n.isSurveyRequest() && n.surveyRequest != null && !n.surveyRequest.surveyList.isEmpty()) {
            intent = new Intent(mActivity, DoSurvey.class);
            intent.putExtra("surveyJSON", mapper.toJSON(n.surveyRequest.surveyList.get(0)));
            intent.putExtra("surveyRequestJSON", mapper.toJSON(n.surveyRequest));
            ackedByTarget = true;
        } else if (n.isTimeForEPCOT() || n.isTimeForEDEQ() || n.isRequestEDEQ() || n.isSurveyRequest()) {
            intent = new Intent(mActivity, Questionnaires.class);
        } else if (n.isAppreciationLetterSolicitation()) {
            intent = new Intent(mActivity, AppreciationLetterSolicitationActivity.class);
            intent.putExtra(AppreciationLetterSolicitationActivity.PHYSICIAN_ID, n.physicianId);
            intent.putExtra(AppreciationLetterSolicitationActivity.PHYSICIAN_FIRST_NAME, n.physicianFirstName);
            intent.putExtra(AppreciationLetterSolicitationActivity.PHYSICIAN_FULL_NAME, n.physicianFullName);
            intent.putExtra(AppreciationLetterSolicitationActivity.PHYSICIAN_PROFESSION, n.physicianProfession);
        } else if (n.isPatientAgreementRequest()) {
            intent = new Intent(mActivity, SignPatientAgreementActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("agreement_request", PatientAgreementRequest.fromNotification(n));
            intent.putExtra("bundle", bundle);
        } else if (n.isSharedDocument()) {
            intent = new Intent(mActivity, ShareDocuments.class);
        } else if (n.isUnitedHealthcareMemberAskRequest()) {
            intent = new Intent(mActivity, UnitedHealthcareIsMember.class);
            intent.putExtra("intro_paragraph", n.introParagraph);
            intent.putExtra("details_intro_paragraph", n.detailsIntroParagraph);
        } else if (n.isLinkInvite() || n.isDashboardLinkInvite() || n.isLinkInviteAccepted() || n.isLinkInviteRejected()) {
            // variantIntent returns null when the flavor has no class for the type. The tap then
            // only acknowledges.
            intent = variantIntent(FlavorConfigInterface.VariantType.CLINICIAN_LINKS);
        } else if (n.isComment() || n.isTeamChatMessage() || n.isSupporterMessage() || n.isNewNote()) {
            intent = variantIntent(FlavorConfigInterface.VariantType.CLINICIAN_MESSAGES);
        } else if (n.isMedicationReminder()) {
            intent = new Intent(mActivity, MedicationReminderActivity.class);
            intent.putExtra("log_medication_on_load", true);
        } else if (n.isReviewSharedLogs()) {
            intent = variantIntent(FlavorConfigInterface.VariantType.REVIEW_SHARED_LOGS);
        } else if (n.isAudioLessonAvailable()) {
            intent = new Intent(mActivity, AudioLessons.class);
        } else if (n.isNewWeekOfGoals() || n.isWeekOfGoalReviews()) {
            intent = new Intent(mActivity, ProgramGoalsAndSkillsWeek.class);
        } else if (n.isSchoenKlinikPostDischargeAdvert()) {
            intent = new Intent(mActivity, SchoenKlinikPostDischargeActivity.class);
            intent.putExtra(SchoenKlinikPostDischargeActivity.REF, n.ref);
        }
        // Acknowledges before the screen starts, so the notification counts as handled even if the
        // screen is closed at once.
        if (!ackedByTarget) {
            ack(n);
        }
        // intent is null when no branch matched or a variant class was missing. Nothing opens in
        // that case, but the acknowledgement above still happened.
        if (intent != null) {
            mActivity.startActivity(intent);
            mActivity.transitionPushVertical();
        }
    }

    /**
     * Looks up the flavor's screen for the variant type. The null result lets open skip starting a
     * screen for flavors without one.
     */
    private Intent variantIntent(FlavorConfigInterface.VariantType type) {
        Class<?> c = FlavorConfig.getInstance().getVariantClass(type);
        return c == null ? null : new Intent(mActivity, c);
    }

    /**
     * Acknowledges by the most specific key present: the ref, else the physician id, else the type
     * alone. A notification carrying both a ref and a physician id is acknowledged by its ref.
     */
    private void ack(Notification n) {
        if (n.ref != null) {
            mApp.notificationAckedRef(n.type, n.ref);
        } else if (n.physicianId != null) {
            mApp.notificationAckedPhysicianId(n.type, n.physicianId);
        } else {
            mApp.notificationAckedType(n.type);
        }
    }

    /**
     * Logs the reminded dose (the notification's ref) in the given state; the reminder is
     * acknowledged once the server has it.
     */
    private void logDose(final Notification n, final String state) {
        // The dose is the notification's ref, and state is one of the strings the medication
        // cell's buttons pass: taken_on_time, taken_late or skipped.
        ObjectNode params = new ObjectMapper().createObjectNode();
        params.put("medication_dose_id", n.ref);
        params.put("state", state);
        new SAHTTPRequest<>("medications/set_medication_dose", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
                // Acknowledging only on success means a failed request leaves the reminder in
                // place for another try.
                ack(n);
            }

            @Override
            public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                // Retry resends the same notification and state as a new request. Each failure
                // shows a new dialog.
                GenericNetworkFailureDialog.createDialog(mActivity, errorMessage, () -> logDose(n, state)).show();
            }
        }, 1, EmptyResponse.class, mApp);
    }

    private class NotificationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mNotifications.size();
        }

        @Override
        public Notification getItem(int position) {
            return mNotifications.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are list positions, so they are not stable across refreshList.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the three CELL_ constants, because ListView keeps one recycle pool per
            // type.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            Notification n = getItem(position);
            // A notification without a type always gets the generic cell, before any type test
            // runs.
            if (n.type == null) {
                return CELL_GENERIC;
            }
            if (n.isMedicationReminder()) {
                return CELL_MEDICATION;
            }
            return n.isReviewSharedLogs() ? CELL_REVIEW_SHARED_LOGS : CELL_GENERIC;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Notification n = getItem(position);
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            // Created per bind, so the listener opens the notification bound to this row now, not
            // one a recycled view showed earlier.
            View.OnClickListener openIt = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(n);
                }
            };
            switch (getItemViewType(position)) {
                case CELL_MEDICATION: {
                    // ListView hands back only a convertView of the same view type, so bind gets a
                    // medication cell's root here.
                    NotificationCellMedicationReminderBinding b = convertView == null
                            ? NotificationCellMedicationReminderBinding.inflate(inflater, parent, false)
                            : NotificationCellMedicationReminderBinding.bind(convertView);
                    // The medication name takes precedence; without it, the title falls back to
                    // the generic text and physician name.
                    b.title.setText(n.medicationName != null ? n.medicationName : textOf(n, true));
                    b.subtitle.setText(n.message != null ? n.message : "");
                    // Listeners are set on every bind because a recycled cell may still hold
                    // another reminder's listeners.
                    b.takenOnTimeButton.setOnClickListener(v -> logDose(n, "taken_on_time"));
                    b.takenLateButton.setOnClickListener(v -> logDose(n, "taken_late"));
                    b.skippedButton.setOnClickListener(v -> logDose(n, "skipped"));
                    return b.getRoot();
                }
                case CELL_REVIEW_SHARED_LOGS: {
                    NotificationCellReviewSharedLogsBinding b = convertView == null
                            ? NotificationCellReviewSharedLogsBinding.inflate(inflater, parent, false)
                            : NotificationCellReviewSharedLogsBinding.bind(convertView);
                    b.title.setText(textOf(n, false));
                    b.subtitle.setText(n.physicianName != null ? n.physicianName : "");
                    b.reviewButton.setOnClickListener(openIt);
                    // Ignore acknowledges without opening the review screen.
                    b.ignoreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ack(n);
                        }
                    });
                    return b.getRoot();
                }
                default: {
                    // A recycled generic cell is the FrameLayout this branch returned for an
                    // earlier row, so the cast matches.
                    FrameLayout cell = convertView == null
                            ? ClinicianNotificationCellBinding.inflate(inflater, parent, false).getRoot()
                            : (FrameLayout) convertView;
                    // The TextView is found by its tag, and added on first use only. Later binds
                    // of the same recycled cell reuse it instead of stacking new ones.
                    TextView text = cell.findViewWithTag("text");
                    if (text == null) {
                        text = new TextView(mActivity);
                        text.setTag("text");
                        // 12 dp converted to pixels and truncated. At density 2.0 this is 24 px;
                        // at 2.625 it is 31.5, stored as 31.
                        int padding = (int) (12 * mActivity.getResources().getDisplayMetrics().density);
                        text.setPadding(padding, padding, padding, padding);
                        cell.addView(text);
                    }
                    text.setText(textOf(n, true));
                    cell.setOnClickListener(openIt);
                    return cell;
                }
            }
        }
    }
}
