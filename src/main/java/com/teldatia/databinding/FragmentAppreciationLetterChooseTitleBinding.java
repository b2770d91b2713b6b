/*
 * Wraps the title-choosing layout, whose only required view is a RecyclerView under a LinearLayout
 * root. inflate creates the tree, and bind looks up recycler_view and throws a
 * NullPointerException with its resource name when it is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentAppreciationLetterChooseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAppreciationLetterChooseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppreciationLetterChooseTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView dereferences
   * it.
   */
  @NonNull
  public static FragmentAppreciationLetterChooseTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appreciation_letter_choose_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppreciationLetterChooseTitleBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, its id is reported in the error.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Assigned through the generic findViewById, so a view with this id that is not a
      // RecyclerView raises ClassCastException instead of the missing-id error.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAppreciationLetterChooseTitleBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only when the lookup returned null; id still holds recycler_view's value, which is
    // expanded to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
