/*
 * Shows a shared document log with an Open button. The button launches SharedDocumentDownload with
 * the document data serialized to JSON. When that activity returns RESULT_OK with a
 * "downloaded_file_uri" extra, the file is wrapped in a FileProvider content URI and handed to a
 * viewer app. The MIME type for that viewer is chosen from the upload file name. The base class
 * hooks supply the title, a date-only header, the rich-text detail and the delete endpoint.
 */
package com.teldatia.logs.modelview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.teldatia.R;
import com.teldatia.db.SharedDocument;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.ShareableDocumentData;
import com.teldatia.sharedocuments.SharedDocumentDownload;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.analytics.RRAnalytics;

import java.io.File;

public class SharedDocumentView extends BaseModelViewActivity<SharedDocument> {

    /**
     * Lets onActivityResult tell download results apart from other requests.
     */
    private static final int REQUEST_CODE_DOWNLOAD = 345;

    @Override
    protected void addModelSections() {
        addEntry(new RichTextEntry(getBaseModel().formattedDetail(this)));
    }

    @Override
    protected String getActivityTitle() {
        return baseModel.leftLabelText(this);
    }

    @Override
    protected String getDeleteEndpoint() {
        return "delete_shared_document";
    }

    @Override
    protected boolean teamCommentsAreDirect() {
        return true;
    }

    @Override
    protected String getHeaderText() {
        return String.format("%s", getDateStr());
    }

    private void downloadFile() {
        ShareableDocumentData shareableDocumentData = getBaseModel().toShareableDocumentData();
        Intent intent = new Intent(this, SharedDocumentDownload.class);
        // The download activity receives the document as a JSON string under
        // "shareable_document_data_json".
        intent.putExtra("shareable_document_data_json", new SAMapper().toJSON(shareableDocumentData));
        startActivityForResult(intent, REQUEST_CODE_DOWNLOAD);
        transitionPushVertical();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled download, a null intent or a missing URI extra leaves the screen unchanged.
        if (requestCode == REQUEST_CODE_DOWNLOAD &&
                resultCode == RESULT_OK &&
                intent != null &&
                intent.hasExtra("downloaded_file_uri")) {
            // Only the path part of the returned URI is used to build the File.
            Uri data = Uri.parse(intent.getStringExtra("downloaded_file_uri"));
            openFile(
                    new File(data.getPath()),
                    baseModel.uploadFileName()
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.extraButton.setVisibility(View.VISIBLE);
        binding.extraButton.setText(R.string.open);
        // Each tap starts a fresh download through downloadFile, whose result returns through
        // onActivityResult.
        binding.extraButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                downloadFile();
            }
        });
    }



    public void openFile(File url, String fileName) {
        Uri uri;
        try {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared in the manifest; getUriForFile throws IllegalArgumentException for a file
            // outside that provider's configured paths.
            uri = FileProvider.getUriForFile(
                    SharedDocumentView.this,
                    getApplicationContext().getPackageName() + ".provider",
                    url
            );
        }
        catch (IllegalArgumentException e) {
            // Records the file length and path as an analytics event, then rethrows so the failure
            // still reaches the caller.
            RRAnalytics.event("System","SharedDocument","ErrorOpeningURI", RRAnalytics.valueIntAndString((int)url.length(),Uri.fromFile(url).getPath()), "phooy9IP");
            throw e;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Matching looks for the text anywhere in the name, and the first branch that matches
        // wins; for example, "notes.pdf.zip" contains ".pdf" and gets application/pdf.
        if (fileName.contains(".doc") || fileName.contains(".docx")) {
            // Word document
            intent.setDataAndType(uri, "application/msword");
        } else if(fileName.contains(".pdf")) {
            // PDF file
            intent.setDataAndType(uri, "application/pdf");
        } else if(fileName.contains(".ppt") || fileName.contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if(fileName.contains(".xls") || fileName.contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if(fileName.contains(".zip") || fileName.contains(".rar")) {
            // ZIP or RAR archive
            intent.setDataAndType(uri, fileName.contains(".zip") ? "application/zip" : "application/x-rar-compressed");
        } else if(fileName.contains(".rtf")) {
            // RTF file
            intent.setDataAndType(uri, "application/rtf");
        } else if(fileName.contains(".wav") || fileName.contains(".mp3")) {
            // Audio file
            intent.setDataAndType(uri, "audio/x-wav");
        } else if(fileName.contains(".gif")) {
            // GIF file
            intent.setDataAndType(uri, "image/gif");
        } else if(fileName.contains(".jpg") || fileName.contains(".jpeg") || fileName.contains(".png")) {
            // Image file
            intent.setDataAndType(uri, "image/jpeg");
        } else if(fileName.contains(".txt")) {
            // Text file
            intent.setDataAndType(uri, "text/plain");
        } else if(fileName.contains(".3gp") || fileName.contains(".mpg") ||
                fileName.contains(".mpeg") || fileName.contains(".mpe") || fileName.contains(".mp4") || fileName.contains(".avi")) {
            // Video files
            intent.setDataAndType(uri, "video/*");
        } else {
            // Unknown extension: Android will offer every installed application
            intent.setDataAndType(uri, "*/*");
        }

        // The read grant lets the receiving app open the content URI, and NEW_TASK starts the
        // viewer in its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
