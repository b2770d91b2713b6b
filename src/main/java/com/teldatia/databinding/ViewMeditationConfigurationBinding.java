/*
 * Gives typed, non-null access to the views of a screen whose root is a RelativeLayout. Both
 * inflate overloads end in bind. bind finds every required view by ID under the root and wraps the
 * included throbber and toolbar subtrees in their own bindings. Only then does it build the
 * instance through the private constructor. A missing view stops binding with an exception naming
 * its resource, so a returned binding never holds a null field, and the final fields describe one
 * inflated tree for the binding's whole life.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Instances come only from inflate or bind, because the constructor is private, and that is what
 * ensures every field passed a null check first.
 */
public final class ViewMeditationConfigurationBinding implements ViewBinding {
  /**
   * Stored with its RelativeLayout type so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final SegmentedGroup durationRadioGroup;

  @NonNull
  public final MaterialEditText editMessage;

  @NonNull
  public final RadioButton fiveMin;

  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RadioButton oneMin;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CheckBox setDuration;

  @NonNull
  public final CheckBox showExercise;

  @NonNull
  public final CheckBox showMessage;

  @NonNull
  public final RadioButton tenMin;

  @NonNull
  public final RadioButton threeMin;

  /**
   * Holds the nested binding built by ThrobberBinding.bind, not the raw included view, so the
   * included layout's own children are reached through it.
   */
  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final Button timeButton;

  /**
   * Nested binding for the included toolbar subtree, built the same way as throbberLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioButton twoMin;

  @NonNull
  public final TextView useTemplate;

  private ViewMeditationConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull LinearLayout bottomBar,
      @NonNull Button deleteButton, @NonNull SegmentedGroup durationRadioGroup,
      @NonNull MaterialEditText editMessage, @NonNull RadioButton fiveMin,
      @NonNull SoftKeyboardHandledLinearLayout mainView, @NonNull Button nextButton,
      @NonNull RadioButton oneMin, @NonNull Button previewButton,
      @NonNull LinearLayout scheduleContainer, @NonNull ScrollView scrollView,
      @NonNull CheckBox setDuration, @NonNull CheckBox showExercise,
      @NonNull CheckBox showMessage, @NonNull RadioButton tenMin, @NonNull RadioButton threeMin,
      @NonNull ThrobberBinding throbberLayout, @NonNull Button timeButton,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RadioButton twoMin,
      @NonNull TextView useTemplate) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.bottomBar = bottomBar;
    this.deleteButton = deleteButton;
    this.durationRadioGroup = durationRadioGroup;
    this.editMessage = editMessage;
    this.fiveMin = fiveMin;
    this.mainView = mainView;
    this.nextButton = nextButton;
    this.oneMin = oneMin;
    this.previewButton = previewButton;
    this.scheduleContainer = scheduleContainer;
    this.scrollView = scrollView;
    this.setDuration = setDuration;
    this.showExercise = showExercise;
    this.showMessage = showMessage;
    this.tenMin = tenMin;
    this.threeMin = threeMin;
    this.throbberLayout = throbberLayout;
    this.timeButton = timeButton;
    this.toolbarLayout = toolbarLayout;
    this.twoMin = twoMin;
    this.useTemplate = useTemplate;
  }

  /**
   * The covariant return type narrows ViewBinding's View to the RelativeLayout that bind cast and
   * stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ViewMeditationConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeditationConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, even when attachToParent is true, so the returned view is the
    // layout's own root rather than parent; passing parent still lets the inflater build layout
    // params for it.
    View root = inflater.inflate(R.layout.view_meditation_configuration, parent, false);
    // Attaching is done by hand, so callers passing true must give a non-null parent, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a layout lacking a required ID throws here while its root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewMeditationConfigurationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, and the code after the block turns it into the message; id must be assigned
    // before each lookup for the message to name the right view.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.duration_radio_group;
      SegmentedGroup durationRadioGroup = rootView.findViewById(id);
      if (durationRadioGroup == null) {
        break missingId;
      }

      id = R.id.edit_message;
      MaterialEditText editMessage = rootView.findViewById(id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.five_min;
      RadioButton fiveMin = rootView.findViewById(id);
      if (fiveMin == null) {
        break missingId;
      }

      id = R.id.mainView;
      SoftKeyboardHandledLinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.one_min;
      RadioButton oneMin = rootView.findViewById(id);
      if (oneMin == null) {
        break missingId;
      }

      id = R.id.preview_button;
      Button previewButton = rootView.findViewById(id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.schedule_container;
      LinearLayout scheduleContainer = rootView.findViewById(id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.set_duration;
      CheckBox setDuration = rootView.findViewById(id);
      if (setDuration == null) {
        break missingId;
      }

      id = R.id.show_exercise;
      CheckBox showExercise = rootView.findViewById(id);
      if (showExercise == null) {
        break missingId;
      }

      id = R.id.show_message;
      CheckBox showMessage = rootView.findViewById(id);
      if (showMessage == null) {
        break missingId;
      }

      id = R.id.ten_min;
      RadioButton tenMin = rootView.findViewById(id);
      if (tenMin == null) {
        break missingId;
      }

      id = R.id.three_min;
      RadioButton threeMin = rootView.findViewById(id);
      if (threeMin == null) {
        break missingId;
      }

      View throbberLayout;
      id = R.id.throbber_layout;
      throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      // The included root is null-checked like any view and then handed to ThrobberBinding.bind,
      // which binds that subtree's own views and can fail for them separately.
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.time_button;
      Button timeButton = rootView.findViewById(id);
      if (timeButton == null) {
        break missingId;
      }

      View toolbarLayout;
      id = R.id.toolbar_layout;
      toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.two_min;
      RadioButton twoMin = rootView.findViewById(id);
      if (twoMin == null) {
        break missingId;
      }

      id = R.id.use_template;
      TextView useTemplate = rootView.findViewById(id);
      if (useTemplate == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the root is a RelativeLayout,
      // and any other root type fails here with ClassCastException instead of the missing-view
      // error.
      return new ViewMeditationConfigurationBinding((RelativeLayout) rootView, autotext,
          bottomBar, deleteButton, durationRadioGroup, editMessage, fiveMin, mainView, nextButton,
          oneMin, previewButton, scheduleContainer, scrollView, setDuration, showExercise,
          showMessage, tenMin, threeMin, binding_throbberLayout, timeButton, binding_toolbarLayout,
          twoMin, useTemplate);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, e.g. one
    // ending in id/delete_button when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, not a null return, so no partly built binding ever escapes to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
