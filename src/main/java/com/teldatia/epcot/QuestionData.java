/*
 * Holds the questionnaire's content and scoring. Fixed tables give the 18 standard questions with
 * their scale and the 9 additional ones, and each id is a prefix plus a 1-based number that
 * getQuestionText reverses. buildPages turns the tables into the pager's sequence: standard
 * questions four to a page, then one or two additional questions per page with their choices and a
 * skip rule. After answering, scaleScore and getDoneTemplate average each scale's answers into an
 * HTML summary.
 */
package com.teldatia.epcot;

import android.content.Context;
import android.text.TextUtils;

import com.teldatia.Application;
import com.teldatia.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The EPCOT/EPSI questionnaire: standard questions scored 0 (never) to 4 (very often), each in one
 * scale, asked four to a page, then the additional questions, and the done page summing up the
 * scales.
 */
public class QuestionData {

    /**
     * An id is a prefix plus its number, e.g. "question_7" for STANDARD[6]. getQuestionText and
     * scaleScore parse or rebuild ids this way, so changing a prefix changes every id.
     */
    private static final String STANDARD_PREFIX = "question_";
    private static final String ADDITIONAL_PREFIX = "additional_";

    /**
     * scaleIds matches these tags with equals, so a misspelt tag in a table row silently drops
     * that question from its scale.
     */
    private static final String BODY = "body", BINGE = "binge", RESTRAINT = "restraint",
            PURGING = "purging", RESTRICTING = "restricting", EXERCISE = "exercise";

    /** Standard question N is STANDARD[N - 1]: its text and its scale. */
    private static final String[][] STANDARD = {
            {"I was unhappy with the shape of my body.", BODY},
            {"I thought my body looked too big.", BODY},
            {"I disliked how my stomach, hips or thighs looked.", BODY},
            {"I ate a very large amount of food in a short time.", BINGE},
            {"I felt I could not stop eating once I had started.", BINGE},
            {"I ate when I was not hungry because I was upset.", BINGE},
            {"I kept track of everything I ate.", RESTRAINT},
            {"I set rules about what and when I was allowed to eat.", RESTRAINT},
            {"I thought about how to eat less.", RESTRAINT},
            {"I made myself vomit after eating.", PURGING},
            {"I used laxatives or diuretics to control my weight.", PURGING},
            {"I tried to get rid of food I had eaten.", PURGING},
            {"I skipped meals to control my weight.", RESTRICTING},
            {"I ate much less than my body needed.", RESTRICTING},
            {"I avoided foods I thought would make me gain weight.", RESTRICTING},
            {"I exercised to burn off what I had eaten.", EXERCISE},
            {"I felt guilty when I missed exercise.", EXERCISE},
            {"I exercised even when I was sick or hurt.", EXERCISE},
    };

    /** Additional question N is ADDITIONAL[N - 1]. */
    private static final String[] ADDITIONAL = {
            "On how many days were you free of eating disorder behaviors?",
            "What is your weight today?",
            "How tall are you?",
            "Are you in treatment for your eating disorder now?",
            "Which kind of treatment are you in?",
            "How many times did you binge eat?",
            "How many times did you make yourself vomit?",
            "How many times did you use laxatives?",
            "Compared with last time, how is your recovery going?",
    };

    /**
     * With 18 standard questions this gives four full pages and a last page of two.
     */
    private static final int PAGE_SIZE = 4;

    private final Context mContext;

    public QuestionData(Context context) {
        mContext = context;
    }

    private static String standardId(int number) {
        return STANDARD_PREFIX + number;
    }

    /**
     * questionNum is the running position across the whole questionnaire and is separate from the
     * number in the id, e.g. additional_1 gets position 19.
     */
    private static Question additional(int number, int questionNum) {
        return new Question(questionNum, ADDITIONAL_PREFIX + number, Question.Type.ADDITIONAL);
    }

    public List<Question> getStandardQuestions() {
        List<Question> questions = new ArrayList<>();
        // Counting from 1 keeps id N paired with STANDARD[N - 1].
        for (int i = 1; i <= STANDARD.length; i++) {
            questions.add(new Question(i, standardId(i), Question.Type.STANDARD));
        }
        return questions;
    }

    /**
     * useEpcot7: the days-free question counts the days of a week, else of four weeks in bands.
     */
    public List<PageOfQuestions> buildPages(boolean useEpcot7) {
        List<PageOfQuestions> pages = new ArrayList<>();
        List<Question> standard = getStandardQuestions();
        // For example, i = 16 takes subList(16, 18), so the last page holds questions 17 and 18;
        // toArray copies that view into the page.
        for (int i = 0; i < standard.size(); i += PAGE_SIZE) {
            List<Question> page = standard.subList(i, Math.min(i + PAGE_SIZE, standard.size()));
            pages.add(new PageOfQuestions(PageOfQuestions.Type.FOUR_FREQUENCY, page.toArray(new Question[0])));
        }

        // num starts at 18, so the ++num calls below hand out positions 19 to 27 in page order.
        int num = standard.size();
        Question daysFree = additional(1, ++num);
        // EPCOT-7 offers eight choices, "0" through "7". The other form offers four bands that
        // cover 28 days.
        if (useEpcot7) {
            for (int day = 0; day <= 7; day++) {
                daysFree.addAnswerChoice(String.valueOf(day));
            }
        } else {
            daysFree.addAnswerChoice("0-7");
            daysFree.addAnswerChoice("8-14");
            daysFree.addAnswerChoice("15-21");
            daysFree.addAnswerChoice("22-28");
        }
        pages.add(new PageOfQuestions(PageOfQuestions.Type.EATING_DISORDER_FREE, daysFree));
        pages.add(new PageOfQuestions(PageOfQuestions.Type.WEIGHT, additional(2, ++num)));
        pages.add(new PageOfQuestions(PageOfQuestions.Type.HEIGHT, additional(3, ++num)));

        Question inTreatment = additional(4, ++num);
        pages.add(new PageOfQuestions(PageOfQuestions.Type.YES_NO, inTreatment));
        Question treatment = additional(5, ++num);
        for (String level : new String[]{"Outpatient", "Intensive outpatient", "Partial hospitalization",
                "Residential", "Inpatient"}) {
            treatment.addAnswerChoice(level);
        }
        // Links the treatment-type question to the in-treatment answer "no". That is the same
        // value the yes/no page tags its No button with, so the two strings must stay equal.
        treatment.setSkipData(Question.Type.ADDITIONAL, inTreatment.questionId, "no");
        pages.add(new PageOfQuestions(PageOfQuestions.Type.CUSTOM_LONG_CHOICE, treatment));

        pages.add(new PageOfQuestions(PageOfQuestions.Type.SINGLE_EDIT, additional(6, ++num)));
        // Java evaluates arguments left to right, so additional 7 gets position 25 and additional
        // 8 gets 26.
        pages.add(new PageOfQuestions(PageOfQuestions.Type.DOUBLE_EDIT, additional(7, ++num), additional(8, ++num)));

        Question recovery = additional(9, ++num);
        recovery.addAnswerChoice("Worse");
        recovery.addAnswerChoice("The same");
        recovery.addAnswerChoice("Better");
        pages.add(new PageOfQuestions(PageOfQuestions.Type.CUSTOM_CHOICE, recovery));
        return pages;
    }

    /**
     * The question's text; an id this questionnaire does not have is shown as it is.
     */
    public String getQuestionText(String questionId, Question.Type questionType) {
        try {
            if (questionType == Question.Type.STANDARD && questionId.startsWith(STANDARD_PREFIX)) {
                // "question_3" parses to 3 and reads STANDARD[2][0]. A non-numeric suffix throws
                // NumberFormatException, and "question_0" or "question_19" is out of bounds. Both
                // are caught and fall through to returning the id.
                return STANDARD[Integer.parseInt(questionId.substring(STANDARD_PREFIX.length())) - 1][0];
            }
            if (questionType == Question.Type.ADDITIONAL && questionId.startsWith(ADDITIONAL_PREFIX)) {
                return ADDITIONAL[Integer.parseInt(questionId.substring(ADDITIONAL_PREFIX.length())) - 1];
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // not one of ours
        }
        // Also reached when the type and the prefix disagree, e.g. an ADDITIONAL type with a
        // "question_" id.
        return questionId;
    }

    private static Set<Integer> scaleIds(String scale) {
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < STANDARD.length; i++) {
            if (STANDARD[i][1].equals(scale)) {
                // Ids are 1-based, so the body scale yields {1, 2, 3}.
                ids.add(i + 1);
            }
        }
        return ids;
    }

    public Set<Integer> bodyDissatisfactionIds() {
        return scaleIds(BODY);
    }

    public Set<Integer> bingeEatingIds() {
        return scaleIds(BINGE);
    }

    public Set<Integer> cognitiveRestraintIds() {
        return scaleIds(RESTRAINT);
    }

    public Set<Integer> purgingIds() {
        return scaleIds(PURGING);
    }

    public Set<Integer> restrictingIds() {
        return scaleIds(RESTRICTING);
    }

    public Set<Integer> excessiveExerciseIds() {
        return scaleIds(EXERCISE);
    }

    /**
     * The mean score (0-4) of a scale's answered questions, or -1 when none of them is answered.
     */
    static double scaleScore(Set<Integer> ids, Map<String, Question> answers) {
        int sum = 0;
        int count = 0;
        for (Integer id : ids) {
            // The id is rebuilt as "question_N", so the map must be keyed by question id as
            // getStandardQuestionsMap returns it.
            Question question = answers.get(standardId(id));
            if (question != null && question.answer != null) {
                try {
                    // Non-numeric answers are skipped and not counted. For example, answers "4"
                    // and "2" plus one unanswered question give 6 / 2 = 3.0.
                    sum += Integer.parseInt(question.answer);
                    count++;
                } catch (NumberFormatException e) {
                    // not a score
                }
            }
        }
        // The cast keeps the fraction, so 5 / 2 gives 2.5 rather than 2. -1 lies outside the 0-4
        // range, so it marks a scale with no scored answers.
        return count == 0 ? -1 : (double) sum / count;
    }

    /**
     * The done page: each scale's mean score from the standard answers.
     */
    public String getDoneTemplate(Map<String, Question> standardQuestionsMap, Application app) {
        String[][] scales = {
                {mContext.getString(R.string.epcot_body_dissatisfaction), BODY},
                {mContext.getString(R.string.epcot_binge_eating), BINGE},
                {mContext.getString(R.string.epcot_cognitive_restraint), RESTRAINT},
                {mContext.getString(R.string.epcot_purging), PURGING},
                {mContext.getString(R.string.epcot_restricting), RESTRICTING},
                {mContext.getString(R.string.epcot_excessive_exercise), EXERCISE},
        };
        StringBuilder rows = new StringBuilder();
        for (String[] scale : scales) {
            double score = scaleScore(scaleIds(scale[1]), standardQuestionsMap);
            // Labels are HTML-escaped because they go into markup. Locale.US keeps a dot as the
            // decimal mark, e.g. "2.5". A -1 score is shown as "-".
            rows.append(String.format(Locale.US, "<tr><td>%s</td><td>%s</td></tr>", TextUtils.htmlEncode(scale[0]),
                    score < 0 ? "-" : String.format(Locale.US, "%.1f", score)));
        }
        // The check-in interval comes from the Application, so the text follows whatever it
        // returns.
        return "<html><body><h3>Thank you!</h3><p>Your answers are saved. Your next check-in is in "
                + app.daysBetweenEPCOTs() + " days.</p><p>Scale scores, from 0 (never) to 4 (very often):</p>"
                + "<table>" + rows + "</table></body></html>";
    }
}
