/*
 * Runs one questionnaire survey and posts the answers to the server. The survey JSON, title, intro
 * text and endpoint come in as intent extras. onCreate builds the SurveyState from the JSON at
 * once but keeps the survey hidden behind the intro panel. Dismissing the intro builds the list
 * adapter over that state. The state calls submit on this activity, which posts the answers. Only
 * a successful post sets RESULT_OK and closes the screen.
 */
package com.teldatia.medicalquestionnaires;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.FailureRetryHandler;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityTakeMedicalQuestionnaireBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.surveyandroid.DefaultOnSurveyStateChangedListener;
import com.teldatia.surveyandroid.OnSurveyStateChangedListener;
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
import com.teldatia.util.OnSingleClickListener;

import java.io.IOException;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class TakeMedicalQuestionnaire extends RRNoDrawActivity implements FailedValidationListener,
                                                SubmitSurveyHandler {
    private static final String TAG = "MedicalQuestionnaire";
    
    private ActivityTakeMedicalQuestionnaireBinding binding;
    
    // Passed into intent
    @InjectExtra("info_text")
    private String infoText;
    
    @InjectExtra("title")
    private String title;
    
    @InjectExtra("survey_json")
    private String surveyNativeJSON;
    
    /**
     * Full endpoint name built by MedicalQuestionnaireHome, for example
     * "add_medical_questionnaire_phq9". submit posts here.
     */
    @InjectExtra("endpoint")
    private String endpoint;
    
    private OnSurveyStateChangedListener mOnSurveyStateChangedListener;
    
    private SurveyState mState;
    
    /**
     * Height of the default display in pixels, passed to the SpaceOnLastItemDecoration.
     */
    private int getDisplayHeightPixels() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
    
    private void hideInfo() {
        binding.infoContainer.setVisibility(View.GONE);
    }
    
    /**
     * RESULT_OK tells MedicalQuestionnaireHome to reload its history. It is reached only from a
     * successful submit.
     */
    private void onDone() {
        setResult(RESULT_OK);
        finish();
        transitionPopVertical();
    }
    
    /**
     * Needs mState already built, which onCreate ensures before the intro button can be pressed.
     */
    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        
        binding.recyclerView.addItemDecoration(new SpaceOnLastItemDecoration(getDisplayHeightPixels()));
        
        binding.recyclerView.setItemAnimator(new SurveyQuestionItemAnimator());
        
        SurveyQuestionAdapter surveyQuestionAdapter = new SurveyQuestionAdapter(this, mState);
        
        binding.recyclerView.setAdapter(surveyQuestionAdapter);
        
        
    }
    /**
     * Called only from the intro's done button, so the adapter is created after the user has read
     * the intro.
     */
    private void setupSurvey() {
        binding.surveyContainer.setVisibility(View.VISIBLE);
        setupRecyclerView();
        
    }
    
    /**
     * The validator, the custom condition handler (null here) and this activity as submit handler
     * are attached first. initFilter is called last, on the configured state.
     */
    protected SurveyState createSurveyState(SurveyQuestions surveyQuestions) {
        return new SurveyState(surveyQuestions)
                .setValidator(getValidator())
                .setCustomConditionHandler(getCustomConditionHandler())
                .setSubmitSurveyHandler(this)
                .initFilter();
    }
    
    /**
     * Created once and cached, so onStop removes the very same listener object that onStart added.
     */
    public OnSurveyStateChangedListener getOnSurveyStateChangedListener() {
        if (mOnSurveyStateChangedListener == null) {
            mOnSurveyStateChangedListener = new DefaultOnSurveyStateChangedListener(this, binding.recyclerView);
        }
        
        return mOnSurveyStateChangedListener;
    }
    
    protected Validator getValidator() {
        return new DefaultValidator(this);
    }
    
    /**
     * No result is set here, so the caller sees RESULT_CANCELED and does not reload.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTakeMedicalQuestionnaireBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(title);
    
        // The survey stays hidden while the intro text is shown, and setupSurvey makes it visible.
        binding.surveyContainer.setVisibility(View.GONE);
        binding.infoTextView.setText(infoText);
        binding.infoDoneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                hideInfo();
                setupSurvey();
            }
        });
    
    
        // The state is built here, before onStart adds its listener, so mState is never null in
        // onStart or onStop.
        SurveyQuestions surveyQuestions = SurveyQuestions.createSurveyQuestionsFromJsonString(this, surveyNativeJSON);
        mState = createSurveyState(surveyQuestions);
        
    }
    
    /**
     * The listener is attached only while the activity is started and detached again in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        
        mState.addOnSurveyStateChangedListener(getOnSurveyStateChangedListener());
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        
        mState.removeOnSurveyStateChangedListener(getOnSurveyStateChangedListener());
    }
    
    protected CustomConditionHandler getCustomConditionHandler() {
        // The question logic in the Survey json is very limited.
        // Sometimes we want to write more complicated logic. We can put that logic here.
        return null;
    }
    
    /**
     * Parses the answer JSON into an object node and posts it to the endpoint extra. A parse error
     * is logged and nothing is sent, so the screen stays open. A network failure offers a retry
     * that calls submit again with the same arguments.
     */
    @Override
    public void submit(final String url, String jsonQuestionAnswerData) {
        ObjectMapper objectMapper = SAMapper.objectMapperInstance();
        ObjectNode surveyResponseData = objectMapper.createObjectNode();
        
        try {
           surveyResponseData = (ObjectNode) (objectMapper.readTree(jsonQuestionAnswerData));
        } catch (IOException e) {
            Log.e(TAG, "Unable to parse question and answer data: " + jsonQuestionAnswerData, e);
            return;
        }
        
        // The answers node is the request body and the reply is mapped to EmptyResponse. Success
        // is the only path to onDone.
        new SAHTTPRequest<EmptyResponse>(endpoint,
                surveyResponseData,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(FailureType failureType, String s, int i, HashMap<String, Object> hashMap) {
                        genericNetworkFailureWithRetry(failureType, s, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                submit(url, jsonQuestionAnswerData);
                            }
                        });
                    }
                    
                    @Override
                    public void requestSuccess(EmptyResponse response, int i) {
                        onDone();
                    }
                },
                0,
                EmptyResponse.class,
                app);
    }
    
    /**
     * Shows the validator's message as a short toast. The survey stays where it was.
     */
    @Override
    public void validationFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
