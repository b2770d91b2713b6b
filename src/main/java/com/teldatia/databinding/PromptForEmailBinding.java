/*
 * Binds the prompt_for_email layout's LinearLayout root, its email edit field and its message text
 * view to final fields. Both inflate paths call bind. bind looks up emailEdit and then message,
 * and throws for whichever is missing first.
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

public final class PromptForEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText emailEdit;

  @NonNull
  public final TextView message;

  private PromptForEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText emailEdit,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptForEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptForEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; the addView below attaches it, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.prompt_for_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptForEmailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup's ID; a full pass returns from inside.
    missingId: {
      id = R.id.emailEdit;
      MaterialEditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      return new PromptForEmailBinding((LinearLayout) rootView, emailEdit, message);
    }
    // Example: if emailEdit is found but message is not, id is R.id.message, and the exception
    // text ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
