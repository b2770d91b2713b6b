/*
 * Holds one question row: a numeric id parsed from a "question_" identifier, a trend, the question
 * text and a selected answer index, and shows them in an inflated layout. findViews must run
 * before bind, because bind writes into the views that findViews caches; bind hides the trend icon
 * or picks its drawable, fills the label and checks the matching segment.
 */
package com.teldatia.logs.modelview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class StandardEpcotQuestionEntry implements Entry {

    protected enum Trend {
        Up,
        Down,
        Flat,
        None
    }

    private Integer mQuestionId;
    private Trend mTrend;
    private String mQuestion;
    private int mAnswer;

    private ImageView mTrendIcon;
    private TextView mLabel;
    private SegmentedGroup mAnswerSelector;

    public StandardEpcotQuestionEntry(String identifier, Trend trend, String question, int answer) {
        // Removes every "question_" occurrence and parses what is left, so "question_7" gives 7.
        // Any remainder that is not an integer makes Integer.valueOf throw NumberFormatException.
        this.mQuestionId = Integer.valueOf(identifier.replace("question_", ""));
        this.mTrend = trend;
        this.mQuestion = question;
        this.mAnswer = answer;
    }

    @Override
    public Type getType() {
        return Type.STANDARD_EPCOT_QUESTION;
    }

    @Override
    public int getLayout() {
        return R.layout.epcot_question;
    }

    @Override
    public void findViews(View retrievedView) {
        mTrendIcon = (ImageView) retrievedView.findViewById(R.id.trendIcon);
        mLabel = (TextView) retrievedView.findViewById(R.id.label);
        mAnswerSelector = (SegmentedGroup) retrievedView.findViewById(R.id.answer);
    }

    @Override
    public void bind() {
        // None hides the icon. Each of the other three trends shows it and picks its drawable
        // below.
        mTrendIcon.setVisibility(mTrend == Trend.None ? View.GONE : View.VISIBLE);
        if (mTrend == Trend.Down) {
            mTrendIcon.setImageResource(R.drawable.trend_down);
        } else if (mTrend == Trend.Up) {
            mTrendIcon.setImageResource(R.drawable.trend_up);
        } else if (mTrend == Trend.Flat) {
            mTrendIcon.setImageResource(R.drawable.trend_flat);
        }

        mLabel.setText(mQuestion);
        // Clearing first means a reused view never keeps a check from an earlier bind. An answer
        // of -1 leaves nothing selected. Any other answer is a child position in the group, so 2
        // checks the third segment.
        mAnswerSelector.clearCheck();
        if (mAnswer != -1) {
            mAnswerSelector.check(mAnswerSelector.getChildAt(mAnswer).getId());
        }
    }

    public Integer getQuestionId() {
        return this.mQuestionId;
    }
}
