/*
 * Binds the fragment_camera layout: a RelativeLayout root containing a SquareCameraPreview, three
 * ImageViews, a TextView, a nested RelativeLayout named flash and two bare View covers. inflate
 * creates the root and passes it to bind, which looks up all eight children by id and builds the
 * binding only when each one is found. The fields are final and set once in the constructor, so
 * callers read views from them instead of searching the tree again.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.photosofmeals.squarecamera.SquareCameraPreview;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoFlashIcon;

  @NonNull
  public final SquareCameraPreview cameraPreviewView;

  @NonNull
  public final ImageView captureImageButton;

  @NonNull
  public final ImageView changeCamera;

  @NonNull
  public final View coverBottomView;

  @NonNull
  public final View coverTopView;

  @NonNull
  public final RelativeLayout flash;

  @NonNull
  public final ImageView flashIcon;

  /**
   * Only bind calls this, after checking each of the eight views, so no field is null.
   */
  private FragmentCameraBinding(@NonNull RelativeLayout rootView, @NonNull TextView autoFlashIcon,
      @NonNull SquareCameraPreview cameraPreviewView, @NonNull ImageView captureImageButton,
      @NonNull ImageView changeCamera, @NonNull View coverBottomView, @NonNull View coverTopView,
      @NonNull RelativeLayout flash, @NonNull ImageView flashIcon) {
    this.rootView = rootView;
    this.autoFlashIcon = autoFlashIcon;
    this.cameraPreviewView = cameraPreviewView;
    this.captureImageButton = captureImageButton;
    this.changeCamera = changeCamera;
    this.coverBottomView = coverBottomView;
    this.coverTopView = coverTopView;
    this.flash = flash;
    this.flashIcon = flashIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView, so the returned
    // root is always the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.auto_flash_icon;
      // Lookups run in field order, so if several views are missing the error reports the earliest
      // one, starting with auto_flash_icon.
      TextView autoFlashIcon = (TextView) rootView.findViewById(id);
      if (autoFlashIcon == null) {
        break missingId;
      }

      id = R.id.camera_preview_view;
      // The null check covers only absence; a view of another class under this id fails the cast
      // with ClassCastException.
      SquareCameraPreview cameraPreviewView = (SquareCameraPreview) rootView.findViewById(id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.capture_image_button;
      ImageView captureImageButton = (ImageView) rootView.findViewById(id);
      if (captureImageButton == null) {
        break missingId;
      }

      id = R.id.change_camera;
      ImageView changeCamera = (ImageView) rootView.findViewById(id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.cover_bottom_view;
      // No cast here, so any View subclass under cover_bottom_view is accepted; the same holds for
      // cover_top_view.
      View coverBottomView = rootView.findViewById(id);
      if (coverBottomView == null) {
        break missingId;
      }

      id = R.id.cover_top_view;
      View coverTopView = rootView.findViewById(id);
      if (coverTopView == null) {
        break missingId;
      }

      id = R.id.flash;
      RelativeLayout flash = (RelativeLayout) rootView.findViewById(id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.flash_icon;
      ImageView flashIcon = (ImageView) rootView.findViewById(id);
      if (flashIcon == null) {
        break missingId;
      }

      return new FragmentCameraBinding((RelativeLayout) rootView, autoFlashIcon, cameraPreviewView,
          captureImageButton, changeCamera, coverBottomView, coverTopView, flash, flashIcon);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
