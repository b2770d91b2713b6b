/*
 * Holds typed references to the views of the fragment_scheduled_reviewed_list layout: three
 * buttons, two radio buttons, a SegmentedGroup selector, two recycler views and a view switcher,
 * all under a LinearLayout root. Callers either inflate the layout through one of the inflate
 * methods, which hand the new tree to bind, or call bind directly on a tree they already have.
 * bind looks up each of the nine required views by id in a fixed order. It builds the holder only
 * when all nine are found; the first absent one stops the lookup and raises a NullPointerException
 * naming that id. The fields are final and set once in the private constructor, so a holder stays
 * tied to the tree it was bound to.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentScheduledReviewedListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private, so callers reach it only through
   * that method, typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final RadioButton reviewedButton;

  @NonNull
  public final RecyclerView reviewedRecyclerView;

  @NonNull
  public final SegmentedGroup scheduleReviewSelector;

  @NonNull
  public final RadioButton scheduledButton;

  @NonNull
  public final RecyclerView scheduledRecyclerView;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentScheduledReviewedListBinding(@NonNull LinearLayout rootView,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull RadioButton reviewedButton, @NonNull RecyclerView reviewedRecyclerView,
      @NonNull SegmentedGroup scheduleReviewSelector, @NonNull RadioButton scheduledButton,
      @NonNull RecyclerView scheduledRecyclerView, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.reviewedButton = reviewedButton;
    this.reviewedRecyclerView = reviewedRecyclerView;
    this.scheduleReviewSelector = scheduleReviewSelector;
    this.scheduledButton = scheduledButton;
    this.scheduledRecyclerView = scheduledRecyclerView;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledReviewedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduledReviewedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when the caller asks to attach. Parent
    // is still passed so the root's layout params are built for it, and the explicit addView below
    // does the attaching. This keeps bind working on the layout root, since LayoutInflater returns
    // the parent instead when it attaches by itself.
    View root = inflater.inflate(R.layout.fragment_scheduled_reviewed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduledReviewedListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id of the first view not
    // found. For example, if button_1 and button_2 exist but button_3 does not, the message names
    // button_3 and the later views are never looked up.
    missingId: {
      id = R.id.button_1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.reviewed_button;
      RadioButton reviewedButton = rootView.findViewById(id);
      if (reviewedButton == null) {
        break missingId;
      }

      id = R.id.reviewed_recycler_view;
      RecyclerView reviewedRecyclerView = rootView.findViewById(id);
      if (reviewedRecyclerView == null) {
        break missingId;
      }

      id = R.id.schedule_review_selector;
      SegmentedGroup scheduleReviewSelector = rootView.findViewById(id);
      if (scheduleReviewSelector == null) {
        break missingId;
      }

      id = R.id.scheduled_button;
      RadioButton scheduledButton = rootView.findViewById(id);
      if (scheduledButton == null) {
        break missingId;
      }

      id = R.id.scheduled_recycler_view;
      RecyclerView scheduledRecyclerView = rootView.findViewById(id);
      if (scheduledRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_switcher;
      ViewSwitcher viewSwitcher = rootView.findViewById(id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a tree with another root type passes
      // every lookup and then fails here with ClassCastException.
      return new FragmentScheduledReviewedListBinding((LinearLayout) rootView, button1, button2,
          button3, reviewedButton, reviewedRecyclerView, scheduleReviewSelector, scheduledButton,
          scheduledRecyclerView, viewSwitcher);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
