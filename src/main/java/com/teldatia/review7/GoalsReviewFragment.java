/*
 * Shows one review section per goal from the model's last-seven-days list, with divider views
 * between them, and lets the user choose whether to keep each goal and which progress option
 * applies. onCreateView builds the sections into mContainer and keeps them in mSectionsViews. It
 * then restores earlier answers, which finds sections by tag, so the sections must already exist.
 * The same mSectionsViews list drives saving, validation and the data handed to the PICK_GOALS
 * screen, where only kept goals are passed on. While scrolling, the action bar turns dark gray
 * once the content passes the bar height and turns black again when scrolled back.
 */
package com.teldatia.review7;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.GoalOption;
import com.teldatia.jsonmapped.review7.GoalsReviewScreen;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.review7.view.GoalsReviewSectionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class GoalsReviewFragment extends Review7Fragment<GoalsReviewScreen> {

    private NestedScrollView mScrollView;
    private ViewGroup mContainer;
    /**
     * Section views in display order, one per goal; separators are added to mContainer but never
     * to this list, so the list holds goals only.
     */
    private ArrayList<GoalsReviewSectionView> mSectionsViews = new ArrayList<>();

    /**
     * Reapplies saved keep and progress choices from the restore data under the key "save_" plus
     * the model id. Missing restore data or a missing or non-array reviewed_goals stops quietly.
     * An entry lacking id, keep or progress_id, or whose id matches no view tag, is skipped and
     * the remaining entries are still applied.
     */
    private void restoreScreen() {
        ObjectNode answers = getScreenRestoreData();
        if (answers == null) {
            return;
        }

        ObjectNode rootAnswer = answers.with(String.format("save_%s", mModel.id));
        if (rootAnswer == null) {
            return;
        }

        JsonNode goals = rootAnswer.get("reviewed_goals");
        if (goals == null || !goals.isArray()) {
            return;
        }

        for (JsonNode goal : goals) {
            JsonNode goalId = goal.get("id");
            JsonNode keep = goal.get("keep");
            JsonNode progressId = goal.get("progress_id");

            if (goalId == null || keep == null || progressId == null) {
                continue;
            }

            // findViewWithTag compares tags with equals, so a section is found only if its tag is
            // an Integer equal to the saved id.
            GoalsReviewSectionView sectionView =
                    mContainer.findViewWithTag(goalId.getIntValue());
            if (sectionView == null) {
                continue;
            }

            sectionView.setKeep(keep.asBoolean());
            sectionView.setProgressId(progressId.getTextValue());
        }
    }

    /**
     * Passes on only the goals the user chose to keep, in on-screen order, as a parcelable list
     * under REVIEWED_GOALS in a Bundle addressed to the PICK_GOALS screen. With no goals kept, an
     * empty list is sent rather than no entry.
     */
    @Override
    public Map<Review7Screen.ScreenType, Parcelable> buildInterScreenData() {
        ArrayList<GoalOption> goals = new ArrayList<>();
        for (GoalsReviewSectionView view : mSectionsViews) {
            if (!view.keepGoal()) {
                continue;
            }
            goals.add(view.getGoal());
        }

        Map<Review7Screen.ScreenType, Parcelable> results = new HashMap<>();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("REVIEWED_GOALS", goals);
        results.put(Review7Screen.ScreenType.PICK_GOALS, bundle);
        return results;
    }

    /**
     * Writes every goal, kept or not, with its id, name, description, keep flag and chosen
     * progress id, so a later restore can reapply both choices. The array sits under
     * reviewed_goals inside the fixed key save_goals_review.
     */
    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode jsonData = objectMapper.createObjectNode();

        ObjectNode rootNode = objectMapper.createObjectNode();

        ArrayNode goalsArray = objectMapper.createArrayNode();
        for (GoalsReviewSectionView section : mSectionsViews) {
            ObjectNode goalNode = objectMapper.createObjectNode();
            GoalOption goal = section.getGoal();

            goalNode.put("id", goal.id);
            goalNode.put("name", goal.name);
            goalNode.put("description", goal.description);
            goalNode.put("keep", section.keepGoal());
            goalNode.put("progress_id", section.getSelectedProgressId());

            goalsArray.add(goalNode);
        }

        rootNode.put("reviewed_goals", goalsArray);

        jsonData.put("save_goals_review", rootNode);

        return jsonData;
    }

    @Override
    public String getTitle() {
        return getString(R.string.review7_goals_review);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goals_review, container, false);

        setActionBarColor(R.color.all_black);
        setBottomBarColor(R.color.dark_gray_bar_color);
        setStatusBarColor(R.color.all_black);

        mScrollView = (NestedScrollView) view.findViewById(R.id.scroll_view);

        // Pixel threshold for the action bar color switch, equal to the bar height dimension.
        final int backgroundChangePointPx = getResources()
                .getDimensionPixelSize(R.dimen.review7_bar_height);

        // Switch the action bar color when scrolling past the bar height
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v,
                                       int scrollX,
                                       int scrollY,
                                       int oldScrollX,
                                       int oldScrollY) {
                // Only crossing the threshold changes the color. With a 56px bar, scrolling from
                // 40 to 70 turns the bar dark gray, and scrolling from 70 to 40 turns it black
                // again. Scrolling from 60 to 90 stays on one side and leaves the color unchanged.
                if (oldScrollY <= backgroundChangePointPx
                        && scrollY >= backgroundChangePointPx) {
                    setActionBarColor(R.color.dark_gray_bar_color);
                } else if (scrollY <= backgroundChangePointPx
                        && oldScrollY >= backgroundChangePointPx) {
                    setActionBarColor(R.color.all_black);
                }
            }
        });

        mContainer = (ViewGroup) view.findViewById(R.id.container);
        // Cleared first so that a recreated view does not keep section views from an earlier view
        // alongside the new ones.
        mSectionsViews.clear();
        for (int i = 0; i < mModel.mGoalsLast7Days.size(); i++) {
            GoalOption goalOption = mModel.mGoalsLast7Days.get(i);

            GoalsReviewSectionView sectionView = new GoalsReviewSectionView(getContext());
            sectionView.setData(goalOption, mModel.progressOptions);

            mContainer.addView(sectionView);
            mSectionsViews.add(sectionView);

            // A separator goes only between neighbouring sections, never after the last one: three
            // goals yield section, divider, section, divider, section.
            if (i != mModel.mGoalsLast7Days.size() - 1) {
                View separatorView = new View(getContext());
                separatorView.setBackgroundColor(
                        getResources().getColor(R.color.dark_gray_bar_color));

                LinearLayout.LayoutParams layoutParams
                        = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.review7_divider_height));

                mContainer.addView(separatorView, layoutParams);
            }
        }

        // Must run after the loop, because restoring looks up sections in mContainer by tag.
        restoreScreen();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContainer = null;
        mSectionsViews = null;
        mScrollView = null;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    /**
     * Passes only when every section reports all answers. At the first incomplete section it
     * scrolls there and stops checking. The scroll offset adds the section's Y inside the
     * container to the container's Y inside the scroll content, for example 300 + 120 = 420 px. A
     * dialog then asks the user to answer everything.
     */
    @Override
    public boolean validateFragment() {
        boolean validated = true;
        for (GoalsReviewSectionView sectionView : mSectionsViews) {
            if (!sectionView.hasAllAnswers()) {
                validated = false;

                mScrollView.scrollTo(
                        0, (int) (sectionView.getY() + mContainer.getY()));

                break;
            }
        }

        if (!validated) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.review7_please_answer_all))
                    .setPositiveButton(
                            R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .show();
        }

        return validated;
    }
}
