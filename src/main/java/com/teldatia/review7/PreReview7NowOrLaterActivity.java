/*
 * Shows a prompt built from a ShouldShowReview passed in the intent extra "show_show_data": its
 * header text, plus the two later buttons only when the data allows a delay. The do-now button
 * starts Review7WizardActivity with the review number and closes this prompt. Both later buttons
 * only finish the activity and record nothing.
 */
package com.teldatia.review7;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityPreReview7NowOrLaterBinding;
import com.teldatia.jsonmapped.review7.ShouldShowReview;
import com.teldatia.util.OnSingleClickListener;

/**
 * Asks whether the 7-day review that ReviewNeededChecker found due is done now or later. Now opens
 * the review wizard for that review number; later closes the prompt, so the next daily check asks again.
 */
public class PreReview7NowOrLaterActivity extends RRNoDrawActivity {

    private ActivityPreReview7NowOrLaterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPreReview7NowOrLaterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("7-Day Review");

        // May be null when the launching intent carries no such extra; every use below checks for
        // that.
        final ShouldShowReview data = getIntent().getParcelableExtra("show_show_data");
        if (data != null && data.headerText != null) {
            binding.headerText.setText(data.headerText);
        }
        // With no data, or when allowDelay is false, the later buttons are removed and only do-now
        // remains.
        binding.laterButtons.setVisibility(data != null && data.allowDelay ? View.VISIBLE : View.GONE);

        binding.buttonDoNow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent i = new Intent(PreReview7NowOrLaterActivity.this, Review7WizardActivity.class);
                // Falls back to review 1 when no data was passed.
                i.putExtra(Review7WizardActivity.REVIEW_NUMBER_EXTRA, data == null ? 1 : data.reviewNumber);
                startActivity(i);
                // Finishing after starting the wizard means back from the wizard does not land on
                // this prompt again.
                finish();
            }
        });
        // One listener is shared by both later buttons, since tonight and tomorrow act alike here.
        OnSingleClickListener later = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        };
        binding.buttonDoTonight.setOnClickListener(later);
        binding.buttonDoTomorrow.setOnClickListener(later);
    }
}
