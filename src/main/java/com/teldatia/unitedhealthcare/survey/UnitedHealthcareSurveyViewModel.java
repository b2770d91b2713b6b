/*
 * Holds the network calls behind the survey screens. Each call sends one SAHTTPRequest, and its
 * delegate writes a RequestState or survey data into a MutableLiveData that the screens observe.
 * Survey data is cached in surveyDataLiveData, and its failures are reported separately in
 * getSurveyDataRequestLiveData. Every save returns the one shared saveSurveyRequestLiveData, the
 * opt-out keeps a success and swaps in a new LiveData after a failure, and each time-shift call
 * creates its own. All callbacks use setValue, which LiveData allows only on the main thread.
 */
package com.teldatia.unitedhealthcare.survey;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.teldatia.Application;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.SimpleResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.viewmodel.BaseViewModel;

import java.io.IOException;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class UnitedHealthcareSurveyViewModel extends BaseViewModel {
    private static final String TAG = "UnitedHealthcareSurveyViewModel";
    /**
     * Not final because setDoNotAskForSurveys replaces it after a failure.
     */
    private MutableLiveData<RequestState> setDoNotAskStateLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<SurveyData> surveyDataLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<RequestState> getSurveyDataRequestLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<RequestState> saveSurveyRequestLiveData =
            new MutableLiveData<>();

    /**
     * Outcome of one request; failureType comes from the HTTP layer on a request failure and is
     * null on success and on the local failures below, an unparsable answers string or a missing
     * survey_json.
     */
    public static class RequestState {
        public SAHTTPDelegate.FailureType failureType;
        public boolean isSuccess;

        public RequestState(boolean isSuccess, SAHTTPDelegate.FailureType failureType) {
            this.isSuccess = isSuccess;
            this.failureType = failureType;
        }

        public static RequestState failure(SAHTTPDelegate.FailureType failureType) {
            return new RequestState(false, failureType);
        }

        public static RequestState success() {
            return new RequestState(true, null);
        }
    }

    /**
     * Filled only by getSurveyData from the response keys survey_json and save_uuid; the
     * package-private fields are read by the invitation screen.
     */
    public static class SurveyData {
        String surveyJson;
        String saveUUID;
    }

    public UnitedHealthcareSurveyViewModel(Application application,
                                           SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
    }

    /**
     * Sends an object with timeshift_amount set to repeatPeriod, for example 1_day from
     * devTimeShiftSurveys1Day; each call gets its own LiveData, so the results of overlapping
     * calls stay apart.
     */
    public MutableLiveData<RequestState> devTimeShiftSurveys(
            String repeatPeriod) {
        ObjectNode payload = SAMapper.objectMapperInstance().createObjectNode();
        payload.put("timeshift_amount", repeatPeriod);
        MutableLiveData<RequestState> timeShiftRequestState =
                new MutableLiveData<>();

        new SAHTTPRequest<
                EmptyResponse>("united_healthcare/dev_timeshift_united_healthcare_surveys",
                payload,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(
                            FailureType failureType,
                            String errorMessage,
                            int statusCode,
                            HashMap<String, Object> responseBody) {
                        timeShiftRequestState.setValue(
                                RequestState.failure(failureType));
                    }

                    @Override
                    public void requestSuccess(EmptyResponse response, int statusCode) {
                        timeShiftRequestState.setValue(
                                RequestState.success());
                    }
                },
                0,
                EmptyResponse.class,
                getApp());

        return timeShiftRequestState;
    }

    public MutableLiveData<RequestState> devTimeShiftSurveys1Day() {
        return devTimeShiftSurveys("1_day");
    }

    public MutableLiveData<RequestState> devTimeShiftSurveys1Month() {
        return devTimeShiftSurveys("1_month");
    }

    public LiveData<SurveyData> getSurveyData() {
        // A stored value means the data was already fetched, so it is returned without another
        // request.
        if (surveyDataLiveData.getValue() != null) {
            return surveyDataLiveData;
        }

        new SAHTTPRequest<
                SimpleResponse>("united_healthcare/baseline_utilization_survey_data",
                null,
                new SAHTTPDelegate<SimpleResponse>() {
                    @Override
                    public void requestFailed(
                            FailureType failureType,
                            String errorMessage,
                            int statusCode,
                            HashMap<String, Object> responseBody) {
                        getSurveyDataRequestLiveData.setValue(RequestState.failure(failureType));
                    }

                    @Override
                    public void requestSuccess(SimpleResponse response, int statusCode) {
                        // A response without survey_json counts as a failure with a null
                        // failureType and leaves the data unset, so the next call requests again.
                        if (!response.hasKey("survey_json")) {
                            getSurveyDataRequestLiveData.setValue(RequestState.failure(null));
                            return;
                        }

                        SurveyData surveyData = new SurveyData();
                        surveyData.surveyJson = response.getString("survey_json");
                        surveyData.saveUUID = response.getString("save_uuid");
                        // Setting the data is the only success signal; the request-state LiveData
                        // is not written on success.
                        surveyDataLiveData.setValue(surveyData);
                    }
                },
                0,
                SimpleResponse.class,
                getApp());

        return surveyDataLiveData;
    }

    public LiveData<RequestState> getSurveyDataRequestState() {
        return getSurveyDataRequestLiveData;
    }

    /**
     * Adds save_uuid, completed (only when true) and local_time to the answers object before
     * posting it. For example, answers {q1: yes} saved as completed become {q1: yes, save_uuid:
     * ..., completed: true, local_time: ...}, while an autosave leaves out completed rather than
     * sending false.
     */
    public MutableLiveData<RequestState>
            saveSurvey(String saveUUID, String surveyQuestionAnswerDataJson, boolean completed) {
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        ObjectNode surveyQuestionAnswerData;
        try {
            // A parse error is logged and reported as a failure with a null type on the shared
            // LiveData, and no request is sent.
            surveyQuestionAnswerData =
                    (ObjectNode) mapper.readTree(surveyQuestionAnswerDataJson);
        } catch (IOException e) {
            Log.e(TAG, "Unable to parse question and answer data", e);
            saveSurveyRequestLiveData.setValue(RequestState.failure(null));
            return saveSurveyRequestLiveData;
        }
        surveyQuestionAnswerData.put("save_uuid", saveUUID);
        if (completed) {
            surveyQuestionAnswerData.put("completed", completed);
        }
        surveyQuestionAnswerData.put("local_time", DateHelper.dateTimeString());

        new SAHTTPRequest<
                EmptyResponse>("united_healthcare/save_united_healthcare_survey",
                surveyQuestionAnswerData,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(
                            FailureType failureType,
                            String errorMessage,
                            int statusCode,
                            HashMap<String, Object> responseBody) {
                        saveSurveyRequestLiveData.setValue(RequestState.failure(failureType));
                    }

                    @Override
                    public void requestSuccess(EmptyResponse response, int statusCode) {
                        saveSurveyRequestLiveData.setValue(RequestState.success());
                    }
                },
                0,
                EmptyResponse.class,
                getApp());

        // Every call returns this same LiveData, so its value is the outcome of whichever save
        // finished last, whether an autosave or a completed submit.
        return saveSurveyRequestLiveData;
    }

    public LiveData<RequestState> setDoNotAskForSurveys() {
        // Once a success has been stored, it is returned without sending another request.
        RequestState storedState = setDoNotAskStateLiveData.getValue();
        if (storedState != null && storedState.isSuccess) {
            return setDoNotAskStateLiveData;
        }
        // A retry gets a new LiveData, so its observer is not handed the stored failure at once.
        if (storedState != null) {
            setDoNotAskStateLiveData = new MutableLiveData<>();
        }

        // The callbacks read the field when they run, so they write to whatever LiveData it holds
        // at that moment.
        new SAHTTPRequest<
                EmptyResponse>("united_healthcare/set_do_not_ask_for_united_healthcare_surveys",
                null,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(
                            FailureType failureType,
                            String errorMessage,
                            int statusCode,
                            HashMap<String, Object> responseBody) {
                        setDoNotAskStateLiveData.setValue(RequestState.failure(failureType));
                    }

                    @Override
                    public void requestSuccess(EmptyResponse response, int statusCode) {
                        setDoNotAskStateLiveData.setValue(RequestState.success());
                    }
                },
                0,
                EmptyResponse.class,
                getApp());

        return setDoNotAskStateLiveData;
    }
}
