/*
 * Binds a ConstraintLayout form with a country code picker, two MaterialEditText fields, a radio
 * group, two radio buttons, a next button, an info text, and included throbber and toolbar
 * layouts. The inflate methods produce the view tree and pass it to bind. bind resolves ten IDs in
 * the order of its steps, wraps the two includes in their own bindings, and either returns a fully
 * filled binding or throws for the first ID it cannot find.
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

import com.hbb20.CountryCodePicker;
import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentTwoFactorAuthSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton autoCallButton;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final MaterialEditText password;

  @NonNull
  public final MaterialEditText phoneEdit;

  @NonNull
  public final RadioButton textMsgButton;

  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioGroup verificationSelector;

  private FragmentTwoFactorAuthSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton autoCallButton, @NonNull CountryCodePicker ccp,
      @NonNull TextView infoText, @NonNull Button nextButton, @NonNull MaterialEditText password,
      @NonNull MaterialEditText phoneEdit, @NonNull RadioButton textMsgButton,
      @NonNull ThrobberBinding throbberLayout, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RadioGroup verificationSelector) {
    this.rootView = rootView;
    this.autoCallButton = autoCallButton;
    this.ccp = ccp;
    this.infoText = infoText;
    this.nextButton = nextButton;
    this.password = password;
    this.phoneEdit = phoneEdit;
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
  public static FragmentTwoFactorAuthSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoFactorAuthSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Whether the view joins it is decided below by
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_two_factor_auth_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoFactorAuthSetupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID name, and id is overwritten before each one. The
    // exception therefore names the first absent view in this sequence; a layout lacking both
    // password and verification_selector reports password.
    missingId: {
      id = R.id.auto_call_button;
      RadioButton autoCallButton = rootView.findViewById(id);
      if (autoCallButton == null) {
        break missingId;
      }

      id = R.id.ccp;
      // The assignment relies on findViewById's generic return type, so a view of another class
      // under R.id.ccp raises ClassCastException here rather than the missing-ID error.
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password;
      // password and phoneEdit share a type, so swapping their IDs in the layout would still bind
      // without error.
      MaterialEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      MaterialEditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.text_msg_button;
      RadioButton textMsgButton = rootView.findViewById(id);
      if (textMsgButton == null) {
        break missingId;
      }

      id = R.id.throbber_layout;
      View throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      // The throbber binding is created before the toolbar check, so it is thrown away if that
      // check fails.
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.verification_selector;
      RadioGroup verificationSelector = rootView.findViewById(id);
      if (verificationSelector == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several parameters share a
      // type, so a misordering would compile and quietly swap views.
      return new FragmentTwoFactorAuthSetupBinding((ConstraintLayout) rootView, autoCallButton, ccp,
          infoText, nextButton, password, phoneEdit, textMsgButton, binding_throbberLayout,
          binding_toolbarLayout, verificationSelector);
    }
    // Only a break reaches here; getResourceName gives a form such as package:id/phone_edit for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
