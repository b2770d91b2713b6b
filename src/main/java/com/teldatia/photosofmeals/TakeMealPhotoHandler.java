/*
 * Gets a meal photo from the camera or the gallery and hands its Uri and capture date to an
 * OnPhotoReadyListener. takePhoto and choosePhoto tell the activity to ignore its lock screen, ask
 * for the camera or storage permission if needed, and then start the camera or the picker. A
 * gallery pick must carry a readable EXIF date and, when a restriction date is set, fall on that
 * day; it is then resized and cropped square into a temp file, and the crop result is what gets
 * delivered. The host must forward onActivityResult and onRequestPermissionsResult and register
 * this object as a lifecycle observer. onResume uses the recorded flags and result codes to clear
 * the lock-screen ignore once a flow has ended.
 */
package com.teldatia.photosofmeals;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.teldatia.R;
import com.teldatia.RRBaseActivity;
import com.teldatia.photosofmeals.squarecamera.CameraActivity;
import com.teldatia.util.LogWrapper;
import com.teldatia.util.ResizePhotoUtil;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TakeMealPhotoHandler implements LifecycleObserver {
  private static final String TAG = "TakeMealPhotoHandler";
  /**
   * Request codes that tell apart this class's activity and permission results.
   */
  private static final int REQUEST_CAMERA = 0;
  private static final int REQUEST_CAMERA_PERMISSION = 2;
  private static final int REQUEST_STORAGE_PERMISSION = 3;
  private static final int REQUEST_CHOOSE_PHOTO = 4;
  /**
   * Sentinel meaning no result was recorded; it equals neither RESULT_OK nor any request code of
   * this class.
   */
  private static final int NOT_SET = -100;

  /**
   * Temp file the crop writes into; it is delivered when the crop result arrives.
   */
  private Uri mCroppedUri;
  /**
   * Capture time sent with the photo: the arrival time of a camera result, or the EXIF time of a
   * gallery pick.
   */
  private Date mPhotoDate;
  /**
   * When set, a gallery pick must come from this calendar day, or showMustBeOnDate ends the flow.
   */
  private Date mRestrictExistingPhotoToDate;

  /**
   * Set just before a permission dialog opens, so the next onResume knows it followed that dialog.
   */
  private boolean mRequestingCameraPermission;
  private boolean mRequestingStoragePermission;
  /**
   * Last activity result, kept for onResume and reset there.
   */
  private int mLastRequestCode = NOT_SET;
  private int mLastResultCode = NOT_SET;

  public interface OnPhotoReadyListener {
    void onPhotoReady(Uri localImageUri, Date photoDate);
    void onValidPhotoNotFound();
  }

  public RRBaseActivity getActivity() {
    return mActivity;
  }

  private RRBaseActivity mActivity;
  private OnPhotoReadyListener mOnPhotoReadyListener;

  public TakeMealPhotoHandler(RRBaseActivity activity, OnPhotoReadyListener onPhotoReadyListener) {
    mActivity = activity;
    mOnPhotoReadyListener = onPhotoReadyListener;
  }

  /**
   * Returns the DATA column of the first row, or "" when the query returns no cursor; the cursor
   * is closed in every case.
   */
  private String getRealPathFromURI(Uri contentURI) {
    Cursor cursor = null;

    try {
      String[] projection = { MediaStore.Images.Media.DATA };
      cursor = getActivity().getContentResolver().query(contentURI, projection, null, null, null);
      if (cursor == null) {
        return "";
      } else {
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  private boolean hasCameraPermission() {
    int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
    return result == PackageManager.PERMISSION_GRANTED;
  }

  private boolean hasStoragePermission() {
    int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
    return result == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Ends a gallery pick with no readable EXIF date; pressing OK reports onValidPhotoNotFound.
   */
  private void showExifDateMissingDialog() {
    new AlertDialog.Builder(getActivity())
        .setTitle(R.string.missing_exif_date)
        .setMessage(R.string.could_not_determin_when_photo_take)
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (mOnPhotoReadyListener != null) {
              mOnPhotoReadyListener.onValidPhotoNotFound();
            }
          }
        })
        .create().show();
  }

  /**
   * Picks the title as "today", "yesterday" or a full weekday name, short month and day number;
   * yesterday is matched by year and day of year against now minus one day.
   */
  private void showMustBeOnDate() {
    // With no restriction date set, nothing is shown and the listener is not told.
    if (mRestrictExistingPhotoToDate == null) {
      return;
    }
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DATE, -1);
    Calendar restrictExistingPhotoToDateCalendar = Calendar.getInstance();
    restrictExistingPhotoToDateCalendar.setTime(mRestrictExistingPhotoToDate);

    String title = null;
    if (DateUtils.isToday(mRestrictExistingPhotoToDate.getTime())) {
      title = mActivity.getString(R.string.photo_was_not_taken_today);
    }
    else if (yesterday.get(Calendar.YEAR) == restrictExistingPhotoToDateCalendar.get(Calendar.YEAR) &&
        yesterday.get(Calendar.DAY_OF_YEAR) == restrictExistingPhotoToDateCalendar.get(Calendar.DAY_OF_YEAR)) {
      title = mActivity.getString(R.string.photo_was_not_taken_yesterday);
    }
    else {
      SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMM d");
      title = String.format(
          mActivity.getString(R.string.photo_was_not_taken_on_x),
          formatter.format(mRestrictExistingPhotoToDate));
    }
    new AlertDialog.Builder(getActivity())
        .setTitle(title)
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (mOnPhotoReadyListener != null) {
              mOnPhotoReadyListener.onValidPhotoNotFound();
            }
          }
        })
        .create().show();
  }

  public void choosePhoto() {
    // Tell RRBaseActivity to ignore the lock screen while the photo is being chosen.
    getActivity().setIgnoreLockScreen();
    // Without the permission, the picker opens only after a grant, when onRequestPermissionsResult
    // calls this method again.
    if (hasStoragePermission() == false) {
      LogWrapper.i(TAG, "choosePhoto() no permission. Starting request permission activity.");
      mRequestingStoragePermission = true;
      ActivityCompat.requestPermissions(
          getActivity(),
          new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
          REQUEST_STORAGE_PERMISSION);
    }
    else {
      Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      photoPickerIntent.setType("image/*");
      getActivity().startActivityForResult(photoPickerIntent, REQUEST_CHOOSE_PHOTO);
    }
  }

  public void clearRestrictExistingPhotoToDate() {
    mRestrictExistingPhotoToDate = null;
  }

  /**
   * Activity must forward call to this method for taking photos or choosing photos to work.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    mLastRequestCode = requestCode;
    mLastResultCode = resultCode;
    // Non-OK results only record their codes; onResume then clears the lock-screen ignore.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    Uri resourceUri = null;
    if (requestCode == REQUEST_CAMERA) {
      if (intent.getData() != null) {
        resourceUri = intent.getData();
        // A camera photo is dated when its result arrives.
        mPhotoDate = new Date();
      }
    }
    else if (requestCode == REQUEST_CHOOSE_PHOTO) {
      if (intent != null && intent.getData() != null) {
        // Reset first so a failed or missing EXIF read leaves null and goes to the missing-date
        // dialog.
        mPhotoDate = null;
        Uri originalPhotoToCropUri = intent.getData();
        try (InputStream inputStream = getActivity().getContentResolver().openInputStream(originalPhotoToCropUri)) {
          ExifInterface exifInterface = new ExifInterface(inputStream);
          String datetime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
          if (datetime != null) {
            // Matches the EXIF DateTime layout, which separates the date parts with colons;
            // Locale.US makes the parse independent of the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
            mPhotoDate = formatter.parse(datetime);
          }
        } catch (IOException e) {
          LogWrapper.e(TAG, "Unable to get exif from photo URI", e);
        } catch (ParseException e) {
          LogWrapper.e(TAG, "Failed to parse exifInterface date", e);
        }
        if (mPhotoDate == null) {
          // With the result marked as unset, the next onResume takes the not-OK branch and clears
          // the lock-screen ignore, since the flow stops here.
          mLastResultCode = NOT_SET;
          showExifDateMissingDialog();
          return;
        }
        if (mRestrictExistingPhotoToDate != null) {
          Calendar onDate = Calendar.getInstance();
          Calendar photo = Calendar.getInstance();
          onDate.setTime(mRestrictExistingPhotoToDate);
          photo.setTime(mPhotoDate);
          // Compares year and day of year in the default time zone, so only the calendar day
          // matters and the time of day does not.
          boolean photoTakenSameDay = onDate.get(Calendar.YEAR) == photo.get(Calendar.YEAR) &&
              onDate.get(Calendar.DAY_OF_YEAR) == photo.get(Calendar.DAY_OF_YEAR);
          if (photoTakenSameDay == false) {
            mLastResultCode = NOT_SET;
            showMustBeOnDate();
            return;
          }
        }
        File tempFile;
        try {
          tempFile = File.createTempFile("cropped", ".jpg", getActivity().getExternalCacheDir());
        } catch (IOException e) {
          LogWrapper.e(TAG, "Failed to create temp file for cropping", e);
          return;
        }
        mCroppedUri = Uri.fromFile(tempFile);
        // resourceUri stays null in this branch, so nothing is delivered until Crop.REQUEST_CROP
        // comes back.
        Uri photoToCrop = ResizePhotoUtil.resizePhotoForScreen(getActivity(), originalPhotoToCropUri);
        Crop.of(photoToCrop, mCroppedUri).asSquare().start(getActivity());
      }
    }
    else if (requestCode == Crop.REQUEST_CROP) {
      if (mCroppedUri != null) {
        // Delivers the crop output together with the date kept from the picker step.
        resourceUri = mCroppedUri;
      }
    }

    if (resourceUri != null && mOnPhotoReadyListener != null) {
      mOnPhotoReadyListener.onPhotoReady(resourceUri, mPhotoDate);
    }
  }

  /**
   * Activity must forward call to this method for the permissions request to work.
   */
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only the first grant result is checked, since each request asks for a single permission; a
    // denial does nothing here and is handled in onResume.
    if (requestCode == REQUEST_CAMERA_PERMISSION &&
        grantResults.length > 0 &&
        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      Intent intent = new Intent(getActivity(), CameraActivity.class);
      getActivity().startActivityForResult(intent, REQUEST_CAMERA);
    }
    else if (requestCode == REQUEST_STORAGE_PERMISSION &&
        grantResults.length > 0 &&
        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // Calling choosePhoto again now finds the permission granted and opens the picker.
      choosePhoto();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    // After a permission dialog the ignore is cleared only on denial, since a grant goes on to the
    // camera or picker. Otherwise a failed or unset result clears it, and so do camera and crop
    // results because they end the flow. An OK picker result keeps it because the crop screen
    // follows.
    if (mRequestingCameraPermission) {
      mRequestingCameraPermission = false;
      if (hasCameraPermission() == false) {
        getActivity().clearIgnoreLockScreen();
      }
    }
    else if (mRequestingStoragePermission) {
      mRequestingStoragePermission = false;
      if (hasStoragePermission() == false) {
        getActivity().clearIgnoreLockScreen();
      }
    }
    else if (mLastResultCode != Activity.RESULT_OK) {
      getActivity().clearIgnoreLockScreen();
    }
    else if (mLastRequestCode == REQUEST_CAMERA || mLastRequestCode == Crop.REQUEST_CROP) {
      getActivity().clearIgnoreLockScreen();
    }
    // Reset so that a later resume with no new result takes the not-OK branch.
    mLastRequestCode = NOT_SET;
    mLastResultCode = NOT_SET;
  }

  public void restrictExistingPhotoToDate(Date date) {
    mRestrictExistingPhotoToDate = date;
  }

  public void takePhoto() {
    // Tell RRBaseActivity to ignore the lock screen while the photo is being taken.
    getActivity().setIgnoreLockScreen();
    // Unlike choosePhoto, a granted request starts the camera directly from
    // onRequestPermissionsResult.
    if (hasCameraPermission() == false) {
      mRequestingCameraPermission = true;
      ActivityCompat.requestPermissions(
          getActivity(),
          new String[]{Manifest.permission.CAMERA},
          REQUEST_CAMERA_PERMISSION);
    }
    else {
      Intent intent = new Intent(getActivity(), CameraActivity.class);
      getActivity().startActivityForResult(intent, REQUEST_CAMERA);
    }
  }
}
