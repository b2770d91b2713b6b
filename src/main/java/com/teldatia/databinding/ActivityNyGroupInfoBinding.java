/*
 * Gives typed access to the views of the activity_ny_group_info layout through one immutable
 * object per inflated tree. Inflation goes through inflate, which always ends in bind; bind can
 * also be called on its own with a root that already exists. bind resolves fourteen IDs one after
 * another, turns the throbber and toolbar_layout views into nested bindings, and only builds the
 * object when every lookup has succeeded. A missing view stops the sequence and ends in an
 * exception carrying that view's resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityNyGroupInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptInviteButton;

  /**
   * Typed as AutoCompleteTextView, so bind fails with ClassCastException if the view at ID
   * autotext is some other widget class.
   */
  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button inviteSomeoneButton;

  @NonNull
  public final Button joinGroupButton;

  @NonNull
  public final Button leaveGroupButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LinearLayout membersHeader;

  @NonNull
  public final ListView membersList;

  @NonNull
  public final TextView membersTextView;

  @NonNull
  public final TextView privateTextView;

  @NonNull
  public final Button rejectInviteButton;

  /**
   * Wraps the included layout at ID throbber in its own binding instead of storing the bare View.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Only bind calls this, and only after it has checked every argument for null.
   */
  private ActivityNyGroupInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptInviteButton, @NonNull AutoCompleteTextView autotext,
      @NonNull TextView descriptionTextView, @NonNull Button inviteSomeoneButton,
      @NonNull Button joinGroupButton, @NonNull Button leaveGroupButton,
      @NonNull ImageView logoImageView, @NonNull LinearLayout membersHeader,
      @NonNull ListView membersList, @NonNull TextView membersTextView,
      @NonNull TextView privateTextView, @NonNull Button rejectInviteButton,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.acceptInviteButton = acceptInviteButton;
    this.autotext = autotext;
    this.descriptionTextView = descriptionTextView;
    this.inviteSomeoneButton = inviteSomeoneButton;
    this.joinGroupButton = joinGroupButton;
    this.leaveGroupButton = leaveGroupButton;
    this.logoImageView = logoImageView;
    this.membersHeader = membersHeader;
    this.membersList = membersList;
    this.membersTextView = membersTextView;
    this.privateTextView = privateTextView;
    this.rejectInviteButton = rejectInviteButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment; the caller places
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this step, even when the caller asks for it; the parent is
    // passed only so the inflater can build layout params from it.
    View root = inflater.inflate(R.layout.activity_ny_group_info, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so the two arguments have
      // to agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNyGroupInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept in id.
    int id;
    missingId: {
      // Every block follows the same pattern: set id, look the view up, and break on null, so id
      // always names the last view tried.
      id = R.id.acceptInviteButton;
      // The lookup covers rootView and its whole subtree, and a view of a different class under
      // this ID throws ClassCastException at this assignment.
      Button acceptInviteButton = rootView.findViewById(id);
      if (acceptInviteButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.inviteSomeoneButton;
      Button inviteSomeoneButton = rootView.findViewById(id);
      if (inviteSomeoneButton == null) {
        break missingId;
      }

      id = R.id.joinGroupButton;
      Button joinGroupButton = rootView.findViewById(id);
      if (joinGroupButton == null) {
        break missingId;
      }

      id = R.id.leaveGroupButton;
      Button leaveGroupButton = rootView.findViewById(id);
      if (leaveGroupButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.membersHeader;
      LinearLayout membersHeader = rootView.findViewById(id);
      if (membersHeader == null) {
        break missingId;
      }

      id = R.id.membersList;
      ListView membersList = rootView.findViewById(id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.membersTextView;
      TextView membersTextView = rootView.findViewById(id);
      if (membersTextView == null) {
        break missingId;
      }

      // A failure at this step reports privateTextView even though the eleven views before it were
      // found.
      id = R.id.privateTextView;
      TextView privateTextView = rootView.findViewById(id);
      if (privateTextView == null) {
        break missingId;
      }

      id = R.id.rejectInviteButton;
      Button rejectInviteButton = rootView.findViewById(id);
      if (rejectInviteButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs only once throbber is known to be non-null.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built after the null check, as with the throbber binding above.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // If the inflated root is not a RelativeLayout, this cast throws ClassCastException after
      // all lookups have passed.
      return new ActivityNyGroupInfoBinding((RelativeLayout) rootView, acceptInviteButton,
          autotext, descriptionTextView, inviteSomeoneButton, joinGroupButton, leaveGroupButton,
          logoImageView, membersHeader, membersList, membersTextView, privateTextView,
          rejectInviteButton, binding_throbber, binding_toolbarLayout);
    }
    // getResourceName gives the package:id/name form, so a missing joinGroupButton reports a name
    // ending in id/joinGroupButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException surfaces the layout mismatch when bind runs rather than at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
