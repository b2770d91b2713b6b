/*
 * Binds the prompt_for_last_name layout, a LinearLayout with a last-name edit field and a message
 * text view, to final fields. Inflating goes through bind. bind checks lastNameEdit before message
 * and throws naming the first one absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class PromptForLastNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText lastNameEdit;

  @NonNull
  public final TextView message;

  private PromptForLastNameBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText lastNameEdit, @NonNull TextView message) {
    this.rootView = rootView;
    this.lastNameEdit = lastNameEdit;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptForLastNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptForLastNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching, if asked, happens through addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.prompt_for_last_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptForLastNameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break carries the missing ID out of the block.
    missingId: {
      id = R.id.lastNameEdit;
      MaterialEditText lastNameEdit = rootView.findViewById(id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Casts the root, throwing ClassCastException if it is not a LinearLayout.
      return new PromptForLastNameBinding((LinearLayout) rootView, lastNameEdit, message);
    }
    // Example: with both views absent, lastNameEdit is checked first, so only its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
