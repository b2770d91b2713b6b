/*
 * Binds the meditation assigned-action dialog layout, which exposes four buttons on a LinearLayout
 * root. inflate creates the view detached, attaches it to the parent only on request, and passes
 * it to bind. bind resolves cancel, delete, edit and view by id before building the binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DialogMeditationAssignedActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button edit;

  @NonNull
  public final Button view;

  private DialogMeditationAssignedActionBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull Button delete, @NonNull Button edit, @NonNull Button view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.edit = edit;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeditationAssignedActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeditationAssignedActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_meditation_assigned_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeditationAssignedActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, delete, edit, view. The first missing one exits the labeled
    // block with id still set to it, and its resource name goes into the exception message.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.view;
      Button view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four buttons are found, so a missing
      // button is reported before a wrong root type.
      return new DialogMeditationAssignedActionBinding((LinearLayout) rootView, cancel, delete,
          edit, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
