/*
 * Downloads a lesson file into the app cache under the given filename, shows percentage progress,
 * and finishes with RESULT_OK on success. onCreate first checks storage read and write permissions
 * through EasyPermissions. The download starts either directly or from onPermissionsGranted once
 * both are held. A denial or a download error shows a toast and finishes without setting a result,
 * which leaves the caller with the default cancelled result.
 */
package com.teldatia.audiolessons;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAudioLessonDownloadBinding;
import com.teldatia.helpers.ServerSetting;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AudioLessonDownload extends RRNoDrawActivity implements EasyPermissions.PermissionCallbacks {

	/**
	 * Matched in onPermissionsGranted to tie the grant to this request.
	 */
	private static int DOWNLOAD_PERMISSION_REQUEST_CODE = 33;

	@InjectExtra("download_url")
	protected String downloadURL;
	@InjectExtra("filename")
	protected String filename;

	private ActivityAudioLessonDownloadBinding binding;

	private void doDownload() {
		// Removes any leftover cache file named download before starting.
		File file = new File(getCacheDir(), "download");
		if(file.exists()) {
			//noinspection ResultOfMethodCallIgnored
			file.delete();
		}

		// Fix localhost URLs that the emulator can't access: they go to the host the localhost setting names
		if(new ServerSetting(this).isLocalHost()) {
			downloadURL = downloadURL.replace("127.0.0.1", android.net.Uri.parse(new ServerSetting(this).serverBaseUrl(false)).getHost());
		}

		PRDownloader.download(downloadURL, getCacheDir().getPath(), filename)
				.build()
				.setOnProgressListener(new OnProgressListener() {
					@Override
					public void onProgress(Progress progress) {
						if(progress.totalBytes > 0) {
							// Multiplying before dividing keeps precision in long arithmetic:
							// 3,500 of 7,000 bytes gives 50. The guard skips updates while the
							// total size is zero or unknown.
							binding.progressBar.setProgress((int)((progress.currentBytes * 100) / progress.totalBytes));
						}
					}
				})
				.start(new OnDownloadListener() {
					@Override
					public void onDownloadComplete() {
						Intent intent = new Intent();
						// RESULT_OK tells the caller the file now sits in the cache under
						// filename.
						setResult(Activity.RESULT_OK, intent);
						transitionNone();
						finish();
					}
					@Override
					public void onError(Error error) {
						Toast.makeText(AudioLessonDownload.this, "Failed to download document", Toast.LENGTH_SHORT).show();
						transitionNone();
						finish();
					}
				});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		transitionNone();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityAudioLessonDownloadBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupActivity("Downloading...");

		binding.progressBar.setProgress(0);

		// Both permissions are needed, and lacking either one asks for both together.
		if(!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)
				|| !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			EasyPermissions.requestPermissions(this, "Download document",
					DOWNLOAD_PERMISSION_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		else {
			doDownload();
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		Toast.makeText(this, "Insufficient permissions", Toast.LENGTH_SHORT).show();
		finish();
		transitionNone();
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
		// Checks both permissions again, because this callback can fire when only some of the
		// requested ones were granted.
		if(requestCode == DOWNLOAD_PERMISSION_REQUEST_CODE
				&& EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			doDownload();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the system result so EasyPermissions can call onPermissionsGranted or
		// onPermissionsDenied.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
}
