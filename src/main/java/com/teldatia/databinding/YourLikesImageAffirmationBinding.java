/*
 * Gives typed access to the delete, drag_handle and image views of the
 * your_likes_image_affirmation layout, whose root is a LinearLayout. inflate builds the tree and
 * forwards its root to bind, which finds the three image views by ID and stores them with the root
 * through the private constructor.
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

public final class YourLikesImageAffirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The delete and drag_handle IDs are also looked up by the text affirmation binding, and bind
   * searches any view it is given, so any root with views of these IDs and types can be bound,
   * provided it is a LinearLayout.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView image;

  private YourLikesImageAffirmationBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView dragHandle, @NonNull ImageView image) {
    this.rootView = rootView;
    this.delete = delete;
    this.dragHandle = dragHandle;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourLikesImageAffirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourLikesImageAffirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.your_likes_image_affirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourLikesImageAffirmationBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    // The first missing view ends the lookups; with delete and image both absent, the message
    // names delete.
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = rootView.findViewById(id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException here.
      return new YourLikesImageAffirmationBinding((LinearLayout) rootView, delete, dragHandle,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
