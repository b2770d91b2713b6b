/*
 * Binds the life-area layout, whose LinearLayout root holds a title, a prompt, an editable text
 * field inside a wrapper row, and two image views for photo thumbnails numbered 0 and 1. inflate
 * creates the layout and delegates to bind. bind looks up all six children and either returns them
 * together or throws with the name of the first one missing.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ViewLifeAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialEditText, so the view with ID edit_text must be that widget class; a plain
   * EditText there fails with ClassCastException during bind.
   */
  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final LinearLayout messageEditTextWrapper;

  @NonNull
  public final ImageView photo0Thumbnail;

  @NonNull
  public final ImageView photo1Thumbnail;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView title;

  private ViewLifeAreaBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText editText,
      @NonNull LinearLayout messageEditTextWrapper, @NonNull ImageView photo0Thumbnail,
      @NonNull ImageView photo1Thumbnail, @NonNull TextView prompt, @NonNull TextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.messageEditTextWrapper = messageEditTextWrapper;
    this.photo0Thumbnail = photo0Thumbnail;
    this.photo1Thumbnail = photo1Thumbnail;
    this.prompt = prompt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root, not the parent, comes back and reaches
    // bind; the optional addView below then performs the attachment.
    View root = inflater.inflate(R.layout.view_life_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAreaBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID under search, and breaking out of the labelled block lands on the error
    // path with that ID. For example, if photo1_thumbnail is absent, the first three lookups
    // succeed and the exception names photo1_thumbnail, even if prompt or title are also absent.
    missingId: {
      id = R.id.edit_text;
      MaterialEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.message_edit_text_wrapper;
      LinearLayout messageEditTextWrapper = rootView.findViewById(id);
      if (messageEditTextWrapper == null) {
        break missingId;
      }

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

      id = R.id.prompt;
      TextView prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewLifeAreaBinding((LinearLayout) rootView, editText, messageEditTextWrapper,
          photo0Thumbnail, photo1Thumbnail, prompt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
