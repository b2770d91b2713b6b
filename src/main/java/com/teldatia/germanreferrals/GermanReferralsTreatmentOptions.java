/*
 * Lists treatment options fetched from the server, one cell each. The adapter reads the shared
 * mOptions list, which fetch refills on success before notifying the adapter. A cell's main button
 * asks for confirmation, then posts the option's id as a referral request and shows the server's
 * message. Its info button, shown only when the option has info text or a url, opens the detail
 * screen with those values. Each failure offers a retry of the same request.
 */
package com.teldatia.germanreferrals;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityGermanReferralsTreatmentOptionsBinding;
import com.teldatia.databinding.GermanReferralCellBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.node.ObjectNode;

/**
 * The treatment options a patient in Germany can ask to be referred to. Each option tells more
 * about itself (its info button opens its detail screen) and, on its button, asks the server for the referral, whose
 * answer says what happens next.
 */
public class GermanReferralsTreatmentOptions extends RRNoDrawActivity {

    /**
     * One treatment option as the server lists it.
     */
    public static class TreatmentOption {
        /**
         * The id is the only value the referral request sends back to the server.
         */
        public int id;
        public String title;
        /**
         * Maps the server's snake-case key onto this field.
         */
        @JsonProperty("info_text")
        public String infoText;
        public String url;
    }

    public static class TreatmentOptionsResponse {
        /**
         * Null when the key is absent from the response; fetch then shows an empty list.
         */
        @JsonProperty("treatment_options")
        public ArrayList<TreatmentOption> treatmentOptions;
    }

    public static class ReferralResponse {
        /**
         * Shown as is in the dialog that follows a referral request.
         */
        public String message;
    }

    private ActivityGermanReferralsTreatmentOptionsBinding binding;
    /**
     * The list handed to the adapter. It is changed in place rather than replaced, so the adapter
     * keeps seeing the current contents.
     */
    private final ArrayList<TreatmentOption> mOptions = new ArrayList<>();
    private ArrayAdapter<TreatmentOption> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGermanReferralsTreatmentOptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.german_referral));

        mAdapter = new ArrayAdapter<TreatmentOption>(this, 0, mOptions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is bound again and otherwise a new one is inflated. Both
                // listeners are set on every call, so a reused cell acts for its current option
                // and not an earlier one.
                GermanReferralCellBinding cell = convertView != null ? GermanReferralCellBinding.bind(convertView)
                        : GermanReferralCellBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                final TreatmentOption option = getItem(position);
                cell.primaryButton.setText(option.title);
                cell.primaryButton.setOnClickListener(v -> confirmReferral(option));
                // The info button is hidden only when both infoText and url are null.
                cell.infoButton.setVisibility(option.infoText != null || option.url != null ? View.VISIBLE : View.GONE);
                cell.infoButton.setOnClickListener(v -> showInfo(option));
                return cell.getRoot();
            }
        };
        binding.listView.setAdapter(mAdapter);
        fetch();
    }

    private void fetch() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("german_referrals/treatment_options", null, new SAHTTPDelegate<TreatmentOptionsResponse>() {
            @Override
            public void requestSuccess(TreatmentOptionsResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Clearing first means a retried fetch replaces the options instead of appending
                // duplicates.
                mOptions.clear();
                if (response.treatmentOptions != null) {
                    mOptions.addAll(response.treatmentOptions);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // The retry repeats the whole fetch.
                GenericNetworkFailureDialog.createDialog(GermanReferralsTreatmentOptions.this, () -> fetch()).show();
            }
        }, 0, TreatmentOptionsResponse.class, app);
    }

    private void showInfo(final TreatmentOption option) {
        Intent intent = new Intent(this, GermanReferralsTreatmentOptionDetail.class);
        intent.putExtra("title", option.title);
        intent.putExtra("infoText", option.infoText);
        intent.putExtra("url", option.url);
        startActivity(intent);
        transitionPushHorizontal();
    }

    private void confirmReferral(final TreatmentOption option) {
        safeShowDialog(new AlertDialog.Builder(this)
                .setTitle(option.title)
                .setMessage(R.string.request_referral_question)
                .setPositiveButton(R.string.yes, (dialog, which) -> requestReferral(option))
                .setNegativeButton(R.string.no, null)
                .create());
    }

    private void requestReferral(final TreatmentOption option) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        // The option's id is the only parameter.
        params.put("treatment_option_id", option.id);
        new SAHTTPRequest<>("german_referrals/request_referral", params, new SAHTTPDelegate<ReferralResponse>() {
            @Override
            public void requestSuccess(ReferralResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                safeShowDialog(new AlertDialog.Builder(GermanReferralsTreatmentOptions.this)
                        .setTitle(option.title)
                        .setMessage(response.message)
                        .setNeutralButton(R.string.ok, null)
                        .create());
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Only a bad request passes the server's error message on to the dialog; other
                // failures pass null. Either way, the retry sends the same referral again.
                GenericNetworkFailureDialog.createDialog(GermanReferralsTreatmentOptions.this,
                        failureType == FailureType.BAD_REQUEST ? errorMessage : null, () -> requestReferral(option)).show();
            }
        }, 1, ReferralResponse.class, app);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "GermanReferralsTreatmentOptions";
    }
}
