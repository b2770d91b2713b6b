/*
 * Gives typed access to the skip button and the list in the image-choosing layout. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves both ids, throws a
 * NullPointerException naming the first missing one, and otherwise builds the instance with final
 * fields.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentAppreciationLetterChooseImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAppreciationLetterChooseImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSkip, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonSkip = buttonSkip;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppreciationLetterChooseImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout parameters; when attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentAppreciationLetterChooseImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appreciation_letter_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppreciationLetterChooseImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    // button_skip is checked before recycler_view, so if both are absent the error names
    // button_skip.
    missingId: {
      id = R.id.button_skip;
      Button buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other root type
      // throws ClassCastException.
      return new FragmentAppreciationLetterChooseImageBinding((LinearLayout) rootView, buttonSkip,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
