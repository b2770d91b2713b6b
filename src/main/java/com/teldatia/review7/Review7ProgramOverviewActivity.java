/*
 * Fetches the review state from review7/should_show each time the activity resumes and draws one
 * tile per program week in a two-column grid. The delegate hides the throbber and then either
 * fills the grid or offers a retry that fetches again. Weeks before the server's reviewNumber read
 * as reviewed. The week equal to it reads "Review now" and opens the prompt only when show is set;
 * every other week reads as upcoming.
 */
package com.teldatia.review7;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityProgramOverviewBinding;
import com.teldatia.jsonmapped.review7.ShouldShowReview;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Progress through the 8-week program: one tile a week, done up to the review the server expects
 * next. The tile of a review that is due opens the review prompt.
 */
public class Review7ProgramOverviewActivity extends RRNoDrawActivity {

    /**
     * The number of tiles drawn, whatever review number the server returns.
     */
    public static final int PROGRAM_WEEKS = 8;

    private ActivityProgramOverviewBinding binding;

    private final SAHTTPDelegate<ShouldShowReview> mShouldShowHandler = new SAHTTPDelegate<ShouldShowReview>() {
        @Override
        public void requestSuccess(ShouldShowReview response, int tag) {
            binding.throbber.throbber.setVisibility(View.GONE);
            fillGrid(response);
        }

        @Override
        public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
            binding.throbber.throbber.setVisibility(View.GONE);
            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                @Override
                public void retry() {
                    fetchProgress();
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProgramOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.review7_8_week_program_progress));
        binding.gridLayout.setColumnCount(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the tiles after the user returns
        // from a review.
        fetchProgress();
    }

    private void fetchProgress() {
        binding.throbber.throbber.setVisibleWithDelay();
        // Posts an empty JSON object; the response is mapped to ShouldShowReview and delivered to
        // mShouldShowHandler with tag 0.
        new SAHTTPRequest<>("review7/should_show", new ObjectMapper().createObjectNode(), mShouldShowHandler, 0,
                ShouldShowReview.class, app);
    }

    private void fillGrid(final ShouldShowReview progress) {
        // Cleared first, since every resume or retry draws the grid again.
        binding.gridLayout.removeAllViews();
        // 16dp converted to pixels, e.g. 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int week = 1; week <= PROGRAM_WEEKS; week++) {
            TextView tile = new TextView(this);
            tile.setGravity(Gravity.CENTER);
            tile.setPadding(padding, padding, padding, padding);
            String state;
            // Example: reviewNumber 3 with show true marks weeks 1 and 2 reviewed, week 3 review
            // now, and weeks 4 to 8 upcoming; with show false, week 3 is upcoming too and has no
            // click listener.
            if (week < progress.reviewNumber) {
                state = "\u2713 Reviewed";
            } else if (week == progress.reviewNumber && progress.show) {
                state = "Review now";
                tile.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        Intent intent = new Intent(Review7ProgramOverviewActivity.this, PreReview7NowOrLaterActivity.class);
                        // Passes the whole response under the extra key
                        // PreReview7NowOrLaterActivity reads, so its header, delay choice and
                        // review number carry over.
                        intent.putExtra("show_show_data", progress);
                        startActivity(intent);
                        transitionPushVertical();
                    }
                });
            } else {
                state = "Upcoming";
            }
            tile.setText("Week " + week + "\n" + state);
            // Weight 1 in both directions with width 0 makes the two columns share the width
            // equally.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            binding.gridLayout.addView(tile, params);
        }
    }
}
