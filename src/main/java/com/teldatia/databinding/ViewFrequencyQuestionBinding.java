/*
 * Gives typed references to the view_frequency_question layout: a label, a segmented group and
 * five radio buttons. The inflate overloads create the layout and pass its root to bind. bind
 * looks each view up by id, stops at the first missing one, and otherwise hands all of them to the
 * private constructor. Fields are set once, so a binding belongs to one inflated tree and a fresh
 * inflation needs a fresh binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ViewFrequencyQuestionBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton frequencyFivePlus;

  @NonNull
  public final RadioButton frequencyFour;

  @NonNull
  public final RadioButton frequencyOne;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final RadioButton frequencyThree;

  @NonNull
  public final RadioButton frequencyTwo;

  /**
   * Found under the root the same way as the buttons; bind does not check that the buttons are its
   * children.
   */
  @NonNull
  public final SegmentedGroup radioGroupFrequency;

  private ViewFrequencyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton frequencyFivePlus, @NonNull RadioButton frequencyFour,
      @NonNull RadioButton frequencyOne, @NonNull TextView frequencyText,
      @NonNull RadioButton frequencyThree, @NonNull RadioButton frequencyTwo,
      @NonNull SegmentedGroup radioGroupFrequency) {
    this.rootView = rootView;
    this.frequencyFivePlus = frequencyFivePlus;
    this.frequencyFour = frequencyFour;
    this.frequencyOne = frequencyOne;
    this.frequencyText = frequencyText;
    this.frequencyThree = frequencyThree;
    this.frequencyTwo = frequencyTwo;
    this.radioGroupFrequency = radioGroupFrequency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFrequencyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFrequencyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout parameters here, and the addView below attaches. A
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_frequency_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFrequencyQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Checks follow the fields' alphabetical order, from frequency_five_plus to
    // radio_group_frequency. When several ids are absent, the first in that order is the one
    // named.
    missingId: {
      id = R.id.frequency_five_plus;
      RadioButton frequencyFivePlus = rootView.findViewById(id);
      if (frequencyFivePlus == null) {
        break missingId;
      }

      id = R.id.frequency_four;
      RadioButton frequencyFour = rootView.findViewById(id);
      if (frequencyFour == null) {
        break missingId;
      }

      id = R.id.frequency_one;
      RadioButton frequencyOne = rootView.findViewById(id);
      if (frequencyOne == null) {
        break missingId;
      }

      id = R.id.frequency_text;
      TextView frequencyText = rootView.findViewById(id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.frequency_three;
      RadioButton frequencyThree = rootView.findViewById(id);
      if (frequencyThree == null) {
        break missingId;
      }

      id = R.id.frequency_two;
      RadioButton frequencyTwo = rootView.findViewById(id);
      if (frequencyTwo == null) {
        break missingId;
      }

      id = R.id.radio_group_frequency;
      SegmentedGroup radioGroupFrequency = rootView.findViewById(id);
      if (radioGroupFrequency == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a non-LinearLayout root throws
      // ClassCastException, not the missing-view error.
      return new ViewFrequencyQuestionBinding((LinearLayout) rootView, frequencyFivePlus,
          frequencyFour, frequencyOne, frequencyText, frequencyThree, frequencyTwo,
          radioGroupFrequency);
    }
    // id keeps the value from the lookup that broke out; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
