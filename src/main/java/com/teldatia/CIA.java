/*
 * An Android screen that walks the user through an introduction, instructions and sixteen
 * single-choice questions, then shows a total score and stores it locally. Everything is driven by
 * setState, which posts the current answers to the server, swaps the top and bottom ViewFlippers
 * to the page for the new step, and updates the previous and next buttons. Question pages are
 * inflated lazily and cached per step, and each RadioGroup is looked up once and kept in its
 * rbs_qN field. Next becomes visible only once the current question has an answer. Reaching the
 * final step totals the answers and prepends a score entry to a JSON list in the app's
 * preferences.
 */
package com.teldatia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldatia.databinding.CiaBinding;
import com.teldatia.lock.LockScreen;
import com.teldatia.sahttp.Http;
import com.teldatia.util.BasicNameValuePair;
import com.teldatia.util.NameValuePair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CIA extends RRNoDrawActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Only None, Left and Right are used; setState treats None the same as Right.
     */
    private enum AnimateDirection {None, Left, Right};

    /**
     * Step numbers in page order; the previous and next buttons move by subtracting or adding one,
     * so the values must stay consecutive, with ES_Q1 to ES_Q16 forming one unbroken range.
     */
    private static final int ES_INTRODUCTION = 0;
    private static final int ES_INSTRUCTIONS = 1;
    private static final int ES_Q1 = 2;
    private static final int ES_Q2 = 3;
    private static final int ES_Q3 = 4;
    private static final int ES_Q4 = 5;
    private static final int ES_Q5 = 6;
    private static final int ES_Q6 = 7;
    private static final int ES_Q7 = 8;
    private static final int ES_Q8 = 9;
    private static final int ES_Q9 = 10;
    private static final int ES_Q10 = 11;
    private static final int ES_Q11 = 12;
    private static final int ES_Q12 = 13;
    private static final int ES_Q13 = 14;
    private static final int ES_Q14 = 15;
    private static final int ES_Q15 = 16;
    private static final int ES_Q16 = 17;
    private static final int ES_DONE = 18;


    /**
     * Bottom-page views inflated by getViewBottom, keyed by step, so going back to a step reuses
     * the same view and keeps its checked answer.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, View> bottomViews = new HashMap<>();

    /**
     * Current step, one of the ES_ values; saveAnswers runs in setState before this field changes.
     */
    private int state;

    private CiaBinding binding;

    /**
     * Each group stays null until its question is first shown, and until then it reports "-1" as
     * its answer and 0 as its score.
     */
    private RadioGroup rbs_q1;
    private RadioGroup rbs_q2;
    private RadioGroup rbs_q3;
    private RadioGroup rbs_q4;
    private RadioGroup rbs_q5;
    private RadioGroup rbs_q6;
    private RadioGroup rbs_q7;
    private RadioGroup rbs_q8;
    private RadioGroup rbs_q9;
    private RadioGroup rbs_q10;
    private RadioGroup rbs_q11;
    private RadioGroup rbs_q12;
    private RadioGroup rbs_q13;
    private RadioGroup rbs_q14;
    private RadioGroup rbs_q15;
    private RadioGroup rbs_q16;
    /**
     * Created once in onCreate and sent with every save, so all posts from one pass through the
     * questions carry the same value.
     */
    private String saveUuid;

    /**
     * Adds one form field for a question, using the position of the checked button in the group.
     */
    private void addParam(ArrayList<NameValuePair> params, int questionNum,
                          RadioGroup rbs) {
        addParam(params, questionNum, answer(rbs));
    }

    private void addParam(ArrayList<NameValuePair> params, int questionNum,
                          String answer) {
        // Field names are "question_" plus the 1-based number, for example "question_5".
        params.add(new BasicNameValuePair("question_" + Integer.toString(questionNum), answer));
    }

    /**
     * "-1" means the question was never shown or has no answer; otherwise this is the 0-based
     * index of the checked button.
     */
    private String answer(RadioGroup rbs) {
        if (rbs == null) {
            return "-1";
        }

        return Integer.toString(checkedIndex(rbs));
    }

    /**
     * Turns the checked button id into its position among the group's children, so the first
     * button gives 0, the second gives 1, and so on.
     */
    private int checkedIndex(RadioGroup rbs) {
        if (rbs == null) {
            return -1;
        }

        int checked = rbs.getCheckedRadioButtonId();

        if (checked < 0) {
            return -1;
        }

        // indexOfChild counts only direct children, so this depends on the buttons sitting
        // directly inside the group.
        return rbs.indexOfChild(rbs.findViewById(checked));
    }

    /**
     * Returns the cached bottom view for a step, inflating and storing it on first use. The view's
     * "text" tag is set again on every call from the HTML string resource.
     */
    private View getViewBottom(int state, int layout, int text) {
        View result = bottomViews.get(state);

        if (result == null) {
            // Inflated without a parent; setState adds it to bottomFlipper only the first time,
            // when getParent is still null.
            result = LayoutInflater.from(getBaseContext()).inflate(layout, null);
            bottomViews.put(state, result);
        }

        View fragment_text = result.findViewWithTag("text");

        if (fragment_text != null) {
            ((TextView) fragment_text).setText(Html.fromHtml(getResources()
                    .getString(text)));
        }

        return result;
    }

    /**
     * A group that was never looked up counts as unanswered.
     */
    private boolean isChecked(RadioGroup rbg) {
        return rbg != null && rbg.getCheckedRadioButtonId() != -1;
    }

    /**
     * Question steps need an answer before moving on; introduction, instructions and done always
     * allow it.
     */
    private boolean nextAllowed() {
        switch (state) {
            case ES_Q1: return isChecked(rbs_q1);
            case ES_Q2: return isChecked(rbs_q2);
            case ES_Q3: return isChecked(rbs_q3);
            case ES_Q4: return isChecked(rbs_q4);
            case ES_Q5: return isChecked(rbs_q5);
            case ES_Q6: return isChecked(rbs_q6);
            case ES_Q7: return isChecked(rbs_q7);
            case ES_Q8: return isChecked(rbs_q8);
            case ES_Q9: return isChecked(rbs_q9);
            case ES_Q10: return isChecked(rbs_q10);
            case ES_Q11: return isChecked(rbs_q11);
            case ES_Q12: return isChecked(rbs_q12);
            case ES_Q13: return isChecked(rbs_q13);
            case ES_Q14: return isChecked(rbs_q14);
            case ES_Q15: return isChecked(rbs_q15);
            case ES_Q16: return isChecked(rbs_q16);
            default:
                return true;
        }
    }

    /**
     * Posts the answers to all sixteen questions, plus the account credentials and saveUuid, to
     * the server's /save_cia path. It runs on every step change, including the first one in
     * onCreate, where every answer is still "-1".
     */
    private void saveAnswers() {
        ArrayList<NameValuePair> params = new ArrayList<>();
        addParam(params, 1, rbs_q1);
        addParam(params, 2, rbs_q2);
        addParam(params, 3, rbs_q3);
        addParam(params, 4, rbs_q4);
        addParam(params, 5, rbs_q5);
        addParam(params, 6, rbs_q6);
        addParam(params, 7, rbs_q7);
        addParam(params, 8, rbs_q8);
        addParam(params, 9, rbs_q9);
        addParam(params, 10, rbs_q10);
        addParam(params, 11, rbs_q11);
        addParam(params, 12, rbs_q12);
        addParam(params, 13, rbs_q13);
        addParam(params, 14, rbs_q14);
        addParam(params, 15, rbs_q15);
        addParam(params, 16, rbs_q16);

        // The device uuid and long-lived secret come from the application object and identify the
        // account to the server.
        params.add(new BasicNameValuePair("account_v2_device_uuid", app.accountV2DeviceUuid()));
        params.add(new BasicNameValuePair("account_v2_long_lived_secret", app.accountV2LongLivedSecret()));
        params.add(new BasicNameValuePair("save_uuid", saveUuid));

        // Posted in the background; the result is ignored, so a failed save does not block
        // navigation.
        SubmitTask task = new SubmitTask();
        task.execute(app.serverBaseUrl() + "/save_cia", params);
    }

    /**
     * Unanswered or never-shown questions add 0 to the total.
     */
    private int score(RadioGroup rbs) {
        int score = checkedIndex(rbs);

        if (score < 0) {
            score = 0;
        }
        return score;
    }

    /**
     * Moves to a new step. It saves first, so the answers posted are the ones from the page being
     * left, then picks the pages, updates the label, swaps the flippers, and refreshes the
     * previous and next buttons.
     */
    private void setState(int state, AnimateDirection animation) {

        // save answers to prev State
        saveAnswers();

        // Save new State
        this.state = state;

        // Animate the state change
        if (animation == AnimateDirection.Left) {
            binding.topFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
            binding.topFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));

            binding.bottomFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
            binding.bottomFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));

        } else {
            // Reached for Right and for None, so the first display from onCreate uses the
            // right-push animations.
            binding.topFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
            binding.topFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));

            binding.bottomFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
            binding.bottomFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        }

        // contentView stays null for the done step, so the top flipper is left unchanged there.
        View toInflate;
        LinearLayout contentView = null;
        switch (this.state) {
            case ES_INTRODUCTION:
                contentView = binding.instructions1;
                toInflate = getViewBottom(ES_INTRODUCTION, R.layout.cia_empty, R.string.cia_empty_text);
                break;
            case ES_INSTRUCTIONS:
                contentView = binding.instructions2;
                toInflate = getViewBottom(ES_INSTRUCTIONS, R.layout.cia_empty, R.string.cia_empty_text);
                break;
            case ES_Q1:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q1, R.layout.cia_q_1_to_16,
                        R.string.cia_q_1_text);
                // setupRbs attaches this activity as the listener only on first lookup, so
                // returning to a question does not register it again.
                rbs_q1 = setupRbs(rbs_q1, toInflate);
                break;
            case ES_Q2:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q2, R.layout.cia_q_1_to_16,
                        R.string.cia_q_2_text);
                rbs_q2 = setupRbs(rbs_q2, toInflate);
                break;
            case ES_Q3:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q3, R.layout.cia_q_1_to_16,
                        R.string.cia_q_3_text);
                rbs_q3 = setupRbs(rbs_q3, toInflate);
                break;
            case ES_Q4:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q4, R.layout.cia_q_1_to_16,
                        R.string.cia_q_4_text);
                rbs_q4 = setupRbs(rbs_q4, toInflate);
                break;
            case ES_Q5:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q5, R.layout.cia_q_1_to_16,
                        R.string.cia_q_5_text);
                rbs_q5 = setupRbs(rbs_q5, toInflate);
                break;
            case ES_Q6:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q6, R.layout.cia_q_1_to_16,
                        R.string.cia_q_6_text);
                rbs_q6 = setupRbs(rbs_q6, toInflate);
                break;
            case ES_Q7:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q7, R.layout.cia_q_1_to_16,
                        R.string.cia_q_7_text);
                rbs_q7 = setupRbs(rbs_q7, toInflate);
                break;
            case ES_Q8:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q8, R.layout.cia_q_1_to_16,
                        R.string.cia_q_8_text);
                rbs_q8 = setupRbs(rbs_q8, toInflate);
                break;
            case ES_Q9:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q9, R.layout.cia_q_1_to_16,
                        R.string.cia_q_9_text);
                rbs_q9 = setupRbs(rbs_q9, toInflate);
                break;
            case ES_Q10:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q10, R.layout.cia_q_1_to_16,
                        R.string.cia_q_10_text);
                rbs_q10 = setupRbs(rbs_q10, toInflate);
                break;
            case ES_Q11:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q11, R.layout.cia_q_1_to_16,
                        R.string.cia_q_11_text);
                rbs_q11 = setupRbs(rbs_q11, toInflate);
                break;
            case ES_Q12:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q12, R.layout.cia_q_1_to_16,
                        R.string.cia_q_12_text);
                rbs_q12 = setupRbs(rbs_q12, toInflate);
                break;
            case ES_Q13:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q13, R.layout.cia_q_1_to_16,
                        R.string.cia_q_13_text);
                rbs_q13 = setupRbs(rbs_q13, toInflate);
                break;
            case ES_Q14:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q14, R.layout.cia_q_1_to_16,
                        R.string.cia_q_14_text);
                rbs_q14 = setupRbs(rbs_q14, toInflate);
                break;
            case ES_Q15:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q15, R.layout.cia_q_1_to_16,
                        R.string.cia_q_15_text);
                rbs_q15 = setupRbs(rbs_q15, toInflate);
                break;
            case ES_Q16:
                contentView = binding.instructions3;
                toInflate = getViewBottom(ES_Q16, R.layout.cia_q_1_to_16,
                        R.string.cia_q_16_text);
                rbs_q16 = setupRbs(rbs_q16, toInflate);
                break;
            // showDone replaces the content with the result view; falling into default leaves
            // toInflate null, so the bottom flipper is left unchanged.
            case ES_DONE:
                showDone();
                // swallow thru
            default:
                toInflate = null;
        }

        // Update question count
        binding.questionLabel.setText("");
        // The question number comes from the step offset; for example ES_Q3 (4) gives 4 - 2 + 1 =
        // "Question 3 of 16".
        if (state >= ES_Q1 && state <= ES_Q16) {
            binding.questionLabel.setText("Question " + Integer.toString(state - ES_Q1 + 1) + " of 16");
        }

        // Switching only when the child differs means two questions in a row, which share
        // instructions3, do not re-run the top animation.
        if ((contentView != null) && (binding.topFlipper.getCurrentView() != contentView)) {
            binding.topFlipper.setDisplayedChild(binding.topFlipper.indexOfChild(contentView));
        }

        if (toInflate != null) {
            // A cached view that is already attached is not added again, because a view can have
            // only one parent.
            if (toInflate.getParent() == null) {
                binding.bottomFlipper.addView(toInflate);
            }
            if (binding.bottomFlipper.getCurrentView() != toInflate) {
                binding.bottomFlipper.setDisplayedChild(binding.bottomFlipper.indexOfChild(toInflate));
            }
        }

        // Danish users start at the instructions, so no going back from there
        if (Locale.getDefault().getLanguage().equals("da")) {
            // Previous uses state - 1, so hiding it on the first shown step keeps users from
            // moving to a step before their start.
            binding.previousButton.setVisibility(this.state != ES_INSTRUCTIONS ? View.VISIBLE : View.INVISIBLE);
        } else {
            binding.previousButton.setVisibility(this.state != ES_INTRODUCTION ? View.VISIBLE : View.INVISIBLE);
        }
        // Next visibility must be recomputed for the new step, since a revisited question may
        // already be answered.
        updateNext();
    }

    private RadioGroup setupRbs(RadioGroup rbs, View view) {
        return setupRbs(rbs, view, "rbs");
    }

    /**
     * Looks the group up by tag in the inflated page only when the field is still null, and
     * registers onCheckedChanged so answering shows the next button.
     */
    private RadioGroup setupRbs(RadioGroup rbs, View view, String tag) {
        if (rbs != null) {
            return rbs;
        }

        rbs = (RadioGroup) view.findViewWithTag(tag);
        rbs.setOnCheckedChangeListener(this);
        return rbs;
    }

    /**
     * Adds the 0-clamped answer indices of the three question blocks (1-6, 7-12, 13-16) into one
     * total, shows it with a banded message, saves it to preferences and wires the button that
     * closes the screen.
     */
    private void showDone() {
        int score_sub1 = 0;

        score_sub1 += score(rbs_q1);
        score_sub1 += score(rbs_q2);
        score_sub1 += score(rbs_q3);
        score_sub1 += score(rbs_q4);
        score_sub1 += score(rbs_q5);
        score_sub1 += score(rbs_q6);

        int score_sub2 = 0;

        score_sub2 += score(rbs_q7);
        score_sub2 += score(rbs_q8);
        score_sub2 += score(rbs_q9);
        score_sub2 += score(rbs_q10);
        score_sub2 += score(rbs_q11);
        score_sub2 += score(rbs_q12);

        int score_sub3 = 0;

        score_sub3 += score(rbs_q13);
        score_sub3 += score(rbs_q14);
        score_sub3 += score(rbs_q15);
        score_sub3 += score(rbs_q16);

        int score = score_sub1 + score_sub2 + score_sub3;

        binding.contentFlipper.setInAnimation(AnimationUtils.loadAnimation(CIA.this, R.anim.grow_from_middle));
        binding.contentFlipper.setOutAnimation(AnimationUtils.loadAnimation(CIA.this, R.anim.shrink_to_middle));

        View doneView = LayoutInflater.from(getBaseContext()).inflate(R.layout.cia_done, binding.contentFlipper);
        binding.contentFlipper.setDisplayedChild(binding.contentFlipper.indexOfChild(doneView));

        TextView scoreTV = (TextView) doneView.findViewById(R.id.done_score);
        scoreTV.setText(String.format(getString(R.string.score_x), score));

        TextView sdTV = (TextView) doneView.findViewById(R.id.done_sd);
        // The total is shifted by 6.4 and divided by 7.5. For example, a score of 21 gives (21 -
        // 6.4) / 7.5 ≈ 1.95, which falls in the top band and is printed through the
        // cia_over_community_norms format.
        double sd = (score - 6.4) / 7.5;

        // Bands: below 0 (score under 6.4), 0 to under 1.5 (scores from 6.4 up to under 17.65),
        // and 1.5 or more.
        if (sd < 0.0) {
            sdTV.setText(R.string.cia_below_community_norms);
        } else if (sd < 1.5) {
            sdTV.setText(R.string.cia_slightly_above_community_norms);
        } else {
            sdTV.setText(String.format(getString(R.string.cia_over_community_norms), sd));
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss", Locale.US);

            JSONObject newEntry = new JSONObject();
            newEntry.put("score", score);
            newEntry.put("date", sdf.format(new Date()));

            JSONArray new_cia_entries;
            JSONArray old_cia_entries;
            // If the stored value is not a valid JSON array, history is restarted empty instead of
            // failing.
            try {
                old_cia_entries = new JSONArray(app.conf().getString(
                        "cia_entries", "[]"));
            } catch (JSONException e) {
                old_cia_entries = new JSONArray();
            }

            // The new entry is put first and the older ones are copied after it, so the list is
            // kept newest first.
            new_cia_entries = new JSONArray();
            new_cia_entries.put(newEntry);

            for (int i = 0; i < old_cia_entries.length(); i++) {
                new_cia_entries.put(old_cia_entries.getJSONObject(i));
            }

            SharedPreferences.Editor editor = app.conf().edit();
            editor.putString("cia_entries", new_cia_entries.toString());
            // apply writes asynchronously; the list is read again from the same key on the next
            // completion.
            editor.apply();

        } catch (Exception e) {
            // Any JSON failure skips saving the history but still shows the result and its close
            // button.
            e.printStackTrace();
        }

        // Closes the screen with the same horizontal pop transition used for the back key.
        Button betterButton = (Button) doneView.findViewById(R.id.done_button);
        betterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CIA.this.finish();
                CIA.this.transitionPopHorizontal();
            }
        });
    }

    /**
     * Called after every step change and every radio selection.
     */
    private void updateNext() {
        int visibility = nextAllowed() ? View.VISIBLE : View.INVISIBLE;
        binding.nextButton.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        transitionPopHorizontal();
    }

    /**
     * Any answer change on a question page may make Next available.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        updateNext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CiaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // One save id per opening of this screen, reused by every saveAnswers call.
        saveUuid = Application.createUuid();

        setupActivity("");

        binding.toolbarLayout.toolbar.setVisibility(View.GONE);

        // Danish-language devices skip the introduction; setState hides Previous on that step for
        // the same locale.
        if (Locale.getDefault().getLanguage().equals("da")) {
            setState(ES_INSTRUCTIONS, AnimateDirection.None);
        } else {
            setState(ES_INTRODUCTION, AnimateDirection.None);
        }

        // Previous and next rely on the ES_ constants being consecutive; Next is visible only when
        // nextAllowed passes.
        binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(state - 1, AnimateDirection.Right);
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(state + 1, AnimateDirection.Left);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the lock screen over this activity whenever the application requires it on resume.
        if (app.showLockScreen()) {
            Intent intent = new Intent(this, LockScreen.class);
            startActivity(intent);
        }
    }

    /**
     * Posts form parameters in the background. It expects exactly a URL string and a parameter
     * list as its two arguments.
     */
    private class SubmitTask extends AsyncTask<Object, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Object... args) {
            // Wrong argument counts are reported as a failed post without making a request.
            if (args.length != 2) {
                return false;
            }

            String url = (String) args[0];
            @SuppressWarnings("unchecked")
            ArrayList<NameValuePair> params = (ArrayList<NameValuePair>) args[1];

            Http http = Http.getInstance();
            // Counts as success only when the response body is exactly "success"; comparing from
            // the literal also handles a null response.
            return "success".equals(http.postFormBody(url, params));
        }

        @Override
        protected void onPostExecute(Boolean result) {

        }
    }
}
