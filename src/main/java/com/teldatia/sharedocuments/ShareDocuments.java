package com.teldatia.sharedocuments;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityShareDocumentsBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.SharedDocument;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.helpers.BaseModelHelper;
import com.teldatia.helpers.TreatmentTeamHelper;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPFormRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.DateHelper;
import com.teldatia.util.upload.HttpUpload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Documents shared between the patient and the care team: those the team shared ("Shared with
 * you") and those the patient uploaded ("Yours"). A document opens in its own view, where it can
 * be downloaded; a file picked from the device is uploaded with a note for the team.
 */
public class ShareDocuments extends RRNoDrawActivity implements SyncWithServer.SyncDelegateActivity, SAHTTPDelegate<EmptyResponse> {

    private static final int REQUEST_PICK_FILE = 5120;
    /**
     * The largest file the team can be sent: 20 MB.
     */
    private static final int MAX_UPLOAD_BYTES = 20 * 1024 * 1024;

    private ActivityShareDocumentsBinding binding;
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
        mAdapter = new ArrayAdapter<SharedDocument>(this, android.R.layout.simple_list_item_2, android.R.id.text1, mShown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                SharedDocument document = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(document.listTitle(getContext()));
                String note = document.formattedDetailShort(getContext()).toString();
                String day = DateHelper.prettyDaysWeeksYearsAgo(getContext(), document.localtime());
                ((TextView) view.findViewById(android.R.id.text2)).setText(note.isEmpty() ? day : day + " · " + note);
                return view;
            }
        };
        binding.listView.setAdapter(mAdapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            startActivity(BaseModelHelper.getViewIntent(this, BaseModel.ModelType.SHARED_DOCUMENT, mShown.get(position).rrId()));
            transitionPushHorizontal();
        });
        binding.segmentedSharedWithYou.setChecked(true);
        binding.segmented.setOnCheckedChangeListener((group, checkedId) -> showDocuments());
        binding.selectFileToUploadButton.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("*/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICK_FILE);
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
            if (model instanceof SharedDocument && model.booleanValueForKey("from_patient", false) == yours) {
                mShown.add((SharedDocument) model);
            }
        }
        mAdapter.notifyDataSetChanged();
        binding.noDocumentsTextView.setText(yours ? R.string.no_documents_uploaded_yet : R.string.no_documents_shared_with_you_yet);
        binding.noDocumentsTextView.setVisibility(mShown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.selectFileToUploadButton.setVisibility(yours ? View.VISIBLE : View.GONE);
    }

    @Override
    public void syncFinished(boolean success, int changeCount) {
        binding.throbber.throbber.setVisibility(View.GONE);
        showDocuments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            askForNote(data.getData());
        }
    }

    private String fileName(Uri uri) {
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            name = null;
        }
        return name != null ? name : uri.getLastPathSegment();
    }

    private void askForNote(final Uri uri) {
        final String name = fileName(uri);
        final EditText note = new EditText(this);
        note.setHint(R.string.note_colon);
        new AlertDialog.Builder(this)
                .setTitle(name)
                .setView(note)
                .setPositiveButton(R.string.ok, (dialog, which) -> upload(uri, name, note.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void upload(Uri uri, String name, String note) {
        byte[] bytes;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0 && out.size() <= MAX_UPLOAD_BYTES) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException | SecurityException e) {
            Toast.makeText(this, R.string.upload_failed, Toast.LENGTH_LONG).show();
            return;
        }
        if (bytes.length > MAX_UPLOAD_BYTES) {
            Toast.makeText(this, R.string.file_too_large_to_share, Toast.LENGTH_LONG).show();
            return;
        }
        String type = getContentResolver().getType(uri);
        MultipartBody.Builder form = HttpUpload.getNewBuilder();
        form.addFormDataPart("document", name, RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), bytes));
        form.addFormDataPart("upload_file_name", name);
        form.addFormDataPart("note", note);
        form.addFormDataPart("local_time", DateHelper.dateTimeString());
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPFormRequest<>("upload_shareable_document", form, this, 0, EmptyResponse.class, app);
    }

    @Override
    public void requestSuccess(EmptyResponse response, int tag) {
        Toast.makeText(this, R.string.uploaded, Toast.LENGTH_SHORT).show();
        binding.segmentedYours.setChecked(true);
        app.syncWithServer(this);
    }

    @Override
    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
        binding.throbber.throbber.setVisibility(View.GONE);
        GenericNetworkFailureDialog.createDialog(this, failureType == FailureType.BAD_REQUEST ? errorMessage : null, null).show();
    }

    @Override
    public String screenName() {
        return "ShareDocuments";
    }
}
