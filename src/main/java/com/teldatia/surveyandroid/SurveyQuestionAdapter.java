/*
 * Feeds a recycler view with one row per shown question, plus a final submit row. Rows read the
 * live shown list from SurveyState. Every widget change calls SurveyState.setAnswers, which may
 * show or hide questions and notify the listeners that update this adapter. The submit row calls
 * SurveyState.submit, which validates the answers and sends them.
 */
package com.teldatia.surveyandroid;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.surveyandroid.util.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shown questions of a survey, each with its header, text and answer widgets, and the submit
 * button last.
 */
public class SurveyQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_SUBMIT = 1;

    private final Context mContext;
    private final SurveyState mState;

    public SurveyQuestionAdapter(Context context, SurveyState state) {
        mContext = context;
        mState = state;
    }

    @Override
    public int getItemCount() {
        // One more than the number of shown questions, for the submit button; with no shown
        // questions only the button appears.
        return mState.getShownQuestions().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last shown question is the submit row.
        return position == mState.getShownQuestions().size() ? TYPE_SUBMIT : TYPE_QUESTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 16 dp in pixels; at density 2.0 that is 32.
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        if (viewType == TYPE_SUBMIT) {
            Button submit = new Button(mContext);
            submit.setText(mState.getSubmitButtonTitle());
            submit.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mState.submit();
                }
            });
            // ViewHolder is abstract, so an empty anonymous subclass wraps the button.
            return new RecyclerView.ViewHolder(submit) { };
        }
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new QuestionViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The submit row needs no binding; its text and click handler were set when it was
        // created.
        if (holder instanceof QuestionViewHolder) {
            ((QuestionViewHolder) holder).bind(mState.getShownQuestions().get(position));
        }
    }

    private class QuestionViewHolder extends RecyclerView.ViewHolder {

        QuestionViewHolder(LinearLayout row) {
            super(row);
        }

        void bind(final QuestionState state) {
            LinearLayout row = (LinearLayout) itemView;
            // Rows are recycled between questions, so each bind clears the old widgets and builds
            // the new question's widgets from scratch.
            row.removeAllViews();
            SurveyQuestions.Question question = state.getQuestion();
            row.setTag(question.id);

            if (question.header != null && !question.header.isEmpty()) {
                TextView header = new TextView(mContext);
                header.setText(question.header);
                row.addView(header);
            }
            TextView text = new TextView(mContext);
            // A required question's text gets a trailing asterisk.
            text.setText(question.required ? question.question + " *" : question.question);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            row.addView(text);

            if (SurveyQuestions.SINGLE_SELECT.equals(question.type)) {
                RadioGroup group = new RadioGroup(mContext);
                for (String option : question.options) {
                    RadioButton button = new RadioButton(mContext);
                    // RadioGroup tracks its single checked button by view id, so each button needs
                    // a unique id.
                    button.setId(View.generateViewId());
                    button.setText(option);
                    // Restores the saved choice before the listener is attached, so binding does
                    // not write an answer back.
                    button.setChecked(state.getAnswers().contains(option));
                    group.addView(button);
                }
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        // When the group is cleared the id matches no view, findViewById returns
                        // null, and the answer is left as it was.
                        RadioButton checked = radioGroup.findViewById(checkedId);
                        if (checked != null) {
                            mState.setAnswers(state, Collections.singletonList(checked.getText().toString()));
                        }
                    }
                });
                row.addView(group);
            } else if (SurveyQuestions.MULTI_SELECT.equals(question.type)) {
                // The boxes are collected so that any box's listener can rebuild the whole answer
                // from all of them.
                final List<CheckBox> boxes = new ArrayList<>();
                for (String option : question.options) {
                    CheckBox box = new CheckBox(mContext);
                    box.setText(option);
                    box.setChecked(state.getAnswers().contains(option));
                    boxes.add(box);
                    row.addView(box);
                }
                // Listeners are added only after every box has its saved state, so binding sends
                // no answers.
                for (CheckBox box : boxes) {
                    box.setOnCheckedChangeListener((button, isChecked) -> {
                        // Answers follow option order, not click order: checking C and then A, out
                        // of A, B and C, stores [A, C].
                        List<String> answers = new ArrayList<>();
                        for (CheckBox b : boxes) {
                            if (b.isChecked()) {
                                answers.add(b.getText().toString());
                            }
                        }
                        mState.setAnswers(state, answers);
                    });
                }
            } else {
                EditText edit = new EditText(mContext);
                // Number fields accept decimals; other fields capitalise sentences.
                edit.setInputType("number".equals(question.inputType)
                        ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                // A text answer is the first entry of the list.
                if (!state.getAnswers().isEmpty()) {
                    edit.setText(state.getAnswers().get(0));
                }
                edit.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Every keystroke replaces the answer with the whole text; clearing the
                        // field stores an empty string, which counts as unanswered.
                        mState.setAnswers(state, Collections.singletonList(editable.toString()));
                    }
                });
                row.addView(edit);
            }
        }
    }
}
