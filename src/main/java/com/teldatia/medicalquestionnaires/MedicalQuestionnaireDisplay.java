/*
 * Shows every detail of one completed questionnaire. The record arrives as JSON in an intent extra
 * and is mapped back to a MedicalQuestionnaire. It is then flattened into one text block: the
 * relative time, the score, and each question followed by its answers. The back key and the close
 * button both leave with a vertical pop transition.
 */
package com.teldatia.medicalquestionnaires;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityMedicalQuestionnaireDisplayBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Date;

import org.ocpsoft.pretty.time.PrettyTime;

public class MedicalQuestionnaireDisplay extends RRNoDrawActivity {
    private ActivityMedicalQuestionnaireDisplayBinding binding;
    
    MedicalQuestionnairesResponse.MedicalQuestionnaire mQuestionnaire;
    
    /**
     * Filled from the extra of the same key that MedicalQuestionnaireHome.viewAnswers sets,
     * holding the JSON of the history record the user tapped.
     */
    @InjectExtra("medical_questionnaire_json")
    private String medicalQuestionnaireJSON;
    
    /**
     * PrettyTime words a target after its reference as "from now", for example when seconds_ago is
     * negative, and any such phrase is replaced by the moments_ago string.
     */
    private String fixFuture(String s) {
        if (s.contains("from now")) {
            return getString(R.string.moments_ago);
        } else {
            return s;
        }
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = ActivityMedicalQuestionnaireDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("");
    
        mQuestionnaire =  new SAMapper<MedicalQuestionnairesResponse.MedicalQuestionnaire>()
                .fromJSON(medicalQuestionnaireJSON, MedicalQuestionnairesResponse.MedicalQuestionnaire.class);
        QuestionnaireType type = QuestionnaireType.fromStrType(mQuestionnaire.questionnaireType);
        // With an unknown type string the title stays the empty one given to setupActivity.
        if (type != null) {
            resetTitle(type.title(this));
        }
        
        ArrayList<String> xs = new ArrayList<>();
        // The epoch is the reference and the target lies secondsAgo seconds before it, so the
        // phrase is in the past. For example, 300 gives "5 minutes ago", which is shortened to "5
        // mins ago". The 1000L keeps the product a long, so large values cannot overflow int.
        xs.add(
            fixFuture(
                new PrettyTime(new Date(0))
                    .format(new Date(-1000L*mQuestionnaire.secondsAgo)))
                .replace("minute", "min")
        );
        xs.add(String.format("Score: %d", mQuestionnaire.score));
        for (MedicalQuestionnairesResponse.MedicalQuestionnaire.IdQuestionAnswer idQuestionAnswer : mQuestionnaire.questionsAndAnswers) {
            xs.add(idQuestionAnswer.question);
            // A question without an answer list still adds an empty item, so the blank-line join
            // leaves a wider gap after it.
            if (idQuestionAnswer.answer != null) {
                xs.add(String.format("- %s", TextUtils.join(", ", idQuestionAnswer.answer)));
            } else {
                xs.add("");
            }
        }
        binding.detailsText.setText(TextUtils.join("\n\n", xs));
        
        binding.closeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
                transitionPopVertical();
            }
        });
    }
}
