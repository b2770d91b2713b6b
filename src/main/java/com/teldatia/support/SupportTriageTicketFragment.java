/*
 * Contact form that ends the triage flow. The header comes from the tree node when it has text,
 * and the email field is prefilled from stored preferences. Submit checks that the message is not
 * empty, saves the message, then posts device credentials, message and email as a form on a
 * background task. A reply of exactly "success" shows a toast, clears the message and finishes the
 * activity two seconds later. Any other reply hides the throbber and offers a retry dialog.
 */
package com.teldatia.support;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.teldatia.Application;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.databinding.FragmentSupportTriageTicketBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.Http;
import com.teldatia.util.BasicNameValuePair;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.ArrayList;

import org.codehaus.jackson.node.ObjectNode;

public class SupportTriageTicketFragment extends AbstractSupportTriageFragment {
    private Application mApp;
    private FragmentSupportTriageTicketBinding binding;

    /**
     * The task expects exactly two params: the URL string, then the name-value list. Any other
     * count returns false and takes the failure path.
     */
    private class SubmitContactTask extends AsyncTask<Object, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Object... params) {
            if (params.length != 2) { return false; }

            final String url = (String) params[0];
            final ArrayList<BasicNameValuePair> nameValuePairs = (ArrayList<BasicNameValuePair>) params[1];
            // Calling equals on the literal means a null response gives false instead of throwing.
            return "success".equals(Http.getInstance().postFormBody(url, nameValuePairs));
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // This runs on the main thread, so both callbacks may update views and show dialogs.
            if (result) {
                submitContactSuccess();
            }
            else {
                submitContactFailed();
            }
        }
    }

    private boolean isValid() {
        // isEmpty treats null and zero length as empty. A message of only spaces passes this
        // check.
        if (TextUtils.isEmpty(binding.messageEdit.getText())) {
            RRAnalytics.event("Support", "ValidationFailed", "EmptyMessage", "ooZ1jeib");
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.no_message_to_send)
                    .setMessage(R.string.please_type_a_message_and_try_again)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * The app is looked up once and cached. It may be null, and onViewCreated checks for that
     * before using it.
     */
    protected Application getApp() {
        if (mApp == null) {
            mApp = ContextUtil.getApp(getContext());
        }
        return mApp;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSupportTriageTicketBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.support);

        // The node is null when this screen is reached with no node, and then the default text
        // stays visible.
        if (getTreeNode() != null &&
                !TextUtils.isEmpty(getTreeNode().textEntryHeader)) {
            binding.defaultText.setVisibility(View.GONE);
            binding.infoText.setVisibility(View.VISIBLE);
            binding.infoText.setText(getTreeNode().textEntryHeader);
        }
        if (getApp() != null) {
            // The field gets an empty string when no email is stored.
            binding.emailEdit.setText(getApp().conf().getString("patient_email", ""));
        }

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RRAnalytics.event(getEventListener().screenName(), "Clicked", "Submit", "aHah4lix");
                submit();
            }
        });
    }

    private void submit() {
        if (!isValid()) {
            return;
        }

        getEventListener().setThrobberVisibility(View.VISIBLE);

        // apply writes the preference in the background. The message is stored before the request
        // starts.
        final SharedPreferences.Editor edit = getApp().conf().edit();
        edit.putString("contact_message", binding.messageEdit.getText().toString());
        edit.apply();

        ObjectNode postBody = SAMapper.objectMapperInstance().createObjectNode();
        postBody.put("patient_email", binding.emailEdit.getText().toString());
        postBody.put("message", binding.messageEdit.getText().toString().trim());

        final ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("account_v2_device_uuid", getApp().accountV2DeviceUuid()));
        nameValuePairs.add(new BasicNameValuePair("account_v2_long_lived_secret", getApp().accountV2LongLivedSecret()));
        nameValuePairs.add(new BasicNameValuePair("message", binding.messageEdit.getText().toString()));
        nameValuePairs.add(new BasicNameValuePair("patient_email", binding.emailEdit.getText().toString()));

        // The arguments go in the order the task reads them: URL first, then the pairs.
        new SubmitContactTask().execute(getApp().serverBaseUrl() + "/feedback_and_support.json",
                nameValuePairs);
    }

    protected void submitContactFailed() {
        RRAnalytics.event("Support", "Failed", "SubmittedMessageServerResponse", "MaixuCh6");
        getEventListener().setThrobberVisibility(View.GONE);
        // A failure that arrives after the fragment has detached shows no dialog.
        if (getContext() == null) {
            return;
        }
        GenericNetworkFailureDialog.createDialog(SupportTriageTicketFragment.this.getContext(),
                new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        // Retry runs validation and the whole submit again, including saving the
                        // message.
                        submit();
                    }
                })
                .show();
    }

    protected void submitContactSuccess() {
        // When the fragment is detached or the activity cannot run transactions, this returns
        // before any UI change.
        if (getContext() == null || ContextUtil.findRRBaseActivity(getContext()).isBadStateForFragmentTransaction()) {
            return;
        }
        RRAnalytics.event("Support", "Success", "SubmittedMessage", "ufae1Tah");
        getEventListener().setThrobberVisibility(View.GONE);
        Toast toast = Toast.makeText(getContext(), R.string.submitted_thank_you, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        binding.messageEdit.setText("");

        // The 2000 ms delay keeps the toast visible before supportFinished sets RESULT_OK and
        // finishes the activity.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                getEventListener().supportFinished();
            }
        }, 2000L);
    }

    @Override
    protected Toolbar toolbar() {
        // The toolbar comes from the view binding, so setTitle works only after onCreateView.
        // onViewCreated meets that order.
        return binding.toolbarLayout.toolbar;
    }
}
