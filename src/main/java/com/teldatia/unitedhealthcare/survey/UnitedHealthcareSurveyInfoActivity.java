/*
 * Shows the survey invitation with two choices. Take survey fetches the survey data through the
 * view model, then launches the question screen with the survey JSON and save UUID as extras and
 * closes itself. Don't ask posts the opt-out and closes once it succeeds. A failure of either
 * request opens a network-failure dialog whose retry repeats that request. Survey-data failures
 * arrive on a separate request-state LiveData observed from onCreate, while opt-out results are
 * observed anew on each call.
 */
package com.teldatia.unitedhealthcare.survey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityUnitedHealthcareSurveyInfoBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

public class UnitedHealthcareSurveyInfoActivity extends RRNoDrawActivity {
    private ActivityUnitedHealthcareSurveyInfoBinding binding;
    private UnitedHealthcareSurveyViewModel mViewModel;

    private void onDontAskClicked(View v) {
        setDoNotAsk();
    }

    private void onTakeSurveyClicked(View v) {
        getSurveyDataAndStart();
    }

    private void getSurveyDataAndStart() {
        // Each call of getSurveyData() without stored data sends a request, so it is called once.
        LiveData<UnitedHealthcareSurveyViewModel.SurveyData> surveyDataLiveData = mViewModel.getSurveyData();
        // Dropping this activity's earlier observers first keeps repeated taps and retries from
        // stacking observers that would start the survey more than once.
        surveyDataLiveData.removeObservers(this);
        surveyDataLiveData.observe(
                this,
                surveyData -> {
                    startSurvey(surveyData);
                });
    }

    private void handleSurveyDataRequestState(UnitedHealthcareSurveyViewModel.RequestState r) {
        // Only failures are handled, because the view model writes this LiveData only on failure;
        // success arrives as survey data instead.
        if (!r.isSuccess) {
            GenericNetworkFailureDialog.createDialog(
                    this,
                    () -> {
                        getSurveyDataAndStart();
                    }
            ).show();
        }
    }

    private void handleDoNotAskResult(UnitedHealthcareSurveyViewModel.RequestState r) {
        if (r.isSuccess) {
            this.finish();
            this.transitionPopVertical();
        } else {
            GenericNetworkFailureDialog.createDialog(
                    this,
                    () -> {
                        // The retry calls setDoNotAsk again, and the view model answers it with a
                        // fresh LiveData after a stored failure.
                        setDoNotAsk();
                    }
            ).show();
        }
    }

    private void setDoNotAsk() {
        mViewModel.setDoNotAskForSurveys().observe(this, r -> handleDoNotAskResult(r));
    }

    private void startSurvey(UnitedHealthcareSurveyViewModel.SurveyData surveyData) {
        Intent i = new Intent(this, TakeUnitedHealthcareSurvey.class);
        // These keys must match the extra names read by the question screen.
        i.putExtra("survey_json", surveyData.surveyJson);
        i.putExtra("survey_save_uuid", surveyData.saveUUID);
        startActivity(i);
        // Finishing here means Back from the question screen does not return to this invitation.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnitedHealthcareSurveyInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.united_healthcare_survey));
        registerThrobber(binding.throbberLayout.throbber);
        mViewModel = new ViewModelProvider(
                this, new AllFlavorsViewModelFactory(this)).get(
                        UnitedHealthcareSurveyViewModel.class);
        binding.dontAskButton.setOnClickListener(v -> onDontAskClicked(v));
        binding.takeSurveyButton.setOnClickListener(v -> onTakeSurveyClicked(v));
        mViewModel.getSurveyDataRequestState().observe(this, r -> handleSurveyDataRequestState(r));
    }
}
