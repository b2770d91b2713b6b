/*
 * Holds typed references to the recipient-selection layout: four labels, a list, a share button,
 * and nested throbber and toolbar bindings. Both inflate methods lead to bind. Bind finds all
 * eight ids under the given root in a fixed order and then either builds the binding through the
 * private constructor or throws, naming the first missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityShareDocumentsSelectRecipientsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * dateLabel and the two file labels are plain TextViews; the binding exposes them only by
   * reference and sets no text on them.
   */
  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView fileNameLabel;

  @NonNull
  public final TextView fileSizeLabel;

  @NonNull
  public final TextView instructionsLabel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityShareDocumentsSelectRecipientsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateLabel, @NonNull TextView fileNameLabel,
      @NonNull TextView fileSizeLabel, @NonNull TextView instructionsLabel,
      @NonNull ListView listView, @NonNull Button shareButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.fileNameLabel = fileNameLabel;
    this.fileSizeLabel = fileSizeLabel;
    this.instructionsLabel = instructionsLabel;
    this.listView = listView;
    this.shareButton = shareButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDocumentsSelectRecipientsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDocumentsSelectRecipientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and attached through addView below, so bind always
    // gets this layout's own root. With attachToParent true, parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_share_documents_select_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDocumentsSelectRecipientsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each lookup sets id first, so when a break leaves the block, id is the view that was not
    // found. For example, if dateLabel, fileNameLabel and fileSizeLabel exist but
    // instructionsLabel does not, the message names instructionsLabel and listView is never
    // searched.
    missingId: {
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

      id = R.id.instructionsLabel;
      TextView instructionsLabel = rootView.findViewById(id);
      if (instructionsLabel == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs only after the null check, so ThrobberBinding.bind is given an existing view. The
      // returned binding is what is stored.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // here even though every lookup succeeded.
      return new ActivityShareDocumentsSelectRecipientsBinding((RelativeLayout) rootView, dateLabel,
          fileNameLabel, fileSizeLabel, instructionsLabel, listView, shareButton, binding_throbber,
          binding_toolbarLayout);
    }
    // Converts the failing id into its full resource name, of the form package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
