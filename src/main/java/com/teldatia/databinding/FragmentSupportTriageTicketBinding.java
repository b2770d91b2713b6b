/*
 * Binds a support-ticket form layout under a LinearLayout root: two text views, email and message
 * edit fields, a submit Button and an included toolbar. Callers inflate the layout or pass an
 * existing root to bind. bind resolves six ids in a fixed order, wraps the toolbar view in a
 * ToolbarBinding, and throws a NullPointerException naming the first absent id. As a result, no
 * public field is null on a returned instance.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentSupportTriageTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultText;

  /**
   * Like every view field, set once in the constructor and never reassigned; the class holds
   * references only and reads no text from them.
   */
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentSupportTriageTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultText, @NonNull EditText emailEdit, @NonNull TextView infoText,
      @NonNull EditText messageEdit, @NonNull Button submitButton,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.defaultText = defaultText;
    this.emailEdit = emailEdit;
    this.infoText = infoText;
    this.messageEdit = messageEdit;
    this.submitButton = submitButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportTriageTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportTriageTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_support_triage_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportTriageTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips all later lookups and keeps id set to the failed one; e.g.
    // with message_edit missing, submit_button and toolbar_layout are never checked.
    missingId: {
      id = R.id.default_text;
      TextView defaultText = rootView.findViewById(id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.message_edit;
      EditText messageEdit = rootView.findViewById(id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new FragmentSupportTriageTicketBinding((LinearLayout) rootView, defaultText, emailEdit,
          infoText, messageEdit, submitButton, binding_toolbarLayout);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
