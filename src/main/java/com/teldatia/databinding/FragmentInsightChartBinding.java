/*
 * Binds the fragment_insight_chart layout, whose root is a ScrollView, to typed fields. These
 * cover a BarChartView, three TextViews, a MaterialEditText, two radio buttons and a
 * SegmentedGroup. inflate builds the view tree and passes the root to bind. bind looks up the
 * eight children in a fixed order and reports the first missing one by resource name in a
 * NullPointerException. Only when all are found does the private constructor fill the final
 * fields.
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
import com.teldatia.review7.view.BarChartView;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentInsightChartBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView autoAnswer;

  @NonNull
  public final BarChartView barChart;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final MaterialEditText learnMoreText;

  @NonNull
  public final RadioButton optionNo;

  @NonNull
  public final RadioButton optionYes;

  @NonNull
  public final TextView question;

  @NonNull
  public final SegmentedGroup questionAnswer;

  private FragmentInsightChartBinding(@NonNull ScrollView rootView, @NonNull TextView autoAnswer,
      @NonNull BarChartView barChart, @NonNull TextView chartTitle,
      @NonNull MaterialEditText learnMoreText, @NonNull RadioButton optionNo,
      @NonNull RadioButton optionYes, @NonNull TextView question,
      @NonNull SegmentedGroup questionAnswer) {
    this.rootView = rootView;
    this.autoAnswer = autoAnswer;
    this.barChart = barChart;
    this.chartTitle = chartTitle;
    this.learnMoreText = learnMoreText;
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
  public static FragmentInsightChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout parameters, and attaching is a separate step that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_insight_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    // For example, if option_yes is absent, the five lookups before it succeed and id becomes
    // R.id.option_yes. The null result breaks out here, so question and question_answer are never
    // looked up.
    missingId: {
      id = R.id.auto_answer;
      // findViewById searches the root and its descendants, so these children may sit at any depth
      // under the ScrollView.
      TextView autoAnswer = rootView.findViewById(id);
      if (autoAnswer == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      BarChartView barChart = rootView.findViewById(id);
      if (barChart == null) {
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

      // The root is cast to ScrollView rather than LinearLayout as in the other layouts here. The
      // inflated root must be a ScrollView, or this throws ClassCastException.
      return new FragmentInsightChartBinding((ScrollView) rootView, autoAnswer, barChart,
          chartTitle, learnMoreText, optionNo, optionYes, question, questionAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
