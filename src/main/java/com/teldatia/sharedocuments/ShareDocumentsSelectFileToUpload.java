/*
 * Holds the file chosen through the system picker in memory (its Uri, display name and bytes).
 * After the recipients screen returns the chosen refs, it posts the file as a multipart form to
 * upload_shareable_document. The file is read when picked and read again after the activity is
 * recreated, because only the Uri goes into the instance state. While the body is written, each
 * chunk updates the progress bar and checks the cancel flag. Success returns RESULT_OK to
 * ShareDocuments, and failure restores the chosen-file view so the user can try again.
 */
package com.teldatia.sharedocuments;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityShareDocumentsSelectFileToUploadBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPFormRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.util.upload.HttpUpload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The first step of sharing a document: a file picked from the device (its name and size shown)
 * and a note; the clinicians who get it are chosen next, then it is uploaded with its progress
 * shown, and the upload can be cancelled.
 */
public class ShareDocumentsSelectFileToUpload extends RRNoDrawActivity implements SAHTTPDelegate<EmptyResponse> {

    private static final int REQUEST_PICK_FILE = 5120;
    private static final int REQUEST_RECIPIENTS = 5121;
    /**
     * The largest file the team can be sent: 20 MB.
     */
    private static final int MAX_UPLOAD_BYTES = 20 * 1024 * 1024;

    private ActivityShareDocumentsSelectFileToUploadBinding binding;
    /**
     * read sets mUri, mName and mBytes together, and only after a read that fits within the size
     * limit. showFile treats a non-null mBytes as a chosen file.
     */
    private Uri mUri;
    private String mName;
    private byte[] mBytes;
    /**
     * The cancel button sets this flag, and the request body's writeTo loop reads it; that loop
     * posts its progress through runOnUiThread. volatile makes the write from the UI thread
     * visible to that loop.
     */
    private volatile boolean mCancelled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareDocumentsSelectFileToUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.share_a_document));

        binding.chooseFileButton.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            // Any type can be picked. CATEGORY_OPENABLE limits the choices to items that
            // openInputStream can read.
            pick.setType("*/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICK_FILE);
        });
        binding.uploadButton.setOnClickListener(v -> {
            Intent recipients = new Intent(this, ShareDocumentsSelectRecipients.class);
            recipients.putExtra("fileName", mName);
            // The size is passed as the already formatted label text, for display only.
            recipients.putExtra("fileSize", binding.fileSizeLabel.getText().toString());
            startActivityForResult(recipients, REQUEST_RECIPIENTS);
            transitionPushHorizontal();
        });
        binding.cancelUploadButton.setOnClickListener(v -> mCancelled = true);
        // Runs before the restore below, so the screen first shows no file; read refreshes it if
        // the saved file can be read again.
        showFile();
        if (savedInstanceState != null) {
            Uri savedUri = savedInstanceState.getParcelable("uri");
            if (savedUri != null) {
                // The bytes are not kept in the bundle, so the file is read again from its Uri and
                // goes through the same size check.
                read(savedUri);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", mUri);
    }

    private void showFile() {
        boolean chosen = mBytes != null;
        binding.noFileSelectedLabel.setVisibility(chosen ? View.GONE : View.VISIBLE);
        binding.fileNameLabel.setVisibility(chosen ? View.VISIBLE : View.GONE);
        binding.fileSizeLabel.setVisibility(chosen ? View.VISIBLE : View.GONE);
        binding.uploadButton.setVisibility(chosen ? View.VISIBLE : View.GONE);
        binding.uploadProgressContainer.setVisibility(View.GONE);
        if (chosen) {
            binding.fileNameLabel.setText(mName);
            binding.fileSizeLabel.setText(Formatter.formatShortFileSize(this, mBytes.length));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            read(data.getData());
        } else if (requestCode == REQUEST_RECIPIENTS && resultCode == RESULT_OK && data != null) {
            // The recipient refs come back as one comma-joined string under linkRefs.
            upload(data.getStringExtra("linkRefs"));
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
        // Falls back to the Uri's last path segment when the provider gives no display name or the
        // query throws.
        return name != null ? name : uri.getLastPathSegment();
    }

    private void read(Uri uri) {
        byte[] bytes;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reading stops at the end of the stream or once more than the limit is buffered. At
            // most one extra 8192-byte chunk past 20 MB is held before the length check below
            // rejects the file. A null stream yields zero bytes.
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
        // Only a file that fits is stored; a pick that is too large also leaves the earlier choice
        // in place.
        mUri = uri;
        mName = fileName(uri);
        mBytes = bytes;
        showFile();
    }

    /**
     * Sends the file to the chosen clinicians (their links' refs, comma-separated), counting the
     * bytes sent into the progress bar; cancelling stops the sending.
     */
    private void upload(String linkRefs) {
        String type = getContentResolver().getType(mUri);
        // Uses the provider's type, or a generic binary type when the provider reports none.
        final MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        // Captured so that the body sends the bytes held when the upload began.
        final byte[] bytes = mBytes;
        RequestBody document = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return bytes.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Writes in chunks of 8192 bytes and checks the flag before each one, so a cancel
                // stops the body at the next chunk with an IOException.
                for (int sent = 0; sent < bytes.length; ) {
                    if (mCancelled) {
                        throw new IOException("Upload cancelled");
                    }
                    int n = Math.min(8192, bytes.length - sent);
                    sink.write(bytes, sent, n);
                    sent += n;
                    // The product is computed in long so that sent times 100 cannot overflow.
                    // Example: for 20000 bytes, the first chunk of 8192 gives 819200 / 20000 = 40
                    // percent.
                    final int percent = (int) (sent * 100L / bytes.length);
                    runOnUiThread(() -> binding.uploadProgressBar.setProgress(percent));
                }
            }
        };
        MultipartBody.Builder form = HttpUpload.getNewBuilder();
        // The file part carries the display name as its filename, and the same name is also sent
        // as a plain field.
        form.addFormDataPart("document", mName, document);
        form.addFormDataPart("upload_file_name", mName);
        form.addFormDataPart("note", binding.fileDescriptionEdit.getText().toString().trim());
        form.addFormDataPart("link_refs", linkRefs);
        form.addFormDataPart("local_time", DateHelper.dateTimeString());
        // Reset before the request so that a cancel from an earlier attempt does not stop this
        // one, and so requestFailed can tell a cancel from a network error.
        mCancelled = false;
        binding.uploadProgressBar.setProgress(0);
        binding.uploadProgressContainer.setVisibility(View.VISIBLE);
        binding.uploadButton.setVisibility(View.GONE);
        // Picking another file is blocked until the request ends; requestFailed enables it again.
        binding.chooseFileButton.setEnabled(false);
        new SAHTTPFormRequest<>("upload_shareable_document", form, this, 0, EmptyResponse.class, app);
    }

    @Override
    public void requestSuccess(EmptyResponse response, int tag) {
        Toast.makeText(this, R.string.uploaded, Toast.LENGTH_SHORT).show();
        // ShareDocuments sees RESULT_OK, switches to the patient's documents and syncs.
        setResult(RESULT_OK);
        finish();
        transitionPopHorizontal();
    }

    @Override
    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
        binding.chooseFileButton.setEnabled(true);
        // With mBytes still set, this hides the progress and shows the upload button again, ready
        // for a retry.
        showFile();
        if (mCancelled) {
            Toast.makeText(this, R.string.upload_cancelled, Toast.LENGTH_SHORT).show();
        } else {
            // Only a bad-request failure passes the server's message to the dialog.
            GenericNetworkFailureDialog.createDialog(this, failureType == FailureType.BAD_REQUEST ? errorMessage : null, null).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "ShareDocumentsSelectFileToUpload";
    }
}
