/*
 * Binds a layout that is inflated straight into an existing container, so the container itself
 * serves as the root. That root holds two edit fields and two labels. inflate adds the layout's
 * content to the given parent and then binds that parent, searching it for the four ids.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ViewDoubleEditQuestionBinding implements ViewBinding {
  /**
   * This is whatever view bind received. After inflate, it is the parent container rather than a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ViewDoubleEditQuestionBinding(@NonNull View rootView, @NonNull EditText edit1,
      @NonNull EditText edit2, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoubleEditQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the content goes into it and it becomes the root. A null parent
    // throws a NullPointerException naming the argument before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent at once, so no separate addView step
    // follows.
    inflater.inflate(R.layout.view_double_edit_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDoubleEditQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Checks run edit1, edit2, text1, text2, and the first id not found under the root is the one
    // reported.
    missingId: {
      id = R.id.edit1;
      EditText edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      EditText edit2 = rootView.findViewById(id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewDoubleEditQuestionBinding(rootView, edit1, edit2, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
