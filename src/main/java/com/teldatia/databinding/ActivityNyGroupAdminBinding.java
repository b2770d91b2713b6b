/*
 * Holds typed references to the views of the activity_ny_group_admin layout. These are buttons for
 * editing, flagged messages and member management, text views for the group name and counts, an
 * autocomplete field and two included sub-layouts. inflate creates the view tree and delegates to
 * bind, which resolves each of the nine IDs in order and builds the binding only if all exist.
 * Because the constructor is private and reached only through bind, every public field is non-null
 * once an instance exists.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityNyGroupAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button flaggedMessagesButton;

  @NonNull
  public final TextView flaggedMessagesCountTextView;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final Button manageMembersButton;

  @NonNull
  public final TextView memberCountTextView;

  /**
   * Exposed as ThrobberBinding rather than a View, so callers reach the include's contents through
   * that binding.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityNyGroupAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button editButton,
      @NonNull Button flaggedMessagesButton, @NonNull TextView flaggedMessagesCountTextView,
      @NonNull TextView groupNameTextView, @NonNull Button manageMembersButton,
      @NonNull TextView memberCountTextView, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.editButton = editButton;
    this.flaggedMessagesButton = flaggedMessagesButton;
    this.flaggedMessagesCountTextView = flaggedMessagesCountTextView;
    this.groupNameTextView = groupNameTextView;
    this.manageMembersButton = manageMembersButton;
    this.memberCountTextView = memberCountTextView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes get no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; addView below performs the attachment
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ny_group_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNyGroupAdminBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each findViewById lets a break report exactly which view was missing. If
    // groupNameTextView is absent, four lookups succeed, the fifth breaks, and id is
    // R.id.groupNameTextView.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.flaggedMessagesButton;
      Button flaggedMessagesButton = rootView.findViewById(id);
      if (flaggedMessagesButton == null) {
        break missingId;
      }

      id = R.id.flaggedMessagesCountTextView;
      TextView flaggedMessagesCountTextView = rootView.findViewById(id);
      if (flaggedMessagesCountTextView == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = rootView.findViewById(id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.manageMembersButton;
      Button manageMembersButton = rootView.findViewById(id);
      if (manageMembersButton == null) {
        break missingId;
      }

      id = R.id.memberCountTextView;
      TextView memberCountTextView = rootView.findViewById(id);
      if (memberCountTextView == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Wraps the include root immediately; if this call throws, toolbar_layout is never looked
      // up.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only after all nine views are found; the cast throws if the layout's outer element
      // is not a RelativeLayout.
      return new ActivityNyGroupAdminBinding((RelativeLayout) rootView, autotext, editButton,
          flaggedMessagesButton, flaggedMessagesCountTextView, groupNameTextView,
          manageMembersButton, memberCountTextView, binding_throbber, binding_toolbarLayout);
    }
    // Translates the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
