/*
 * Binds the activity_audio_lessons layout, exposing a RelativeLayout root, an intro label, four
 * pace buttons, a list, a radio group with three radio buttons, a NavBar, a button container and
 * two included sub-layouts. Both inflate overloads inflate this layout and call bind, which
 * resolves fourteen children by ID in a fixed order. The two included children are turned into
 * nested ThrobberBinding and ToolbarBinding objects. A NullPointerException naming the first ID
 * that found nothing is thrown instead of returning a partly filled binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ActivityAudioLessonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView introTextView;

  @NonNull
  public final Button lessonPaceOption1Button;

  @NonNull
  public final Button lessonPaceOption2Button;

  @NonNull
  public final Button lessonPaceOption3Button;

  @NonNull
  public final Button lessonPaceOption4Button;

  @NonNull
  public final ListView listView;

  /**
   * The radio group and its three buttons are looked up from the root independently, so each
   * button needs its own ID in the layout; bind does not check that the buttons sit inside this
   * group.
   */
  @NonNull
  public final RadioGroup moodLinksProgramOptions;

  @NonNull
  public final RadioButton moodLinksProgramOptionsAnxiety;

  @NonNull
  public final RadioButton moodLinksProgramOptionsAnxietyAndDepression;

  @NonNull
  public final RadioButton moodLinksProgramOptionsDepression;

  /**
   * Cast from the lookup result, so the view under R.id.navBar must be a NavBar or bind throws
   * ClassCastException.
   */
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout optionButtonsContainer;

  /**
   * Holds nested bindings built from the included sub-layouts rather than the raw child views.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Called only from bind, after each of its fourteen child arguments has passed a null check.
   */
  private ActivityAudioLessonsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView introTextView, @NonNull Button lessonPaceOption1Button,
      @NonNull Button lessonPaceOption2Button, @NonNull Button lessonPaceOption3Button,
      @NonNull Button lessonPaceOption4Button, @NonNull ListView listView,
      @NonNull RadioGroup moodLinksProgramOptions,
      @NonNull RadioButton moodLinksProgramOptionsAnxiety,
      @NonNull RadioButton moodLinksProgramOptionsAnxietyAndDepression,
      @NonNull RadioButton moodLinksProgramOptionsDepression, @NonNull NavBar navBar,
      @NonNull LinearLayout optionButtonsContainer, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.introTextView = introTextView;
    this.lessonPaceOption1Button = lessonPaceOption1Button;
    this.lessonPaceOption2Button = lessonPaceOption2Button;
    this.lessonPaceOption3Button = lessonPaceOption3Button;
    this.lessonPaceOption4Button = lessonPaceOption4Button;
    this.listView = listView;
    this.moodLinksProgramOptions = moodLinksProgramOptions;
    this.moodLinksProgramOptionsAnxiety = moodLinksProgramOptionsAnxiety;
    this.moodLinksProgramOptionsAnxietyAndDepression = moodLinksProgramOptionsAnxietyAndDepression;
    this.moodLinksProgramOptionsDepression = moodLinksProgramOptionsDepression;
    this.navBar = navBar;
    this.optionButtonsContainer = optionButtonsContainer;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only during inflation and the root is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLessonsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the throw after the labeled block reports the
    // first view not found.
    int id;
    missingId: {
      id = R.id.introTextView;
      TextView introTextView = (TextView) rootView.findViewById(id);
      if (introTextView == null) {
        // Checks run in declaration order and stop at the first null, so with listView and navBar
        // both absent the message names only listView.
        break missingId;
      }

      id = R.id.lessonPaceOption1Button;
      Button lessonPaceOption1Button = (Button) rootView.findViewById(id);
      if (lessonPaceOption1Button == null) {
        break missingId;
      }

      id = R.id.lessonPaceOption2Button;
      Button lessonPaceOption2Button = (Button) rootView.findViewById(id);
      if (lessonPaceOption2Button == null) {
        break missingId;
      }

      id = R.id.lessonPaceOption3Button;
      Button lessonPaceOption3Button = (Button) rootView.findViewById(id);
      if (lessonPaceOption3Button == null) {
        break missingId;
      }

      id = R.id.lessonPaceOption4Button;
      Button lessonPaceOption4Button = (Button) rootView.findViewById(id);
      if (lessonPaceOption4Button == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.moodLinksProgramOptions;
      RadioGroup moodLinksProgramOptions = (RadioGroup) rootView.findViewById(id);
      if (moodLinksProgramOptions == null) {
        break missingId;
      }

      // The resource IDs of the three radio buttons contain an underscore, while the field names
      // drop it and capitalise the next letter, so moodLinksProgramOptions_anxiety maps to
      // moodLinksProgramOptionsAnxiety.
      id = R.id.moodLinksProgramOptions_anxiety;
      RadioButton moodLinksProgramOptionsAnxiety = (RadioButton) rootView.findViewById(id);
      if (moodLinksProgramOptionsAnxiety == null) {
        break missingId;
      }

      id = R.id.moodLinksProgramOptions_anxietyAndDepression;
      RadioButton moodLinksProgramOptionsAnxietyAndDepression = (RadioButton) rootView.findViewById(id);
      if (moodLinksProgramOptionsAnxietyAndDepression == null) {
        break missingId;
      }

      id = R.id.moodLinksProgramOptions_depression;
      RadioButton moodLinksProgramOptionsDepression = (RadioButton) rootView.findViewById(id);
      if (moodLinksProgramOptionsDepression == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = (NavBar) rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.optionButtonsContainer;
      LinearLayout optionButtonsContainer = (LinearLayout) rootView.findViewById(id);
      if (optionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Taken as a plain View because the included sub-layout is handed whole to
      // ThrobberBinding.bind.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; the
      // toolbar_layout steps repeat this order.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all fourteen lookups succeeded; the root must be a RelativeLayout for
      // the cast to pass.
      return new ActivityAudioLessonsBinding((RelativeLayout) rootView, introTextView,
          lessonPaceOption1Button, lessonPaceOption2Button, lessonPaceOption3Button,
          lessonPaceOption4Button, listView, moodLinksProgramOptions, moodLinksProgramOptionsAnxiety,
          moodLinksProgramOptionsAnxietyAndDepression, moodLinksProgramOptionsDepression, navBar,
          optionButtonsContainer, binding_throbber, binding_toolbarLayout);
    }
    // Converts the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
