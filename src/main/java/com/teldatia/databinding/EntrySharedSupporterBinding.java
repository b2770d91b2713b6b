/*
 * Binds the entry_shared_supporter layout, a ConstraintLayout root holding an ImageView, a
 * TextView and a Button found by the ids avatar, name and unshare_button. inflate builds the tree
 * without attaching it, adds it to the parent only on request, and then calls bind to resolve the
 * three children.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class EntrySharedSupporterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  /**
   * The field unshareButton maps to the id unshare_button, so searches for the id must use the
   * underscore form.
   */
  @NonNull
  public final Button unshareButton;

  private EntrySharedSupporterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView name, @NonNull Button unshareButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.unshareButton = unshareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntrySharedSupporterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntrySharedSupporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.entry_shared_supporter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntrySharedSupporterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run avatar, then name, then unshare_button. If avatar and name exist but
    // unshare_button does not, the block exits with id set to R.id.unshare_button and the
    // exception names that view.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unshare_button;
      Button unshareButton = rootView.findViewById(id);
      if (unshareButton == null) {
        break missingId;
      }

      return new EntrySharedSupporterBinding((ConstraintLayout) rootView, avatar, name,
          unshareButton);
    }
    // The message uses the resource name rather than the int id so the missing view can be told
    // apart in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
