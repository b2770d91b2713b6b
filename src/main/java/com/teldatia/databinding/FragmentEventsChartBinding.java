/*
 * Holds the views of the fragment_events_chart layout, rooted in a ScrollView: a chart title and
 * LineChartView, a question with a SegmentedGroup and yes and no RadioButtons, an auto answer
 * TextView and a MaterialEditText for learning more. Both inflate overloads inflate the layout and
 * pass its root to bind. bind fetches the eight ids in a fixed order and constructs the holder
 * only when every one resolves. A missing id ends the lookups and is reported by resource name in
 * a NullPointerException.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.LineChartView;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentEventsChartBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView autoAnswer;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final MaterialEditText learnMoreText;

  @NonNull
  public final LineChartView lineChart;

  /**
   * Bound directly by id, so callers reach the two RadioButtons without going through
   * questionAnswer.
   */
  @NonNull
  public final RadioButton optionNo;

  @NonNull
  public final RadioButton optionYes;

  @NonNull
  public final TextView question;

  @NonNull
  public final SegmentedGroup questionAnswer;

  private FragmentEventsChartBinding(@NonNull ScrollView rootView, @NonNull TextView autoAnswer,
      @NonNull TextView chartTitle, @NonNull MaterialEditText learnMoreText,
      @NonNull LineChartView lineChart, @NonNull RadioButton optionNo,
      @NonNull RadioButton optionYes, @NonNull TextView question,
      @NonNull SegmentedGroup questionAnswer) {
    this.rootView = rootView;
    this.autoAnswer = autoAnswer;
    this.chartTitle = chartTitle;
    this.learnMoreText = learnMoreText;
    this.lineChart = lineChart;
    this.optionNo = optionNo;
    this.optionYes = optionYes;
    this.question = question;
    this.questionAnswer = questionAnswer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the ScrollView root itself. If a parent is given, it only
    // shapes the root's layout params until addView runs for a true attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_events_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsChartBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Order matters only for the error. With both line_chart and question missing, the throw names
    // line_chart, since it is checked first.
    missingId: {
      id = R.id.auto_answer;
      TextView autoAnswer = rootView.findViewById(id);
      if (autoAnswer == null) {
        break missingId;
      }

      id = R.id.chart_title;
      TextView chartTitle = rootView.findViewById(id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.learn_more_text;
      MaterialEditText learnMoreText = rootView.findViewById(id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The generic findViewById result is assigned as LineChartView. A view of another class
      // under line_chart would fail here with a ClassCastException rather than be reported as a
      // missing id.
      LineChartView lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.option_no;
      RadioButton optionNo = rootView.findViewById(id);
      if (optionNo == null) {
        break missingId;
      }

      id = R.id.option_yes;
      RadioButton optionYes = rootView.findViewById(id);
      if (optionYes == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_answer;
      SegmentedGroup questionAnswer = rootView.findViewById(id);
      if (questionAnswer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView.
      return new FragmentEventsChartBinding((ScrollView) rootView, autoAnswer, chartTitle,
          learnMoreText, lineChart, optionNo, optionYes, question, questionAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
