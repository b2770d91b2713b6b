/*
 * Shows a checklist for one day. The code fetches that date's scheduled activities, planned
 * enjoyable activities and risky events from the server, flattens them into one sectioned list,
 * and lets the user tick scheduled activities or open a planner. onCreate works out the date, sets
 * the title and listeners, and then calls getData. On success, getData stores the three lists and
 * calls refreshData, which rebuilds mEntries and installs a new Adapter over that same list
 * object, so click positions line up with rows. Ticking updates the screen first;
 * saveCompletedStateFor flips the state back if the server call fails.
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
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.teldatia.ChecklistActivity;
import com.teldatia.FailureRetryHandler;
import com.teldatia.FlavorConfig;
import com.teldatia.FlavorConfigInterface;
import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityDayScheduleChecklistEntryBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.enjoyable.EnjoyableActivitiesResponse;
import com.teldatia.jsonmapped.riskyevents.RiskyEventsResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.OnSingleItemClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;
import org.jetbrains.annotations.NotNull;

public class DayScheduleChecklistEntry extends ChecklistActivity {
	private ActivityDayScheduleChecklistEntryBinding binding;
	
	/**
	 * Optional extra; when it is absent or fails to parse, the screen shows today.
	 */
	@InjectExtra(optional=true, value="date_str")
	String dateStr;
	
	/**
	 * Every request, and the title, use this date, so it must be set before getData runs.
	 */
	private Date mDate;
	private DailySchedule mDaySchedule;
	private ArrayList<DailySchedule.DayScheduleSlot> mDayScheduleSlots;
	private ArrayList<EnjoyableActivitiesResponse.EnjoyableActivity> mEnjoyableActivities;
	private ArrayList<RiskyEventsResponse.RiskyEvent> mRiskyEvents;
	
	/**
	 * One list row. Exactly one field is set per instance; both getItemViewType and getView test
	 * the fields in this order, and an entry with none set falls into the risky-event type.
	 */
	private class Entry {
		String headerText;
		DailySchedule.DayScheduleActivity scheduleActivity;
		EnjoyableActivitiesResponse.EnjoyableActivity enjoyableActivity;
		RiskyEventsResponse.RiskyEvent riskyEvent;
	}
	
	/**
	 * refreshData replaces this list; the item click listener indexes it by position, headers
	 * included.
	 */
	ArrayList<Entry> mEntries = new ArrayList<>();
	
	private class Adapter extends ArrayAdapter<Entry> {
		private final Context context;
		private final ArrayList<Entry> entries;
		
		public Adapter(Context context, ArrayList<Entry> entries) {
			super(context, R.layout.questionnaires, entries);
			this.context = context;
			this.entries = entries;
		}
		
		/**
		 * The count must cover every value getItemViewType returns (0 to 3) so ListView only
		 * recycles a convertView between rows of the same type; otherwise a header view could
		 * reach an activity row and findViewById would return null.
		 */
		@Override
		public int getViewTypeCount() {return 4;} //header, scheduled_ac, enjoyable_ac, risky
		
		@Override
		public int getItemViewType(int position) {
			Entry entry = entries.get(position);
			if(entry.headerText != null)
				return 0;
			else if(entry.scheduleActivity != null)
				return 1;
			else if(entry.enjoyableActivity != null)
				return 2;
			else
				return 3;
		}
		
		@Override
		public @NotNull View getView(int position, View convertView, @NotNull ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);
			
			Entry entry = entries.get(position);
			// A non-null convertView already has the layout for this row type because of
			// getItemViewType, so it is reused and only refilled.
			if(entry.headerText != null) {
				if(convertView == null)
					convertView = inflater.inflate(R.layout.coping_tactics_list_section_header, parent, false);
				((TextView)convertView.findViewWithTag("heading")).setText(entry.headerText);
			} else if(entry.scheduleActivity != null) {
				if(convertView == null)
					convertView = inflater.inflate(R.layout.daily_schedule_check_entry, parent, false);
				CheckBox checkBox = convertView.findViewById(R.id.checkBox);
				TextView nameView = convertView.findViewById(R.id.name);
				View riskIndicatorView = convertView.findViewById(R.id.riskIndicator);
				checkBox.setText(entry.scheduleActivity.formattedTime(context));
				nameView.setText(entry.scheduleActivity.name);
				riskIndicatorView.setVisibility(entry.scheduleActivity.isPotentiallyHighRisk?View.VISIBLE:View.GONE);
				// Only the exact string "completed" ticks the box; null or any other state leaves
				// it unticked.
				checkBox.setChecked("completed".equals(entry.scheduleActivity.stateForThisDate));
			} else if(entry.enjoyableActivity != null) {
				if(convertView == null)
					convertView = inflater.inflate(R.layout.daily_schedule_check_entry, parent, false);
				CheckBox checkBox = convertView.findViewById(R.id.checkBox);
				TextView nameView = convertView.findViewById(R.id.name);
				View riskIndicatorView = convertView.findViewById(R.id.riskIndicator);
				checkBox.setText(entry.enjoyableActivity.formattedTime(context));
				nameView.setText(entry.enjoyableActivity.activityName);
				riskIndicatorView.setVisibility(View.GONE);
				// The enjoyable activity's review flag uses the same "completed" string test as
				// scheduled activities.
				checkBox.setChecked("completed".equals(entry.enjoyableActivity.hasBeenReviewed));
			} else if(entry.riskyEvent != null) {
				if(convertView == null)
					convertView = inflater.inflate(R.layout.daily_schedule_check_entry, parent, false);
				CheckBox checkBox = convertView.findViewById(R.id.checkBox);
				TextView nameView = convertView.findViewById(R.id.name);
				View riskIndicatorView = convertView.findViewById(R.id.riskIndicator);
				checkBox.setText(entry.riskyEvent.formattedTime(context));
				nameView.setText(entry.riskyEvent.eventName);
				// Risky events always show the risk indicator; scheduled activities show it only
				// when flagged potentially high risk.
				riskIndicatorView.setVisibility(View.VISIBLE);
				checkBox.setChecked("completed".equals(entry.riskyEvent.hasBeenReviewed));
			}
			
			return convertView;
		}
	}
	
	private boolean mIgnoreNavChange = false;

	/**
	 * Header rows match no branch and do nothing. A risky event opens its planner only in the
	 * recovery path flavor.
	 */
	private void entryClicked(Entry entry) {
		if(entry.scheduleActivity != null) {
			boolean completed;
			// Toggle example: a state of "completed" becomes "not_completed" and is sent as false;
			// any other state, including null, becomes "completed" and is sent as true.
			if("completed".equals(entry.scheduleActivity.stateForThisDate)) {
				completed = false;
				entry.scheduleActivity.stateForThisDate = "not_completed";
			} else {
				completed = true;
				entry.scheduleActivity.stateForThisDate = "completed";
			}
			// The local state is flipped before the request, so the row redraws at once; the
			// failure callback flips it back.
			saveCompletedStateFor(entry.scheduleActivity, completed);
			
			((BaseAdapter)binding.listView.getAdapter()).notifyDataSetChanged();
		}
		else if(entry.riskyEvent != null && FlavorHelper.isRecoveryPath()) {
			// Both planners are resolved through the flavor config and opened with the same task
			// flags as navEditSchedule.
			Intent intent = new Intent(this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.RISKY_EVENT_PLANNER));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
			startActivity(intent);
			transitionNone();
		}
		else if(entry.enjoyableActivity != null) {
			Intent intent = new Intent(this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.ENJOYABLE_ACTIVITY_PLANNER));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
			startActivity(intent);
			transitionNone();
		}
	}
	
	/**
	 * The throbber stays visible until either callback runs. On failure, the retry handler calls
	 * getData again with the same date.
	 */
	private void getData() {
		binding.throbber.throbber.setVisibility(View.VISIBLE);

		ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
		params.put("date", DateHelper.dateString(mDate));
		
		new SAHTTPRequest<ScheduleActivitiesByDateResponse>("recovery_path/get_scheduled_activities_for_date", params, new SAHTTPDelegate<ScheduleActivitiesByDateResponse>() {
			@Override
			public void requestFailed(FailureType failureType, String errorMessage, int statusCode, HashMap<String, Object> otherInfo) {
				binding.throbber.throbber.setVisibility(View.GONE);
				genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
					@Override
					public void retry() {
						getData();
					}
				});
			}
			
			@Override
			public void requestSuccess(ScheduleActivitiesByDateResponse obj, int statusCode) {
				binding.throbber.throbber.setVisibility(View.GONE);
				DayScheduleChecklistEntry.this.mDaySchedule = obj.daySchedule;
				DayScheduleChecklistEntry.this.mEnjoyableActivities = obj.enjoyableActivities;
				
				// Outside the recovery path flavor, risky events are dropped, so no risky section
				// or rows are built.
				if(FlavorHelper.isRecoveryPath())
					DayScheduleChecklistEntry.this.mRiskyEvents = obj.riskyEvents;
				else
					DayScheduleChecklistEntry.this.mRiskyEvents = new ArrayList<>();
				
				refreshData();
			}
		}, 0, ScheduleActivitiesByDateResponse.class, app);
	}
	
	private void navEditSchedule() {
		Intent intent = new Intent(this, DailyScheduleDays.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
		startActivity(intent);
		transitionNone();
	}
	
	/**
	 * Row order: enjoyable header and items, risky header and items, a "Day Schedule" header only
	 * if an earlier section added rows, then scheduled activities. Example: 2 enjoyable, 0 risky,
	 * 3 scheduled gives 7 rows; 0, 0 and 3 gives just the 3 rows with no header.
	 */
	private void refreshData() {
		binding.editScheduleButton.setVisibility(View.VISIBLE);
		// scheduledActivities must be non-null; an empty list switches the button to setup wording
		// and shows the info text.
		if(mDaySchedule.scheduledActivities.isEmpty()) {
			binding.infoText.setVisibility(View.VISIBLE);
			binding.editScheduleButton.setText("Setup a schedule");
		} else {
			binding.infoText.setVisibility(View.GONE);
			binding.editScheduleButton.setText("Edit schedule");
		}
		
		mEntries = new ArrayList<>();
		
		if(mEnjoyableActivities != null && !mEnjoyableActivities.isEmpty()) {
			Entry header = new Entry();
			header.headerText = "Planned Enjoyable Activities/Events";
			mEntries.add(header);

			for(EnjoyableActivitiesResponse.EnjoyableActivity ea : mEnjoyableActivities) {
				Entry entry = new Entry();
				entry.enjoyableActivity = ea;
				mEntries.add(entry);
			}
		}
		
		if(mRiskyEvents != null && !mRiskyEvents.isEmpty()) {
			Entry header = new Entry();
			header.headerText = "Planned Risky Events";
			mEntries.add(header);

			for(RiskyEventsResponse.RiskyEvent re : mRiskyEvents) {
				Entry entry = new Entry();
				entry.riskyEvent = re;
				mEntries.add(entry);
			}
		}
		
		if(!mEntries.isEmpty()) {
			Entry header = new Entry();
			header.headerText = "Day Schedule";
			mEntries.add(header);
		}
		
		for(DailySchedule.DayScheduleActivity sa : mDaySchedule.scheduledActivities) {
			Entry entry = new Entry();
			entry.scheduleActivity = sa;
			mEntries.add(entry);
		}

		// A new adapter is set on every refresh rather than calling notifyDataSetChanged, because
		// mEntries now points at a new list.
		Adapter adapter = new Adapter(this, mEntries);
		binding.listView.setAdapter(adapter);
	}
	
	/**
	 * The body sends the activity ref, the viewed date, the device's local time and the new flag.
	 */
	private void saveCompletedStateFor(DailySchedule.DayScheduleActivity activity, boolean completed) {
		ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
		params.put("scheduled_activity_id", activity.ref);
		params.put("date", DateHelper.dateString(mDate));
		params.put("local_time", DateHelper.dateTimeString());
		params.put("completed", completed);

		new SAHTTPRequest<ScheduleActivitiesByDateResponse>("recovery_path/set_scheduled_activity_completed_state_for_date", params, new SAHTTPDelegate<ScheduleActivitiesByDateResponse>() {
			@Override
			public void requestFailed(FailureType failureType, String errorMessage, int statusCode, HashMap<String, Object> otherInfo) {
				Toast.makeText(DayScheduleChecklistEntry.this, "You are offline", Toast.LENGTH_SHORT).show();
				// Failure reverts the optimistic flip by toggling once more, so the row again
				// matches what the server last accepted.
				if("completed".equals(activity.stateForThisDate))
					activity.stateForThisDate = "not_completed";
				else
					activity.stateForThisDate = "completed";

				((BaseAdapter)binding.listView.getAdapter()).notifyDataSetChanged();
			}

			@Override
			public void requestSuccess(ScheduleActivitiesByDateResponse obj, int statusCode) {
				// After a save succeeds, a background sync with the server is started.
				app.syncWithServerBackground();
			}
		}, 0, ScheduleActivitiesByDateResponse.class, app);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityDayScheduleChecklistEntryBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setupActivity("");
		
		// Defaults to now; a parse failure keeps this default and only prints the stack trace.
		mDate = new Date();
		if(dateStr != null) {
			try {
				mDate = DateHelper.dateFromString(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		// Records this screen as the last active checklist type.
		app.conf().edit().putString("last_active_checklist_type", "schedule").apply();
		
		setupScreenSelector("schedule");
		
		// Comparing formatted date strings compares calendar days only, so any time today counts
		// as today.
		if(DateHelper.dateString(mDate).equals(DateHelper.dateString(new Date()))) {
			if(app.conf().getBoolean("logging_enable_hygiene_checklist", false)
			|| app.conf().getBoolean("logging_enable_self_care_checklist", false))
				resetTitle("Today's Checklists");
			else
				resetTitle("Today's Schedule");
		} else {
			// Other days are titled with the locale's short date format.
			resetTitle(DateFormat.getDateInstance(DateFormat.SHORT).format(mDate));
		}

		// Kept hidden until refreshData shows them, so nothing misleading appears before data
		// arrives.
		binding.editScheduleButton.setVisibility(View.GONE);
		binding.infoText.setVisibility(View.GONE);

		binding.editScheduleButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				navEditSchedule();
			}
		});

		binding.listView.setOnItemClickListener(new OnSingleItemClickListener() {
			@Override
			public void onSingleItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// The position maps directly to mEntries because the adapter was built over that
				// same list.
				Entry entry = mEntries.get(position);
				entryClicked(entry);
			}
		});

		// Called last, after the listeners are wired, since its success callback rebuilds the
		// list.
		getData();
	}
}
