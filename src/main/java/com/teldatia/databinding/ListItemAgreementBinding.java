/*
 * Holds typed references to a row whose LinearLayout root contains two TextViews with ids name and
 * time_ago. inflate builds the row from list_item_agreement and passes it to bind. bind looks up
 * both children and throws with the missing view's resource name if either is absent.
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

public final class ListItemAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timeAgo;

  private ListItemAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView timeAgo) {
    this.rootView = rootView;
    this.name = name;
    this.timeAgo = timeAgo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so bind always gets the
    // inflated root itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAgreementBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id"
    int id;
    // Lookups run in a fixed order, so when both views are missing the error names name, the first
    // one checked.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time_ago;
      TextView timeAgo = rootView.findViewById(id);
      if (timeAgo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemAgreementBinding((LinearLayout) rootView, name, timeAgo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
