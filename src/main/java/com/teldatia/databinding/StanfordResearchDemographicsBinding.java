/*
 * Gives typed, final references to the views of the stanford_research_demographics layout. These
 * are buttons, a radio button, date and duration spinners, segmented and radio option groups,
 * section containers, a thank-you text, and nested bindings for the included throbber and toolbar.
 * Callers either inflate through one of the two inflate methods, both of which end in bind, or
 * pass an already inflated root straight to bind. bind looks up every id under the root in a fixed
 * order and stops at the first lookup that returns null, throwing a NullPointerException that
 * names that id. An instance exists only after all twenty-three lookups succeed.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.SASpinnerTop;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class StanfordResearchDemographicsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to RelativeLayout, so a root of any
   * other type fails with a ClassCastException, but only after every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RadioButton currentlyReceiveingCB;

  @NonNull
  public final SASpinnerTop dayOfBirthSpinner;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final SegmentedGroup genderOpts;

  @NonNull
  public final SASpinnerTop howLongMonthsSpinner;

  @NonNull
  public final SASpinnerTop howLongYearsSpinner;

  @NonNull
  public final SASpinnerTop monthOfBirthSpinner;

  @NonNull
  public final Button moreInfoButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final SegmentedGroup predictionOpts;

  @NonNull
  public final LinearLayout raceAndEthnicityCheckBoxes;

  @NonNull
  public final LinearLayout sectionDayOfBirth;

  @NonNull
  public final LinearLayout sectionTreatmentFrequency;

  @NonNull
  public final LinearLayout sectionTreatmentType;

  @NonNull
  public final SegmentedGroup suitableOpts;

  @NonNull
  public final TextView thankyou;

  /**
   * Held as a ThrobberBinding built from the view with id throbber rather than as a plain View, so
   * the included layout's own children are reached through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Built the same way as throbber, but from the view with id toolbar_layout; the field name and
   * the id differ, and bind maps one to the other explicitly.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioGroup treatmentFrequencyOpts;

  @NonNull
  public final RadioGroup treatmentHistoryOpts;

  @NonNull
  public final LinearLayout treatmentTypeCheckBoxes;

  @NonNull
  public final SASpinnerTop yearOfBirthSpinner;

  /**
   * Private, so instances come only from bind, which passes each argument after its lookup
   * succeeded; the constructor only stores them and checks nothing itself.
   */
  private StanfordResearchDemographicsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull RadioButton currentlyReceiveingCB,
      @NonNull SASpinnerTop dayOfBirthSpinner, @NonNull LinearLayout done,
      @NonNull SegmentedGroup genderOpts, @NonNull SASpinnerTop howLongMonthsSpinner,
      @NonNull SASpinnerTop howLongYearsSpinner, @NonNull SASpinnerTop monthOfBirthSpinner,
      @NonNull Button moreInfoButton, @NonNull Button nextButton,
      @NonNull SegmentedGroup predictionOpts, @NonNull LinearLayout raceAndEthnicityCheckBoxes,
      @NonNull LinearLayout sectionDayOfBirth, @NonNull LinearLayout sectionTreatmentFrequency,
      @NonNull LinearLayout sectionTreatmentType, @NonNull SegmentedGroup suitableOpts,
      @NonNull TextView thankyou, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RadioGroup treatmentFrequencyOpts,
      @NonNull RadioGroup treatmentHistoryOpts, @NonNull LinearLayout treatmentTypeCheckBoxes,
      @NonNull SASpinnerTop yearOfBirthSpinner) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.currentlyReceiveingCB = currentlyReceiveingCB;
    this.dayOfBirthSpinner = dayOfBirthSpinner;
    this.done = done;
    this.genderOpts = genderOpts;
    this.howLongMonthsSpinner = howLongMonthsSpinner;
    this.howLongYearsSpinner = howLongYearsSpinner;
    this.monthOfBirthSpinner = monthOfBirthSpinner;
    this.moreInfoButton = moreInfoButton;
    this.nextButton = nextButton;
    this.predictionOpts = predictionOpts;
    this.raceAndEthnicityCheckBoxes = raceAndEthnicityCheckBoxes;
    this.sectionDayOfBirth = sectionDayOfBirth;
    this.sectionTreatmentFrequency = sectionTreatmentFrequency;
    this.sectionTreatmentType = sectionTreatmentType;
    this.suitableOpts = suitableOpts;
    this.thankyou = thankyou;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.treatmentFrequencyOpts = treatmentFrequencyOpts;
    this.treatmentHistoryOpts = treatmentHistoryOpts;
    this.treatmentTypeCheckBoxes = treatmentTypeCheckBoxes;
    this.yearOfBirthSpinner = yearOfBirthSpinner;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StanfordResearchDemographicsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to generate the root's layout params from, and
    // nothing is attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StanfordResearchDemographicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params for the
    // root and the add is done explicitly below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.stanford_research_demographics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static StanfordResearchDemographicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block and reassigned before every lookup, so when a
    // lookup returns null and break missingId leaves the block, id still holds that view's id.
    // Lookups stop at the first miss, and later ids are not checked. For example, if genderOpts
    // were absent, the four lookups before it succeed, the fifth breaks out, and the error names
    // genderOpts.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.currentlyReceiveingCB;
      RadioButton currentlyReceiveingCB = rootView.findViewById(id);
      if (currentlyReceiveingCB == null) {
        break missingId;
      }

      id = R.id.dayOfBirthSpinner;
      SASpinnerTop dayOfBirthSpinner = rootView.findViewById(id);
      if (dayOfBirthSpinner == null) {
        break missingId;
      }

      id = R.id.done;
      LinearLayout done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.genderOpts;
      SegmentedGroup genderOpts = rootView.findViewById(id);
      if (genderOpts == null) {
        break missingId;
      }

      id = R.id.howLongMonthsSpinner;
      SASpinnerTop howLongMonthsSpinner = rootView.findViewById(id);
      if (howLongMonthsSpinner == null) {
        break missingId;
      }

      id = R.id.howLongYearsSpinner;
      SASpinnerTop howLongYearsSpinner = rootView.findViewById(id);
      if (howLongYearsSpinner == null) {
        break missingId;
      }

      id = R.id.monthOfBirthSpinner;
      SASpinnerTop monthOfBirthSpinner = rootView.findViewById(id);
      if (monthOfBirthSpinner == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      Button moreInfoButton = rootView.findViewById(id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.predictionOpts;
      SegmentedGroup predictionOpts = rootView.findViewById(id);
      if (predictionOpts == null) {
        break missingId;
      }

      id = R.id.raceAndEthnicityCheckBoxes;
      LinearLayout raceAndEthnicityCheckBoxes = rootView.findViewById(id);
      if (raceAndEthnicityCheckBoxes == null) {
        break missingId;
      }

      id = R.id.sectionDayOfBirth;
      LinearLayout sectionDayOfBirth = rootView.findViewById(id);
      if (sectionDayOfBirth == null) {
        break missingId;
      }

      id = R.id.sectionTreatmentFrequency;
      LinearLayout sectionTreatmentFrequency = rootView.findViewById(id);
      if (sectionTreatmentFrequency == null) {
        break missingId;
      }

      id = R.id.sectionTreatmentType;
      LinearLayout sectionTreatmentType = rootView.findViewById(id);
      if (sectionTreatmentType == null) {
        break missingId;
      }

      id = R.id.suitableOpts;
      SegmentedGroup suitableOpts = rootView.findViewById(id);
      if (suitableOpts == null) {
        break missingId;
      }

      id = R.id.thankyou;
      TextView thankyou = rootView.findViewById(id);
      if (thankyou == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // ThrobberBinding.bind resolves the included layout's own children. A failure inside it
      // comes from that method and does not pass through the missingId path here.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The view found under toolbar_layout is wrapped the same way as throbber; its children are
      // resolved by ToolbarBinding.bind.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.treatmentFrequencyOpts;
      RadioGroup treatmentFrequencyOpts = rootView.findViewById(id);
      if (treatmentFrequencyOpts == null) {
        break missingId;
      }

      id = R.id.treatmentHistoryOpts;
      RadioGroup treatmentHistoryOpts = rootView.findViewById(id);
      if (treatmentHistoryOpts == null) {
        break missingId;
      }

      id = R.id.treatmentTypeCheckBoxes;
      LinearLayout treatmentTypeCheckBoxes = rootView.findViewById(id);
      if (treatmentTypeCheckBoxes == null) {
        break missingId;
      }

      id = R.id.yearOfBirthSpinner;
      SASpinnerTop yearOfBirthSpinner = rootView.findViewById(id);
      if (yearOfBirthSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast of the root to RelativeLayout is
      // the only check on the root's own type.
      return new StanfordResearchDemographicsBinding((RelativeLayout) rootView, cancelButton,
          currentlyReceiveingCB, dayOfBirthSpinner, done, genderOpts, howLongMonthsSpinner,
          howLongYearsSpinner, monthOfBirthSpinner, moreInfoButton, nextButton, predictionOpts,
          raceAndEthnicityCheckBoxes, sectionDayOfBirth, sectionTreatmentFrequency,
          sectionTreatmentType, suitableOpts, thankyou, binding_throbber, binding_toolbarLayout,
          treatmentFrequencyOpts, treatmentHistoryOpts, treatmentTypeCheckBoxes, yearOfBirthSpinner);
    }
    // Reached only through a break. It turns the integer id into its resource name, of the form
    // package:type/entry, so the example above yields a message ending in id/genderOpts.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
