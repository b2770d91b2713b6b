package com.teldatia.accountv2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAccountV2ForgotPasswordBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Last step of account creation: the answers to the two security questions picked before. They
 * are what a forgotten password is later reset with. The two-question form is the same one the
 * forgot-password screen shows.
 */
public class AccountV2AnswersForSecurityQuestions extends RRNoDrawActivity {
    /**
     * Result passed up through the question picker and the create screen to AccountV2, with the
     * account email under "email".
     */
    public static final int SECURITY_ANSWERS_SAVED = 2643;

    @InjectExtra("security_questions")
    protected String[] securityQuestions;

    @InjectExtra("email")
    protected String email;

    private ActivityAccountV2ForgotPasswordBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountV2ForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.title_security_questions));
        registerThrobber(binding.throbber.throbber);

        binding.question1Label.setText(securityQuestions[0]);
        binding.question2Label.setText(securityQuestions[1]);

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkAnswers();
            }
        });
    }

    private void checkAnswers() {
        final String answer1 = binding.question1Answer.getText().toString().trim();
        final String answer2 = binding.question2Answer.getText().toString().trim();

        if (answer1.isEmpty() || answer2.isEmpty()) {
            Toast.makeText(this, R.string.please_answer_both_questions, Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.do_these_answers_look_correct);
        builder.setMessage(String.format("%s\n\n%s", answer1, answer2));
        builder.setPositiveButton(R.string.looks_good, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                saveAnswers(answer1, answer2);
            }
        });
        builder.setNegativeButton(R.string.change, null);
        safeShowDialog(builder.create());
    }

    private void saveAnswers(final String answer1, final String answer2) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode data = objectMapper.createObjectNode();
        data.put("account_email", email);

        ArrayNode questionsNode = data.arrayNode();
        questionsNode.add(securityQuestions[0]);
        questionsNode.add(securityQuestions[1]);
        data.put("security_questions", questionsNode);

        ArrayNode answersNode = data.arrayNode();
        answersNode.add(answer1);
        answersNode.add(answer2);
        data.put("answers", answersNode);

        new SAHTTPRequest<EmptyResponse>(
                "account_v2/account_v2_set_security_answers",
                data,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(FailureType t, String responseMessage, int responseCode, HashMap<String, Object> extendedInfo) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        genericNetworkFailureWithRetry(t, responseMessage, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                saveAnswers(answer1, answer2);
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(EmptyResponse response, int responseCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("email", email);
                        setResult(SECURITY_ANSWERS_SAVED, resultIntent);
                        finish();
                        transitionPopVertical();
                    }
                },
                1,
                EmptyResponse.class,
                app
        );
    }
}
