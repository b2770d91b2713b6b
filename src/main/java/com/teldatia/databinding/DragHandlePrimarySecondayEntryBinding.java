/*
 * Inflates or binds the drag_handle_primary_seconday_entry layout, a LinearLayout holding a drag
 * handle image and two text labels. Both inflate overloads pass the inflated root to bind. bind
 * looks the three children up by id in a fixed order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DragHandlePrimarySecondayEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final TextView primaryTextLabel;

  @NonNull
  public final TextView secondaryTextLabel;

  private DragHandlePrimarySecondayEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dragHandle, @NonNull TextView primaryTextLabel,
      @NonNull TextView secondaryTextLabel) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.primaryTextLabel = primaryTextLabel;
    this.secondaryTextLabel = secondaryTextLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragHandlePrimarySecondayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragHandlePrimarySecondayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching happens below, and only on
    // request, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.drag_handle_primary_seconday_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragHandlePrimarySecondayEntryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.drag_handle;
      // The field type is ImageView, so a view found under drag_handle that is not an ImageView
      // fails this assignment with ClassCastException.
      ImageView dragHandle = rootView.findViewById(id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.primaryTextLabel;
      TextView primaryTextLabel = rootView.findViewById(id);
      if (primaryTextLabel == null) {
        break missingId;
      }

      id = R.id.secondaryTextLabel;
      // If only this label is absent, id still holds R.id.secondaryTextLabel when the block is
      // left, so that is the name reported in the exception.
      TextView secondaryTextLabel = rootView.findViewById(id);
      if (secondaryTextLabel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type raises ClassCastException after all
      // three lookups have passed.
      return new DragHandlePrimarySecondayEntryBinding((LinearLayout) rootView, dragHandle,
          primaryTextLabel, secondaryTextLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
