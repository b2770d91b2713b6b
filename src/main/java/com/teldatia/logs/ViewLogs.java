/*
 * Lists the patient's logs in day groups, one tab at a time. Each tab uses a LogView picked by its
 * key and a loader built from that view's fetcher; the goals tab gets a GoalLoader. selectTab
 * saves the key, marks its button and calls reload, which clears the list and starts loadMore.
 * loadMore reads one batch on a pool thread and turns it into Entry rows: a header before each new
 * day, then that day's logs. onPostExecute appends those rows. Scrolling near the end asks for the
 * next batch, pull to refresh syncs and reloads, and a log screen returning RESULT_OK also
 * reloads.
 */
package com.teldatia.logs;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatia.FlavorConfig;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ListItemDateHeaderBinding;
import com.teldatia.databinding.ViewLogsBinding;
import com.teldatia.databinding.ViewLogsListBinding;
import com.teldatia.databinding.WaterTrackingEntryBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.WaterLog;
import com.teldatia.exchangefeed.ExchangesFeed;
import com.teldatia.helpers.BaseModelHelper;
import com.teldatia.helpers.SegmentedGroupHelper;
import com.teldatia.jsonmapped.ClinicalGoal;
import com.teldatia.logs.loader.GoalLoader;
import com.teldatia.logs.loader.ModelByDateLoader;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.DateHelper;
import com.teldatia.water.WaterTrackingHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The patient's logs, newest first and grouped by day, in the tabs the flavor's Configurator lists
 * (each tab key names a LogView filter). Rows open the log's own screen; the list pages in more as
 * it is scrolled to its end and reloads on pull to refresh (after a sync).
 */
public class ViewLogs extends RRNoDrawActivity implements SyncWithServer.SyncDelegateActivity {
    /**
     * Preference key holding the last tab shown, restored in onCreate.
     */
    private static final String SELECTED_TAB_KEY = "view_logs_selected_tab";
    private static final int VIEW_LOG_REQUEST_CODE = 71;
    private static final int EXCHANGES_REQUEST_CODE = 72;
    private static final int CALENDAR_REQUEST_CODE = 73;

    /**
     * The tabs and photo setting of a flavor.
     */
    public interface Configurator {
        /**
         * When true, meal photo logs are listed even if the app has food photos disabled.
         */
        boolean photosAlwaysOn();

        /**
         * Each element is {key, label}: the key goes to logViewForTab, and the label is used for
         * the button and the title. onCreate reads the first element, so at least one tab is
         * needed.
         */
        String[][] getTabs(Context context);
    }

    /**
     * One row: a day header (dateStr), a log (model), a logging goal of a day or a clinical goal.
     */
    public static class Entry {
        /**
         * Set only on header rows; the adapter treats any entry with a dateStr as a header.
         */
        public String dateStr;
        public BaseModel model;
        /**
         * Goal rows leave model null: they show either a day's meal-logging progress or a plain
         * goals row with contentDateStr.
         */
        public boolean isLoggingGoalEntry;
        public boolean isLoggingGoalSnacks;
        public String contentDateStr;
        /**
         * loggingCheckMarks boxes are drawn, and the first loggingDone of them are ticked.
         */
        public int loggingCheckMarks;
        public int loggingDone;
        public ClinicalGoal clinicalGoal;
    }

    private ViewLogsBinding binding;
    private ViewLogsListBinding listBinding;
    private ListView mListView;
    private final ArrayList<Entry> mEntries = new ArrayList<>();
    private EntryAdapter mAdapter;
    private Configurator mConfigurator;
    private String[][] mTabs;
    private final ArrayList<Button> mTabButtons = new ArrayList<>();
    private String mTabKey;
    private LogView mLogView;
    private ModelByDateLoader mLoader;
    /**
     * Identifiers already listed, so a log the loader returns again in a later batch is not shown
     * twice.
     */
    private final Set<BaseModelIdentifier> mShown = new HashSet<>();
    /**
     * Non-null while a batch is loading; loadMore starts nothing until it is cleared.
     */
    private AsyncTask<Void, Void, List<Entry>> mLoadTask;

    /**
     * Package-visible so LogCalendar can build the same filter. Unknown keys, such as "allLogs",
     * fall to LogViewAll.
     */
    static LogView logViewForTab(String key, Context ctx, com.teldatia.Application app) {
        switch (key) {
            case "disordered": return new LogViewDisordered(ctx, app);
            case "flagged": return new LogViewFlagged(ctx, app);
            case "coping": return new LogViewCoping(ctx, app);
            case "goals": return new LogViewGoals(ctx, app);
            case "thoughts": return new LogViewThoughts(ctx, app);
            case "feelings": return new LogViewFeelings(ctx, app);
            case "urges": return new LogViewUrges(ctx, app);
            case "exercise": return new LogViewExercise(ctx, app);
            case "checkIns": return new LogViewCheckIns(ctx, app);
            case "cravings": return new LogViewCravings(ctx, app);
            case "exposures": return new LogViewExposures(ctx, app);
            case "fiveMinutes": return new LogViewFiveMinutes(ctx, app);
            case "missions": return new LogViewMissions(ctx, app);
            case "refusals": return new LogViewRefusals(ctx, app);
            case "sleep": return new LogViewSleep(ctx, app);
            case "triggers": return new LogViewTriggers(ctx, app);
            case "usedSubstance": return new LogViewUsedSubstance(ctx, app);
            default: return new LogViewAll(ctx, app);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewLogsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.all_logs));

        mConfigurator = FlavorConfig.getInstance().getViewLogsConfigurator();
        mTabs = mConfigurator.getTabs(this);

        // The layout's own tab widgets stay hidden; the tab buttons built below go into tabScroll
        // instead.
        binding.propaganda.setVisibility(View.GONE);
        binding.moreIcon.setVisibility(View.GONE);
        binding.tabhost.setVisibility(View.GONE);
        binding.tabs.setVisibility(View.GONE);
        setupFeedSelector();
        setupTabButtons();

        listBinding = ViewLogsListBinding.inflate(getLayoutInflater(), binding.tabcontent, true);
        mListView = new ListView(this);
        listBinding.swipeRefreshLayout.addView(mListView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter = new EntryAdapter(this, mEntries);
        mListView.setAdapter(mAdapter);
        // The adapter disables header and goal rows, and openEntry also ignores entries without a
        // model.
        mListView.setOnItemClickListener((parent, view, position, id) -> openEntry(mEntries.get(position)));
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                // Asks for more once the last visible row is within two of the end: 50 rows with
                // 40 first and 8 visible gives 48 >= 48.
                if (totalCount > 0 && firstVisible + visibleCount >= totalCount - 2) {
                    loadMore();
                }
            }
        });
        // Pull to refresh syncs first; syncFinished then stops the spinner and reloads.
        listBinding.swipeRefreshLayout.setOnRefreshListener(() -> app.syncWithServer(ViewLogs.this));

        String selected = app.conf().getString(SELECTED_TAB_KEY, mTabs[0][0]);
        // A saved key that is no longer among the tabs falls back to the first tab.
        selectTab(tabIndex(selected) >= 0 ? selected : mTabs[0][0]);
    }

    private int tabIndex(String key) {
        // Linear search by key; returns -1 when the key is absent.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i][0].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This screen is the feed; exchanges and the calendar open their own screens. The daily blood
     * glucose view is not offered here.
     */
    private void setupFeedSelector() {
        SegmentedGroupHelper.hideRadioButton(binding.feedSelectorsLayout.logDisplaySelector,
                binding.feedSelectorsLayout.dailyBloodGlucoseRadioButton);
        // Checked before the listener is set, so it starts no screen.
        binding.feedSelectorsLayout.feedRadioButton.setChecked(true);
        binding.feedSelectorsLayout.logDisplaySelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.exchanges_radio_button) {
                    startActivityForResult(new Intent(ViewLogs.this, ExchangesFeed.class).putExtra("showDailyBGSelector", false),
                            EXCHANGES_REQUEST_CODE);
                    transitionNone();
                } else if (checkedId == R.id.calendar_radio_button) {
                    // When LogCalendar finishes for its feed choice, onActivityResult checks Feed
                    // again here.
                    startActivityForResult(new Intent(ViewLogs.this, LogCalendar.class), CALENDAR_REQUEST_CODE);
                    transitionNone();
                }
            }
        });
    }

    private void setupTabButtons() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (final String[] tab : mTabs) {
            Button button = new Button(this);
            button.setText(tab[1]);
            button.setAllCaps(false);
            // Each click reselects the tab, which reloads it from the first page even when it is
            // already shown.
            button.setOnClickListener(v -> selectTab(tab[0]));
            mTabButtons.add(button);
            row.addView(button);
        }
        binding.tabScroll.addView(row);
    }

    /**
     * Shows a tab from its first page.
     */
    void selectTab(String key) {
        mTabKey = key;
        app.conf().edit().putString(SELECTED_TAB_KEY, key).apply();
        for (int i = 0; i < mTabButtons.size(); i++) {
            // Buttons were added in mTabs order, so index i in both lists is the same tab.
            mTabButtons.get(i).setSelected(mTabs[i][0].equals(key));
            if (mTabs[i][0].equals(key)) {
                resetTitle(mTabs[i][1]);
            }
        }
        // A new view and loader for each tab; reload then clears them and loads the first page.
        newLogViewAndLoader();
        reload();
    }

    private void newLogViewAndLoader() {
        mLogView = logViewForTab(mTabKey, this, app);
        // The goals tab needs the GoalLoader subclass because loadMore casts to it for
        // populateEntries.
        mLoader = mLogView instanceof LogViewGoals ? new GoalLoader(mLogView.getModelFetcher())
                : new ModelByDateLoader(mLogView.getModelFetcher());
    }

    private void reload() {
        if (mLoadTask != null) {
            // cancel(false) lets a running doInBackground finish, but a cancelled AsyncTask does
            // not get onPostExecute, so its rows are dropped.
            mLoadTask.cancel(false);
            mLoadTask = null;
            // The cancelled batch may still be reading: it keeps its own view and loader.
            // Both loaders share one date format, so loadMore waits for the other batch's.
            newLogViewAndLoader();
        }
        // When no batch is running, the current loader is reused and only cleared.
        mLoader.clear();
        mShown.clear();
        mEntries.clear();
        mAdapter.notifyDataSetChanged();
        // mLoadTask is null at this point, so loadMore is not blocked and starts the first page.
        loadMore();
    }

    private boolean showsModel(BaseModel model) {
        // Only meal photo models can be hidden; they show when the flavor always shows photos or
        // when the user has not disabled them.
        return model.modelType() != BaseModel.ModelType.MEAL_PHOTOS || mConfigurator.photosAlwaysOn()
                || !app.isPhotosOfFoodDisabled();
    }

    /**
     * Reads the next batch in the background and appends its rows.
     */
    private void loadMore() {
        // One batch at a time: calls from onScroll while loading, or after the last page, do
        // nothing.
        if (mLoadTask != null || !mLoader.hasMore()) {
            return;
        }
        // The fields are copied into finals so the background work uses this batch's view, loader,
        // last header and shown set even if a reload replaces the fields. shown is a copy, so
        // mShown changes only on the main thread.
        final LogView logView = mLogView;
        final ModelByDateLoader loader = mLoader;
        final String lastHeader = lastHeaderDate();
        final Set<BaseModelIdentifier> shown = new HashSet<>(mShown);
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        mLoadTask = new AsyncTask<Void, Void, List<Entry>>() {
            @Override
            protected List<Entry> doInBackground(Void... voids) {
                List<Entry> entries = new ArrayList<>();
                // The class lock serialises loadMore across loader instances, including one left
                // running by a reload.
                synchronized (ModelByDateLoader.class) {
                    loader.loadMore();
                }
                // The goals tab builds its own rows from goal data; the day listing below is its
                // fallback.
                if (logView instanceof LogViewGoals) {
                    ((LogViewGoals) logView).fetchGoalData();
                    try {
                        ((LogViewGoals) logView).populateEntries((ArrayList<Entry>) entries, (GoalLoader) loader);
                        return entries;
                    } catch (NullPointerException e) {
                        // No goal data from the server: the days are listed without their goals.
                        entries.clear();
                    }
                }
                // Only the dates new in this batch are walked.
                for (String date : loader.getNewDateStrings()) {
                    boolean headerAdded = false;
                    for (BaseModel model : loader.modelsForDate(date)) {
                        // Skips logs listed before or hidden by showsModel; a date whose logs are
                        // all skipped gets no header.
                        if (shown.contains(model.identifier()) || !showsModel(model)) {
                            continue;
                        }
                        // A header goes before a day's first shown log. The exception is a batch
                        // that opens with the same day the list already ends on, such as a day
                        // split across two batches.
                        if (!headerAdded && !(entries.isEmpty() && date.equals(lastHeader))) {
                            Entry header = new Entry();
                            header.dateStr = date;
                            entries.add(header);
                        }
                        headerAdded = true;
                        Entry entry = new Entry();
                        entry.model = model;
                        entries.add(entry);
                        shown.add(model.identifier());
                    }
                }
                return entries;
            }

            @Override
            protected void onPostExecute(List<Entry> entries) {
                // A batch from a loader replaced since it started is dropped, and mLoadTask is
                // left to the newer batch.
                if (loader != mLoader) {
                    return;
                }
                // Cleared before the rows are added, so the next onScroll can start another batch.
                mLoadTask = null;
                binding.throbber.throbber.setVisibility(View.GONE);
                // Only rows with a model carry an identifier; header and goal rows are skipped.
                for (Entry entry : entries) {
                    if (entry.model != null) {
                        mShown.add(entry.model.identifier());
                    }
                }
                mEntries.addAll(entries);
                mAdapter.notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The day of the last header shown: a next batch that continues that day adds no header.
     */
    private String lastHeaderDate() {
        // Walks back from the end; returns null on an empty list, which lets the first batch add
        // its first header.
        for (int i = mEntries.size() - 1; i >= 0; i--) {
            if (mEntries.get(i).dateStr != null) {
                return mEntries.get(i).dateStr;
            }
        }
        return null;
    }

    private void openEntry(Entry entry) {
        // Header and goal rows open nothing.
        if (entry.model == null) {
            return;
        }
        Intent intent = BaseModelHelper.getViewIntent(this, entry.model.identifier());
        // When there is no view intent for this kind of log, the tap does nothing.
        if (intent != null) {
            startActivityForResult(intent, VIEW_LOG_REQUEST_CODE);
            transitionPushHorizontal();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A log screen closing with RESULT_OK reloads the list from the first page.
        if (requestCode == VIEW_LOG_REQUEST_CODE && resultCode == RESULT_OK) {
            reload();
        } else if (requestCode == EXCHANGES_REQUEST_CODE && resultCode == 990) {
            binding.feedSelectorsLayout.calendarRadioButton.setChecked(true);
        } else if (requestCode == EXCHANGES_REQUEST_CODE || requestCode == CALENDAR_REQUEST_CODE) {
            // Any other return from exchanges or the calendar puts the selector back on Feed, and
            // the listener starts nothing for that id.
            binding.feedSelectorsLayout.feedRadioButton.setChecked(true);
        }
    }

    @Override
    public void syncFinished(boolean success, int changeCount) {
        // Runs after every sync, whether it succeeded or not.
        listBinding.swipeRefreshLayout.setRefreshing(false);
        reload();
    }

    private class EntryAdapter extends ArrayAdapter<Entry> {
        EntryAdapter(Context context, List<Entry> entries) {
            super(context, 0, entries);
        }

        @Override
        public int getViewTypeCount() {
            // Three recycled layouts: the day header, the plain row and the water row, numbered by
            // getItemViewType.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 0 for a header, 2 for a water log, and 1 for everything else, including goal
            // rows.
            return getItem(position).dateStr != null ? 0 : getItem(position).model instanceof WaterLog ? 2 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only rows with a log respond to taps.
            return getItem(position).model != null;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            Entry entry = getItem(position);
            if (entry.dateStr != null) {
                // ListView only hands back a view of the same type, so a recycled view here can be
                // bound as a header.
                ListItemDateHeaderBinding header = convertView == null
                        ? ListItemDateHeaderBinding.inflate(getLayoutInflater(), parent, false)
                        : ListItemDateHeaderBinding.bind(convertView);
                try {
                    Date date = DateHelper.dateFromString(entry.dateStr);
                    header.dateLabel.setText(DateFormat.getDateInstance(DateFormat.FULL).format(date));
                    header.daysAgo.setText(DateHelper.prettyDaysWeeksYearsAgo(getContext(), date));
                } catch (ParseException e) {
                    header.dateLabel.setText(entry.dateStr);
                    header.daysAgo.setText("");
                }
                return header.getRoot();
            }
            if (entry.model instanceof WaterLog) {
                return waterRow((WaterLog) entry.model, convertView, parent);
            }
            // Plain rows are built in code, so a recycled type-1 view is one made by newRow.
            LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : newRow();
            bindRow(row, entry);
            return row;
        }

        /**
         * A water log stands for its day: the fill toward the goal, the day's amount of the goal
         * and of other drinks.
         */
        private View waterRow(WaterLog waterLog, View convertView, ViewGroup parent) {
            WaterTrackingEntryBinding row = convertView == null
                    ? WaterTrackingEntryBinding.inflate(getLayoutInflater(), parent, false)
                    : WaterTrackingEntryBinding.bind(convertView);
            WaterTrackingHelper helper = new WaterTrackingHelper(getContext());
            // amountOnDay(true) drives the fill and the goal text; amountOnDay(false) is the
            // other-drinks figure.
            int otherMl = waterLog.amountOnDay(false);
            row.progressImage.setBackground(helper.getFillDrawable(waterLog.amountOnDay(true)));
            row.progressGoal.setText(helper.goalProgressText(waterLog.amountOnDay(true)));
            // The other-drinks title and amount are hidden when that amount is 0.
            row.otherTitle.setVisibility(otherMl == 0 ? View.GONE : View.VISIBLE);
            row.otherFluids.setVisibility(otherMl == 0 ? View.GONE : View.VISIBLE);
            row.otherFluids.setText(helper.amountText(otherMl));
            return row.getRoot();
        }

        private LinearLayout newRow() {
            // 12dp of padding, converted to pixels, on every side.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            // The child order icons, left, right is what bindRow reads back by index 0, 1 and 2.
            LinearLayout icons = new LinearLayout(getContext());
            row.addView(icons);
            TextView left = new TextView(getContext());
            row.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView right = new TextView(getContext());
            right.setGravity(Gravity.END);
            row.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return row;
        }

        private void bindRow(LinearLayout row, Entry entry) {
            LinearLayout icons = (LinearLayout) row.getChildAt(0);
            TextView left = (TextView) row.getChildAt(1);
            TextView right = (TextView) row.getChildAt(2);
            // Recycled rows still hold the previous entry's icons, so they are removed first.
            icons.removeAllViews();
            if (entry.model != null) {
                for (Integer icon : entry.model.logEntryIconResources()) {
                    ImageView image = new ImageView(getContext());
                    image.setImageResource(icon);
                    icons.addView(image);
                }
                String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(entry.model.eventAtBestGuess(null));
                // The title sits above the log's short time, on two lines.
                left.setText(String.format("%s\n%s", entry.model.listTitle(getContext()), time));
                // The right-hand text comes from the tab's current LogView.
                right.setText(mLogView.rightLabelText(entry.model));
            } else if (entry.isLoggingGoalEntry) {
                left.setText(entry.isLoggingGoalSnacks ? "Snacks" : "Main meals");
                StringBuilder marks = new StringBuilder();
                for (int i = 0; i < entry.loggingCheckMarks; i++) {
                    // One box per check mark, ticked while i is below loggingDone: 3 marks with 2
                    // done give two ticked boxes, then an empty one.
                    marks.append(i < entry.loggingDone ? "\u2611" : "\u2610");
                }
                right.setText(marks);
            } else {
                // Any other goal row shows the goals label and contentDateStr.
                left.setText(R.string.goals);
                right.setText(entry.contentDateStr);
            }
        }
    }
}
