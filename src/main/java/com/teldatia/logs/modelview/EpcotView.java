/*
 * Shows one EPCOT record as a list of entries: a header, one row per standard question with its
 * score and a trend against the previous record, then a section of additional and HMSA answers. A
 * button opens a dialog of scale-score filters. Picking a filter stores it as the active filter
 * and reloads the sections. The reload rebuilds the list from the cached standard rows and keeps
 * only those whose question id is in the filter's set. onCreate reads the previous record, which
 * the trend of each row is compared against.
 */
package com.teldatia.logs.modelview;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.db.EPCOT;
import com.teldatia.epcot.Question;
import com.teldatia.epcot.QuestionData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

public class EpcotView extends BaseModelViewActivity<EPCOT> {

    /**
     * Created on first use by getQuestionData and reused for question texts and for the id sets of
     * every filter.
     */
    private QuestionData mQuestionData;
    /**
     * Record returned by previousEpcot() for this model; when null, every row's trend is None.
     */
    private EPCOT mPrevious;
    /**
     * Built once by getStandardEntries and reused on every reload, so changing the filter only
     * hides rows and never recomputes scores or trends.
     */
    private List<StandardEpcotQuestionEntry> mStandardEntries;

    /**
     * One choice in the filter dialog; a null id set means no filtering.
     */
    private class FilterAttribute {
        String label;
        Set<Integer> filterQuestionIds;

        FilterAttribute(String label, Set<Integer> filterQuestionIds) {
            this.label = label;
            this.filterQuestionIds = filterQuestionIds;
        }
    }

    /**
     * Ordered as the dialog items, so the index the dialog reports maps straight to an element
     * here; built in onCreate.
     */
    private List<FilterAttribute> mFilterAttributes;
    /**
     * Null means no filter is active and every standard row is shown under the standard questions
     * header.
     */
    private FilterAttribute mActiveFilter;

    private void doFilter(FilterAttribute attribute) {
        mActiveFilter = attribute;
        // Picking the entry with null ids (the All choice) clears the filter instead of storing
        // it.
        if (attribute.filterQuestionIds == null) {
            mActiveFilter = null;
        }
        reloadSections();
    }

    private QuestionData getQuestionData() {
        if (mQuestionData == null) {
            mQuestionData = new QuestionData(this);
        }
        return mQuestionData;
    }

    /**
     * Builds each row from the question's id, type-specific text, current score and trend, in the
     * order getStandardQuestions returns them.
     */
    private List<StandardEpcotQuestionEntry> getStandardEntries() {
        if (mStandardEntries == null) {
            List<Question> standardQuestions = getQuestionData().getStandardQuestions();
            mStandardEntries = new ArrayList<>();

            for (Question question : standardQuestions) {
                StandardEpcotQuestionEntry entry = new StandardEpcotQuestionEntry(
                        question.questionId,
                        trendIcon(question.questionId),
                        getQuestionData().getQuestionText(question.questionId, question.type),
                        getBaseModel().scoreForStandardQuestion(question.questionId)
                );
                mStandardEntries.add(entry);
            }
        }
        return mStandardEntries;
    }

    private void selectFilter() {
        List<String> labels = new ArrayList<>();
        for (FilterAttribute filter : mFilterAttributes) {
            labels.add(filter.label);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.pick_a_scale_score_to_filter_by))
        .setItems(labels.toArray(new String[labels.size()]), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the position of the tapped label, which matches the position in
                // mFilterAttributes because the labels were copied in that order.
                doFilter(mFilterAttributes.get(which));
            }
        });
        builder.create().show();

    }

    /**
     * Compares this record's score with the previous record's score for the same question, e.g.
     * current 2 against previous 3 gives Down, 3 against 3 gives Flat.
     */
    private StandardEpcotQuestionEntry.Trend trendIcon(String questionId) {
        if (mPrevious == null) {
            return StandardEpcotQuestionEntry.Trend.None;
        }
        int currentScore = getBaseModel().scoreForStandardQuestion(questionId);
        int previousScore = mPrevious.scoreForStandardQuestion(questionId);
        if (currentScore < previousScore) {
            return StandardEpcotQuestionEntry.Trend.Down;
        } else if (previousScore < currentScore) {
            return StandardEpcotQuestionEntry.Trend.Up;
        } else {
            return StandardEpcotQuestionEntry.Trend.Flat;
        }
    }

    @Override
    protected void addModelSections() {
        String header;
        // The header names the active filter so the user can see which subset of rows is listed.
        if (mActiveFilter == null) {
            header = getString(R.string.standard_questions);
        } else {
            header = mActiveFilter.label;
        }
        addEntry(new HeaderEntry(header));

        for (StandardEpcotQuestionEntry entry : getStandardEntries()) {
            // Rows whose question id is absent from the active filter's set are skipped; with no
            // filter all rows are added.
            if (mActiveFilter != null) {
                if (!mActiveFilter.filterQuestionIds.contains(entry.getQuestionId())) {
                    continue;
                }
            }
            addEntry(entry);
        }

        if (getBaseModel().hasAdditionalQuestions() || getBaseModel().hasHMSAQuestions()) {
            // The additional section and its header appear only when at least one of the two
            // answer maps has entries.
            if (!getBaseModel().getAdditionalQuestions().isEmpty() || !getBaseModel().getHMSAQuestions().isEmpty()) {
                addEntry(new HeaderEntry(getString(R.string.additional_questions)));

                // TreeMap keys come back in sorted order, so answers are listed in question id
                // order.
                TreeMap<String, String> questions = getBaseModel().getAdditionalQuestions();
                for (String questionId : questions.keySet()) {
                    String questionText = getQuestionData().getQuestionText(questionId, Question.Type.ADDITIONAL);
                    String response = questions.get(questionId);
                    addEntry(new SubjectInputListItemEntry(questionText, response));
                }

                // HMSA answers follow the additional ones under the same header, with text looked
                // up by the HMSA type.
                questions = getBaseModel().getHMSAQuestions();
                for (String questionId : questions.keySet()) {
                    String questionText = getQuestionData().getQuestionText(questionId, Question.Type.HMSA);
                    String response = questions.get(questionId);
                    addEntry(new SubjectInputListItemEntry(questionText, response));
                }
            }
        }

    }

    @Override
    protected String getActivityTitle() {
        // Formats the record's local time with the device locale, e.g. an abbreviated month, the
        // day without padding and a four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        String name = "EPSI ";
        // The title prefix is EPSI unless the record reports itself as EPCOT7.
        if (getBaseModel().isEPCOT7()) {
            name = "EPCOT ";
        }
        return name + format.format(getBaseModel().localtime());
    }

    @Override
    protected String getHeaderText() {
        return null;
    }

    @Override
    protected String getDeleteEndpoint() { return "delete_epcot"; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no model loaded the rest of setup is skipped, so the filter button and filter list
        // stay unset.
        if (getBaseModel() == null) {
            return;
        }
        // Read before the rows are built, because trendIcon compares against it.
        mPrevious = getBaseModel().previousEpcot();

        binding.extraButton.setVisibility(View.VISIBLE);
        binding.extraButton.setText(R.string.filter_by_scale_scores);

        binding.extraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFilter();
            }
        });

        mFilterAttributes = new ArrayList<>();
        // The All choice carries null ids, which doFilter turns into clearing the filter.
        mFilterAttributes.add(new FilterAttribute(getString(R.string.all), null));
        mFilterAttributes.add(new FilterAttribute(getString(R.string.epcot_body_dissatisfaction), getQuestionData().bodyDissatisfactionIds()));
        mFilterAttributes.add(new FilterAttribute(getString(R.string.epcot_binge_eating), getQuestionData().bingeEatingIds()));
        mFilterAttributes.add(new FilterAttribute(getString(R.string.epcot_cognitive_restraint), getQuestionData().cognitiveRestraintIds()));
        mFilterAttributes.add(new FilterAttribute(getString(R.string.epcot_purging), getQuestionData().purgingIds()));
        mFilterAttributes.add(new FilterAttribute(getString(R.string.epcot_restricting), getQuestionData().restrictingIds()));
        mFilterAttributes.add(new FilterAttribute(getString(R.string.epcot_excessive_exercise), getQuestionData().excessiveExerciseIds()));

        // The view hides header1, whose text getHeaderText leaves null.
        binding.header1.setVisibility(View.GONE);

    }
}
