/*
 * Holds typed references to the views of the epcot layout so callers can reach them without their
 * own lookups. Either inflate overload inflates R.layout.epcot and passes the root to bind. bind
 * finds each required child by id in a fixed order, wraps the included toolbar in a
 * ToolbarBinding, and returns an instance whose fields never change afterwards. If any required
 * view is absent, bind throws a NullPointerException naming the first missing id. A layout edit
 * that drops or renames an id therefore fails at bind time rather than at first use.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

/**
 * Instances are only built by bind, through the private constructor, so every field is set from a
 * successful lookup on rootView or its descendants.
 */
public final class EpcotBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts it, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout additionalQuestionHolder;

  @NonNull
  public final LinearLayout doneContent;

  @NonNull
  public final LinearLayout hiddenInstructions;

  @NonNull
  public final Button hideInstructionsButton;

  @NonNull
  public final LinearLayout instructions;

  @NonNull
  public final TextView instructionsText28;

  @NonNull
  public final TextView instructionsText7;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final Button showInstructionsButton;

  /**
   * Holds the nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout wizardContent;

  private EpcotBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout additionalQuestionHolder, @NonNull LinearLayout doneContent,
      @NonNull LinearLayout hiddenInstructions, @NonNull Button hideInstructionsButton,
      @NonNull LinearLayout instructions, @NonNull TextView instructionsText28,
      @NonNull TextView instructionsText7, @NonNull ListView list, @NonNull LinearLayout navBar,
      @NonNull Button nextButton, @NonNull Button previousButton, @NonNull TextView questionLabel,
      @NonNull Button showInstructionsButton, @NonNull ToolbarBinding toolbarLayout,
      @NonNull LinearLayout wizardContent) {
    this.rootView = rootView;
    this.additionalQuestionHolder = additionalQuestionHolder;
    this.doneContent = doneContent;
    this.hiddenInstructions = hiddenInstructions;
    this.hideInstructionsButton = hideInstructionsButton;
    this.instructions = instructions;
    this.instructionsText28 = instructionsText28;
    this.instructionsText7 = instructionsText7;
    this.list = list;
    this.navBar = navBar;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.questionLabel = questionLabel;
    this.showInstructionsButton = showInstructionsButton;
    this.toolbarLayout = toolbarLayout;
    this.wizardContent = wizardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpcotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpcotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent, while parent still supplies the root's layout params. Attaching is
    // done by hand below, which needs parent to be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.epcot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpcotBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; only a full
    // pass reaches the return.
    missingId: {
      id = R.id.additional_question_holder;
      FrameLayout additionalQuestionHolder = rootView.findViewById(id);
      if (additionalQuestionHolder == null) {
        break missingId;
      }

      id = R.id.doneContent;
      LinearLayout doneContent = rootView.findViewById(id);
      if (doneContent == null) {
        break missingId;
      }

      id = R.id.hiddenInstructions;
      LinearLayout hiddenInstructions = rootView.findViewById(id);
      if (hiddenInstructions == null) {
        break missingId;
      }

      id = R.id.hideInstructionsButton;
      Button hideInstructionsButton = rootView.findViewById(id);
      if (hideInstructionsButton == null) {
        break missingId;
      }

      id = R.id.instructions;
      LinearLayout instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructionsText28;
      TextView instructionsText28 = rootView.findViewById(id);
      if (instructionsText28 == null) {
        break missingId;
      }

      id = R.id.instructionsText7;
      TextView instructionsText7 = rootView.findViewById(id);
      if (instructionsText7 == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.navBar;
      LinearLayout navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.questionLabel;
      TextView questionLabel = rootView.findViewById(id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.showInstructionsButton;
      Button showInstructionsButton = rootView.findViewById(id);
      if (showInstructionsButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included view is handed to ToolbarBinding.bind, which builds the nested binding stored
      // in toolbarLayout.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.wizardContent;
      LinearLayout wizardContent = rootView.findViewById(id);
      if (wizardContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new EpcotBinding((LinearLayout) rootView, additionalQuestionHolder, doneContent,
          hiddenInstructions, hideInstructionsButton, instructions, instructionsText28,
          instructionsText7, list, navBar, nextButton, previousButton, questionLabel,
          showInstructionsButton, binding_toolbarLayout, wizardContent);
    }
    // The local missingId is a plain variable, separate from the label of the same name. Example:
    // if additional_question_holder is found but doneContent is not, the block breaks with id
    // equal to R.id.doneContent. The message is then Missing required view with ID: followed by
    // that id's full resource name, of the form package:id/doneContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
