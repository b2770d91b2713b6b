/*
 * Shows one day's schedule as a flat list of time slots, each followed by its activities, and lets
 * the user add, edit or pick suggested ideas for entries. On create the date is computed from the
 * device clock plus dayOffset, then getData fetches the schedule, ideas, enjoyable activities and
 * risky events for that date. refreshData merges the last two into the slots as placeholder
 * activities, drops ideas already scheduled, and refreshList flattens everything into Entry rows
 * for the adapter. Add, edit and idea-pick actions start other activities for a result; a returned
 * schedule JSON replaces mDaySchedule and reruns refreshData.
 */
package com.teldatia.dailyschedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityDayScheduleEditorBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.enjoyable.EnjoyableActivitiesResponse;
import com.teldatia.jsonmapped.riskyevents.RiskyEventsResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.triggered.SingleSelectList;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.OnSingleItemClickListener;
import com.teldatia.util.analytics.RRAnalytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.node.ObjectNode;
import org.jetbrains.annotations.NotNull;

public class DayScheduleEditor extends RRNoDrawActivity {

    // used as intent request code
    private final static int REQUEST_CODE_SELECT_IDEAS = 355;
    /**
     * Edit and add results are handled identically in onActivityResult; the separate codes only
     * keep them distinct from the idea picker.
     */
    private final static int REQUEST_CODE_EDIT = 453;
    private final static int REQUEST_CODE_ADD = 456;

    /**
     * Filled from the launching intent; 0 titles the screen "Today", 1 "Tomorrow", anything else
     * shows the formatted date.
     */
    @InjectExtra("dayOffset")
    protected int dayOffset;

    /**
     * Flattened rows whose indexes equal list positions; the item click handler and the idea
     * picker's returned "tag" both index into it.
     */
    ArrayList<Entry> mEntries;

    private ActivityDayScheduleEditorBinding binding;

    private DailySchedule mDaySchedule;
    /**
     * Suggested names keyed by four-digit HHmm start time, exactly as the server sent them; kept
     * intact so each refresh can prune afresh.
     */
    private Map<String, ArrayList<String>> mIdeasByStartTimeHHmm;
    /**
     * Copy of the ideas map with already-scheduled names removed; this is the map the adapter
     * reads.
     */
    private Map<String, ArrayList<String>> mPrunedIdeasByStartTimeHHmm;
    private ArrayList<EnjoyableActivitiesResponse.EnjoyableActivity> mEnjoyableActivities;
    private ArrayList<RiskyEventsResponse.RiskyEvent> mRiskyEvents;

    private Date mDate;
    /**
     * Slots after placeholder activities from enjoyable activities and risky events have been
     * merged in; refreshList flattens this.
     */
    private ArrayList<DailySchedule.DayScheduleSlot> mDayScheduleSlots;

    /**
     * Calendar rolls over month and year boundaries, so Jan 31 plus 1 gives Feb 1, and a negative
     * count moves backwards.
     */
    private Date addDaysToDate(Date date, int daysToAdd) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, daysToAdd);
        return calendar.getTime();
    }

    /**
     * The row position travels as "tag" and comes back with the chosen option, so onActivityResult
     * can find which slot row was tapped.
     */
    private void setupIdeasButton(Button button, final int position, final ArrayList<String> ideas) {
        button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(DayScheduleEditor.this, SingleSelectList.class);
                intent.putExtra("options_json", new SAMapper().toJSON(ideas));
                intent.putExtra("tag", position);
                startActivityForResult(intent, REQUEST_CODE_SELECT_IDEAS);
                transitionPushVertical();
            }
        });
    }

    private void setupAddButton(Button button, final DailySchedule.DayScheduleSlot slot) {
        button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                addToSlot(slot, null);
            }
        });
    }

    /**
     * Passing a non-null defaultName sends the chosen idea along as "default_name"; the plain add
     * button passes null so no such extra is set.
     */
    private void addToSlot(DailySchedule.DayScheduleSlot slot, String defaultName) {
        // invoke activity to add an entry to a slot.
        Intent intent = new Intent(DayScheduleEditor.this, DayScheduleAddActivity.class);
        intent.putExtra("startTimeHHmm", slot.startTimeHHmm);
        if (defaultName != null) {
            intent.putExtra("default_name", defaultName);
        }

        String date = DateHelper.dateString(mDate);
        intent.putExtra("date", date);

        startActivityForResult(intent, REQUEST_CODE_ADD);
        transitionPushVertical();
    }

    private void editActivity(DailySchedule.DayScheduleActivity activity) {
        Intent intent = new Intent(DayScheduleEditor.this, DayScheduleAddActivity.class);
        intent.putExtra("startTimeHHmm", activity.startTimeHHmm);
        intent.putExtra("date", DateHelper.dateString(mDate));
        // Unlike the add path, the existing activity is sent as JSON under its own key along with
        // its start time and the screen's date.
        String activityString = activity.toJSON();
        intent.putExtra("day_schedule_activity_json", activityString);

        startActivityForResult(intent, REQUEST_CODE_EDIT);
        transitionPushVertical();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying "option" counts as a choice; a missing tag falls back to row 0.
        if (requestCode == REQUEST_CODE_SELECT_IDEAS && data != null && data.hasExtra("option")) {
            if (mEntries != null) {
                int tag = data.getIntExtra("tag", 0);

                String option = data.getStringExtra("option");

                DailySchedule.DayScheduleSlot slot = mEntries.get(tag).slot;

                addToSlot(slot, option);
            } else {
                // If the rows were never built, an analytics event is logged instead of indexing
                // into a null list.
                RRAnalytics.event(screenName(), "IllegalStateException", "mEntriesIsNull", "YHfty98");
            }

        } else if ((requestCode == REQUEST_CODE_EDIT ||
                requestCode == REQUEST_CODE_ADD) && data != null && data.hasExtra("day_schedule_json")) {

            // refresh data with the returned schedule
            mDaySchedule = DailySchedule.fromJSON(data.getStringExtra("day_schedule_json"));

            // refreshData reuses the cached enjoyable activities, risky events and ideas, so only
            // the schedule itself is replaced here.
            refreshData();
        }
    }

    private void addEnjoyableActivitiesToSlots(ArrayList<DailySchedule.DayScheduleSlot> slots) {
        if (mEnjoyableActivities == null) {
            return;
        }
        // the "enjoyable activities" are displayed in the manner in which they are attached to slots.

        for (EnjoyableActivitiesResponse.EnjoyableActivity enjoyableActivity : mEnjoyableActivities) {
            // Activities without a specific date and time, or whose time fails to parse, are left
            // out of the list.
            if (enjoyableActivity.scheduleSpecificDateTime == null) {
                continue;
            }

            DailySchedule.DayScheduleActivity activity = dayScheduleActivityFromEnjoyableActivity(enjoyableActivity);
            if (activity == null) {
                continue;
            }

            addDummyActivity(activity, slots);

        }
    }

    private void addRiskyEventsToSlots(ArrayList<DailySchedule.DayScheduleSlot> slots) {
        if (mRiskyEvents == null) {
            return;
        }

        for (RiskyEventsResponse.RiskyEvent riskyEvent : mRiskyEvents) {
            if (riskyEvent.scheduleSpecificDateTime == null) {
                continue;
            }

            DailySchedule.DayScheduleActivity activity = dayScheduleActivityFromRiskyEvent(riskyEvent);
            if (activity == null) {
                continue;
            }

            addDummyActivity(activity, slots);
        }
    }

    /**
     * Builds a placeholder one-off activity for the screen's date with ref -1; the start time is
     * the scheduled time formatted as HHmm, so 14:05 becomes "1405" and matches slot keys.
     */
    private DailySchedule.DayScheduleActivity dayScheduleActivityFromEnjoyableActivity(EnjoyableActivitiesResponse.EnjoyableActivity enjoyableActivity) {
        DailySchedule.DayScheduleActivity activity = new DailySchedule.DayScheduleActivity();

        activity.isPlannedEnjoyableActivity = true;

        activity.repeatTypeId = "one_off";
        activity.firstDate = DateHelper.dateString(mDate);
        activity.ref = -1; // not a real item

        activity.stateForThisDate = enjoyableActivity.activityCompleted ? "completed" : "not_completed";
        activity.name = enjoyableActivity.activityName;

        Date scheduled;

        try {
            scheduled = DateHelper.dateTimeFromString(enjoyableActivity.scheduleSpecificDateTime);
        }
        catch (Exception e) {
            // Any parse exception is treated like a null result, so the caller simply skips this
            // item.
            scheduled = null;
        }
        if (scheduled == null) {
            return null;
        }
        activity.startTimeHHmm = new SimpleDateFormat("HHmm").format(scheduled);
        return activity;
    }

    private DailySchedule.DayScheduleActivity dayScheduleActivityFromRiskyEvent(RiskyEventsResponse.RiskyEvent riskyEvent) {
        DailySchedule.DayScheduleActivity activity = new DailySchedule.DayScheduleActivity();

        // Risky events are marked both as planned enjoyable and as potentially high risk; an
        // upcoming event counts as not completed, a past one as completed.
        activity.isPlannedEnjoyableActivity = true;
        activity.isPotentiallyHighRisk = true;

        activity.repeatTypeId = "one_off";
        activity.firstDate = DateHelper.dateString(mDate);
        activity.ref = -1; // not a real item

        activity.stateForThisDate = riskyEvent.isUpcoming() ? "not_completed" : "completed";
        activity.name = riskyEvent.eventName;

        Date scheduled;

        try {
            scheduled = DateHelper.dateTimeFromString(riskyEvent.scheduleSpecificDateTime);
        }
        catch (Exception e) {
            scheduled = null;
        }
        if (scheduled == null) {
            return null;
        }
        activity.startTimeHHmm = new SimpleDateFormat("HHmm").format(scheduled);
        return activity;
    }

    /**
     * Inserts the activity into slots assumed sorted by startTimeHHmm; string comparison works
     * because times are zero-padded four digits. With slots 0900 and 1200, an activity at 1030
     * passes 0900, then is less than 1200 and gets a new slot at index 1; at 1200 it would join
     * that slot; at 1300 it reaches the last slot and is appended.
     */
    private void addDummyActivity(DailySchedule.DayScheduleActivity activity, ArrayList<DailySchedule.DayScheduleSlot> slots) {
        if (slots.isEmpty()) {

            DailySchedule.DayScheduleSlot slot = new DailySchedule.DayScheduleSlot();
            slot.startTimeHHmm = activity.startTimeHHmm;
            slot.addScheduledActivity(activity);

            slots.add(slot);

            return;
        }

        // For-each gives no index, so i tracks the current slot's position; the list is changed
        // only just before returning, so the loop never continues over a modified list.
        int i = 0;
        for (DailySchedule.DayScheduleSlot slot : slots) {

            if (activity.startTimeHHmm.equals(slot.startTimeHHmm)) {
                slot.addScheduledActivity(activity);
                return;
            }

            if (activity.startTimeHHmm.compareTo(slot.startTimeHHmm) < 0) {
                DailySchedule.DayScheduleSlot newSlot = new DailySchedule.DayScheduleSlot();
                newSlot.startTimeHHmm = activity.startTimeHHmm;
                newSlot.addScheduledActivity(activity);

                slots.add(i, newSlot);

                return;
            }

            if (i == slots.size() - 1) {
                DailySchedule.DayScheduleSlot newSlot = new DailySchedule.DayScheduleSlot();
                newSlot.startTimeHHmm = activity.startTimeHHmm;
                newSlot.addScheduledActivity(activity);

                slots.add(newSlot);

                return;
            }

            i++;
        }
    }

    private void refreshData() {
        // A null list means the day's data has not been loaded yet; getData calls back into
        // refreshData on success.
        if (mRiskyEvents == null || mEnjoyableActivities == null) {
            getData();
        }
        else {
            // convert to dayScheduleSlots
            ArrayList<DailySchedule.DayScheduleSlot> slots = mDaySchedule.dayScheduleSlots(true);
            addEnjoyableActivitiesToSlots(slots);
            addRiskyEventsToSlots(slots);
            mDayScheduleSlots = slots;

            // prune the ideasByStartTimeHHmm of elements appearing in scheduledActivities
            ArrayList<String> existingTitles = new ArrayList<>();
            // Only names of real scheduled activities prune ideas; placeholder activities added
            // above do not.
            for (DailySchedule.DayScheduleActivity activity : mDaySchedule.scheduledActivities) {
                existingTitles.add(activity.name);
            }
            // The map and each list are copied before removeAll, so the original ideas stay whole;
            // replacing values for existing keys while iterating keySet does not change the map's
            // structure. Ideas ["Walk", "Read"] with "Walk" scheduled become ["Read"].
            mPrunedIdeasByStartTimeHHmm = new HashMap<>(mIdeasByStartTimeHHmm);
            for (String startTimeHHmm : mPrunedIdeasByStartTimeHHmm.keySet()) {
                ArrayList<String> ideas = new ArrayList<>(mIdeasByStartTimeHHmm.get(startTimeHHmm));
                ideas.removeAll(existingTitles);
                mPrunedIdeasByStartTimeHHmm.put(startTimeHHmm, ideas);
            }
            refreshList();
        }
    }

    private void refreshList() {
        // we create a list that flattens slots to contain both. each item does not contain all the data needed but that's OK.
        mEntries = new ArrayList<>();
        // Each slot row is followed directly by its activity rows, which is the order getView and
        // the click handlers rely on.
        for (DailySchedule.DayScheduleSlot slot : mDayScheduleSlots) {
            Entry entry = new Entry();
            entry.isSlot = true;
            entry.slot = slot;

            mEntries.add(entry);

            for (DailySchedule.DayScheduleActivity activity : slot.scheduledActivities) {
                entry = new Entry();
                entry.isSlot = false;
                entry.activity = activity;

                mEntries.add(entry);
            }
        }

        // implement adapter to display list
        Adapter adapter = new Adapter(this, mEntries);

        binding.listView.setAdapter(adapter);
    }

    private void getData() {
        // The spinner stays visible until either the failure or success callback hides it.
        binding.throbber.throbber.setVisibility(View.VISIBLE);

        // specify a date parameter.
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("date", DateHelper.dateString(mDate));

        // Posts the date to the scheduled-activities endpoint; on failure the generic handler
        // offers a retry that reruns this whole request.
        new SAHTTPRequest<>("recovery_path/get_scheduled_activities_for_date", params, new SAHTTPDelegate<ScheduleActivitiesByDateResponse>() {
                    @Override
                    public void requestFailed(FailureType failureType, String failureMessage, int serverStatusCode, HashMap<String, Object> vars) {
                        binding.throbber.throbber.setVisibility(View.GONE);

                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(ScheduleActivitiesByDateResponse object, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);

                        // All four fields are set together before refreshData, which then sees
                        // non-null lists and skips another fetch unless the server sent nulls.
                        mDaySchedule = object.daySchedule;
                        mIdeasByStartTimeHHmm = object.ideasByStartTimeHHmm;
                        mEnjoyableActivities = object.enjoyableActivities;
                        mRiskyEvents = object.riskyEvents;

                        refreshData();
                    }
                }, 0, ScheduleActivitiesByDateResponse.class,
                app);
    }

    /**
     * One list row: isSlot says whether slot or activity is the meaningful field; the other stays
     * null.
     */
    static class Entry {
        boolean isSlot;
        DailySchedule.DayScheduleSlot slot;
        DailySchedule.DayScheduleActivity activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDayScheduleEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("");

        mDate = addDaysToDate(new Date(), dayOffset); // uses the device clock, not the server's

        if (dayOffset == 0) {
            resetTitle("Today");
        }
        else if (dayOffset == 1) {
            resetTitle("Tomorrow");
        }
        else {
            resetTitle(DateFormat.getDateInstance(DateFormat.MEDIUM).format(mDate));
        }

        getData();

        // Only activity rows open the editor; slot rows are handled by their own ideas and add
        // buttons.
        binding.listView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Entry entry = mEntries.get(i);

                if (!entry.isSlot) {
                    // open edit
                    editActivity(entry.activity);
                }
            }
        });
    }

    /**
     * Reports two view types so recycled rows are only reused for rows of the same kind, keeping
     * slot and activity layouts apart.
     */
    private class Adapter extends ArrayAdapter<Entry> {
        private final Context context;
        private final ArrayList<Entry> entries;

        public Adapter(Context context, ArrayList<Entry> entries) {
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.entries = entries;
        }

        @Override
        public int getItemViewType(int position) {
            Entry entry = entries.get(position);

            // Slot rows are type 1 and activity rows type 0, matching the count of two below.
            return entry.isSlot ? 1 : 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2; // this adapter provides two types of views
        }

        @NotNull
        @Override
        public View getView(final int position, View convertView, @NotNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final Entry entry = entries.get(position);

            if (entry.isSlot) {
                View rowView = convertView;

                if (rowView == null) {
                    rowView = inflater.inflate(R.layout.day_schedule_slot, parent, false);
                }

                TextView timeLabel = rowView.findViewById(R.id.timeLabel);
                timeLabel.setText(entry.slot.formattedTime(context));

                Button ideasButton = rowView.findViewById(R.id.ideasButton);

                // A null or empty list hides the ideas button for this slot's time.
                final ArrayList<String> ideas = mPrunedIdeasByStartTimeHHmm.get(entry.slot.startTimeHHmm);

                boolean hasIdeas = ideas != null && !ideas.isEmpty();

                ideasButton.setVisibility(hasIdeas ? View.VISIBLE : View.GONE);

                // The listener is only rebound when the button is shown, with the current
                // position, since recycled rows may carry an older one.
                if (hasIdeas) {
                    setupIdeasButton(ideasButton, position, ideas);
                }

                Button addButton = rowView.findViewById(R.id.addButton);
                // Rebound on every call because a recycled row still holds the listener for
                // whichever slot it showed before.
                setupAddButton(addButton, entry.slot);

                return rowView;
            }
            else {
                View rowView = convertView;

                if (rowView == null) {
                    rowView = inflater.inflate(R.layout.day_schedule_activity, parent, false);
                }

                TextView name = rowView.findViewById(R.id.nameLabel);
                name.setText(entry.activity.name);

                return rowView;
            }
        }
    }
}
