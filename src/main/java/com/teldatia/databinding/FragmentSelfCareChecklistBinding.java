/*
 * Binds the fragment_self_care_checklist layout: configure and save buttons, a description text
 * and a recycler view under a LinearLayout root. Inflation goes through bind, which checks the
 * four ids in the order configure_button, description, recycler_view, save_button. It raises a
 * NullPointerException for the first one that is missing, and only a complete set produces a
 * holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentSelfCareChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button configureButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  private FragmentSelfCareChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull Button configureButton, @NonNull TextView description,
      @NonNull RecyclerView recyclerView, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.configureButton = configureButton;
    this.description = description;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root and not the parent; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.fragment_self_care_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareChecklistBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.configure_button;
      Button configureButton = rootView.findViewById(id);
      if (configureButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // recycler_view is also an id in the barcode food layout; findViewById searches only this
      // root and its descendants, so the match comes from this layout's tree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a different root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new FragmentSelfCareChecklistBinding((LinearLayout) rootView, configureButton,
          description, recyclerView, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
