/*
 * Holds typed references to the file-upload layout: choose, upload and cancel buttons, a
 * description field, three labels, a progress bar inside its own container, and nested throbber
 * and toolbar bindings. Both inflate methods inflate the layout and pass its root to bind. Bind
 * looks up all eleven ids under that root and either constructs the binding through the private
 * constructor or throws, naming the first id that is missing. Once built, every field refers to a
 * view that was present when bind ran.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityShareDocumentsSelectFileToUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelUploadButton;

  @NonNull
  public final Button chooseFileButton;

  /**
   * The edit field type comes from the rengwuxian materialedittext library; a view with this id of
   * any other type fails the typed assignment in bind.
   */
  @NonNull
  public final MaterialEditText fileDescriptionEdit;

  @NonNull
  public final TextView fileNameLabel;

  @NonNull
  public final TextView fileSizeLabel;

  @NonNull
  public final TextView noFileSelectedLabel;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final ProgressBar uploadProgressBar;

  /**
   * A RelativeLayout nested inside the root and distinct from rootView. It is looked up last, so
   * its absence is reported only when every earlier view exists.
   */
  @NonNull
  public final RelativeLayout uploadProgressContainer;

  private ActivityShareDocumentsSelectFileToUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelUploadButton, @NonNull Button chooseFileButton,
      @NonNull MaterialEditText fileDescriptionEdit, @NonNull TextView fileNameLabel,
      @NonNull TextView fileSizeLabel, @NonNull TextView noFileSelectedLabel,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull Button uploadButton, @NonNull ProgressBar uploadProgressBar,
      @NonNull RelativeLayout uploadProgressContainer) {
    this.rootView = rootView;
    this.cancelUploadButton = cancelUploadButton;
    this.chooseFileButton = chooseFileButton;
    this.fileDescriptionEdit = fileDescriptionEdit;
    this.fileNameLabel = fileNameLabel;
    this.fileSizeLabel = fileSizeLabel;
    this.noFileSelectedLabel = noFileSelectedLabel;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.uploadButton = uploadButton;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadProgressContainer = uploadProgressContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDocumentsSelectFileToUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDocumentsSelectFileToUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added by hand, so bind always receives this
    // layout's top view. Passing true for attachToParent needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_share_documents_select_file_to_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDocumentsSelectFileToUploadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // The lookups follow the alphabetical field order, from cancelUploadButton to
    // uploadProgressContainer. A break keeps id on the lookup that failed, so with both
    // fileNameLabel and uploadButton absent the exception names fileNameLabel only.
    missingId: {
      id = R.id.cancelUploadButton;
      Button cancelUploadButton = rootView.findViewById(id);
      if (cancelUploadButton == null) {
        break missingId;
      }

      id = R.id.chooseFileButton;
      Button chooseFileButton = rootView.findViewById(id);
      if (chooseFileButton == null) {
        break missingId;
      }

      id = R.id.fileDescriptionEdit;
      MaterialEditText fileDescriptionEdit = rootView.findViewById(id);
      if (fileDescriptionEdit == null) {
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

      id = R.id.noFileSelectedLabel;
      TextView noFileSelectedLabel = rootView.findViewById(id);
      if (noFileSelectedLabel == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The throbber is converted to its nested binding as soon as it is found, before the lookups
      // for the toolbar and upload views.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The same wrapping applies to the toolbar; the nested binding is what ends up in
      // toolbarLayout.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.uploadButton;
      Button uploadButton = rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = rootView.findViewById(id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadProgressContainer;
      RelativeLayout uploadProgressContainer = rootView.findViewById(id);
      if (uploadProgressContainer == null) {
        break missingId;
      }

      // All eleven values are non-null at this point. The cast requires the bound root to be a
      // RelativeLayout.
      return new ActivityShareDocumentsSelectFileToUploadBinding((RelativeLayout) rootView,
          cancelUploadButton, chooseFileButton, fileDescriptionEdit, fileNameLabel, fileSizeLabel,
          noFileSelectedLabel, binding_throbber, binding_toolbarLayout, uploadButton,
          uploadProgressBar, uploadProgressContainer);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
