/*
 * Lets the user split 100% across pie segments. setData builds one PercentagePicker per segment,
 * tagged with the segment id, seeds the pickers from the segment values and draws the pie. Each
 * picker change writes the new value into the matching segment object, redraws the chart and
 * reports the running total to the status listener. isValid checks the group's total; on failure
 * it counts the attempt, shows the total in red and scrolls to the pickers. setData must come
 * before any picker change, because the change listener walks mSegments.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.teldatia.R;
import com.teldatia.databinding.ViewCreateChartWithPickerBinding;
import com.teldatia.jsonmapped.review7.PieGraphSegment;
import com.teldatia.review7.interfaces.IValidate;
import com.teldatia.util.DarkWebViewHelper;

import java.util.List;

/**
 * One percentage picker per segment and a pie chart of them. Valid once the percentages add up to
 * 100; the picked values are written into the segments.
 */
public class CreateChartWithPickerView extends LinearLayout implements IValidate {

    private static final int FULL = 100;

    /**
     * Receives the total as text such as "60% of 100%", with a colour and a visibility.
     */
    public interface StatusUpdateListener {
        void showStatus(String text, int color, int visibility);
    }

    private ViewCreateChartWithPickerBinding binding;
    private List<PieGraphSegment> mSegments;
    private StatusUpdateListener mStatusUpdateListener;
    private ScrollView mScrollView;
    /**
     * Goes up on each failed isValid and is never reset in this class.
     */
    private int mValidationFailureCount = 0;

    public CreateChartWithPickerView(Context context) {
        this(context, null);
    }

    public CreateChartWithPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateChartWithPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        binding = ViewCreateChartWithPickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.percentagePickerGroup.setOnPickerValueChangeListener(new PercentagePickerGroup.OnPickerValueChangeListener() {
            @Override
            public void onValueChanged(String pickerTag, int pickerNewValue, int totalValue) {
                // Segments are matched by id; if several share the id, all of them take the value.
                for (PieGraphSegment segment : mSegments) {
                    if (segment.id.equals(pickerTag)) {
                        segment.value = pickerNewValue;
                    }
                }
                binding.pieChartView.render(mSegments);
                // Not an error here, so a total other than 100 shows grey while the user is still
                // picking.
                showTotal(totalValue, false);
            }
        });
    }

    public void setData(String introHtml, List<PieGraphSegment> segments) {
        mSegments = segments;
        DarkWebViewHelper.darkenIfNeeded(getContext(), binding.webViewIntroHtml);
        binding.webViewIntroHtml.loadDataWithBaseURL("", introHtml, "text/html", "UTF-8", "");

        // Clearing first means a repeated setData replaces the pickers instead of appending to
        // them.
        binding.percentagePickerGroup.clear();
        int total = 0;
        for (PieGraphSegment segment : segments) {
            PercentagePicker picker = new PercentagePicker(getContext());
            picker.setTag(segment.id);
            picker.setLabel(segment.text);
            picker.setExtraText(segment.textSecondary);
            binding.percentagePickerGroup.addPercentagePicker(picker);
            // Only positive values go to the picker; zero or negative values leave it at its own
            // start value.
            if (segment.value > 0) {
                picker.setValue(segment.value);
            }
            // Negative values count as 0; segment values 40, -1 and 30 give a total of 70.
            total += Math.max(segment.value, 0);
        }
        binding.percentagePickerGroup.setTotal(total);
        binding.pieChartView.render(segments);
        showTotal(total, false);
    }

    /**
     * Sets the picker of the given segment, if this view shows it.
     */
    public void opportunisticallySetPercentage(String segmentId, int percentage) {
        // Searches this view's picker group only; an id it does not show leaves everything
        // unchanged.
        PercentagePicker picker = binding.percentagePickerGroup.findViewWithTag(segmentId);
        if (picker != null) {
            picker.setValue(percentage);
        }
    }

    public void setStatusUpdateListener(StatusUpdateListener listener) {
        mStatusUpdateListener = listener;
    }

    public void setScrollView(ScrollView scrollView) {
        mScrollView = scrollView;
    }

    public int getValidationFailureCount() {
        return mValidationFailureCount;
    }

    private void showTotal(int total, boolean asError) {
        // With no listener no status is shown, but isValid still counts the failure and scrolls.
        if (mStatusUpdateListener == null) {
            return;
        }
        // Exactly 100 gets the primary colour; otherwise red on a failed isValid and grey while
        // picking. A failed isValid at 95 shows "95% of 100%" in red.
        int color = total == FULL ? ContextCompat.getColor(getContext(), R.color.theme_color_primary)
                : asError ? Color.RED : Color.GRAY;
        mStatusUpdateListener.showStatus(String.format("%d%% of %d%%", total, FULL), color, VISIBLE);
    }

    @Override
    public boolean isValid() {
        int total = binding.percentagePickerGroup.getTotal();
        if (total == FULL) {
            return true;
        }
        mValidationFailureCount++;
        showTotal(total, true);
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, binding.percentagePickerGroup.getTop());
        }
        return false;
    }
}
