/*
 * Standalone screen that asks only for marketing consent and returns the answer to its caller
 * through the activity result. onCreate hides the controls and fetches the consent texts; on
 * success the marketing text and buttons are filled in and shown. Agreeing or declining sends the
 * matching request. Only after a successful request does the screen set RESULT_CODE_CONSENTED or
 * RESULT_CODE_NOT_CONSENTED and close. A failed request offers a retry that calls the same method
 * again.
 */
package com.teldatia;

import android.os.Bundle;
import android.view.View;

import com.teldatia.databinding.ActivityGdprmarketingConsentBinding;
import com.teldatia.jsonmapped.ConsentLanguageResponse;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;

public class GDPRMarketingConsent extends RRNoDrawActivity {
    private ActivityGdprmarketingConsentBinding binding;

    /**
     * Custom result codes for the calling activity. They differ from the platform's RESULT_OK (-1)
     * and RESULT_CANCELED (0), so an explicit answer can be told apart from those.
     */
    public static final int RESULT_CODE_CONSENTED       = 20;
    public static final int RESULT_CODE_NOT_CONSENTED   = 21;

    /**
     * Sends the acceptance. The result is set only after the server confirms, so a failed request
     * never reports consent to the caller.
     */
    private void agreeMarketing() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>(
                "accept_gdpr_informed_consent_marketing",
                null,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(FailureType failureType, String errorMsg,
                                              int statusCode, HashMap<String, Object> extraDetails) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                agreeMarketing();
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(EmptyResponse response, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // setResult has to come before finish() for the caller to receive this
                        // code.
                        setResult(RESULT_CODE_CONSENTED);
                        finish();
                        transitionPopVertical();
                    }
                }, 1, EmptyResponse.class, app);
    }

    /**
     * Shows the throbber itself, so a retry after a failure shows it again. Only the marketing
     * fields of the shared consent response are used here.
     */
    private void getConsentLanguage() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<ConsentLanguageResponse>("get_gdpr_informed_consent_language",
                null,
                new SAHTTPDelegate<ConsentLanguageResponse>() {

                    @Override
                    public void requestFailed(FailureType failureType, String errorMsg,
                                              int statusCode, HashMap<String, Object> extraDetails) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                getConsentLanguage();
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(ConsentLanguageResponse response, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        binding.plainLanguageText.setText(response.marketingText);
                        binding.disagreeButton.setText(response.marketingDisagreeButtonText);
                        binding.agreePlainLanguageButton.setText(response.marketingAgreeButtonText);
                        // The controls are revealed only here, so no button can be tapped before
                        // its text has arrived.
                        binding.plainLanguageText.setVisibility(View.VISIBLE);
                        binding.agreePlainLanguageButton.setVisibility(View.VISIBLE);
                        binding.disagreeButton.setVisibility(View.VISIBLE);
                    }

                }, 1, ConsentLanguageResponse.class, this.app);
    }

    /**
     * Sends the refusal. On success it reports RESULT_CODE_NOT_CONSENTED; on failure the screen
     * stays open and offers a retry.
     */
    private void rejectMarketing() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<EmptyResponse>(
                "reject_gdpr_informed_consent_marketing",
                null,
                new SAHTTPDelegate<EmptyResponse>() {

                    @Override
                    public void requestFailed(FailureType failureType, String errorMsg,
                                              int statusCode, HashMap<String, Object> extraDetails) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {

                            @Override
                            public void retry() {
                                rejectMarketing();
                            }

                        });
                    }

                    @Override
                    public void requestSuccess(EmptyResponse instance, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // The refusal code is set only after the server has recorded it, as with
                        // acceptance.
                        setResult(RESULT_CODE_NOT_CONSENTED);
                        finish();
                        transitionPopVertical();
                    }

                }, 1, EmptyResponse.class, this.app);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGdprmarketingConsentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Marketing Consent");
        // Hidden until the language fetch succeeds; getConsentLanguage shows the throbber itself.
        binding.agreePlainLanguageButton.setVisibility(View.GONE);
        binding.plainLanguageText.setVisibility(View.GONE);
        binding.disagreeButton.setVisibility(View.GONE);
        binding.agreePlainLanguageButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                GDPRMarketingConsent.this.agreeMarketing();
            }
        });
        binding.disagreeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                GDPRMarketingConsent.this.rejectMarketing();
            }
        });
        // Starts the only load. The buttons stay hidden and cannot be tapped until its success
        // callback runs.
        getConsentLanguage();
    }

}
