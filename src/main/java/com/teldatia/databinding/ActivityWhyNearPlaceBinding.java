/*
 * Gives typed access to the screen asking why the user is near a place: an autocomplete field and
 * an included throbber layout on a RelativeLayout root. inflate inflates activity_why_near_place,
 * optionally adds it to a parent, and passes the root to bind. bind resolves both views in order
 * and fails with the name of the first missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityWhyNearPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final ThrobberBinding throbber;

  private ActivityWhyNearPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull ThrobberBinding throbber) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.throbber = throbber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhyNearPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhyNearPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; adding to the parent
    // happens only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_why_near_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhyNearPlaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      // autotext is checked before throbber, so if both are missing the error names autotext.
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The include is bound by ThrobberBinding, which can throw for a missing child inside it.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityWhyNearPlaceBinding((RelativeLayout) rootView, autotext, binding_throbber);
    }
    // Turns the id of the failed lookup into its resource name so the error message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
