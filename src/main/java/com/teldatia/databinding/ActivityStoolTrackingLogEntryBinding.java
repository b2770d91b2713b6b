/*
 * Binds the stool-tracking log-entry layout to typed fields so callers can reach its widgets
 * without repeated lookups. Callers start from one of the inflate methods or from bind. inflate
 * builds the view tree from the activity_stool_tracking_log_entry layout and hands its root to
 * bind. bind looks up every required child by id, and only then passes them to the private
 * constructor, so any instance a caller holds has every field filled. If an id is absent, bind
 * throws a NullPointerException naming that id instead of returning a partly bound object, and the
 * throbber and toolbar_layout children are wrapped in their own binding objects.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.devadvance.circularseekbar.CircularSeekBar;
import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Holds references that are found once, at bind time; the fields are final and public, so callers
 * read widgets directly for as long as they keep the instance.
 */
public final class ActivityStoolTrackingLogEntryBinding implements ViewBinding {
  /**
   * The layout root is kept private and handed out only through getRoot; bind casts it to
   * RelativeLayout, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addNoteButton;

  @NonNull
  public final Button addTagsButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final Button noteDone;

  @NonNull
  public final EditText noteText;

  @NonNull
  public final RadioButton selectorEarlierToday;

  @NonNull
  public final RadioButton selectorJustNow;

  @NonNull
  public final RadioButton selectorPreviousDay;

  @NonNull
  public final ImageView stoolImageView;

  @NonNull
  public final TextView stoolTypeHeaderTextView;

  @NonNull
  public final CircularSeekBar stoolTypeSeekBar;

  @NonNull
  public final TextView stoolTypeTextView;

  @NonNull
  public final View tagsBlockOut;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final Button tagsDoneButton;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  /**
   * This is not the raw throbber view: bind passes the view found under the throbber id to
   * ThrobberBinding.bind and stores the result here, and toolbarLayout below is built the same way
   * from the toolbar_layout id.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Button whenButton;

  @NonNull
  public final SegmentedGroup whenSelector;

  private ActivityStoolTrackingLogEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addNoteButton, @NonNull Button addTagsButton,
      @NonNull AutoCompleteTextView autotext, @NonNull Button doneButton,
      @NonNull LinearLayout noteContainer, @NonNull Button noteDone, @NonNull EditText noteText,
      @NonNull RadioButton selectorEarlierToday, @NonNull RadioButton selectorJustNow,
      @NonNull RadioButton selectorPreviousDay, @NonNull ImageView stoolImageView,
      @NonNull TextView stoolTypeHeaderTextView, @NonNull CircularSeekBar stoolTypeSeekBar,
      @NonNull TextView stoolTypeTextView, @NonNull View tagsBlockOut,
      @NonNull LinearLayout tagsContainer, @NonNull Button tagsDoneButton,
      @NonNull RecyclerView tagsRecyclerView, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull Button whenButton,
      @NonNull SegmentedGroup whenSelector) {
    this.rootView = rootView;
    this.addNoteButton = addNoteButton;
    this.addTagsButton = addTagsButton;
    this.autotext = autotext;
    this.doneButton = doneButton;
    this.noteContainer = noteContainer;
    this.noteDone = noteDone;
    this.noteText = noteText;
    this.selectorEarlierToday = selectorEarlierToday;
    this.selectorJustNow = selectorJustNow;
    this.selectorPreviousDay = selectorPreviousDay;
    this.stoolImageView = stoolImageView;
    this.stoolTypeHeaderTextView = stoolTypeHeaderTextView;
    this.stoolTypeSeekBar = stoolTypeSeekBar;
    this.stoolTypeTextView = stoolTypeTextView;
    this.tagsBlockOut = tagsBlockOut;
    this.tagsContainer = tagsContainer;
    this.tagsDoneButton = tagsDoneButton;
    this.tagsRecyclerView = tagsRecyclerView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.whenButton = whenButton;
    this.whenSelector = whenSelector;
  }

  /**
   * Returns the exact view that was passed to bind, typed as RelativeLayout because bind has
   * already cast it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the returned root is not in any view hierarchy until the
   * caller adds it.
   */
  @NonNull
  public static ActivityStoolTrackingLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater use it to create the root's layout parameters, and false
   * keeps inflate returning the layout's own root rather than the parent; attachment is then done
   * separately with addView. With attachToParent true the parent must be non-null, because addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityStoolTrackingLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stool_tracking_log_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, and before each lookup id is set to the id
   * being searched, so a null result breaks out with id naming exactly that view. For example, if
   * the layout lacked noteText, every lookup up to noteDone would succeed, the noteText check
   * would break, and the message would end with the resource name of the noteText id.
   */
  @NonNull
  public static ActivityStoolTrackingLogEntryBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: the success path returns from inside it, so the code after the block runs
    // only after a break for a missing view.
    missingId: {
      id = R.id.addNoteButton;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies the check.
      Button addNoteButton = rootView.findViewById(id);
      if (addNoteButton == null) {
        break missingId;
      }

      id = R.id.addTagsButton;
      Button addTagsButton = rootView.findViewById(id);
      if (addTagsButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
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

      id = R.id.stoolImageView;
      ImageView stoolImageView = rootView.findViewById(id);
      if (stoolImageView == null) {
        break missingId;
      }

      id = R.id.stoolTypeHeaderTextView;
      TextView stoolTypeHeaderTextView = rootView.findViewById(id);
      if (stoolTypeHeaderTextView == null) {
        break missingId;
      }

      id = R.id.stoolTypeSeekBar;
      CircularSeekBar stoolTypeSeekBar = rootView.findViewById(id);
      if (stoolTypeSeekBar == null) {
        break missingId;
      }

      id = R.id.stoolTypeTextView;
      TextView stoolTypeTextView = rootView.findViewById(id);
      if (stoolTypeTextView == null) {
        break missingId;
      }

      id = R.id.tagsBlockOut;
      View tagsBlockOut = rootView.findViewById(id);
      if (tagsBlockOut == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      LinearLayout tagsContainer = rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tagsDoneButton;
      Button tagsDoneButton = rootView.findViewById(id);
      if (tagsDoneButton == null) {
        break missingId;
      }

      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = rootView.findViewById(id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      // The throbber view is handed to ThrobberBinding.bind before the remaining lookups, so an
      // exception from that call stops bind before toolbar_layout, whenButton and whenSelector are
      // checked.
      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // Looked up by the id toolbar_layout and stored in the toolbarLayout field as a
      // ToolbarBinding.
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

      // Reached only after every lookup succeeded; the cast still throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ActivityStoolTrackingLogEntryBinding((RelativeLayout) rootView, addNoteButton,
          addTagsButton, autotext, doneButton, noteContainer, noteDone, noteText,
          selectorEarlierToday, selectorJustNow, selectorPreviousDay, stoolImageView,
          stoolTypeHeaderTextView, stoolTypeSeekBar, stoolTypeTextView, tagsBlockOut, tagsContainer,
          tagsDoneButton, tagsRecyclerView, binding_throbber, binding_toolbarLayout, whenButton,
          whenSelector);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the id rather than a raw number; it throws Resources.NotFoundException if the
    // id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though nothing was dereferenced, so code that
    // wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
