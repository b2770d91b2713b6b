/*
 * Gives typed access to the views of the custom log question screen, so callers skip their own
 * lookups. Both inflate methods build R.layout.activity_custom_log_question and pass its root to
 * bind. bind looks up each required view by id under that root in a fixed order and wraps the
 * included toolbar in its own binding. Only when every lookup succeeds does bind call the private
 * constructor; otherwise it throws, naming the first id it could not find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.Segmented1To10Scale;
import com.teldatia.util.SegmentedYesNo;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Every field is final and the constructor is private, so instances come only from bind or the
 * inflate methods that call it.
 */
public final class ActivityCustomLogQuestionBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to FrameLayout and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final CheckBox checkboxBehaviorLog;

  @NonNull
  public final CheckBox checkboxFeelingLog;

  @NonNull
  public final CheckBox checkboxMealLog;

  @NonNull
  public final MaterialEditText customQuestionEdit;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText nameEdit;

  @NonNull
  public final TextView previewQuestionText;

  @NonNull
  public final Segmented1To10Scale scalePreview;

  /**
   * A nested binding object rather than a view, created in bind from the view whose id is
   * toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final SegmentedYesNo yesNoPreview;

  /**
   * Only stores its arguments; the null checks for them all happen in bind before this is reached.
   */
  private ActivityCustomLogQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull CheckBox checkboxBehaviorLog,
      @NonNull CheckBox checkboxFeelingLog, @NonNull CheckBox checkboxMealLog,
      @NonNull MaterialEditText customQuestionEdit, @NonNull Button doneButton,
      @NonNull MaterialEditText nameEdit, @NonNull TextView previewQuestionText,
      @NonNull Segmented1To10Scale scalePreview, @NonNull ToolbarBinding toolbarLayout,
      @NonNull SegmentedYesNo yesNoPreview) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.checkboxBehaviorLog = checkboxBehaviorLog;
    this.checkboxFeelingLog = checkboxFeelingLog;
    this.checkboxMealLog = checkboxMealLog;
    this.customQuestionEdit = customQuestionEdit;
    this.doneButton = doneButton;
    this.nameEdit = nameEdit;
    this.previewQuestionText = previewQuestionText;
    this.scalePreview = scalePreview;
    this.toolbarLayout = toolbarLayout;
    this.yesNoPreview = yesNoPreview;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so a non-null parent only supplies layout parameters
    // here and the returned view is the layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.activity_custom_log_question, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because it is cast at the end; the cast comes after every
   * lookup, so a wrong root type with all ids present ends in a ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public static ActivityCustomLogQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups stop at the first missing id, so if several views are missing, only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.checkboxBehaviorLog;
      CheckBox checkboxBehaviorLog = rootView.findViewById(id);
      if (checkboxBehaviorLog == null) {
        break missingId;
      }

      id = R.id.checkboxFeelingLog;
      CheckBox checkboxFeelingLog = rootView.findViewById(id);
      if (checkboxFeelingLog == null) {
        break missingId;
      }

      id = R.id.checkboxMealLog;
      CheckBox checkboxMealLog = rootView.findViewById(id);
      if (checkboxMealLog == null) {
        break missingId;
      }

      id = R.id.customQuestionEdit;
      MaterialEditText customQuestionEdit = rootView.findViewById(id);
      if (customQuestionEdit == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      MaterialEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.previewQuestionText;
      TextView previewQuestionText = rootView.findViewById(id);
      if (previewQuestionText == null) {
        break missingId;
      }

      id = R.id.scalePreview;
      Segmented1To10Scale scalePreview = rootView.findViewById(id);
      if (scalePreview == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View because it is wrapped in a ToolbarBinding right after; only the
      // presence of the id is checked here.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before the yesNoPreview lookup, so any exception from ToolbarBinding.bind surfaces
      // before that view is checked.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.yesNoPreview;
      SegmentedYesNo yesNoPreview = rootView.findViewById(id);
      if (yesNoPreview == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the arguments follow the
      // constructor's parameter order.
      return new ActivityCustomLogQuestionBinding((FrameLayout) rootView, autotext,
          checkboxBehaviorLog, checkboxFeelingLog, checkboxMealLog, customQuestionEdit, doneButton,
          nameEdit, previewQuestionText, scalePreview, binding_toolbarLayout, yesNoPreview);
    }
    // getResourceName gives "package:type/entry", so a missing autotext yields "Missing required
    // view with ID: com.teldatia:id/autotext".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract that callers of bind rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
