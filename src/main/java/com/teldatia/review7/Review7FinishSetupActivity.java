/*
 * Shown while review7 setup is deferred. Each time it resumes, it checks the review7_setup_later
 * config flag and sends the user Home once the flag is false or missing. The finish button asks
 * review7/model for a model limited to the capture_email and complete screens. A reply with at
 * least one screen launches Review7WizardActivity with that model as JSON, and an empty reply
 * shows a toast. A failed request only hides the throbber, and the button can be tapped again.
 */
package com.teldatia.review7;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.teldatia.Home;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityReview7FinishSetupBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.review7.Review7Model;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class Review7FinishSetupActivity extends RRNoDrawActivity {

    private ActivityReview7FinishSetupBinding binding;

    /**
     * Failure has no retry dialog; the user stays here and the button listener is still in place.
     */
    private SAHTTPDelegate<Review7Model> shouldAskReview7Handler = new SAHTTPDelegate<Review7Model>() {
        @Override
        public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int responseCode, HashMap<String, Object> errorData) {
            binding.throbber.throbber.setVisibility(View.GONE);
        }

        @Override
        public void requestSuccess(Review7Model response, int responseCode) {
            binding.throbber.throbber.setVisibility(View.GONE);
            // response may be null; showReview7 treats null the same as a model with no screens.
            showReview7(response);
        }
    };

    private void fetchReview7Model() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectMapper m = SAMapper.objectMapperInstance();
        ObjectNode data = m.createObjectNode();
        ArrayNode supportedScreens = m.createArrayNode();
        // The setup's screens: the e-mail, then the complete screen that ends the deferred setup.
        supportedScreens.add("capture_email");
        supportedScreens.add("complete");
        data.put("supported_screens", supportedScreens);
        new SAHTTPRequest<>("review7/model",
                data, shouldAskReview7Handler, 1, Review7Model.class, app);
    }

    /**
     * Treats a null model, null screens and an empty list alike. For example, screens = [] shows
     * the nothing_to_setup toast and stays on this screen.
     */
    private void showReview7(Review7Model model) {
        ArrayList<Review7Screen> screens = model == null ? null : model.screens;
        if (screens == null || screens.isEmpty()) {
            Toast.makeText(this, R.string.nothing_to_setup, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent i = new Intent(this, Review7WizardActivity.class);
        // The wizard gets review number 0 and the model already fetched here as a JSON string made
        // by SAMapper.
        i.putExtra("review_number_extra", 0);
        i.putExtra("prefetchedModelJSON", new SAMapper().toJSON(model));
        startActivity(i);
        transitionPushVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityReview7FinishSetupBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setupActivity(getString(R.string.review7_8_week_program));
        // The button is looked up by id instead of through the binding, and gets no listener if
        // the layout lacks it.
        Button setupAppButton = (Button)findViewById(R.id.finishSetupButton);
        if (setupAppButton != null) {
            setupAppButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Review7FinishSetupActivity.this.fetchReview7Model();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first show and again on every return, for example when coming back from
        // the wizard started in showReview7. getBoolean's default of false means a missing flag
        // also leads Home.
        if (!app.conf().getBoolean("review7_setup_later", false)) {
            // setup is no longer deferred, so go to Home
            Intent i = new Intent(Review7FinishSetupActivity.this, Home.class);
            // FLAG_ACTIVITY_NO_HISTORY keeps Home out of the back stack once the user leaves it,
            // and finish removes this screen as well.
            i.setFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(i);
            finish();
        }
    }
}
