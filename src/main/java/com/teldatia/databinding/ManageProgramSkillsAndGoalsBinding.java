/*
 * Gives typed access to the views of the manage_program_skills_and_goals layout: program action
 * buttons, goal and skill containers and labels, three program state panels, a module scroll view,
 * the nav bar, and nested throbber and toolbar bindings. The inflate overloads build the view tree
 * and pass its root to bind, which checks each ID in a fixed order. It either returns a full
 * binding through the private constructor or throws, naming the first ID it did not find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ManageProgramSkillsAndGoalsBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button chooseAProgramButton;

  @NonNull
  public final Button chooseNewProgramButton;

  @NonNull
  public final Button editCheckinTimesButton;

  @NonNull
  public final Button fullGoalsDetailsButton;

  @NonNull
  public final Button fullSkillsDetailsButton;

  @NonNull
  public final LinearLayout goalsContainer;

  @NonNull
  public final TextView goalsLabel;

  /**
   * noProgramView, programNotStartedYetView and hasModuleView are all required lookups, so the
   * layout must contain all three for bind to succeed.
   */
  @NonNull
  public final LinearLayout hasModuleView;

  @NonNull
  public final ScrollView moduleScrollView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout noProgramView;

  @NonNull
  public final TextView programNotStartedYetLabel;

  @NonNull
  public final LinearLayout programNotStartedYetView;

  @NonNull
  public final LinearLayout skillsContainer;

  @NonNull
  public final Button stopProgramButton;

  /**
   * Nested binding built by ThrobberBinding.bind from the view with R.id.throbber.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Nested binding built from the view whose ID is toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView topInfoLabel;

  /**
   * Assigns without checks; the non-null guarantee comes from bind, the only caller.
   */
  private ManageProgramSkillsAndGoalsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button chooseAProgramButton, @NonNull Button chooseNewProgramButton,
      @NonNull Button editCheckinTimesButton, @NonNull Button fullGoalsDetailsButton,
      @NonNull Button fullSkillsDetailsButton, @NonNull LinearLayout goalsContainer,
      @NonNull TextView goalsLabel, @NonNull LinearLayout hasModuleView,
      @NonNull ScrollView moduleScrollView, @NonNull NavBar navBar,
      @NonNull LinearLayout noProgramView, @NonNull TextView programNotStartedYetLabel,
      @NonNull LinearLayout programNotStartedYetView, @NonNull LinearLayout skillsContainer,
      @NonNull Button stopProgramButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView topInfoLabel) {
    this.rootView = rootView;
    this.chooseAProgramButton = chooseAProgramButton;
    this.chooseNewProgramButton = chooseNewProgramButton;
    this.editCheckinTimesButton = editCheckinTimesButton;
    this.fullGoalsDetailsButton = fullGoalsDetailsButton;
    this.fullSkillsDetailsButton = fullSkillsDetailsButton;
    this.goalsContainer = goalsContainer;
    this.goalsLabel = goalsLabel;
    this.hasModuleView = hasModuleView;
    this.moduleScrollView = moduleScrollView;
    this.navBar = navBar;
    this.noProgramView = noProgramView;
    this.programNotStartedYetLabel = programNotStartedYetLabel;
    this.programNotStartedYetView = programNotStartedYetView;
    this.skillsContainer = skillsContainer;
    this.stopProgramButton = stopProgramButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.topInfoLabel = topInfoLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageProgramSkillsAndGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageProgramSkillsAndGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets matching layout params, and attaches it manually
    // afterwards; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.manage_program_skills_and_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageProgramSkillsAndGoalsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id set to the ID just tried; only a complete run reaches the
    // return inside the block.
    missingId: {
      id = R.id.chooseAProgramButton;
      Button chooseAProgramButton = rootView.findViewById(id);
      if (chooseAProgramButton == null) {
        break missingId;
      }

      id = R.id.chooseNewProgramButton;
      Button chooseNewProgramButton = rootView.findViewById(id);
      if (chooseNewProgramButton == null) {
        break missingId;
      }

      id = R.id.editCheckinTimesButton;
      Button editCheckinTimesButton = rootView.findViewById(id);
      if (editCheckinTimesButton == null) {
        break missingId;
      }

      // Several IDs here are snake_case while the fields are camelCase; the lookup follows the ID
      // in the layout, so renaming a field does not change which view is found.
      id = R.id.full_goals_details_button;
      Button fullGoalsDetailsButton = rootView.findViewById(id);
      if (fullGoalsDetailsButton == null) {
        break missingId;
      }

      id = R.id.full_skills_details_button;
      Button fullSkillsDetailsButton = rootView.findViewById(id);
      if (fullSkillsDetailsButton == null) {
        break missingId;
      }

      id = R.id.goals_container;
      LinearLayout goalsContainer = rootView.findViewById(id);
      if (goalsContainer == null) {
        break missingId;
      }

      id = R.id.goals_label;
      TextView goalsLabel = rootView.findViewById(id);
      if (goalsLabel == null) {
        break missingId;
      }

      id = R.id.hasModuleView;
      LinearLayout hasModuleView = rootView.findViewById(id);
      if (hasModuleView == null) {
        break missingId;
      }

      id = R.id.moduleScrollView;
      ScrollView moduleScrollView = rootView.findViewById(id);
      if (moduleScrollView == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.noProgramView;
      LinearLayout noProgramView = rootView.findViewById(id);
      if (noProgramView == null) {
        break missingId;
      }

      id = R.id.programNotStartedYetLabel;
      TextView programNotStartedYetLabel = rootView.findViewById(id);
      if (programNotStartedYetLabel == null) {
        break missingId;
      }

      id = R.id.programNotStartedYetView;
      LinearLayout programNotStartedYetView = rootView.findViewById(id);
      if (programNotStartedYetView == null) {
        break missingId;
      }

      id = R.id.skills_container;
      LinearLayout skillsContainer = rootView.findViewById(id);
      if (skillsContainer == null) {
        break missingId;
      }

      id = R.id.stopProgramButton;
      Button stopProgramButton = rootView.findViewById(id);
      if (stopProgramButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Built immediately after its view is found, before the toolbar and topInfoLabel lookups.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Last lookup: if only topInfoLabel is absent, all seventeen earlier views and both nested
      // bindings are resolved before the exception names topInfoLabel.
      id = R.id.topInfoLabel;
      TextView topInfoLabel = rootView.findViewById(id);
      if (topInfoLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all IDs were
      // found.
      return new ManageProgramSkillsAndGoalsBinding((RelativeLayout) rootView, chooseAProgramButton,
          chooseNewProgramButton, editCheckinTimesButton, fullGoalsDetailsButton,
          fullSkillsDetailsButton, goalsContainer, goalsLabel, hasModuleView, moduleScrollView,
          navBar, noProgramView, programNotStartedYetLabel, programNotStartedYetView,
          skillsContainer, stopProgramButton, binding_throbber, binding_toolbarLayout,
          topInfoLabel);
    }
    // Reached only through a break; the full resource name of the ID in id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
