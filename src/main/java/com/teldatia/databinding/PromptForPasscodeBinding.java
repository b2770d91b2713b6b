/*
 * Binds the prompt_for_passcode layout, a LinearLayout with a passcode field, a confirmation field
 * and a message text view, to typed fields. Inflation ends in bind. bind checks
 * confirmPasscodeEdit, message and passcodeEdit in that order and throws naming the first one
 * missing. Constructor and fields keep that same order, so new views must be added to the
 * constructor call in matching position.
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

public final class PromptForPasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText confirmPasscodeEdit;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialEditText passcodeEdit;

  private PromptForPasscodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText confirmPasscodeEdit, @NonNull TextView message,
      @NonNull MaterialEditText passcodeEdit) {
    this.rootView = rootView;
    this.confirmPasscodeEdit = confirmPasscodeEdit;
    this.message = message;
    this.passcodeEdit = passcodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptForPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptForPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the later addView does when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.prompt_for_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptForPasscodeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if both edit fields are missing, the break happens at confirmPasscodeEdit, so
    // passcodeEdit is never reported.
    missingId: {
      id = R.id.confirmPasscodeEdit;
      MaterialEditText confirmPasscodeEdit = rootView.findViewById(id);
      if (confirmPasscodeEdit == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.passcodeEdit;
      MaterialEditText passcodeEdit = rootView.findViewById(id);
      if (passcodeEdit == null) {
        break missingId;
      }

      // Argument order follows the constructor: confirmation field, message, then passcode field;
      // swapping the two edit fields would still compile because they share a type.
      return new PromptForPasscodeBinding((LinearLayout) rootView, confirmPasscodeEdit, message, passcodeEdit);
    }
    // The resource name of whichever lookup broke out of the block becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
