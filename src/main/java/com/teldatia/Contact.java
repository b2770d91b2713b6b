/*
 * Runs a support-and-feedback screen where the user writes a message and an email address, posts
 * both to the server, and sees the outcome in place of the form. The message and email fields are
 * prefilled from the app's shared preferences. On submit, the message is stored under
 * "contact_message", then SubmitContactTask posts the form in the background. Its onPostExecute
 * calls submitContactSuccess, which deletes the stored draft, or submitContactFailed, which keeps
 * it. A soft keyboard listener scrolls the form and shows or hides the navigation bar.
 */
package com.teldatia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ContactBinding;
import com.teldatia.sahttp.Http;
import com.teldatia.util.BasicNameValuePair;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;

public class Contact extends RRNoDrawActivity {

    /**
     * Assigned in onCreate; every handler, delayed runnable and result method reads it, so none of
     * them may run before onCreate.
     */
    private ContactBinding binding;

    /**
     * Optional extra, null when the starting intent did not supply it; it is compared with
     * Boolean.TRUE.equals so a null value counts as false instead of failing on unboxing.
     */
    @InjectExtra(optional = true, value = "isNegativeFeedback") protected Boolean isNegativeFeedback;

    /**
     * Posts two scrolls, at 200 ms and 400 ms; each runnable reads getBottom() when it runs, so
     * the second one uses the layout as it stands 400 ms after the call.
     */
    private void scrollToBottom() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.contactScroll.scrollTo(0, binding.contactScroll.getBottom());
            }
        }, 200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.contactScroll.scrollTo(0, binding.contactScroll.getBottom());
            }
        }, 400);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.title_support_feedback));

        binding.contactHeader.setText(R.string.support_and_feedback_info);

        binding.contactMessage.setText(app.conf().getString("contact_message", ""));
        binding.contactEmail.setText(app.conf().getString("patient_email", ""));

        // Negative-feedback mode hides the info header and the FAQ button and replaces the title
        // set by setupActivity.
        if ( Boolean.TRUE.equals(isNegativeFeedback) ) {
            binding.contactHeader.setVisibility(View.GONE);
            resetTitle(getString(R.string.feedback));
            binding.readFaqButton.setVisibility(View.GONE);
        }

        // This flavor check hides the FAQ button whatever the feedback mode.
        if ( FlavorHelper.isMoodLinks() ) {
            binding.readFaqButton.setVisibility(View.GONE);
        }

        binding.readFaqButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(final View v) {
                final Intent intent = new Intent(Contact.this, Help.class);
                startActivity(intent);
                transitionNone();
            }
        });

        binding.contactSubmitButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The message is trimmed first, so a whitespace-only message is rejected with an
                // error on the field and nothing is sent.
                if ( binding.contactMessage.getText().toString().trim().isEmpty() ) {
                    binding.contactMessage.setError(getString(R.string.please_write_a_message));
                } else {
                    // Swaps the form for the done area with a spinner; the thank-you text stays
                    // hidden until submitContactSuccess or submitContactFailed fills it.
                    binding.throbber.throbber.setVisibility(View.VISIBLE);
                    binding.contactScroll.setVisibility(View.GONE);
                    binding.contactDone.setVisibility(View.VISIBLE);
                    binding.contactThankyou.setVisibility(View.GONE);

                    // The draft is saved before sending, so a failed post leaves it in preferences
                    // for the next visit; only submitContactSuccess removes it.
                    SharedPreferences.Editor editor = app.conf().edit();
                    editor.putString("contact_message", binding.contactMessage.getText().toString());
                    editor.apply();

                    ArrayList params = new ArrayList<>();
                    params.add(new BasicNameValuePair("account_v2_device_uuid", app.accountV2DeviceUuid()));
                    params.add(new BasicNameValuePair("account_v2_long_lived_secret", app.accountV2LongLivedSecret()));
                    params.add(new BasicNameValuePair("message", binding.contactMessage.getText().toString()));
                    params.add(new BasicNameValuePair("patient_email", binding.contactEmail.getText().toString()));

                    // Passes exactly two arguments, the URL and then the parameter list, in the
                    // order doInBackground casts them.
                    new SubmitContactTask().execute(app.serverBaseUrl() + "/feedback_and_support.json", params);

                    // Both fields are asked to drop the keyboard because either one may hold
                    // focus.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.contactMessage.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(binding.contactEmail.getWindowToken(), 0);
                    setNavBarHidden(false);
                }
            }
        });

        binding.mainView.setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardHandledLinearLayout.SoftKeyboardVisibilityChangeListener() {
            @Override public void onSoftKeyboardShow() {
                scrollToBottom();
                setNavBarHidden(true);
                Log.d("HIDE", "TRUE");
            }
            @Override public void onSoftKeyboardHide() {
                // Waits 200 ms, then calls ignoreChangesFor(500) before setNavBarHidden(false) so
                // that the view ignores changes for the next 500 ms while the bar reappears.
                binding.mainView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.mainView.ignoreChangesFor(500);
                        setNavBarHidden(false);
                        Log.d("HIDE", "FALSE");
                    }
                }, 200);
            }
        });
    }

    /**
     * The message depends on network state at the moment of failure: with no network the
     * no-internet text is shown, otherwise the problem-sending text.
     */
    protected void submitContactFailed() {
        binding.throbber.throbber.setVisibility(View.GONE);

        binding.contactThankyou.setVisibility(View.VISIBLE);
        if ( ! app.isNetworkAvailable() ) {
            binding.contactThankyou.setText(R.string.support_and_feedback_no_internet_msg);
        } else {
            binding.contactThankyou.setText(R.string.support_and_feedback_problem_sending_msg);
        }
    }

    /**
     * Deleting the stored draft means the message field opens empty next time; the email
     * preference is left untouched.
     */
    protected void submitContactSuccess() {
        binding.throbber.throbber.setVisibility(View.GONE);

        binding.contactThankyou.setVisibility(View.VISIBLE);
        SharedPreferences.Editor editor = app.conf().edit();
        editor.remove("contact_message");
        editor.apply();
        binding.contactThankyou.setText(R.string.submitted_thank_you);
    }

    private class SubmitContactTask extends AsyncTask<Object, Void, Boolean> {

        @Override
        @SuppressWarnings("unchecked")
        protected Boolean doInBackground(Object... params) {
            // Any argument count other than two is treated as a failed send rather than risking a
            // bad cast.
            if ( params.length != 2 ) return false;
            String addr = (String) params[0];
            ArrayList p = (ArrayList) params[1];
            // Only a response body exactly equal to "success" counts as success; any other body,
            // including null, gives false.
            String result = Http.getInstance().postFormBody(addr, p);
            return "success".equals(result);
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Runs on the main thread, so the result methods may update views directly.
            if (success) {
                submitContactSuccess();
            } else {
                submitContactFailed();
            }
        }

    }

}
