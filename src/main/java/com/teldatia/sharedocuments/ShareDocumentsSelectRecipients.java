/*
 * Loads the linking data from the server, keeps only links whose status is "linked", and lists
 * them with a check box each. The file name and size passed in by the upload step are shown above
 * the list, with today's date. Tapping a row toggles its ref in mChosen. share refuses to finish
 * while nothing is chosen; otherwise it returns the chosen refs joined by commas as RESULT_OK.
 */
package com.teldatia.sharedocuments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityShareDocumentsSelectRecipientsBinding;
import com.teldatia.databinding.ClinicianCheckableEntryBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.LinkData;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * The second step of sharing a document: which of the linked clinicians get it. At least one
 * must be chosen; their links' refs go back to the upload step.
 */
public class ShareDocumentsSelectRecipients extends RRNoDrawActivity implements SAHTTPDelegate<LinkData> {

    /**
     * Filled from the extras the upload step puts under these names, and used only for display.
     */
    @InjectExtra("fileName") private String fileName;
    @InjectExtra("fileSize") private String fileSize;

    private ActivityShareDocumentsSelectRecipientsBinding binding;
    private final ArrayList<LinkData.Link> mClinicians = new ArrayList<>();
    /**
     * Holds the refs of the chosen links. Insertion order is kept, so the refs are joined in the
     * order they were ticked.
     */
    private final LinkedHashSet<Integer> mChosen = new LinkedHashSet<>();
    private ArrayAdapter<LinkData.Link> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareDocumentsSelectRecipientsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.share_a_document));

        // Today's date in the device locale's long format.
        binding.dateLabel.setText(DateFormat.getDateInstance(DateFormat.LONG).format(new Date()));
        binding.fileNameLabel.setText(fileName);
        binding.fileSizeLabel.setText(fileSize);
        // The resource id 0 is never used, because getView builds every row itself.
        mAdapter = new ArrayAdapter<LinkData.Link>(this, 0, mClinicians) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated on every call. Its check box is set from mChosen, so it
                // always matches the set rather than any earlier tap on that view.
                View row = ClinicianCheckableEntryBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                LinkData.Link link = getItem(position);
                ((CheckBox) row.findViewWithTag("cb")).setChecked(mChosen.contains(link.ref));
                ((TextView) row.findViewWithTag("clinicianName")).setText(link.physicianName);
                ((TextView) row.findViewWithTag("clinicName")).setText(link.clinicName);
                return row;
            }
        };
        binding.listView.setAdapter(mAdapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            int ref = mClinicians.get(position).ref;
            // remove returns false when the ref was not chosen, so this toggles the ref. For
            // example, tapping ref 12 twice adds it and then removes it.
            if (!mChosen.remove(ref)) {
                mChosen.add(ref);
            }
            // Redraws the rows so the check boxes follow mChosen.
            mAdapter.notifyDataSetChanged();
        });
        binding.shareButton.setOnClickListener(v -> share());

        binding.throbber.throbber.setVisibility(View.VISIBLE);
        // The throbber stays visible until one of the two callbacks hides it.
        new SAHTTPRequest<>("get_linking_data", null, this, 0, LinkData.class, app);
    }

    @Override
    public void requestSuccess(LinkData response, int tag) {
        binding.throbber.throbber.setVisibility(View.GONE);
        mClinicians.clear();
        // A response without links leaves the list empty.
        if (response.links != null) {
            for (LinkData.Link link : response.links) {
                if ("linked".equals(link.status)) {
                    mClinicians.add(link);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // Only a bad-request failure passes the server's message; the list stays as it was.
        GenericNetworkFailureDialog.createDialog(this, failureType == FailureType.BAD_REQUEST ? errorMessage : null, null).show();
    }

    private void share() {
        if (mChosen.isEmpty()) {
            Toast.makeText(this, R.string.choose_at_least_one_clinician, Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: ticking ref 12 and then ref 7 puts "12,7" under linkRefs.
        setResult(RESULT_OK, new Intent().putExtra("linkRefs", TextUtils.join(",", mChosen)));
        finish();
        transitionPopHorizontal();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "ShareDocumentsSelectRecipients";
    }
}
