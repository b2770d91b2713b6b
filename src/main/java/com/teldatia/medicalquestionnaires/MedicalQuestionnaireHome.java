/*
 * Lists the questionnaires the user can take and, once loaded, the ones they have already
 * completed. getData fetches the history from the server, and refreshData rebuilds mEntries plus a
 * new Adapter from it each time. A tap on a take row starts TakeMedicalQuestionnaire for a result.
 * A tap on a history row opens MedicalQuestionnaireDisplay with that record as JSON. A RESULT_OK
 * coming back triggers a fresh getData, so a new submission shows up in the history.
 */
package com.teldatia.medicalquestionnaires;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldatia.FailureRetryHandler;
import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityMedicalQuestionnaireHomeBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.ocpsoft.pretty.time.PrettyTime;

public class MedicalQuestionnaireHome extends RRNoDrawActivity {
    private ActivityMedicalQuestionnaireHomeBinding binding;
    
    /**
     * Set only from a successful response, so refreshData must not run before the first success.
     */
    private ArrayList<MedicalQuestionnairesResponse.MedicalQuestionnaire> mCompletedQuestionnaires;
    private static final int REQUEST_CODE_TAKE_SURVEY = 345;
    ArrayList<Entry> mEntries;
    
    /**
     * One list row, whose kind is chosen by which field is set. headerText marks a section
     * heading, type marks a questionnaire to take, and taken marks a completed record. The adapter
     * and the click handler both check the fields in this precedence.
     */
    private class Entry {
        String headerText;
        MedicalQuestionnairesResponse.MedicalQuestionnaire taken;
        QuestionnaireType type;
    }
    
    /**
     * Shows the throbber and asks the server for every completed questionnaire. Both outcomes hide
     * the throbber. On success the list is stored and the rows are rebuilt. On failure the shared
     * retry prompt can call getData again, which repeats the whole request.
     */
    private void getData() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>(
                "get_all_medical_questionnaires",
                null,
                new SAHTTPDelegate<MedicalQuestionnairesResponse>() {
                    @Override
                    public void requestFailed(FailureType failureType, String s, int i, HashMap<String, Object> hashMap) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                getData();
                            }
                        });
                    }
    
                    @Override
                    public void requestSuccess(MedicalQuestionnairesResponse medicalQuestionnairesResponse, int i) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        mCompletedQuestionnaires = medicalQuestionnairesResponse.questionnaires;
                        refreshData();
                    }
                },
                0,
                MedicalQuestionnairesResponse.class,
                app);
    }
    
    /**
     * The questionnaires offered in the MoodLinks flavor: only PHQ9 and GAD7, in that order.
     */
    private ArrayList<QuestionnaireType> getMLQuestionnaireTypes() {
        ArrayList<QuestionnaireType> ans = new ArrayList<>();
        ans.add(QuestionnaireType.PHQ9);
        ans.add(QuestionnaireType.GAD7);
        return ans;
        
    }
    
    /**
     * Builds the launch intent with extras whose keys match TakeMedicalQuestionnaire's injected
     * fields. For PHQ9 the survey is read from
     * "medicalQuestionnaireDefs/medical_questionnaire_phq9.json" and the endpoint is
     * "add_medical_questionnaire_phq9". The survey extra is null if the asset cannot be read.
     */
    public static Intent getQuestionnaireIntent(Context context, QuestionnaireType type) {
        String json = loadFromAsset(String.format("medicalQuestionnaireDefs/%s",type.assetsFilename()), context.getAssets());
        Intent intent = new Intent(context, TakeMedicalQuestionnaire.class);
        intent.putExtra("survey_json", json);
        intent.putExtra("endpoint", String.format("add_medical_questionnaire_%s", type.strType()));
        intent.putExtra("title", type.title(context));
        intent.putExtra("info_text", type.info(context));
        return intent;
    
    }
    
    
    /**
     * Every type in declaration order except RECOVERY_CAPITAL_PLAN. That gives six rows:
     * POST_PROGRAM, RECOVERY_CAPITAL_SCALE, CRAFFT_SCREENER, AUDIT_SELF_REPORT, PHQ9 and GAD7.
     */
    private ArrayList<QuestionnaireType> getRPQuestionnaireTypes() {
        ArrayList<QuestionnaireType> ans = new ArrayList<>();
        for (QuestionnaireType type : QuestionnaireType.values()) {
            if (type != QuestionnaireType.RECOVERY_CAPITAL_PLAN) {
                ans.add(type);
            }
        }
        return ans;
    }
    
    /**
     * Reads a bundled asset into a buffer sized from available() with one read() call, then
     * decodes it as UTF-8. Any IOException is printed and turned into a null return.
     */
    public static String loadFromAsset(String filePath, AssetManager assetManager) {
        InputStream is = null;
        try {
            is = assetManager.open(filePath);
            
            int size = is.available(); // Used to malloc the buffer
            
            // Creates buffer and read from file
            byte[] buffer = new byte[size];
            is.read(buffer);
            
            is.close();
            
            //Gets String from bytes
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Rebuilds the rows from scratch in this order: the "Take Questionnaires" heading, one row per
     * offered type, then the history heading and records. A new adapter replaces the old one, so
     * the click handler's mEntries and the adapter's list are always the same object.
     */
    private void refreshData() {
        mEntries = new ArrayList<>();
        
        Entry entry0 = new Entry();
        entry0.headerText = "Take Questionnaires";
        mEntries.add(entry0);
        ArrayList<QuestionnaireType> questionnairesTypes = FlavorHelper.isMoodLinks() ?
                getMLQuestionnaireTypes() :
                getRPQuestionnaireTypes();
        for (QuestionnaireType type : questionnairesTypes) {
            Entry entry = new Entry();
            entry.type = type;
            mEntries.add(entry);
        }
        
        // The "History" heading is added only when at least one completed questionnaire exists.
        if (!mCompletedQuestionnaires.isEmpty()) {
            Entry entryH2 = new Entry();
            entryH2.headerText = "History";
            mEntries.add(entryH2);
            
            for (MedicalQuestionnairesResponse.MedicalQuestionnaire t : mCompletedQuestionnaires) {
                Entry entry1 = new Entry();
                entry1.taken = t;
                mEntries.add(entry1);
            }
        }
        Adapter adapter = new Adapter(this, mEntries);
        
        binding.listView.setAdapter(adapter);
    }
    
    private class Adapter extends ArrayAdapter<Entry>{
        private final Context context;
        private final ArrayList<Entry> entries;
        
        public Adapter(Context context, ArrayList<Entry> entries) {
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.entries = entries;
            
        }
        
        /**
         * Three row layouts, matching the three values of getItemViewType. The list therefore
         * hands getView a recycled view only of the same kind, which is why convertView is reused
         * without checking its layout.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }
    
        /**
         * Replaces any "from now" phrase, such as one from a negative seconds_ago, with the
         * moments_ago string.
         */
        private String fixFuture(String s) {
            if (s.contains("from now")) {
                return MedicalQuestionnaireHome.this.getString(R.string.moments_ago);
            } else {
                return s;
            }
        }
        
        
        /**
         * 0 is a heading, 2 is a completed record and 1 is a questionnaire to take. A set
         * headerText wins over the other fields.
         */
        @Override
        public int getItemViewType(int position) {
            Entry e = entries.get(position);
            if (e.headerText != null) {
                return 0;
            } else if (e.taken != null) {
                return 2;
            } else {
                return 1;
            }
        }
        
        /**
         * Inflates or reuses the layout for the row's kind and fills its text. Headings find their
         * label by the "heading" tag, while the other two kinds use view ids.
         */
        @NotNull
        @Override
        public View getView(int position, View convertView, @NotNull ViewGroup parent) {
            // 1. Create inflater
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            Entry entry = entries.get(position);
            if (entry.headerText != null) {
                // 2. Get rowView from inflater
                View rowView;
                if (convertView != null) {
                    rowView = convertView;
                } else {
                    rowView = inflater.inflate(R.layout.coping_tactics_list_section_header, parent, false);
                }
                
                TextView textView = rowView.findViewWithTag("heading");
                textView.setText(entry.headerText);
                
                // 5. return rowView
                return rowView;
            } else if (entry.type != null) {
                View rowView;
                if (convertView != null) {
                    rowView = convertView;
                } else {
                    rowView = inflater.inflate(R.layout.primary_secondary_v_entry, parent, false);
                }
                
                TextView primaryTextLabel = rowView.findViewById(R.id.primaryTextLabel);
                TextView secondaryTextLabel = rowView.findViewById(R.id.secondaryTextLabel);
                primaryTextLabel.setText(entry.type.title(context));
                secondaryTextLabel.setText(entry.type.desc(context));
    
                // 5. return rowView
                return rowView;
            } else {
                // 2. Get rowView from inflater
                View rowView;
                if (convertView != null) {
                    rowView = convertView;
                } else {
                    rowView = inflater.inflate(R.layout.medical_questionnaire_history_entry, parent, false);
                }
    
                // 3. Get score, survey & time views from the rowView
                TextView scoreTextLabel = rowView.findViewById(R.id.score);
                TextView surveyTextLabel = rowView.findViewById(R.id.survey);
                TextView timeTextSecondaryTextLabel = rowView.findViewById(R.id.time);
                
                // 4. Set the text for textView
                scoreTextLabel.setText(String.format("%d", entry.taken.score));
                QuestionnaireType type = QuestionnaireType.fromStrType(entry.taken.questionnaireType);
                // Falls back to the raw type string when fromStrType knows no such value.
                surveyTextLabel.setText(type != null ? type.title(context) : entry.taken.questionnaireType);
                // Relative time from an epoch reference. For example, seconds_ago 120 gives "2
                // minutes ago", shortened to "2 mins ago". The long multiplier avoids int
                // overflow.
                timeTextSecondaryTextLabel.setText(
                        fixFuture(
                                new PrettyTime(
                                        new Date(0))
                                        .format(new Date(-1000L*entry.taken.secondsAgo)))
                                .replace("minute", "min")
                );

                // 5. return rowView
                return rowView;
            }
            
        }
        
    }
    
    
    /**
     * Started for a result so that onActivityResult can reload the history after a successful
     * submission.
     */
    private void takeSurvey(QuestionnaireType type) {
        Intent intent = getQuestionnaireIntent(this, type);
        startActivityForResult(intent, REQUEST_CODE_TAKE_SURVEY);
        transitionPushVertical();
    }
    
    /**
     * The record goes across as JSON under the key that MedicalQuestionnaireDisplay injects. No
     * result is expected back.
     */
    private void viewAnswers(MedicalQuestionnairesResponse.MedicalQuestionnaire mQuestionnaire) {
    
        String json = new SAMapper<MedicalQuestionnairesResponse.MedicalQuestionnaire>().toJSON(mQuestionnaire);
        Intent intent = new Intent(this, MedicalQuestionnaireDisplay.class);
        intent.putExtra("medical_questionnaire_json", json);
        startActivity(intent);
        transitionPushVertical();
    }
    
    /**
     * Only RESULT_OK, which TakeMedicalQuestionnaire sets after the server accepts the answers,
     * triggers a reload. Backing out returns the default RESULT_CANCELED and leaves the list
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE_SURVEY) {
            if (resultCode == Activity.RESULT_OK) {
                getData();
            }
        }
    }
   
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedicalQuestionnaireHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Medical Questionnaires");
        // The list has no adapter until this request succeeds, so no row can be clicked before
        // mEntries is built.
        getData();
        binding.listView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mEntries, the same list the adapter shows. Heading rows match
                // neither branch and do nothing.
                Entry e = mEntries.get(position);
                if (e.type != null) {
                    takeSurvey(e.type);
                } else if (e.taken != null) {
                    viewAnswers(e.taken);
                }
            }
        });
    }
}
