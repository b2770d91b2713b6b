/*
 * Gives typed access to the fragment_reasons_to_recover_rp layout: an edit button, an intro text
 * and a list under a LinearLayout root. Both inflate overloads delegate to bind. bind looks the
 * three views up in order and stores them through the private constructor. The first missing id
 * stops it with an exception that names that id.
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

public final class FragmentReasonsToRecoverRpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView introText;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentReasonsToRecoverRpBinding(@NonNull LinearLayout rootView,
      @NonNull Button editButton, @NonNull TextView introText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.introText = introText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonsToRecoverRpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonsToRecoverRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_reasons_to_recover_rp, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReasonsToRecoverRpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_button;
      // edit_button must be a Button in this layout. The lookup is scoped to this rootView, so
      // other layouts may use the same id with another type.
      Button editButton = (Button) rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = (TextView) rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentReasonsToRecoverRpBinding((LinearLayout) rootView, editButton, introText,
          recyclerView);
    }
    // id still holds the failed lookup; a missing recycler_view gives a message ending in
    // "id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
