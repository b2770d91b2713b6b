/*
 * Binds the fragment_single_edit_questions layout, a LinearLayout with a MaterialEditText and a
 * TextView. inflate creates the tree and passes it to bind, which finds edit and then text and
 * throws a NullPointerException naming the first id it cannot find.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentSingleEditQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText edit;

  @NonNull
  public final TextView text;

  private FragmentSingleEditQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText edit, @NonNull TextView text) {
    this.rootView = rootView;
    this.edit = edit;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleEditQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleEditQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; the addView below attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_single_edit_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleEditQuestionsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.edit;
      // If edit is missing, text is never looked up, and the message names edit even when both
      // views are absent.
      MaterialEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last requirement; a different root type throws
      // ClassCastException here.
      return new FragmentSingleEditQuestionsBinding((LinearLayout) rootView, edit, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
