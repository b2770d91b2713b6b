/*
 * Chains two activities for results: the eligibility check first, then the wizard when the check
 * returns result code 2 with a model JSON. The model is parsed only to read its review number, and
 * the raw JSON is passed on as prefetchedModelJSON. Any other outcome, including the wizard
 * returning, finishes this activity, with a toast when the check returned code 1.
 */
package com.teldatia.review7;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.teldatia.RRNoDrawActivity;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.review7.Review7Model;

/**
 * Entry of the 8-week program from the More menu: runs the eligibility questions
 * (Review7CheckPreReqsActivity) and, when the server hands back a model, the wizard with it.
 */
public class Review7PreReqsActivity extends RRNoDrawActivity {

    private static final int CHECK_PRE_REQS_REQUEST = 1;
    private static final int WIZARD_REQUEST = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start; after recreation the check is already running and its result
        // still arrives here.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, Review7CheckPreReqsActivity.class), CHECK_PRE_REQS_REQUEST);
            transitionPushVertical();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHECK_PRE_REQS_REQUEST && resultCode == 2 && data != null) {
            String modelJson = data.getStringExtra("review7ModelJson");
            Review7Model model = new SAMapper<Review7Model>().fromJSON(modelJson, Review7Model.class);
            Intent i = new Intent(this, Review7WizardActivity.class);
            // If parsing yields null, review number 0 is sent.
            i.putExtra(Review7WizardActivity.REVIEW_NUMBER_EXTRA, model == null ? 0 : model.reviewNumber);
            i.putExtra("prefetchedModelJSON", modelJson);
            startActivityForResult(i, WIZARD_REQUEST);
            transitionPushVertical();
            // Returns early so the activity stays open to receive the wizard's result.
            return;
        }
        if (requestCode == CHECK_PRE_REQS_REQUEST && resultCode == 1) {
            Toast.makeText(this, "The 8-week program is not available to you at this time.", Toast.LENGTH_LONG).show();
        }
        // Reached after the wizard returns, on a declined check, and on any other request or
        // result code.
        finish();
    }
}
