/*
 * Gives typed access to the views of the program_tune_module layout: the done button, the goals
 * and skills list views, the segmented selector with its box and two radio buttons, and the
 * throbber and toolbar sections. Both inflate methods end in bind, and callers holding an inflated
 * root can call bind directly. bind looks up every view in a fixed order and wraps the throbber
 * and toolbar subtrees in their own binding objects. It returns one immutable object or throws for
 * the first ID it cannot find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ProgramTuneModuleBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ListView listViewGoals;

  @NonNull
  public final ListView listViewSkills;

  @NonNull
  public final SegmentedGroup selector;

  @NonNull
  public final LinearLayout selectorBox;

  @NonNull
  public final RadioButton selectorGoals;

  @NonNull
  public final RadioButton selectorSkills;

  /**
   * Holds the result of ThrobberBinding.bind on the view with ID throbber, not that raw view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Built by ToolbarBinding.bind from the view with ID toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ProgramTuneModuleBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull ListView listViewGoals, @NonNull ListView listViewSkills,
      @NonNull SegmentedGroup selector, @NonNull LinearLayout selectorBox,
      @NonNull RadioButton selectorGoals, @NonNull RadioButton selectorSkills,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.listViewGoals = listViewGoals;
    this.listViewSkills = listViewSkills;
    this.selector = selector;
    this.selectorBox = selectorBox;
    this.selectorGoals = selectorGoals;
    this.selectorSkills = selectorSkills;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramTuneModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramTuneModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent only supplies layout params and the
    // explicit addView below does the attaching; attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.program_tune_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramTuneModuleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried. A full pass returns
    // inside the block, so the throw below is reached only on failure.
    missingId: {
      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.listViewGoals;
      ListView listViewGoals = rootView.findViewById(id);
      if (listViewGoals == null) {
        break missingId;
      }

      id = R.id.listViewSkills;
      ListView listViewSkills = rootView.findViewById(id);
      if (listViewSkills == null) {
        break missingId;
      }

      id = R.id.selector;
      SegmentedGroup selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.selectorBox;
      LinearLayout selectorBox = rootView.findViewById(id);
      if (selectorBox == null) {
        break missingId;
      }

      id = R.id.selectorGoals;
      RadioButton selectorGoals = rootView.findViewById(id);
      if (selectorGoals == null) {
        break missingId;
      }

      id = R.id.selectorSkills;
      RadioButton selectorSkills = rootView.findViewById(id);
      if (selectorSkills == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the view passed in is not a RelativeLayout, for example a
      // child view instead of the layout root.
      return new ProgramTuneModuleBinding((RelativeLayout) rootView, doneButton, listViewGoals,
          listViewSkills, selector, selectorBox, selectorGoals, selectorSkills, binding_throbber,
          binding_toolbarLayout);
    }
    // Example: if listViewGoals is found but listViewSkills is not, id here is
    // R.id.listViewSkills, and its package:type/entry resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
