/*
 * Binds the fragment_send_auth_verification layout, whose ConstraintLayout root holds auto-call
 * and text-message radio buttons, a RadioGroup selector, an info text, a send button, and two
 * included layouts wrapped in ThrobberBinding and ToolbarBinding. inflate creates the tree and
 * passes it to bind. bind checks the seven ids in a fixed order and builds each nested holder as
 * soon as its view is found. It throws a NullPointerException naming the first absent id, and
 * returns a holder only when every lookup succeeds.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentSendAuthVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton autoCallButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final RadioButton textMsgButton;

  /**
   * Nested holder over the included throbber layout; the views inside it are reached through this
   * object.
   */
  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Bound as its own field, separately from the two radio button fields, which are found by their
   * own ids.
   */
  @NonNull
  public final RadioGroup verificationSelector;

  private FragmentSendAuthVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton autoCallButton, @NonNull TextView infoText, @NonNull Button sendButton,
      @NonNull RadioButton textMsgButton, @NonNull ThrobberBinding throbberLayout,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RadioGroup verificationSelector) {
    this.rootView = rootView;
    this.autoCallButton = autoCallButton;
    this.infoText = infoText;
    this.sendButton = sendButton;
    this.textMsgButton = textMsgButton;
    this.throbberLayout = throbberLayout;
    this.toolbarLayout = toolbarLayout;
    this.verificationSelector = verificationSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendAuthVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendAuthVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind works on the layout root; attaching is done afterwards by
    // addView when asked.
    View root = inflater.inflate(R.layout.fragment_send_auth_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendAuthVerificationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.auto_call_button;
      RadioButton autoCallButton = rootView.findViewById(id);
      if (autoCallButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.text_msg_button;
      RadioButton textMsgButton = rootView.findViewById(id);
      if (textMsgButton == null) {
        break missingId;
      }

      id = R.id.throbber_layout;
      // Plain View lookup used only as a presence check; ThrobberBinding.bind does the typed work
      // inside it.
      View throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      // Built before toolbar_layout is checked; if the toolbar turns out to be absent, this holder
      // is dropped when the exception is thrown.
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // verification_selector is checked last, after both nested holders exist; a failure here
      // still reports the selector's id.
      id = R.id.verification_selector;
      RadioGroup verificationSelector = rootView.findViewById(id);
      if (verificationSelector == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type; a layout with another
      // root type fails this cast.
      return new FragmentSendAuthVerificationBinding((ConstraintLayout) rootView, autoCallButton,
          infoText, sendButton, textMsgButton, binding_throbberLayout, binding_toolbarLayout,
          verificationSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
