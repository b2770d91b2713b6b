/*
 * Inflates or wraps the layout activity_account_v2_reauth and exposes its two buttons, its
 * passwordEdit field, and nested bindings for the throbber and toolbar_layout sections. Every
 * inflate call ends in bind, which looks up the five IDs in order and throws a
 * NullPointerException naming the first that is missing. Only a fully resolved set of views
 * reaches the private constructor, and getRoot returns the RelativeLayout root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityAccountV2ReauthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final MaterialEditText passwordEdit;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * forgotPasswordButton and loginButton are both Button parameters next to each other, so
   * swapping their order here or in bind would compile and silently swap the fields.
   */
  private ActivityAccountV2ReauthBinding(@NonNull RelativeLayout rootView,
      @NonNull Button forgotPasswordButton, @NonNull Button loginButton,
      @NonNull MaterialEditText passwordEdit, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.passwordEdit = passwordEdit;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountV2ReauthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays unattached, and its layout attributes are not turned into
    // parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountV2ReauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_account_v2_reauth, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountV2ReauthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error can name the ID last looked up.
    int id;
    // Reaching the code after this block means a break fired and id names the view that was
    // missing.
    missingId: {
      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      // Cast to MaterialEditText on assignment, so a plain EditText or other view under this ID
      // throws ClassCastException.
      MaterialEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Throws ClassCastException if the layout root is not a RelativeLayout, after all lookups
      // have passed.
      return new ActivityAccountV2ReauthBinding((RelativeLayout) rootView, forgotPasswordButton,
          loginButton, passwordEdit, binding_throbber, binding_toolbarLayout);
    }
    // If loginButton is absent, id is R.id.loginButton and the message ends in
    // package:id/loginButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
