/*
 * Binds the prompt_for_phone_number layout, a LinearLayout with a message text view and a phone
 * number edit field, to final fields. Both inflate methods reach bind. bind looks up message
 * before phoneNumberEdit and throws naming the first ID it cannot resolve.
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

public final class PromptForPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialEditText phoneNumberEdit;

  private PromptForPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull MaterialEditText phoneNumberEdit) {
    this.rootView = rootView;
    this.message = message;
    this.phoneNumberEdit = phoneNumberEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptForPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptForPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation; the addView below attaches on request and throws
    // when parent is null.
    View root = inflater.inflate(R.layout.prompt_for_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptForPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the ID that just failed.
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.phoneNumberEdit;
      MaterialEditText phoneNumberEdit = rootView.findViewById(id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new PromptForPhoneNumberBinding((LinearLayout) rootView, message, phoneNumberEdit);
    }
    // Example: if message resolves but phoneNumberEdit does not, the exception names
    // phoneNumberEdit's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
