/*
 * Screen that takes the user through consent in stages and ends by setting
 * has_gdpr_informed_consent. onCreate hides every control and starts two loads in parallel: the
 * consent texts and the terms page in the WebView. Each load clears its own flag when it finishes,
 * and checkEverythingLoaded reveals the controls only when both flags are cleared. The service
 * text comes first; agreeing to it swaps in the marketing text. Either marketing answer leads to
 * showTOS, and agreeing to the terms stores the flag and closes the screen. Declining at the
 * service or terms stage offers account deletion or exit, and back presses are ignored.
 */
package com.teldatia;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.databinding.ActivityGdprinformedConsentBinding;
import com.teldatia.jsonmapped.ConsentLanguageResponse;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.RequestAccountDeletionResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;
import java.util.Locale;

public class GDPRInformedConsent extends RRNoDrawActivity {
    private ActivityGdprinformedConsentBinding binding;

    /**
     * Kept from the language fetch so that later stages can read their texts from it. showTOS
     * dereferences it, so it must be set before the terms stage.
     */
    private ConsentLanguageResponse informedConsentLanguage;

    /**
     * Set true in onCreate and cleared by a successful language fetch. checkEverythingLoaded waits
     * for both this flag and loadingWebView.
     */
    private boolean                   loadingConsentLanguage;
    /**
     * Set true in onCreate and cleared by the WebView client's onPageFinished.
     */
    private boolean                   loadingWebView;
    /**
     * True while the service text is shown. It decides which request agreePlainLanguage sends and
     * whether disagree offers account deletion.
     */
    private boolean                   showingServiceConsent   = false;
    /**
     * Once true, checkEverythingLoaded stops revealing the plain-language controls, and disagree
     * offers account deletion instead of rejecting marketing.
     */
    private boolean                   showingTOS;

    /**
     * Sends the marketing acceptance. On success it moves to the terms stage. On failure it hides
     * the throbber and offers a retry that calls this method again, which also shows the throbber
     * again.
     */
    private void agreeMarketing() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<EmptyResponse>(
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
                    public void requestSuccess(EmptyResponse instance, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        showTOS();
                    }

                }, 1, EmptyResponse.class, GDPRInformedConsent.this.app);
    }
    
    /**
     * One button serves two stages: it sends the service acceptance first, and the marketing
     * acceptance once the service stage has succeeded.
     */
    private void agreePlainLanguage() {
        if(showingServiceConsent) {
            agreeService();
        } else {
            agreeMarketing();
        }
    }

    /**
     * Sends the service acceptance. Only success leaves the service stage, so after a failure the
     * same texts and the same button stay in place for the retry.
     */
    private void agreeService() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<EmptyResponse>(
                "accept_gdpr_informed_consent_service",
                null,
                new SAHTTPDelegate<EmptyResponse>() {

                    @Override
                    public void requestFailed(FailureType failureType, String errorMsg,
                                              int statusCode, HashMap<String, Object> extraDetails) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {

                            @Override
                            public void retry() {
                                agreeService();
                            }

                        });
                    }

                    @Override
                    public void requestSuccess(EmptyResponse instance, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // Clearing the flag here sends the next tap on the same button to
                        // agreeMarketing and turns disagree into a marketing rejection.
                        showingServiceConsent = false;
                        // Reuses the same text view and buttons for the marketing stage, filled
                        // with texts from the stored language response.
                        binding.plainLanguageText.setText(informedConsentLanguage.marketingText);
                        binding.disagreeButton.setText(informedConsentLanguage.marketingDisagreeButtonText);
                        binding.agreePlainLanguageButton.setText(informedConsentLanguage.marketingAgreeButtonText);
                    }

                }, 1, EmptyResponse.class, this.app);
    }

    /**
     * Final step: records acceptance of the terms on the server, and then locally only if the
     * server request succeeds.
     */
    private void agreeTOS() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<EmptyResponse>(
                "agree_to_terms_of_use",
                null,
                new SAHTTPDelegate<EmptyResponse>() {

                    @Override
                    public void requestFailed(FailureType failureType, String errorMsg,
                                              int statusCode, HashMap<String, Object> extraDetails) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {

                            @Override
                            public void retry() {
                                agreeTOS();
                            }

                        });
                    }

                    @Override
                    public void requestSuccess(EmptyResponse instance, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // This preference is the local record that consent is complete. It is
                        // written only after the server accepts, so a failed request leaves it
                        // unset.
                        app.conf().edit().putBoolean("has_gdpr_informed_consent", true).apply();
                        finish();
                        transitionPopVertical();
                    }

                }, 1, EmptyResponse.class, GDPRInformedConsent.this.app);
    }

    /**
     * Called when either load completes, so the check passes only for whichever load finishes
     * second. For example, if the page finishes first, loadingWebView becomes false but nothing is
     * shown until the language fetch also clears its flag.
     */
    private void checkEverythingLoaded() {
        if (!this.loadingConsentLanguage && !this.loadingWebView) {
            binding.throbber.throbber.setVisibility(View.GONE);
            // During the terms stage the plain-language controls stay hidden, so an onPageFinished
            // after a reload does not bring them back.
            if (!this.showingTOS) {
                binding.plainLanguageText.setVisibility(View.VISIBLE);
                binding.agreePlainLanguageButton.setVisibility(View.VISIBLE);
                binding.plainLanguageTextScroll.setVisibility(View.VISIBLE);
            }
            binding.disagreeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests account deletion. On success it shows an alert that cannot be cancelled, whose only
     * button closes the activity and ends the process.
     */
    private void deleteAccount() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("account_v2/request_account_deletion",
                null,
                new SAHTTPDelegate<RequestAccountDeletionResponse>() {

                    @Override
                    public void requestFailed(FailureType failureType, String errorMsg, int statusCode, HashMap<String, Object> extraDetails) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {

                            @Override
                            public void retry() {
                                deleteAccount();
                            }

                        });
                    }

                    @Override
                    public void requestSuccess(RequestAccountDeletionResponse instance, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        showAccountDeletionAlert();
                    }

                }, 1, RequestAccountDeletionResponse.class, this.app);
    }

    /**
     * At the service or terms stage, declining means the user cannot continue, so a dialog offers
     * account deletion, exit or cancel. At the marketing stage, declining just rejects marketing
     * and moves on to the terms.
     */
    private void disagree() {
        if (this.showingTOS || this.showingServiceConsent) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setCancelable(true);
            alertBuilder.setTitle(R.string.are_you_sure);
            alertBuilder.setNegativeButton(R.string.delete_account, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteAccount();
                }

            });
            alertBuilder.setPositiveButton(R.string.i_dont_agree,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            GDPRInformedConsent.this.finish();
                            // System.exit ends the whole process, not only this activity.
                            System.exit(0);
                        }
                    });
            // A null listener means the neutral button only dismisses the dialog, leaving the
            // current stage as it was.
            alertBuilder.setNeutralButton(R.string.cancel, null);
            safeShowDialog(alertBuilder.create());
        } else {
            rejectMarketing();
        }
    }

    /**
     * Fetches the texts for all stages in one response: service, marketing and the terms buttons.
     */
    private void getConsentLanguage() {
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
                    public void requestSuccess(ConsentLanguageResponse instance, int statusCode) {
                        // Entering the service stage here is what sends the first tap on the
                        // plain-language button to agreeService.
                        showingServiceConsent = true;
                        informedConsentLanguage = instance;
                        binding.plainLanguageText.setText(informedConsentLanguage.serviceText);
                        binding.disagreeButton.setText(informedConsentLanguage.serviceDisagreeButtonText);
                        binding.agreePlainLanguageButton.setText(informedConsentLanguage.serviceAgreeButtonText);

                        loadingConsentLanguage = false;
                        checkEverythingLoaded();
                    }

                }, 1, ConsentLanguageResponse.class, this.app);
    }

    /**
     * Sends the marketing rejection. As with acceptance, success moves on to the terms stage, so
     * either marketing answer lets the user continue.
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
                        showTOS();
                    }

                }, 1, EmptyResponse.class, this.app);
    }

    /**
     * The vr parameter is a new UUID on every call, so each load uses a different URL. The locale
     * is the device's language code, for example "en".
     */
    private void reloadWebView() {
        String url = String.format(
                "%1$s/rr_clinician/terms_of_use?vr=%2$s&is_ipad=0&no_border=1&android=1&locale=%3$s",
                this.app.serverBaseUrl(), Application.createUuid(),
                Locale.getDefault().getLanguage());
        binding.webView.loadUrl(url);
        // Showing the throbber here covers reloads after a load error as well as the first load.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
    }

    /**
     * The alert cannot be cancelled, so the OK button, which finishes the activity and ends the
     * process, is the only way out.
     */
    private void showAccountDeletionAlert() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(false);
        alertBuilder.setTitle(R.string.account_deletion);
        alertBuilder.setMessage(R.string.account_will_be_deleted_tos_explanation);
        alertBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                GDPRInformedConsent.this.finish();
                System.exit(0);
            }

        });
        safeShowDialog(alertBuilder.create());
    }

    /**
     * Switches the screen to the terms stage. It reads informedConsentLanguage, which is safe
     * because it is called only from the marketing callbacks, and those run only after the
     * language fetch has succeeded.
     */
    private void showTOS() {
        this.showingTOS = true;
        binding.agreeButton.setText(this.informedConsentLanguage.tosAgreeButtonText);
        binding.disagreeButton.setText(this.informedConsentLanguage.tosDisagreeButtonText);
        binding.plainLanguageText.setVisibility(View.GONE);
        binding.plainLanguageTextScroll.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        // agreeButton takes the place of agreePlainLanguageButton for this stage, and its click
        // goes to agreeTOS.
        binding.agreeButton.setVisibility(View.VISIBLE);
        binding.agreePlainLanguageButton.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
    }

    /**
     * The empty body swallows back presses, so the screen can be left only through its buttons and
     * dialogs.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGdprinformedConsentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Consent");
        // Every control starts hidden; checkEverythingLoaded reveals them once both loads have
        // finished.
        binding.plainLanguageTextScroll.setVisibility(View.GONE);
        binding.agreePlainLanguageButton.setVisibility(View.GONE);
        binding.plainLanguageText.setVisibility(View.GONE);
        binding.webView.setVisibility(View.GONE);
        binding.agreeButton.setVisibility(View.GONE);
        binding.disagreeButton.setVisibility(View.GONE);
        // Both flags are set before either load starts, so a callback that fires early still finds
        // the other flag true and waits for it.
        this.loadingWebView = true;
        this.loadingConsentLanguage = true;
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also fires after every reload, and each time it runs the
                // readiness check again.
                GDPRInformedConsent.this.loadingWebView = false;
                GDPRInformedConsent.this.checkEverythingLoaded();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // The alert's OK button retries by reloading the terms page; cancelling the alert
                // skips the reload.
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(GDPRInformedConsent.this);
                alertBuilder.setCancelable(true);
                alertBuilder.setMessage(getString(R.string.failed_to_load_terms_of_use));
                alertBuilder.setTitle(R.string.hmmm);
                alertBuilder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reloadWebView();
                    }
                });
                AlertDialog alert = alertBuilder.create();
                GDPRInformedConsent.this.safeShowDialog(alert);
            }

        });
        binding.agreeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                GDPRInformedConsent.this.agreeTOS();
            }
        });
        binding.agreePlainLanguageButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                GDPRInformedConsent.this.agreePlainLanguage();
            }
        });
        binding.disagreeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                GDPRInformedConsent.this.disagree();
            }
        });
        // The throbber stays visible until checkEverythingLoaded hides it.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        // The two loads run side by side. The order of these calls does not matter, because
        // readiness is decided by the two flags.
        getConsentLanguage();

        reloadWebView();
    }

}
