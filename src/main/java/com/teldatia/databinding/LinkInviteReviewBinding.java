/*
 * Gives typed access to the views of the link_invite_review layout, whose root is a FrameLayout,
 * including two MaterialEditText inputs, three buttons and the included throbber and toolbar
 * sections. inflate builds the tree and passes it to bind. bind finds every view by id and returns
 * a binding only when all of them are present; otherwise it throws a NullPointerException that
 * names the first absent id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class LinkInviteReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button cancelInviteButton;

  @NonNull
  public final MaterialEditText customMessageEdit;

  @NonNull
  public final MaterialEditText emailEdit;

  @NonNull
  public final Button inviteLocalEmailButton;

  @NonNull
  public final Button inviteRREmailButton;

  @NonNull
  public final TextView linkCodeLabel;

  @NonNull
  public final TextView nameLabel;

  /**
   * A binding object for the included throbber section, not a raw view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final TextView timeAgoLabel;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private LinkInviteReviewBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button cancelInviteButton,
      @NonNull MaterialEditText customMessageEdit, @NonNull MaterialEditText emailEdit,
      @NonNull Button inviteLocalEmailButton, @NonNull Button inviteRREmailButton,
      @NonNull TextView linkCodeLabel, @NonNull TextView nameLabel, @NonNull ThrobberBinding throbber,
      @NonNull TextView timeAgoLabel, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.cancelInviteButton = cancelInviteButton;
    this.customMessageEdit = customMessageEdit;
    this.emailEdit = emailEdit;
    this.inviteLocalEmailButton = inviteLocalEmailButton;
    this.inviteRREmailButton = inviteRREmailButton;
    this.linkCodeLabel = linkCodeLabel;
    this.nameLabel = nameLabel;
    this.throbber = throbber;
    this.timeAgoLabel = timeAgoLabel;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkInviteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkInviteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root, not the parent, while the
    // parent still lends layout params. The view is then added by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.link_invite_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null ends the block, leaving id set to that view's
   * id. The cast on return requires rootView to be a FrameLayout.
   */
  @NonNull
  public static LinkInviteReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      // For example, if only emailEdit is absent, autotext, cancelInviteButton and
      // customMessageEdit are found, id is R.id.emailEdit at the break, and the message ends with
      // that id's resource name.
      id = R.id.cancelInviteButton;
      Button cancelInviteButton = (Button) rootView.findViewById(id);
      if (cancelInviteButton == null) {
        break missingId;
      }

      id = R.id.customMessageEdit;
      MaterialEditText customMessageEdit = (MaterialEditText) rootView.findViewById(id);
      if (customMessageEdit == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      MaterialEditText emailEdit = (MaterialEditText) rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.inviteLocalEmailButton;
      Button inviteLocalEmailButton = (Button) rootView.findViewById(id);
      if (inviteLocalEmailButton == null) {
        break missingId;
      }

      id = R.id.inviteRREmailButton;
      Button inviteRREmailButton = (Button) rootView.findViewById(id);
      if (inviteRREmailButton == null) {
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

      // Included sections are found as plain Views and wrapped by their own binding class right
      // away, before the remaining lookups run.
      id = R.id.throbber;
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

      // The id uses an underscore, toolbar_layout, unlike the field name it fills.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new LinkInviteReviewBinding((FrameLayout) rootView, autotext, cancelInviteButton,
          customMessageEdit, emailEdit, inviteLocalEmailButton, inviteRREmailButton, linkCodeLabel,
          nameLabel, binding_throbber, timeAgoLabel, binding_toolbarLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
