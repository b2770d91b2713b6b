/*
 * Inflates or wraps the layout activity_account_v2_full_resync and exposes its activityIndicator,
 * infoMessage and retryButton, plus nested bindings for the throbber and toolbar_layout sections.
 * bind checks the five IDs in a fixed order, stops at the first missing one and throws a
 * NullPointerException naming it. Both inflate overloads route through bind, so no instance is
 * ever built with a missing view.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.teldatia.R;

public final class ActivityAccountV2FullResyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CircleProgressBar referenced directly, distinct from the throbber field, which wraps a
   * separate view in its own binding.
   */
  @NonNull
  public final CircleProgressBar activityIndicator;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Reached only from bind once all five lookups have returned non-null.
   */
  private ActivityAccountV2FullResyncBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar activityIndicator, @NonNull TextView infoMessage,
      @NonNull Button retryButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.activityIndicator = activityIndicator;
    this.infoMessage = infoMessage;
    this.retryButton = retryButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountV2FullResyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the returned root is unattached and the root's layout attributes are not
    // turned into parameters at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountV2FullResyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_v2_full_resync, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountV2FullResyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error can name the ID last looked up.
    int id;
    // Leaving this block other than by its return means a lookup failed, with id still set to that
    // ID.
    missingId: {
      id = R.id.activityIndicator;
      CircleProgressBar activityIndicator = rootView.findViewById(id);
      if (activityIndicator == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // Cast to Button on assignment, so another view class under this ID throws
      // ClassCastException.
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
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

      // Throws ClassCastException if the layout root is not a RelativeLayout, even though every
      // lookup succeeded.
      return new ActivityAccountV2FullResyncBinding((RelativeLayout) rootView, activityIndicator,
          infoMessage, retryButton, binding_throbber, binding_toolbarLayout);
    }
    // When only toolbar_layout is missing, id is R.id.toolbar_layout and the message ends in
    // package:id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
