/*
 * Holds two-factor authentication state and wraps the server endpoints for setup (begin, authorize
 * code, cancel, disable, fetch state) and for login verification (send code, try to authorize).
 * Each action method builds a JSON body, starts an SAHTTPRequest, and returns a new LiveData that
 * reports the RequestState of that single call. Successful setup responses also push the
 * TwoFASetup into setupLiveData and its derived AuthSettingState into shared LiveData, which the
 * fragments observe. sendCode and tryAuthorizeCode read the secret token and email stored by
 * setupForVerification, so that call has to come first. getAuthSettingState fetches lazily while
 * its value is null, and clearAuthSettingState forces a new fetch on the next call.
 */
package com.teldatia.twofa;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.teldatia.Application;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.SimpleResponse;
import com.teldatia.jsonmapped.twofa.CodeSentInfo;
import com.teldatia.jsonmapped.twofa.TwoFAAuthData;
import com.teldatia.jsonmapped.twofa.TwoFASetup;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.viewmodel.BaseViewModel;
import com.teldatia.viewmodel.RequestState;

import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

public class TwoFactorAuthViewModel extends BaseViewModel {
    /**
     * Optional. It is added to verification request bodies only when it is non-null.
     */
    private String mEmail;
    private String mVerifyAuthInfo;
    /**
     * Set by setupForVerification and sent with both sendCode and tryAuthorizeCode.
     */
    private String mSecretToken;
    /**
     * Holds a state parsed from the server's state string, or SETUP set locally by startSetup. A
     * null value means unknown and makes getAuthSettingState fetch.
     */
    private final MutableLiveData<AuthSettingState> authSettingStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<TwoFASetup> setupLiveData = new MutableLiveData<>();
    /**
     * Written only by fetchSetupData, which returns nothing, so callers watch this through
     * setupRequestState.
     */
    private final MutableLiveData<RequestState> setupRequestStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<VerifyState> verifyStateMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<CodeSentInfo> codeSentInfoMutableLiveData = new MutableLiveData<>();

    public TwoFactorAuthViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
    }

    /**
     * On success the shared setup and auth state are set before the per-call success, so observers
     * of the shared data already have the new values when the caller learns the call succeeded.
     */
    public LiveData<RequestState> authorizeCode(String code) {
        final MutableLiveData<RequestState> authRequestStateLiveData = new MutableLiveData<>();
        ObjectNode requestData = SAMapper.objectMapperInstance().createObjectNode();
        requestData.put("code", code);
        new SAHTTPRequest<>("two_factor_auth/setup/do_authorize_code", requestData, new SAHTTPDelegate<TwoFASetup>() {
            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int httpStatusCode,
                                      HashMap<String, Object> userInfo) {
                authRequestStateLiveData.setValue(RequestState.failure(failureType, errorMessage, userInfo));
            }

            @Override
            public void requestSuccess(TwoFASetup twoFASetup, int httpStatusCode) {
                setupLiveData.setValue(twoFASetup);
                authSettingStateLiveData.setValue(AuthSettingState.fromString(twoFASetup.state));
                authRequestStateLiveData.setValue(RequestState.success());
            }
        }, 0, TwoFASetup.class, getApp());
        return authRequestStateLiveData;
    }

    /**
     * Sends the password, the full phone number and the channel ("sms" or "call" from the setup
     * fragment). Success updates the shared setup and auth state in the same order as
     * authorizeCode.
     */
    public LiveData<RequestState> beginSetup(String password, String phoneNumber, String verificationMethod) {
        final MutableLiveData<RequestState> beginSetupStateLiveData = new MutableLiveData<>();
        ObjectNode requestData = SAMapper.objectMapperInstance().createObjectNode();
        requestData.put("full_password", password);
        requestData.put("phone_number", phoneNumber);
        requestData.put("auth_channel", verificationMethod);
        new SAHTTPRequest<>("two_factor_auth/setup/begin", requestData, new SAHTTPDelegate<TwoFASetup>() {
            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int httpStatusCode,
                                      HashMap<String, Object> userInfo) {
                beginSetupStateLiveData.setValue(RequestState.failure(failureType, errorMessage, userInfo));
            }

            @Override
            public void requestSuccess(TwoFASetup twoFASetup, int httpStatusCode) {
                setupLiveData.setValue(twoFASetup);
                authSettingStateLiveData.setValue(AuthSettingState.fromString(twoFASetup.state));
                beginSetupStateLiveData.setValue(RequestState.success());
            }
        }, 0, TwoFASetup.class, getApp());
        return beginSetupStateLiveData;
    }

    /**
     * A failure here is reported without the userInfo map, unlike begin, disable and
     * authorizeCode.
     */
    public LiveData<RequestState> cancel(String verificationMethod) {
        final MutableLiveData<RequestState> cancelRequestStateLiveData = new MutableLiveData<>();
        ObjectNode requestData = SAMapper.objectMapperInstance().createObjectNode();
        requestData.put("auth_channel", verificationMethod);
        new SAHTTPRequest<>("two_factor_auth/setup/cancel", requestData, new SAHTTPDelegate<SimpleResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int httpStatusCode,
                                      HashMap<String, Object> userInfo) {
                cancelRequestStateLiveData.setValue(RequestState.failure(failureType, errorMessage));
            }

            @Override
            public void requestSuccess(SimpleResponse result, int httpStatusCode) {
                cancelRequestStateLiveData.setValue(RequestState.success());
            }
        }, 0, SimpleResponse.class, getApp());
        return cancelRequestStateLiveData;
    }

    /**
     * Leaves the value null so the next getAuthSettingState call fetches from the server again.
     */
    public void clearAuthSettingState() {
        authSettingStateLiveData.setValue(null);
    }

    /**
     * Success does not touch the shared setup or auth state; the caller has to call fetchSetupData
     * to see the change, as the enabled fragment does.
     */
    public LiveData<RequestState> disable(String password) {
        final MutableLiveData<RequestState> disableRequestStateLiveData = new MutableLiveData<>();
        ObjectNode requestData = SAMapper.objectMapperInstance().createObjectNode();
        requestData.put("full_password", password);
        new SAHTTPRequest<>("two_factor_auth/setup/disable", requestData, new SAHTTPDelegate<SimpleResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int httpStatusCode,
                                      HashMap<String, Object> userInfo) {
                disableRequestStateLiveData.setValue(RequestState.failure(failureType, errorMessage, userInfo));
            }

            @Override
            public void requestSuccess(SimpleResponse simpleResponse, int httpStatusCode) {
                disableRequestStateLiveData.setValue(RequestState.success());
            }
        }, 0, SimpleResponse.class, getApp());
        return disableRequestStateLiveData;
    }

    /**
     * Sends no body. Its results go only to the shared LiveData, with the request outcome in
     * setupRequestStateLiveData.
     */
    public void fetchSetupData() {
        new SAHTTPRequest<>("two_factor_auth/setup/state", null, new SAHTTPDelegate<TwoFASetup>() {
            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int httpStatusCode,
                                      HashMap<String, Object> userInfo) {
                setupRequestStateLiveData.setValue(RequestState.failure(failureType, errorMessage));
            }

            @Override
            public void requestSuccess(TwoFASetup twoFASetup, int httpStatusCode) {
                setupLiveData.setValue(twoFASetup);
                authSettingStateLiveData.setValue(AuthSettingState.fromString(twoFASetup.state));
                setupRequestStateLiveData.setValue(RequestState.success());
            }
        }, 0, TwoFASetup.class, getApp());
    }

    /**
     * The fetch is asynchronous, so the returned LiveData stays null until the response arrives.
     * Each call made while it is still null starts another request.
     */
    public LiveData<AuthSettingState> getAuthSettingState() {
        if (authSettingStateLiveData.getValue() == null) {
            fetchSetupData();
        }
        return authSettingStateLiveData;
    }

    public LiveData<CodeSentInfo> getCodeSentInfo() {
        return codeSentInfoMutableLiveData;
    }

    public LiveData<TwoFASetup> getSetup() {
        return setupLiveData;
    }

    public String getVerifyAuthInfo() {
        return mVerifyAuthInfo;
    }

    public LiveData<VerifyState> getVerifyState() {
        return verifyStateMutableLiveData;
    }

    /**
     * Reports only success or failure (without userInfo); the response body is not kept.
     */
    public LiveData<RequestState> resendCode(String verificationMethod) {
        final MutableLiveData<RequestState> resendRequestStateLiveData = new MutableLiveData<>();
        ObjectNode requestData = SAMapper.objectMapperInstance().createObjectNode();
        requestData.put("auth_channel", verificationMethod);
        new SAHTTPRequest<>("two_factor_auth/setup/resend_code", requestData, new SAHTTPDelegate<SimpleResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int httpStatusCode,
                                      HashMap<String, Object> userInfo) {
                resendRequestStateLiveData.setValue(RequestState.failure(failureType, errorMessage));
            }

            @Override
            public void requestSuccess(SimpleResponse result, int httpStatusCode) {
                resendRequestStateLiveData.setValue(RequestState.success());
            }
        }, 0, SimpleResponse.class, getApp());
        return resendRequestStateLiveData;
    }

    /**
     * Unlike resendCode, this uses the verification secret token, and the CodeSentInfo it returns
     * is kept in the shared LiveData.
     */
    public LiveData<RequestState> sendCode(String verificationMethod) {
        final MutableLiveData<RequestState> sendCodeLiveData = new MutableLiveData<>();
        ObjectNode requestData = SAMapper.objectMapperInstance().createObjectNode();
        requestData.put("two_factor_secret_token", mSecretToken);
        requestData.put("auth_channel", verificationMethod);
        if (mEmail != null) {
            requestData.put("email", mEmail);
        }
        new SAHTTPRequest<>("two_factor_auth/send_code", requestData, new SAHTTPDelegate<CodeSentInfo>() {
            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int httpStatusCode,
                                      HashMap<String, Object> userInfo) {
                sendCodeLiveData.setValue(RequestState.failure(failureType, errorMessage, userInfo));
            }

            @Override
            public void requestSuccess(CodeSentInfo twoFactorAuthSendCodeResult, int httpStatusCode) {
                // Stored before success is reported, so a caller reacting to success can already
                // read it from getCodeSentInfo.
                codeSentInfoMutableLiveData.setValue(twoFactorAuthSendCodeResult);
                sendCodeLiveData.setValue(RequestState.success());
            }
        }, 0, CodeSentInfo.class, getApp());
        return sendCodeLiveData;
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread.
     */
    public void setVerifyState(VerifyState verifyState) {
        verifyStateMutableLiveData.setValue(verifyState);
    }

    /**
     * Must be called before sendCode or tryAuthorizeCode, because both read the token and email
     * stored here. It also moves the verify state to NEEDS_AUTH.
     */
    public void setupForVerification(String verifyAuthInfo, String secretToken, String email) {
        mVerifyAuthInfo = verifyAuthInfo;
        mSecretToken = secretToken;
        mEmail = email;
        setVerifyState(VerifyState.NEEDS_AUTH);
    }

    public LiveData<RequestState> setupRequestState() {
        return setupRequestStateLiveData;
    }

    /**
     * A local change only, with no request; observers of the auth setting state see SETUP.
     */
    public void startSetup() {
        authSettingStateLiveData.setValue(AuthSettingState.SETUP);
    }

    /**
     * On success the approved login token is stored on the application, then success is reported,
     * then the verify state moves to AUTHENTICATED.
     */
    public LiveData<RequestState> tryAuthorizeCode(String code) {
        final MutableLiveData<RequestState> authRequestStateLiveData = new MutableLiveData<>();
        ObjectNode requestData = SAMapper.objectMapperInstance().createObjectNode();
        requestData.put("code", code);
        requestData.put("two_factor_secret_token", mSecretToken);
        if (mEmail != null) {
            requestData.put("email", mEmail);
        }
        new SAHTTPRequest<>("two_factor_auth/try_authorize_code", requestData, new SAHTTPDelegate<TwoFAAuthData>() {
            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int httpStatusCode,
                                      HashMap<String, Object> userInfo) {
                authRequestStateLiveData.setValue(RequestState.failure(failureType, errorMessage, userInfo));
            }

            @Override
            public void requestSuccess(TwoFAAuthData twoFactorAuthVerifyCodeData, int httpStatusCode) {
                getApp().setLogin2FApprovedSecretToken(twoFactorAuthVerifyCodeData.login2FApprovedSecretToken);
                authRequestStateLiveData.setValue(RequestState.success());
                setVerifyState(VerifyState.AUTHENTICATED);
            }
        }, 0, TwoFAAuthData.class, getApp());
        return authRequestStateLiveData;
    }
}
