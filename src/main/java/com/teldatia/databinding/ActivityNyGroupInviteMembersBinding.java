/*
 * Binds the activity_ny_group_invite_members layout to eight final fields, two of them nested
 * bindings for included sub-layouts. inflate builds the tree and passes its root to bind; bind can
 * also wrap a root inflated elsewhere. bind looks up each ID in order and returns a filled object
 * only if every view exists, otherwise it throws with the name of the first missing one.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityNyGroupInviteMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final Button sendButton;

  /**
   * A nested binding for the view found at ID throbber, not the bare View.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Reachable only from bind, so every argument has already passed a null check.
   */
  private ActivityNyGroupInviteMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull LinearLayout cardContent,
      @NonNull TextView groupNameTextView, @NonNull TextView infoTextView,
      @NonNull LinearLayout listHeader, @NonNull Button sendButton,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.cardContent = cardContent;
    this.groupNameTextView = groupNameTextView;
    this.infoTextView = infoTextView;
    this.listHeader = listHeader;
    this.sendButton = sendButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyGroupInviteMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyGroupInviteMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params, while attachment is left to the step
    // below.
    View root = inflater.inflate(R.layout.activity_ny_group_invite_members, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNyGroupInviteMembersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept in id.
    int id;
    missingId: {
      // Setting id ahead of the lookup is what lets the code after the block know which view
      // failed; if cardContent is missing, id holds R.id.cardContent.
      id = R.id.autotext;
      // Searches rootView and its descendants; a view of another class under this ID throws
      // ClassCastException on assignment.
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.cardContent;
      LinearLayout cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = rootView.findViewById(id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = rootView.findViewById(id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.listHeader;
      LinearLayout listHeader = rootView.findViewById(id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Only reached with a non-null throbber view.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built once toolbar_layout is known to exist.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all eight
      // lookups have passed.
      return new ActivityNyGroupInviteMembersBinding((RelativeLayout) rootView, autotext,
          cardContent, groupNameTextView, infoTextView, listHeader, sendButton, binding_throbber,
          binding_toolbarLayout);
    }
    // getResourceName yields the package:id/name form; an unknown id would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
