/*
 * Binds the fragment_setup_pending_auth layout: cancelButton, didntReceiveButton and doneButton,
 * an info text, a MaterialEditText passcode field, and included throbber and toolbar layouts
 * wrapped in their own holders, all under a ConstraintLayout root. inflate creates the tree and
 * hands it to bind. bind looks up the seven ids in order and throws a NullPointerException naming
 * the first one not found. The fields are final and set once, so a holder stays tied to the tree
 * it was bound to.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentSetupPendingAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button didntReceiveButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialEditText passcode;

  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentSetupPendingAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button didntReceiveButton, @NonNull Button doneButton,
      @NonNull TextView infoText, @NonNull MaterialEditText passcode,
      @NonNull ThrobberBinding throbberLayout, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.didntReceiveButton = didntReceiveButton;
    this.doneButton = doneButton;
    this.infoText = infoText;
    this.passcode = passcode;
    this.throbberLayout = throbberLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupPendingAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupPendingAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, so the value bound is the inflated
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_setup_pending_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupPendingAuthBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.didnt_receive_button;
      Button didntReceiveButton = rootView.findViewById(id);
      if (didntReceiveButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.passcode;
      // The lookup result is assigned as a MaterialEditText, so a view of another class under the
      // passcode id fails with ClassCastException rather than with the missing-view error.
      MaterialEditText passcode = rootView.findViewById(id);
      if (passcode == null) {
        break missingId;
      }

      id = R.id.throbber_layout;
      View throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      // Created only after the throbber view is known to exist; anything ThrobberBinding.bind
      // throws leaves this method directly, not through the missingId exit.
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The ConstraintLayout cast is the final requirement on the tree, applied after all seven
      // lookups succeed.
      return new FragmentSetupPendingAuthBinding((ConstraintLayout) rootView, cancelButton,
          didntReceiveButton, doneButton, infoText, passcode, binding_throbberLayout,
          binding_toolbarLayout);
    }
    // id still holds the last value assigned before the break, which is the failing view; for
    // example, when only toolbar_layout is absent, the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
