/*
 * Gives typed access to one row of the shared document list: a LinearLayout root with date, file
 * name and file size text views. inflate builds the row, optionally attaches it to a parent, and
 * passes it to bind. bind looks up the three labels in order and throws with the resource name of
 * the first one missing, so a returned binding has all three set.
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

public final class SharedDocumentListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView fileNameLabel;

  @NonNull
  public final TextView fileSizeLabel;

  /**
   * Private, so every instance comes from bind after all three labels were found.
   */
  private SharedDocumentListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateLabel, @NonNull TextView fileNameLabel, @NonNull TextView fileSizeLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.fileNameLabel = fileNameLabel;
    this.fileSizeLabel = fileSizeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedDocumentListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedDocumentListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row itself; a given parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.shared_document_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedDocumentListViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookup order is dateLabel, fileNameLabel, fileSizeLabel, so when several are missing the
      // earliest in that order is reported.
      id = R.id.dateLabel;
      TextView dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.fileNameLabel;
      TextView fileNameLabel = rootView.findViewById(id);
      if (fileNameLabel == null) {
        break missingId;
      }

      id = R.id.fileSizeLabel;
      TextView fileSizeLabel = rootView.findViewById(id);
      if (fileSizeLabel == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new SharedDocumentListViewItemBinding((LinearLayout) rootView, dateLabel, fileNameLabel,
          fileSizeLabel);
    }
    // Example: if only fileSizeLabel is missing, the first two lookups succeed, id ends as
    // R.id.fileSizeLabel, and that name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
