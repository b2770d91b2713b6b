/*
 * Binds the fragment_save_successes layout, rooted at a FrameLayout, to its single RecyclerView.
 * inflate creates the tree and hands its root to bind, which looks up success_list_view. bind
 * either returns a binding that holds it or throws a NullPointerException naming that ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentSaveSuccessesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView successListView;

  private FragmentSaveSuccessesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView successListView) {
    this.rootView = rootView;
    this.successListView = successListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveSuccessesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveSuccessesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so that the layout root itself
    // is returned; an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_successes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveSuccessesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // With a single lookup, a break here always reports success_list_view.
    missingId: {
      id = R.id.success_list_view;
      RecyclerView successListView = rootView.findViewById(id);
      if (successListView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentSaveSuccessesBinding((FrameLayout) rootView, successListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
