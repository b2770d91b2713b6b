/*
 * Forwards survey insertions and removals to the recycler view's adapter, so its rows follow the
 * list of shown questions, and scrolls to each newly shown question.
 */
package com.teldatia.surveyandroid;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the survey's list in step with the shown questions, and brings a question that appears
 * into view.
 */
public class DefaultOnSurveyStateChangedListener implements OnSurveyStateChangedListener {

    private final Context mContext;
    private final RecyclerView mRecyclerView;

    public DefaultOnSurveyStateChangedListener(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    @Override
    public void questionInserted(int position) {
        // Without an adapter there are no rows to update, so the change is ignored.
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyItemInserted(position);
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void questionRemoved(int position) {
        if (mRecyclerView.getAdapter() != null) {
            // Removal does not scroll; the list just closes the gap.
            mRecyclerView.getAdapter().notifyItemRemoved(position);
        }
    }
}
