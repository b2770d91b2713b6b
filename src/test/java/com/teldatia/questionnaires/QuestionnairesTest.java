/*
 * Robolectric tests for the questionnaire screens. Each one is opened from a home-screen
 * notification, the more menu or a direct intent. The tests answer through the real widgets and
 * then check what reached the test server's account under keys such as review.medical,
 * review.edeq, review.cia, review.surveys and review.levelOfCare. Answers are sent asynchronously,
 * so each test waits with idleUntil until the expected key or request appears before asserting.
 * Small helpers read the account's data under its lock, find widgets, scroll a list to a position
 * and fill in survey text rows.
 */
package com.teldatia.questionnaires;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.CIA;
import com.teldatia.CIAList;
import com.teldatia.EDEQ;
import com.teldatia.EDEQList;
import com.teldatia.LoggingFlow;
import com.teldatia.Questionnaires;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.dynamicsurveys.DoSurvey;
import com.teldatia.dynamicsurveys.SelectLevelOfCare;
import com.teldatia.epcot.QuestionnaireActivity;
import com.teldatia.epcot.fragment.QuestionsPageFragment;
import com.teldatia.medicalquestionnaires.MedicalQuestionnaireDisplay;
import com.teldatia.medicalquestionnaires.MedicalQuestionnaireHome;
import com.teldatia.medicalquestionnaires.QuestionnaireType;
import com.teldatia.medicalquestionnaires.TakeMedicalQuestionnaire;
import com.teldatia.server.CoreEndpoints;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The questionnaires taken, scored and sent: a medical questionnaire (refused while a
 * required answer is missing), the eating questionnaire, EPCOT, CIA, and a dynamic survey from its
 * notification (refused while a required answer is missing) with its level of care.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnairesTest extends LoggingFlow {

    /**
     * The cast is unchecked, so a wrong expected type fails only where the value is used. A
     * missing key gives null, which the callers poll for.
     */
    @SuppressWarnings("unchecked")
    private <T> T data(String key) {
        // Every read of the account's data happens under its lock, as the writes in these tests
        // do.
        synchronized (account) {
            return (T) account.data.get(key);
        }
    }

    /** Home's medical-questionnaire task opens the questionnaires, once their list is filled. */
    private MedicalQuestionnaireHome questionnairesFromTask() {
        // The notification must be on the account before the fetch, so the fetch returns it as the
        // first row on home.
        CoreEndpoints.addNotification(account, Map.of("type", "medical_questionnaire_task"));
        app.fetchClinicianNotifications();
        idleUntil(() -> !app.clinicianNotifications().isEmpty());
        click(find(home.findViewById(R.id.topContentHolder), ListView.class, null).getChildAt(0));
        MedicalQuestionnaireHome asked = next(home, MedicalQuestionnaireHome.class);
        // The list's adapter is set only once the questionnaire list has loaded, so its presence
        // marks the screen as ready.
        idleUntil(() -> ((ListView) asked.findViewById(R.id.list_view)).getAdapter() != null);
        return asked;
    }

    private static void checkChild(RadioGroup group, int index) {
        // This checks by the child's id, so the chosen child needs an id.
        group.check(group.getChildAt(index).getId());
    }

    /** The row at position as the list shows it, once a user has scrolled to it. */
    private static View shown(ListView list, int position) {
        // setSelection scrolls the list. Idling the main looper for 100 ms lets the new layout
        // happen.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Children are indexed from the first visible row. For example, position 9 with the first
        // visible row at 6 is child 3. A row that is still off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static <V extends View> V first(View root, Class<V> type) {
        // A null text matches any view of that type, so this returns the first one found.
        return find(root, type, null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void medicalQuestionnaireIsRefusedUntilAnsweredThenScored() {
        MedicalQuestionnaireHome asked = questionnairesFromTask();
        ListView types = asked.findViewById(R.id.list_view);
        // The search starts at row 1 and steps down until a row shows the GAD-7 title. It does not
        // stop if there is no such row.
        int gad7 = 1;
        while (find(StandIn.row(types, gad7), TextView.class, QuestionnaireType.GAD7.title(app)) == null) {
            gad7++;
        }
        click(StandIn.row(types, gad7));
        TakeMedicalQuestionnaire take = next(asked, TakeMedicalQuestionnaire.class);
        click(take.findViewById(R.id.infoDoneButton));
        RecyclerView list = take.findViewById(R.id.recycler_view);
        // The last row is the submit button. Every row before it is a question.
        int submit = list.getAdapter().getItemCount() - 1;
        click(StandIn.row(list, submit));
        // Submitting with answers missing is refused, and the toast names the first unanswered
        // question.
        assertEquals("Please answer: Feeling nervous, anxious, or on edge", toast());

        for (int i = 0; i < submit; i++) {
            // Each question is answered "Several days". Seven questions at one point each give the
            // score of 7 checked below.
            RadioButton severalDays = find(StandIn.row(list, i), RadioButton.class, "Several days");
            ((RadioGroup) severalDays.getParent()).check(severalDays.getId());
        }
        click(StandIn.row(list, submit));
        idleUntil(take::isFinishing);
        Map<String, Object> taken = ((List<Map<String, Object>>) data("review.medical")).get(0);
        assertEquals("gad7", taken.get("questionnaire_type"));
        assertEquals(7, taken.get("score"));
    }

    @Test
    public void takenQuestionnaireOfATypeTheAppDoesNotKnowIsListedAndShown() {
        synchronized (account) {
            // The list and map are mutable copies holding a questionnaire type the app has no
            // entry for. Its row and details screen must still show its score and answers.
            account.data.put("review.medical", new ArrayList<>(List.of(new HashMap<>(Map.of("id", 9,
                    "questionnaire_type", "pcl5", "score", 12, "takenAt", System.currentTimeMillis(),
                    "question_and_answers", List.of(Map.of("id", "1", "question", "Repeated memories",
                            "answer", List.of("A little bit"))))))));
        }
        MedicalQuestionnaireHome asked = questionnairesFromTask();
        ListView rows = asked.findViewById(R.id.list_view);
        // The taken questionnaire is the list's last row.
        View taken = StandIn.row(rows, rows.getAdapter().getCount() - 1);
        assertTrue(StandIn.texts(taken).toString(), StandIn.texts(taken).containsAll(List.of("12", "pcl5")));

        click(taken);
        MedicalQuestionnaireDisplay shown = next(asked, MedicalQuestionnaireDisplay.class);
        String details = ((TextView) shown.findViewById(R.id.details_text)).getText().toString();
        assertTrue(details, details.contains("Score: 12") && details.contains("Repeated memories"));
    }

    @Test
    public void eatingQuestionnaireIsScoredSavedAndThenListed() throws Exception {
        Questionnaires questionnaires = fromMoreMenu(R.string.menu_item_standard_questionnaires, Questionnaires.class);
        ListView rows = questionnaires.findViewById(R.id.list);
        // Row 1 opens the eating questionnaire. Once one has been taken, the same row opens its
        // list, as checked at the end of this test.
        click(StandIn.row(rows, 1));
        EDEQ edeq = next(questionnaires, EDEQ.class);
        ViewAnimator question = edeq.findViewById(R.id.bottom_flipper);
        View next = edeq.findViewById(R.id.nextButton);
        // The first tap leaves the intro. After that, the next button stays hidden on each
        // question until it is answered.
        click(next);
        for (int i = 1; i <= 28; i++) {
            assertEquals(View.INVISIBLE, next.getVisibility());
            View current = question.getCurrentView();
            RadioGroup choices = first(current, RadioGroup.class);
            // Questions with choices take the seventh choice (index 6). Questions without choices
            // are text fields that take "2".
            if (choices != null) {
                checkChild(choices, 6);
            } else {
                first(current, EditText.class).setText("2");
            }
            click(next);
        }
        first(question.getCurrentView(), EditText.class).setText("64");
        click(next);
        checkChild(first(question.getCurrentView(), RadioGroup.class), 1);
        click(next);
        idleUntil(() -> data("review.edeq") != null);
        Map<String, Map<String, Object>> saved = data("review.edeq");
        Map<String, Object> answers = saved.values().iterator().next();
        // With every choice at index 6, the saved global score is 6.0.
        assertEquals(6.0, ((Number) answers.get("global")).doubleValue(), 0.001);
        assertEquals("2", answers.get("question_13"));
        // Besides going to the server, the entry is also appended to the edeq_entries JSON array
        // in preferences.
        assertEquals(1, new JSONArray(app.conf().getString("edeq_entries", "[]")).length());

        click(StandIn.row(rows, 1));
        EDEQList list = next(questionnaires, EDEQList.class);
        ListView taken = list.findViewById(R.id.list);
        assertEquals(1, taken.getAdapter().getCount());
    }

    private QuestionsPageFragment page(QuestionnaireActivity epcot) {
        // Only the pager's current page has its menu visible, and it must also have a view to be
        // answered.
        for (Fragment f : epcot.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionsPageFragment && f.isMenuVisible() && f.getView() != null) {
                return (QuestionsPageFragment) f;
            }
        }
        throw new AssertionError("no question page showing");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void epcotIsAnsweredPageByPageAndSaved() {
        Questionnaires questionnaires = fromMoreMenu(R.string.menu_item_standard_questionnaires, Questionnaires.class);
        ListView rows = questionnaires.findViewById(R.id.list);
        click(StandIn.row(rows, 0));
        QuestionnaireActivity epcot = next(questionnaires, QuestionnaireActivity.class);
        View next = epcot.findViewById(R.id.nextButton);
        // Pages are answered until the done content appears.
        while (epcot.findViewById(R.id.doneContent).getVisibility() != View.VISIBLE) {
            View page = page(epcot).getView();
            boolean answered = false;
            // A page may show up to four frequency selectors. Each visible one takes the choice
            // tagged "2".
            for (int id : new int[]{R.id.freq_selector1, R.id.freq_selector2, R.id.freq_selector3, R.id.freq_selector4}) {
                RadioGroup selector = page.findViewById(id);
                if (selector != null && selector.getVisibility() == View.VISIBLE) {
                    selector.check(selector.findViewWithTag("2").getId());
                    answered = true;
                }
            }
            // Pages without a visible frequency selector hold the additional questions, which are
            // answered by their kind.
            if (!answered) {
                answerAdditional(page);
            }
            idle();
            // The next button must be visible once a page is answered, or the click would not
            // advance.
            assertEquals(View.VISIBLE, next.getVisibility());
            click(next);
        }
        // The record can reach the server before its last additional answer. So the wait is for
        // additional_9, not only for the record.
        idleUntil(() -> !models("epcot").isEmpty()
                && ((Map<String, Object>) attributes(models("epcot").get(0)).get("additional_questions")).containsKey("additional_9"));
        Map<String, Object> attributes = attributes(models("epcot").get(0));
        assertEquals("2", attributes.get("question_18"));
        Map<String, Object> additional = (Map<String, Object>) attributes.get("additional_questions");
        // Answering additional_4 with "no" leaves additional_5 unasked, so that key is absent.
        assertEquals("no", additional.get("additional_4"));
        assertTrue(!additional.containsKey("additional_5"));
        // The last choice picked for additional_9 is "Better".
        assertEquals("Better", additional.get("additional_9"));
    }

    /**
     * With EPCOT-7 set, the days free are asked as days of the week; a weight typed from its
     * decimal point on is no answer yet, then one.
     */
    @Test
    public void epcot7AsksDaysOfTheWeekAndTakesAWeightBegunWithAPoint() {
        app.conf().edit().putBoolean("use_epcot_7", true).apply();
        Questionnaires questionnaires = fromMoreMenu(R.string.menu_item_standard_questionnaires, Questionnaires.class);
        click(StandIn.row((ListView) questionnaires.findViewById(R.id.list), 0));
        QuestionnaireActivity epcot = next(questionnaires, QuestionnaireActivity.class);
        View next = epcot.findViewById(R.id.nextButton);
        // Frequency pages are answered until a page has no first frequency selector.
        while (page(epcot).getView().findViewById(R.id.freq_selector1) != null) {
            for (int id : new int[]{R.id.freq_selector1, R.id.freq_selector2, R.id.freq_selector3, R.id.freq_selector4}) {
                RadioGroup selector = page(epcot).getView().findViewById(id);
                if (selector.getVisibility() == View.VISIBLE) {
                    selector.check(selector.findViewWithTag("2").getId());
                }
            }
            click(next);
        }
        RadioGroup days = page(epcot).getView().findViewById(R.id.selector);
        // With EPCOT-7, the days question offers 0 to 7 as eight choices. Index 7 chooses "7".
        assertEquals(List.of("0", "1", "2", "3", "4", "5", "6", "7"), StandIn.texts(days));
        checkChild(days, 7);
        click(next);

        QuestionsPageFragment weight = page(epcot);
        ((RadioGroup) weight.getView().findViewById(R.id.unit_selector)).check(R.id.kgs);
        EditText kilograms = weight.getView().findViewById(R.id.edit);
        // A lone "." is typed first, then ".5". The page's answer must come out as "0.5".
        kilograms.setText(".");
        kilograms.setText(".5");
        assertEquals("0.5", weight.getAnswers().get(0).answer);
    }

    private void answerAdditional(View page) {
        // The order of these checks matters. Unit pages also contain an edit field, so they are
        // matched before the single-field case. Pages with edit1 and edit2 are matched before a
        // page with just edit.
        if (page.findViewById(R.id.unit_selector) != null) {
            RadioGroup units = page.findViewById(R.id.unit_selector);
            // A page with a kgs option takes a weight in kilograms in edit. Otherwise it takes a
            // height in centimetres in edit2.
            units.check(page.findViewById(R.id.kgs) != null ? R.id.kgs : R.id.centimeters);
            ((EditText) page.findViewById(page.findViewById(R.id.kgs) != null ? R.id.edit : R.id.edit2)).setText("60");
        } else if (page.findViewById(R.id.edit1) != null) {
            ((EditText) page.findViewById(R.id.edit1)).setText("0");
            ((EditText) page.findViewById(R.id.edit2)).setText("1");
        } else if (page.findViewById(R.id.edit) != null) {
            ((EditText) page.findViewById(R.id.edit)).setText("3");
        } else if (page.findViewById(R.id.option_no) != null) {
            ((RadioGroup) page.findViewById(R.id.selector)).check(R.id.option_no);
        } else {
            // A page with only a selector takes its last choice.
            RadioGroup choices = page.findViewById(R.id.selector);
            checkChild(choices, choices.getChildCount() - 1);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ciaIsSavedAndListed() {
        // CIA is opened by intent. The two taps pass its opening pages before the 16 questions.
        CIA cia = open(new Intent(home, CIA.class));
        View next = cia.findViewById(R.id.next_button);
        click(next);
        click(next);
        ViewGroup questions = cia.findViewById(R.id.bottomFlipper);
        for (int i = 0; i < 16; i++) {
            // Each question's choice group is found by the tag "rbs", and its second choice is
            // picked.
            checkChild((RadioGroup) ((android.widget.ViewFlipper) questions).getCurrentView().findViewWithTag("rbs"), 1);
            click(next);
        }
        idleUntil(() -> {
            Map<String, Map<String, Object>> saved = data("review.cia");
            // The wait lasts until question_16 holds "1", so the record checked is the complete
            // one.
            return saved != null && "1".equals(saved.values().iterator().next().get("question_16"));
        });
        CIAList list = open(new Intent(home, CIAList.class));
        assertEquals(1, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void dynamicSurveyFromItsNotificationThenLevelOfCare() {
        // The request holds two surveys: "intake", with two required entries, and "iop", with no
        // entries. Their texts become the level-of-care choices.
        CoreEndpoints.addNotification(account, Map.of("type", "survey_request", "survey_request", Map.of(
                "title", "Level of care", "survey_list", List.of(
                        Map.of("id", "intake", "text", "Outpatient", "heading", "A few questions", "entries", List.of(
                                Map.of("id", "reason", "type", "text_3_lines", "text", "What brings you here?", "required", true),
                                Map.of("id", "mood", "type", "likert_scale", "text", "My mood is good", "required", true))),
                        Map.of("id", "iop", "text", "Intensive outpatient", "entries", List.of())))));
        app.fetchClinicianNotifications();
        idleUntil(() -> !app.clinicianNotifications().isEmpty());
        ListView notes = find(home.findViewById(R.id.topContentHolder), ListView.class, null);
        click(notes.getChildAt(0));
        DoSurvey survey = next(home, DoSurvey.class);
        ListView entries = survey.findViewById(R.id.listView);
        int before = count("submit_dynamic_survey");
        // Row 3 holds the submit button. With the required answers missing, no submit request is
        // sent and the mood row shows its required label.
        click(shown(entries, 3).findViewById(R.id.submitButton));
        idle();
        assertEquals(before, count("submit_dynamic_survey"));
        assertEquals(View.VISIBLE, shown(entries, 2).findViewById(R.id.requiredLabel).getVisibility());

        ((EditText) shown(entries, 1).findViewById(R.id.editText)).setText("Support after discharge");
        RadioGroup mood = shown(entries, 2).findViewById(R.id.answer);
        mood.check(mood.findViewWithTag("4").getId());
        click(shown(entries, 3).findViewById(R.id.submitButton));
        idleUntil(survey::isFinishing);
        SelectLevelOfCare levels = next(survey, SelectLevelOfCare.class);
        ListView choices = levels.findViewById(R.id.listView);
        // Row 1 is the second survey's text, "Intensive outpatient". It is what the server stores
        // as the level of care.
        click(StandIn.row(choices, 1));
        idleUntil(() -> data("review.levelOfCare") != null);
        assertEquals("Intensive outpatient", data("review.levelOfCare"));
        List<?> surveys = data("review.surveys");
        String sent = surveys.get(0).toString();
        // The answers are sent in entry order, with the likert answer as its tag "4".
        assertTrue(sent, sent.contains("survey_id=intake") && sent.contains("answers=[{id=reason, answer=Support after discharge}, {id=mood, answer=4}]"));
    }

    /** Types its own answer into each text row shown, which must show none yet. */
    private static void answerShownTextRows(ListView entries, Map<String, String> answers) {
        // Only the rows on screen are children, so each child's list position is the first visible
        // position plus its index. For example, with the first visible row at 4, child 2 is
        // position 6 and gets "Answer 6" under "q6".
        for (int i = 0; i < entries.getChildCount(); i++) {
            int position = entries.getFirstVisiblePosition() + i;
            EditText field = entries.getChildAt(i).findViewById(R.id.editText);
            if (field != null) {
                // A field must still be empty when first reached. A recycled row still showing
                // another row's text fails here.
                assertEquals("", field.getText().toString());
                field.setText("Answer " + position);
                answers.put("q" + position, "Answer " + position);
            }
        }
    }

    /** A long survey answered while scrolled down: each text row shows and takes only its own answer. */
    @Test
    @SuppressWarnings("unchecked")
    public void surveyTextRowsScrolledKeepTheirOwnAnswers() {
        List<Map<String, Object>> questions = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            questions.add(Map.of("id", "q" + i, "type", "text_3_lines", "text", "Question " + i));
        }
        CoreEndpoints.addNotification(account, Map.of("type", "survey_request", "survey_request", Map.of(
                "title", "Check-in", "survey_list", List.of(
                        Map.of("id", "long", "text", "Long", "heading", "Eight questions", "entries", questions)))));
        app.fetchClinicianNotifications();
        idleUntil(() -> !app.clinicianNotifications().isEmpty());
        click(find(home.findViewById(R.id.topContentHolder), ListView.class, null).getChildAt(0));
        DoSurvey survey = next(home, DoSurvey.class);
        ListView entries = survey.findViewById(R.id.listView);
        // The rows first shown are answered, then the last ones after scrolling down to them.
        Map<String, String> expected = new TreeMap<>();
        for (int i = 1; i <= 8; i++) {
            expected.put("q" + i, "-");
        }
        answerShownTextRows(entries, expected);
        // Position 9 is the submit row after the heading and the eight questions. Scrolling
        // continues until it is visible.
        while (entries.getLastVisiblePosition() < 9) {
            entries.scrollListBy(50);
            idle();
        }
        answerShownTextRows(entries, expected);
        assertTrue(expected.toString(), expected.containsValue("Answer 1") && expected.containsValue("Answer 8"));
        click(shown(entries, 9).findViewById(R.id.submitButton));
        idleUntil(() -> data("review.surveys") != null);
        Map<String, String> sent = new TreeMap<>();
        // The sent answers are collected by id, so the comparison does not depend on their order.
        for (Map<String, Object> answer : (List<Map<String, Object>>) ((Map<String, Object>) ((List<?>) data("review.surveys")).get(0)).get("answers")) {
            sent.put((String) answer.get("id"), (String) answer.get("answer"));
        }
        assertEquals(expected, sent);
    }
}
