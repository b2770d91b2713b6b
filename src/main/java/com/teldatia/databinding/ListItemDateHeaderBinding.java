/*
 * Holds typed references to a row whose LinearLayout root contains two TextViews, date_label and
 * days_ago. inflate builds the row from list_item_date_header and passes it to bind. bind locates
 * each child in order and throws, naming the first one missing.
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

public final class ListItemDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView daysAgo;

  private ListItemDateHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView dateLabel,
      @NonNull TextView daysAgo) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.daysAgo = daysAgo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand, so a true attachToParent with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDateHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id"
    int id;
    // Each lookup first writes its id, so a break leaves the failed view's id behind. For example,
    // if only days_ago is absent, the error names days_ago.
    missingId: {
      id = R.id.date_label;
      TextView dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.days_ago;
      TextView daysAgo = rootView.findViewById(id);
      if (daysAgo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ListItemDateHeaderBinding((LinearLayout) rootView, dateLabel, daysAgo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
