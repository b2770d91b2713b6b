/*
 * Gives typed access to the delete and drag_handle image views and the text view of the
 * your_likes_text_affirmation layout, whose root is a LinearLayout. inflate builds the tree and
 * forwards its root to bind, which finds each view by ID and stores them with the root through the
 * private constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class YourLikesTextAffirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView dragHandle;

  /**
   * Found under the ID text; that view must be a TextView or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView text;

  private YourLikesTextAffirmationBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView dragHandle, @NonNull TextView text) {
    this.rootView = rootView;
    this.delete = delete;
    this.dragHandle = dragHandle;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourLikesTextAffirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourLikesTextAffirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from that container; only a
    // true attachToParent adds it, and then parent must be non-null.
    View root = inflater.inflate(R.layout.your_likes_text_affirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourLikesTextAffirmationBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    // Only the first absent view is reported: if drag_handle and text are both missing, the
    // message names drag_handle.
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

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new YourLikesTextAffirmationBinding((LinearLayout) rootView, delete, dragHandle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
