/*
 * Binds the clinician_link layout, a RelativeLayout root holding buttons, labels, an expectation
 * container and two included sub-layouts. bind resolves each required child by id in a fixed
 * order, stops at the first one missing and reports its resource name. The two included views are
 * wrapped by ThrobberBinding and ToolbarBinding. After bind returns, every public field is
 * non-null and refers to a view under the same root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ClinicianLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeAvatarButton;

  @NonNull
  public final TextView clinicNameLabel;

  @NonNull
  public final Button deleteLinkButton;

  @NonNull
  public final LinearLayout expectationContainer;

  @NonNull
  public final TextView expectationHeader;

  @NonNull
  public final TextView expectationText;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView linkCodeLabel;

  @NonNull
  public final TextView nameLabel;

  /**
   * Stores the result of ThrobberBinding.bind on the view with id throbber, not that view
   * directly.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final TextView timeAgoLabel;

  /**
   * Like throbber, stored as the ToolbarBinding built from the view with id toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ClinicianLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull Button changeAvatarButton, @NonNull TextView clinicNameLabel,
      @NonNull Button deleteLinkButton, @NonNull LinearLayout expectationContainer,
      @NonNull TextView expectationHeader, @NonNull TextView expectationText,
      @NonNull TextView infoLabel, @NonNull TextView linkCodeLabel, @NonNull TextView nameLabel,
      @NonNull ThrobberBinding throbber, @NonNull TextView timeAgoLabel,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.changeAvatarButton = changeAvatarButton;
    this.clinicNameLabel = clinicNameLabel;
    this.deleteLinkButton = deleteLinkButton;
    this.expectationContainer = expectationContainer;
    this.expectationHeader = expectationHeader;
    this.expectationText = expectationText;
    this.infoLabel = infoLabel;
    this.linkCodeLabel = linkCodeLabel;
    this.nameLabel = nameLabel;
    this.throbber = throbber;
    this.timeAgoLabel = timeAgoLabel;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only for layout params; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.clinician_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id names
    // exactly that view and later views are not checked. For example, if deleteLinkButton is
    // absent, the two views before it are found and the error names deleteLinkButton even if
    // nameLabel is missing too.
    missingId: {
      id = R.id.changeAvatarButton;
      Button changeAvatarButton = (Button) rootView.findViewById(id);
      if (changeAvatarButton == null) {
        break missingId;
      }

      id = R.id.clinicNameLabel;
      TextView clinicNameLabel = (TextView) rootView.findViewById(id);
      if (clinicNameLabel == null) {
        break missingId;
      }

      id = R.id.deleteLinkButton;
      Button deleteLinkButton = (Button) rootView.findViewById(id);
      if (deleteLinkButton == null) {
        break missingId;
      }

      // The resource ids here use snake_case while the field is camelCase, so renaming the id in
      // the layout means changing this lookup.
      id = R.id.expectation_container;
      LinearLayout expectationContainer = (LinearLayout) rootView.findViewById(id);
      if (expectationContainer == null) {
        break missingId;
      }

      id = R.id.expectation_header;
      TextView expectationHeader = (TextView) rootView.findViewById(id);
      if (expectationHeader == null) {
        break missingId;
      }

      id = R.id.expectation_text;
      TextView expectationText = (TextView) rootView.findViewById(id);
      if (expectationText == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      TextView infoLabel = (TextView) rootView.findViewById(id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.linkCodeLabel;
      TextView linkCodeLabel = (TextView) rootView.findViewById(id);
      if (linkCodeLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = (TextView) rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Fetched as a plain View because it is only passed to ThrobberBinding.bind; no cast to a
      // widget type is done here.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.timeAgoLabel;
      TextView timeAgoLabel = (TextView) rootView.findViewById(id);
      if (timeAgoLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included layout is bound only after its root view is confirmed non-null, so
      // ToolbarBinding.bind never receives null from here.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root is cast to RelativeLayout only here, after all lookups succeed; a root of another
      // type throws ClassCastException at this point.
      return new ClinicianLinkBinding((RelativeLayout) rootView, changeAvatarButton,
          clinicNameLabel, deleteLinkButton, expectationContainer, expectationHeader,
          expectationText, infoLabel, linkCodeLabel, nameLabel, binding_throbber, timeAgoLabel,
          binding_toolbarLayout);
    }
    // Reports the id left by the last failed lookup, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
