/*
 * Shows a goal picker: goals passed in from an earlier screen are listed first and start checked,
 * followed by the model's other goal options, plus a free-text field for a goal of the user's own.
 * onCreate loads the passed-in goals, onCreateView builds one checkbox per goal and then reapplies
 * saved selections, validateFragment enforces the minimum goal count, and getSaveData writes the
 * checked ids and the typed goal as JSON. The action bar switches between transparent and dark as
 * the list scrolls past half the bar height.
 */
package com.teldatia.review7;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.GoalOption;
import com.teldatia.jsonmapped.review7.PickGoalsScreen;
import com.teldatia.review7.view.CheckboxContainerView;
import com.teldatia.review7.view.DetailedCheckbox;
import com.teldatia.util.DecentScrollView;
import com.teldatia.util.OnScrollViewListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class PickGoalsFragment extends Review7Fragment<PickGoalsScreen> {

    /**
     * Bundle key under which an earlier screen passes a parcelable list of goals; those goals are
     * listed first and start checked.
     */
    public static final String GOALS_KEY = "REVIEWED_GOALS";

    private EditText mOwnGoal;
    private TextView mGoalActionText;
    private CheckboxContainerView<DetailedCheckbox> mCheckboxContainer;
    /**
     * Ids of the passed-in goals, rebuilt by getGoals; onCreateView reads it to pre-check boxes,
     * so getGoals must run before that read.
     */
    private Set<Integer> mReviewedGoalIds;
    /**
     * Starts empty so getGoals still works when no inter-screen data arrives.
     */
    private List<GoalOption> mReviewedGoals = new ArrayList<>();
    /**
     * Scroll offset from the previous callback, used to detect when the offset crosses the
     * threshold rather than setting the colour on every scroll.
     */
    private int mOldScrollY = 0;

    /**
     * Merges the passed-in goals with the model's options without duplicates, and as a side effect
     * resets mReviewedGoalIds. Example: passed-in ids [4, 2] and model ids [1, 2, 3, 4] give the
     * order 4, 2, 1, 3.
     */
    private List<GoalOption> getGoals() {
        List<GoalOption> goals = new ArrayList<>();
        mReviewedGoalIds = new HashSet<>();
        for (GoalOption goal : mReviewedGoals) {
            goals.add(goal);
            mReviewedGoalIds.add(goal.id);
        }
        for (GoalOption goal : getModel().goalOptions) {
            if (mReviewedGoalIds.contains(goal.id)) {
                continue;
            }
            goals.add(goal);
        }
        return goals;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without inter-screen data mReviewedGoals keeps its empty list, so only the model's
        // options appear and none start checked.
        if (getInterScreenData() == null) {
            return;
        }
        Bundle interScreenData = (Bundle)getInterScreenData();
        if (interScreenData.containsKey(GOALS_KEY)) {
            mReviewedGoals = interScreenData.getParcelableArrayList(GOALS_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setActionBarColor(R.color.transparent);
        setActionBarTextColor(R.color.primary_background_color);
        setBottomBarColor(R.color.theme_color_primary_dark);
        setNextButtonTextColor(R.color.primary_background_color);
        View view = inflater.inflate(R.layout.fragment_pick_goals, container, false);
        mOwnGoal = (EditText) view.findViewById(R.id.own_goal);
        mGoalActionText = (TextView) view.findViewById(R.id.goal_action_text);
        mGoalActionText.setText(getModel().headerText);
        mOwnGoal.setOnEditorActionListener(getEditorActionListener());
        mCheckboxContainer = (CheckboxContainerView<DetailedCheckbox>) view
                .findViewById(R.id.checkbox_container);

        for (GoalOption goalOption : getGoals()) {
            DetailedCheckbox checkbox = new DetailedCheckbox(getContext());
            checkbox.setTitle(goalOption.name);
            checkbox.setDetails(goalOption.description);
            if (goalOption.whyText != null && !goalOption.whyText.isEmpty()) {
                checkbox.setMoreDetails(goalOption.whyText);
            }
            // The goal id is kept as the view tag; restoreScreen finds boxes by it and getSaveData
            // reads it back as the saved id.
            checkbox.setTag(goalOption.id);

            // mReviewedGoalIds was filled by the getGoals call in the loop header.
            if (mReviewedGoalIds.contains(goalOption.id)) {
                checkbox.setChecked(true);
            }

            int paddingPx = getResources().getDimensionPixelSize(R.dimen.review7_checkbox_padding);
            checkbox.setPadding(0, paddingPx, 0, paddingPx);

            mCheckboxContainer.addCheckbox(checkbox);
        }

        ((DecentScrollView) view.findViewById(R.id.scroll_view)).setOnScrollViewListener(
                new OnScrollViewListener() {
            @Override
            public void onScrollChanged(DecentScrollView scrollView) {
                // The threshold is half the bar height; crossing it downward darkens the bar and
                // crossing back up makes it transparent. Example: a 112px bar gives 56, so
                // scrolling from 40 to 70 darkens it and from 70 back to 30 clears it.
                int halfFixedToolbarHeight = getResources().getDimensionPixelSize(R.dimen.review7_bar_height) / 2;
                int y = scrollView.getScrollY();
                if (mOldScrollY <= halfFixedToolbarHeight && y >= halfFixedToolbarHeight) {
                    setActionBarColor(R.color.theme_color_primary_dark);
                } else if (y <= halfFixedToolbarHeight && mOldScrollY >= halfFixedToolbarHeight) {
                    setActionBarColor(R.color.transparent);
                }
                mOldScrollY = y;
            }
        });

        // Runs after every checkbox has been added, since it looks them up by tag.
        restoreScreen();

        return view;
    }

    private void restoreScreen() {
        ObjectNode screenRestoreData = getScreenRestoreData();
        if (screenRestoreData == null) {
            return;
        }
        // This screen's restore entry is keyed by "save_" followed by the model id.
        ObjectNode screenRestoreDataForThis = screenRestoreData.with(String.format("save_%s", mModel.id));
        if (screenRestoreDataForThis == null) {
            return;
        }

        JsonNode selectedIds = screenRestoreDataForThis.get("selected_goal_ids");
        if (selectedIds != null && selectedIds.isArray()) {
            for (JsonNode idNode : selectedIds) {
                int id = idNode.asInt();
                // Ids with no matching checkbox are ignored.
                DetailedCheckbox checkbox = (DetailedCheckbox)mCheckboxContainer.findViewWithTag(id);
                if (checkbox != null) {
                    checkbox.setChecked(true);
                }
            }
        }

        JsonNode userAuthoredGoal = screenRestoreDataForThis.get("user_authored_goal");
        if (userAuthoredGoal != null) {
            JsonNode description = userAuthoredGoal.get("description");
            // Only a text value restores the typed goal; a non-text node yields null from
            // getTextValue and is skipped.
            if (description != null && description.getTextValue() != null) {
                mOwnGoal.setText(description.getTextValue());
            }
        }
    }

    @Override
    public boolean validateFragment() {
        // A non-empty typed goal counts as one extra pick. Example: with a minimum of 3, two
        // checked boxes plus typed text pass, while two boxes alone show the alert and return
        // false.
        int numberOfSelectedCheckboxes = mCheckboxContainer.getSelectedCheckboxes().size();
        if (mOwnGoal.getText().length() > 0) {
            numberOfSelectedCheckboxes += 1;
        }
        int minGoalsRequired = getModel().minNumberOfGoalsToPick;
        if (numberOfSelectedCheckboxes < minGoalsRequired) {
            String message = getContext().getResources().getQuantityString(
                    R.plurals.review7_please_pick_n_goals, minGoalsRequired, minGoalsRequired);
            new AlertDialog.Builder(getContext()).setTitle(message).setPositiveButton(
                    R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            ).show();
            return false;
        }
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public boolean shouldShowNextButtonTopRightOnKeyboardShown() {
        return true;
    }

    @Override
    public boolean shouldHideBottomBarOnKeyboardShown() {
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode result = mapper.createObjectNode();
        ObjectNode wrapper = mapper.createObjectNode();

        // user_authored_goal is written only when text was typed; selected_goal_ids is always
        // written, possibly as an empty array.
        if (mOwnGoal.getText().length() > 0) {
            ObjectNode userAuthored = mapper.createObjectNode();
            userAuthored.put("description", mOwnGoal.getText().toString());
            wrapper.put("user_authored_goal", userAuthored);
        }

        ArrayNode selectedGoalIds = mapper.createArrayNode();
        for (DetailedCheckbox checkbox : mCheckboxContainer.getSelectedCheckboxes()) {
            // Tags were set from goal ids in onCreateView, so each one unboxes to an int.
            selectedGoalIds.add((int)checkbox.getTag());
        }
        wrapper.put("selected_goal_ids", selectedGoalIds);

        result.put("save_pick_goals", wrapper);
        return result;
    }

    @Override
    public String getTitle() {
        return getString(R.string.review7_7_day_goals);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view references and the id set once the fragment is destroyed; mReviewedGoals
        // is kept.
        mGoalActionText = null;
        mCheckboxContainer = null;
        mOwnGoal = null;
        mReviewedGoalIds = null;
    }
}
