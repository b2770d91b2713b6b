/*
 * Gives typed access to the views of the invite_clinician_no_link_code layout: two name labels,
 * two email labels, two invite buttons, a bottom info text, and two included layouts held as
 * ThrobberBinding and ToolbarBinding. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up every required child by ID in a fixed order and throws at the first one
 * absent. The private constructor runs only after all nine lookups succeed, so every field of a
 * returned instance is set once and never changes.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class InviteClinicianNoLinkCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomInfo;

  @NonNull
  public final TextView clinicianEmailLabel;

  @NonNull
  public final TextView clinicianNameLabel;

  @NonNull
  public final Button inviteLocalEmailButton;

  @NonNull
  public final Button inviteRREmailButton;

  @NonNull
  public final TextView patientEmailLabel;

  @NonNull
  public final TextView patientNameLabel;

  /**
   * Holds the binding of the included throbber layout, built in bind from the view found under
   * R.id.throbber, rather than that raw view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private InviteClinicianNoLinkCodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomInfo, @NonNull TextView clinicianEmailLabel,
      @NonNull TextView clinicianNameLabel, @NonNull Button inviteLocalEmailButton,
      @NonNull Button inviteRREmailButton, @NonNull TextView patientEmailLabel,
      @NonNull TextView patientNameLabel, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.clinicianEmailLabel = clinicianEmailLabel;
    this.clinicianNameLabel = clinicianNameLabel;
    this.inviteLocalEmailButton = inviteLocalEmailButton;
    this.inviteRREmailButton = inviteRREmailButton;
    this.patientEmailLabel = patientEmailLabel;
    this.patientNameLabel = patientNameLabel;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteClinicianNoLinkCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteClinicianNoLinkCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so it can supply the root's layout params, but always with attachToRoot false:
    // with true, inflate would return parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.invite_clinician_no_link_code, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteClinicianNoLinkCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its ID in "id".
    int id;
    // Only the first absent view in this order is reported, even when several are missing. When
    // all are found, the return at the end of the block means the throw below is never reached.
    missingId: {
      id = R.id.bottomInfo;
      TextView bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.clinicianEmailLabel;
      TextView clinicianEmailLabel = rootView.findViewById(id);
      if (clinicianEmailLabel == null) {
        break missingId;
      }

      id = R.id.clinicianNameLabel;
      TextView clinicianNameLabel = rootView.findViewById(id);
      if (clinicianNameLabel == null) {
        break missingId;
      }

      id = R.id.inviteLocalEmailButton;
      Button inviteLocalEmailButton = rootView.findViewById(id);
      if (inviteLocalEmailButton == null) {
        break missingId;
      }

      id = R.id.inviteRREmailButton;
      Button inviteRREmailButton = rootView.findViewById(id);
      if (inviteRREmailButton == null) {
        break missingId;
      }

      id = R.id.patientEmailLabel;
      TextView patientEmailLabel = rootView.findViewById(id);
      if (patientEmailLabel == null) {
        break missingId;
      }

      id = R.id.patientNameLabel;
      TextView patientNameLabel = rootView.findViewById(id);
      if (patientNameLabel == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The included throbber is found as a plain View and then handed to ThrobberBinding.bind, so
      // that layout's own children are bound from it.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast is the only check on the root's type and comes after every lookup has passed; a
      // root that is not a FrameLayout fails here with ClassCastException.
      return new InviteClinicianNoLinkCodeBinding((FrameLayout) rootView, bottomInfo,
          clinicianEmailLabel, clinicianNameLabel, inviteLocalEmailButton, inviteRREmailButton,
          patientEmailLabel, patientNameLabel, binding_throbber, binding_toolbarLayout);
    }
    // getResourceName maps the numeric ID kept in id to its full package:type/name form, so a
    // missing patientNameLabel produces a message with that readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
