/*
 * Binds the EditText and TextView of the single edit question layout. The layout is inflated
 * straight into a caller-supplied parent, which then serves as the binding's root. inflate
 * requires a non-null parent and hands that parent to bind, which finds both views by ID or throws
 * naming the missing one.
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

import java.util.Objects;

public final class ViewSingleEditQuestionBinding implements ViewBinding {
  /**
   * Set to the view passed to bind, which after inflate is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView text;

  private ViewSingleEditQuestionBinding(@NonNull View rootView, @NonNull EditText edit,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.edit = edit;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleEditQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This attaches the layout's contents to parent, so bind can find both views under it.
    inflater.inflate(R.layout.view_single_edit_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSingleEditQuestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ViewSingleEditQuestionBinding(rootView, edit, text);
    }
    // If edit is missing, the lookup for text never runs, so the message names edit even when both
    // views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
