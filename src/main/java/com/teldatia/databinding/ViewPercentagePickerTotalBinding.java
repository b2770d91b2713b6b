/*
 * Gives typed access to a label, a percent sign and a total text view under a LinearLayout root.
 * Unlike ViewPercentagePickerBinding, inflate builds the layout as its own root, attaches it only
 * when asked, and bind casts that root to LinearLayout.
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

public final class ViewPercentagePickerTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView percentSign;

  @NonNull
  public final TextView percentTotal;

  private ViewPercentagePickerTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView percentSign, @NonNull TextView percentTotal) {
    this.rootView = rootView;
    this.label = label;
    this.percentSign = percentSign;
    this.percentTotal = percentTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPercentagePickerTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPercentagePickerTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off even when attachToParent is true; parent only supplies layout params, and
    // the layout's own root is returned.
    View root = inflater.inflate(R.layout.view_percentage_picker_total, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPercentagePickerTotalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup exits this block with id set to the missing view's ID.
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.percent_sign;
      TextView percentSign = rootView.findViewById(id);
      if (percentSign == null) {
        break missingId;
      }

      id = R.id.percent_total;
      TextView percentTotal = rootView.findViewById(id);
      if (percentTotal == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout,
      // even when all three views were found.
      return new ViewPercentagePickerTotalBinding((LinearLayout) rootView, label, percentSign,
          percentTotal);
    }
    // The message names the missing view's resource, e.g. one ending in id/percent_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
