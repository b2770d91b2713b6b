/*
 * Wraps a LinearLayout screen with an info text, a setup button and an included toolbar. Callers
 * go through inflate or bind, and bind requires all three views, so a successful result never
 * holds a null field.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentTwoFactorAuthInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button setupButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentTwoFactorAuthInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoText, @NonNull Button setupButton,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.setupButton = setupButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoFactorAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoFactorAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_two_factor_auth_info, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps root as the layout's
    // own top view, which bind needs for its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoFactorAuthInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // The ID here is setupButton as written, so the layout must declare that exact name for the
      // lookup to succeed.
      id = R.id.setupButton;
      Button setupButton = rootView.findViewById(id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new FragmentTwoFactorAuthInfoBinding((LinearLayout) rootView, infoText, setupButton,
          binding_toolbarLayout);
    }
    // A missing setupButton, say, reaches here with id still set to it, and the exception message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
