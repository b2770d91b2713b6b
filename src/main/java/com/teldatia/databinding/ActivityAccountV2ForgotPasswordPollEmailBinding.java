/*
 * Inflates or wraps the layout activity_account_v2_forgot_password_poll_email and exposes its
 * infoLabel, its pleaseWaitThrobber progress bar, and nested bindings for the throbber and
 * toolbar_layout sections. Both inflate paths end in bind, which checks the four IDs in order and
 * throws a NullPointerException naming the first missing one. Instances exist only after every
 * lookup succeeds.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.teldatia.R;

public final class ActivityAccountV2ForgotPasswordPollEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoLabel;

  /**
   * A CircleProgressBar held directly, separate from the throbber field below, which is a nested
   * binding built from another view.
   */
  @NonNull
  public final CircleProgressBar pleaseWaitThrobber;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityAccountV2ForgotPasswordPollEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoLabel, @NonNull CircleProgressBar pleaseWaitThrobber,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.infoLabel = infoLabel;
    this.pleaseWaitThrobber = pleaseWaitThrobber;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountV2ForgotPasswordPollEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountV2ForgotPasswordPollEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_account_v2_forgot_password_poll_email, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountV2ForgotPasswordPollEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error can name the ID last looked up.
    int id;
    // The return at the end of the block means only a break, with id holding the absent ID,
    // reaches the code below.
    missingId: {
      id = R.id.infoLabel;
      TextView infoLabel = rootView.findViewById(id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.pleaseWaitThrobber;
      // The assignment casts the found view to CircleProgressBar, so a different view class under
      // this ID throws ClassCastException.
      CircleProgressBar pleaseWaitThrobber = rootView.findViewById(id);
      if (pleaseWaitThrobber == null) {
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

      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAccountV2ForgotPasswordPollEmailBinding((RelativeLayout) rootView,
          infoLabel, pleaseWaitThrobber, binding_throbber, binding_toolbarLayout);
    }
    // If the view with ID throbber is absent, id is R.id.throbber and the message ends in
    // package:id/throbber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
