/*
 * Binds the ny_group_invite_list_entry layout and exposes its groupName, inviteFromName and
 * timeAgo text views. Inflating creates the LinearLayout-rooted view tree and passes it to bind.
 * bind looks up the three children and throws a NullPointerException naming the first one not
 * found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class NyGroupInviteListEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView inviteFromName;

  @NonNull
  public final TextView timeAgo;

  private NyGroupInviteListEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupName, @NonNull TextView inviteFromName, @NonNull TextView timeAgo) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.inviteFromName = inviteFromName;
    this.timeAgo = timeAgo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NyGroupInviteListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NyGroupInviteListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. The explicit addView
    // below does the attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.ny_group_invite_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NyGroupInviteListEntryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup exits this block with id naming that view. If groupName and timeAgo are
    // both absent, only groupName is reported, because it is checked first.
    missingId: {
      id = R.id.groupName;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.inviteFromName;
      TextView inviteFromName = rootView.findViewById(id);
      if (inviteFromName == null) {
        break missingId;
      }

      id = R.id.timeAgo;
      TextView timeAgo = rootView.findViewById(id);
      if (timeAgo == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new NyGroupInviteListEntryBinding((LinearLayout) rootView, groupName, inviteFromName,
          timeAgo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
