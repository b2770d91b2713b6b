/*
 * Runs a fixed questionnaire as a forward-only sequence of states on one screen: an introduction,
 * each question in turn, height, then missed periods. Next is visible only once the current state
 * is answered. Each step sets the instruction text in the top flipper and shows a cached answer
 * view in the bottom flipper. Answers go into mAnswers as choice indexes or typed counts.
 * Finishing computes four subscale means and their average, prepends them to the "edeq_entries"
 * history, sends everything to the server with retry, and shows one of three done views picked
 * from the intent extras.
 */
package com.teldatia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.databinding.EdeqBinding;
import com.teldatia.databinding.EdeqDoneBinding;
import com.teldatia.databinding.EdeqDoneCustomBinding;
import com.teldatia.databinding.EdeqDoneResearchBinding;
import com.teldatia.databinding.EdeqEmptyBinding;
import com.teldatia.databinding.EdeqQ30Binding;
import com.teldatia.databinding.EdeqQ31Binding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.node.ObjectNode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The eating disorder examination questionnaire over the past 28 days: an introduction, questions 1
 * to 28 one at a time (Next shows once answered), height and periods, then the four subscale
 * scores and the global score. Saved to the server and kept, newest first, in "edeq_entries".
 * Started from the review wizard it carries the screen's popup and done texts.
 */
public class EDEQ extends RRNoDrawActivity {

    /**
     * Question kinds, stored as the first element of each QUESTIONS row; the kind picks both the
     * instruction text and whether the answer is a choice list or a number field.
     */
    private static final int DAYS = 0, COUNT = 1, PROPORTION = 2, RATING = 3;

    /**
     * Each of the three choice lists has seven entries. The stored answer is the chosen position
     * 0–6, so "13-15 days" is saved as "3" and that index doubles as the item's score.
     */
    private static final String[] DAY_CHOICES = {"No days", "1-5 days", "6-12 days", "13-15 days",
            "16-22 days", "23-27 days", "Every day"};
    private static final String[] PROPORTION_CHOICES = {"None of the times", "A few of the times",
            "Less than half", "Half of the times", "More than half", "Most of the time", "Every time"};
    private static final String[] RATING_CHOICES = {"0 - Not at all", "1", "2 - Slightly", "3",
            "4 - Moderately", "5", "6 - Markedly"};

    /** Question N is QUESTIONS[N - 1]: its kind and its text. */
    private static final Object[][] QUESTIONS = {
            {DAYS, "Have you deliberately tried to limit how much you eat, to change your shape or weight?"},
            {DAYS, "Have you gone 8 waking hours or more without eating, to change your shape or weight?"},
            {DAYS, "Have you tried to cut foods you like out of your diet, to change your shape or weight?"},
            {DAYS, "Have you tried to follow firm rules about your eating, to change your shape or weight?"},
            {DAYS, "Have you clearly wanted your stomach to be empty, to change your shape or weight?"},
            {DAYS, "Have you clearly wanted your stomach to be totally flat?"},
            {DAYS, "Has thinking about food, eating or calories made it hard to focus on things you care about?"},
            {DAYS, "Has thinking about shape or weight made it hard to focus on things you care about?"},
            {DAYS, "Have you clearly been afraid of losing control over eating?"},
            {DAYS, "Have you clearly been afraid that you might gain weight?"},
            {DAYS, "Have you felt fat?"},
            {DAYS, "Have you strongly wanted to lose weight?"},
            {COUNT, "How many times have you eaten what others would see as an unusually large amount of food?"},
            {COUNT, "How many of those times did you feel you had lost control over your eating?"},
            {COUNT, "On how many days did such episodes of overeating happen?"},
            {COUNT, "How many times have you made yourself sick to control your shape or weight?"},
            {COUNT, "How many times have you taken laxatives to control your shape or weight?"},
            {COUNT, "How many times have you exercised in a driven way to control your weight or burn calories?"},
            {DAYS, "On how many days have you eaten in secret?"},
            {PROPORTION, "Of the times you ate, how often did you feel guilty about its effect on your shape or weight?"},
            {RATING, "How worried have you been about other people seeing you eat?"},
            {RATING, "Has your weight affected how you judge yourself as a person?"},
            {RATING, "Has your shape affected how you judge yourself as a person?"},
            {RATING, "How much would it upset you to be asked to weigh yourself once a week for four weeks?"},
            {RATING, "How unhappy have you been with your weight?"},
            {RATING, "How unhappy have you been with your shape?"},
            {RATING, "How uncomfortable have you felt seeing your body?"},
            {RATING, "How uncomfortable have you felt about others seeing your shape or figure?"},
    };

    /** Subscales by question number. */
    private static final int[] RESTRAINT = {1, 2, 3, 4, 5};
    /**
     * Questions 19, 20 and 21 are of three different kinds, but all are answered by a 0–6 index,
     * so they average like the rest.
     */
    private static final int[] EATING_CONCERN = {7, 9, 19, 20, 21};
    private static final int[] SHAPE_CONCERN = {6, 8, 10, 11, 23, 26, 27, 28};
    /**
     * Question 8 is also in SHAPE_CONCERN and counts toward both. The count questions 13–18 belong
     * to no subscale, so their typed numbers are never averaged.
     */
    private static final int[] WEIGHT_CONCERN = {8, 12, 22, 24, 25};

    /**
     * A state between 1 and QUESTIONS.length is the number of the question on screen, which is why
     * answers are read at mAnswers[mState - 1]. With 28 questions, height is state 29, periods 30
     * and done 31.
     */
    private static final int STATE_INTRO = 0;
    private static final int STATE_HEIGHT = QUESTIONS.length + 1;
    private static final int STATE_PERIODS = QUESTIONS.length + 2;
    private static final int STATE_DONE = QUESTIONS.length + 3;

    private EdeqBinding binding;
    private int mState;
    /**
     * Made once per screen and sent with every save attempt, retries included.
     */
    private String mSaveUuid;
    /** Per question: the chosen index, or the count typed in; null while unanswered. */
    private final String[] mAnswers = new String[QUESTIONS.length];
    /**
     * Each question's view is built once and reused, so its widget keeps the answer given.
     */
    private View[] mQuestionViews = new View[QUESTIONS.length];
    /**
     * Inflated on the first visit to the height state.
     */
    private EdeqQ30Binding mHeightBinding;
    private EdeqQ31Binding mPeriodsBinding;
    /**
     * The three missed-period choices; its checked child index is what gets sent.
     */
    private RadioGroup mPeriods;
    /**
     * Shows the instructions for the current state.
     */
    private TextView mTopText;
    /**
     * Restraint, eating, shape and weight concern, then global, in that order; null until done()
     * runs.
     */
    private double[] mScores;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EdeqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.eating_questionnaire));
        // Created here rather than in save(), so a retried request carries the same id.
        mSaveUuid = Application.createUuid();

        mTopText = new TextView(this);
        // 16dp converted to pixels, e.g. 32px at density 2.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mTopText.setPadding(padding, padding, padding, padding);
        binding.topFlipper.addView(mTopText);
        // INVISIBLE keeps the button's space in the row while offering no way back; the flow only
        // goes forward.
        binding.dummyPreviousButton.setVisibility(View.INVISIBLE);
        binding.nextButton.setOnClickListener(v -> next());

        String popupTitle = getIntent().getStringExtra("popup_message_title");
        String popupText = getIntent().getStringExtra("popup_message_text");
        // The dialog shows when either extra is present.
        if (popupTitle != null || popupText != null) {
            new AlertDialog.Builder(this).setTitle(popupTitle).setMessage(popupText)
                    .setPositiveButton(R.string.ok, null).show();
        }
        showState(STATE_INTRO);
    }

    private void showState(int state) {
        // Set first, because the radio listeners and answered() read mState to decide where an
        // answer goes.
        mState = state;
        View bottom;
        // Cleared here so only question states show the "Question n of m" label.
        binding.questionLabel.setText("");
        if (state == STATE_INTRO) {
            mTopText.setText("These questions are about the past 4 weeks (28 days) only. Please read each "
                    + "question carefully and answer all of them. Thank you.");
            // A blank answer area; the introduction needs no input, so answered() lets Next show
            // at once.
            bottom = EdeqEmptyBinding.inflate(getLayoutInflater()).getRoot();
        } else if (state <= QUESTIONS.length) {
            binding.questionLabel.setText(String.format(Locale.US, "Question %d of %d", state, QUESTIONS.length));
            // The kind is stored boxed in an Object row and cast back to pick the instructions.
            mTopText.setText(instructions((int) QUESTIONS[state - 1][0]));
            bottom = questionView(state);
        } else if (state == STATE_HEIGHT) {
            mTopText.setText("How tall are you? (inches)");
            if (mHeightBinding == null) {
                mHeightBinding = EdeqQ30Binding.inflate(getLayoutInflater());
                mHeightBinding.inchesEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Re-checks Next on every edit, so clearing the field hides it again.
                mHeightBinding.inchesEdit.addTextChangedListener(new com.teldatia.surveyandroid.util.SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(android.text.Editable editable) {
                        updateNext();
                    }
                });
            }
            bottom = mHeightBinding.getRoot();
        } else {
            mTopText.setText("Over the past three to four months, have you missed any menstrual periods?");
            if (mPeriodsBinding == null) {
                mPeriodsBinding = EdeqQ31Binding.inflate(getLayoutInflater());
                // Built with the shared choices() helper, but its listener stores nothing here
                // because mState is not a question number; the checked index is read in save().
                mPeriods = choices(new String[]{"Yes", "No", "Does not apply"});
                mPeriodsBinding.getRoot().addView(mPeriods);
            }
            bottom = mPeriodsBinding.getRoot();
        }
        // Views shown before are still attached to the flipper, so they are added only once.
        if (bottom.getParent() == null) {
            binding.bottomFlipper.addView(bottom);
        }
        binding.bottomFlipper.setDisplayedChild(binding.bottomFlipper.indexOfChild(bottom));
        // Needed because a reused view may already hold an answer.
        updateNext();
    }

    private static String instructions(int kind) {
        switch (kind) {
            case DAYS: return "On how many of the past 28 days...";
            case COUNT: return "Over the past 28 days... (enter a number, 0 if none)";
            case PROPORTION: return "Over the past 28 days...";
            // The default covers RATING.
            default: return "Over the past 28 days, from 0 (not at all) to 6 (markedly)...";
        }
    }

    private RadioGroup choices(String[] texts) {
        // Builds a group of radio buttons whose checked position becomes the answer.
        RadioGroup group = new RadioGroup(this);
        for (String text : texts) {
            RadioButton button = new RadioButton(this);
            // Each button needs its own id for the group's single choice and for findViewById to
            // find it when checked.
            button.setId(View.generateViewId());
            button.setText(text);
            group.addView(button);
        }
        group.setOnCheckedChangeListener((g, id) -> {
            // Only question states store an answer; id -1 means the check was cleared.
            if (mState >= 1 && mState <= QUESTIONS.length && id != -1) {
                mAnswers[mState - 1] = String.valueOf(g.indexOfChild(g.findViewById(id)));
            }
            updateNext();
        });
        return group;
    }

    private View questionView(final int number) {
        if (mQuestionViews[number - 1] != null) {
            return mQuestionViews[number - 1];
        }
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(number + ". " + QUESTIONS[number - 1][1]);
        view.addView(text);
        int kind = (int) QUESTIONS[number - 1][0];
        if (kind == COUNT) {
            EditText edit = new EditText(this);
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            edit.addTextChangedListener(new com.teldatia.surveyandroid.util.SimpleTextWatcher() {
                @Override
                public void afterTextChanged(android.text.Editable editable) {
                    // A blank entry is stored as null, which hides Next; "0" counts as an answer.
                    String count = editable.toString().trim();
                    mAnswers[number - 1] = count.isEmpty() ? null : count;
                    updateNext();
                }
            });
            view.addView(edit);
        } else {
            // DAYS, PROPORTION and everything else (RATING) each map to their own seven-choice
            // list.
            view.addView(choices(kind == DAYS ? DAY_CHOICES : kind == PROPORTION ? PROPORTION_CHOICES : RATING_CHOICES));
        }
        mQuestionViews[number - 1] = view;
        return view;
    }

    /**
     * The introduction and any other state count as answered.
     */
    private boolean answered() {
        if (mState >= 1 && mState <= QUESTIONS.length) {
            return mAnswers[mState - 1] != null;
        }
        if (mState == STATE_HEIGHT) {
            return !mHeightBinding.inchesEdit.getText().toString().trim().isEmpty();
        }
        if (mState == STATE_PERIODS) {
            return mPeriods.getCheckedRadioButtonId() != -1;
        }
        return true;
    }

    private void updateNext() {
        binding.nextButton.setVisibility(answered() ? View.VISIBLE : View.INVISIBLE);
    }

    private void next() {
        // Also guards clicks, although Next is hidden until this holds.
        if (!answered()) {
            return;
        }
        if (mState == STATE_PERIODS) {
            done();
        } else {
            // From the last question this moves to the height state.
            showState(mState + 1);
        }
    }

    /**
     * The mean of a subscale's answers (each 0-6).
     */
    private double subscale(int[] questions) {
        // Every listed question was answered before done() could run, so each entry parses as an
        // index. Example for RESTRAINT with answers 0, 1, 2, 3, 4: sum 10 divided by 5 gives 2.0.
        double sum = 0;
        for (int question : questions) {
            sum += Integer.parseInt(mAnswers[question - 1]);
        }
        return sum / questions.length;
    }

    private void done() {
        // Set first, so answered() returns true and choice listeners stop storing answers from
        // here on.
        mState = STATE_DONE;
        double restraint = subscale(RESTRAINT);
        double eating = subscale(EATING_CONCERN);
        double shape = subscale(SHAPE_CONCERN);
        double weight = subscale(WEIGHT_CONCERN);
        // Global is the mean of the four subscale means, not of all items. Example: 2.0, 1.0, 3.0
        // and 2.0 give 2.0.
        mScores = new double[]{restraint, eating, shape, weight, (restraint + eating + shape + weight) / 4};
        // Local time with no zone; Locale.US keeps the digits ASCII. The same string goes into the
        // history and the request.
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        keepEntry(date);
        save(date);
        showDone();
    }

    /**
     * Puts the new entry first and copies the older ones after it, so the list stays newest first.
     */
    private void keepEntry(String date) {
        try {
            JSONObject entry = new JSONObject();
            entry.put("date", date);
            entry.put("restraint", mScores[0]);
            entry.put("eating_concern", mScores[1]);
            entry.put("shape_concern", mScores[2]);
            entry.put("weight_concern", mScores[3]);
            entry.put("global", mScores[4]);
            JSONArray entries = new JSONArray().put(entry);
            JSONArray old;
            try {
                old = new JSONArray(app.conf().getString("edeq_entries", "[]"));
            } catch (JSONException e) {
                // An unreadable stored history is replaced by a list holding only the new entry.
                old = new JSONArray();
            }
            for (int i = 0; i < old.length(); i++) {
                entries.put(old.get(i));
            }
            SharedPreferences.Editor editor = app.conf().edit();
            editor.putString("edeq_entries", entries.toString());
            // apply() writes the preferences in the background without blocking the screen.
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void save(final String date) {
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("save_uuid", mSaveUuid);
        params.put("local_time", date);
        for (int i = 0; i < mAnswers.length; i++) {
            // Sent as question_1 to question_28. Choice answers are index strings; count answers
            // are the typed digits.
            params.put("question_" + (i + 1), mAnswers[i]);
        }
        params.put("height_inches", mHeightBinding.inchesEdit.getText().toString().trim());
        // 0 is Yes, 1 is No and 2 is Does not apply.
        params.put("missed_periods", mPeriods.indexOfChild(mPeriods.findViewById(mPeriods.getCheckedRadioButtonId())));
        params.put("restraint", mScores[0]);
        params.put("eating_concern", mScores[1]);
        params.put("shape_concern", mScores[2]);
        params.put("weight_concern", mScores[3]);
        params.put("global", mScores[4]);
        if (getIntent().hasExtra("review7_review_number")) {
            // Added only when the extra exists, so the 0 default is never sent.
            params.put("review7_review_number", getIntent().getIntExtra("review7_review_number", 0));
        }
        new SAHTTPRequest<>("save_edeq", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                // Hands the failure over with a retry that repeats the same save, with the same
                // date and save id.
                genericNetworkFailureWithRetry(failureType, () -> save(date));
            }
        }, 0, EmptyResponse.class, app);
    }

    private void showDone() {
        LayoutInflater inflater = getLayoutInflater();
        View doneView;
        View doneButton;
        String bold = getIntent().getStringExtra("done_text_bold");
        String body = getIntent().getStringExtra("done_text_body");
        // Custom texts win when either one is present. Otherwise a review number picks the study
        // message, and plain use shows the scores.
        if (bold != null || body != null) {
            EdeqDoneCustomBinding done = EdeqDoneCustomBinding.inflate(inflater);
            done.customDoneBoldText.setText(bold);
            done.customDoneBodyText.setText(body);
            doneView = done.getRoot();
            doneButton = done.doneButton;
        } else if (getIntent().hasExtra("review7_review_number")) {
            EdeqDoneResearchBinding done = EdeqDoneResearchBinding.inflate(inflater);
            done.studyDoneP1.setText("Thank you for completing the questionnaire.");
            done.studyDoneP3.setText("Your answers help the study learn how the program works.");
            done.studyDoneP5.setText("Tap Done to go on with your review.");
            doneView = done.getRoot();
            doneButton = done.doneButton;
        } else {
            EdeqDoneBinding done = EdeqDoneBinding.inflate(inflater);
            // Two decimals, e.g. a mean of 2.0 shows as "Restraint: 2.00".
            done.scoreRestraint.setText(String.format(Locale.US, "Restraint: %.2f", mScores[0]));
            done.scoreEating.setText(String.format(Locale.US, "Eating concern: %.2f", mScores[1]));
            done.scoreShape.setText(String.format(Locale.US, "Shape concern: %.2f", mScores[2]));
            done.scoreWeight.setText(String.format(Locale.US, "Weight concern: %.2f", mScores[3]));
            done.scoreGlobal.setText(String.format(Locale.US, "Global score: %.2f", mScores[4]));
            doneView = done.getRoot();
            doneButton = done.doneButton;
        }
        doneButton.setOnClickListener(v -> {
            // RESULT_OK reports a finished questionnaire to the screen that started this one.
            setResult(RESULT_OK);
            finish();
            transitionPopHorizontal();
        });
        // Added to the content flipper and shown there in place of the question screens.
        binding.contentFlipper.addView(doneView);
        binding.contentFlipper.setDisplayedChild(binding.contentFlipper.indexOfChild(doneView));
    }

    @Override
    public void onBackPressed() {
        // Back never steps to the previous question; it runs the default handling and then the
        // transition, and nothing is saved unless done() has already run.
        super.onBackPressed();
        transitionPopHorizontal();
    }
}
