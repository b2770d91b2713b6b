/*
 * Steps through example affirmation images fetched from the server, one at a time, and lets the
 * user collect the one on screen. getExampleAffirmationIds fetches a list of image ids, resets
 * mCurrentIdx to zero and calls setupViews, which loads the current id's JPEG with Glide. Next and
 * failed image loads advance the index, and running past the end of the list fetches a fresh one.
 * mAffirmationIds and mCurrentIdx are the state these methods share, and Collect sends the current
 * id to the server. Network failures offer a retry that reruns the same request.
 */
package com.teldatia;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.teldatia.databinding.ActivityAffirmationImageExamplesBinding;
import com.teldatia.jsonmapped.AffirmationIdsResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class AffirmationImageExamples extends RRNoDrawActivity {

    private ActivityAffirmationImageExamplesBinding binding;
    /**
     * Null until the first list arrives; setupViews and collect index into it, so they rely on
     * Next and Collect staying hidden until then.
     */
    private ArrayList<Integer> mAffirmationIds;
    /**
     * Position in mAffirmationIds of the image on screen; it can briefly equal the list size
     * before setupViews fetches again.
     */
    private int mCurrentIdx = 0;

    private void collect() {
        binding.throbber.throbber.setVisibleWithDelay();

        ObjectMapper om = new ObjectMapper();
        ObjectNode params = om.createObjectNode();
        // ref is the id of the image currently shown.
        params.put("ref", mAffirmationIds.get(mCurrentIdx));
        new SAHTTPRequest<>("like_image_affirmation", params, new SAHTTPDelegate<AffirmationIdsResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String errorString, int httpStatus, HashMap<String, Object> jsonResult) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        collect();
                    }
                });
            }

            @Override
            public void requestSuccess(AffirmationIdsResponse jsonResult, int httpStatus) {
                binding.throbber.throbber.setVisibility(View.GONE);
                Toast toast = Toast.makeText(AffirmationImageExamples.this, "Collected", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Collect stays hidden until another image finishes loading in setupViews.
                binding.collectButton.setVisibility(View.GONE);
            }
        }, 0, AffirmationIdsResponse.class, app);
    }

    private void getExampleAffirmationIds() {
        binding.throbber.throbber.setVisibleWithDelay();
        // When this flag is set in the app config the request adds t1d=1; otherwise params stays
        // empty.
        boolean enable_t1d_section = app.conf().getBoolean("full_form_enable_t1dSection", false);

        ObjectMapper om = new ObjectMapper();
        ObjectNode params = om.createObjectNode();
        if (enable_t1d_section)
            params.put("t1d", 1);
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("get_example_affirmation_images", params, new SAHTTPDelegate<AffirmationIdsResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String errorString, int httpStatus, HashMap<String, Object> jsonResult) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        getExampleAffirmationIds();
                    }
                });
            }

            @Override
            public void requestSuccess(AffirmationIdsResponse jsonResult, int httpStatus) {
                // If the activity can no longer be updated safely, the result is dropped and the
                // list and index stay as they were.
                if (isBadStateForFragmentTransaction())
                    return;

                binding.throbber.throbber.setVisibility(View.GONE);
                // The new list replaces the old one, and viewing restarts at its first id.
                mCurrentIdx = 0;
                mAffirmationIds = jsonResult.exampleAffirmationImageIds;
                binding.nextButton.setVisibility(View.VISIBLE);
                setupViews();
            }
        }, 0, AffirmationIdsResponse.class, app);
    }

    private String imageAffirmationUrl(int id) {
        // Locale.US keeps the id in ASCII digits; id 42 gives the server base URL followed by
        // /motivational_images/42.jpeg.
        return String.format(Locale.US, "%s/motivational_images/%d.jpeg", app.serverBaseUrl(), id);
    }

    private void next() {
        mCurrentIdx += 1;
        setupViews();
    }

    private void setupViews() {
        binding.collectButton.setVisibility(View.GONE);

        // With three ids, Next from index 2 makes it 3, which is not less than 3, so a new list is
        // fetched and the index restarts at 0. An empty list takes this branch at once and fetches
        // again.
        if (mCurrentIdx >= mAffirmationIds.size()) {
            getExampleAffirmationIds();
            return;
        }

        String url = imageAffirmationUrl(mAffirmationIds.get(mCurrentIdx));

        RequestBuilder drawableRequest =
                Glide
                        .with(this)
                        .load(url)
                        .centerInside()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // skip to the next image after a short delay
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isBadStateForFragmentTransaction())
                                            return;
                                        next();
                                    }
                                }, 100);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Collect appears only once the image has loaded; returning false
                                // lets Glide still put the drawable into imageView.
                                binding.collectButton.setVisibility(View.VISIBLE);
                                return false;
                            }
                        });
        drawableRequest.into(binding.imageView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The pop transition runs after the back press, as it does for the close button.
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAffirmationImageExamplesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.example_affirmations));

        binding.collectButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                collect();
            }
        });

        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                next();
            }
        });

        binding.closeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
                transitionPopVertical();
            }
        });


        // Both buttons start hidden: Next until the id list arrives, Collect until an image loads.
        binding.collectButton.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.GONE);

        getExampleAffirmationIds();
    }
}
