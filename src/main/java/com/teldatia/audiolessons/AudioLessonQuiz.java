/*
 * Runs the quiz shown after an audio lesson. It asks two rating questions from the layout, plus
 * one question for each entry in the lesson's quizQuestionDefs. The lesson comes from the JSON
 * extra. On submit, every question must be answered and every quiz answer must equal its correct
 * choice; labels that fail are turned red. Only then are the answers posted to
 * recovery_path/submit_audio_lesson_quiz and AudioLessonPostLog opened. The skip menu item posts a
 * skipped flag instead, and both requests lead to the same post-log screen. An ALL_DONE result
 * coming back from that screen closes this one and passes the result up.
 */
package com.teldatia.audiolessons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAudioLessonQuizBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.AudioLessonDef;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class AudioLessonQuiz extends RRNoDrawActivity {

    /**
     * Request code used to launch the post-log screen. onActivityResult never checks it and acts
     * on the result code alone.
     */
    private static int REQUEST_CODE_DONE = 45;

    /**
     * These two lists run in parallel, with one entry per quiz question in the order of
     * mLesson.quizQuestionDefs. setupDynamicQuestions fills them, and submit reads them by
     * position.
     */
    ArrayList<RadioGroup> mAnswerRadioGroups;
    ArrayList<TextView> mAnswerQuestionLabels;

    private ActivityAudioLessonQuizBinding binding;
    
    @InjectExtra("lesson_number")
    protected int lessonNumber;
    
    @InjectExtra("lesson_data_json")
    protected String lessonDataJSON;
    
    @InjectExtra("post_log_video_caption")
    protected String postLogVideoCaption;
    
    /**
     * Parsed from lessonDataJSON in onCreate before the questions are built. skip and submit both
     * read its id.
     */
    AudioLessonDef mLesson;

    /**
     * Sends only the lesson id, the local time and quiz_skipped, with no answers. A failure shows
     * a dialog whose retry calls skip again, which builds a fresh timestamp. Success leads to the
     * same navigation as a passed quiz.
     */
    private void skip() {
        ObjectNode outCall = SAMapper.objectMapperInstance().createObjectNode();
        outCall.put("lesson_id",mLesson.id);
        outCall.put("local_time",DateHelper.dateTimeString(new Date()));
        outCall.put("quiz_skipped", true);

        SAHTTPRequest<EmptyResponse> outLesson = new SAHTTPRequest<>("recovery_path/submit_audio_lesson_quiz", outCall, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(FailureType type, String errorMessage, int statusCode, HashMap<String, Object> rawResponse) {
                GenericNetworkFailureDialog.createDialog(AudioLessonQuiz.this, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        skip();
                    }
                }).show();
            }

            @Override
            public void requestSuccess(EmptyResponse typedResponse, int statusCode) {
                navigatePostLog();
            }
        }, 2, EmptyResponse.class, app);
    }

    /**
     * Resets colors, then checks the two rating groups, then each quiz question, building the JSON
     * as it goes. It returns at the first unanswered question, or after the loop if any answer is
     * wrong. Analytics and the request happen only when everything is answered and correct.
     */
    private void submit() {
        ObjectMapper om = SAMapper.objectMapperInstance();
        ObjectNode outCall = om.createObjectNode();
        outCall.put("lesson_id",mLesson.id);
        outCall.put("local_time",DateHelper.dateTimeString(new Date()));

        ArrayNode allSubmissions = om.createArrayNode();

        //clear red/green...

        binding.howInformativeLabel.setTextColor(getResources().getColor(R.color.high_contrast_text_color));
        binding.howConfidentToIncorprateLabel.setTextColor(getResources().getColor(R.color.high_contrast_text_color));
        // Clears the red marks left by an earlier failed attempt before validating again.
        for (TextView l : mAnswerQuestionLabels) {
            l.setTextColor(getResources().getColor(R.color.high_contrast_text_color));
        }

        ObjectNode howInformativeResponse = om.createObjectNode();
        ObjectNode howInformativeQuestion = om.createObjectNode();
        howInformativeQuestion.put("id","how_informative");

        //validate
        int checkedIDInformative = binding.howInformativeSegmented.getCheckedRadioButtonId();
        // A RadioGroup reports -1 when nothing is checked. The method stops here, so nothing is
        // sent and the label stays red.
        if (checkedIDInformative==-1) {
            binding.howInformativeLabel.setTextColor(getResources().getColor(R.color.red));
            Toast.makeText(this, "Please answer all questions. It is super quick.", Toast.LENGTH_SHORT).show();
            return;
        }
        howInformativeQuestion.put("text",binding.howInformativeLabel.getText().toString());


        // The answer is recorded as the button's visible text, not its view id.
        RadioButton rb = (RadioButton)binding.howInformativeSegmented.findViewById(checkedIDInformative);
        howInformativeResponse.put("answer",rb.getText().toString());
        howInformativeResponse.put("question",howInformativeQuestion);
        allSubmissions.add(howInformativeResponse);



        // If the button text is not an integer, the parse error is only printed and rating stays
        // -1. The rating >= 0 check later then skips the analytics event. For example, text "4"
        // gives 4, while "Very" gives -1.
        int rating = -1;
        try {
            rating = Integer.parseInt(rb.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        ObjectNode howConfidentToIncorporateResponse = om.createObjectNode();
        ObjectNode howConfidentToIncorporateQuestion = om.createObjectNode();
        howConfidentToIncorporateQuestion.put("id","how_confident");

        //validate
        int checkedIDHowConfident = binding.howConfidentToIncorprateSegmented.getCheckedRadioButtonId();
        if (checkedIDHowConfident==-1) {
            binding.howConfidentToIncorprateLabel.setTextColor(getResources().getColor(R.color.red));
            Toast.makeText(this, "Please answer all questions. It is super quick.", Toast.LENGTH_SHORT).show();
            return;
        }
        howConfidentToIncorporateQuestion.put("text",binding.howConfidentToIncorprateLabel.getText().toString());


        RadioButton rbConfidentIncorporate = (RadioButton)binding.howConfidentToIncorprateSegmented.findViewById(checkedIDHowConfident);
        howConfidentToIncorporateResponse.put("answer",rbConfidentIncorporate.getText().toString());
        howConfidentToIncorporateResponse.put("question",howConfidentToIncorporateQuestion);
        allSubmissions.add(howConfidentToIncorporateResponse);


        int rating2 = -1;
        try {
            rating2= Integer.parseInt(rbConfidentIncorporate.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


        int incorrectCount = 0;
        int questionIndex = 0;
        // Each entry repeats the full question definition (id, text, correct choice, choices) next
        // to the chosen answer.
        for (AudioLessonDef.QuizQuestionDef qq : mLesson.quizQuestionDefs) {
            ObjectNode onDef = om.createObjectNode();
            onDef.put("id",qq.id);
            onDef.put("text",qq.text);
            onDef.put("correct_choice",qq.correctChoice);
            ArrayNode choicesNode = om.createArrayNode();
            for (String choice: qq.choices) {
                choicesNode.add(choice);
            }
            onDef.put("choices",choicesNode);
            // questionIndex matches this definition to its group and label, which only works
            // because setupDynamicQuestions built them in the same order.
            RadioGroup rg = mAnswerRadioGroups.get(questionIndex);
            TextView label = mAnswerQuestionLabels.get(questionIndex);

            //validate
            if (rg.getCheckedRadioButtonId()==-1) {
                label.setTextColor(getResources().getColor(R.color.red));
                Toast.makeText(this, "Please answer all questions. It is super quick.", Toast.LENGTH_SHORT).show();
                return;
            }

            RadioButton radioButton = (RadioButton)rg.findViewById(rg.getCheckedRadioButtonId());
            String answer = radioButton.getText().toString();
            // The label is reset, then turned red again if the answer is wrong. The check is exact
            // string equality between the choice text and correctChoice, so correctChoice must
            // match one of the choices character for character.
            label.setTextColor(getResources().getColor(R.color.high_contrast_text_color));

            if (!qq.correctChoice.equals(answer)) {
                label.setTextColor(getResources().getColor(R.color.red));
                incorrectCount++;
            }


            ObjectNode response = om.createObjectNode();
            response.put("answer",answer);
            response.put("question",onDef);
            allSubmissions.add(response);

            questionIndex++;
        }

        // The loop has checked every question, so each wrong one is now red. Two wrong answers,
        // for example, show the plural message, and nothing is submitted.
        if (incorrectCount!=0) {
            if (incorrectCount==1) {
                Toast.makeText(this,"Please correct the answers to the question in red",Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this,"Please correct the answers to the questions in red",Toast.LENGTH_LONG).show();
            }
            return;
        }

        // Ratings are logged only once the whole quiz has passed, so failed attempts log nothing.
        if (rating >= 0) {
            RRAnalytics.event("AudioLesson", "RatedHowInformative", mLesson.id, RRAnalytics.valueInt1(String.format(Locale.US, "%d", rating)), "wooRoor5");
        }

        if (rating2 >= 0) {
            RRAnalytics.event("AudioLesson", "RatedHowConfident", mLesson.id, RRAnalytics.valueInt1(String.format(Locale.US, "%d", rating2)), "TToRoor5");
        }

        Toast.makeText(this, "All correct :-)", Toast.LENGTH_SHORT).show();


        // The array holds the two ratings first, then the quiz questions in lesson order.
        outCall.put("quiz_questions_and_answers",allSubmissions);


        SAHTTPRequest<EmptyResponse> outLesson = new SAHTTPRequest<>("recovery_path/submit_audio_lesson_quiz", outCall, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(FailureType type, String errorMessage, int statusCode, HashMap<String, Object> rawResponse) {
                GenericNetworkFailureDialog.createDialog(AudioLessonQuiz.this, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        // Retry runs submit again, which reads the current selections, so any
                        // answers changed while the dialog was shown are the ones sent.
                        submit();
                    }
                }).show();
            }

            @Override
            public void requestSuccess(EmptyResponse typedResponse, int statusCode) {
                navigatePostLog();
            }
        }, 2, EmptyResponse.class, app);
    }

    /**
     * Inflates one question view per quiz definition into dynamicQuestionsContainer. Numbering
     * starts at 3, so the first one reads "3 <text>". It must run after binding and mLesson are
     * set.
     */
    private void setupDynamicQuestions() {
        mAnswerRadioGroups = new ArrayList<>();
        mAnswerQuestionLabels = new ArrayList<>();
        int questionNumber = 3;
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (AudioLessonDef.QuizQuestionDef qq : mLesson.quizQuestionDefs) {
            // Passing false returns the inflated question view itself. That lets its children be
            // looked up, and the view is added to the container explicitly below.
            View view = inflater.inflate(R.layout.audio_lesson_quiz_question, binding.dynamicQuestionsContainer, false);
            TextView questionLabel = (TextView) view.findViewById(R.id.questionTextView);
            RadioGroup answerOptions = (RadioGroup) view.findViewById(R.id.answerOptions);
            questionLabel.setText(String.format(Locale.US, "%d %s", questionNumber, qq.text));

            for (String choice : qq.choices) {
                RadioButton mRadioButton = new RadioButton(this);
                // Each button gets a generated id so the RadioGroup can keep one choice checked
                // and getCheckedRadioButtonId can find it.
                mRadioButton.setId(View.generateViewId());
                mRadioButton.setText(choice);
                answerOptions.addView(mRadioButton);
            }

            mAnswerRadioGroups.add(answerOptions);
            mAnswerQuestionLabels.add(questionLabel);

            binding.dynamicQuestionsContainer.addView(view);
            questionNumber++;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // ALL_DONE from the post-log chain is passed to this activity's caller, and the activity
        // closes without an animation.
        if (resultCode== AudioLessons.ALL_DONE) {
            setResult(resultCode);
            transitionNone();
            finish();
            return;
        }

    }

    /**
     * Forwards the same three extras this activity received, so the post-log screen gets the same
     * lesson context.
     */
    private void navigatePostLog() {
        Intent i = new Intent(this, AudioLessonPostLog.class);
        i.putExtra("post_log_video_caption", postLogVideoCaption);
        i.putExtra("lesson_number",lessonNumber);
        i.putExtra("lesson_data_json",lessonDataJSON);
        startActivityForResult(i,REQUEST_CODE_DONE);
        transitionPushHorizontal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioLessonQuizBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // lessonNumber is zero-based for the title, so 0 shows "Lesson 1".
        setupActivity(String.format(Locale.US, "Lesson %d",lessonNumber+1));

        // This must come before setupDynamicQuestions, which iterates mLesson.quizQuestionDefs.
        mLesson = new SAMapper<AudioLessonDef>().fromJSON(lessonDataJSON,AudioLessonDef.class);
        binding.lessonNameLabel.setText(mLesson.name);

        binding.submitButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });

        setupDynamicQuestions();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.skip_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other items go to the superclass, and only action_skip is consumed here.
        if (item.getItemId()!=R.id.action_skip) {
            return super.onOptionsItemSelected(item);
        }

        skip();

        return true;
    }

}
