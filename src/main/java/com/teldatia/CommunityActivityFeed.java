package com.teldatia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldatia.databinding.CommunityActivityFeedBinding;
import com.teldatia.jsonmapped.CommunityActivityFeedData;
import com.teldatia.jsonmapped.CommunityActivityFeedEntry;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.ocpsoft.pretty.time.PrettyTime;
import org.ocpsoft.pretty.time.TimeUnit;
import org.ocpsoft.pretty.time.units.JustNow;

/**
 * Shows the community feed newest first. The list always ends with one loading sentinel entry, and
 * each row's age is advanced every 20 seconds.
 */
public class CommunityActivityFeed extends RRNoDrawActivity implements SwipeRefreshLayout.OnRefreshListener {
	private ArrayList<CommunityActivityFeedEntry> entries;
	private CommunityActivityFeedBinding binding;

	private SAHTTPDelegate<CommunityActivityFeedData> dataHandler = new SAHTTPDelegate<CommunityActivityFeedData>() {
		@Override
		public void requestFailed(FailureType type, String responseBodyString, int code, HashMap<String, Object> extras) {
			binding.throbber.throbber.setVisibility(View.GONE);
			genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
				@Override
				public void retry() {
					getData();
				}
			});
		}

		@Override
		public void requestSuccess(CommunityActivityFeedData data, int code) {
			binding.throbber.throbber.setVisibility(View.GONE);

			// This same list object is later handed to the adapter, so the in-place inserts below
			// show up after notifyDataSetChanged.
			entries = data.entries;

			// This is the current time in epoch seconds
			// We lose some precision moving to future "reference" points
			long offset = System.currentTimeMillis() / 1000;

			// Setup the reference times
			for (CommunityActivityFeedEntry entry : data.entries) {
				// Stamps arrival time so updateTimes adds only the time passed since this
				// response. For example, secondsAgo 30 read at T becomes 50 at T+20.
				entry.epochReference = offset;
			}

			// Add the loading entry
			CommunityActivityFeedEntry loadingEntry = new CommunityActivityFeedEntry();
			// The sentinel must stay the last element. getMoreBottom pages from the entry just
			// before it, and the bottom handler re-appends it after each page.
			loadingEntry.isLoadingEntry = true;
			entries.add(loadingEntry);

			setupList();

			// Setup our self-updating system
			updateTimesDelayed(20);

			// Starts the next page at once rather than waiting for the sentinel row to be drawn.
			// The gettingMoreBottom flag keeps this to one request in flight.
			getMoreBottom();
		}
	};

	Handler handler = new Handler();

	private SAHTTPDelegate<CommunityActivityFeedData> getMoreTopHandler = new SAHTTPDelegate<CommunityActivityFeedData>() {
		@Override
		public void requestFailed(FailureType type, String responseBodyString, int code, HashMap<String, Object> extras) {
			gettingMoreTop = false;
			binding.throbber.throbber.setVisibility(View.GONE);
			binding.swipeRefreshLayout.setRefreshing(false);
		}

		@Override
		public void requestSuccess(CommunityActivityFeedData data, int code) {
			gettingMoreTop = false;
			binding.throbber.throbber.setVisibility(View.GONE);
			binding.swipeRefreshLayout.setRefreshing(false);

			// A refresh that returns nothing leaves the list and adapter untouched.
			if (data.entries == null || data.entries.isEmpty() || entries.isEmpty()) {
				return;
			}

			// This is the current time in epoch seconds
			// We lose some precision moving to future "reference" points
			long offset = System.currentTimeMillis() / 1000;

			// Setup the reference times
			for (CommunityActivityFeedEntry entry : data.entries) {
				entry.epochReference = offset;
			}

			// New entries go before the current first one, so index 0 stays the top boundary for
			// the next refresh.
			entries.addAll(0, data.entries);

			((BaseAdapter)binding.listView.getAdapter()).notifyDataSetChanged();
		}
	};

	private SAHTTPDelegate<CommunityActivityFeedData> getMoreBottomHandler = new SAHTTPDelegate<CommunityActivityFeedData>() {
		@Override
		public void requestFailed(FailureType type, String responseBodyString, int code, HashMap<String, Object> extras) {
			gettingMoreBottom = false;
		}

		@Override
		public void requestSuccess(CommunityActivityFeedData data, int code) {
			gettingMoreBottom = false;

			if (data.entries == null || data.entries.isEmpty() || entries.isEmpty()) {
				return;
			}

			// This is the current time in epoch seconds
			// We lose some precision moving to future "reference" points
			long offset = System.currentTimeMillis() / 1000;

			// Setup the reference times
			for (CommunityActivityFeedEntry entry : data.entries) {
				entry.epochReference = offset;
			}

			// Our end of list entry
			CommunityActivityFeedEntry lastEntry = entries.get(entries.size() - 1);

			// Remove it and re-add to place it forward of us
			entries.remove(entries.size() - 1);
			// Older entries go between the last real entry and the sentinel.
			entries.addAll(data.entries);
			entries.add(lastEntry);

			((BaseAdapter)binding.listView.getAdapter()).notifyDataSetChanged();
		}
	};

	private boolean gettingMoreBottom = false;
	private boolean gettingMoreTop = false;

	private void getData() {
		ObjectMapper mapper = new ObjectMapper();
		ObjectNode root = mapper.createObjectNode();

		// Always grab the first 20
		root.put("max_cnt", 20);

		// Fire!
		new SAHTTPRequest<>("community_activity_feed_entries", root, dataHandler,
			0, CommunityActivityFeedData.class, app);

		binding.throbber.throbber.setVisibleWithDelay();
	}

	private void getMoreBottom() {
		if (gettingMoreBottom) return;
		// Need a real entry beside the loading entry to page from
		if (entries == null || entries.size() < 2) return;
		gettingMoreBottom = true;

		ObjectMapper mapper = new ObjectMapper();
		ObjectNode root = mapper.createObjectNode();

		// Use the entry next to the loading entry as the upper boundary
		root.put("max_id", entries.get(entries.size() - 2).ref);
		root.put("max_cnt", 50);

		// Fire!
		new SAHTTPRequest<>("community_activity_feed_entries", root, getMoreBottomHandler,
			0, CommunityActivityFeedData.class, app);
	}

	private void getMoreTop() {
		// Have to have a listing for a min boundary
		if (gettingMoreTop || entries == null || entries.isEmpty()) {
			binding.throbber.throbber.setVisibility(View.GONE);
			binding.swipeRefreshLayout.setRefreshing(false);
			return;
		}
		gettingMoreTop = true;

		ObjectMapper mapper = new ObjectMapper();
		ObjectNode root = mapper.createObjectNode();

		// Use the first entry as the lower boundary
		root.put("min_id", entries.get(0).ref + 1);

		// Fire!
		new SAHTTPRequest<>("community_activity_feed_entries", root, getMoreTopHandler,
			0, CommunityActivityFeedData.class, app);
	}

	private void setupList() {
		binding.listView.setVisibility(View.VISIBLE);
		binding.listView.setAdapter(new Adapter(this, entries));
	}

	/**
	 * Ages every row by the wall-clock time since its last stamp, redraws, and schedules itself
	 * again. Once started, it keeps running every 20 seconds.
	 */
	private void updateTimes() {
		// If we've been purged out of memory, exit
		if (entries == null) return;

		// This is the current time in epoch seconds
		// We lose some precision moving to future "reference" points
		long offset = System.currentTimeMillis() / 1000;

		for (CommunityActivityFeedEntry entry : entries) {
			// We shift the referenced seconds ago using the drift in time since last check
			entry.secondsAgo += (offset - entry.epochReference);
			// Move the reference by the same amount so we don't double-drift
			entry.epochReference = offset;
		}

		// Over the whole list, update the UI
		((BaseAdapter)binding.listView.getAdapter()).notifyDataSetChanged();

		// Requeue for 20s later
		updateTimesDelayed(20);
	}

	private void updateTimesDelayed(int delayInSeconds) {
		// The delay is in seconds and is converted to milliseconds. For example, 20 becomes 20000.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				updateTimes();
			}
		}, delayInSeconds * 1000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = CommunityActivityFeedBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Mark the title
		setupActivity(getString(R.string.activity_title_activity_feed));

		// Spinner!
		registerThrobber(binding.throbber.throbber);

		// Refresh handler
		binding.swipeRefreshLayout.setOnRefreshListener(this);

		// Go go go
		getData();
		// The list stays hidden until setupList makes it visible with the first data.
		binding.listView.setVisibility(View.GONE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.refresh_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.popover_menu_item_refresh) {
			// getMoreTop hides this spinner again on every path, including the early return.
			binding.throbber.throbber.setVisibility(View.VISIBLE);
			getMoreTop();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRefresh() {
		getMoreTop();
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private class Adapter extends ArrayAdapter<CommunityActivityFeedEntry> {
		private final Context context;
		private final ArrayList<CommunityActivityFeedEntry> entries;

		public Adapter(Context context, ArrayList<CommunityActivityFeedEntry> values) {
			super(context, R.layout.community_coping_tactic, values);
			this.context = context;
			this.entries = values;
		}

		@SuppressLint("SimpleDateFormat")
		private SimpleDateFormat weekdayFormatter = new SimpleDateFormat("EEE");

		/**
		 * Relies on PrettyTime's English "from now" wording for future times, which a negative age
		 * produces. Those are shown as moments ago.
		 */
		private String fixFuture(String input) {
			if (input.contains("from now")) {
				return CommunityActivityFeed.this.getString(R.string.moments_ago);
			} else {
				return input;
			}
		}

		/**
		 * The layout must hold views tagged day0 to day6 and smile0 to smile6, or findViewWithTag
		 * returns null. The first smileyCount days show a smiley; later ones stay INVISIBLE so the
		 * row keeps its width.
		 */
		private void setupStreakBox(View streakBox, int smileyCount, int firstDayDayId) {
			if (smileyCount <= 0) {
				streakBox.setVisibility(View.GONE);
				return;
			}

			// Show our view
			streakBox.setVisibility(View.VISIBLE);

			// Run through the seven days
			for (int i = 0; i < 7; ++i) {
				TextView label = streakBox.findViewWithTag(String.format(Locale.US, "day%d", i));
				View image = streakBox.findViewWithTag(String.format(Locale.US, "smile%d", i));

				// Under show, over invisible
				image.setVisibility(i < smileyCount ? View.VISIBLE : View.INVISIBLE);

				// Starting from the first day id, it will be 1-7/Sun-Sat
				int dayId = firstDayDayId + i;
				// Wraps once around the week. For example, first day 5 with i = 4 gives 9, then 2
				// (Monday in Calendar's Sunday = 1 numbering).
				if (dayId > 7) dayId -= 7;

				// Skip bad values
				if (dayId < 1 || dayId > 7) continue;

				// Grab the present time
				Calendar now = Calendar.getInstance();

				// Grab the cooresponding day
				while(now.get(Calendar.DAY_OF_WEEK) != dayId) {
					now.add(Calendar.DAY_OF_YEAR, 1);
				}

				// And convert to a short label
				label.setText(weekdayFormatter.format(now.getTime()));
			}
		}

		@Override
		public int getItemViewType(int position) {
			// Must agree with getViewTypeCount so a recycled entry row is never handed to the
			// sentinel, or the reverse.
			if (entries.get(position).isLoadingEntry) {
				return 0;
			} else {
				return 1;
			}
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@NonNull
		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			CommunityActivityFeedEntry entry = entries.get(position);

			if (entry.isLoadingEntry) {
				// If we're the loading entry, kick off the loader
				getMoreBottom();

				// Don't return null or this leads to "changing view types" which breaks the last item here
				convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.community_activity_feed_loading_entry, parent, false);

				return convertView;
			}

			View rowView;

			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.community_activity_feed_entry, parent, false);

			} else {
				rowView = convertView;
			}

			ImageView starAward = rowView.findViewById(R.id.starAward);
			ImageView avatar = rowView.findViewById(R.id.avatar);
			TextView alias = rowView.findViewById(R.id.alias);
			TextView location = rowView.findViewById(R.id.location);
			TextView logCount = rowView.findViewById(R.id.logCount);
			TextView timeAgoLabel = rowView.findViewById(R.id.timeAgoLabel);
			TextView primaryDescription = rowView.findViewById(R.id.primaryDescription);
			TextView secondaryDescription = rowView.findViewById(R.id.secondaryDescription);
			LinearLayout streakBox = rowView.findViewById(R.id.streakBox);

			// Mapping
			int avatarId = getResources().getIdentifier("drawable/avatar_no_bg_" + Integer.valueOf(entry.avatarId).toString(), null, getPackageName());
			if (entry.isCurrentUser) {
				// -1 means no local avatar is stored, so the server's avatarId is kept.
				int potentialAvatarId = CommunityActivityFeed.this.app.conf().getInt("patient_avatar_id", -1);
				if (potentialAvatarId != -1) {
					avatarId = getResources().getIdentifier("drawable/avatar_no_bg_" + Integer.valueOf(potentialAvatarId).toString(), null, getPackageName());
				}
			}
			avatar.setImageResource(avatarId != 0 ? avatarId : R.drawable.avatar_no_bg_14);

			alias.setText(entry.alias == null ? "" : entry.alias);
			if (entry.isCurrentUser) {
				alias.setText(R.string.you);
			}

			location.setText(entry.location != null ? entry.location : "");
			if (entry.logCount == 1) {
				logCount.setText(CommunityActivityFeed.this.getString(R.string.one_log));
			} else {
				logCount.setText(String.format(CommunityActivityFeed.this.getString(R.string.x_logs), entry.logCount));
			}

			// PrettyTime's reference is epoch 0 and the date is -secondsAgo seconds, so their
			// difference is the entry's age. For example, secondsAgo 90 gives Date(-90000). The
			// multiply is done in long arithmetic.
			PrettyTime p = new PrettyTime(new Date(0));
			// Treat anything under a minute as "just now"
			for (TimeUnit u : p.getUnits()) {
				if (u instanceof JustNow) {
					((JustNow) u).setMaxQuantity(60000L);
				}
			}

			timeAgoLabel.setText(fixFuture(p.format(new Date(entry.secondsAgo * -1000))));

			primaryDescription.setText(entry.primaryDesc);
			secondaryDescription.setText(entry.secondaryDesc);

			setupStreakBox(streakBox, entry.smileyCount, entry.smileyFirstDayJava());

			// Left hidden if we don't need to show them
			if (entry.smileyCount < 7 || entry.starValue < 2 || entry.starValue > 12) {
				starAward.setVisibility(View.GONE);
				return rowView;
			} else {
				starAward.setVisibility(View.VISIBLE);
			}

			int starAwardId = getResources().getIdentifier("drawable/star_" + Integer.valueOf(entry.starValue).toString(), null, getPackageName());
			starAward.setImageResource(starAwardId);

			return rowView;
		}
	}
}
