/*
 * Walks the user through a list of goals parsed from an intent extra, one card at a time, and
 * reports the chosen progress option for each goal to the server. onCreate builds the first card
 * and hides the content until the intro HTML has loaded. The next button calls next, which checks
 * the card's radio choice and posts a request. Only a successful response, handled by nextHandler,
 * calls doNext to advance goalIdx and swap in the next card, which keeps goalIdx and
 * currentGoalCard on the goal being answered.
 */
package com.teldatia.review7.midweek;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.Review7MidweekGoalsReviewBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.Review7Goal;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DarkWebViewHelper;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

public class Review7MidweekGoalsReview extends RRNoDrawActivity {
    private ArrayList<Review7Goal> goals;
    private int goalIdx;
    private Review7MidweekGoalsReviewBinding binding;
    View currentGoalCard;
    @InjectExtra("goalsJSON") private String goalsJSON;
    @InjectExtra("reviewNumber") private Integer reviewNumber;
    @InjectExtra("infoHTML") private String infoHTML;

    /**
     * Both outcomes hide the throbber that next shows. On failure, the retry runs next again,
     * which re-reads the same card and resends for the same goal because goalIdx has not moved.
     */
    private SAHTTPDelegate<EmptyResponse> nextHandler = new SAHTTPDelegate<EmptyResponse>() {
        @Override
        public void requestFailed(SAHTTPDelegate.FailureType type, String message, int statusCode, HashMap<String, Object> extra) {
            binding.throbber.throbber.setVisibility(View.GONE);
            genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
                @Override
                public void retry() {
                    next();
                }
            });
        }

        @Override
        public void requestSuccess(EmptyResponse value, int statusCode) {
            binding.throbber.throbber.setVisibility(View.GONE);
            doNext();
        }
    };

    private void doNext() {
        // With three goals, the first success makes goalIdx 1. The second makes it 2, which equals
        // size - 1, so the button reads done. The third makes it 3, which ends the activity.
        goalIdx++;
        if (goalIdx >= goals.size()) {
            finish();
            transitionPopVertical();
            return;
        } else if (goalIdx == goals.size() - 1) {
            binding.nextButton.setText(R.string.done);
        }

        // The container holds only the current card, and currentGoalCard must be updated too
        // because next looks up the radio group on it.
        binding.goalContainer.removeAllViews();
        Review7Goal goal = goals.get(goalIdx);
        View goalView = viewForGoal(goal, binding.goalContainer);
        currentGoalCard = goalView;
        binding.goalContainer.addView(goalView);
    }

    private void next() {
        RadioGroup progressOptions = currentGoalCard.findViewWithTag("progressOptions");
        int idx = progressOptions.getCheckedRadioButtonId();
        // RadioGroup reports -1 when no button is checked, so nothing is sent until an option is
        // chosen.
        if (idx == -1) {
            Toast.makeText(this, "Please pick an option", Toast.LENGTH_SHORT).show();
            return;
        }

        Review7Goal goal = goals.get(goalIdx);

        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode payload = SAMapper.objectMapperInstance().createObjectNode();
        payload.put("goal_ref", goal.ref);
        payload.put("review_number", reviewNumber);
        // idx is reused here for the index that is sent: progressOption1 to progressOption3 give 1
        // to 3, and any other checked id gives 0.
        switch (progressOptions.getCheckedRadioButtonId()) {
            case R.id.progressOption1:
                idx = 1;
                break;
            case R.id.progressOption2:
                idx = 2;
                break;
            case R.id.progressOption3:
                idx = 3;
                break;
            default:
                idx = 0;
                break;
        }
        payload.put("response_option_idx", idx);
        // The response is delivered to nextHandler, and the throbber stays visible until then.
        new SAHTTPRequest<>("review7_goal_reviewed", payload, nextHandler, 1, EmptyResponse.class, app);
    }

    private View viewForGoal(Review7Goal goal, ViewGroup root) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View goalView = inflater.inflate(R.layout.review7_midweek_goal_review_card, root, false);
        TextView name = goalView.findViewWithTag("name");
        TextView description = goalView.findViewWithTag("description");

        name.setText(goal.name);
        description.setText(goal.description);

        // Expects the goal to carry at least four midweek options, read in order into the radio
        // buttons tagged option_0 to option_3.
        RadioGroup progressOptions = goalView.findViewWithTag("progressOptions");
        RadioButton option1 = progressOptions.findViewWithTag("option_0");
        RadioButton option2 = progressOptions.findViewWithTag("option_1");
        RadioButton option3 = progressOptions.findViewWithTag("option_2");
        RadioButton option4 = progressOptions.findViewWithTag("option_3");
        option1.setText(goal.midweekReviewOptions.get(0));
        option2.setText(goal.midweekReviewOptions.get(1));
        option3.setText(goal.midweekReviewOptions.get(2));
        option4.setText(goal.midweekReviewOptions.get(3));

        return goalView;
    }

    @Override
    public void onBackPressed() {
        // Backing out uses the same vertical transition as finishing after the last goal.
        super.onBackPressed();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Review7MidweekGoalsReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Goals Check-In");

        Review7Goal[] goalsArray = new SAMapper<Review7Goal[]>().fromJSON(goalsJSON, Review7Goal[].class);
        goals = new ArrayList<>(Arrays.asList(goalsArray));
        // finish does not stop onCreate, so the return is needed to skip goals.get(0) on an empty
        // list.
        if (goals.isEmpty()) {
            finish();
            return;
        }

        // The content stays invisible until the intro page finishes loading and appears 10 ms
        // later, posted through a Handler on the current thread.
        binding.contentView.setVisibility(View.INVISIBLE);
        DarkWebViewHelper.darkenIfNeeded(Review7MidweekGoalsReview.this, binding.introWebView);
        binding.introWebView.getSettings().setJavaScriptEnabled(false);
        binding.introWebView.loadDataWithBaseURL(null, infoHTML, "text/html", "UTF-8", null);
        binding.introWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        binding.introWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        binding.contentView.setVisibility(View.VISIBLE);
                    }
                }, 10);
            }
        });

        goalIdx = 0;
        Review7Goal goal = goals.get(0);
        View goalView = viewForGoal(goal, binding.goalContainer);
        currentGoalCard = goalView;
        binding.goalContainer.addView(goalView);

        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                next();
            }
        });
    }

}
