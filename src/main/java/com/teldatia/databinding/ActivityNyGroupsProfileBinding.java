/*
 * Binds the activity_ny_groups_profile layout to typed fields by the same path: inflate builds the
 * tree, bind checks each required view by id and wraps the throbber and toolbar_layout includes,
 * and the private constructor stores the results. getRoot returns the RelativeLayout root, and a
 * missing view ends in a NullPointerException naming its resource.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityNyGroupsProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout avatarClickable;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText nameEdit;

  /**
   * A nested binding over the included throbber layout, built by ThrobberBinding.bind and not
   * stored as a raw view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityNyGroupsProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout avatarClickable, @NonNull Button doneButton,
      @NonNull MaterialEditText nameEdit, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarClickable = avatarClickable;
    this.doneButton = doneButton;
    this.nameEdit = nameEdit;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyGroupsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyGroupsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards. An attachToParent of true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_ny_groups_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNyGroupsProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in this order: avatar, avatarClickable, doneButton, nameEdit, throbber,
    // toolbar_layout. With several views missing, only the first one is reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarClickable;
      LinearLayout avatarClickable = rootView.findViewById(id);
      if (avatarClickable == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      MaterialEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The nested binding is created only once the include is known to be present.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException.
      return new ActivityNyGroupsProfileBinding((RelativeLayout) rootView, avatar, avatarClickable,
          doneButton, nameEdit, binding_throbber, binding_toolbarLayout);
    }
    // id still holds the id of the failing lookup. For example, it is R.id.nameEdit when avatar,
    // avatarClickable and doneButton exist but the edit field does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
