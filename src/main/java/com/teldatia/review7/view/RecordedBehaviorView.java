package com.teldatia.review7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatia.R;

/**
 * View for showing a recorded behavior and
 * whether there were others the patient did
 *
 */
public class RecordedBehaviorView extends RelativeLayout {
    private TextView mBehaviorDetailsView;
    private TextView mBehaviorNameView;
    private RadioGroup mOthersRadioGroup;

    /** View for asking how many times the user did this behavior */
    private FrequencyQuestionView mHowManyView;

    /** Selected answer index at or above which the charts are skipped */
    private int mSkipIndex;

    /** The id of the resource backing the current view */
    private int mBackgroundResId;

    private ImageView mBackgroundImage;

    public RecordedBehaviorView(Context context) {
        this(context, null);
    }

    public RecordedBehaviorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordedBehaviorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public String getCount() {
        return mHowManyView.getCount();
    }

    /**
     * Returns a String describing what the user either:
     *      - did not answer how many times they did the behavior OR
     *      - did not answer whether they did another behavior
     * Returns null if all questions were complete
     */
    public String getMissingAnswer() {
        // Returns -1 while neither radio button is checked, which counts as missing below.
        int othersCheckedId = mOthersRadioGroup.getCheckedRadioButtonId();

        // Complete when "no" is chosen, or when "yes" is chosen and how-many is answered. && binds
        // tighter than ||.
        if (othersCheckedId == R.id.others_yes && mHowManyView.isAnswered()
                || othersCheckedId == R.id.others_no) {
            return null;
        }

        // The behavior name identifies which question is still incomplete.
        return mBehaviorNameView.getText().toString();
    }

    public boolean hasOtherBehaviors() {
        return mOthersRadioGroup.getCheckedRadioButtonId() == R.id.others_yes;
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_recorded_behavior, this, true);


        mBackgroundImage = (ImageView)findViewById(R.id.background_image);
        mBehaviorNameView = (TextView)findViewById(R.id.behavior_name);
        mBehaviorDetailsView = (TextView)findViewById(R.id.behavior_details);
        mOthersRadioGroup = (RadioGroup)findViewById(R.id.radio_group_others);
        mHowManyView = (FrequencyQuestionView)findViewById(R.id.how_many);

        mOthersRadioGroup.setOnCheckedChangeListener(
            new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // The how-many question is shown only while "yes" is checked.
                    if (checkedId == R.id.others_yes) {
                        mHowManyView.setVisibility(VISIBLE);
                    } else {
                        mHowManyView.setVisibility(GONE);
                    }
                }
            }
        );
    }

    public void setCount(String count) {
        // Checking "yes" first makes the how-many view visible through the listener before its
        // count is set.
        mOthersRadioGroup.check(R.id.others_yes);
        mHowManyView.setCount(count);
    }

    public void setData(String title, String details, boolean showBackgroundImageTopBorder, int skipIndex) {
        mBehaviorNameView.setText(title);
        mBehaviorDetailsView.setText(details);

        mBackgroundResId = showBackgroundImageTopBorder
                ? R.drawable.fill_gaps_section_with_top_border
                : R.drawable.fill_gaps_section_no_top_border;
        mBackgroundImage.setImageResource(mBackgroundResId);

        // Stored for shouldSkipCharts.
        mSkipIndex = skipIndex;
    }

    public void setNoOthers() {
        mOthersRadioGroup.check(R.id.others_no);
    }

    public boolean shouldSkipCharts() {
        // For example, with skipIndex 2, selected indices 2 and above skip the charts.
        return mHowManyView.getSelectedIndex() >= mSkipIndex;
    }
}
