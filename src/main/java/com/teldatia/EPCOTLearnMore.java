/*
 * Shows a fixed explanation screen whose title and first sentence depend on app.useEpcot7(). Both
 * paragraphs are built in code from string resources and the app's interval between
 * questionnaires.
 */
package com.teldatia;

import android.os.Bundle;
import android.view.View;

import com.teldatia.databinding.EpcotLearnMoreBinding;

/**
 * What the EPCOT (weekly) or EPSI (four-weekly) questionnaire is and what its scores mean.
 */
public class EPCOTLearnMore extends RRNoDrawActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EpcotLearnMoreBinding binding = EpcotLearnMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        boolean epcot7 = app.useEpcot7();
        setupActivity(getString(epcot7 ? R.string.learn_about_epcot : R.string.learn_about_epsi));
        // This screen loads nothing, so the layout's throbber is hidden as soon as the screen is
        // built.
        binding.throbber.throbber.setVisibility(View.GONE);
        // The interval is read from app.daysBetweenEPCOTs(), so the text follows the schedule in
        // use; an interval of 7 reads "over the past 7 days".
        binding.para1.setText(getString(epcot7 ? R.string.epcot7_full_name : R.string.epcot28_full_name)
                + " asks how often you had eating disorder thoughts and behaviors over the past "
                + app.daysBetweenEPCOTs() + " days: body dissatisfaction, binge eating, restraint, purging, "
                + "restricting and excessive exercise. Each answer is scored from 0 (never) to 4 (very often).");
        binding.para2.setText("Taking it every " + app.daysBetweenEPCOTs() + " days shows how each of these "
                + "changes over time. Your answers are shared with your treatment team if you are linked, "
                + "and you can see every questionnaire you took with the change since the one before.");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }
}
