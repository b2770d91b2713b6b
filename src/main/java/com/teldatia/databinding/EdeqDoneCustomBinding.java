/*
 * Inflates or binds the edeq_done_custom layout, holding two custom text views, a done button and
 * a navigation bar. Both inflate overloads end in bind. bind looks the four children up by id,
 * starting with the two text views, and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id, and it needs the root to be a
 * LinearLayout.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class EdeqDoneCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customDoneBodyText;

  @NonNull
  public final TextView customDoneBoldText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout navBar;

  private EdeqDoneCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customDoneBodyText, @NonNull TextView customDoneBoldText,
      @NonNull Button doneButton, @NonNull LinearLayout navBar) {
    this.rootView = rootView;
    this.customDoneBodyText = customDoneBodyText;
    this.customDoneBoldText = customDoneBoldText;
    this.doneButton = doneButton;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdeqDoneCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdeqDoneCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching happens below, and only on
    // request, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.edeq_done_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdeqDoneCustomBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.customDoneBodyText;
      TextView customDoneBodyText = rootView.findViewById(id);
      if (customDoneBodyText == null) {
        break missingId;
      }

      id = R.id.customDoneBoldText;
      TextView customDoneBoldText = rootView.findViewById(id);
      if (customDoneBoldText == null) {
        break missingId;
      }

      // The ids done_button and navBar match those bound in EdeqDoneBinding, but here they are
      // checked after the two custom text views; a layout lacking all four therefore reports
      // customDoneBodyText.
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.navBar;
      LinearLayout navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type raises ClassCastException after all
      // four lookups have passed.
      return new EdeqDoneCustomBinding((LinearLayout) rootView, customDoneBodyText,
          customDoneBoldText, doneButton, navBar);
    }
    // The message carries the full resource name, such as
    // "com.teldatia:id/customDoneBoldText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
