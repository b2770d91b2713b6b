/*
 * Wraps an inflated restore_profile_step_3 layout, whose root is a RelativeLayout, and holds
 * fourteen members: twelve child views and two bindings for included layouts. Both inflate
 * overloads build the view tree and pass its root to bind, which finds every child by ID and calls
 * the private constructor only after all lookups succeed. If any view is absent, bind throws
 * instead of returning a partly filled object, so every public field is non-null once an instance
 * exists.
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

public final class RestoreProfileStep3Binding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot as its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView existingDataLabel;

  @NonNull
  public final TextView noProfilesLabel;

  @NonNull
  public final LinearLayout noProfilesSection;

  @NonNull
  public final LinearLayout profilesSection;

  @NonNull
  public final LinearLayout profilesTable;

  @NonNull
  public final Button restoreSelectedButton;

  @NonNull
  public final Button startOverButton;

  @NonNull
  public final TextView thankyou;

  @NonNull
  public final TextView threeDigitCodeLabel;

  /**
   * Holds a binding for the included layout rather than its raw root view, so callers reach the
   * included children through it.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout waitingSection;

  /**
   * Only bind calls this, after checking each argument for null, which is what backs the NonNull
   * annotations on the fields.
   */
  private RestoreProfileStep3Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout done,
      @NonNull TextView emailLabel, @NonNull TextView existingDataLabel,
      @NonNull TextView noProfilesLabel, @NonNull LinearLayout noProfilesSection,
      @NonNull LinearLayout profilesSection, @NonNull LinearLayout profilesTable,
      @NonNull Button restoreSelectedButton, @NonNull Button startOverButton,
      @NonNull TextView thankyou, @NonNull TextView threeDigitCodeLabel,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull LinearLayout waitingSection) {
    this.rootView = rootView;
    this.done = done;
    this.emailLabel = emailLabel;
    this.existingDataLabel = existingDataLabel;
    this.noProfilesLabel = noProfilesLabel;
    this.noProfilesSection = noProfilesSection;
    this.profilesSection = profilesSection;
    this.profilesTable = profilesTable;
    this.restoreSelectedButton = restoreSelectedButton;
    this.startOverButton = startOverButton;
    this.thankyou = thankyou;
    this.threeDigitCodeLabel = threeDigitCodeLabel;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.waitingSection = waitingSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreProfileStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreProfileStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use parent to build layout
    // parameters without adding the view yet. When attachToParent is true, parent must not be
    // null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.restore_profile_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreProfileStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. A break leaves id holding the ID that
    // was not found, and only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.done;
      LinearLayout done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.existingDataLabel;
      TextView existingDataLabel = rootView.findViewById(id);
      if (existingDataLabel == null) {
        break missingId;
      }

      id = R.id.noProfilesLabel;
      TextView noProfilesLabel = rootView.findViewById(id);
      if (noProfilesLabel == null) {
        break missingId;
      }

      id = R.id.noProfilesSection;
      LinearLayout noProfilesSection = rootView.findViewById(id);
      if (noProfilesSection == null) {
        break missingId;
      }

      id = R.id.profilesSection;
      LinearLayout profilesSection = rootView.findViewById(id);
      if (profilesSection == null) {
        break missingId;
      }

      id = R.id.profilesTable;
      LinearLayout profilesTable = rootView.findViewById(id);
      if (profilesTable == null) {
        break missingId;
      }

      id = R.id.restoreSelectedButton;
      Button restoreSelectedButton = rootView.findViewById(id);
      if (restoreSelectedButton == null) {
        break missingId;
      }

      id = R.id.startOverButton;
      Button startOverButton = rootView.findViewById(id);
      if (startOverButton == null) {
        break missingId;
      }

      id = R.id.thankyou;
      TextView thankyou = rootView.findViewById(id);
      if (thankyou == null) {
        break missingId;
      }

      id = R.id.threeDigitCodeLabel;
      TextView threeDigitCodeLabel = rootView.findViewById(id);
      if (threeDigitCodeLabel == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Found as a plain View because it is the root of an included layout; ThrobberBinding.bind
      // then works from that root.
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

      id = R.id.waitingSection;
      LinearLayout waitingSection = rootView.findViewById(id);
      if (waitingSection == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; binding a view of another type
      // that has matching children throws ClassCastException here.
      return new RestoreProfileStep3Binding((RelativeLayout) rootView, done, emailLabel,
          existingDataLabel, noProfilesLabel, noProfilesSection, profilesSection, profilesTable,
          restoreSelectedButton, startOverButton, thankyou, threeDigitCodeLabel,
          binding_throbber, binding_toolbarLayout, waitingSection);
    }
    // getResourceName turns the numeric ID into its full resource name. Lookups run in a fixed
    // order, so the message names the first missing view: a layout lacking both emailLabel and
    // thankyou reports only emailLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
