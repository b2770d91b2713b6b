/*
 * Shows a line chart of events for one review screen, with a yes/no question beneath it.
 * onCreateView fills the title, chart, question and auto answer from the screen model and wires
 * the radio group. Choosing yes reveals a free-text field, and choosing no reveals the auto answer
 * instead. It then restores earlier answers from restore data keyed "save_" plus the model id.
 * getSaveData writes the typed text and a yes flag under "save_events_chart", and validateFragment
 * blocks moving on until an option is chosen.
 */
package com.teldatia.review7;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.EventsChartScreen;
import com.teldatia.review7.view.LineChartView;
import com.teldatia.util.LogWrapper;

import java.text.ParseException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class EventsChartFragment extends Review7Fragment<EventsChartScreen> {
  private static final String TAG = EventsChartFragment.class.getSimpleName();

  private EditText mLearnMoreView;
  private TextView mAutoAnswer;
  private RadioGroup mQuestionAnswer;

  @Override
  public boolean shouldShowBottomBar() {
    return true;
  }

  private void restoreScreen() {
    ObjectNode reviewNode = getScreenRestoreData();
    if (reviewNode == null) {
      return;
    }
    // Jackson's with returns the child object under this key, adding an empty one when it is
    // absent, so a screen with no saved entry simply finds no "learnt_text".
    JsonNode data = reviewNode.with(String.format("save_%s", mModel.id));
    if (data == null) {
      return;
    }
    JsonNode learntText = data.get("learnt_text");
    if (learntText != null) {
      if (!learntText.getTextValue().isEmpty()) {
        mLearnMoreView.setText(learntText.getTextValue());
        mLearnMoreView.setVisibility(View.VISIBLE);
        // Checking yes also fires the listener set in onCreateView, which hides the auto answer,
        // so restoreScreen has to run only after both mAutoAnswer and the listener are in place.
        mQuestionAnswer.check(R.id.option_yes);
      }
    }
  }

  @Override
  protected ObjectNode getSaveData() {
    ObjectNode node;
    ObjectMapper mapper = new ObjectMapper();

    ObjectNode rootNode = mapper.createObjectNode();
    node = mapper.createObjectNode();

    // Text is kept only while the field is visible, which means yes is chosen. If the user types
    // text and then switches to no, the text is dropped from the save.
    if (mLearnMoreView.getVisibility() == View.VISIBLE && mLearnMoreView.getText().length() > 0) {
      node.put("learnt_text", mLearnMoreView.getText().toString());
    }
    // With nothing checked the id is -1, so both "no" and "unanswered" are saved as false.
    boolean yes = mQuestionAnswer.getCheckedRadioButtonId() == R.id.option_yes;
    node.put("did_learn_something", yes);
    rootNode.put("save_events_chart", node);

    return rootNode;
  }

  @Override
  public String getTitle() {
    return getString(R.string.review7_events);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_events_chart, container, false);

    TextView chartTitle = (TextView) view.findViewById(R.id.chart_title);
    chartTitle.setText(getModel().chartTitle);

    LineChartView chart = (LineChartView) view.findViewById(R.id.line_chart);
    try {
      // If the model's dates fail to parse, the error is logged and the chart stays empty, but the
      // rest of the screen still builds.
      chart.setData(mModel.getStartDate(), mModel.getEndDate(), mModel.data);
    } catch (ParseException e) {
      LogWrapper.e(TAG, "Failed to build chart.", e);
    }

    TextView question = (TextView) view.findViewById(R.id.question);
    question.setText(mModel.question);

    mQuestionAnswer = (RadioGroup) view.findViewById(R.id.question_answer);
    // The listener uses fields that are assigned further down. This works because it first fires
    // on a check change, and the earliest one comes from restoreScreen. Any id other than yes or
    // no leaves both views as they are.
    mQuestionAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.option_yes) {
          mAutoAnswer.setVisibility(View.GONE);
          mLearnMoreView.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.option_no) {
          mAutoAnswer.setVisibility(View.VISIBLE);
          mLearnMoreView.setVisibility(View.GONE);
        }
      }
    });

    mLearnMoreView = (EditText) view.findViewById(R.id.learn_more_text);
    mLearnMoreView.setBackground(getResources().getDrawable(R.drawable.border_grey_outline));

    mAutoAnswer = (TextView) view.findViewById(R.id.auto_answer);
    mAutoAnswer.setText(mModel.autoAnswer);

    restoreScreen();

    return view;
  }

  @Override
  public boolean validateFragment() {
    // RadioGroup reports -1 when no button is checked.
    if (mQuestionAnswer.getCheckedRadioButtonId() == -1) {
      new AlertDialog.Builder(getContext())
          .setTitle(getString(R.string.review7_please_answer_yes_or_now))
          .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }).show();

      return false;
    }

    return true;
  }
}
