/*
 * Runs the audio lessons flow against a local server using its own setup: a pace is chosen, the
 * first lesson skipped, and the second downloaded, played and its quiz answered. Each screen is
 * reached by reading the intent the previous screen started for a result and building that
 * activity directly. Results such as the download's are handed back by hand. Progress is checked
 * on the server side by reading the account's data under its lock and by counting log lines per
 * endpoint.
 */
package com.teldatia.audiolessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.server.Account;
import com.teldatia.server.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A pace is picked and kept, the first lesson is skipped, the second is downloaded,
 * listened to and its quiz submitted (a wrong answer is refused on the spot). Nothing in the app
 * opens the lessons list yet, so the test opens it by its Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioLessonsTest {
    private Application mApp;
    private StandInServer mServer;
    private Account mAccount;

    @Before
    public void setUp() throws Exception {
        mApp = (Application) RuntimeEnvironment.getApplication();
        // Starts the server and points the app at it before signing in, and the after-method stops
        // it.
        mServer = StandIn.startAndPoint(mApp);
        mAccount = StandIn.signIn(mServer, mApp, "lena@example.org");
        // Granted up front so the flow runs without a permission request.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every media source reports a 500 ms duration with no preparation delay, so playback can
        // be set up for any file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void paceSkipListenAndQuiz() {
        ActivityController<AudioLessons> controller = Robolectric.buildActivity(AudioLessons.class,
                new Intent(mApp, AudioLessons.class)).setup();
        AudioLessons lessons = controller.get();
        // The pace buttons become visible once the lesson data has loaded.
        StandIn.idleUntil(() -> lessons.findViewById(R.id.optionButtonsContainer).getVisibility() == View.VISIBLE);
        TextView daily = lessons.findViewById(R.id.lessonPaceOption1Button);
        assertEquals("One a day", daily.getText().toString());
        StandIn.click(daily);
        // The chosen pace is sent to the server and stored under this key.
        StandIn.idleUntil(() -> "daily".equals(data("lessons.audio_sequence")));
        ListView list = lessons.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());

        // Skip the first lesson.
        Activity format = open(lessons, list, 0);
        StandIn.click(format.findViewById(R.id.skipButton));
        // Waits for both the skip to be stored and the format screen to close.
        StandIn.idleUntil(() -> entries("audio_skipped").size() == 1 && format.isFinishing());
        assertEquals("regular_eating", entries("audio_skipped").get(0).get("lesson_id"));
        // Pausing and resuming the list screen makes it fetch lesson data a second time, and
        // settling afterwards lets the refreshed list draw.
        controller.pause().resume();
        StandIn.idleUntil(() -> count("audio_lessons_data") == 2);
        settle();

        // The second lesson is now available: listen to it with the first voice.
        Activity second = open(lessons, list, 1);
        StandIn.click(second.findViewById(R.id.audioOnlyButton));
        Activity character = next(second, AudioLessonSelectCharacter.class);
        StandIn.click(character.findViewById(R.id.characterOption1Button));
        // The voice screen starts the download for a result, so the download screen is built from
        // that intent, run until it finishes, and its OK result is passed back by hand.
        Intent download = shadowOf(character).getNextStartedActivityForResult().intent;
        Activity downloading = Robolectric.buildActivity(AudioLessonDownload.class, download).setup().get();
        StandIn.idleUntil(downloading::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(downloading).getResultCode());
        shadowOf(character).receiveResult(download, Activity.RESULT_OK, new Intent());
        Activity audio = next(character, AudioLessonAudio.class);
        assertTrue(!audio.isFinishing());
        StandIn.click(audio.findViewById(R.id.takeQuizButton));
        Activity quiz = next(audio, AudioLessonQuiz.class);

        ((RadioButton) ((RadioGroup) quiz.findViewById(R.id.howInformativeSegmented)).getChildAt(3)).setChecked(true);
        ((RadioButton) ((RadioGroup) quiz.findViewById(R.id.howConfidentToIncorprateSegmented)).getChildAt(4)).setChecked(true);
        RadioGroup answers = quiz.findViewById(R.id.answerOptions);
        assertEquals(3, answers.getChildCount());
        // A wrong answer is refused before anything is sent.
        ((RadioButton) answers.getChildAt(1)).setChecked(true);
        StandIn.click(quiz.findViewById(R.id.submitButton));
        settle();
        // After 400 ms of idling, the wrong choice still has not reached the submit endpoint.
        assertEquals(0, count("submit_audio_lesson_quiz"));
        ((RadioButton) answers.getChildAt(0)).setChecked(true);
        StandIn.click(quiz.findViewById(R.id.submitButton));
        // A correct answer submits the quiz and then starts the post-log screen for a result, and
        // that start marks the end of the submission.
        StandIn.idleUntil(() -> shadowOf(quiz).peekNextStartedActivityForResult() != null);
        assertEquals("urges", entries("audio_completed").get(0).get("lesson_id"));
        Intent postLog = shadowOf(quiz).getNextStartedActivityForResult().intent;
        assertEquals(AudioLessonPostLog.class.getName(), postLog.getComponent().getClassName());
        List<Map<String, Object>> quizzes = entries("audio_quiz_answers");
        assertTrue(quizzes.get(0).toString(), quizzes.get(0).toString().contains("It rises, peaks and passes"));
    }

    /** Taps a lesson card and builds the format screen it starts. */
    private static Activity open(AudioLessons lessons, ListView list, int index) {
        StandIn.click(StandIn.row(list, index));
        return next(lessons, AudioLessonSelectFormat.class);
    }

    /**
     * Asserts the started screen's class and builds it from the same intent, so the extras reach
     * it as the app set them.
     */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Idles for 400 ms of wall-clock time, for work that has no condition to wait on.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 400;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private long count(String endpoint) {
        // Matching "/" plus the endpoint at the end keeps a longer path that merely ends in the
        // same text from being counted.
        return mServer.state().logLines().stream().filter(l -> l.endsWith("/" + endpoint)).count();
    }

    private Object data(String key) {
        // Synchronizes on the account so the read does not overlap a write made under the same
        // lock.
        synchronized (mAccount) {
            return mAccount.data.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> entries(String key) {
        synchronized (mAccount) {
            // Copies the list under the lock so callers can read it after the lock is released,
            // and a missing key yields an empty list.
            return new ArrayList<>((List<Map<String, Object>>) mAccount.data.getOrDefault("lessons." + key, new ArrayList<>()));
        }
    }
}
