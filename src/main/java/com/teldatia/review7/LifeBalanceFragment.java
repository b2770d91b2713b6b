/*
 * Runs a three-step life balance flow inside one fragment. First the user builds a pie chart with
 * a picker, then sees a typical chart, then compares their chart with a sample. currentSubScreen
 * selects which of the three views sits in the scroll view. The previous and next buttons move
 * between steps; next checks the current view's validity first and, after step three, hands over
 * to the next review screen. The middle button shows status messages pushed by the chart builder,
 * and only segments with a positive share are saved.
 */
package com.teldatia.review7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.LifeBalanceScreen;
import com.teldatia.jsonmapped.review7.PieGraphSegment;
import com.teldatia.review7.interfaces.IValidate;
import com.teldatia.review7.view.CompareChartsView;
import com.teldatia.review7.view.CreateChartWithPickerView;
import com.teldatia.review7.view.LifeBalanceTypicalChartView;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class LifeBalanceFragment extends Review7Fragment<LifeBalanceScreen> {
    private ScrollView mScrollView;
    private Button mPreviousButton;
    private Button mStatus;
    private Button mNextButton;

    private CreateChartWithPickerView mCreateChartView;
    private LifeBalanceTypicalChartView mTypicalChartView;
    private CompareChartsView mComparisonChartView;

    /**
     * Step shown, from 1 to 3; next raises it past 3 only when handing over through handleNext.
     */
    private int currentSubScreen = 1;

    /**
     * Maps the step to its view; any value outside 1 to 3 gives null.
     */
    private View getCurrentView() {
        switch (currentSubScreen) {
            case 1: return mCreateChartView;
            case 2: return mTypicalChartView;
            case 3: return mComparisonChartView;
        }

        return null;
    }

    /**
     * Views that do not implement IValidate always pass, so only views that do can block the next
     * button.
     */
    private boolean isCurrentViewValid() {
        View currentView = getCurrentView();
        if (currentView instanceof IValidate) {
            return ((IValidate) currentView).isValid();
        }

        return true;
    }

    /**
     * Previous is hidden on the first step, which keeps the counter from going below 1. On the
     * last step the next button shows review7_next; on earlier steps it shows review7_continue.
     */
    private void updateButtonsForSubScreen() {
        if (currentSubScreen == 1) {
            mPreviousButton.setVisibility(View.GONE);
        } else {
            mPreviousButton.setVisibility(View.VISIBLE);
        }

        if (currentSubScreen == 3) {
            mNextButton.setText(getString(R.string.review7_next));
        } else {
            mNextButton.setText(getString(R.string.review7_continue));
        }
    }

    /**
     * A CompareChartsView is notified through onShow each time it becomes the current step.
     */
    private void updateSubScreen() {
        View currentView = getCurrentView();
        if (currentView instanceof CompareChartsView) {
            ((CompareChartsView)currentView).onShow();
        }

        // A ScrollView holds a single direct child, so the old step view is removed before the new
        // one is added.
        mScrollView.removeAllViews();
        mScrollView.addView(currentView);

        // Clears and hides any status left over from the previous step.
        updateStatus(null, 0, View.GONE);
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode jsonData = objectMapper.createObjectNode();

        ObjectNode rootNode = objectMapper.createObjectNode();
        ArrayNode segmentDetails = objectMapper.createArrayNode();

        // Zero or negative segments are left out. Values 40, 0 and 60 save two entries, each with
        // its domain id, carrying percentages 40 and 60.
        for (PieGraphSegment segment : getModel().segments) {
            if (segment.value <= 0) {
                continue;
            }

            ObjectNode segmentData = objectMapper.createObjectNode();
            segmentData.put("domain_id", segment.id);
            segmentData.put("percentage", segment.value);

            segmentDetails.add(segmentData);
        }

        rootNode.put("segment_details", segmentDetails);
        jsonData.put("save_life_balance", rootNode);

        return jsonData;
    }

    @Override
    public String getTitle() {
        return getString(R.string.review7_lifestyle);
    }

    /**
     * Only the chart builder step counts validation failures.
     */
    @Override
    protected int getValidationFailureCount() {
        return mCreateChartView.getValidationFailureCount();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_multiscreen_with_bottom_bar, container, false);

        mScrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        mPreviousButton = (Button) view.findViewById(R.id.multiscreen_previous_button);
        mStatus = (Button) view.findViewById(R.id.multiscreen_middle_button);
        mNextButton = (Button) view.findViewById(R.id.multiscreen_next_button);

        mCreateChartView = new CreateChartWithPickerView(getContext());
        mCreateChartView.setData(getModel().introHtml, getModel().segments);
        // Status messages from the chart builder go straight to the middle button.
        mCreateChartView.setStatusUpdateListener(
                new CreateChartWithPickerView.StatusUpdateListener() {
            @Override
            public void showStatus(String text, int color, int visibility) {
                updateStatus(text, color, visibility);
            }
        });
        mCreateChartView.setScrollView(mScrollView);

        mTypicalChartView = new LifeBalanceTypicalChartView(getContext());
        mTypicalChartView.setScreen(getModel());

        mComparisonChartView = new CompareChartsView(getContext());
        mComparisonChartView.setData(
                getModel().comparisonParagraphHtml,
                getModel().comparisonUserChartHeading,
                getModel().segments,
                getModel().comparisonSampleChartHeading,
                getModel().sampleSegments);

        mPreviousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSubScreen--;
                updateButtonsForSubScreen();
                updateSubScreen();
            }
        });

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An invalid step blocks both moving forward and leaving the flow.
                if (!isCurrentViewValid()) {
                    return;
                }

                currentSubScreen++;

                // Past the last sub-screen, move on to the next review screen
                if (currentSubScreen > 3) {
                    handleNext();
                    return;
                }

                updateButtonsForSubScreen();
                updateSubScreen();
            }
        });

        // Sets up step 1, with previous hidden and the next button labelled for an early step.
        updateButtonsForSubScreen();
        updateSubScreen();

        return view;
    }

    public void updateStatus(String text, int color, int visibility) {
        mStatus.setText(text);
        mStatus.setTextColor(color);
        mStatus.setVisibility(visibility);
    }

    /**
     * False, because navigation here goes through the fragment's own previous and next buttons.
     */
    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }

    /**
     * Always true; the per-step checks happen in the next button handler instead.
     */
    @Override
    public boolean validateFragment() {
        return true;
    }
}
