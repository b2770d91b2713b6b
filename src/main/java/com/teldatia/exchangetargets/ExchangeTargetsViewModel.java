/*
 * Loads the day's exchange targets from the server once, on the first call to
 * getExchangeDayTargets. It publishes them, converted to imperial units when metric is off,
 * through one LiveData and the request outcome through another. Observers should watch the
 * request-state LiveData to see a failure, since the targets LiveData is then left without a
 * value.
 */
package com.teldatia.exchangetargets;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.teldatia.Application;
import com.teldatia.jsonmapped.ExchangeTargetsResponse;
import com.teldatia.jsonmapped.ModelExchangeDayTargets;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.units.MetricImperialConversion;
import com.teldatia.viewmodel.BaseViewModel;
import com.teldatia.viewmodel.RequestState;

import java.util.HashMap;

public class ExchangeTargetsViewModel extends BaseViewModel {

    private MutableLiveData<ModelExchangeDayTargets> mExchangeDayTargetsLiveData;
    private MutableLiveData<RequestState> mGetTargetsRequestStateLiveData = new MutableLiveData<>();

    public ExchangeTargetsViewModel(
            Application application, SavedStateHandle handle) {
        super(application, handle);
    }

    private void loadExchangeDayTargets() {
        // Sends no parameters. On success it sets the targets before the success state, so an
        // observer reacting to success can already read them.
        new SAHTTPRequest<>("get_exchange_targets", null, new SAHTTPDelegate<ExchangeTargetsResponse>() {
            @Override
            public void requestSuccess(ExchangeTargetsResponse result, int bytes) {
                ModelExchangeDayTargets exchangeDayTargets = Application.useMetricUnits() ? result.exchangeTargets : MetricImperialConversion.convertToImperial(result.exchangeTargets);
                mExchangeDayTargetsLiveData.setValue(exchangeDayTargets);
                mGetTargetsRequestStateLiveData.setValue(RequestState.success());
            }

            @Override
            public void requestFailed(SAHTTPDelegate.FailureType type, String rawResponse, int bytes, HashMap<String, Object> otherData) {
                mGetTargetsRequestStateLiveData.setValue(RequestState.failure(type));
            }
        }, 1, ExchangeTargetsResponse.class, getApp());
    }

    public LiveData<ModelExchangeDayTargets> getExchangeDayTargets() {
        // The LiveData is created lazily, and only the first call starts the request. Nothing else
        // in this class calls loadExchangeDayTargets, so a failed load is not repeated here.
        if (mExchangeDayTargetsLiveData == null) {
            mExchangeDayTargetsLiveData = new MutableLiveData<>();
            loadExchangeDayTargets();
        }
        return mExchangeDayTargetsLiveData;
    }

    public LiveData<RequestState> getExchangeDayTargetsRequestState() {
        // Created up front, so observers can attach before the load starts; it holds no value
        // until the request finishes.
        return mGetTargetsRequestStateLiveData;
    }
}
