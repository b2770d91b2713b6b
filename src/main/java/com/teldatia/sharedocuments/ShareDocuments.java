/*
 * Lists shared-document records from the local database, split by a two-way switch on each
 * record's from_patient flag: the team's documents, or the patient's own under "Yours". The list
 * is rebuilt from the database on create, on resume, after each server sync and whenever the
 * switch changes. A sync runs on opening and again after a successful upload, with the throbber
 * shown until syncFinished. Tapping a row opens that record's view screen, and the upload button,
 * shown only under "Yours", starts the upload flow for a result.
 */
package com.teldatia.sharedocuments;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityShareDocumentsBinding;
import com.teldatia.databinding.SharedDocumentListViewItemBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.SharedDocument;
import com.teldatia.helpers.BaseModelHelper;
import com.teldatia.helpers.TreatmentTeamHelper;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.DateHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Documents shared between the patient and the care team: those the team shared ("Shared with
 * you") and those the patient uploaded ("Yours"). A document opens in its own view, where it can
 * be downloaded; a file picked from the device is uploaded with a note to the clinicians chosen
 * (ShareDocumentsSelectFileToUpload, then ShareDocumentsSelectRecipients).
 */
public class ShareDocuments extends RRNoDrawActivity implements SyncWithServer.SyncDelegateActivity {

    /**
     * onActivityResult checks this code to know that the upload flow has finished.
     */
    private static final int REQUEST_UPLOAD = 5120;

    private ActivityShareDocumentsBinding binding;
    /**
     * This is the adapter's backing list. showDocuments clears and refills it in place, so the
     * adapter must be told with notifyDataSetChanged after each refill.
     */
    private final ArrayList<SharedDocument> mShown = new ArrayList<>();
    private ArrayAdapter<SharedDocument> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareDocumentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Share Documents");

        TreatmentTeamHelper teamHelper = new TreatmentTeamHelper(this);
        binding.explainerTextView.setText(getString(R.string.share_documents_explainer, teamHelper.ucTeam()));
        mAdapter = new ArrayAdapter<SharedDocument>(this, R.layout.shared_document_list_view_item, mShown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is rebound rather than inflated again.
                SharedDocumentListViewItemBinding row = convertView == null
                        ? SharedDocumentListViewItemBinding.inflate(getLayoutInflater(), parent, false)
                        : SharedDocumentListViewItemBinding.bind(convertView);
                SharedDocument document = getItem(position);
                row.fileNameLabel.setText(document.listTitle(getContext()));
                // A record without upload_file_size shows as zero bytes.
                row.fileSizeLabel.setText(Formatter.formatShortFileSize(getContext(), document.intValueForKey("upload_file_size", 0)));
                row.dateLabel.setText(DateHelper.prettyDaysWeeksYearsAgo(getContext(), document.localtime()));
                return row.getRoot();
            }
        };
        binding.listView.setAdapter(mAdapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes mShown, the same list the adapter draws from, so it maps to the
            // tapped row.
            startActivity(BaseModelHelper.getViewIntent(this, BaseModel.ModelType.SHARED_DOCUMENT, mShown.get(position).rrId()));
            transitionPushHorizontal();
        });
        // The first segment is checked before the change listener is attached, so this does not
        // trigger a refresh; showDocuments runs once explicitly below.
        binding.segmentedSharedWithYou.setChecked(true);
        binding.segmented.setOnCheckedChangeListener((group, checkedId) -> showDocuments());
        binding.selectFileToUploadButton.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, ShareDocumentsSelectFileToUpload.class), REQUEST_UPLOAD);
            transitionPushHorizontal();
        });

        showDocuments();
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        app.syncWithServer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A document may have been deleted from its view.
        showDocuments();
    }

    private void showDocuments() {
        boolean yours = binding.segmentedYours.isChecked();
        mShown.clear();
        ArrayList<BaseModel> models = BaseModel.models(app.db(), Integer.MAX_VALUE, 0, null, app.dbCryptoKey(),
                Collections.singletonList(BaseModel.ModelType.SHARED_DOCUMENT));
        for (BaseModel model : models) {
            // Only the shared-document type is requested, and the instanceof check guards the
            // cast. A record's from_patient flag (false when missing) must equal the selected
            // segment for the record to be listed.
            if (model instanceof SharedDocument && model.booleanValueForKey("from_patient", false) == yours) {
                mShown.add((SharedDocument) model);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The empty-state text depends on the segment and is shown only when no record matched.
        binding.noDocumentsTextView.setText(yours ? R.string.no_documents_uploaded_yet : R.string.no_documents_shared_with_you_yet);
        binding.noDocumentsTextView.setVisibility(mShown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.selectFileToUploadButton.setVisibility(yours ? View.VISIBLE : View.GONE);
    }

    @Override
    public void syncFinished(boolean success, int changeCount) {
        // The throbber is hidden and the list refreshed whether or not the sync succeeded.
        binding.throbber.throbber.setVisibility(View.GONE);
        showDocuments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPLOAD && resultCode == RESULT_OK) {
            // Makes sure "Yours" is selected; if it was not, the segment listener refreshes the
            // list. The sync that follows fetches the new upload so it appears there.
            binding.segmentedYours.setChecked(true);
            binding.throbber.throbber.setVisibility(View.VISIBLE);
            app.syncWithServer(this);
        }
    }

    @Override
    public String screenName() {
        return "ShareDocuments";
    }
}
