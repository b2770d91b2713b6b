/*
 * Wraps the patient-agreement server calls and exposes each result as LiveData for screens to
 * observe. The signed-agreement list is fetched once, when getSignedAgreements is first called,
 * and its request state goes to a separate LiveData that lives as long as the view model.
 * deleteLink and signAgreement create a new LiveData on every call, so each caller observes only
 * its own request. serializedDataUrl turns a drawn signature into the PNG data URL string that
 * signAgreement sends.
 */
package com.teldatia.agreements;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.teldatia.Application;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.viewmodel.BaseViewModel;
import com.teldatia.viewmodel.RequestState;

import eu.maxschuster.dataurl.DataUrl;
import eu.maxschuster.dataurl.DataUrlBuilder;
import eu.maxschuster.dataurl.DataUrlEncoding;
import eu.maxschuster.dataurl.DataUrlSerializer;
import eu.maxschuster.dataurl.IDataUrlSerializer;

import java.io.ByteArrayOutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

public class PatientAgreementViewModel extends BaseViewModel {

  private static final String TAG = PatientAgreementViewModel.class.getSimpleName();

  /**
   * Created eagerly, so getSignedAgreementsRequestState can be observed before or after the list
   * fetch has started.
   */
  private MutableLiveData<RequestState> mSignedAgreementsRequestStateLiveData = new MutableLiveData<>();
  /**
   * Stays null until getSignedAgreements runs, and that null check is what keeps the fetch to a
   * single request.
   */
  private MutableLiveData<ArrayList<SignedAgreement>> mSignedAgreementsLiveData;

  public PatientAgreementViewModel(Application application) {
    super(application);
  }

  /**
   * Requires mSignedAgreementsLiveData to be assigned first, because the success callback writes
   * into it.
   */
  private void fetchSignedAgreements() {
    new SAHTTPRequest<>("/rr_patient/signed_patient_agreements",null, new SAHTTPDelegate<AgreementsResponse>() {
      @Override
      public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int responseCode, HashMap<String, Object> responseBody) {
        mSignedAgreementsRequestStateLiveData.setValue(RequestState.failure(failureType, errorMessage));
      }

      @Override
      public void requestSuccess(AgreementsResponse responseObject, int responseCode) {
        // The state is set before the list, so an observer of the state that then reads the list
        // may still see the previous list value.
        mSignedAgreementsRequestStateLiveData.setValue(RequestState.success());
        mSignedAgreementsLiveData.setValue(responseObject.agreements);
      }
    }, 0, AgreementsResponse.class, getApp());
  }

  public MutableLiveData<RequestState> deleteLink(Integer physicianId) {
    // Local to this call, so concurrent unlink requests never share a result.
    final MutableLiveData<RequestState> deleteLinkRequestStateData = new MutableLiveData<>();
    ObjectNode jsonData = SAMapper.objectMapperInstance().createObjectNode();
    jsonData.put("physician_id", physicianId);

    new SAHTTPRequest<>("delete_link", jsonData, new SAHTTPDelegate<EmptyResponse>() {
      @Override
      public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int responseCode, HashMap<String, Object> responseBody) {
        deleteLinkRequestStateData.setValue(RequestState.failure(failureType, errorMessage));
      }

      @Override
      public void requestSuccess(EmptyResponse responseObject, int responseCode) {
        deleteLinkRequestStateData.setValue(RequestState.success());
      }
    }, 1, EmptyResponse.class, getApp());

    return deleteLinkRequestStateData;
  }

  /**
   * The first call creates the holder and starts the fetch, and later calls return the same holder
   * without refetching.
   */
  public LiveData<ArrayList<SignedAgreement>> getSignedAgreements() {
    if(mSignedAgreementsLiveData == null) {
      mSignedAgreementsLiveData = new MutableLiveData<>();
      fetchSignedAgreements();
    }
    return mSignedAgreementsLiveData;
  }

  public LiveData<RequestState> getSignedAgreementsRequestState() {
    return mSignedAgreementsRequestStateLiveData;
  }

  public String serializedDataUrl(Bitmap signatureBitmap) {

    int targetWidth = 320;
    // Scales the height to keep the aspect ratio at a fixed width of 320, for example 640x200
    // gives (200 / 640) * 320 = 100, so the result is 320x100.
    int targetHeight = (int)(signatureBitmap.getHeight() / (float) signatureBitmap.getWidth() * 320.0F);
    Bitmap scaledBitmap = Bitmap.createScaledBitmap(signatureBitmap, targetWidth, targetHeight, false);

    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream);
    byte[] bytes = byteArrayOutputStream.toByteArray();

    IDataUrlSerializer serializer = new DataUrlSerializer();
    DataUrl dataUrl = new DataUrlBuilder()
        .setMimeType("image/png")
        .setEncoding(DataUrlEncoding.BASE64)
        .setData(bytes)
        .build();

    try {
      // Returns null when serialization fails, and SignPatientAgreementActivity checks for that
      // null before sending.
      return serializer.serialize(dataUrl);
    } catch (MalformedURLException e) {
      Log.e(TAG, "Unable to serialize signature", e);
      return null;
    }
  }

  public MutableLiveData<RequestState> signAgreement(Integer clinicLicenseId, Integer physicianId, String signatureImageAsUrlData, String signatureName) {
    // New for each call, so every signing attempt reports its own success or failure.
    final MutableLiveData<RequestState> agreementRequestData = new MutableLiveData<>();
    ObjectNode jsonData = SAMapper.objectMapperInstance().createObjectNode();
    jsonData.put("clinic_license_id", clinicLicenseId);
    jsonData.put("physician_id", physicianId);
    jsonData.put("signature_image_as_url_data", signatureImageAsUrlData);
    jsonData.put("execute_signature_name", signatureName);
    jsonData.put("local_date", DateHelper.dateString());

    new SAHTTPRequest<>("/rr_patient/sign_patient_agreement", jsonData, new SAHTTPDelegate<EmptyResponse>() {
      @Override
      public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int responseCode, HashMap<String, Object> responseBody) {
        agreementRequestData.setValue(RequestState.failure(failureType, errorMessage));
      }

      @Override
      public void requestSuccess(EmptyResponse responseObject, int responseCode) {
        agreementRequestData.setValue(RequestState.success());
      }
    }, 0, EmptyResponse.class, getApp());

    return agreementRequestData;
  }

}
