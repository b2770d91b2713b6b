/*
 * Shows the last ten days of logged meals as a scrolling feed of date headers, each followed by
 * per-patient day grids. PullDataTask reads meals off the main thread into a ModelExchangeFeed,
 * updateData flattens it through buildFeedItems into FeedItems, and a new ExchangeFeedAdapter
 * creates and binds holders by each item's view type. Swipe-to-refresh starts a server sync whose
 * syncFinished callback reloads without the throbber. A stored expand preference seeds each load
 * and is flipped from the menu, and CommentController owns the comment bars and emoji panel used
 * by the grid rows.
 */
package com.teldatia.exchangefeed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityExchangesFeedBinding;
import com.teldatia.databinding.FeedSelectorsBinding;
import com.teldatia.db.Comment;
import com.teldatia.db.DB;
import com.teldatia.db.Meal;
import com.teldatia.helpers.SegmentedGroupHelper;
import com.teldatia.sahttp.SyncWithServer;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExchangesFeed extends RRNoDrawActivity implements
        SyncWithServer.SyncDelegateActivity,
        SwipeRefreshLayout.OnRefreshListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener,
        EmojiconGridFragment.OnEmojiconClickedListener {

    private static final String TAG = ExchangesFeed.class.getSimpleName();

    /**
     * View-type codes returned by FeedItem.getItemViewType and switched on in onCreateViewHolder;
     * they must stay distinct.
     */
    private static final int DATE_HEADER_FEED_TYPE = 0;
    private static final int PATIENT_GRID_FEED_TYPE = 1;
    /**
     * Length of the meal query window in PullDataTask, in days.
     */
    private static final int NUMBER_OF_DAYS_TO_SHOW = 10;

    @InjectExtra("showDailyBGSelector")
    protected boolean showDailyBGSelector;

    private ActivityExchangesFeedBinding binding;
    protected EmojiconsFragment emojicons;

    private CommentController mCommentController;
    private ExchangeFeedAdapter mExchangeFeedAdapter;
    private ModelExchangeFeed mModelExchangeFeed;


    /**
     * Flattens the sections into one list with each header directly before its grids; two sections
     * with 3 and 1 grids give header, grid, grid, grid, header, grid. Before the first load the
     * model is null and an empty list results.
     */
    private List<FeedItem> buildFeedItems() {
        if (mModelExchangeFeed == null) {
            return new ArrayList<>();
        }

        List<FeedItem> items = new ArrayList<>();

        for (ModelExchangeFeed.ModelExchangeFeedSection section : mModelExchangeFeed.getFeedSections()) {
            items.add(new DateHeaderFeedItem(section.getDateStr()));

            for (ModelExchangeFeed.ModelExchangePatientDayGrid patientDayGrid : section.getPatientGridDays()) {
                items.add(new PatientGridFeedItem(patientDayGrid));
            }
        }

        return items;
    }

    /**
     * Expanded is the default when the preference has never been written.
     */
    private boolean expandedExchangeFeed() {
        return app.conf().getBoolean("prefer_expanded_exchange_feed", true);
    }

    /**
     * Choosing calendar or daily blood glucose sets a distinct result code for the caller, and any
     * choice other than exchanges finishes this screen and then calls transitionNone. onResume
     * checks the exchanges button again, which reaches this listener but leaves the activity open.
     */
    private RadioGroup.OnCheckedChangeListener logsSelectorChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.calendar_radio_button) {
                setResult(990);
            } else if (checkedId == R.id.daily_blood_glucose_radio_button) {
                setResult(992);
            }

            if (checkedId != R.id.exchanges_radio_button) {
                finish();
                transitionNone();
            }
        }
    };

    /**
     * apply writes the preference asynchronously; the return value is always true.
     */
    private boolean setExchangeFeedExpanded(boolean expanded) {
        SharedPreferences.Editor editor = app.conf().edit();
        editor.putBoolean("prefer_expanded_exchange_feed", expanded);
        editor.apply();
        return true;
    }

    /**
     * Loading is asynchronous and views are touched only in PullDataTask.onPostExecute, so binding
     * must already be set when this runs.
     */
    private void setupData(boolean showThrobber) {

        if (showThrobber)
            binding.throbber.throbber.setVisibleWithDelay();

        new PullDataTask().execute();
    }

    /**
     * The new state is the negation of the stored preference, not of any row; every grid row is
     * forced to it, it is saved for the next load, and the menu title is updated to offer the
     * opposite action.
     */
    private void toggleExpandCollapseAll(MenuItem item) {
        boolean expanded = !expandedExchangeFeed();
        if (mExchangeFeedAdapter != null) {
            mExchangeFeedAdapter.expandCollapseAll(expanded);
        }
        setExchangeFeedExpanded(expanded);
        updateExpandCollapseMenu(item, expanded);
    }

    /**
     * Each load builds a fresh adapter rather than updating the old one, so per-row state comes
     * from the model, whose expanded flag was set from the preference in the background task.
     */
    private void updateData(ModelExchangeFeed modelExchangeFeed) {
        mModelExchangeFeed = modelExchangeFeed;
        List<FeedItem> feedItems = buildFeedItems();

        mExchangeFeedAdapter = new ExchangeFeedAdapter(this, feedItems);
        binding.recyclerView.setAdapter(mExchangeFeedAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * The title names the action a tap will perform: expanded shows collapse-all, collapsed shows
     * expand-all.
     */
    private void updateExpandCollapseMenu(MenuItem item, boolean expand) {
        if (expand) {
            item.setTitle(R.string.collapse_all);
        } else {
            item.setTitle(R.string.expand_all);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExchangesFeedBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setupActivity(getString(R.string.all_logs));

        // The emoji fragment is placed in its container here and must exist before
        // CommentController is built, since its init hides the fragment through a transaction.
        if (emojicons == null) {
            emojicons = new EmojiconsFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, emojicons).commit();
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        setupData(true);

        // Both comment bars start hidden and appear only when a grid row calls showCommentBar or
        // showEditCommentBar.
        binding.commentBar.setVisibility(View.GONE);
        binding.editCommentBar.setVisibility(View.GONE);
        mCommentController = new CommentController();

        // Without the extra, the daily blood glucose option is removed from the selector before
        // its listener is attached.
        if (!showDailyBGSelector) {
            FeedSelectorsBinding selectors = binding.feedSelectorsLayout;
            SegmentedGroupHelper.hideRadioButton(selectors.logDisplaySelector, selectors.dailyBloodGlucoseRadioButton);
        }
        binding.feedSelectorsLayout.logDisplaySelector.setOnCheckedChangeListener(logsSelectorChangeListener);
        binding.feedSelectorsLayout.logDisplaySelector.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.expand_collapse_menu, menu);
        // The title reflects the stored preference at the time the menu is created.
        updateExpandCollapseMenu(menu.findItem(R.id.action_toggle_expand_collapse), expandedExchangeFeed());

        return true;
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(binding.commentText);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(binding.commentText, emojicon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_toggle_expand_collapse) {
            toggleExpandCollapseAll(item);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Completion arrives through syncFinished, which reloads from the database.
        app.syncWithServer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.feedSelectorsLayout.logDisplaySelector.check(R.id.exchanges_radio_button);
    }

    @Override
    public void syncFinished(boolean ok, int count) {
        // Reloads whatever the sync outcome; the swipe spinner is cleared in onPostExecute.
        setupData(false);
    }

    /**
     * One instance per activity, shared by all grid rows through setData; whichever row last
     * called showCommentBar or showEditCommentBar receives the button events, since each call
     * replaces mListener.
     */
    public class CommentController {

        private CommentListener mListener;
        private Comment mEditComment;

        CommentController() {
            init();
        }

        final ExchangesFeed getExchangesFeed() {
            return ExchangesFeed.this;
        }


        private void cancelComment() {
            if (mListener != null) mListener.onCancel();
        }

        private void editComment(String text) {
            if (mListener != null) mListener.onEditComment(text, mEditComment);
        }

        /**
         * Wires the send, cancel, save and emoji buttons once; the click handlers read the current
         * mListener at click time.
         */
        private void init() {
            binding.sendCommentButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The trimmed text goes to the listener before the field is cleared, and
                    // sending also hides the bar and closes the emoji panel.
                    String commentString = binding.commentText.getText().toString().trim();

                    sendComment(commentString);

                    binding.commentText.setText("");
                    binding.commentBar.setVisibility(View.GONE);
                    setEmojiVisibility(false);
                }
            });


            binding.cancelEditCommentButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    binding.editCommentBar.setVisibility(View.GONE);
                    cancelComment();
                }
            });

            binding.saveEditCommentButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Saving reports the trimmed text together with the comment passed to
                    // showEditCommentBar, then clears and hides the edit bar.
                    String commentString = binding.editCommentText.getText().toString().trim();

                    editComment(commentString);

                    binding.editCommentText.setText("");
                    binding.editCommentBar.setVisibility(View.GONE);
                }
            });

            binding.emojiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the panel: shows it when the fragment is currently hidden, otherwise
                    // hides it.
                    setEmojiVisibility(getExchangesFeed().emojicons.isHidden());
                }
            });

            setEmojiVisibility(false);
        }


        private void sendComment(String text) {
            if (mListener != null) mListener.onSendComment(text);
        }

        /**
         * Changes both the fragment and its container view so a hidden panel takes no layout
         * space, and swaps the button icon to match.
         */
        private void setEmojiVisibility(boolean show) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (show) {
                transaction.show(emojicons);
                binding.emojicons.setVisibility(View.VISIBLE);
            } else {
                transaction.hide(emojicons);
                binding.emojicons.setVisibility(View.GONE);
            }
            transaction.commit();
            binding.emojiButton.setImageResource(show ? R.drawable.launch_emoji_selected : R.drawable.launch_emoji);
        }


        void showCommentBar(@NonNull CommentListener listener) {
            mListener = listener;
            binding.commentBar.setVisibility(View.VISIBLE);
        }

        /**
         * Prefills the edit field with the comment's current text.
         */
        void showEditCommentBar(@NonNull CommentListener listener, @NonNull Comment editComment) {
            mListener = listener;
            mEditComment = editComment;

            binding.editCommentBar.setVisibility(View.VISIBLE);
            binding.editCommentText.setText(editComment.text());
        }
    }


    public interface CommentListener {
        void onSendComment(String text);

        void onCancel();

        void onEditComment(String text, Comment editComment);
    }


    /**
     * Each item casts the holder it is given without checking, relying on the adapter to create
     * holders from this item's getItemViewType.
     */
    private interface FeedItem {
        void bind(RecyclerView.ViewHolder holder);

        int getItemViewType();
    }


    private class DateHeaderFeedItem implements FeedItem {

        private String mDateStr;

        DateHeaderFeedItem(String dateStr) {
            mDateStr = dateStr;
        }

        @Override
        public void bind(RecyclerView.ViewHolder holder) {
            DateHeaderViewHolder dateHeaderViewHolder = (DateHeaderViewHolder) holder;
            dateHeaderViewHolder.setDateString(mDateStr);
        }

        @Override
        public int getItemViewType() {
            return DATE_HEADER_FEED_TYPE;
        }

    }


    private class PatientGridFeedItem implements FeedItem {

        private ModelExchangeFeed.ModelExchangePatientDayGrid mPatientDayGrid;

        PatientGridFeedItem(ModelExchangeFeed.ModelExchangePatientDayGrid patientDayGrid) {
            mPatientDayGrid = patientDayGrid;
        }

        @Override
        public void bind(RecyclerView.ViewHolder holder) {
            PatientGridViewHolder patientGridHolder = (PatientGridViewHolder) holder;
            patientGridHolder.setData(mPatientDayGrid, mCommentController);
        }

        @Override
        public int getItemViewType() {
            return PATIENT_GRID_FEED_TYPE;
        }


        /**
         * Changes the shared model object, so the effect shows once the row is rebound.
         */
        void setExpandCollapseAll(boolean expand) {
            mPatientDayGrid.setExpanded(expand);
        }
    }


    private class ExchangeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private List<FeedItem> mFeedItems;

        ExchangeFeedAdapter(Context c, List<FeedItem> feedItems) {
            mContext = c;
            mFeedItems = feedItems;
        }

        private Context getContext() {
            return mContext;
        }

        private FeedItem getItem(int position) {
            return mFeedItems.get(position);
        }

        /**
         * Only grid rows change and are notified one position at a time; header rows keep their
         * bindings.
         */
        void expandCollapseAll(boolean expand) {
            for (int i = 0; i < getItemCount(); i++) {
                FeedItem item = getItem(i);
                if (item.getItemViewType() == PATIENT_GRID_FEED_TYPE) {
                    PatientGridFeedItem patientGridFeedItem = (PatientGridFeedItem) item;
                    patientGridFeedItem.setExpandCollapseAll(expand);
                    notifyItemChanged(i);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mFeedItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            FeedItem item = getItem(position);

            return item.getItemViewType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FeedItem feedItem = getItem(position);
            feedItem.bind(holder);
        }

        /**
         * Holders are chosen by the two view-type codes that the feed items return.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case DATE_HEADER_FEED_TYPE:
                    return DateHeaderViewHolder.create(getContext(), parent);
                case PATIENT_GRID_FEED_TYPE:
                    return PatientGridViewHolder.create(getContext(), parent);
                default:
                    return null;
            }
        }
    }


    /**
     * Builds the model on a worker thread and hands it to the UI in onPostExecute through
     * pullDataModelExchangeFeed, which is written only in doInBackground.
     */
    private class PullDataTask extends AsyncTask<Object, Void, Boolean> {

        ModelExchangeFeed pullDataModelExchangeFeed;

        @Override
        protected Boolean doInBackground(Object... params) {
            // The window starts NUMBER_OF_DAYS_TO_SHOW days before now; the long literal keeps the
            // product in long arithmetic, since in int math any count above 24 days would
            // overflow, as 25 days is 2,160,000,000 ms.
            DB db = app.db();
            Date now = new Date();
            // 86400000 ms per day
            ArrayList<Meal> meals = Meal.meals(new Date(now.getTime() -
                            NUMBER_OF_DAYS_TO_SHOW * 86400000L),
                    now, db, app.dbCryptoKey());

            pullDataModelExchangeFeed = new ModelExchangeFeed(Application.useMetricUnits());

            for (Meal meal : meals) {
                pullDataModelExchangeFeed.addMealExchangesConsumed(meal);
            }
            // The stored expand preference is applied after all meals are added, and
            // finishedAddingMealExchangesConsumed closes the build using the application object.
            pullDataModelExchangeFeed.setAllExpanded(expandedExchangeFeed());
            pullDataModelExchangeFeed.finishedAddingMealExchangesConsumed(app);

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Both loading indicators are cleared, whichever one started the load.
            binding.throbber.throbber.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
            updateData(pullDataModelExchangeFeed);
        }
    }


}
