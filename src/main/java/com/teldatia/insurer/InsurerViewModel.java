/*
 * Keeps the patient's US health insurance details in LiveData and loads them from the
 * "usa_health_insurance_details" request the first time they are asked for. A second LiveData
 * reports how each load ended. mFetching stops a second load from starting while one is in flight.
 * Because a failure leaves the details empty, the next getHealthInsuranceDetails call tries again.
 * setHealthInsurerName sends a new name, and on success it edits the cached details in place so
 * observers see the change without a refetch. All delegates call setValue, which LiveData allows
 * only on the main thread.
 */
package com.teldatia.insurer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.teldatia.Application;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.insurer.UsaHealthInsuranceDetails;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.viewmodel.BaseViewModel;

import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

/**
 * The patient's health insurer as the server keeps it, with the names and quick links to choose
 * from; shared by the insurer screens. A chosen name is saved on the server and then shown.
 */
public class InsurerViewModel extends BaseViewModel {

    /**
     * How a request ended, as observers receive it.
     */
    public enum RequestResult { SUCCESS, FAILURE }

    /**
     * Created lazily by getHealthInsuranceDetails, so it is null until that method first runs;
     * setHealthInsurerName checks for this.
     */
    private MutableLiveData<UsaHealthInsuranceDetails> mDetails;
    private final MutableLiveData<RequestResult> mRequestDetailsResult = new MutableLiveData<>();
    /**
     * Set by fetchDetails and cleared by both callbacks, so at most one details request runs at a
     * time.
     */
    private boolean mFetching;

    public InsurerViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches the details the first time, and again while none have arrived (after a failure).
     */
    public LiveData<UsaHealthInsuranceDetails> getHealthInsuranceDetails() {
        if (mDetails == null) {
            mDetails = new MutableLiveData<>();
        }
        // Fetches only when nothing has arrived and no request is running: first call fetches, a
        // call during the request does not, a call after a failure fetches again.
        if (mDetails.getValue() == null && !mFetching) {
            fetchDetails();
        }
        return mDetails;
    }

    public LiveData<RequestResult> getRequestInsuranceDetailsResultLiveData() {
        return mRequestDetailsResult;
    }

    private void fetchDetails() {
        mFetching = true;
        new SAHTTPRequest<>("usa_health_insurance_details", null, new SAHTTPDelegate<UsaHealthInsuranceDetails>() {
            @Override
            public void requestSuccess(UsaHealthInsuranceDetails details, int tag) {
                mFetching = false;
                mDetails.setValue(details);
                mRequestDetailsResult.setValue(RequestResult.SUCCESS);
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                mFetching = false;
                // mDetails keeps its previous value (possibly null), which lets the next
                // getHealthInsuranceDetails call retry.
                mRequestDetailsResult.setValue(RequestResult.FAILURE);
            }
        }, 0, UsaHealthInsuranceDetails.class, getApp());
    }

    public LiveData<RequestResult> setHealthInsurerName(final String name) {
        // A fresh LiveData for each call, so each caller sees only the outcome of its own request.
        final MutableLiveData<RequestResult> result = new MutableLiveData<>();
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("insurer_name", name);
        new SAHTTPRequest<>("set_usa_health_insurer_name", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
                UsaHealthInsuranceDetails details = mDetails != null ? mDetails.getValue() : null;
                if (details != null) {
                    // Changes the object observers already hold, then setValue notifies them
                    // again; nothing changes if the details were never loaded.
                    details.insurerName = name;
                    mDetails.setValue(details);
                }
                result.setValue(RequestResult.SUCCESS);
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                // On failure the cached details keep the old name.
                result.setValue(RequestResult.FAILURE);
            }
        }, 1, EmptyResponse.class, getApp());
        return result;
    }
}
