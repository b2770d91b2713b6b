/*
 * Loads both kinds of goal with one logging_and_clinical_goals request handled by mGoalsHandler.
 * The handler caches the logging goals, replaces mClinicalGoals and refills both sections; the
 * same fetch reruns whenever the goal screen returns RESULT_OK. Logging goals appear as four
 * segmented groups of count buttons. fillLoggingGoals checks buttons from mLoggingGoals while
 * mFilling is set, and any change the user makes runs saveLoggingGoals, which reads the counts
 * back, caches them and posts them. A library goal takes two screens: GoalTemplateCategories
 * returns template_json, which is then passed to AddClinicalGoal.
 */
package com.teldatia.goals;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ManageGoalsBinding;
import com.teldatia.helpers.LoggingGoalsHelper;
import com.teldatia.jsonmapped.ClinicalGoal;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.GoalsForReview;
import com.teldatia.jsonmapped.LoggingAndClinicalGoalsResponse;
import com.teldatia.jsonmapped.LoggingGoals;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.programgoalsskills.ProgramGoalsReview;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * The user's goals: clinical goals (listed, added, from the goal library too, edited and deleted) and meal logging goals (main meals and snacks a
 * day, weekday and weekend). "showJustLoggingGoals" / "showJustClinicalGoals" limit it to one part;
 * "behave_as_pushed" shows it as a pushed screen, without the nav bar.
 */
public class ManageGoals extends RRNoDrawActivity {

    /**
     * Counts run from 0 to the maximum, so each group gets four buttons: 0, 1, 2 and 3.
     */
    private static final int MAX_MAIN_MEALS = 3;
    private static final int MAX_SNACKS = 3;
    /**
     * These codes let onActivityResult tell a library pick from a finished goal edit.
     */
    private static final int REQUEST_CODE_GOAL = 61;
    private static final int REQUEST_CODE_LIBRARY = 62;

    private ManageGoalsBinding binding;
    /**
     * Filled from the cache in onCreate and later replaced by the server's copy. fillLoggingGoals
     * and saveLoggingGoals both read and write its fields.
     */
    private LoggingGoals mLoggingGoals;
    private final ArrayList<ClinicalGoal> mClinicalGoals = new ArrayList<>();
    /**
     * True only while fillLoggingGoals checks buttons in code, so that the group listeners don't
     * mistake this for a user edit and post a save.
     */
    private boolean mFilling;

    private final SAHTTPDelegate<LoggingAndClinicalGoalsResponse> mGoalsHandler = new SAHTTPDelegate<LoggingAndClinicalGoalsResponse>() {
        @Override
        public void requestSuccess(LoggingAndClinicalGoalsResponse response, int tag) {
            binding.throbber.throbber.setVisibility(View.GONE);
            // Server logging goals replace the current ones only when present, and are cached so
            // the next onCreate starts from them.
            if (response.loggingGoals != null) {
                mLoggingGoals = response.loggingGoals;
                new LoggingGoalsHelper(ManageGoals.this).saveToCache(mLoggingGoals);
            }
            // Cleared first, so a response without clinical goals shows an empty list instead of
            // the old one.
            mClinicalGoals.clear();
            if (response.clinicalGoals != null) {
                mClinicalGoals.addAll(response.clinicalGoals);
            }
            fillLoggingGoals();
            fillClinicalGoals();
        }

        @Override
        public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
            binding.throbber.throbber.setVisibility(View.GONE);
            // A retry repeats the combined fetch.
            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                @Override
                public void retry() {
                    fetchGoals();
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ManageGoalsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.menu_item_goals));

        boolean justLogging = getIntent().getBooleanExtra("showJustLoggingGoals", false);
        boolean justClinical = getIntent().getBooleanExtra("showJustClinicalGoals", false);
        // The section selector is hidden when either restriction extra is set, since only one
        // section can then be reached.
        binding.selectorBox.setVisibility(justLogging || justClinical ? View.GONE : View.VISIBLE);
        binding.selector.setVisibility(justLogging || justClinical ? View.GONE : View.VISIBLE);
        binding.selector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showSection(checkedId == R.id.selector_clinical);
            }
        });
        // If both extras are set, the logging section wins. Otherwise the clinical segment is
        // checked; its listener is already registered, so that check can run showSection as well,
        // and the direct call covers the case where no change event fires.
        if (justLogging) {
            showSection(false);
        } else {
            binding.selectorClinical.setChecked(true);
            showSection(true);
        }

        // Cached logging goals are shown at once, before the network answers.
        mLoggingGoals = new LoggingGoalsHelper(this).fetchFromCache(false);
        // The buttons must exist before fillLoggingGoals, because check() finds them among the
        // group's children by tag.
        addCountOptions(binding.weekdayMainMealOpts, MAX_MAIN_MEALS);
        addCountOptions(binding.weekdaySnackOpts, MAX_SNACKS);
        addCountOptions(binding.weekendMainMealOpts, MAX_MAIN_MEALS);
        addCountOptions(binding.weekendSnackOpts, MAX_SNACKS);
        fillLoggingGoals();

        binding.addClinicalGoalButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                openClinicalGoal(null, null);
            }
        });
        binding.addClinicalGoalFromLibraryButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                startActivityForResult(new Intent(ManageGoals.this, GoalTemplateCategories.class), REQUEST_CODE_LIBRARY);
                transitionPushHorizontal();
            }
        });
        // The position matches mClinicalGoals, because fillClinicalGoals builds its rows in the
        // same order; the goal is passed as JSON with no template.
        binding.clinicalGoalsListView.setOnItemClickListener((parent, view, position, id) ->
                openClinicalGoal(new SAMapper<ClinicalGoal>().toJSON(mClinicalGoals.get(position)), null));
        binding.reviewGoalsButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                reviewGoals();
            }
        });

        // The same extra decides the back transition in onBackPressed.
        if (getIntent().getBooleanExtra("behave_as_pushed", false)) {
            hideNavBarAndExpandViewToFill();
        }

        // The server answer overwrites the cached values just shown.
        fetchGoals();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getBooleanExtra("behave_as_pushed", false)) {
            transitionPopHorizontal();
        }
    }

    private void showSection(boolean clinical) {
        binding.clinicalGoalsContainer.setVisibility(clinical ? View.VISIBLE : View.GONE);
        binding.clinicalGoalsListView.setVisibility(clinical ? View.VISIBLE : View.GONE);
        binding.addClinicalGoalButton.setVisibility(clinical ? View.VISIBLE : View.GONE);
        binding.addClinicalGoalFromLibraryButton.setVisibility(clinical ? View.VISIBLE : View.GONE);
        binding.reviewGoalsButton.setVisibility(clinical ? View.VISIBLE : View.GONE);
        // The "no goals" hint needs both the clinical section and an empty list. fillClinicalGoals
        // repeats this test using the list view's visibility, because either method may run last.
        binding.noClinicalGoalsLeftAlign.setVisibility(clinical && mClinicalGoals.isEmpty() ? View.VISIBLE : View.GONE);
        binding.loggingGoalsContainer.setVisibility(clinical ? View.GONE : View.VISIBLE);
        binding.mainContainer.setVisibility(clinical ? View.GONE : View.VISIBLE);
        int logging = clinical ? View.GONE : View.VISIBLE;
        binding.targetLogsLabel.setVisibility(logging);
        binding.mainMealWeekdayLabel.setVisibility(logging);
        binding.mainMealWeekendLabel.setVisibility(logging);
        binding.weekdayMainMealOpts.setVisibility(logging);
        binding.weekdaySnackOpts.setVisibility(logging);
        binding.weekdaySnacksBox.setVisibility(logging);
        binding.weekendMainMealOpts.setVisibility(logging);
        binding.weekendSnackOpts.setVisibility(logging);
        binding.weekendSnacksBox.setVisibility(logging);
    }

    private void fetchGoals() {
        binding.throbber.throbber.setVisibleWithDelay();
        // The handler is a field, so a retry from requestFailed reuses it.
        new SAHTTPRequest<>("logging_and_clinical_goals", null, mGoalsHandler, 0,
                LoggingAndClinicalGoalsResponse.class, app);
    }

    /**
     * One segment per count, 0..max; the segment's tag is its count.
     */
    private void addCountOptions(final SegmentedGroup group, int max) {
        // For example, max 3 gives buttons labelled "0" to "3", tagged with Integer 0 to 3 and
        // given weight 1 each, so they split the width evenly.
        for (int i = 0; i <= max; i++) {
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button_segmented_quantity, group, false);
            // Each button gets its own id, which group.check and getCheckedRadioButtonId rely on
            // to address it.
            button.setId(View.generateViewId());
            button.setText(String.valueOf(i));
            button.setTag(i);
            group.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        group.updateBackground();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // A checkedId of -1 means the selection was cleared and is not saved. Any real
                // change saves all four counts, not just this group's.
                if (!mFilling && checkedId != -1) {
                    saveLoggingGoals();
                }
            }
        });
    }

    /**
     * Matches an Integer count against the tags: a count of 2 checks the button tagged 2. A count
     * outside 0 to max matches no button and leaves the group's selection unchanged.
     */
    private static void check(SegmentedGroup group, int count) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (Integer.valueOf(count).equals(child.getTag())) {
                group.check(child.getId());
            }
        }
    }

    private static int checkedCount(SegmentedGroup group) {
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        // A group with nothing checked counts as 0.
        return checked == null ? 0 : (Integer) checked.getTag();
    }

    private void fillLoggingGoals() {
        // Guards the four check calls so their change events don't trigger saveLoggingGoals.
        mFilling = true;
        check(binding.weekdayMainMealOpts, mLoggingGoals.weekdayMainMeals);
        check(binding.weekdaySnackOpts, mLoggingGoals.weekdaySnacks);
        check(binding.weekendMainMealOpts, mLoggingGoals.weekendMainMeals);
        check(binding.weekendSnackOpts, mLoggingGoals.weekendSnacks);
        mFilling = false;
        binding.mainMealWeekdayLabel.setText("Weekdays: main meals and snacks");
        binding.mainMealWeekendLabel.setText("Weekends: main meals and snacks");
        binding.targetLogsLabel.setText("Meals to log each day");
    }

    private void saveLoggingGoals() {
        mLoggingGoals.weekdayMainMeals = checkedCount(binding.weekdayMainMealOpts);
        mLoggingGoals.weekdaySnacks = checkedCount(binding.weekdaySnackOpts);
        mLoggingGoals.weekendMainMeals = checkedCount(binding.weekendMainMealOpts);
        mLoggingGoals.weekendSnacks = checkedCount(binding.weekendSnackOpts);
        // The cache is written before the request, so the local choice survives even if posting
        // fails.
        new LoggingGoalsHelper(this).saveToCache(mLoggingGoals);

        // The whole LoggingGoals object is turned into a JSON tree by the shared mapper and sent
        // as the request parameters.
        ObjectNode params = SAMapper.objectMapperInstance().valueToTree(mLoggingGoals);
        new SAHTTPRequest<>("save_logging_goals", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                // A retry reruns saveLoggingGoals, which reads the buttons again, so it sends the
                // current selection rather than the one that failed.
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        saveLoggingGoals();
                    }
                });
            }
        }, 0, EmptyResponse.class, app);
    }

    private void fillClinicalGoals() {
        ArrayList<String> rows = new ArrayList<>();
        for (ClinicalGoal goal : mClinicalGoals) {
            // A goal named "Walk" with description "30 min" gives the row "Walk\n30 min"; an empty
            // description gives just "Walk".
            rows.add(TextUtils.isEmpty(goal.description) ? goal.name : goal.name + "\n" + goal.description);
        }
        binding.clinicalGoalsListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        binding.noClinicalGoalsLeftAlign.setText("No clinical goals yet");
        binding.noClinicalGoalsLeftAlign.setVisibility(mClinicalGoals.isEmpty()
                && binding.clinicalGoalsListView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * The goal screen for a goal of the list (as JSON) or a new one, filled from a library goal when given.
     */
    private void openClinicalGoal(String goalJson, String templateJson) {
        Intent intent = new Intent(this, AddClinicalGoal.class);
        // A new goal gets no clinical_goal_json extra. template_json is always put, and it is null
        // unless the goal comes from the library.
        if (goalJson != null) {
            intent.putExtra("clinical_goal_json", goalJson);
        }
        intent.putExtra("template_json", templateJson);
        startActivityForResult(intent, REQUEST_CODE_GOAL);
        transitionPushHorizontal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A library pick opens the goal screen with the template; only that screen's OK result
        // then refetches the goals.
        if (requestCode == REQUEST_CODE_LIBRARY && data != null) {
            openClinicalGoal(null, data.getStringExtra("template_json"));
        } else if (requestCode == REQUEST_CODE_GOAL) {
            fetchGoals();
        }
    }

    /**
     * Goals to review go to ProgramGoalsReview; with none, says so.
     */
    private void reviewGoals() {
        binding.throbber.throbber.setVisibleWithDelay();
        new SAHTTPRequest<>("program_and_clinical_goals_for_review", null, new SAHTTPDelegate<GoalsForReview>() {
            @Override
            public void requestSuccess(GoalsForReview review, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // With no goals to review, a toast is shown and no screen opens.
                if (review.goals == null || review.goals.length == 0) {
                    Toast.makeText(ManageGoals.this, "No goals to review", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(ManageGoals.this, ProgramGoalsReview.class);
                intent.putExtra("infoHTML", review.infoHtml);
                // The review screen receives the goals as JSON text together with the info HTML
                // and the save UUID from the same response.
                intent.putExtra("goalsJSON", new SAMapper().toJSON(review.goals));
                intent.putExtra("saveUuid", review.saveUuid);
                startActivity(intent);
                transitionPushVertical();
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        reviewGoals();
                    }
                });
            }
        }, 0, GoalsForReview.class, app);
    }
}
