/*
 * Shows a titled bar chart built from the model data, together with a yes/no question about
 * whether the user learnt something. Answering yes hides the automatic answer text and shows a
 * field for describing what was learnt; answering no does the opposite. The radio choice and any
 * typed text are saved as JSON. A saved non-empty text is restored by refilling the field and
 * checking yes. Validation requires one of the two options to be picked.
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
import com.teldatia.jsonmapped.review7.InsightChartScreen;
import com.teldatia.review7.view.BarChartView;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class InsightChartFragment extends Review7Fragment<InsightChartScreen> {
    /**
     * Free-text field, made visible by a yes answer.
     */
    private EditText mLearnMoreView;
    /**
     * Text taken from the model, made visible by a no answer.
     */
    private TextView mAutoAnswer;
    private RadioGroup mQuestionAnswer;

    /**
     * Reads the entry under "save_" plus the model id. Only a non-empty learnt_text brings
     * anything back: the text is set, the field is shown and yes is checked.
     */
    private void restoreScreen() {
        ObjectNode answers = getScreenRestoreData();
        if (answers == null) {
            return;
        }

        ObjectNode rootAnswer = answers.with(String.format("save_%s", mModel.id));
        if (rootAnswer == null) {
            return;
        }

        JsonNode learntNode = rootAnswer.get("learnt_text");
        if (learntNode == null || learntNode.getTextValue().isEmpty()) {
            return;
        }

        mLearnMoreView.setText(learntNode.getTextValue());
        mLearnMoreView.setVisibility(View.VISIBLE);
        // Checking yes also fires the change listener, which uses mAutoAnswer and mLearnMoreView,
        // so restoreScreen runs only after both views are assigned in onCreateView.
        mQuestionAnswer.check(R.id.option_yes);
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode jsonData = objectMapper.createObjectNode();

        ObjectNode rootNode = objectMapper.createObjectNode();

        // True only for yes; both an unanswered question and a no answer save false.
        boolean didLearnSomething =
                mQuestionAnswer.getCheckedRadioButtonId() == R.id.option_yes;

        // The text is stored only while the field is visible, which follows a yes, and only if it
        // is non-empty. Text typed before switching to no is left out.
        if (mLearnMoreView.getVisibility() == View.VISIBLE
                && mLearnMoreView.getText().length() > 0) {

            rootNode.put("learnt_text", mLearnMoreView.getText().toString());
        }

        rootNode.put("did_learn_something", didLearnSomething);

        jsonData.put("save_insight_chart", rootNode);

        return jsonData;
    }

    @Override
    public String getTitle() {
        return getString(R.string.review7_insights);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insight_chart, container, false);

        TextView chartTitle = (TextView) view.findViewById(R.id.chart_title);
        chartTitle.setText(getModel().chartTitle);

        BarChartView barChartView =
                (BarChartView) view.findViewById(R.id.bar_chart);
        barChartView.setData(mModel.data);

        TextView questionTextView = (TextView) view.findViewById(R.id.question);
        questionTextView.setText(mModel.question);

        mQuestionAnswer = (RadioGroup) view.findViewById(R.id.question_answer);
        // Registered before mLearnMoreView and mAutoAnswer are assigned. The listener uses them
        // only when the selection changes, and the first change happens after both are set.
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
        mLearnMoreView.setBackground(
                getResources().getDrawable(R.drawable.border_grey_outline));

        mAutoAnswer = (TextView) view.findViewById(R.id.auto_answer);
        mAutoAnswer.setText(mModel.autoAnswer);

        restoreScreen();

        return view;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public boolean validateFragment() {
        // getCheckedRadioButtonId returns -1 when nothing is selected, so either yes or no passes.
        boolean validated = mQuestionAnswer.getCheckedRadioButtonId() != -1;

        if (!validated) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.review7_please_answer_yes_or_now))
                    .setPositiveButton(
                            R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .show();
        }

        return validated;
    }
}
