/*
 * Gives typed access to the single MaterialEditText of the dialog_enter_barcode layout under a
 * ConstraintLayout root. The inflate methods build the tree and pass it to bind. bind finds the
 * field by id and returns the binding, or throws with the id's resource name when the field is
 * absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class DialogEnterBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialEditText barcodeEdit;

  private DialogEnterBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialEditText barcodeEdit) {
    this.rootView = rootView;
    this.barcodeEdit = barcodeEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller places getRoot() in a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterBarcodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.barcodeEdit;
      MaterialEditText barcodeEdit = rootView.findViewById(id);
      if (barcodeEdit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, the type that getRoot returns.
      return new DialogEnterBarcodeBinding((ConstraintLayout) rootView, barcodeEdit);
    }
    // The name is resolved through rootView's Resources, so the message shows the id's
    // package:type/name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
