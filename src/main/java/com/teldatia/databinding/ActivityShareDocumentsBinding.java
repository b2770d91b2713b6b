/*
 * Holds typed references to the shared-documents layout: explainer and empty-state texts, a list,
 * a segmented group with two radio buttons, an upload button, and nested throbber and toolbar
 * bindings. Both inflate methods funnel into bind. Bind searches the root's tree for all nine ids
 * in a fixed order and constructs the binding only when every one is present; otherwise it throws,
 * naming the first id not found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityShareDocumentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView explainerTextView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noDocumentsTextView;

  /**
   * The group type comes from the info.hoang8f segmented library. The two radio buttons below are
   * separate fields, found by searching from the root rather than by reading the group's children.
   */
  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final RadioButton segmentedSharedWithYou;

  @NonNull
  public final RadioButton segmentedYours;

  @NonNull
  public final Button selectFileToUploadButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityShareDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView explainerTextView, @NonNull ListView listView,
      @NonNull TextView noDocumentsTextView, @NonNull SegmentedGroup segmented,
      @NonNull RadioButton segmentedSharedWithYou, @NonNull RadioButton segmentedYours,
      @NonNull Button selectFileToUploadButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.explainerTextView = explainerTextView;
    this.listView = listView;
    this.noDocumentsTextView = noDocumentsTextView;
    this.segmented = segmented;
    this.segmentedSharedWithYou = segmentedSharedWithYou;
    this.segmentedYours = segmentedYours;
    this.selectFileToUploadButton = selectFileToUploadButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView below, so bind is handed this layout's root
    // and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_share_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDocumentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Nine lookups run in field order, and a break leaves id on the failing one. If segmented is
    // absent, for example, the exception names segmented even when segmentedSharedWithYou or later
    // views are also absent.
    missingId: {
      id = R.id.explainerTextView;
      TextView explainerTextView = rootView.findViewById(id);
      if (explainerTextView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDocumentsTextView;
      TextView noDocumentsTextView = rootView.findViewById(id);
      if (noDocumentsTextView == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = rootView.findViewById(id);
      if (segmented == null) {
        break missingId;
      }

      // The radio buttons are checked separately from the group, so a layout with the group but
      // without either button still fails here.
      id = R.id.segmentedSharedWithYou;
      RadioButton segmentedSharedWithYou = rootView.findViewById(id);
      if (segmentedSharedWithYou == null) {
        break missingId;
      }

      id = R.id.segmentedYours;
      RadioButton segmentedYours = rootView.findViewById(id);
      if (segmentedYours == null) {
        break missingId;
      }

      id = R.id.selectFileToUploadButton;
      Button selectFileToUploadButton = rootView.findViewById(id);
      if (selectFileToUploadButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Reached only with a non-null throbber view; the result of ThrobberBinding.bind, not the
      // view, becomes the field.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The bound root must be a RelativeLayout; any other root type throws ClassCastException
      // here after all the lookups succeed.
      return new ActivityShareDocumentsBinding((RelativeLayout) rootView, explainerTextView,
          listView, noDocumentsTextView, segmented, segmentedSharedWithYou, segmentedYours,
          selectFileToUploadButton, binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
