/*
 * Binds the activity_questionnaire layout, whose relative root holds a wizard content area, a done
 * content area, a question label, instruction text with a show/hide button, a non-swipeable view
 * pager, previous and next buttons, a done bar with a done button and a web view, a navBar
 * container and an included throbber. bind resolves all thirteen children in one fixed order and
 * returns them as final fields. The inflate overloads only inflate the layout and call bind. The
 * first absent child stops binding with a NullPointerException naming its id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.epcot.NonSwipeableViewPager;

public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout doneBar;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout doneContent;

  @NonNull
  public final WebView doneWebView;

  @NonNull
  public final TextView instructionsText;

  /**
   * navBar here is a plain LinearLayout found under the id navBar, not a custom view type.
   */
  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final Button showHideInstructionsButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  @NonNull
  public final LinearLayout wizardContent;

  private ActivityQuestionnaireBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout doneBar, @NonNull Button doneButton, @NonNull LinearLayout doneContent,
      @NonNull WebView doneWebView, @NonNull TextView instructionsText,
      @NonNull LinearLayout navBar, @NonNull Button nextButton, @NonNull Button previousButton,
      @NonNull TextView questionLabel, @NonNull Button showHideInstructionsButton,
      @NonNull ThrobberBinding throbber, @NonNull NonSwipeableViewPager viewPager,
      @NonNull LinearLayout wizardContent) {
    this.rootView = rootView;
    this.doneBar = doneBar;
    this.doneButton = doneButton;
    this.doneContent = doneContent;
    this.doneWebView = doneWebView;
    this.instructionsText = instructionsText;
    this.navBar = navBar;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.questionLabel = questionLabel;
    this.showHideInstructionsButton = showHideInstructionsButton;
    this.throbber = throbber;
    this.viewPager = viewPager;
    this.wizardContent = wizardContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. The root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Thirteen lookups run in this order, so when several views are missing only the earliest in
    // the sequence is named in the exception.
    missingId: {
      id = R.id.doneBar;
      LinearLayout doneBar = rootView.findViewById(id);
      if (doneBar == null) {
        break missingId;
      }

      // The ids do not share one naming style: done_button and view_pager use underscores while
      // the rest use camel case. All of them still map to camel-case fields.
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneContent;
      LinearLayout doneContent = rootView.findViewById(id);
      if (doneContent == null) {
        break missingId;
      }

      id = R.id.doneWebView;
      // The declared type must match the view in the layout. For example, a view under doneWebView
      // that is not a WebView fails with ClassCastException at this assignment.
      WebView doneWebView = rootView.findViewById(id);
      if (doneWebView == null) {
        break missingId;
      }

      id = R.id.instructionsText;
      TextView instructionsText = rootView.findViewById(id);
      if (instructionsText == null) {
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

      id = R.id.showHideInstructionsButton;
      Button showHideInstructionsButton = rootView.findViewById(id);
      if (showHideInstructionsButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      // The throbber is an included layout, so only its root is fetched here and
      // ThrobberBinding.bind handles its children.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wizardContent;
      LinearLayout wizardContent = rootView.findViewById(id);
      if (wizardContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, else this cast throws ClassCastException.
      return new ActivityQuestionnaireBinding((RelativeLayout) rootView, doneBar, doneButton,
          doneContent, doneWebView, instructionsText, navBar, nextButton, previousButton,
          questionLabel, showHideInstructionsButton, binding_throbber, viewPager, wizardContent);
    }
    // id still holds the id of the failed lookup. For example, if only wizardContent is missing,
    // all twelve earlier lookups pass and the message names wizardContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
