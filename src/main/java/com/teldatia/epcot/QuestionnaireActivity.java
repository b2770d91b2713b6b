/*
 * Runs a paged questionnaire whose question set depends on app.useEpcot7(). QuestionData builds
 * the pages, and each page is shown by a QuestionsPageFragment inside a ViewPager. Fragments
 * report answers through onAnswered, which records them and reveals the Next button. goToNext
 * moves forward and saves the answers so far under one save UUID. On the last page, allDone saves
 * once more, updates an HMSA counter, syncs and shows an HTML summary. On selection, a page is
 * passed over, in the direction of travel, when every question on it meets its skip rule.
 */
package com.teldatia.epcot;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldatia.Application;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityQuestionnaireBinding;
import com.teldatia.epcot.fragment.QuestionsPageFragment;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DarkWebViewHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class QuestionnaireActivity extends RRNoDrawActivity implements AnswerListener {

    /**
     * Preference key for a counter of finished questionnaires that recorded at least one HMSA
     * question.
     */
    private static final String EPCOT_WITH_HMSA_COUNT_PREF = "epcot_with_hmsa_count";

    private ActivityQuestionnaireBinding binding;

    /**
     * Created once per activity instance and sent with every save, so each partial and final save
     * carries the same identifier.
     */
    private String mSaveUuid;

    private QuestionData mQuestionData;

    /**
     * Total number of questions across all pages, used as the "of N" value in the page label.
     */
    private Integer mNumQuestions = 0;

    private QuestionsPagerAdapter mAdapter;

    /**
     * Accumulates answered questions. It feeds the save payload, the skip checks and the summary
     * page.
     */
    private AnsweredQuestionsList mAnsweredQuestionList =
            new AnsweredQuestionsList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityQuestionnaireBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("");

        mSaveUuid = Application.createUuid();

        binding.doneContent.setVisibility(View.GONE);
        binding.wizardContent.setVisibility(View.VISIBLE);

        binding.showHideInstructionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.instructionsText.getVisibility() == View.VISIBLE) {
                    binding.instructionsText.setVisibility(View.GONE);
                    binding.showHideInstructionsButton.setText(R.string.show_instructions);
                } else {
                    binding.instructionsText.setVisibility(View.VISIBLE);
                    binding.showHideInstructionsButton.setText(R.string.hide_instructions);
                }
            }
        });

        binding.viewPager.addOnPageChangeListener(new OnQuestionPageChangeListener());
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNext();
            }
        });
        binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPrevious();
            }
        });
        // Both buttons start hidden. Next appears after the current page is answered, and Previous
        // appears after the first advance.
        binding.nextButton.setVisibility(View.INVISIBLE);
        binding.previousButton.setVisibility(View.INVISIBLE);

        // The same flag decides which pages are built and is sent as is_epcot_7 in each save.
        setupQuestions(app.useEpcot7());
    }

    private class OnQuestionPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Starts at -1 so the first selection counts as forward movement.
         */
        private int mPreviousSelectedPosition = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            updatePageLabel(position);

            // A page counts as skipped only when every question on it meets its skip rule. A page
            // with no questions also counts, because the loop never clears the flag.
            boolean isEntirePageSkipped = true;
            for (Question q : mAdapter.getPage(position).getQuestions()) {
                if (!shouldSkip(q)) {
                    isEntirePageSkipped = false;
                }
            }

            if (isEntirePageSkipped) {
                // Keeps moving in the same direction. For example, going from page 2 to a skipped
                // page 3 calls goToNext and lands on page 4, while going from 5 back to a skipped
                // 4 calls goToPrevious and lands on 3. A skipped last page reached going forward
                // ends the questionnaire through allDone.
                if (mPreviousSelectedPosition <= position) {
                    mPreviousSelectedPosition = position;
                    goToNext();
                } else {
                    mPreviousSelectedPosition = position;
                    goToPrevious();
                }
            } else {
                mPreviousSelectedPosition = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public void onAnswered(List<Question> questions) {
        // The page's answers are recorded before Next is revealed, so a save triggered by Next
        // includes them.
        mAnsweredQuestionList.addQuestions(questions);

        binding.nextButton.setVisibility(View.VISIBLE);
    }

    private void goToNext() {
        if (binding.viewPager.getAdapter() == null) return;

        // On the last page, Next finishes the questionnaire instead of paging.
        if (binding.viewPager.getCurrentItem() >= binding.viewPager.getAdapter().getCount() - 1) {
            allDone();
            return;
        }

        int pos = binding.viewPager.getCurrentItem() + 1;

        // Next stays hidden until the new page reports an answer through onAnswered.
        binding.nextButton.setVisibility(View.INVISIBLE);
        binding.previousButton.setVisibility(View.VISIBLE);

        binding.viewPager.setCurrentItem(pos, true);

        // Each advance saves the answers so far, so progress reaches the server before the
        // questionnaire ends.
        save();
    }

    private void goToPrevious() {
        int pos = binding.viewPager.getCurrentItem() - 1;

        if (pos < 0) return;

        binding.viewPager.setCurrentItem(pos, true);

        if (pos == 0) {
            binding.previousButton.setVisibility(View.INVISIBLE);
        }

        // Next is shown again when going back, so the user can move forward without answering
        // again.
        binding.nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the payload. Standard answers sit at the top level, keyed by question id. Additional
     * and HMSA answers are nested in their own objects, and those two leave out unanswered
     * questions.
     */
    private void save() {
        ObjectMapper objectMapper = new ObjectMapper();

        ObjectNode object = objectMapper.createObjectNode();
        object.put("v2", true);
        object.put("save_uuid", mSaveUuid);

        object.put("is_epcot_7", app.useEpcot7());
        object.put("local_time",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));

        for (Question question : mAnsweredQuestionList.getStandardQuestions()) {
            String answer = question.answer;
            if (answer == null) {
                // Unanswered standard questions are still sent, with "-1" as the answer.
                answer = "-1";
            }

            object.put(question.questionId, answer);
        }

        ObjectNode additionalQuestions = objectMapper.createObjectNode();
        for (Question question : mAnsweredQuestionList.getAdditionalQuestions()) {
            if (question.answer == null) continue;

            additionalQuestions.put(question.questionId, question.answer);
        }
        object.put("additional_questions", additionalQuestions);

        ObjectNode hmsaQuestions = objectMapper.createObjectNode();
        for (Question q : mAnsweredQuestionList.getHmsaQuestions()) {
            if (q.answer == null) continue;

            hmsaQuestions.put(q.questionId, q.answer);
        }
        object.put("hmsa_questions", hmsaQuestions);

        // Success needs no handling. On failure, the retry handler calls save again, which
        // rebuilds the payload from the current answers.
        new SAHTTPRequest<>("save_epcot", object, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(SAHTTPDelegate.FailureType failureType,
                                      String message,
                                      int statusCode,
                                      HashMap<String, Object> data) {
                genericNetworkFailureWithRetry(failureType,
                        new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                save();
                            }
                        });
            }

            @Override
            public void requestSuccess(EmptyResponse response, int statusCode) {
            }
        }, 0, EmptyResponse.class, app);
    }

    private void allDone() {
        // Final save before the summary is shown. It goes through the same request and retry path
        // as the partial saves.
        save();

        // The counter goes up only when at least one HMSA question was recorded, starting from 0
        // when the preference is unset.
        if (!mAnsweredQuestionList.getHmsaQuestions().isEmpty()) {
            int epcotsWithHmsa =
                    app.conf().getInt(EPCOT_WITH_HMSA_COUNT_PREF, 0);

            app.conf()
                    .edit()
                    .putInt(EPCOT_WITH_HMSA_COUNT_PREF, epcotsWithHmsa + 1)
                    .apply();
        }

        app.syncWithServerBackground();

        app.notificationAckedType("time_for_an_epcot");

        binding.wizardContent.setVisibility(View.GONE);
        binding.doneContent.setVisibility(View.VISIBLE);

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.doneWebView.getSettings().setDefaultTextEncodingName("utf-8");
        DarkWebViewHelper.darkenIfNeeded(QuestionnaireActivity.this, binding.doneWebView);
        // The summary HTML comes from QuestionData's template, filled with the standard answers
        // and loaded as UTF-8 with no base URL.
        binding.doneWebView.loadDataWithBaseURL(null,
                mQuestionData.getDoneTemplate(
                        mAnsweredQuestionList.getStandardQuestionsMap(), app),
                "text/html; charset=utf-8", "utf-8", null);
    }

    private void setupQuestions(boolean useEpcot7) {
        mQuestionData = new QuestionData(this);
        List<PageOfQuestions> pages = mQuestionData.buildPages(useEpcot7);


        // Adds up page sizes. For example, pages holding 1, 2 and 3 questions give 6.
        mNumQuestions = 0;
        for (PageOfQuestions page : pages) {
            mNumQuestions += page.getQuestions().size();
        }

        mAdapter = new QuestionsPagerAdapter(getSupportFragmentManager(), pages);

        binding.viewPager.setAdapter(mAdapter);

        // The first page gets its label here, and the page-change listener labels the pages after
        // it.
        updatePageLabel(0);
    }

    /**
     * Compares the recorded answer of the referenced question with skipAnswer. For example, with
     * skip data (STANDARD, "q3", "0"), the question is skipped once q3 was answered "0". If q3 has
     * another answer or none, the question is shown.
     */
    private boolean shouldSkip(Question q) {
        if (q.skipQuestionType != null && q.skipQuestionId != null) {
            String questionAnswer = mAnsweredQuestionList.getAnswer(q.skipQuestionType, q.skipQuestionId);

            return q.skipAnswer.equals(questionAnswer);
        }

        return false;
    }

    private void updatePageLabel(int position) {
        PageOfQuestions questions = mAdapter.getPage(position);
        // The label format depends on page size: one question shows its number, two show both
        // numbers, and larger pages show the first-to-last range, each out of mNumQuestions.
        if (questions.getQuestions().size() == 1) {
            binding.questionLabel.setText(String.format(
                    getString(R.string.question_x_of_y),
                    questions.getQuestions().get(0).questionNum,
                    mNumQuestions));
        } else if (questions.getQuestions().size() == 2) {
            binding.questionLabel.setText(String.format(
                    getString(R.string.questions_x_and_y_of_z),
                    questions.getQuestions().get(0).questionNum,
                    questions.getQuestions().get(questions.getQuestions().size() - 1).questionNum,
                    mNumQuestions));
        } else {
            binding.questionLabel.setText(String.format(
                    getString(R.string.epcot_questions_x_to_y_of_z),
                    questions.getQuestions().get(0).questionNum,
                    questions.getQuestions().get(questions.getQuestions().size() - 1).questionNum,
                    mNumQuestions));
        }
    }

    private static class QuestionsPagerAdapter extends FragmentStatePagerAdapter {

        private List<PageOfQuestions> mPages;

        QuestionsPagerAdapter(FragmentManager fm, List<PageOfQuestions> pages) {
            super(fm);
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created for the page at this position whenever the pager asks for
            // one.
            return QuestionsPageFragment.getInstance(getPage(position));
        }

        PageOfQuestions getPage(int position) {
            return mPages.get(position);
        }

        /**
         * The last page reported as primary, so selection callbacks fire only when the primary
         * page changes.
         */
        private int lastPrimaryItem = -1;
        private QuestionsPageFragment lastPrimaryFragment = null;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // setPrimaryItem can run repeatedly for the same page. The position check makes the
            // previous fragment get onUnselected, and the new one onSelected, once per change.
            super.setPrimaryItem(container, position, object);

            if (object instanceof QuestionsPageFragment) {
                if (lastPrimaryItem != position) {
                    if (lastPrimaryFragment != null) {
                        lastPrimaryFragment.onUnselected();
                    }
                    QuestionsPageFragment fragment = (QuestionsPageFragment)object;
                    fragment.onSelected();
                    lastPrimaryItem = position;
                    lastPrimaryFragment = fragment;
                }
            }
        }
    }
}
