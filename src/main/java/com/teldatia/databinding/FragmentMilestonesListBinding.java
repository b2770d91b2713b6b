/*
 * Gives typed access to the views of the fragment_milestones_list layout, which is rooted at a
 * ConstraintLayout and holds buttons, radio buttons in two segmented groups, two RecyclerViews, a
 * KonfettiView, text and image views, and three ConstraintLayout sections. Both inflate overloads
 * end in bind, which resolves twenty-four views by ID. For toolbar_layout it stores a nested
 * ToolbarBinding built from that subtree instead of the raw view. An instance exists only when all
 * twenty-four lookups succeed, which is why every field is final and marked non-null.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentMilestonesListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button addNoteButton;

  @NonNull
  public final Button adjustDateButton;

  /**
   * A RadioButton with its own ID, separate from the completedButton Button below. The same split
   * applies to upcoming and upcomingRecyclerView.
   */
  @NonNull
  public final RadioButton completed;

  @NonNull
  public final Button completedButton;

  @NonNull
  public final RecyclerView completedRecyclerView;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final TextView days;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ConstraintLayout gray;

  @NonNull
  public final ConstraintLayout highlightedCompleteMilestone;

  @NonNull
  public final TextView highlightedMilestoneName;

  @NonNull
  public final TextView milestoneDescription;

  @NonNull
  public final TextView milestoneName;

  @NonNull
  public final RadioButton offTrackButton;

  @NonNull
  public final RadioButton onTrackButton;

  @NonNull
  public final ImageView paradeGif;

  @NonNull
  public final ConstraintLayout selectedMilestone;

  @NonNull
  public final SegmentedGroup selectorUpcomingCompleted;

  /**
   * Holds a ToolbarBinding made from the toolbar_layout view, not the View itself, so code reaches
   * the toolbar's contents through that binding.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final SegmentedGroup trackSelector;

  @NonNull
  public final RadioButton upcoming;

  @NonNull
  public final RecyclerView upcomingRecyclerView;

  /**
   * Private, so the only way to get an instance is bind, after each argument has been found.
   */
  private FragmentMilestonesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addButton, @NonNull Button addNoteButton, @NonNull Button adjustDateButton,
      @NonNull RadioButton completed, @NonNull Button completedButton,
      @NonNull RecyclerView completedRecyclerView, @NonNull KonfettiView confetti,
      @NonNull TextView days, @NonNull Button deleteButton, @NonNull Button editButton,
      @NonNull ConstraintLayout gray, @NonNull ConstraintLayout highlightedCompleteMilestone,
      @NonNull TextView highlightedMilestoneName, @NonNull TextView milestoneDescription,
      @NonNull TextView milestoneName, @NonNull RadioButton offTrackButton,
      @NonNull RadioButton onTrackButton, @NonNull ImageView paradeGif,
      @NonNull ConstraintLayout selectedMilestone, @NonNull SegmentedGroup selectorUpcomingCompleted,
      @NonNull ToolbarBinding toolbarLayout, @NonNull SegmentedGroup trackSelector,
      @NonNull RadioButton upcoming, @NonNull RecyclerView upcomingRecyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addNoteButton = addNoteButton;
    this.adjustDateButton = adjustDateButton;
    this.completed = completed;
    this.completedButton = completedButton;
    this.completedRecyclerView = completedRecyclerView;
    this.confetti = confetti;
    this.days = days;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.gray = gray;
    this.highlightedCompleteMilestone = highlightedCompleteMilestone;
    this.highlightedMilestoneName = highlightedMilestoneName;
    this.milestoneDescription = milestoneDescription;
    this.milestoneName = milestoneName;
    this.offTrackButton = offTrackButton;
    this.onTrackButton = onTrackButton;
    this.paradeGif = paradeGif;
    this.selectedMilestone = selectedMilestone;
    this.selectorUpcomingCompleted = selectorUpcomingCompleted;
    this.toolbarLayout = toolbarLayout;
    this.trackSelector = trackSelector;
    this.upcoming = upcoming;
    this.upcomingRecyclerView = upcomingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout parameters from a container and is attached
   * to nothing.
   */
  @NonNull
  public static FragmentMilestonesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching. With true, LayoutInflater.inflate would
   * return parent instead of the layout root, and bind would then search the wrong tree. Attaching
   * is done afterwards with addView, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static FragmentMilestonesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_milestones_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilestonesListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out of this labeled block skips the return and goes to the error path, with id left
    // at the lookup that failed. Because the order is fixed, a layout missing both days and
    // parade_gif reports only days.
    missingId: {
      id = R.id.add_button;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_note_button;
      Button addNoteButton = rootView.findViewById(id);
      if (addNoteButton == null) {
        break missingId;
      }

      id = R.id.adjust_date_button;
      Button adjustDateButton = rootView.findViewById(id);
      if (adjustDateButton == null) {
        break missingId;
      }

      id = R.id.completed;
      RadioButton completed = rootView.findViewById(id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.completed_button;
      Button completedButton = rootView.findViewById(id);
      if (completedButton == null) {
        break missingId;
      }

      id = R.id.completed_recycler_view;
      RecyclerView completedRecyclerView = rootView.findViewById(id);
      if (completedRecyclerView == null) {
        break missingId;
      }

      id = R.id.confetti;
      KonfettiView confetti = rootView.findViewById(id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.gray;
      ConstraintLayout gray = rootView.findViewById(id);
      if (gray == null) {
        break missingId;
      }

      id = R.id.highlighted_complete_milestone;
      ConstraintLayout highlightedCompleteMilestone = rootView.findViewById(id);
      if (highlightedCompleteMilestone == null) {
        break missingId;
      }

      id = R.id.highlighted_milestone_name;
      TextView highlightedMilestoneName = rootView.findViewById(id);
      if (highlightedMilestoneName == null) {
        break missingId;
      }

      id = R.id.milestone_description;
      TextView milestoneDescription = rootView.findViewById(id);
      if (milestoneDescription == null) {
        break missingId;
      }

      id = R.id.milestone_name;
      TextView milestoneName = rootView.findViewById(id);
      if (milestoneName == null) {
        break missingId;
      }

      id = R.id.off_track_button;
      RadioButton offTrackButton = rootView.findViewById(id);
      if (offTrackButton == null) {
        break missingId;
      }

      id = R.id.on_track_button;
      RadioButton onTrackButton = rootView.findViewById(id);
      if (onTrackButton == null) {
        break missingId;
      }

      id = R.id.parade_gif;
      ImageView paradeGif = rootView.findViewById(id);
      if (paradeGif == null) {
        break missingId;
      }

      id = R.id.selected_milestone;
      ConstraintLayout selectedMilestone = rootView.findViewById(id);
      if (selectedMilestone == null) {
        break missingId;
      }

      id = R.id.selector_upcoming_completed;
      SegmentedGroup selectorUpcomingCompleted = rootView.findViewById(id);
      if (selectorUpcomingCompleted == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View, since it is handed straight to ToolbarBinding.bind. The null
      // check here covers only the root of that subtree.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // This runs before track_selector and the later IDs are checked, so any exception it throws
      // comes out ahead of a missing view further down this list.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.track_selector;
      SegmentedGroup trackSelector = rootView.findViewById(id);
      if (trackSelector == null) {
        break missingId;
      }

      id = R.id.upcoming;
      RadioButton upcoming = rootView.findViewById(id);
      if (upcoming == null) {
        break missingId;
      }

      id = R.id.upcoming_recycler_view;
      RecyclerView upcomingRecyclerView = rootView.findViewById(id);
      if (upcomingRecyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has another
      // type. It is reached only when every lookup above has succeeded.
      return new FragmentMilestonesListBinding((ConstraintLayout) rootView, addButton, addNoteButton,
          adjustDateButton, completed, completedButton, completedRecyclerView, confetti, days,
          deleteButton, editButton, gray, highlightedCompleteMilestone, highlightedMilestoneName,
          milestoneDescription, milestoneName, offTrackButton, onTrackButton, paradeGif,
          selectedMilestone, selectorUpcomingCompleted, binding_toolbarLayout, trackSelector,
          upcoming, upcomingRecyclerView);
    }
    // getResourceName gives the readable resource name for the failed ID, which then goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
