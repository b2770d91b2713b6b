/*
 * Binds the subject_input_list_item_entry layout, a LinearLayout root holding the TextViews input
 * and subject, to typed fields. inflate creates the view, may add it to a parent, and then calls
 * bind. bind finds both text views under the root and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class SubjectInputListItemEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView input;

  @NonNull
  public final TextView subject;

  private SubjectInputListItemEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView input,
      @NonNull TextView subject) {
    this.rootView = rootView;
    this.input = input;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectInputListItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectInputListItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and addView attaches
    // explicitly. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.subject_input_list_item_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectInputListItemEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // input is looked up before subject, so if both were absent the error would name input only.
    missingId: {
      id = R.id.input;
      TextView input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other type fails this cast with a
      // ClassCastException after both text views were found.
      return new SubjectInputListItemEntryBinding((LinearLayout) rootView, input, subject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
