/*
 * Asks three yes/no eligibility questions and, if the answers pass, asks the server whether
 * review7 should start. Next first checks that all three questions are answered. A failing
 * combination sets result 1 and finishes without any network call. Otherwise the throbber is shown
 * and getModel posts the request, and shouldAskReview7Handler turns the reply into result 1 or
 * result 2 with the model JSON. A network failure offers a retry that calls getModel again, and
 * the back button finishes with RESULT_OK.
 */
package com.teldatia.review7;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.Review7CheckPreReqsActivityBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.review7.Review7Model;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Activity that asks the user eligibility questions before starting review7.
 *
 * Result codes: 1 if not eligible or nothing to show, 2 with the model JSON in "review7ModelJson".
 */
public class Review7CheckPreReqsActivity extends RRNoDrawActivity {

    private Review7CheckPreReqsActivityBinding binding;

    /**
     * Both callbacks hide the throbber first, because the Next click showed it just before
     * getModel sent this request.
     */
    private SAHTTPDelegate<Review7Model> shouldAskReview7Handler = new SAHTTPDelegate<Review7Model>() {
        @Override
        public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int responseCode, HashMap<String, Object> errorData) {
            Review7CheckPreReqsActivity.this.binding.throbber.throbber.setVisibility(View.GONE);
                // The retry handler calls getModel again with this same delegate, so a later
                // success or failure goes through the same two branches.
                Review7CheckPreReqsActivity.this.genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        Review7CheckPreReqsActivity.this.getModel();
                    }
                });
        }

        @Override
        public void requestSuccess(Review7Model response, int responseCode) {
            Review7CheckPreReqsActivity.this.binding.throbber.throbber.setVisibility(View.GONE);

            // A reply counts as empty only when it is null or has neither saveId nor screens. A
            // model with just one of the two set still goes to result 2.
            if (response == null || (response.saveId == null && response.screens == null)) {
                setResult(1);
                finish();
                transitionPopVertical();
            } else {
                Intent data = new Intent();
                // The caller receives the model as a JSON string built by SAMapper, not as an
                // object, under this extra key.
                data.putExtra("review7ModelJson", new SAMapper().toJSON(response));
                setResult(2, data);
                finish();
                transitionNone();
            }
        }
    };

    /**
     * Builds the request body with three boolean flags, all true, and sends it to
     * should_ask_review7 with shouldAskReview7Handler as the delegate.
     */
    private void getModel() {
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("review7_prod", true);
        data.put("no_min_logs_cheat", true);
        data.put("launched_from_menu", true);
        new SAHTTPRequest<>("should_ask_review7",
                data, shouldAskReview7Handler, 1, Review7Model.class, app);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is -1 in Android, so leaving with back gives the caller a code distinct from
        // both 1 and 2.
        setResult(RESULT_OK);
        finish();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = Review7CheckPreReqsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("Eligibility");

        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // RadioGroup.getCheckedRadioButtonId returns -1 when no button in the group is
                // checked. Any unanswered question therefore stops here with a toast.
                if (binding.age.getCheckedRadioButtonId() == -1 || binding.usa.getCheckedRadioButtonId() == -1 || binding.med.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(Review7CheckPreReqsActivity.this, "Please answer all questions", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only one combination passes: age_yes, usa_yes and med_no. For example, yes, yes,
                // yes fails and returns result 1 without contacting the server.
                boolean passed = binding.age.getCheckedRadioButtonId() == R.id.age_yes && binding.usa.getCheckedRadioButtonId() == R.id.usa_yes && binding.med.getCheckedRadioButtonId() == R.id.med_no;
                if (!passed) {
                    setResult(1);
                    finish();
                    return;
                }
                // The throbber stays visible until one of the delegate callbacks hides it.
                binding.throbber.throbber.setVisibility(View.VISIBLE);

                Review7CheckPreReqsActivity.this.getModel();
            }
        });
    }
}
