/*
 * Gives typed access to a percentage input, up and down arrow images, a label and an extra text
 * view. inflate attaches the layout to a required parent and then binds that parent. bind throws
 * with the resource name of the first view it cannot find, so a returned binding always holds all
 * five views.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class ViewPercentagePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText percentInput;

  @NonNull
  public final ImageView upArrow;

  private ViewPercentagePickerBinding(@NonNull View rootView, @NonNull ImageView downArrow,
      @NonNull TextView extraText, @NonNull TextView label, @NonNull EditText percentInput,
      @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.extraText = extraText;
    this.label = label;
    this.percentInput = percentInput;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPercentagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // With parent as root, the inflated views are attached to it immediately.
    inflater.inflate(R.layout.view_percentage_picker, parent);
    // R.id.label is also required by ViewPercentagePickerTotalBinding, so in a parent holding both
    // layouts this lookup gets whichever label findViewById reaches first.
    return bind(parent);
  }

  @NonNull
  public static ViewPercentagePickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a failed lookup, id keeps the missing ID for the error path.
    missingId: {
      id = R.id.down_arrow;
      ImageView downArrow = rootView.findViewById(id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.percent_input;
      EditText percentInput = rootView.findViewById(id);
      if (percentInput == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = rootView.findViewById(id);
      if (upArrow == null) {
        break missingId;
      }

      // rootView is kept uncast, so its type is whatever container was bound.
      return new ViewPercentagePickerBinding(rootView, downArrow, extraText, label, percentInput,
          upArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
