/*
 * Holds typed references to the views of the activity_account_login_v2 layout: two
 * MaterialEditText inputs, two buttons, two LinearLayout containers, and the included throbber and
 * toolbar as their own bindings. Inflating builds the tree and passes its root to bind. bind looks
 * up each required ID in a fixed order and throws a NullPointerException naming the first absent
 * one. If every view is found, it builds the instance through the private constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityAccountLoginV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText emailAddressEdit;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout onboardingHeading;

  @NonNull
  public final MaterialEditText passwordEdit;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private; its only caller is bind, after every lookup has returned non-null.
   */
  private ActivityAccountLoginV2Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText emailAddressEdit, @NonNull Button forgotPasswordButton,
      @NonNull Button loginButton, @NonNull LinearLayout mainContainer,
      @NonNull LinearLayout onboardingHeading, @NonNull MaterialEditText passwordEdit,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emailAddressEdit = emailAddressEdit;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.mainContainer = mainContainer;
    this.onboardingHeading = onboardingHeading;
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
  public static ActivityAccountLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the tree is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, and attaching is a separate addView so
    // that the returned view is always the inflated root that bind casts; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_account_login_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.emailAddressEdit;
      // The explicit cast runs before the null check, so a view with this ID but of another class
      // fails with ClassCastException, not with the missing-view message.
      MaterialEditText emailAddressEdit = (MaterialEditText) rootView.findViewById(id);
      if (emailAddressEdit == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = (Button) rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = (Button) rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = (LinearLayout) rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.onboardingHeading;
      LinearLayout onboardingHeading = (LinearLayout) rootView.findViewById(id);
      if (onboardingHeading == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      MaterialEditText passwordEdit = (MaterialEditText) rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Found as a plain View because the field stores the ThrobberBinding built from it, which
      // gives access to the included layout's children.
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

      // bind must receive the layout's own RelativeLayout root; passing a child view or the root
      // of another layout fails at this cast even when all IDs resolve.
      return new ActivityAccountLoginV2Binding((RelativeLayout) rootView, emailAddressEdit,
          forgotPasswordButton, loginButton, mainContainer, onboardingHeading, passwordEdit,
          binding_throbber, binding_toolbarLayout);
    }
    // Reached only through a break, so id holds the ID that came back null; if the first five
    // views exist but passwordEdit does not, the message carries the resource name of
    // R.id.passwordEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
