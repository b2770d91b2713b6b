/*
 * Runs the survey itself. The survey JSON from the launching intent becomes a SurveyState, which
 * drives a RecyclerView of questions, and this activity plugs into that state as
 * validation-failure listener, submit handler and question listener. Each answered question saves
 * all current answers as unfinished. Submit saves them as completed and, on success, opens the
 * thank-you screen and closes this one. A failed final save leads to a network-failure dialog
 * whose retry repeats the submit, and the survey-state listener is attached in onStart and
 * detached in onStop.
 */
package com.teldatia.unitedhealthcare.survey;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityTakeUnitedHealthcareSurveyBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.surveyandroid.DefaultOnSurveyStateChangedListener;
import com.teldatia.surveyandroid.OnQuestionStateChangedListener;
import com.teldatia.surveyandroid.OnSurveyStateChangedListener;
import com.teldatia.surveyandroid.QuestionState;
import com.teldatia.surveyandroid.SpaceOnLastItemDecoration;
import com.teldatia.surveyandroid.SubmitSurveyHandler;
import com.teldatia.surveyandroid.SurveyQuestionAdapter;
import com.teldatia.surveyandroid.SurveyQuestionItemAnimator;
import com.teldatia.surveyandroid.SurveyQuestions;
import com.teldatia.surveyandroid.SurveyState;
import com.teldatia.surveyandroid.condition.CustomConditionHandler;
import com.teldatia.surveyandroid.validation.DefaultValidator;
import com.teldatia.surveyandroid.validation.FailedValidationListener;
import com.teldatia.surveyandroid.validation.Validator;
import com.teldatia.util.LiveDataUtils;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

public class TakeUnitedHealthcareSurvey extends RRNoDrawActivity
        implements FailedValidationListener, SubmitSurveyHandler,
        OnQuestionStateChangedListener {
    /**
     * Both keys match the extras the invitation screen puts on the launching intent; the save UUID
     * goes with every save this screen sends.
     */
    @InjectExtra("survey_json") private String surveyJson;
    @InjectExtra("survey_save_uuid") private String surveySaveUUID;
    private ActivityTakeUnitedHealthcareSurveyBinding binding;
    /**
     * Built once in onCreate; the adapter and both listener registrations use this same instance.
     */
    private SurveyState mState;
    private OnSurveyStateChangedListener mOnSurveyStateChangedListener;
    private UnitedHealthcareSurveyViewModel mViewModel;

    /**
     * Repeats the completed save with unchanged arguments; it is the retry action of the failure
     * dialog.
     */
    private void resubmit(String url, String answersJson) {
        submit(url, answersJson);
    }

    /**
     * failureType is not inspected, so every kind of failure gets the same dialog, and only a
     * success ends the survey.
     */
    private void handleSaveResult(String url, String answersJson,
                                  UnitedHealthcareSurveyViewModel.RequestState requestState) {
        if (!requestState.isSuccess) {
            GenericNetworkFailureDialog.createDialog(
                    this,
                    () -> {
                        resubmit(url, answersJson);
                    }
            );
            return;
        }

        onDone();
    }

    /**
     * Full height of the default display in pixels, for example 1920 on a 1080 by 1920 screen,
     * handed to the last-item decoration.
     */
    private int getDisplayHeightPixels() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Finishing after starting the thank-you screen takes the questions off the back stack, so
     * Back from that screen does not return here.
     */
    private void onDone() {
        setResult(RESULT_OK);
        startActivity(new Intent(this, UnitedHealthcareSurveyFinalScreen.class));
        finish();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(
                new SpaceOnLastItemDecoration(this.getDisplayHeightPixels()));
        binding.recyclerView.setItemAnimator(new SurveyQuestionItemAnimator());
        binding.recyclerView.setAdapter(new SurveyQuestionAdapter(this, mState));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTakeUnitedHealthcareSurveyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.survey));
        // Must come before setupRecyclerView, which hands mState to the adapter.
        mState = createSurveyState(
                SurveyQuestions
                        .createSurveyQuestionsFromJsonString(this, surveyJson));
        mState.addOnQuestionStateChangedListener(this);
        setupRecyclerView();
        mViewModel = new ViewModelProvider(
                this, new AllFlavorsViewModelFactory(this)).get(
                        UnitedHealthcareSurveyViewModel.class);
    }

    /**
     * The setters are chained on the new state and initFilter runs last, after the validator and
     * handlers are in place; subclasses can change validation or conditions through the two
     * getters below.
     */
    protected SurveyState createSurveyState(SurveyQuestions surveyQuestions) {
        return new SurveyState(surveyQuestions)
                .setValidator(getValidator())
                .setCustomConditionHandler(getCustomConditionHandler())
                .setSubmitSurveyHandler(this)
                .initFilter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both this and onStop go through the cached getter, so the listener removed is the same
        // object that was added.
        mState.addOnSurveyStateChangedListener(getOnSurveyStateChangedListener());
    }

    @Override
    protected void onStop() {
        super.onStop();
        mState.removeOnSurveyStateChangedListener(getOnSurveyStateChangedListener());
    }

    @Override
    public void questionAnswered(QuestionState questionState) {
        // Autosave of every answer so far with completed false; the returned LiveData is not
        // observed, so its outcome is not acted on here.
        mViewModel.saveSurvey(this.surveySaveUUID, mState.allAnswersJson(), false);
    }

    @Override
    public void questionStateChanged(QuestionState questionState) {
        return;
    }

    /**
     * Reached through the SubmitSurveyHandler set in createSurveyState; the answers are saved with
     * completed true, and url is only carried along for a retry, not sent.
     */
    @Override
    public void submit(String url, String answersJson) {
        LiveDataUtils.observeOnce(
                this,
                mViewModel.saveSurvey(surveySaveUUID, answersJson, true),
                requestState -> {
                    handleSaveResult(url, answersJson, requestState);
                }
        );
    }

    @Override
    public void validationFailed(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads binding, so it may only run after onCreate; the first call creates the listener and
     * later calls return that one.
     */
    public OnSurveyStateChangedListener getOnSurveyStateChangedListener() {
        if (mOnSurveyStateChangedListener == null) {
            mOnSurveyStateChangedListener =
                    new DefaultOnSurveyStateChangedListener(this, binding.recyclerView);
        }
        return mOnSurveyStateChangedListener;
    }

    /**
     * Supplies null as the condition handler for createSurveyState; a subclass may return its own.
     */
    protected CustomConditionHandler getCustomConditionHandler() {
        return null;
    }

    protected Validator getValidator() {
        return new DefaultValidator(this);
    }
}
