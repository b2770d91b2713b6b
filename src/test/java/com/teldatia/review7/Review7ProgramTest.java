package com.teldatia.review7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.teldatia.Home;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.review7.FillGapsScreen;
import com.teldatia.jsonmapped.review7.Review7Model;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.review7.midweek.Review7MidweekGoalsReview;
import com.teldatia.review7.view.PercentagePicker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Joining the 8-week program from its prerequisites to the end of its setup, the first
 * weekly review (an unanswered question refused), and the midweek goals review it queues; a setup
 * put off for later is finished from the More menu.
 */
@RunWith(RobolectricTestRunner.class)
public class Review7ProgramTest extends LoggingFlow {

    /**
     * Reads the program's state map under the account's monitor, the same lock the tests take when
     * writing to it, so the read does not interleave with a write; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> r7() {
        synchronized (account) {
            return (Map<String, Object>) account.data.get("review.review7");
        }
    }

    /**
     * The fragment now in the wizard's container is the screen in view; next compares it by
     * identity to tell when the wizard has moved on.
     */
    private Fragment screen(Review7WizardActivity wizard) {
        return wizard.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the wizard's Next and waits for the screen after it (or the end). */
    private void next(Review7WizardActivity wizard) {
        Fragment before = screen(wizard);
        // The risk screen's layout names its button nextButton while the other screens use
        // next_button, so the id is picked from the fragment's type.
        click(wizard.findViewById(before instanceof RiskAssessmentFragment ? R.id.nextButton : R.id.next_button));
        // Waits for a different fragment instance, not a different class, so two screens of the
        // same class in a row still count as a step; finishing covers the last Next, which ends
        // the wizard instead of showing a screen.
        idleUntil(() -> wizard.isFinishing() || screen(wizard) != before);
    }

    /**
     * Finds the radio button by its text and checks it through its parent group, so the group
     * records the choice and calls its change listener as a tap would; this needs the button's
     * direct parent to be a RadioGroup.
     */
    private static void choose(View root, String text) {
        RadioButton button = find(root, RadioButton.class, text);
        assertNotNull("no choice " + text, button);
        ((RadioGroup) button.getParent()).check(button.getId());
    }

    @Test
    public void joinTheProgramThenReviewTheWeekAndTheGoalsMidweek() {
        // A user not yet in the program starts it from the More menu.
        Review7PreReqsActivity entry = fromMoreMenu(R.string.eight_week_program, Review7PreReqsActivity.class);
        // Answering yes to age and country and no to the medical question is the combination that
        // lets the prerequisites screen finish.
        Review7CheckPreReqsActivity check = next(entry, Review7CheckPreReqsActivity.class);
        ((RadioGroup) check.findViewById(R.id.age)).check(R.id.age_yes);
        ((RadioGroup) check.findViewById(R.id.usa)).check(R.id.usa_yes);
        ((RadioGroup) check.findViewById(R.id.med)).check(R.id.med_no);
        click(check.findViewById(R.id.nextButton));
        idleUntil(check::isFinishing);
        // The entry screen is brought back once the check finishes, so the following next starts
        // the setup wizard from it.
        returnTo(check, entry);

        Review7WizardActivity setup = next(entry, Review7WizardActivity.class);
        idle();
        assertTrue(screen(setup) instanceof ProgramDescriptionFragment);
        // The first two taps pass the description and the screen after it, which brings up the
        // consent screen.
        next(setup);
        next(setup);
        assertTrue(screen(setup) instanceof ResearchConsentFragment);
        next(setup);
        next(setup); // no risk ticked
        assertTrue(screen(setup) instanceof RandomizedResultFragment);
        next(setup);
        // The randomized result sets the group; a control user's setup has no day-and-time screen,
        // so the test branches on the preference the app stored.
        boolean control = app.conf().getBoolean("review7_is_control", false);
        if (!control) {
            PickReviewDayAndTimeFragment pick = (PickReviewDayAndTimeFragment) screen(setup);
            choose(pick.getView(), "Sunday");
            choose(pick.getView(), "Evening");
            next(setup);
        }
        // After the last screen the wizard, and then the entry screen it returns to, both finish,
        // and the account map records enrolment, group and consent.
        assertTrue(setup.isFinishing());
        returnTo(setup, entry);
        assertTrue(entry.isFinishing());
        assertEquals(true, r7().get("enrolled"));
        assertEquals(control, r7().get("isControl"));
        assertEquals(true, r7().get("consented"));
        assertTrue(app.conf().getBoolean("review7_enrolled", false));

        // A week later (in the program's group) the first review is due.
        synchronized (account) {
            r7().put("isControl", false);
            // Puts the user in the review group and backdates enrolment by eight days, 8 × 24 ×
            // 3600 × 1000 = 691,200,000 ms, so week 1's review is due.
            r7().put("enrolledAt", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        }
        // commit writes synchronously, so the preference matches the account before the overview
        // opens and reads the group.
        app.conf().edit().putBoolean("review7_is_control", false).commit();
        Review7ProgramOverviewActivity overview = fromMoreMenu(R.string.review7_8_week_program_progress, Review7ProgramOverviewActivity.class);
        // The overview fills its grid after loading, so the test waits for the tile whose text is
        // the week label and its call to review on two lines.
        idleUntil(() -> find(overview.findViewById(R.id.grid_layout), View.class, "Week 1\nReview now") != null);
        click(find(overview.findViewById(R.id.grid_layout), View.class, "Week 1\nReview now"));
        PreReview7NowOrLaterActivity prompt = next(overview, PreReview7NowOrLaterActivity.class);
        click(prompt.findViewById(R.id.button_do_now));
        Review7WizardActivity review = next(prompt, Review7WizardActivity.class);
        idleUntil(() -> screen(review) instanceof ThinkBackFragment);

        // Next on a screen with no answer shows a toast and keeps the same screen, so this tap
        // uses click directly rather than next, which would wait for a change.
        click(review.findViewById(R.id.next_button));
        idle();
        assertEquals("Please answer all", toast());
        assertTrue(screen(review) instanceof ThinkBackFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard

        // From here each answer is given before Next, so next sees a new screen each time.
        choose(screen(review).getView(), "Good about my progress");
        next(review);
        ReflectFragment reflect = (ReflectFragment) screen(review);
        find(reflect.getView(), CheckBox.class, "I used a coping skill").setChecked(true);
        next(review);
        assertTrue(screen(review) instanceof PickGoalsFragment);
        // Sets one goal from the list and one typed goal; only one entry, 2, ends up in the
        // account's goals list, while the typed goal shows up later in the midweek check-in.
        find(screen(review).getView(), CheckBox.class, "Log every meal").setChecked(true);
        ((EditText) screen(review).getView().findViewById(R.id.own_goal)).setText("Walk after dinner");
        next(review);
        ThinkingForwardFragment forward = (ThinkingForwardFragment) screen(review);
        choose(forward.getView(), "Very helpful");
        choose(forward.getView(), "Hopeful");
        next(review);
        assertTrue(review.isFinishing());
        assertEquals(1, r7().get("reviewsDone"));
        assertEquals(List.of(2), r7().get("goals"));

        // The review queued the midweek check-in of its goals: the patient taps it on Home.
        app.fetchClinicianNotifications();
        idleUntil(() -> !app.clinicianNotifications().isEmpty());
        assertEquals("review7_goal_review", app.clinicianNotifications().get(0).type);
        idleUntil(() -> find(home.findViewById(R.id.topContentHolder), TextView.class, "Week 1: how are your goals going?") != null);
        // The ListView in Home's top content holds the notifications, and its first row opens the
        // midweek goals review.
        ListView notes = find(home.findViewById(R.id.topContentHolder), ListView.class, null);
        click(notes.getChildAt(0));
        Review7MidweekGoalsReview midweek = next(home, Review7MidweekGoalsReview.class);
        WebView intro = midweek.findViewById(R.id.introWebView);
        shadowOf(intro).getWebViewClient().onPageFinished(intro, null); // the goals show below the loaded intro
        ((RadioGroup) midweek.findViewById(R.id.goalContainer).findViewWithTag("progressOptions")).check(R.id.progressOption2);
        click(midweek.findViewById(R.id.nextButton));
        // Then the patient's own goal of the week.
        idleUntil(() -> StandIn.texts(midweek.findViewById(R.id.goalContainer)).contains("Walk after dinner"));
        ((RadioGroup) midweek.findViewById(R.id.goalContainer).findViewWithTag("progressOptions")).check(R.id.progressOption1);
        // The second Next, on the typed goal, ends the check-in.
        click(midweek.findViewById(R.id.nextButton));
        idleUntil(midweek::isFinishing);
        List<Map<String, Object>> reviewed = (List<Map<String, Object>>) r7().get("midweekReviews");
        assertEquals("Mostly", reviewed.get(0).get("progress"));
        // A user who finished setup, a review and a midweek check-in is not excluded from the
        // program.
        assertFalse(app.excludedFromReview7());
    }

    @Test
    public void setupPutOffForLaterIsFinishedFromTheMoreMenu() {
        // The flag set by putting setup off makes the More menu's program item open the
        // finish-setup screen instead of the prerequisites.
        app.conf().edit().putBoolean("review7_setup_later", true).apply(); // "Ask me later" on the program's description
        Review7FinishSetupActivity finish = fromMoreMenu(R.string.eight_week_program, Review7FinishSetupActivity.class);
        click(finish.findViewById(R.id.finishSetupButton));
        settle(); // the setup's screens come from the server
        // The wizard is started only after the setup's screens have arrived from the server.
        Review7WizardActivity setup = next(finish, Review7WizardActivity.class);
        idle();
        // The email field is the one screen left, so one Next reaches the complete screen.
        type(setup, R.id.emailEdit, "lee.park@example.org");
        next(setup);
        assertTrue(screen(setup) instanceof CompleteFragment);
        // With setup complete, the More menu's program item resolves to the prerequisites
        // activity.
        assertEquals(Review7PreReqsActivity.class.getName(),
                MoreMenuItemType.EIGHT_WEEK_PROGRAM_PROGRESS.getIntent(home).getComponent().getClassName());

        // Back on this screen, the app goes on Home and leaves it, so Back from Home does not return to it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(finish);
        // Resuming the finish-setup screen after setup starts Home and finishes itself.
        assertEquals(Home.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        assertTrue(finish.isFinishing());
    }

    /** A field of the review that the app does not know, holding an object, keeps the fields after it. */
    @Test
    public void anUnknownFieldHoldingAnObjectKeepsTheReviewsLaterFields() {
        // The unknown theme object holds its own review_number 9 and an array; the mapper must
        // skip it whole, so the top-level 3, the save id and the one screen after it still map.
        Review7Model review = new SAMapper<Review7Model>().fromJSON("{\"success\": true,"
                + " \"theme\": {\"review_number\": 9, \"colors\": [\"#fff\", \"#000\"]},"
                + " \"review_number\": 3, \"save_id\": \"r7-1\", \"screens\": [{\"id\": \"complete\"}]}", Review7Model.class);
        assertEquals(3, review.reviewNumber);
        assertEquals("r7-1", review.saveId);
        assertEquals(1, review.screens.size());
    }

    @Test
    public void reviewLeftWhileItLoadsShowsWhenTheUserComesBack() {
        // get with a factory yields the account's program map, creating an empty one if none is
        // there, so the test can fill it before anything reads it.
        Map<String, Object> r7 = account.get("review.review7", LinkedHashMap::new);
        synchronized (account) {
            r7.put("enrolled", true);
            r7.put("isControl", false);
            r7.put("enrolledAt", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        }
        // The preferences mirror the account so the overview shows the review group and an
        // enrolled user.
        app.conf().edit().putBoolean("review7_enrolled", true).putBoolean("review7_is_control", false).commit();
        Review7ProgramOverviewActivity overview = fromMoreMenu(R.string.review7_8_week_program_progress, Review7ProgramOverviewActivity.class);
        idleUntil(() -> find(overview.findViewById(R.id.grid_layout), View.class, "Week 1\nReview now") != null);
        click(find(overview.findViewById(R.id.grid_layout), View.class, "Week 1\nReview now"));
        PreReview7NowOrLaterActivity prompt = next(overview, PreReview7NowOrLaterActivity.class);
        click(prompt.findViewById(R.id.button_do_now));

        // The user leaves the review before it arrives, then comes back to it.
        ActivityController<Review7WizardActivity> controller =
                Robolectric.buildActivity(Review7WizardActivity.class, shadowOf(prompt).getNextStartedActivity());
        // The activity is stopped before its model request is answered.
        controller.create().start().resume().pause().stop();
        // Waits for the server to get the model request while the activity is stopped, so the
        // answer arrives with nothing on screen.
        awaitRequest("review7/model", 0);
        // Coming back must show the review that arrived while stopped, its first screen being the
        // think-back one.
        controller.restart().start().resume();
        idleUntil(() -> screen(controller.get()) instanceof ThinkBackFragment);
    }

    /** Opens the review on a model of the given screens, as a screen that fetched it hands it over. */
    private Review7WizardActivity reviewOf(String screens) {
        // Stores a save under the id the model names, so the server knows the review the wizard
        // will save to.
        Map<String, Object> r7 = account.get("review.review7", LinkedHashMap::new);
        synchronized (account) { // the review the server gave the model's save id
            r7.put("saves", new LinkedHashMap<>(Map.of("r7-own", Map.of("review_number", 1, "screens", new LinkedHashMap<>()))));
        }
        String model = "{\"review_number\": 1, \"save_id\": \"r7-own\", \"pre_load_audio_asset_ids\": [],"
                + " \"pre_load_video_asset_ids\": [], \"screens\": [" + screens + "]}";
        // The prefetchedModelJSON extra hands the wizard its model directly, so no model is
        // fetched, and setup runs it through create, start and resume.
        Review7WizardActivity wizard = Robolectric.buildActivity(Review7WizardActivity.class,
                new Intent(app, Review7WizardActivity.class).putExtra("prefetchedModelJSON", model)).setup().get();
        idle();
        return wizard;
    }

    @Test
    public void screensAnsweredThenGoneBackToPastASkippedOneKeepTheAnswers() {
        Review7WizardActivity wizard = reviewOf("""
                {"id": "goal_reminders", "frequency_options": [{"id": "daily", "text": "Every day"}],
                 "time_of_day_options": [{"id": "morning", "text": "Morning"}, {"id": "other", "text": "Other"}]},
                {"id": "reflect", "proud_options": [{"id": "help", "text": "I asked for help", "selected": true}],
                 "proud_library_options": [{"id": "rest", "text": "I rested when I needed to"}]},
                {"id": "message_to_yourself", "para1": "Write to yourself.", "para2": "Read it next week.",
                 "templates": [], "max_characters": 200},
                {"id": "break_nature_relax", "video_id": "lake"},
                {"id": "complete", "title": "All set", "text": "Your review is complete."}""");
        // With no reminder time picked, Next still moves on to the reflect screen.
        assertTrue(screen(wizard) instanceof GoalRemindersFragment);
        next(wizard); // no reminder time picked

        // The proud option arrives pre-selected from the model, and unticking it is one of the
        // answers Back must keep.
        find(screen(wizard).getView(), CheckBox.class, "I asked for help").setChecked(false);
        click(wizard.findViewById(R.id.left_button)); // choose from the library
        // The library opens as a dialog fragment under the tag proud_library, not as a wizard
        // screen.
        LibraryOptionsDialogFragment library =
                (LibraryOptionsDialogFragment) wizard.getSupportFragmentManager().findFragmentByTag("proud_library");
        find(library.getView(), CheckBox.class, "I rested when I needed to").setChecked(true);
        // Done hands the library's ticked option to the reflect screen before Next.
        click(library.getView().findViewById(R.id.done_button));
        next(wizard);

        ((EditText) screen(wizard).getView().findViewById(R.id.message_edit_text)).setText("You can do this");
        next(wizard); // the break's video is not on the device: skipped
        assertTrue(screen(wizard) instanceof CompleteFragment);

        // Back passes the skipped break, to the answers as given.
        wizard.onBackPressed();
        idle();
        assertTrue(screen(wizard) instanceof MessageToYourselfFragment);
        assertEquals("You can do this",
                ((EditText) screen(wizard).getView().findViewById(R.id.message_edit_text)).getText().toString());
        // One more Back reaches reflect, with the pre-selected option still off and the library
        // one still on.
        wizard.onBackPressed();
        idle();
        assertFalse(find(screen(wizard).getView(), CheckBox.class, "I asked for help").isChecked());
        assertTrue(find(screen(wizard).getView(), CheckBox.class, "I rested when I needed to").isChecked());
    }

    /**
     * A fill-gaps screen with one recorded binge, no other behaviours and one skip reason; one
     * test reads it with the mapper, and the other appends a complete screen to open a two-screen
     * review.
     */
    private static final String FILL_GAPS = """
            {"id": "fill_gaps", "title": "Fill the gaps", "header_text": "Anything you did not log?",
             "behaviors_recorded": [{"id": "binged", "heading": "Binged", "text": "You logged 1 binge."}],
             "other_behaviors": [], "skip_dialog_title": "Why skip?", "skip_dialog_message": "Tell us why.",
             "skip_reasons_options": [{"id": "busy", "text": "No time"}], "skip_chart_on_segment_idx_or_greater": []}""";

    @Test
    public void bingesReportedInTheGapsTurnOnTheBingeSectionOfTheLog() {
        // The binge section starts off, so the assertion at the end can only pass if the answer
        // turned it on.
        app.conf().edit().putBoolean("full_form_enable_bingedSection", false).commit(); // turned off in the log's settings
        Review7WizardActivity wizard = reviewOf(FILL_GAPS + ", {\"id\": \"complete\", \"title\": \"All set\"}");
        // Saying yes and reporting 2 binges is the answer that turns the section on once Next
        // leaves the screen.
        choose(screen(wizard).getView(), "Yes");
        choose(screen(wizard).getView(), "2");
        next(wizard);
        assertTrue(screen(wizard) instanceof CompleteFragment);
        assertTrue(app.conf().getBoolean("full_form_enable_bingedSection", false));
    }

    @Test
    public void skipDialogOfTheGapsScreenShowsAgainWhenTheDeviceIsTurned() {
        // Maps the screen on its own so the dialog can be shown without a wizard.
        FillGapsScreen gaps = new SAMapper<FillGapsScreen>().fromJSON(FILL_GAPS, FillGapsScreen.class);
        ActivityController<Home> host = Robolectric.buildActivity(Home.class).setup();
        SkipFillGapsDialogFragment skip = new SkipFillGapsDialogFragment();
        skip.setScreen(gaps);
        skip.show(host.get().getSupportFragmentManager(), "skip");
        idle();
        // Recreating the host destroys the dialog, and the fragment manager restores a new
        // instance under the same tag.
        host.recreate(); // e.g. the device is turned
        idle();
        // The reference is taken again because the restored dialog is a new object that was never
        // given the screen through setScreen.
        skip = (SkipFillGapsDialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("skip");
        // The restored dialog must still show title, message, the one reason and its cancel text,
        // in that order.
        assertEquals(List.of("Why skip?", "Tell us why.", "No time", SkipFillGapsDialogFragment.CANCEL_TEXT), StandIn.texts(skip.getView()));
    }

    /** The self-esteem screen's step in view, once its intro has loaded. */
    private static View step(Review7WizardActivity wizard) {
        // The screen's current step is the first child of its scroll view.
        View step = ((ScrollView) wizard.findViewById(R.id.scroll_view)).getChildAt(0);
        WebView intro = step.findViewById(R.id.web_view_intro_html);
        // The client is set only once the step loads its intro, so the callback is called only
        // when there is one.
        if (shadowOf(intro).getWebViewClient() != null) {
            shadowOf(intro).getWebViewClient().onPageFinished(intro, null);
            // Idles the main looper 10 ms so work posted after the intro's load runs before the
            // step is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return step;
    }

    /** Ticks Family, writes an own domain with the given button, and gives the two half each. */
    private void chooseFamilyAndOwn(Review7WizardActivity wizard, int button, String text) {
        // Order matters: Family is ticked first, then the given button opens the dialog for an own
        // domain, and its positive button adds it.
        find(step(wizard), CheckBox.class, "Family").setChecked(true);
        click(wizard.findViewById(button));
        AlertDialog dialog = (AlertDialog) dialog();
        ((EditText) dialog.findViewById(R.id.edit_text_own)).setText(text);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The first Next goes to the percentages step, where each picker, Family and the own
        // domain, gets 50, adding up to 100, before the second Next.
        click(wizard.findViewById(R.id.multiscreen_next_button));
        for (PercentagePicker picker : pickers(step(wizard), new ArrayList<>())) {
            picker.setValue(50);
        }
        click(wizard.findViewById(R.id.multiscreen_next_button));
    }

    /**
     * Walks the view tree depth first and collects every PercentagePicker in layout order into the
     * list it is given, and returns that list; a picker's own children are not searched.
     */
    private static List<PercentagePicker> pickers(View root, List<PercentagePicker> found) {
        if (root instanceof PercentagePicker) {
            found.add((PercentagePicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                pickers(((ViewGroup) root).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void ownSelfEsteemDomainsComeBackByTheirNamesWhenTheScreenIsVisitedAgain() {
        Review7WizardActivity wizard = reviewOf("""
                {"id": "self_esteem", "title": "Self-esteem", "intro_html": "<p>Today</p>",
                 "domain_options": [{"id": "family", "text": "Family", "pie_label": "Family", "pie_slice_color": "#ff0000"},
                                    {"id": "work", "text": "Work", "pie_label": "Work", "pie_slice_color": "#00ff00"}],
                 "assign_percentages_html": "", "min_selected_domain_options": 1, "max_selected_domain_options": 3,
                 "in_six_months_html": "<p>Later</p>", "in_six_months_percentages_html": "", "comparison_html": "",
                 "comparison_now_heading": "Now", "comparison_six_months_heading": "In six months"},
                {"id": "complete", "title": "All set", "text": "Your review is complete."}""");
        // The first round uses the step's previous button to add Music, and the second uses its
        // middle button on the later step to add Art.
        chooseFamilyAndOwn(wizard, R.id.multiscreen_previous_button, "Music");
        chooseFamilyAndOwn(wizard, R.id.multiscreen_middle_button, "Art");
        // A final Next on the self-esteem screen leads to the complete screen.
        click(wizard.findViewById(R.id.multiscreen_next_button));
        idleUntil(() -> screen(wizard) instanceof CompleteFragment);

        // Back on the screen, each step shows the user's own domains as they were left.
        wizard.onBackPressed();
        idle();
        // Back returns to the first step, which must show the own domain ticked and listed after
        // the model's two options.
        assertTrue(find(step(wizard), CheckBox.class, "Music").isChecked());
        assertEquals(List.of("Family", "Work", "Music"), StandIn.texts(step(wizard).findViewById(R.id.domain_container)));
        click(wizard.findViewById(R.id.multiscreen_next_button));
        // Two Nexts pass the percentages step and reach the second choosing step, which lists both
        // own domains, Art ticked.
        click(wizard.findViewById(R.id.multiscreen_next_button));
        assertTrue(find(step(wizard), CheckBox.class, "Art").isChecked());
        assertEquals(List.of("Family", "Work", "Music", "Art"), StandIn.texts(step(wizard).findViewById(R.id.domain_container)));
        click(wizard.findViewById(R.id.multiscreen_next_button));
        // The last percentages step must keep the 50 and 50 the test set.
        assertEquals(List.of(50, 50), pickers(step(wizard), new ArrayList<>()).stream().map(PercentagePicker::getValue).toList());
    }
}
