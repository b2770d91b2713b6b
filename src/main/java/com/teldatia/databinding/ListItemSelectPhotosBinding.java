/*
 * Binds the list_item_select_photos layout: a LinearLayout root holding three ImageViews, exposed
 * as photo0Thumbnail to photo2Thumbnail. Both inflate overloads end in bind, which finds the views
 * by ID in index order and, on the first miss, throws a NullPointerException carrying that ID's
 * resource name. The binding keeps only these final references.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemSelectPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo0Thumbnail;

  @NonNull
  public final ImageView photo1Thumbnail;

  @NonNull
  public final ImageView photo2Thumbnail;

  /**
   * Arguments arrive in the same order bind looked them up.
   */
  private ListItemSelectPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photo0Thumbnail, @NonNull ImageView photo1Thumbnail,
      @NonNull ImageView photo2Thumbnail) {
    this.rootView = rootView;
    this.photo0Thumbnail = photo0Thumbnail;
    this.photo1Thumbnail = photo1Thumbnail;
    this.photo2Thumbnail = photo2Thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the method return the row itself; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.list_item_select_photos, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectPhotosBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.photo0_thumbnail;
      ImageView photo0Thumbnail = rootView.findViewById(id);
      if (photo0Thumbnail == null) {
        break missingId;
      }

      id = R.id.photo1_thumbnail;
      ImageView photo1Thumbnail = rootView.findViewById(id);
      if (photo1Thumbnail == null) {
        break missingId;
      }

      id = R.id.photo2_thumbnail;
      ImageView photo2Thumbnail = rootView.findViewById(id);
      if (photo2Thumbnail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ListItemSelectPhotosBinding((LinearLayout) rootView, photo0Thumbnail,
          photo1Thumbnail, photo2Thumbnail);
    }
    // Example: photo0 and photo1 found but photo2 absent leaves id at R.id.photo2_thumbnail, whose
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
