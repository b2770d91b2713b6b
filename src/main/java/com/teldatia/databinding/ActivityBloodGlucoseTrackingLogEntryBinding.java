/*
 * Binds the views of the activity_blood_glucose_tracking_log_entry layout to typed fields for a
 * log-entry screen. inflate inflates the layout and passes its root to bind; bind can also be
 * called on a tree the caller already has. bind looks up twenty-two required views in alphabetical
 * order of their field names, which is also the constructor's parameter order. The throbber and
 * toolbar_layout views are wrapped in nested bindings. The first view that is missing stops the
 * process with an exception, and no binding is returned in that case.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityBloodGlucoseTrackingLogEntryBinding implements ViewBinding {
  /**
   * The view bind was given, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addNoteButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout bgManualContainer;

  @NonNull
  public final Button bgManualDone;

  @NonNull
  public final EditText bgManualValue;

  @NonNull
  public final TextView bgUnits;

  @NonNull
  public final TextView bgValue;

  @NonNull
  public final SeekBar bgValueSeekBar;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final WebView goalsWebView;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final Button noteDone;

  @NonNull
  public final EditText noteText;

  @NonNull
  public final Button postLogDoneButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioButton selectorEarlierToday;

  @NonNull
  public final RadioButton selectorJustNow;

  @NonNull
  public final RadioButton selectorPreviousDay;

  /**
   * A nested binding over the included throbber view, created during bind.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * A nested binding created by ToolbarBinding.bind from the view with id toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Button whenButton;

  @NonNull
  public final SegmentedGroup whenSelector;

  /**
   * Private; instances come only from bind, after every argument has been checked for null. Each
   * field is assigned exactly once.
   */
  private ActivityBloodGlucoseTrackingLogEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addNoteButton, @NonNull AutoCompleteTextView autotext,
      @NonNull LinearLayout bgManualContainer, @NonNull Button bgManualDone,
      @NonNull EditText bgManualValue, @NonNull TextView bgUnits, @NonNull TextView bgValue,
      @NonNull SeekBar bgValueSeekBar, @NonNull Button doneButton, @NonNull WebView goalsWebView,
      @NonNull LinearLayout noteContainer, @NonNull Button noteDone, @NonNull EditText noteText,
      @NonNull Button postLogDoneButton, @NonNull ScrollView scrollView,
      @NonNull RadioButton selectorEarlierToday, @NonNull RadioButton selectorJustNow,
      @NonNull RadioButton selectorPreviousDay, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull Button whenButton,
      @NonNull SegmentedGroup whenSelector) {
    this.rootView = rootView;
    this.addNoteButton = addNoteButton;
    this.autotext = autotext;
    this.bgManualContainer = bgManualContainer;
    this.bgManualDone = bgManualDone;
    this.bgManualValue = bgManualValue;
    this.bgUnits = bgUnits;
    this.bgValue = bgValue;
    this.bgValueSeekBar = bgValueSeekBar;
    this.doneButton = doneButton;
    this.goalsWebView = goalsWebView;
    this.noteContainer = noteContainer;
    this.noteDone = noteDone;
    this.noteText = noteText;
    this.postLogDoneButton = postLogDoneButton;
    this.scrollView = scrollView;
    this.selectorEarlierToday = selectorEarlierToday;
    this.selectorJustNow = selectorJustNow;
    this.selectorPreviousDay = selectorPreviousDay;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.whenButton = whenButton;
    this.whenSelector = whenSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, which narrows the View return type that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseTrackingLogEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is created without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseTrackingLogEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the inflated root rather than the
    // parent. The parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_blood_glucose_tracking_log_entry, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers must pass a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseTrackingLogEntryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name whichever lookup failed.
    int id;
    // A null result breaks to the code after this block, and only a full set of views returns from
    // inside it. For example, if noteText and whenButton are both absent, the error names
    // noteText, because noteText is looked up first.
    missingId: {
      id = R.id.addNoteButton;
      Button addNoteButton = rootView.findViewById(id);
      if (addNoteButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.bgManualContainer;
      LinearLayout bgManualContainer = rootView.findViewById(id);
      if (bgManualContainer == null) {
        break missingId;
      }

      id = R.id.bgManualDone;
      Button bgManualDone = rootView.findViewById(id);
      if (bgManualDone == null) {
        break missingId;
      }

      id = R.id.bgManualValue;
      EditText bgManualValue = rootView.findViewById(id);
      if (bgManualValue == null) {
        break missingId;
      }

      id = R.id.bgUnits;
      TextView bgUnits = rootView.findViewById(id);
      if (bgUnits == null) {
        break missingId;
      }

      id = R.id.bgValue;
      TextView bgValue = rootView.findViewById(id);
      if (bgValue == null) {
        break missingId;
      }

      id = R.id.bgValueSeekBar;
      SeekBar bgValueSeekBar = rootView.findViewById(id);
      if (bgValueSeekBar == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.goalsWebView;
      WebView goalsWebView = rootView.findViewById(id);
      if (goalsWebView == null) {
        break missingId;
      }

      id = R.id.noteContainer;
      LinearLayout noteContainer = rootView.findViewById(id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.noteDone;
      Button noteDone = rootView.findViewById(id);
      if (noteDone == null) {
        break missingId;
      }

      id = R.id.noteText;
      EditText noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.postLogDoneButton;
      Button postLogDoneButton = rootView.findViewById(id);
      if (postLogDoneButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectorEarlierToday;
      RadioButton selectorEarlierToday = rootView.findViewById(id);
      if (selectorEarlierToday == null) {
        break missingId;
      }

      id = R.id.selectorJustNow;
      RadioButton selectorJustNow = rootView.findViewById(id);
      if (selectorJustNow == null) {
        break missingId;
      }

      id = R.id.selectorPreviousDay;
      RadioButton selectorPreviousDay = rootView.findViewById(id);
      if (selectorPreviousDay == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Called only once the throbber view is known to be non-null.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // The throbber and toolbar nested bindings are built before whenButton and whenSelector are
      // checked. A missing whenButton therefore still throws after ThrobberBinding.bind and
      // ToolbarBinding.bind have already run.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.whenButton;
      Button whenButton = rootView.findViewById(id);
      if (whenButton == null) {
        break missingId;
      }

      id = R.id.whenSelector;
      SegmentedGroup whenSelector = rootView.findViewById(id);
      if (whenSelector == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; any other root throws
      // ClassCastException even when every child is present.
      return new ActivityBloodGlucoseTrackingLogEntryBinding((RelativeLayout) rootView, addNoteButton, autotext,
          bgManualContainer, bgManualDone, bgManualValue, bgUnits, bgValue, bgValueSeekBar,
          doneButton, goalsWebView, noteContainer, noteDone, noteText, postLogDoneButton, scrollView,
          selectorEarlierToday, selectorJustNow, selectorPreviousDay, binding_throbber,
          binding_toolbarLayout, whenButton, whenSelector);
    }
    // getResourceName maps the id to a package:type/entry string, which is appended to the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
