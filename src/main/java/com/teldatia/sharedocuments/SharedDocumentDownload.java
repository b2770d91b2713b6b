/*
 * Downloads one shared document into the app's cache directory, shows progress, and hands the
 * local file back to the activity that started it. onCreate parses the JSON extra into mDocument
 * and then either downloads right away or first asks for external storage read and write
 * permission. The system's answer goes through onRequestPermissionsResult to EasyPermissions,
 * which calls onPermissionsGranted or onPermissionsDenied. On success the activity finishes with
 * RESULT_OK and two extras; on error it shows a toast and stays open. doDownload reads mDocument,
 * so it must only run after onCreate has parsed it, which both call paths ensure.
 */
package com.teldatia.sharedocuments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivitySharedDocumentDownloadAndViewBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.ShareableDocumentData;
import com.teldatia.util.analytics.RRAnalytics;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SharedDocumentDownload extends RRNoDrawActivity implements EasyPermissions.PermissionCallbacks {

    private ActivitySharedDocumentDownloadAndViewBinding binding;

    /**
     * Sent with the permission request and checked in onPermissionsGranted, so only a grant for
     * this request starts the download.
     */
    private static int DOWNLOAD_PERMISSION_REQUEST_CODE = 33;

    /**
     * Filled from the launching intent and parsed into mDocument in onCreate.
     */
    @InjectExtra("shareable_document_data_json") protected String shareableDocumentDataJSON;
    private ShareableDocumentData mDocument;

    /**
     * Builds the server URL with the device's account credentials and the document id as query
     * parameters, then streams the response into the cache file named "download". It reports
     * progress to the bar and returns the file through the activity result.
     */
    private void doDownload() {
        String downloadURL = app.serverBaseUrl() +
                "/rr_patient/serve_shareable_document" +
                "?account_v2_device_uuid=" + app.accountV2DeviceUuid() +
                "&account_v2_long_lived_secret=" + app.accountV2LongLivedSecret() +
                "&shareable_document_id=" + mDocument.id;

        // Removes a file left by an earlier download, so the length and URI reported on completion
        // belong to this document alone.
        final File file = new File(getCacheDir(), "download");
        if(file.exists())
            file.delete();
        PRDownloader.download(downloadURL, getCacheDir().getPath(), "download")
                .build()
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // The total can be 0 when the size is unknown, which would divide by zero.
                        // For example, 512 of 2048 bytes gives 512*100/2048 = 25 percent.
                        if(progress.totalBytes > 0)
                            binding.progressBar.setProgress((int)(progress.currentBytes*100/progress.totalBytes));
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Logs the downloaded file's size in bytes and its path.
                        RRAnalytics.event("System", "SharedDocument",
                                "DownloadComplete",
                                RRAnalytics.valueIntAndString((int)(file.length()),
                                    Uri.fromFile(file).getPath()), "cheiK5aV");
                        // The caller receives the cached file's URI and the document's upload file
                        // name, which it can use as the name to show or save under.
                        Intent data = new Intent();
                        data.putExtra("downloaded_file_uri", Uri.fromFile(file).toString());
                        data.putExtra("upload_file_name", mDocument.uploadFileName);
                        setResult(Activity.RESULT_OK, data);
                        transitionNone();
                        finish();
                    }

                    // The activity stays open on failure, with the progress bar where it stopped;
                    // the user leaves it with back.
                    @Override
                    public void onError(com.downloader.Error error) {
                        RRAnalytics.event("System", "SharedDocument",
                                "DownloadError", "ooph8Yei");
                        Toast.makeText(SharedDocumentDownload.this,
                                "Failed to download document", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySharedDocumentDownloadAndViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Downloading...");
        mDocument = new SAMapper<ShareableDocumentData>().fromJSON(shareableDocumentDataJSON,
                ShareableDocumentData.class);
        binding.progressBar.setProgress(0);
        // Both read and write access are needed before the download starts; if either is missing,
        // both are requested together.
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) &&
            EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            doDownload();
        } else {
            // Don't have permissions for external storage, request now:
            EasyPermissions.requestPermissions(
                    this, "Download document",
                    DOWNLOAD_PERMISSION_REQUEST_CODE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial ends the activity, since the download cannot proceed.
        Toast.makeText(SharedDocumentDownload.this, "Insufficient permissions", Toast.LENGTH_SHORT).show();
        finish();
        transitionPopVertical();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if(requestCode == DOWNLOAD_PERMISSION_REQUEST_CODE) {
            doDownload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                   String[] permissions,
                   int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
