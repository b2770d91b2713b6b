/*
 * Holds typed references to the views of the add-water-intake layout, so callers can reach them
 * without repeated lookups. A caller gets an instance through one of the inflate methods, which
 * build the view tree and hand its root to bind, or calls bind directly on a tree it already has.
 * bind resolves every required id under the root. It throws a NullPointerException naming the
 * first id it cannot find, and otherwise passes all views to the private constructor. Every field
 * is final and set once.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.devadvance.circularseekbar.CircularSeekBar;
import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Instances come only from bind, since the constructor is private; each public field points to a
 * view inside the tree returned by getRoot.
 */
public final class FragmentAddWaterIntakeBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a tree whose root is another type fails
   * with a ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final GridLayout amountConsumedContainer;

  @NonNull
  public final TextView amountConsumedText;

  @NonNull
  public final GridLayout beverageTypeContainer;

  @NonNull
  public final TextView containerText;

  @NonNull
  public final GridLayout containerTypeContainer;

  @NonNull
  public final Button goalButton;

  @NonNull
  public final GridLayout logAgainContainer;

  @NonNull
  public final TextView logAgainText;

  /**
   * Typed to the library's CircularSeekBar; the value and unit text views beside it are separate
   * fields, and nothing in this class links their contents.
   */
  @NonNull
  public final CircularSeekBar seekBar;

  @NonNull
  public final TextView seekBarUnit;

  @NonNull
  public final TextView seekBarValue;

  @NonNull
  public final GridLayout selectedInfoContainer;

  /**
   * The three radio buttons and the whenSelector group are stored as separate fields, and bind
   * finds each one by id under the root rather than through the group.
   */
  @NonNull
  public final RadioButton selectorOther;

  @NonNull
  public final RadioButton selectorToday;

  @NonNull
  public final RadioButton selectorYesterday;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final SegmentedGroup whenSelector;

  /**
   * Only stores the arguments; bind has already checked every one for null, which is why all
   * parameters can be marked non-null.
   */
  private FragmentAddWaterIntakeBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull GridLayout amountConsumedContainer, @NonNull TextView amountConsumedText,
      @NonNull GridLayout beverageTypeContainer, @NonNull TextView containerText,
      @NonNull GridLayout containerTypeContainer, @NonNull Button goalButton,
      @NonNull GridLayout logAgainContainer, @NonNull TextView logAgainText,
      @NonNull CircularSeekBar seekBar, @NonNull TextView seekBarUnit,
      @NonNull TextView seekBarValue, @NonNull GridLayout selectedInfoContainer,
      @NonNull RadioButton selectorOther, @NonNull RadioButton selectorToday,
      @NonNull RadioButton selectorYesterday, @NonNull TextView typeText,
      @NonNull SegmentedGroup whenSelector) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.amountConsumedContainer = amountConsumedContainer;
    this.amountConsumedText = amountConsumedText;
    this.beverageTypeContainer = beverageTypeContainer;
    this.containerText = containerText;
    this.containerTypeContainer = containerTypeContainer;
    this.goalButton = goalButton;
    this.logAgainContainer = logAgainContainer;
    this.logAgainText = logAgainText;
    this.seekBar = seekBar;
    this.seekBarUnit = seekBarUnit;
    this.seekBarValue = seekBarValue;
    this.selectedInfoContainer = selectedInfoContainer;
    this.selectorOther = selectorOther;
    this.selectorToday = selectorToday;
    this.selectorYesterday = selectorYesterday;
    this.typeText = typeText;
    this.whenSelector = whenSelector;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentAddWaterIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then dereferenced to add
   * the root.
   */
  @NonNull
  public static FragmentAddWaterIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout
    // parameters from that parent while leaving the attach step to this method.
    View root = inflater.inflate(R.layout.fragment_add_water_intake, parent, false);
    // The root is added before bind runs, so if bind throws, the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, including one inflated elsewhere; each lookup
   * searches rootView and its descendants by id.
   */
  @NonNull
  public static FragmentAddWaterIntakeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest;
    // with both add_button and seekBar missing, id still holds add_button when the break happens.
    missingId: {
      id = R.id.add_button;
      // findViewById is generic, so each assignment casts to the declared type; a view with the
      // right id but the wrong class throws ClassCastException here instead of reaching the
      // missing-id error.
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.amount_consumed_container;
      GridLayout amountConsumedContainer = rootView.findViewById(id);
      if (amountConsumedContainer == null) {
        break missingId;
      }

      id = R.id.amount_consumed_text;
      TextView amountConsumedText = rootView.findViewById(id);
      if (amountConsumedText == null) {
        break missingId;
      }

      id = R.id.beverage_type_container;
      GridLayout beverageTypeContainer = rootView.findViewById(id);
      if (beverageTypeContainer == null) {
        break missingId;
      }

      id = R.id.container_text;
      TextView containerText = rootView.findViewById(id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.container_type_container;
      GridLayout containerTypeContainer = rootView.findViewById(id);
      if (containerTypeContainer == null) {
        break missingId;
      }

      id = R.id.goalButton;
      Button goalButton = rootView.findViewById(id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.log_again_container;
      GridLayout logAgainContainer = rootView.findViewById(id);
      if (logAgainContainer == null) {
        break missingId;
      }

      id = R.id.log_again_text;
      TextView logAgainText = rootView.findViewById(id);
      if (logAgainText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      CircularSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarUnit;
      TextView seekBarUnit = rootView.findViewById(id);
      if (seekBarUnit == null) {
        break missingId;
      }

      id = R.id.seekBarValue;
      TextView seekBarValue = rootView.findViewById(id);
      if (seekBarValue == null) {
        break missingId;
      }

      id = R.id.selected_info_container;
      GridLayout selectedInfoContainer = rootView.findViewById(id);
      if (selectedInfoContainer == null) {
        break missingId;
      }

      id = R.id.selectorOther;
      RadioButton selectorOther = rootView.findViewById(id);
      if (selectorOther == null) {
        break missingId;
      }

      id = R.id.selectorToday;
      RadioButton selectorToday = rootView.findViewById(id);
      if (selectorToday == null) {
        break missingId;
      }

      id = R.id.selectorYesterday;
      RadioButton selectorYesterday = rootView.findViewById(id);
      if (selectorYesterday == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.whenSelector;
      SegmentedGroup whenSelector = rootView.findViewById(id);
      if (whenSelector == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires rootView to be the
      // layout's own root, not one of its children.
      return new FragmentAddWaterIntakeBinding((LinearLayout) rootView, addButton,
          amountConsumedContainer, amountConsumedText, beverageTypeContainer, containerText,
          containerTypeContainer, goalButton, logAgainContainer, logAgainText, seekBar, seekBarUnit,
          seekBarValue, selectedInfoContainer, selectorOther, selectorToday, selectorYesterday,
          typeText, whenSelector);
    }
    // Runs only after a break; id holds the failed lookup's value, and getResourceName expands it
    // to the full package:type/entry name, such as one ending in id/add_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null result, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
