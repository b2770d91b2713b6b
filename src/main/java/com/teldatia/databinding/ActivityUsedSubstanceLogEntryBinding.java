/*
 * Gives typed access to the views of the used-substance log entry screen, so callers reach each
 * widget through a final field instead of looking it up. Callers either use inflate, which
 * inflates activity_used_substance_log_entry, optionally adds it to a parent and then calls bind,
 * or call bind on a root they already inflated. bind looks up every required child by id in a
 * fixed order. It hands the three included sub-layouts to PostLogBinding, ThrobberBinding and
 * ToolbarBinding. It builds the object only when every lookup succeeds. The root must be a
 * RelativeLayout, and getRoot returns it for use as the content view.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.SegmentedNoYes;
import com.teldatia.util.cardview.SafetyPlanStatusCardView;
import com.teldatia.util.cardview.WhenCardView;
import com.teldatia.util.cardview.WhereCardView;
import com.teldatia.util.cardview.WhoWithCardView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Only bind reaches the private constructor, so each field refers to a view found under the same
 * root that getRoot returns.
 */
public final class ActivityUsedSubstanceLogEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTriggerButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final SegmentedNoYes committedSelector;

  @NonNull
  public final SegmentedNoYes debriefedSelector;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText editWhatOther;

  @NonNull
  public final RadioButton other;

  /**
   * The include is exposed as its own binding rather than as a raw view, so its children are
   * reached through postLogLayout's fields; throbber and toolbarLayout below work the same way.
   */
  @NonNull
  public final PostLogBinding postLogLayout;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final LinearLayout recordingList;

  @NonNull
  public final ImageView recordingProgressImage;

  @NonNull
  public final SafetyPlanStatusCardView safetyPlanCardView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioButton theUsual;

  @NonNull
  public final MaterialEditText thoughtsEdit;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout triggerList;

  @NonNull
  public final RadioGroup whatSelector;

  @NonNull
  public final WhenCardView whenSection;

  @NonNull
  public final WhereCardView where;

  @NonNull
  public final WhoWithCardView whoWith;

  /**
   * Stores the arguments as given and checks nothing, relying on bind to have already rejected any
   * missing view.
   */
  private ActivityUsedSubstanceLogEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addTriggerButton, @NonNull AutoCompleteTextView autotext,
      @NonNull SegmentedNoYes committedSelector, @NonNull SegmentedNoYes debriefedSelector,
      @NonNull Button doneButton, @NonNull MaterialEditText editWhatOther,
      @NonNull RadioButton other, @NonNull PostLogBinding postLogLayout,
      @NonNull TextView recordButton, @NonNull LinearLayout recordingList,
      @NonNull ImageView recordingProgressImage, @NonNull SafetyPlanStatusCardView safetyPlanCardView,
      @NonNull ScrollView scrollView, @NonNull RadioButton theUsual,
      @NonNull MaterialEditText thoughtsEdit, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull LinearLayout triggerList,
      @NonNull RadioGroup whatSelector, @NonNull WhenCardView whenSection,
      @NonNull WhereCardView where, @NonNull WhoWithCardView whoWith) {
    this.rootView = rootView;
    this.addTriggerButton = addTriggerButton;
    this.autotext = autotext;
    this.committedSelector = committedSelector;
    this.debriefedSelector = debriefedSelector;
    this.doneButton = doneButton;
    this.editWhatOther = editWhatOther;
    this.other = other;
    this.postLogLayout = postLogLayout;
    this.recordButton = recordButton;
    this.recordingList = recordingList;
    this.recordingProgressImage = recordingProgressImage;
    this.safetyPlanCardView = safetyPlanCardView;
    this.scrollView = scrollView;
    this.theUsual = theUsual;
    this.thoughtsEdit = thoughtsEdit;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.triggerList = triggerList;
    this.whatSelector = whatSelector;
    this.whenSection = whenSection;
    this.where = where;
    this.whoWith = whoWith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsedSubstanceLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsedSubstanceLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent is used only to build
    // layout params and the inflater returns the layout root itself rather than the parent; the
    // view is added by hand below.
    View root = inflater.inflate(R.layout.activity_used_substance_log_entry, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // invoked on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsedSubstanceLogEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.add_trigger_button;
      TextView addTriggerButton = rootView.findViewById(id);
      if (addTriggerButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.committed_selector;
      SegmentedNoYes committedSelector = rootView.findViewById(id);
      if (committedSelector == null) {
        break missingId;
      }

      id = R.id.debriefed_selector;
      SegmentedNoYes debriefedSelector = rootView.findViewById(id);
      if (debriefedSelector == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_what_other;
      MaterialEditText editWhatOther = rootView.findViewById(id);
      if (editWhatOther == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.post_log_layout;
      // The include is looked up as a plain View and passed to PostLogBinding.bind, which can
      // throw on its own missing child before any later id in this method is checked.
      View postLogLayout = rootView.findViewById(id);
      if (postLogLayout == null) {
        break missingId;
      }
      PostLogBinding binding_postLogLayout = PostLogBinding.bind(postLogLayout);

      id = R.id.record_button;
      TextView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recording_list;
      LinearLayout recordingList = rootView.findViewById(id);
      if (recordingList == null) {
        break missingId;
      }

      id = R.id.recording_progress_image;
      ImageView recordingProgressImage = rootView.findViewById(id);
      if (recordingProgressImage == null) {
        break missingId;
      }

      id = R.id.safety_plan_card_view;
      SafetyPlanStatusCardView safetyPlanCardView = rootView.findViewById(id);
      if (safetyPlanCardView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.the_usual;
      RadioButton theUsual = rootView.findViewById(id);
      if (theUsual == null) {
        break missingId;
      }

      id = R.id.thoughts_edit;
      MaterialEditText thoughtsEdit = rootView.findViewById(id);
      if (thoughtsEdit == null) {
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

      id = R.id.trigger_list;
      LinearLayout triggerList = rootView.findViewById(id);
      if (triggerList == null) {
        break missingId;
      }

      id = R.id.what_selector;
      RadioGroup whatSelector = rootView.findViewById(id);
      if (whatSelector == null) {
        break missingId;
      }

      id = R.id.when_section;
      WhenCardView whenSection = rootView.findViewById(id);
      if (whenSection == null) {
        break missingId;
      }

      id = R.id.where;
      WhereCardView where = rootView.findViewById(id);
      if (where == null) {
        break missingId;
      }

      id = R.id.who_with;
      WhoWithCardView whoWith = rootView.findViewById(id);
      if (whoWith == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new ActivityUsedSubstanceLogEntryBinding((RelativeLayout) rootView, addTriggerButton,
          autotext, committedSelector, debriefedSelector, doneButton, editWhatOther, other,
          binding_postLogLayout, recordButton, recordingList, recordingProgressImage,
          safetyPlanCardView, scrollView, theUsual, thoughtsEdit, binding_throbber,
          binding_toolbarLayout, triggerList, whatSelector, whenSection, where, whoWith);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
