/*
 * A base activity for checklist screens that adds a segmented selector for jumping between the
 * schedule, self-care and hygiene checklists. setupActivity caches the selector views, and
 * subclasses then call setupScreenSelector with their own tag; that method shows only the enabled
 * screens and navigates when another segment is picked. Each navigation starts the target activity
 * as a new task on home, finishes this one and skips the transition animation.
 */
package com.teldatia;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teldatia.dailyschedule.DayScheduleChecklistEntry;
import com.teldatia.selfcare.DailySelfCareActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

public class ChecklistActivity extends RRNoDrawActivity {
    /**
     * Tag of the screen this activity represents, as passed to setupScreenSelector.
     */
    String mSelectedTag;
    protected View screenSelectorContainer;
    protected SegmentedGroup screenSelector;
    protected RadioButton selector0, selector1, selector2;
    /**
     * While true, selector changes are ignored instead of navigating.
     */
    protected boolean mIgnoreNavChange;

    /**
     * The target class depends on the build flavor's variant configuration.
     */
    private void navigateDailyHygieneChecklist() {
        Intent intent = new Intent(this,
                FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.HYGIENE_CHECKLIST_ENTRY));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // Current hygiene data, if any, is passed along as JSON so the target screen can start
        // from it.
        if (app.getDailyHygieneData() != null) {
            intent.putExtra("daily_hygiene_data_json", app.getDailyHygieneData().toJSON());
        }
        startActivity(intent);
        // This screen is finished after each switch, so checklist screens replace one another
        // instead of piling up.
        finish();
        transitionNone();
    }

    private void navigateDayScheduleChecklist() {
        Intent intent = new Intent(this, DayScheduleChecklistEntry.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        startActivity(intent);
        finish();
        transitionNone();
    }

    private void navigateSelfCare() {
        Intent intent = new Intent(this, DailySelfCareActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        startActivity(intent);
        finish();
        transitionNone();
    }

    /**
     * Must run before setupScreenSelector; if the layout has no container, the fields stay null
     * and the selector is skipped.
     */
    @Override
    protected void setupActivity(String title) {
        super.setupActivity(title);

        screenSelectorContainer = findViewById(R.id.screenSelectorContainer);
        screenSelector = (SegmentedGroup)findViewById(R.id.screenSelector);
        selector0 = (RadioButton)findViewById(R.id.selector_0);
        selector1 = (RadioButton)findViewById(R.id.selector_1);
        selector2 = (RadioButton)findViewById(R.id.selector_2);
    }

    protected void setupScreenSelector(String currentSelectedTag) {
        // The layout may not contain this selector
        if (screenSelectorContainer == null) {
            return;
        }

        // Self-care counts as enabled through its setting or in the MoodLinks flavor, in both the
        // count and the labeling below.
        mSelectedTag = currentSelectedTag;

        // if there isnt more than one option to choose from then let's keep it hidden
        int numScreens = 0;
        if (app.conf().getBoolean("logging_enable_daily_schedule_checklist", false)) {
            numScreens++;
        }
        if (app.conf().getBoolean("logging_enable_hygiene_checklist", false)) {
            numScreens++;
        }
        if (app.conf().getBoolean("logging_enable_self_care_checklist", false) || FlavorHelper.isMoodLinks()) {
            numScreens++;
        }
        // With zero or one enabled screen there is nothing to choose, so the whole container is
        // hidden.
        if (numScreens <= 1) {
            screenSelectorContainer.setVisibility(View.GONE);
            return;
        }

        // Setup array of buttons (which we reference heavily), remove buttons we don't need
        ArrayList<RadioButton> rbList = new ArrayList<>();
        // With two screens, the middle button is removed and the outer two are used, for example
        // selector0 and selector2.
        if (numScreens == 2) {
            rbList.add(selector0);
            screenSelector.removeView(selector1);
            rbList.add(selector2);
        } else {
            rbList.add(selector0);
            rbList.add(selector1);
            rbList.add(selector2);
        }

        // Adjust buttons
        int index = 0;
        // Buttons are filled in the order schedule, self-care, hygiene. For example, with schedule
        // off and the other two on, selector0 becomes Self-Care and selector2 becomes Hygiene. The
        // segment matching the current tag is checked.
        if (app.conf().getBoolean("logging_enable_daily_schedule_checklist", false)) {
            RadioButton rb = rbList.get(index);
            rb.setText("Schedule");
            rb.setTag("schedule");
            rb.setChecked(rb.getTag().equals(currentSelectedTag));
            index++;
        }
        if (app.conf().getBoolean("logging_enable_self_care_checklist", false) || FlavorHelper.isMoodLinks()) {
            RadioButton rb = rbList.get(index);
            rb.setText("Self-Care");
            rb.setTag("self-care");
            rb.setChecked(rb.getTag().equals(currentSelectedTag));
            index++;
        }
        if (app.conf().getBoolean("logging_enable_hygiene_checklist", false)) {
            RadioButton rb = rbList.get(index);
            rb.setText("Hygiene");
            rb.setTag("hygiene");
            rb.setChecked(rb.getTag().equals(currentSelectedTag));
        }

        screenSelector.updateBackground();
        // The listener is attached after the buttons are checked, so pre-selecting the current
        // screen does not trigger navigation.
        screenSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mIgnoreNavChange) {
                    return;
                }

                // The tag set during labeling picks the target; a button without a tag does
                // nothing.
                RadioButton rb = (RadioButton)group.findViewById(checkedId);
                String tag = (String)rb.getTag();
                if (tag != null) {
                    if (tag.equals("hygiene")) {
                        navigateDailyHygieneChecklist();
                    } else if (tag.equals("self-care")) {
                        navigateSelfCare();
                    } else if (tag.equals("schedule")) {
                        navigateDayScheduleChecklist();
                    }
                }
            }
        });
    }
}
