/*
 * Shows a scheduled list of audio lessons, built from lesson data that is fetched from the server
 * on every resume. If the preferred sequence yields a lesson program, setupLessonSeqData resolves
 * its ids into lesson definitions, and refreshLessonList turns them into Entry rows. Each row's
 * state and dates come from the completed and skipped records and from the row before it.
 * Otherwise the setup views with the pace buttons are shown. Choosing a pace saves the sequence id
 * to the server but updates mAudioLessonData at once, and starting over clears local progress only
 * after the server confirms.
 */
package com.teldatia.audiolessons;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityAudioLessonsBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.AudioLessonDef;
import com.teldatia.jsonmapped.AudioLessonsDataResponse;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ButtonBottomSheetFragment;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.node.ObjectNode;
import org.jetbrains.annotations.NotNull;

public class AudioLessons extends RRNoDrawActivity {

    /**
     * Protected so subclasses can reach the same views.
     */
    protected ActivityAudioLessonsBinding binding;
    /**
     * Lesson definitions in sequence order, rebuilt by setupLessonSeqData and set to null on start
     * over; refreshLessonList needs it non-null.
     */
    private ArrayList<AudioLessonDef> mLessons;
    /**
     * Backing list shared with the list adapter; refreshLessonList clears and refills this same
     * instance, and list positions index straight into it.
     */
    private ArrayList<Entry> mEntries = new ArrayList<Entry>();
    /**
     * Formats the opening date on upcoming rows, using the default locale.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("EEEE, MMM d");
    /**
     * Request code given when launching the lesson format screen.
     */
    private static int REQUEST_CODE_DO_LESSON = 24;
    public static final int ALL_DONE = 223;
    /**
     * Last successful server response, also changed locally when a sequence is chosen or progress
     * is started over.
     */
    private AudioLessonsDataResponse mAudioLessonData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityAudioLessonsBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        setupActivity("Lessons");

        // All content stays hidden until the fetch in onResume decides between the lesson list and
        // the setup views.
        binding.listView.setVisibility(View.GONE);
        binding.introTextView.setVisibility(View.GONE);
        binding.optionButtonsContainer.setVisibility(View.GONE);

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
                Entry entry = mEntries.get(index);
                // Upcoming lessons cannot be opened; completed, skipped and available ones can.
                if (entry.state != EntryState.Upcoming) {
                    doLesson(entry, index);
                }
            }
        });


        // The adapter holds mEntries itself, so refreshing that list and notifying is enough to
        // redraw.
        Adapter adapter = new Adapter(this, mEntries);
        binding.listView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The settings item is offered only while the list shows; refreshLessonList calls
        // invalidateOptionsMenu so this check runs again.
        if (binding.listView.getVisibility() == View.VISIBLE) {
            getMenuInflater().inflate(R.menu.settings_menu_white, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.action_configure) {
            showReconfigureOptions();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from a lesson rebuilds the list with fresh
        // completion data.
        getAudioLessonData();
    }

    /**
     * Index 0 of the reconfigure sheet is Start Over, and each later index is one past its place
     * in options; for example, index 2 picks options.get(1).
     */
    private void onReconfigureOptionChosen(ArrayList<AudioLessonsDataResponse.SequenceOption> options,
                                           Integer chosenOptionIndex) {
        if (chosenOptionIndex == 0) {
            startOver();
        } else {
            AudioLessonsDataResponse.SequenceOption chosenOption = options.get(chosenOptionIndex - 1);
            // The server save runs in the background while the local state changes right away.
            savePreferredAudioLessonSequence(chosenOption.id);

            // Behave optimistically that the save completes.
            mAudioLessonData.preferredAudioLessonSequenceId = chosenOption.id;
            // A null program sends the user back to the setup views instead of an empty list.
            ArrayList<AudioLessonsDataResponse.LessonIdAndOffset> lessonIdsAndOffsets = mAudioLessonData.preferredSequence().programLessons(app.conf());
            if (lessonIdsAndOffsets == null) {
                setupFromStart();
            } else {
                setupLessonSeqData(lessonIdsAndOffsets);
                refreshLessonList();
            }
        }
    }

    /**
     * Opens the format selection screen with the lesson as JSON and its zero-based row index.
     */
    private void doLesson(Entry entry, int index) {
        Intent intent = new Intent(this, AudioLessonSelectFormat.class);
        intent.putExtra("lesson_data_json", new SAMapper().toJSON(entry.lesson));
        intent.putExtra("lesson_number", index);
        startActivityForResult(intent, REQUEST_CODE_DO_LESSON);
        transitionPushVertical();
    }

    /**
     * Posts the restart with an empty JSON body; a failed request retries through startOver, so
     * the user confirms again.
     */
    private void doStartOver() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode jsonNode = SAMapper.objectMapperInstance().createObjectNode();
        new SAHTTPRequest<>("recovery_path/restart_audio_lessons", jsonNode, new SAHTTPDelegate<EmptyResponse>() {

            @Override
            public void requestFailed(SAHTTPDelegate.FailureType failureType, String failureDescription, int failureCode, HashMap<String, Object> headerMap) {

                // Error state
                binding.throbber.throbber.setVisibility(View.GONE);
                GenericNetworkFailureDialog.createDialog(AudioLessons.this, new FailureRetryHandler() {

                    @Override
                    public void retry() {
                        startOver();
                    }
                }).show();

            }

            @Override
            public void requestSuccess(EmptyResponse bizResponse, int outcome) {
                // Local progress is cleared only after the server accepts the restart.
                AudioLessons.this.startedOver();
            }

        }, 2, EmptyResponse.class, this.app);
    }

    private void getAudioLessonData() {
        // The throbber is hidden again in both callbacks.
        binding.throbber.throbber.setVisibleWithDelay();
        ObjectNode jsonNode = SAMapper.objectMapperInstance().createObjectNode();
        new SAHTTPRequest<>("recovery_path/audio_lessons_data", jsonNode, new SAHTTPDelegate<AudioLessonsDataResponse>() {

            @Override
            public void requestFailed(SAHTTPDelegate.FailureType failureType, String failureDescription, int failureCode, HashMap<String, Object> headerMap) {

                // Error state
                binding.throbber.throbber.setVisibility(View.GONE);
                GenericNetworkFailureDialog.createDialog(AudioLessons.this, new FailureRetryHandler() {

                    @Override
                    public void retry() {
                        getAudioLessonData();
                    }
                }).show();

            }

            @Override
            public void requestSuccess(AudioLessonsDataResponse bizResponse, int outcome) {
                binding.throbber.throbber.setVisibility(View.GONE);

                // Buttons are set up before mAudioLessonData is assigned, but their click handlers
                // read it only when tapped later.
                setupOptionButtons(bizResponse.sequenceOptions);

                mAudioLessonData = bizResponse;

                // Falls back to the setup views when no sequence is preferred or it yields no
                // program for the current configuration.
                if (bizResponse.preferredSequence() == null || bizResponse.preferredSequence().programLessons(app.conf()) == null) {
                    setupFromStart();
                } else {
                    setupLessonSeqData(bizResponse.preferredSequence().programLessons(app.conf()));
                    refreshLessonList();
                }
            }

        }, 2, AudioLessonsDataResponse.class, this.app);
    }

    /**
     * For hud, shows the feature's text as a long toast. For navigate, opens the screen the
     * resolver maps the id to, with a vertical push when it is modal, or shows the button text as
     * a short toast when no intent comes back. Other action types do nothing.
     */
    private void handleRelevantFeature(AudioLessonDef.RelevantFeature relevantFeature) {
        if ("hud".equals(relevantFeature.actionTypeId)) {
            Toast.makeText(this, relevantFeature.hudText, Toast.LENGTH_LONG).show();
        } else if ("navigate".equals(relevantFeature.actionTypeId)) {
            Intent intent = RelevantFeatureIntentResolver.getIntentForId(this, relevantFeature.actionId);

            if (intent != null) {
                boolean modal = RelevantFeatureIntentResolver.showModally(relevantFeature.actionId);

                startActivity(intent);
                if (modal) {
                    transitionPushVertical();
                } else {
                    transitionNone();
                }
            } else {
                Toast.makeText(this, relevantFeature.buttonText, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs when a pace button is tapped; it matches the non-zero branch of
     * onReconfigureOptionChosen but takes the id directly.
     */
    private void lessonPaceOptionSelected(String seqId) {
        savePreferredAudioLessonSequence(seqId);

        // Behave optimistically that the save completes.
        mAudioLessonData.preferredAudioLessonSequenceId = seqId;
        ArrayList<AudioLessonsDataResponse.LessonIdAndOffset> lessonIdsAndOffsets = mAudioLessonData.preferredSequence().programLessons(app.conf());
        if (lessonIdsAndOffsets == null) {
            setupFromStart();
        } else {
            setupLessonSeqData(lessonIdsAndOffsets);
            refreshLessonList();
        }
    }

    /**
     * The success response is ignored, since local state already holds the id; a failure offers a
     * retry of the same save.
     */
    private void savePreferredAudioLessonSequence(String seqIdToSave) {
        ObjectNode jsonNode = SAMapper.objectMapperInstance().createObjectNode();
        jsonNode.put("preferred_audio_lesson_sequence", seqIdToSave);

        new SAHTTPRequest<>("recovery_path/save_preferred_audio_lesson_sequence", jsonNode, new SAHTTPDelegate<AudioLessonsDataResponse>() {

            @Override
            public void requestFailed(SAHTTPDelegate.FailureType failureType, String failureDescription, int failureCode, HashMap<String, Object> headerMap) {
                GenericNetworkFailureDialog.createDialog(AudioLessons.this, new FailureRetryHandler() {

                    @Override
                    public void retry() {
                        savePreferredAudioLessonSequence(seqIdToSave);
                    }
                }).show();
            }

            @Override
            public void requestSuccess(AudioLessonsDataResponse bizResponse, int outcome) {
                // Nothing to do; local state was already updated.
            }

        }, 2, AudioLessonsDataResponse.class, this.app);
    }

    /**
     * Rebuilds every row from mLessons in order and swaps the setup views for the list.
     */
    void refreshLessonList() {
        binding.listView.setVisibility(View.VISIBLE);
        binding.introTextView.setVisibility(View.GONE);
        binding.moodLinksProgramOptions.setVisibility(View.GONE);
        binding.optionButtonsContainer.setVisibility(View.GONE);
        invalidateOptionsMenu();

        mEntries.clear();

        // Position of the first Available row, or -1 if there is none.
        int availableIndex = -1;
        int index = 0;
        Entry lastEntry = null;
        for (AudioLessonDef lessonDef : mLessons) {
            Entry entry = new Entry();
            entry.lesson = lessonDef;

            // Each state depends on the last non-skipped entry before it, so the rows must be
            // built in sequence order.
            setEntryStateAndDates(entry, lastEntry);

            if (availableIndex < 0 && entry.state == EntryState.Available) {
                availableIndex = index;
            }

            mEntries.add(entry);

            // Skipped rows do not move the schedule, so the next row is timed from the row before
            // them.
            if (entry.state != EntryState.Skipped)
                lastEntry = entry;  // The last entry that was not skipped

            index++;
        }

        ((BaseAdapter) binding.listView.getAdapter()).notifyDataSetChanged();

        // Scrolls only when the first available lesson is below the top row; -1 and 0 leave the
        // list where it is.
        if (availableIndex > 0) {
            binding.listView.smoothScrollToPosition(availableIndex);
        }
    }

    /**
     * Shifts date by amount calendar days in the default time zone; a negative amount moves it
     * back.
     */
    public Date addDaysToDate(Date date, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add( Calendar.DATE, amount );
        return cal.getTime();
    }

    /**
     * Display state of one lesson row, set by setEntryStateAndDates.
     */
    enum EntryState {
        Completed,     // Done
        Skipped,
        Available,
        Upcoming,      // + availableDate
    }

    /**
     * One list row. completedOrSkippedDate is set for Completed and Skipped rows, and
     * availableDate for Available and Upcoming ones.
     */
    static class Entry {
        AudioLessonDef lesson;
        EntryState state;
        Date completedOrSkippedDate;
        Date availableDate;
    }

    /**
     * The first matching completed record wins over any skipped record. Otherwise, a row after an
     * Available or Upcoming one becomes Upcoming. A row after a Completed one is Upcoming only
     * while fewer than its offset days have passed since completion. Anything else is Available
     * now, including the first row and a row that follows only skipped ones.
     */
    private void setEntryStateAndDates(Entry entry, Entry previousEntry) {
        for (AudioLessonsDataResponse.CompletedOrSkippedLesson lesson : mAudioLessonData.completedLessons) {
            if (entry.lesson.id.equals(lesson.lessonId)) {
                entry.state = EntryState.Completed;
                entry.completedOrSkippedDate = lesson.localDate();
                return;
            }
        }

        for (AudioLessonsDataResponse.CompletedOrSkippedLesson lesson : mAudioLessonData.skippedLessons) {
            if (entry.lesson.id.equals(lesson.lessonId)) {
                entry.state = EntryState.Skipped;
                entry.completedOrSkippedDate = lesson.localDate();
                return;
            }
        }

        if (previousEntry != null && (previousEntry.state == EntryState.Available || previousEntry.state == EntryState.Upcoming)) {
            entry.state = EntryState.Upcoming;
            // Chains from the previous opening date; for example, a previous row available today
            // with an offset of 2 opens two days from today.
            entry.availableDate = addDaysToDate(previousEntry.availableDate, entry.lesson.availableDayOffset);
        } else if (previousEntry != null && previousEntry.state == EntryState.Completed &&
                DateHelper.daysBetween(previousEntry.completedOrSkippedDate, new Date()) < entry.lesson.availableDayOffset) {
            // Example: completed 1 day ago with an offset of 3 gives 1 < 3, so the row opens at
            // the completion date plus 3, two days from now.
            entry.state = EntryState.Upcoming;
            entry.availableDate = addDaysToDate(previousEntry.completedOrSkippedDate, entry.lesson.availableDayOffset);
            // When DateHelper counts a positive gap from the computed date to now, the date is
            // reset to now.
            if (DateHelper.daysBetween(entry.availableDate, new Date()) > 0) {
                entry.availableDate = new Date();
            }
        } else {
            entry.availableDate = new Date();
            entry.state = EntryState.Available;
        }
    }

    /**
     * Fills the four pace buttons in order with option names and hides any beyond the option
     * count; a fifth option would have no button to take.
     */
    private void setupOptionButtons(ArrayList<AudioLessonsDataResponse.SequenceOption> sequenceOptions) {
        ArrayList<Button> buttons = new ArrayList<>();
        buttons.add(binding.lessonPaceOption1Button);
        buttons.add(binding.lessonPaceOption2Button);
        buttons.add(binding.lessonPaceOption3Button);
        buttons.add(binding.lessonPaceOption4Button);

        for (int i = sequenceOptions.size(); i < buttons.size(); i++) {
            buttons.get(i).setVisibility(View.GONE);
        }

        int index = 0;
        for (AudioLessonsDataResponse.SequenceOption option : sequenceOptions) {
            Button button = buttons.get(index);
            button.setText(option.name);
            button.setOnClickListener(new OnSingleClickListener() {

                @Override
                public void onSingleClick(View v) {
                    // Each listener keeps the id of its own option.
                    lessonPaceOptionSelected(option.id);
                }

            });

            index++;
        }
    }

    /**
     * Shows the intro and pace buttons in place of the list; MLAudioLessons overrides this to show
     * its program choice instead.
     */
    protected void setupFromStart() {
        binding.listView.setVisibility(View.GONE);
        binding.introTextView.setVisibility(View.VISIBLE);
        binding.optionButtonsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps sequence order and adds each definition whose id matches, writing the sequence's day
     * offset into that shared definition. Ids with no matching definition are dropped.
     */
    protected void setupLessonSeqData(ArrayList<AudioLessonsDataResponse.LessonIdAndOffset> sequence) {
        mLessons = new ArrayList<>();
        for (AudioLessonsDataResponse.LessonIdAndOffset options : sequence) {
            for (AudioLessonDef audioLessonDef : mAudioLessonData.audioLessonDefs) {
                if (audioLessonDef.id.equals(options.id)) {
                    audioLessonDef.availableDayOffset = options.availableDayOffset;
                    mLessons.add(audioLessonDef);
                }
            }
        }
    }


    /**
     * Offers Start Over plus each sequence other than the preferred one. After its first entry,
     * buttonNames lines up with sequenceOptions, which onReconfigureOptionChosen relies on.
     */
    private void showReconfigureOptions() {
        final ArrayList<AudioLessonsDataResponse.SequenceOption> sequenceOptions = new ArrayList<>();

        ArrayList<String> buttonNames = new ArrayList<>();
        buttonNames.add("Start Over");

        for (AudioLessonsDataResponse.SequenceOption option : mAudioLessonData.sequenceOptions) {
            if (!option.id.equals(mAudioLessonData.preferredAudioLessonSequenceId)) {
                sequenceOptions.add(option);
                buttonNames.add(option.name);
            }
        }

        new ButtonBottomSheetFragment.Builder(this)
                .setButtonNames(buttonNames)
                .setHasCancelButton(true)
                .setOnButtonClickedListener(index -> onReconfigureOptionChosen(sequenceOptions, index))
                .show();
    }

    /**
     * Asks for confirmation before the restart request; Cancel simply closes the dialog.
     */
    private void startOver() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.are_you_sure));
        builder.setMessage(getString(R.string.starting_over_will_reset_any_progress_made));
        builder.setPositiveButton("Start Over", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                doStartOver();
            }
        });
        builder.setNeutralButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    /**
     * Mirrors the server restart locally: no progress and no preferred sequence. mLessons becomes
     * null, so the setup views stay up until a new pace is chosen.
     */
    protected void startedOver() {
        binding.throbber.throbber.setVisibility(View.GONE);

        mAudioLessonData.completedLessons = new ArrayList<>();
        mAudioLessonData.skippedLessons = new ArrayList<>();
        mAudioLessonData.preferredAudioLessonSequenceId = null;
        mLessons = null;

        binding.listView.setVisibility(View.GONE);
        binding.optionButtonsContainer.setVisibility(View.VISIBLE);
        binding.introTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Binds Entry rows to lesson card views, reusing convertView when given.
     */
    public class Adapter extends ArrayAdapter<Entry> {

        private final Context context;
        private ArrayList<Entry> sections;

        public Adapter(Context context, ArrayList<Entry> entries) {
            // The layout passed to super is never inflated here, because getView always inflates
            // lesson_card itself.
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.sections = entries;
        }

        @Override
        @NotNull
        public View getView(int position, View convertView, @NotNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView;
            if (convertView == null) {
                rowView = inflater.inflate(R.layout.lesson_card, parent, false);
            } else {
                rowView = convertView;
            }

            TextView numberAndDate = ((TextView) rowView.findViewById(R.id.lessonNumberAndDayLabel));
            TextView lessonName = ((TextView) rowView.findViewById(R.id.lessonNameLabel));
            TextView skippedLabel = ((TextView) rowView.findViewById(R.id.skippedLabel));
            ImageView completedImage = (ImageView) rowView.findViewById(R.id.lessonCompletedIcon);
            ViewGroup relevantFeaturesContainer =  (ViewGroup) rowView.findViewById(R.id.relevantFeaturesContainer) ;
            TextView relevantFeatureHeader =  (TextView) rowView.findViewById(R.id.relevantFeatureHeader) ;

            View cardView = rowView.findViewById(R.id.card);

            // Every visibility is reset first so a recycled row carries nothing over from its last
            // entry.
            numberAndDate.setVisibility(View.VISIBLE);
            lessonName.setVisibility(View.VISIBLE);
            completedImage.setVisibility(View.GONE);
            skippedLabel.setVisibility(View.GONE);
            relevantFeaturesContainer.setVisibility(View.GONE);

            // Remove all except the header from relevant features container
            relevantFeaturesContainer.removeViews(1, relevantFeaturesContainer.getChildCount() - 1);

            Entry entry = sections.get(position);

            lessonName.setText(entry.lesson.name);

            if (entry.state == EntryState.Available) {
                cardView.setBackground(getDrawable(R.drawable.lesson_card_clickable_bg));
                // Numbering is one-based, so position 0 shows Lesson 1.
                numberAndDate.setText(String.format(Locale.US, "Lesson %d", position + 1));
            } else if (entry.state == EntryState.Skipped) {
                numberAndDate.setVisibility(View.GONE);
                cardView.setBackground(getDrawable(R.drawable.lesson_card_clickable_bg));
                skippedLabel.setVisibility(View.VISIBLE);
            } else if (entry.state == EntryState.Completed) {
                numberAndDate.setVisibility(View.GONE);
                cardView.setBackground(getDrawable(R.drawable.lesson_card_clickable_bg));
                completedImage.setVisibility(View.VISIBLE);
            } else if (entry.state == EntryState.Upcoming) {
                // Upcoming rows show the number plus the day they open.
                String dateStr = DateHelper.prettyDayOrFormatWithTomorrow(context, entry.availableDate, mDateFormat);
                numberAndDate.setText(String.format(Locale.US, "Lesson %d - %s", position + 1, dateStr));
                cardView.setBackground(getDrawable(R.drawable.lesson_card_upcoming));
            }

            // Feature buttons are shown only on finished rows, skipped or completed, that have at
            // least one feature.
            if ((entry.state == EntryState.Skipped ||
                    entry.state == EntryState.Completed) &&
                    entry.lesson.relevantFeatures != null &&
                    !entry.lesson.relevantFeatures.isEmpty()) {
                relevantFeaturesContainer.setVisibility(View.VISIBLE);
                for (AudioLessonDef.RelevantFeature relevantFeatureCurr : entry.lesson.relevantFeatures) {
                    // Plain button
                    Button button = (Button) inflater.inflate(R.layout.left_align_plain_button, relevantFeaturesContainer, false);
                    button.setText(relevantFeatureCurr.buttonText);
                    button.setTypeface(relevantFeatureHeader.getTypeface());
                    // Not focusable, so the list row still receives item clicks.
                    button.setFocusable(false);
                    final AudioLessonDef.RelevantFeature finalRelevantFeatureCurr = relevantFeatureCurr;
                    button.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            handleRelevantFeature(finalRelevantFeatureCurr);
                        }
                    });
                    relevantFeaturesContainer.addView(button);
                }
            }

            return rowView;
        }

    }
}
