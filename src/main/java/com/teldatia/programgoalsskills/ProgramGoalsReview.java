/*
 * Walks the user through reviewing a list of program goals, one card at a time, and posts each
 * answer before moving on. onCreate parses goalsJSON into goals and shows the infoHTML intro and
 * the first card. next validates the current card and sends a program_goal_reviewed request; on
 * success, nextHandler calls doNext, which advances goalIdx and either swaps in the next card or
 * finishes after the last one. goalIdx, currentGoalCard and otherText are shared between these
 * steps. Choosing Other opens a dialog whose text becomes otherText, and next requires that text
 * before sending.
 */
package com.teldatia.programgoalsskills;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ProgramGoalsReviewBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.ProgramGoal;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DarkWebViewHelper;
import com.teldatia.util.OnSingleClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.node.ObjectNode;

public class ProgramGoalsReview extends RRNoDrawActivity {

    /**
     * Injected extras; only backFillDate may be absent, in which case reviews are lodged at the
     * current time.
     */
    @InjectExtra("saveUuid")
    private String saveUuid;
    @InjectExtra(value = "backFillDate", optional = true)
    private Date backFillDate;
    @InjectExtra("goalsJSON")
    private String goalsJSON;
    @InjectExtra("infoHTML")
    private String infoHTML;

    /**
     * goalIdx indexes goals for the card held in currentGoalCard.
     */
    private ArrayList<ProgramGoal> goals;
    private int goalIdx;
    View currentGoalCard;

    private ProgramGoalsReviewBinding binding;

    /**
     * The retry calls next again, which rereads the card still on screen and sends its answers
     * again.
     */
    private SAHTTPDelegate<EmptyResponse> nextHandler = new SAHTTPDelegate<EmptyResponse>() {
        @Override
        public void requestFailed(SAHTTPDelegate.FailureType failureType, final String errorMessage, int responseCode, final HashMap<String, Object> metaData) {
            binding.throbber.throbber.setVisibility(View.GONE);
            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                @Override
                public void retry() {
                    next();
                }
            });
        }

        @Override
        public void requestSuccess(EmptyResponse response, int responseCode) {
            binding.throbber.throbber.setVisibility(View.GONE);
            doNext();
        }
    };

    /**
     * Advances past the goal just saved. With 3 goals: after index 1 is saved, goalIdx becomes 2,
     * the button turns to done and the last card shows; after index 2 is saved, goalIdx 3 reaches
     * the size and the activity closes.
     */
    private void doNext() {
        goalIdx++;
        if (goalIdx >= goals.size()) {
            finish();
            transitionPopVertical();
            return;
        }

        if (goalIdx == goals.size()-1) {
            binding.nextButton.setText(R.string.done);
        }

        binding.goalContainer.removeAllViews();
        currentGoalCard = viewForGoal(goals.get(goalIdx), binding.goalContainer);
        binding.goalContainer.addView(currentGoalCard);
    }

    /**
     * Keeps the back-filled calendar day but takes hour, minute and second from now. For example,
     * a back-fill day combined with a current time of 14:05:30 gives that day at 14:05:30.
     * Milliseconds keep their value from backFillDate.
     */
    private Date getLodgedAtDate() {
        if (backFillDate == null) {
            return new Date();
        }

        Calendar originalBackFillDate = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();
        originalBackFillDate.setTime(backFillDate);
        originalBackFillDate.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY));
        originalBackFillDate.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE));
        originalBackFillDate.set(Calendar.SECOND, currentTime.get(Calendar.SECOND));

        return originalBackFillDate.getTime();
    }


    private void next() {
        final RadioGroup radioGroup = currentGoalCard.findViewWithTag("progressOptions");
        final EditText noteEdit = currentGoalCard.findViewById(R.id.noteEdit);

        // -1 is RadioGroup's value when no button is checked.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, R.string.please_pick_an_option, Toast.LENGTH_SHORT).show();
            return;
        }
        // Other counts as answered only after the dialog has stored text of more than two
        // characters.
        if (radioGroup.getCheckedRadioButtonId() == R.id.progressOptionOther && otherText == null) {
            Toast.makeText(this, R.string.please_specify, Toast.LENGTH_SHORT).show();
            return;
        }

        ProgramGoal goal = goals.get(goalIdx);

        binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("save_uuid", this.saveUuid);
        params.put("goal_name", goal.name);
        params.put("goal_description", goal.description);
        // goal_index is zero-based, following the order of goals.
        params.put("goal_index", goalIdx);

        // The US locale keeps the digits ASCII whatever the device language; the time zone is the
        // device default.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        params.put("lodged_at", f.format(getLodgedAtDate()));

        params.put("was_backlog", backFillDate != null);

        // progressOption1 to progressOption3 map to 1 to 3 and Other maps to 4; any other checked
        // button leaves 0. Values below 4 take their text from midweekReviewOptions at that index,
        // so that list needs at least four entries.
        int responseOption = 0;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.progressOption1:
                responseOption = 1;
                break;
            case R.id.progressOption2:
                responseOption = 2;
                break;
            case R.id.progressOption3:
                responseOption = 3;
                break;
            case R.id.progressOptionOther:
                responseOption = 4;
                break;
        }
        params.put("response_option_idx", responseOption);
        if (responseOption < 4)
            params.put("response_option_text", goal.midweekReviewOptions.get(responseOption));
        else
            params.put("response_option_text", otherText);

        // A note is sent only if it contains non-whitespace text, but the untrimmed text is what
        // gets sent.
        if (noteEdit.getText().toString().trim().length() > 0) {
            params.put("attached_note", noteEdit.getText().toString());
        }

        new SAHTTPRequest<>("program_goal_reviewed", params, nextHandler, 1, EmptyResponse.class, app);
    }

    /**
     * Builds one goal card. The note field stays hidden until its button is tapped, and the four
     * option buttons take their labels from midweekReviewOptions entries 0 to 3.
     */
    private View viewForGoal(ProgramGoal goal, ViewGroup container) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.program_goal_review_card, container, false);
        final EditText note = rowView.findViewById(R.id.noteEdit);
        final Button noteButton = rowView.findViewById(R.id.noteButton);
        noteButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                noteButton.setVisibility(View.GONE);
                note.setVisibility(View.VISIBLE);
            }
        });


        TextView nameView = rowView.findViewWithTag("name");
        TextView descriptionView = rowView.findViewWithTag("description");
        nameView.setText(goal.name);
        descriptionView.setText(goal.description);

        RadioGroup radioGroup = rowView.findViewWithTag("progressOptions");
        RadioButton option0 = radioGroup.findViewWithTag("option_0");
        RadioButton option1 = radioGroup.findViewWithTag("option_1");
        RadioButton option2 = radioGroup.findViewWithTag("option_2");
        RadioButton option3 = radioGroup.findViewWithTag("option_3");

        option0.setText(goal.midweekReviewOptions.get(0));
        option1.setText(goal.midweekReviewOptions.get(1));
        option2.setText(goal.midweekReviewOptions.get(2));
        option3.setText(goal.midweekReviewOptions.get(3));

        // Selecting Other opens the text dialog. Selecting any other option resets the Other
        // label, while otherText keeps its last value until captureOther clears it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton otherOption = group.findViewWithTag("option_other");
                if (checkedId == otherOption.getId()) {
                    captureOther(otherOption);
                } else {
                    otherOption.setText(R.string.other);
                }
            }
        });

        return rowView;
    }

    /**
     * Text of the Other answer, shared between the dialog and next; null means it has not been
     * given yet.
     */
    private String otherText;
    protected void captureOther(RadioButton rbOther) {
        // Cleared first, so a cancelled or too-short entry leaves Other unanswered.
        otherText = null;
        final View dialogView = this.getLayoutInflater().inflate(R.layout.prompt_for_other, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        builder.setTitle(R.string.please_specify);
        // The button's listener is set in onShow, replacing the default dismiss-on-click, so the
        // length check below runs before the dialog closes.
        builder.setPositiveButton(getString(R.string.done), null);

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button button = (dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = dialogView.findViewById(R.id.reason_edit);
                        // More than two characters after trimming are required; for example "ok"
                        // is rejected and resets the label, while "yes" is kept.
                        if (editText.getText().toString().trim().length() > 2) {
                            rbOther.setText(editText.getText().toString().trim());
                            otherText = rbOther.getText().toString();
                        } else {
                            rbOther.setText(R.string.other);
                        }

                        dialog.dismiss();
                    }
                });
            }
        });

        safeShowDialog(dialog);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ProgramGoalsReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.goals_checkin));

        // An empty parsed array closes the activity before any card is built, since the rest of
        // onCreate reads goals.get(0).
        ProgramGoal[] programGoals = new SAMapper<ProgramGoal[]>().fromJSON(goalsJSON, ProgramGoal[].class);
        this.goals = new ArrayList<>(Arrays.asList(programGoals));
        if (this.goals.isEmpty()) {
            this.finish();
            return;
        }

        // The content stays hidden until the intro page has finished loading, then appears 10 ms
        // later.
        binding.contentView.setVisibility(View.INVISIBLE);

        DarkWebViewHelper.darkenIfNeeded(this, binding.introWebView);

        // The intro HTML is loaded with JavaScript disabled and no base URL.
        binding.introWebView.getSettings().setJavaScriptEnabled(false);
        binding.introWebView.loadDataWithBaseURL(null, infoHTML, "text/html", "UTF-8", null);
        binding.introWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.introWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.contentView.setVisibility(View.VISIBLE);
                    }
                }, 10);
            }
        });

        goalIdx = 0;
        // With a single goal the button reads done from the start; for later goals doNext makes
        // this change.
        if (goals.size() == 1) {
            binding.nextButton.setText(R.string.done);
        }

        currentGoalCard = viewForGoal(this.goals.get(0), binding.goalContainer);
        binding.goalContainer.addView(currentGoalCard);

        // Every tap goes through next, which stops early with a toast when the card is incomplete.
        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                next();
            }
        });
    }
}
