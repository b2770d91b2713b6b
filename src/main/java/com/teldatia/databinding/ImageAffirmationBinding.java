/*
 * Wraps the image_affirmation layout's root LinearLayout, which exposes no child views by id.
 * Callers either inflate it, optionally attaching it to a parent, or bind an existing view. Both
 * paths end in bind, which rejects null and casts the root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ImageAffirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ImageAffirmationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAffirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAffirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params, so adding happens solely in
    // the branch below.
    View root = inflater.inflate(R.layout.image_affirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAffirmationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
    // NullPointerException used above.
    return new ImageAffirmationBinding((LinearLayout) rootView);
  }
}
