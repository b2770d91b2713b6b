/*
 * Wraps the activity_exercise_log_entry layout, a form screen with segmented choices, a text entry
 * with suggestions, favorites and recent lists, and several buttons, as typed final fields. The
 * inflate overloads build the tree and delegate to bind, which looks up each required id in turn,
 * wraps the included throbber and toolbar in their own bindings, and passes all results to the
 * private constructor. Construction is all or nothing: the first missing id stops bind with a
 * NullPointerException naming that id. getRoot exposes the RelativeLayout root for the caller to
 * display.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * All view references are final and set once, so a binding always describes the single tree it was
 * created from.
 */
public final class ActivityExerciseLogEntryBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final RadioButton durationOther;

  @NonNull
  public final SegmentedGroup durationSegmented;

  @NonNull
  public final RadioButton exerciseTypeCardio;

  @NonNull
  public final RadioButton exerciseTypeMixed;

  @NonNull
  public final SegmentedGroup exerciseTypeSegmented;

  @NonNull
  public final RadioButton exerciseTypeStrength;

  @NonNull
  public final ListView favoritesList;

  /**
   * Typed only as View, so bind accepts any view type under this id and callers get no subtype
   * methods without a cast.
   */
  @NonNull
  public final View hairline;

  @NonNull
  public final SegmentedGroup intensitySegmented;

  @NonNull
  public final RadioButton navFavorites;

  @NonNull
  public final RadioButton navNew;

  @NonNull
  public final RadioButton navRecent;

  @NonNull
  public final SegmentedGroup navSegmented;

  @NonNull
  public final TextView noFavoritesLabel;

  @NonNull
  public final TextView noRecentLabel;

  @NonNull
  public final LinearLayout pageFavorites;

  @NonNull
  public final LinearLayout pageNew;

  @NonNull
  public final LinearLayout pageRecent;

  @NonNull
  public final ListView recentList;

  @NonNull
  public final Button saveAsFavoriteButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final Button submitButton;

  /**
   * These two hold bindings of included layouts, and the same ThrobberBinding and ToolbarBinding
   * types are used by the other activity bindings here, so code written against them works on each
   * of these screens.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Button whenButton;

  /**
   * Seven parameters are RadioButtons and four are SegmentedGroups, so swapping two same-typed
   * arguments in bind would still compile while wiring fields to the wrong views; the order in
   * bind must match this list exactly.
   */
  private ActivityExerciseLogEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull EditText descriptionEdit,
      @NonNull RadioButton durationOther, @NonNull SegmentedGroup durationSegmented,
      @NonNull RadioButton exerciseTypeCardio, @NonNull RadioButton exerciseTypeMixed,
      @NonNull SegmentedGroup exerciseTypeSegmented, @NonNull RadioButton exerciseTypeStrength,
      @NonNull ListView favoritesList, @NonNull View hairline,
      @NonNull SegmentedGroup intensitySegmented, @NonNull RadioButton navFavorites,
      @NonNull RadioButton navNew, @NonNull RadioButton navRecent,
      @NonNull SegmentedGroup navSegmented, @NonNull TextView noFavoritesLabel,
      @NonNull TextView noRecentLabel, @NonNull LinearLayout pageFavorites,
      @NonNull LinearLayout pageNew, @NonNull LinearLayout pageRecent, @NonNull ListView recentList,
      @NonNull Button saveAsFavoriteButton, @NonNull ScrollView scrollView,
      @NonNull LinearLayout sectionContainer, @NonNull Button submitButton,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull Button whenButton) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.descriptionEdit = descriptionEdit;
    this.durationOther = durationOther;
    this.durationSegmented = durationSegmented;
    this.exerciseTypeCardio = exerciseTypeCardio;
    this.exerciseTypeMixed = exerciseTypeMixed;
    this.exerciseTypeSegmented = exerciseTypeSegmented;
    this.exerciseTypeStrength = exerciseTypeStrength;
    this.favoritesList = favoritesList;
    this.hairline = hairline;
    this.intensitySegmented = intensitySegmented;
    this.navFavorites = navFavorites;
    this.navNew = navNew;
    this.navRecent = navRecent;
    this.navSegmented = navSegmented;
    this.noFavoritesLabel = noFavoritesLabel;
    this.noRecentLabel = noRecentLabel;
    this.pageFavorites = pageFavorites;
    this.pageNew = pageNew;
    this.pageRecent = pageRecent;
    this.recentList = recentList;
    this.saveAsFavoriteButton = saveAsFavoriteButton;
    this.scrollView = scrollView;
    this.sectionContainer = sectionContainer;
    this.submitButton = submitButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.whenButton = whenButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the caller to attach getRoot.
   */
  @NonNull
  public static ActivityExerciseLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it, while attach false keeps
    // the returned view the layout root that bind must cast.
    View root = inflater.inflate(R.layout.activity_exercise_log_entry, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a RelativeLayout and that contains every id below at some depth;
   * a root of another type fails with a ClassCastException when the constructor is called.
   */
  @NonNull
  public static ActivityExerciseLogEntryBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so if the view is absent the break leaves id naming
      // exactly that view for the message below.
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.descriptionEdit;
      EditText descriptionEdit = rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      // The layout id uses an underscore while the field is camelCase, so an error here names
      // duration_other, not durationOther; the exerciseType ids below follow the same pattern.
      id = R.id.duration_other;
      RadioButton durationOther = rootView.findViewById(id);
      if (durationOther == null) {
        break missingId;
      }

      id = R.id.durationSegmented;
      SegmentedGroup durationSegmented = rootView.findViewById(id);
      if (durationSegmented == null) {
        break missingId;
      }

      id = R.id.exerciseType_cardio;
      RadioButton exerciseTypeCardio = rootView.findViewById(id);
      if (exerciseTypeCardio == null) {
        break missingId;
      }

      id = R.id.exerciseType_mixed;
      RadioButton exerciseTypeMixed = rootView.findViewById(id);
      if (exerciseTypeMixed == null) {
        break missingId;
      }

      id = R.id.exerciseTypeSegmented;
      SegmentedGroup exerciseTypeSegmented = rootView.findViewById(id);
      if (exerciseTypeSegmented == null) {
        break missingId;
      }

      id = R.id.exerciseType_strength;
      RadioButton exerciseTypeStrength = rootView.findViewById(id);
      if (exerciseTypeStrength == null) {
        break missingId;
      }

      id = R.id.favoritesList;
      ListView favoritesList = rootView.findViewById(id);
      if (favoritesList == null) {
        break missingId;
      }

      // A plain View lookup, so the check fails only if the id is absent, never because of the
      // view's type.
      id = R.id.hairline;
      View hairline = rootView.findViewById(id);
      if (hairline == null) {
        break missingId;
      }

      id = R.id.intensitySegmented;
      SegmentedGroup intensitySegmented = rootView.findViewById(id);
      if (intensitySegmented == null) {
        break missingId;
      }

      id = R.id.navFavorites;
      RadioButton navFavorites = rootView.findViewById(id);
      if (navFavorites == null) {
        break missingId;
      }

      id = R.id.navNew;
      RadioButton navNew = rootView.findViewById(id);
      if (navNew == null) {
        break missingId;
      }

      id = R.id.navRecent;
      RadioButton navRecent = rootView.findViewById(id);
      if (navRecent == null) {
        break missingId;
      }

      id = R.id.navSegmented;
      SegmentedGroup navSegmented = rootView.findViewById(id);
      if (navSegmented == null) {
        break missingId;
      }

      id = R.id.noFavoritesLabel;
      TextView noFavoritesLabel = rootView.findViewById(id);
      if (noFavoritesLabel == null) {
        break missingId;
      }

      id = R.id.noRecentLabel;
      TextView noRecentLabel = rootView.findViewById(id);
      if (noRecentLabel == null) {
        break missingId;
      }

      id = R.id.pageFavorites;
      LinearLayout pageFavorites = rootView.findViewById(id);
      if (pageFavorites == null) {
        break missingId;
      }

      id = R.id.pageNew;
      LinearLayout pageNew = rootView.findViewById(id);
      if (pageNew == null) {
        break missingId;
      }

      id = R.id.pageRecent;
      LinearLayout pageRecent = rootView.findViewById(id);
      if (pageRecent == null) {
        break missingId;
      }

      id = R.id.recentList;
      ListView recentList = rootView.findViewById(id);
      if (recentList == null) {
        break missingId;
      }

      id = R.id.saveAsFavoriteButton;
      Button saveAsFavoriteButton = rootView.findViewById(id);
      if (saveAsFavoriteButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionContainer;
      LinearLayout sectionContainer = rootView.findViewById(id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The throbber must be found before ThrobberBinding.bind is called on it, which keeps a
      // missing include reported by its own id.
      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Checked after both includes, so if throbber and whenButton were both absent the error
      // would name throbber, since the first failing lookup wins.
      id = R.id.whenButton;
      Button whenButton = rootView.findViewById(id);
      if (whenButton == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast depends on the layout's root
      // being a RelativeLayout.
      return new ActivityExerciseLogEntryBinding((RelativeLayout) rootView, autotext, descriptionEdit,
          durationOther, durationSegmented, exerciseTypeCardio, exerciseTypeMixed, exerciseTypeSegmented,
          exerciseTypeStrength, favoritesList, hairline, intensitySegmented, navFavorites, navNew,
          navRecent, navSegmented, noFavoritesLabel, noRecentLabel, pageFavorites, pageNew, pageRecent,
          recentList, saveAsFavoriteButton, scrollView, sectionContainer, submitButton,
          binding_throbber, binding_toolbarLayout, whenButton);
    }
    // getResourceName expands the numeric id to its package:type/entry form, so a missing submit
    // button yields a message ending in id/submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partly filled binding, so callers either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
