/*
 * Binds the fragment_demographics form: a ScrollView root over twenty-one named views. These are
 * five SASpinnerTop spinners, three SegmentedGroup and two RadioGroup option groups, five separate
 * RadioButtons, five LinearLayouts and one Button. The inflate overloads create the root and hand
 * it to bind. bind looks up the views in alphabetical order of field name, passes them to the
 * private constructor in that same order, and throws naming the first ID it cannot find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.SASpinnerTop;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentDemographicsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Matches R.id.currentlyReceiveingCB exactly as spelled. bind looks it up first, so a layout
   * that has none of these views reports this ID.
   */
  @NonNull
  public final RadioButton currentlyReceiveingCB;

  /**
   * Each of the five SASpinnerTop fields (day, month and year of birth, howLongMonths,
   * howLongYears) is cast to that class on assignment in bind. A view of another class under one
   * of those IDs throws ClassCastException.
   */
  @NonNull
  public final SASpinnerTop dayOfBirthSpinner;

  @NonNull
  public final SegmentedGroup genderOpts;

  /**
   * Comes from R.id.gender_opts_female, the only snake_case ID here; the field name is its
   * camel-case form. The same mapping turns predictionOpts_3, suitableOpts_3 and
   * treatmentHistoryOpts_1 into predictionOpts3, suitableOpts3 and treatmentHistoryOpts1.
   */
  @NonNull
  public final RadioButton genderOptsFemale;

  @NonNull
  public final SASpinnerTop howLongMonthsSpinner;

  @NonNull
  public final SASpinnerTop howLongYearsSpinner;

  @NonNull
  public final SASpinnerTop monthOfBirthSpinner;

  @NonNull
  public final Button moreInfoButton;

  /**
   * predictionOpts, suitableOpts and genderOpts are SegmentedGroups, while treatmentFrequencyOpts
   * and treatmentHistoryOpts are plain RadioGroups. Swapping a view's class in the layout breaks
   * the cast in bind.
   */
  @NonNull
  public final SegmentedGroup predictionOpts;

  @NonNull
  public final RadioButton predictionOpts3;

  /**
   * The two checkbox holders and the three section fields are plain LinearLayouts. bind checks
   * only that each exists, not which children it contains.
   */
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
  public final RadioButton suitableOpts3;

  @NonNull
  public final RadioGroup treatmentFrequencyOpts;

  @NonNull
  public final RadioGroup treatmentHistoryOpts;

  @NonNull
  public final RadioButton treatmentHistoryOpts1;

  @NonNull
  public final LinearLayout treatmentTypeCheckBoxes;

  @NonNull
  public final SASpinnerTop yearOfBirthSpinner;

  /**
   * Parameters run in the same order as the field list and the lookups in bind. Five share the
   * SASpinnerTop type and five the LinearLayout type, so a misplaced argument among them still
   * compiles but binds the wrong view to a field.
   */
  private FragmentDemographicsBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton currentlyReceiveingCB, @NonNull SASpinnerTop dayOfBirthSpinner,
      @NonNull SegmentedGroup genderOpts, @NonNull RadioButton genderOptsFemale,
      @NonNull SASpinnerTop howLongMonthsSpinner, @NonNull SASpinnerTop howLongYearsSpinner,
      @NonNull SASpinnerTop monthOfBirthSpinner, @NonNull Button moreInfoButton,
      @NonNull SegmentedGroup predictionOpts, @NonNull RadioButton predictionOpts3,
      @NonNull LinearLayout raceAndEthnicityCheckBoxes, @NonNull LinearLayout sectionDayOfBirth,
      @NonNull LinearLayout sectionTreatmentFrequency, @NonNull LinearLayout sectionTreatmentType,
      @NonNull SegmentedGroup suitableOpts, @NonNull RadioButton suitableOpts3,
      @NonNull RadioGroup treatmentFrequencyOpts, @NonNull RadioGroup treatmentHistoryOpts,
      @NonNull RadioButton treatmentHistoryOpts1, @NonNull LinearLayout treatmentTypeCheckBoxes,
      @NonNull SASpinnerTop yearOfBirthSpinner) {
    this.rootView = rootView;
    this.currentlyReceiveingCB = currentlyReceiveingCB;
    this.dayOfBirthSpinner = dayOfBirthSpinner;
    this.genderOpts = genderOpts;
    this.genderOptsFemale = genderOptsFemale;
    this.howLongMonthsSpinner = howLongMonthsSpinner;
    this.howLongYearsSpinner = howLongYearsSpinner;
    this.monthOfBirthSpinner = monthOfBirthSpinner;
    this.moreInfoButton = moreInfoButton;
    this.predictionOpts = predictionOpts;
    this.predictionOpts3 = predictionOpts3;
    this.raceAndEthnicityCheckBoxes = raceAndEthnicityCheckBoxes;
    this.sectionDayOfBirth = sectionDayOfBirth;
    this.sectionTreatmentFrequency = sectionTreatmentFrequency;
    this.sectionTreatmentType = sectionTreatmentType;
    this.suitableOpts = suitableOpts;
    this.suitableOpts3 = suitableOpts3;
    this.treatmentFrequencyOpts = treatmentFrequencyOpts;
    this.treatmentHistoryOpts = treatmentHistoryOpts;
    this.treatmentHistoryOpts1 = treatmentHistoryOpts1;
    this.treatmentTypeCheckBoxes = treatmentTypeCheckBoxes;
    this.yearOfBirthSpinner = yearOfBirthSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returned as ScrollView rather than View, so callers reach scrolling methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDemographicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemographicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; attaching is the separate addView step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_demographics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemographicsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.genderOpts;
      SegmentedGroup genderOpts = rootView.findViewById(id);
      if (genderOpts == null) {
        break missingId;
      }

      id = R.id.gender_opts_female;
      RadioButton genderOptsFemale = rootView.findViewById(id);
      if (genderOptsFemale == null) {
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

      id = R.id.predictionOpts;
      SegmentedGroup predictionOpts = rootView.findViewById(id);
      if (predictionOpts == null) {
        break missingId;
      }

      id = R.id.predictionOpts_3;
      RadioButton predictionOpts3 = rootView.findViewById(id);
      if (predictionOpts3 == null) {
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

      // This is the fourteenth lookup. If it fails, the thirteen views already found are dropped,
      // id stays R.id.sectionTreatmentType, and the break skips past the return.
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

      id = R.id.suitableOpts_3;
      RadioButton suitableOpts3 = rootView.findViewById(id);
      if (suitableOpts3 == null) {
        break missingId;
      }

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

      id = R.id.treatmentHistoryOpts_1;
      RadioButton treatmentHistoryOpts1 = rootView.findViewById(id);
      if (treatmentHistoryOpts1 == null) {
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

      // Arguments follow constructor order. The root cast needs a ScrollView at the top of
      // fragment_demographics.
      return new FragmentDemographicsBinding((ScrollView) rootView, currentlyReceiveingCB,
          dayOfBirthSpinner, genderOpts, genderOptsFemale, howLongMonthsSpinner,
          howLongYearsSpinner, monthOfBirthSpinner, moreInfoButton, predictionOpts, predictionOpts3,
          raceAndEthnicityCheckBoxes, sectionDayOfBirth, sectionTreatmentFrequency,
          sectionTreatmentType, suitableOpts, suitableOpts3, treatmentFrequencyOpts,
          treatmentHistoryOpts, treatmentHistoryOpts1, treatmentTypeCheckBoxes, yearOfBirthSpinner);
    }
    // getResourceName gives a package:type/entry string, so the message ends like
    // id/sectionTreatmentType and shows which of the twenty-one IDs was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
