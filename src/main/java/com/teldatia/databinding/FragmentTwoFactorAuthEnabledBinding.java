/*
 * Holds typed references into a ConstraintLayout screen with two buttons, an info text, and
 * included throbber and toolbar layouts. bind resolves five IDs in order and wraps the two
 * includes in their own bindings, while the inflate overloads only create the view tree and pass
 * it to bind. Once built, every field is non-null and final, so a binding instance never changes
 * which views it points at.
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

public final class FragmentTwoFactorAuthEnabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeNumberButton;

  @NonNull
  public final Button disableButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentTwoFactorAuthEnabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeNumberButton, @NonNull Button disableButton,
      @NonNull TextView infoText, @NonNull ThrobberBinding throbberLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.changeNumberButton = changeNumberButton;
    this.disableButton = disableButton;
    this.infoText = infoText;
    this.throbberLayout = throbberLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoFactorAuthEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoFactorAuthEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only. attachToParent decides separately whether
    // the view is added, and it requires a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_two_factor_auth_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoFactorAuthEnabledBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, and a break jumps straight past the return. A
    // missing info_text, for example, skips the throbber and toolbar steps and reports
    // R.id.info_text.
    missingId: {
      id = R.id.change_number_button;
      Button changeNumberButton = rootView.findViewById(id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = R.id.disable_button;
      Button disableButton = rootView.findViewById(id);
      if (disableButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.throbber_layout;
      View throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so if the toolbar lookup later fails, this
      // nested binding is discarded along with the rest.
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentTwoFactorAuthEnabledBinding((ConstraintLayout) rootView,
          changeNumberButton, disableButton, infoText, binding_throbberLayout,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
