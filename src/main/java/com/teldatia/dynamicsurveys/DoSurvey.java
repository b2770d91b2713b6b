/*
 * Shows a survey parsed from JSON as one ListView row per entry, keeps each answer on its Entry as
 * the user types or picks a Likert option, and posts the answers to the server. onCreate adds an
 * info row at the top and a submit row at the bottom, then gives that same list to Adapter, so
 * adapter positions and survey.entries indices always agree. Row listeners report through
 * answerChanged. submit checks the required entries and marks any that are missing before submitIt
 * builds and sends the request. On success the flow moves on to SelectLevelOfCare.
 */
package com.teldatia.dynamicsurveys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.DoSurveyBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.dynamicsurveys.CompletedSurvey;
import com.teldatia.jsonmapped.dynamicsurveys.Entry;
import com.teldatia.jsonmapped.dynamicsurveys.EntryAnswer;
import com.teldatia.jsonmapped.dynamicsurveys.Survey;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.jetbrains.annotations.NotNull;

public class DoSurvey extends RRNoDrawActivity {

    private DoSurveyBinding binding;

    @InjectExtra("surveyJSON")
    private String surveyJSON;

    private Survey survey;

    /**
     * Not used to build the survey; it is only forwarded on success to SelectLevelOfCare as its
     * "surveysJSON" extra.
     */
    @InjectExtra("surveyRequestJSON")
    private String surveyRequestJSON;

    /**
     * Receives the result of the submit_dynamic_survey request started in submitIt. On either
     * outcome it hides the throbber that submitIt showed.
     */
    private SAHTTPDelegate<EmptyResponse> submitHandler = new SAHTTPDelegate<EmptyResponse>() {
        @Override
        public void requestFailed(FailureType failureType, String s, int i, HashMap<String, Object> hashMap) {
            binding.throbber.throbber.setVisibility(View.GONE);

            // Retry calls submitIt directly and skips the required-answer check in submit, since
            // the answers have not changed since they passed it.
            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                @Override
                public void retry() {
                    submitIt();
                }
            });
        }

        @Override
        public void requestSuccess(EmptyResponse result, int serverTag) {
            binding.throbber.throbber.setVisibility(View.GONE);
            app.notificationAckedType("survey_request");
            Toast.makeText(DoSurvey.this, "Thank you", Toast.LENGTH_LONG).show();
            Intent i = new Intent(DoSurvey.this, SelectLevelOfCare.class);
            i.putExtra("surveysJSON", surveyRequestJSON);
            startActivity(i);
            // finish removes this activity, so going back from SelectLevelOfCare does not return
            // to the survey that was already sent.
            finish();
        }
    };

    /**
     * Set while likertScaleQuestion resets a recycled RadioGroup, so a listener still attached
     * from an earlier bind cannot write into an entry's answer.
     */
    protected boolean ignoreChanges = false;
    /**
     * Stores the answer on the entry at this adapter position. Positions match survey.entries
     * indices because the adapter shares that list.
     */
    private void answerChanged(Integer position, String answer) {
        if (ignoreChanges) return;

        Entry entry = survey.entries.get(position);
        entry.answer = answer;
        // Picking a Likert option hides a keyboard that a text row may still have open.
        if (entry.type.equals("likert_scale")) {
            hideKeyboard();
        }

        // Once a flagged entry gets an answer, its "required" label is hidden by clearing the flag
        // and redrawing the rows.
        if (entry.showRequired) {
            entry.showRequired = false;
            ((BaseAdapter) binding.listView.getAdapter()).notifyDataSetChanged();
        }
    }

    private ArrayList<EditText> editTexts = new ArrayList<>();

    private void hideKeyboard () {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        for (EditText editText : editTexts) {
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(),0);
        }
    }

    /**
     * Marks every required entry that has no answer and scrolls to the first such entry. Only when
     * none are missing does it send the survey.
     */
    private void submit() {
        boolean valid = true;
        int position = -1;
        for (Entry entry : survey.entries) {
            // position stops advancing once an entry fails. For example, if entries 4 and 7 are
            // both missing, position ends at 4. If nothing fails, position is never used.
            if (valid) position++;
            Boolean required = entry.required;
            // A null required flag means the entry is optional. Only a null answer counts as
            // missing, so text typed and then erased ("") passes.
            if (required != null && required) {
                if (entry.answer == null) {
                    entry.showRequired = true;
                    valid = false;
                }
            }
        }

        if (!valid) {
            binding.listView.smoothScrollToPosition(position);
            ((BaseAdapter) binding.listView.getAdapter()).notifyDataSetChanged();
            return;
        }

        submitIt();
    }

    /**
     * Builds the CompletedSurvey from the current answers, wraps it as {"completed_survey": ...}
     * and sends it. The reply arrives in submitHandler.
     */
    private void submitIt() {

        CompletedSurvey completedSurvey = new CompletedSurvey();
        completedSurvey.answers = new ArrayList<>();

        completedSurvey.surveyName = survey.text;
        completedSurvey.surveyId = survey.id;

        for (Entry entry : survey.entries) {
            // Section, info and submit rows hold no answer, so they are left out. Each other
            // entry, including an unanswered optional one, sends exactly one EntryAnswer.
            if (entry.type.equals("section") || entry.type.equals("info") || entry.type.equals("submit")) continue;
            EntryAnswer entryAnswer = new EntryAnswer();
            // An entry without an answer is sent as "-" rather than null.
            entryAnswer.answer = (entry.answer != null ? entry.answer : "-");
            entryAnswer.id = entry.id;
            completedSurvey.answers.add(entryAnswer);
        }


        ObjectMapper mapper = new ObjectMapper();
        JsonNode extraConvertedToNode = mapper.convertValue(completedSurvey, JsonNode.class);
        ObjectNode data = mapper.createObjectNode();
        data.put("completed_survey", extraConvertedToNode);


        new SAHTTPRequest<EmptyResponse>("submit_dynamic_survey", data, submitHandler, 0, EmptyResponse.class, app);
        // The throbber stays visible until submitHandler hides it on success or failure.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    /**
     * Inflates a different layout for each entry type. It reuses a recycled convertView only of
     * the same type, as getItemViewType guarantees.
     */
    private class Adapter extends ArrayAdapter<Entry> {

        private final List<Entry> entries;

        public Adapter(android.content.Context ctx, List<Entry> objects) {
            super(ctx, R.layout.questionnaires, objects);
            entries = objects;
        }

        /**
         * Captures the row's position for this bind. textQuestion removes the watcher on the next
         * bind, so a recycled EditText never writes into an earlier row's entry.
         */
        private TextWatcher newTextWatcher(int position) {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    answerChanged(position, editable.toString());
                }
            };
        }


        View emptySection(View convertView, @NotNull ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.survey_empty_section, parent, false);
            }
            return convertView;
        }


        @NotNull
        @Override
        public View getView(int position, View convertView, @NotNull ViewGroup parent) {
            Entry entry = entries.get(position);
            switch (entry.type) {
                case "likert_scale":
                    return likertScaleQuestion(entry, convertView, position, parent);
                case "info":
                    return infoView(convertView, parent);
                case "text_3_lines":
                    return textQuestion(entry, convertView, position, parent);
                case "section":
                    // A section with empty text gets its own layout and view type (4 rather than
                    // 3). The text must not be null here.
                    return entry.text.isEmpty() ? emptySection(convertView, parent) : section(entry, convertView, parent);
                default:
                    // Covers the "submit" row added in onCreate and any type this switch does not
                    // name.
                    return submitView(convertView, parent);
            }
        }

        View infoView(View convertView, @NotNull ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.dynamic_survey_info, parent, false);
            }
            TextView tv = convertView.findViewById(R.id.infoText);
            // The info row always shows the survey's heading, not the entry's own text.
            tv.setText(survey.heading);

            return convertView;
        }


        View likertScaleQuestion(Entry entry, View convertView, int position, @NotNull ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.lekert_scale_question, parent, false);
            }


            TextView tv = convertView.findViewById(R.id.label);
            if (tv != null) tv.setText(entry.text);


            RadioGroup radioGroup = convertView.findViewById(R.id.answer);
            // The listener reads the position from this tag, so after recycling it reports the row
            // currently bound.
            radioGroup.setTag(position);
            // clearCheck and check here would otherwise fire the listener left from the previous
            // bind and store an answer the user did not pick.
            ignoreChanges = true;
            radioGroup.clearCheck();
            if (entry.answer != null) {
                // Each option's RadioButton is found by a tag equal to its stored answer. The
                // listener stores that same tag string, so a saved answer maps back to its button.
                RadioButton radioButton = (RadioButton) radioGroup.findViewWithTag(entry.answer);
                if (radioButton != null) radioGroup.check(radioButton.getId());
            }
            ignoreChanges = false;
            // Setting the listener replaces the one from the previous bind, so each RadioGroup has
            // only one.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // clearCheck reports -1, which is not an answer.
                    if (checkedId == -1) return;

                    RadioButton radioButton = group.findViewById(checkedId);
                    answerChanged((Integer) group.getTag(), radioButton.getTag().toString());
                }
            });

            TextView requiredLabel = convertView.findViewById(R.id.requiredLabel);
            if (requiredLabel != null) requiredLabel.setVisibility( (entry.showRequired) ? View.VISIBLE : View.GONE);

            return convertView;
        }

        public View section(Entry entry, View convertView, @NotNull ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.survey_section, parent, false);
            }
            TextView tv = convertView.findViewById(R.id.label);
            if (tv != null) tv.setText(entry.text);

            return convertView;
        }



        /**
         * The click listener is set again on every bind, so the recycled button always calls
         * submit.
         */
        View submitView(View convertView, @NotNull ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.survey_submit, parent, false);
            }
            Button button = convertView.findViewById(R.id.submitButton);
            button.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    submit();
                }
            });

            return convertView;
        }



        /* Rows of an AdapterView must handle scroll, focus and keyboard themselves;
           focus is given back to the last focused field shortly after it is gained.
         */
        private int lastFocusedPosition = -1;
        /**
         * Created with the adapter on the main thread, so the delayed focus runnables run on that
         * thread.
         */
        private Handler handler = new Handler();
        View textQuestion(Entry entry, View convertView, int position, @NotNull ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.survey_text_question, parent, false);
            }
            TextView tv = convertView.findViewById(R.id.label);
            if (tv != null) tv.setText(entry.text);

            final EditText edit = convertView.findViewById(R.id.editText);
            if (edit != null) {
                Object oldWatcher = edit.getTag(R.id.editText);
                // The watcher from the previous bind is kept in the R.id.editText tag. It must be
                // removed before setText, or the new text would be written into the previous row's
                // entry.
                if (oldWatcher != null) edit.removeTextChangedListener((TextWatcher) oldWatcher);
                // This runs before the new watcher is added, so restoring the saved text does not
                // call answerChanged and clear a required flag.
                edit.setText(entry.answer != null ? entry.answer : "");

                editTexts.add(edit); // this is needed so all EditText can have the keyboard removed (not just the last edit text with focus -- e.g., when clicking submit button)
                edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            // Focus is requested again 100 ms after it is gained, to keep it on
                            // the field the user picked.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: row 3 gains focus with no row recorded, so 3 is
                                    // recorded and keeps focus. If row 5 then gains focus while 3
                                    // is still recorded, row 5's runnable does nothing.
                                    if ((lastFocusedPosition == -1) || (lastFocusedPosition == position)) {
                                        lastFocusedPosition = position;
                                        edit.requestFocus();
                                    }
                                }
                            }, 100L);
                        } else {
                            // Losing focus clears the record, so the next field to gain focus may
                            // claim it.
                            lastFocusedPosition = -1;
                        }
                    }
                });

             }

            TextView requiredLabel = convertView.findViewById(R.id.requiredLabel);
            if (requiredLabel != null) requiredLabel.setVisibility( (entry.showRequired) ? View.VISIBLE : View.GONE);

            // listener after explicitly checked above
            if (edit != null) {
                TextWatcher watcher = newTextWatcher(position);
                edit.addTextChangedListener(watcher);
                // Stored so the next bind of this view can remove exactly this watcher.
                edit.setTag(R.id.editText, watcher);
            }

            return convertView;
        }

        /**
         * The numbers must stay below getViewTypeCount. Rows that share a number must use the same
         * layout, because ListView hands their views to each other.
         */
        @Override
        public int getItemViewType(int position) {
            Entry entry = entries.get(position);
            switch (entry.type) {
                case "likert_scale":
                    return 0;
                case "text_3_lines":
                    return 1;
                case "section":
                    // Empty and titled sections use different layouts, so they need separate
                    // types.
                    return entry.text.isEmpty() ? 4 : 3;
                case "info":
                    return 5;

                default:
                    return 6;
            }

        }

        @Override
        public int getViewTypeCount() {
            // Must be greater than the largest type number returned above (6), hence 7.
            return 7;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DoSurveyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("");

        SAMapper<Survey> saMapper = new SAMapper<>();
        // Parses the survey before the adapter is created. The title and every row read from it.
        survey = saMapper.fromJSON(surveyJSON, Survey.class);
        resetTitle(survey.text);

        // extra rows for the submit button at the end and the heading at the top
        Entry e = new Entry();
        e.type = "submit";
        survey.entries.add(e);

        e = new Entry();
        e.type = "info";
        // Inserting at 0 shifts every question down by one. Adapter positions still match indices
        // because the adapter is given this same list.
        survey.entries.add(0, e);

        binding.listView.setAdapter(new Adapter(this, survey.entries));

    }


}
