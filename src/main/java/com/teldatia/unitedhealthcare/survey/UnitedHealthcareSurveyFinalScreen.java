/*
 * Shows the thank-you screen opened after a survey is saved as completed. Its close button sets
 * RESULT_OK, finishes the activity and then runs the vertical pop transition.
 */
package com.teldatia.unitedhealthcare.survey;

import android.os.Bundle;
import android.view.View;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityUnitedhealthcareFinalSurveyScreenBinding;

public class UnitedHealthcareSurveyFinalScreen extends RRNoDrawActivity {
    private void onCloseClicked(View v) {
        setResult(RESULT_OK);
        finish();
        this.transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUnitedhealthcareFinalSurveyScreenBinding binding =
                ActivityUnitedhealthcareFinalSurveyScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.thank_you_));
        binding.closeButton.setOnClickListener(c -> onCloseClicked(c));
    }
}
