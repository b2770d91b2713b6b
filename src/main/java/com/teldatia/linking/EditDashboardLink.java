/*
 * Shows an existing dashboard link, decoded in onCreate from a JSON string extra, with its clinic,
 * its age and a description of what the link shares. Its one action is deleting the link. The
 * delete button opens a yes/no confirmation, and only yes posts delete_dashboard_link with the
 * link's ref, with this activity as the delegate for the reply. Success hides the spinner, shows a
 * toast and returns the serialized LinkData with RESULT_OK through allDone. Failure offers a retry
 * that resends the same request without asking again.
 */
package com.teldatia.linking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ClinicianLinkBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.DashboardLink;
import com.teldatia.jsonmapped.LinkData;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.Date;
import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;
import org.ocpsoft.pretty.time.PrettyTime;

public class EditDashboardLink extends RRNoDrawActivity implements SAHTTPDelegate<LinkData> {

    /**
     * Filled from the intent extra of the same key and decoded into theLink in onCreate; every
     * other method relies on theLink already being set.
     */
    @InjectExtra("dashboardLinkJSON") private String dashboardLinkJSON;
    private DashboardLink theLink;
    private ClinicianLinkBinding binding;

    /**
     * Goes straight to the request without the confirmation dialog, because the user already
     * confirmed before the failed attempt.
     */
    private void retryDeleteLink() {
        doDeleteLink();
    }

    /**
     * The caller receives the server's LinkData re-serialized to JSON under the linkData key.
     */
    private void allDone(LinkData result) {
        Intent data = new Intent();
        data.putExtra("linkData", new SAMapper().toJSON(result));
        setResult(RESULT_OK, data);
        finish();
        transitionPopHorizontal();
    }

    private void deleteLink() {
        String message = String.format(getString(R.string.are_you_sure_delete_link), theLink.displayName);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setTitle(getString(R.string.confirm));
        builder.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        doDeleteLink();
                    }
                });
        // No has no listener, so it only dismisses the dialog. Tapping outside does the same
        // because the dialog is cancelable.
        builder.setNeutralButton(getString(R.string.no), null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void doDeleteLink() {
        // The spinner is shown before sending, and both callbacks hide it. ref is sent as a
        // decimal string.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode p = SAMapper.objectMapperInstance().createObjectNode();
        p.put("ref", Integer.toString(theLink.ref));
        new SAHTTPRequest<>("delete_dashboard_link", p, this, 1, LinkData.class, app);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ClinicianLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.dashboard_link));

        SAMapper m = new SAMapper();
        theLink = (DashboardLink)m.fromJSON(dashboardLinkJSON, DashboardLink.class);

        // The %s placeholder is filled with the clinic name on the next line.
        String infoText = "This link gives %s permission to see your outcomes in order to evaluate and improve care. The link is designed to be kept post-treatment - you will receive in-app surveys at 3, 6 and 12 months. Your information is kept secure and confidential, even when shared with your treatment team.";
        binding.infoLabel.setText(String.format(infoText, theLink.clinicName));
        binding.linkCodeLabel.setVisibility(View.GONE);
        binding.nameLabel.setVisibility(View.GONE);
        binding.changeAvatarButton.setVisibility(View.GONE);

        // With the epoch as reference, a date createdSecondsAgo seconds before it formats as the
        // link's age. For example, 3600 gives -3600000 ms, which reads as about an hour ago.
        PrettyTime p = new PrettyTime(new Date(0));
        binding.timeAgoLabel.setText(p.format(new Date(theLink.createdSecondsAgo.longValue() * -1000L)));

        binding.clinicNameLabel.setText(String.format(getString(R.string.clinic_practice), theLink.clinicName));
        binding.deleteLinkButton.setText(getString(R.string.delete_dashboard_link));

        binding.deleteLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteLink();
            }
        });
    }

    @Override
    public void requestFailed(FailureType failureType, String responseString, int responseCode, HashMap<String, Object> reqData) {

        binding.throbber.throbber.setVisibility(View.GONE);
        GenericNetworkFailureDialog.createDialog(this, () -> retryDeleteLink()).show();
    }

    @Override
    public void requestSuccess(LinkData result, int responseCode) {

        binding.throbber.throbber.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), " " + getString(R.string.deleted) + " ", Toast.LENGTH_LONG).show();
        allDone(result);
    }
}
