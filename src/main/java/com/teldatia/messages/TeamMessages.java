/*
 * Shows a message thread between the user and their treatment team, or with one supporter or
 * sponsor when the matching id extra is set, and lets the user send new messages and edit their
 * own. PullDataTask reads comments from the local database in the background and filters them by
 * mode. Its onPostExecute fills comments; commentsPopulated then marks them read, updates the info
 * labels and calls setupBits, which rebuilds entries with time headers, refreshes the list and
 * acknowledges the comments to the server. Sending adds a gray, unsaved entry right away, and
 * saveCommentToServer's response handler later replaces that entry or removes it. Syncs start from
 * an 8-second polling loop on timerHandler, a broadcast receiver and pull-to-refresh. syncFinished
 * decides from the change count and the newest stored comment id whether to run PullDataTask
 * again.
 */
package com.teldatia.messages;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.SoftKeyboardHandledLinearLayout;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.DirectMessagesBinding;
import com.teldatia.db.AngerLog;
import com.teldatia.db.AnxietyEpisodeLog;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.BeaconMessage;
import com.teldatia.db.BloodGlucoseLog;
import com.teldatia.db.Comment;
import com.teldatia.db.CravingsAndUrgesLog;
import com.teldatia.db.DailyHygieneChecklist;
import com.teldatia.db.DailySelfCareChecklist;
import com.teldatia.db.DiabetesFootCareCheckIn;
import com.teldatia.db.DysfunctionalThoughtLog;
import com.teldatia.db.EPCOT;
import com.teldatia.db.ExposureLearnings;
import com.teldatia.db.ExposurePlan;
import com.teldatia.db.FiveMinuteLog;
import com.teldatia.db.GoalSetReview;
import com.teldatia.db.IsolatedThought;
import com.teldatia.db.Meal;
import com.teldatia.db.MealPhoto;
import com.teldatia.db.MedicationDose;
import com.teldatia.db.MoodAndActivityCheckIn;
import com.teldatia.db.RefusalLog;
import com.teldatia.db.RpDailyCheckIn;
import com.teldatia.db.SDExercise;
import com.teldatia.db.SleepTrackingLog;
import com.teldatia.db.StoolTrackingLog;
import com.teldatia.db.SupportMeetingCheckIn;
import com.teldatia.db.TriggeredLog;
import com.teldatia.db.UsedSubstanceLog;
import com.teldatia.helpers.BaseModelHelper;
import com.teldatia.jsonmapped.AddCommentResponse;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.GetMessagingDisclaimer;
import com.teldatia.navbar.NavBar;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.OnSingleItemClickListener;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.annotation.Nullable;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The implemented interfaces are its callbacks: SyncDelegateActivity delivers syncFinished after
 * each app.syncWithServer(this) call, the two emoji listeners edit sendText, and OnRefreshListener
 * handles the pull-to-refresh gesture.
 */
public class TeamMessages extends RRNoDrawActivity implements SyncWithServer.SyncDelegateActivity, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Title subject; when null, onCreate uses the generic team chat title instead of the "messages
     * with" title.
     */
    @Nullable
    @InjectExtra(value="name", optional=true)
    protected String name;
    @InjectExtra(value="fromPush", optional=true)
    protected Boolean fromPush;
    // Passed to Comment.all to skip its comment delay filtering
    @InjectExtra(value="ignoreCommentDelay", optional=true)
    protected Boolean ignoreCommentDelay;
    /**
     * When exactly Boolean.TRUE, onCreate hides the navigation bar; null and false both leave it
     * visible.
     */
    @InjectExtra(value="pushed", optional=true)
    Boolean pushed;
    /**
     * A non-null value turns on sponsor mode, which filters comments by owner or sponsor sharing
     * and posts to the sponsor endpoint. Supporter mode is checked first wherever both are tested,
     * so it wins if both extras are present.
     */
    @InjectExtra(value="sponsor_id", optional=true)
    protected Integer sponsorId;
    /**
     * A non-null value turns on supporter mode; the id is compared against each comment's
     * supporter and shared-supporter ids and is sent as the single element of supporter_ids.
     */
    @InjectExtra(value="supporter_id", optional=true)
    protected Integer supporterId;

    private static final int MESSAGE_SENT_DATE_SHOW_TIME_INTERVAL = 300; // Seconds that must pass since the last shown sent time before a new one is shown


    /**
     * Disclaimer text from the server; while null the disclaimer box stays hidden, and
     * dismissMessagingDisclaimer sets it back to null.
     */
    private String messagingDisclaimerString;
    /**
     * When false, the disclaimer cannot be dismissed: showMessagingDisclaimer hides the dismiss
     * button and ignores hasDismissedMessagingDisclaimer.
     */
    private boolean allowDismissMessagingDisclaimer;
    /**
     * Only set by dismissMessagingDisclaimer in this activity instance; it is not read back from
     * storage here.
     */
    private boolean hasDismissedMessagingDisclaimer;



    /**
     * Assigned first in onCreate; every view access in this class goes through it, so no UI method
     * may run before onCreate.
     */
    private DirectMessagesBinding binding;



    /**
     * Opens the record linked to a message. The button tag is "type:id", as written by
     * setupAssociated, and the type part is mapped back through BaseModel.ModelType.fromAssocType.
     */
    private View.OnClickListener associatedButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String buttonTag = v.getTag().toString();
            // For example, "meal:42" splits into "meal" and "42"; a tag with no colon or with more
            // than one is ignored by the length check below.
            String[] parts = buttonTag.split(":");
            if (parts.length == 2) {
                int modelId = Integer.parseInt(parts[1]);
                BaseModel.ModelType type = BaseModel.ModelType.fromAssocType(parts[0]);
                if (type != null) {
                    // Verify model is still available
                    if (BaseModel.hasRecordWithTypeAndId(type, modelId, app.db())) {

                        Intent intent = BaseModelHelper.getViewIntent(TeamMessages.this, type, modelId);

                        intent.putExtra("fromMessage", true);

                        // onActivityResult does not check this request code; it reacts to the
                        // extras the opened screen returns.
                        startActivityForResult(intent, 34);

                        transitionPushHorizontal();
                    }
                }
            }
        }
    };

    /**
     * One list row: either a date header (headerString set, comment null) or a message (comment
     * set, headerString null).
     */
    private class Entry {
        Comment comment;
        String headerString;
        boolean savedToServer = true;// False while the message is still being sent, so it is shown in a different text color
    }

    /**
     * Created during construction, which happens on the main thread, so the polling job runs on
     * the UI thread.
     */
    private Handler timerHandler = new Handler();
    /**
     * Registered in onStart and unregistered in onStop, so it only reacts while the activity is
     * started; the sync result arrives in syncFinished.
     */
    protected BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            app.syncWithServer(TeamMessages.this);
        }
    };
    /**
     * Until the first PullDataTask finishes, hideShowInfoBar keeps the empty-state labels hidden,
     * so "no messages" does not flash before loading.
     */
    private boolean hasLoaded = false;//Used to determine no message label or not

    /**
     * Holds one reusable Runnable; removeCallbacks in onPause and onBackPressed matches this same
     * object to stop the loop.
     */
    private Runnable checkNewMessagesJob = new Runnable() {
        @Override
        public void run() {
            checkNewMessages();
        }
    };


    /**
     * Syncs now and reposts itself 8000 ms later, so each call starts a loop that continues until
     * checkNewMessagesJob is removed from timerHandler. Calling this while a job is already
     * pending would run two loops side by side.
     */
    private void checkNewMessages() {
        app.syncWithServer(this);

        timerHandler.postDelayed(checkNewMessagesJob, 8000);
    }



    /**
     * Rows that the adapter shows. setupEntries rebuilds it from comments, and sendMessage appends
     * unsaved entries directly, which the next rebuild drops.
     */
    private ArrayList<Entry> entries = new ArrayList<>();
    /**
     * Filled in place on the UI thread by PullDataTask.onPostExecute; read by hideShowInfoBar,
     * commentsPopulated and setupEntries.
     */
    protected ArrayList<Comment> comments = new ArrayList<>();

    /**
     * The user's own comment chosen for editing by a list tap. It is cleared by both server
     * response handlers and when the soft keyboard hides.
     */
    private Comment editingComment;

    /**
     * Each getView call inflates a new row chosen by entry kind, without using convertView, and
     * fills it from the Entry.
     */
    private class Adapter extends ArrayAdapter<Entry> {
        private final Context context;
        private final ArrayList<Entry> entries;

        public Adapter(Context context, ArrayList<Entry> entries) {

            // The layout id passed here is only used by ArrayAdapter's own getView, which is
            // overridden below.
            super(context, R.layout.questionnaires, entries);

            this.context = context;

            // Holds the activity's own entries list, so changes made there appear after
            // notifyDataSetChanged.
            this.entries = entries;
        }

        @NotNull
        @Override
        public View getView(int position, View convertView, @NotNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View rowView = null;
            TextView textView = null;
            ImageView imageView = null;

            // The checks go in order: header, then team image affirmation, then other team
            // message, and last anything from the patient. Each later branch may therefore assume
            // entry.comment is not null.
            Entry entry = entries.get(position);
            if (entry.headerString != null) {
                rowView = inflater.inflate(R.layout.clinician_conversation_header_entry, parent, false);
                textView = (TextView) rowView;
                textView.setText(entry.headerString);

            } else if (!entry.comment.isFromPatient() && entry.comment.isImageAffirmation()) {
                // The raw image size is set before the load starts, presumably so the view can
                // reserve the right space.
                rowView = inflater.inflate(R.layout.clinician_conversation_physician_affirmation_entry, parent, false);
                AffirmationImageView affirmationImageView = (AffirmationImageView) rowView.findViewWithTag("image");
                affirmationImageView.setRawImageWidth(entry.comment.imageAffirmationWidth());
                affirmationImageView.setRawImageHeight(entry.comment.imageAffirmationHeight());
                ImageLoader.getInstance().displayImage(entry.comment.imageAffirmationUrl(), affirmationImageView);

                ImageView av = (ImageView) rowView.findViewWithTag("avatar");
                TextView tv = (TextView) rowView.findViewWithTag("author");
                int avatarId = entry.comment.avatarId(app);
                // With avatarId 3, the name is "drawable/avatar_no_bg_3"; getIdentifier returns 0
                // when no drawable has that name.
                String avatarResourceName = "drawable/avatar_no_bg_" + Integer.toString(avatarId);
                av.setImageResource(getResources().getIdentifier(avatarResourceName, null, getPackageName()));
                tv.setText(entry.comment.authorName(getContext()));
                tv.setVisibility(View.VISIBLE);
            } else if (!entry.comment.isFromPatient()) {
                rowView = inflater.inflate(R.layout.clinician_conversation_physician_entry, parent, false);
                EmojiTextView et = (EmojiTextView) rowView.findViewWithTag("text");
                et.setText(entry.comment.text());
                ImageView av = (ImageView) rowView.findViewWithTag("avatar");
                TextView tv = (TextView) rowView.findViewWithTag("author");

                int avatarId = entry.comment.avatarId(app);
                String avatarResourceName = "drawable/avatar_no_bg_" + Integer.toString(avatarId);
                av.setImageResource(getResources().getIdentifier(avatarResourceName, null, getPackageName()));
                tv.setText(entry.comment.authorName(getContext()));

                tv.setVisibility(View.VISIBLE);

                // Adds the linked-record button under the message when the comment has an
                // associated record.
                setupAssociated(rowView, entry);
            } else {
                // Patient rows show no author label, unlike the team rows above.
                rowView = inflater.inflate(R.layout.clinician_conversation_patient_entry_with_associated, parent, false);
                EmojiTextView et = (EmojiTextView) rowView.findViewWithTag("text");
                et.setText(entry.comment.text());
                // Black once the server has accepted the message, gray while it is still pending.
                et.setTextColor(getResources().getColor(entry.savedToServer ? R.color.all_black : R.color.all_gray));
                ImageView av = (ImageView) rowView.findViewWithTag("avatar");
                int avatarId = entry.comment.avatarId(app);
                String avatarResourceName = "drawable/avatar_no_bg_" + Integer.toString(avatarId);
                av.setImageResource(getResources().getIdentifier(avatarResourceName, null, getPackageName()));

                setupAssociated(rowView, entry);
            }

            return rowView;
        }
    }


    /**
     * Runs on the UI thread after each PullDataTask. It marks each loaded comment as read locally
     * by its rrId, then updates labels and the list.
     */
    private void commentsPopulated(boolean success) {
        ArrayList<Integer> commentIds = new ArrayList<>();
        for (Comment comment: comments) {
            commentIds.add(comment.rrId());
        }

        // Only the comments that passed the mode filter are marked, so comments hidden in this
        // mode keep their unread state.
        Comment.markCommentsRead(app.db(), commentIds);

        // This must be set before hideShowInfoBar runs, or the empty-state and reply-disabled
        // labels would stay hidden after loading.
        hasLoaded = true;
        hideShowInfoBar();

        setupBits();
    }



    // Loads the comments to show from the local database in the background
    private class PullDataTask extends AsyncTask<Object, Void, Boolean> {
        /**
         * Filled on the background thread and copied into comments only in onPostExecute, so the
         * UI lists are changed only on the main thread.
         */
        private ArrayList<Comment> cmts = new ArrayList<>();

        @Override
        protected Boolean doInBackground(Object... params) {
            // Boolean.TRUE.equals turns a missing (null) extra into false.
            ArrayList<Comment> partialComments = Comment.all(app.db(), app.dbCryptoKey(), Boolean.TRUE.equals(ignoreCommentDelay));

            if (isSupporterMode()) {
                // Only show messages directed to or shared with this specific supporter
                for (Comment comment : partialComments) {
                    // Supporter mode is tested before sponsor mode, so when both ids are set only
                    // the supporter filter applies.
                    if (comment.supporterId() == getSupporterId() || comment.sharedWithSupporterIds().contains(getSupporterId())) {
                        cmts.add(comment);

                        // The highest rrId seen. It is never lowered, so it works as a high-water
                        // mark across loads, and setupBits and syncFinished compare against it.
                        mostRecentCommentId = Math.max(mostRecentCommentId, comment.rrId());
                    }
                }
            } else if (isSponsorMode()) {
                // Only show messages owned by or shared with this specific sponsor
                for (Comment comment : partialComments) {
                    if (comment.ownerId() == getSponsorId() || comment.sharedWithSponsorIds().contains(getSponsorId())) {
                        cmts.add(comment);

                        mostRecentCommentId = Math.max(mostRecentCommentId, comment.rrId());
                    }
                }
            } else {
                for (Comment comment: partialComments) {
                    // Team mode keeps comments shared with the treatment team and drops those
                    // attached to a shared document.
                    if (comment.sharedWithTreatmentTeam() && !comment.isAssociatedASharedDocument()) { // Hide shared documents from team messages
                        cmts.add(comment);

                        mostRecentCommentId = Math.max(mostRecentCommentId, comment.rrId());
                    }
                }
            }
            // The result is always TRUE, whatever the filter kept.
            return Boolean.TRUE;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            binding.throbber.throbber.setVisibility(View.GONE);
            // The refresh spinner is stopped here as well as in syncFinished, because a load can
            // also start from onCreate or onActivityResult.
            if (binding.swipeRefreshLayout != null) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            // The list is cleared and refilled in place, so the same ArrayList object stays
            // referenced.
            comments.clear();
            comments.addAll(cmts);
            commentsPopulated(result);
        }
    }

    /**
     * Starts one above previousMostRecentCommentId, so the first setupBits sees -2 < -1 and
     * scrolls even when no comments load; scrollToBottom's count check makes that harmless on an
     * empty list.
     */
    private int mostRecentCommentId = -1;
    /**
     * Last id that caused a scroll to the bottom; setupBits sets it to mostRecentCommentId after
     * scrolling.
     */
    private int previousMostRecentCommentId = -2;

    /**
     * Draft of the send box, kept in the app's preferences across activity instances; "" when
     * nothing is stored.
     */
    String draftText() {
        return app.conf().getString("team_message_draft", "");
    }

    /**
     * Null removes the key, and any other value, including "", is stored. apply() writes to disk
     * in the background.
     */
    void setDraftText(String draftText) {
        SharedPreferences.Editor editor = app.conf().edit();
        if (draftText == null) {
            editor.remove("team_message_draft");
        } else {
            editor.putString("team_message_draft", draftText);
        }
        editor.apply();
    }


    /**
     * Sets label and send-bar visibility from three inputs: whether loading has finished, whether
     * there are comments, and the can_send_team_messages preference. For example, loaded with 0
     * comments and sending allowed shows the no-messages label and the info message and keeps the
     * send bar. Loaded with comments and sending not allowed shows the reply-disabled label and
     * hides the send bar. Loaded with comments and sending allowed shows no labels.
     */
    private void hideShowInfoBar() {
        boolean hasComments = comments != null && comments.size() > 0;
        boolean canSend = app.conf().getBoolean("can_send_team_messages", false);

        // The send bar and the edit bar take turns, so the send bar is not brought back while an
        // edit is on screen.
        if (canSend && !(binding.editCommentBar.getVisibility() == View.VISIBLE)) {
            binding.sendBar.setVisibility(View.VISIBLE);
        }
        binding.noMessagesLabel.setVisibility(View.GONE);
        binding.replyDisabledLabel.setVisibility(View.GONE);
        binding.infoMessage.setVisibility(View.GONE);

        binding.infoMessage.setVisibility(View.GONE);
        // Before the first load finishes, or when there are comments and sending is allowed, every
        // label stays hidden.
        if (hasLoaded && !(hasComments && canSend)) {
            if (!hasComments) {
                binding.noMessagesLabel.setVisibility(View.VISIBLE);
                binding.noMessagesLabel.setText(R.string.no_message_from_your_team);
            }

            if (!canSend) {
                binding.replyDisabledLabel.setVisibility(View.VISIBLE);
                binding.replyDisabledLabel.setText(R.string.messaging_set_to_one_way_by_team);
                binding.sendBar.setVisibility(View.GONE);
            } else if (!(binding.editCommentBar.getVisibility() == View.VISIBLE)) {
                binding.sendBar.setVisibility(View.VISIBLE);
            }

            binding.infoMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the rows, attaches the adapter on first use and later only notifies it. It scrolls
     * down only when a newer comment arrived, then acknowledges the comments to the server.
     */
    private void setupBits() {
        setupEntries();

        if (binding.listView.getAdapter() == null) {
            binding.listView.setAdapter(new Adapter(this, entries));

        } else {
            ((BaseAdapter) binding.listView.getAdapter()).notifyDataSetChanged();
        }

        // For example, with previous 10 and most recent 12, the list scrolls and previous becomes
        // 12; a reload without new comments leaves 12 < 12 false and keeps the user's scroll
        // position.
        if (previousMostRecentCommentId < mostRecentCommentId) {
            scrollToBottom();

            previousMostRecentCommentId = mostRecentCommentId;
        }

        // Empty JSON body for "ack_all_comments"; the outcome goes to ackHandler, which runs a
        // background sync on success.
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode json = mapper.createObjectNode();
        SAHTTPRequest<EmptyResponse> request = new SAHTTPRequest<>("ack_all_comments", json, ackHandler, 1, EmptyResponse.class, app);
    }

    private void setupEntries() {
        entries.clear();

        // The default pattern is 12-hour with AM/PM. German uses 24-hour with a colon and Danish
        // 24-hour with a dot. The month name follows the default locale through withLocale.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM d, yyyy h:mm a");
        if (Locale.getDefault().getLanguage().equals("de")) {
            formatter = DateTimeFormat.forPattern("MMM d, yyyy HH:mm");
        } else if (Locale.getDefault().getLanguage().equals("da")) {
            formatter = DateTimeFormat.forPattern("MMM d, yyyy HH.mm");
        }

        boolean hasHeaderEntry = false;
        // A header goes before a comment when it is the first one, or when more than 300 seconds
        // passed since the comment that got the last header. For comments at 0, 200, 400 and 650
        // s, headers appear before 0 and 400 only. 200 is 200 s after 0, and 650 is 250 s after
        // 400.
        long previousCommentEpochTimestampInSeconds = 0;
        for (Comment comment: comments) {
            // Milliseconds are divided by 1000 so the gap can be compared with
            // MESSAGE_SENT_DATE_SHOW_TIME_INTERVAL, which is in seconds.
            long epochTimestampInSeconds = comment.localtime().getTime() / 1000;

            if (!hasHeaderEntry || previousCommentEpochTimestampInSeconds == 0 || epochTimestampInSeconds - previousCommentEpochTimestampInSeconds > MESSAGE_SENT_DATE_SHOW_TIME_INTERVAL) {
                Entry headerEntry = new Entry();
                headerEntry.headerString = formatter.withLocale(Locale.getDefault()).print(new DateTime(comment.localtime()));
                entries.add(headerEntry);
                previousCommentEpochTimestampInSeconds = epochTimestampInSeconds;
                hasHeaderEntry = true;
            }

            Entry entry = new Entry();
            entry.comment = comment;
            entries.add(entry);
        }
    }

    /**
     * Scrolls to the last row, which is the newest message, since entries are built in the order
     * of comments.
     */
    private void scrollToBottom() {
        // Post in so that it occurs after the list has had the chance to autoupdate itself
        binding.listView.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                if (binding.listView.getCount() > 0) {
                    binding.listView.setSelection(binding.listView.getCount() - 1);
                }
            }
        });
    }

    /**
     * Sends the new-message box (fromEdit false) or the edit box (fromEdit true). After trimming,
     * empty text returns before any UI or server work.
     */
    private void sendMessage(boolean fromEdit) {
        String text = (fromEdit ? binding.editCommentText : binding.sendText).getText().toString().trim();
        if (text.length() == 0) {
            return;
        }

        if (!fromEdit) {
            // Shown right away as a gray, unsaved row. SaveMessageToServerResponseHandler later
            // swaps in the server's comment or removes the row.
            Entry entry = new Entry();
            entry.savedToServer = false;
            entry.comment = new Comment(app.db(), app.dbCryptoKey(), -1, -1, new Date(), "", -1);
            entry.comment.setText(text);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // Same "yyyy-MM-dd HH:mm:ss" US-locale format that saveCommentToServer sends as
            // local_time.
            entry.comment.setValue("local_time", dateFormat.format(new Date()));

            entries.add(entry);

            // The first load may not have finished yet, so the adapter can still be missing when
            // the user sends.
            if (binding.listView.getAdapter() == null) {
                binding.listView.setAdapter(new Adapter(this, entries));
            }
            BaseAdapter adapter = (BaseAdapter) binding.listView.getAdapter();
            adapter.notifyDataSetChanged();
            scrollToBottom();
        } else {
            // Relies on editingComment, which the list tap set. Every row whose comment has the
            // same rrId gets the new text at once, without being marked unsaved.
            for (Entry entry: entries) {
                BaseModel comment = entry.comment;
                if (comment != null && comment.rrId() == editingComment.rrId()) {
                    entry.comment.setText(text);
                }
            }

            BaseAdapter adapter = (BaseAdapter) binding.listView.getAdapter();
            adapter.notifyDataSetChanged();
        }

        binding.sendBar.setVisibility(View.VISIBLE);
        binding.editCommentBar.setVisibility(View.GONE);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for whichever input was used, using that field's window token.
        imm.hideSoftInputFromWindow((fromEdit ? binding.editCommentText : binding.sendText).getWindowToken(), 0);

        // Runs after the row is on screen. The response handler looks for the first unsaved entry,
        // so the order of entries decides which row a response resolves.
        saveCommentToServer(text, fromEdit);


        // Inputs and the stored draft are cleared whatever the server later answers; on failure,
        // the response handler puts new-message text back into sendText.
        setEmojiVisibility(false);
        binding.sendText.setText("");
        binding.editCommentText.setText("");
        setDraftText("");
    }

    /**
     * Shows or hides the emoji fragment and its container view together, then swaps the button
     * icon to its selected or normal state.
     */
    private void setEmojiVisibility(boolean visible) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

        if (visible) {
            trans.show(emojicons);
            binding.emojicons.setVisibility(View.VISIBLE);
        } else {
            trans.hide(emojicons);
            binding.emojicons.setVisibility(View.GONE);
        }
        trans.commit();

        binding.emojiButton.setImageResource(visible ? R.drawable.launch_emoji_selected : R.drawable.launch_emoji);
    }

    protected EmojiconsFragment emojicons;

    /**
     * Adds, where present, a button row for the record linked to a message. The container starts
     * hidden and is shown only when the linked record loads with a non-null localtime. Each branch
     * loads its record by associatedId, sets a date line and icon, and tags the button "type:id"
     * for associatedButtonListener. Only the first matching isAssociatedA… check applies.
     */
    @SuppressLint("SimpleDateFormat")
    private void setupAssociated(View rowView, Entry entry) {
        View associatedContainer = rowView.findViewWithTag("associatedContainer");
        associatedContainer.setVisibility(View.GONE);

        if (entry.comment.hasAssociated()) {
            // Short weekday plus time: 12-hour by default, 24-hour with a dot for Danish and with
            // a colon for German.
            SimpleDateFormat lineOneDateFormatter = new SimpleDateFormat("ccc h:mm a");
            if (Locale.getDefault().getLanguage().equals("da")) {
                lineOneDateFormatter = new SimpleDateFormat("ccc HH.mm");
            } else if (Locale.getDefault().getLanguage().equals("de")) {
                lineOneDateFormatter = new SimpleDateFormat("ccc HH:mm");
            }
            // Full weekday name only; most check-in and log types show this instead of a time.
            SimpleDateFormat dateFormatterJustDay = new SimpleDateFormat("cccc");

            ImageButton associatedButton = (ImageButton) rowView.findViewById(R.id.associatedButton);
            TextView associatedTextLine1 = (TextView) rowView.findViewWithTag("associatedTextLine1");
            TextView associatedTextLine2 = (TextView) rowView.findViewWithTag("associatedTextLine2");

            // Meal logs come in three shapes: feeling-only, behaviors-only, and full meal. Only
            // the full meal shows its name and a second line.
            if (entry.comment.isAssociatedAMealLog()) {
                Meal meal = Meal.newMealWithId(entry.comment.associatedId(), app.db(), app);
                if (meal.localtime() != null) {
                    if(meal.isFeelingOnlyLog()) {
                        associatedContainer.setVisibility(View.VISIBLE);

                        associatedTextLine1.setText(lineOneDateFormatter.format(meal.localtime()));
                        associatedTextLine2.setVisibility(View.GONE);

                        associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.feeling_note_btn));
                        // The type part of each tag has to be a value that
                        // BaseModel.ModelType.fromAssocType recognizes, or tapping the button does
                        // nothing.
                        associatedButton.setTag(String.format(Locale.US, "feeling:%d", meal.rrId()));
                        associatedButton.setOnClickListener(associatedButtonListener);
                    }else if(meal.isBehaviorsOnlyLog()){
                        associatedContainer.setVisibility(View.VISIBLE);

                        associatedTextLine1.setText(lineOneDateFormatter.format(meal.localtime()));
                        associatedTextLine2.setVisibility(View.GONE);

                        associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.behvaior_note_btn));
                        associatedButton.setTag(String.format(Locale.US, "behavior:%d", meal.rrId()));
                        associatedButton.setOnClickListener(associatedButtonListener);
                    }else{
                        associatedContainer.setVisibility(View.VISIBLE);

                        associatedTextLine1.setText(meal.mealName(this));

                        // Line two shows the best-guess meal time, or is blanked when there is
                        // none.
                        if (meal.mealAtBestGuess() == null) {
                            associatedTextLine2.setText("");
                        } else {
                            associatedTextLine2.setText(lineOneDateFormatter.format(meal.mealAtBestGuess()));
                        }

                        associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.meal_note_btn));
                        associatedButton.setTag(String.format(Locale.US, "meal:%d", meal.rrId()));
                        associatedButton.setOnClickListener(associatedButtonListener);
                    }
                }
            } else if (entry.comment.isAssociatedAThoughtLog()) {
                IsolatedThought isolatedThought = IsolatedThought.newIsolatedThoughtWithId(entry.comment.associatedId(), app.db(), app);
                if (isolatedThought.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(lineOneDateFormatter.format(isolatedThought.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.thought_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "thought:%d", isolatedThought.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAGoalSetReview()) {
                GoalSetReview goalSetReview = GoalSetReview.newGoalSetReviewWithId(entry.comment.associatedId(), app.db(), app);
                if (goalSetReview.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(lineOneDateFormatter.format(goalSetReview.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.goal_review_set_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "goal_set_review:%d", goalSetReview.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAEPCOT()) {
                EPCOT epcot = EPCOT.newEPCOTWithId(entry.comment.associatedId(), app.db(), app);
                if (epcot.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(lineOneDateFormatter.format(epcot.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.questionnaire_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "epcot:%d", epcot.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedASDExercise()) {
                SDExercise sdExercise = SDExercise.sdExerciseWithId(entry.comment.associatedId(), app.db(), app);
                if (sdExercise.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(sdExercise.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.sd_exercise_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "sd_exercise:%d", sdExercise.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAMedicationDose()) {
                MedicationDose medicationDose = MedicationDose.medicationDoseWithId(entry.comment.associatedId(), app.db(), app);
                if (medicationDose.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(lineOneDateFormatter.format(medicationDose.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.medication_dose_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "medication_dose:%d", medicationDose.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAStoolTrackingLog()) {
                StoolTrackingLog stoolTrackingLog = StoolTrackingLog.stoolTrackingLogWithId(entry.comment.associatedId(), app.db(), app);
                if (stoolTrackingLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(lineOneDateFormatter.format(stoolTrackingLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.stool_tracking_log_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "stool_tracking_log:%d", stoolTrackingLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedABloodGlucoseLog()) {
                BloodGlucoseLog bloodGlucoseLog = BloodGlucoseLog.bloodGlucoseLogWithId(entry.comment.associatedId(), app.db(), app);
                if (bloodGlucoseLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(lineOneDateFormatter.format(bloodGlucoseLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.blood_glucose_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "blood_glucose_log:%d", bloodGlucoseLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedADiabetesFootCareCheckIn()) {
                DiabetesFootCareCheckIn diabetesFootCareCheckIn = DiabetesFootCareCheckIn.diabetesFootCareCheckInWithId(entry.comment.associatedId(), app.db(), app);
                if (diabetesFootCareCheckIn.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(diabetesFootCareCheckIn.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.diabetes_foot_care_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "diabetes_foot_care_check_in:%d", diabetesFootCareCheckIn.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedASleepTrackingLog()) {
                SleepTrackingLog sleepTrackingLog = SleepTrackingLog.sleepTrackingLogWithId(entry.comment.associatedId(), app.db(), app);
                if (sleepTrackingLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(sleepTrackingLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.sleep_tracking_log_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "sleep_tracking_log:%d", sleepTrackingLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedATriggeredLog()) {
                TriggeredLog triggeredLog = TriggeredLog.triggeredLogWithId(entry.comment.associatedId(), app.db(), app);
                if (triggeredLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(triggeredLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.triggered_log_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "triggered_log:%d", triggeredLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAMealPhoto()) {
                MealPhoto mealPhoto = MealPhoto.mealPhotoWithId(entry.comment.associatedId(), app.db(), app);
                if (mealPhoto.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    if (mealPhoto.localtime() != null) {
                        associatedTextLine1.setText(lineOneDateFormatter.format(mealPhoto.localtime()));
                    } else {
                        associatedTextLine1.setText("");
                    }
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.meal_photo_btn));
                    associatedButton.setTag(String.format(Locale.US, "photo:%d", mealPhoto.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAFiveMinuteLog()) {
                FiveMinuteLog fiveMinuteLog = FiveMinuteLog.fiveMinuteLogWithId(entry.comment.associatedId(), app.db(), app);
                if (fiveMinuteLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(fiveMinuteLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.five_minute_log_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "five_minute_log:%d", fiveMinuteLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAUsedSubstanceLog()) {
                UsedSubstanceLog usedSubstanceLog = UsedSubstanceLog.usedSubstanceLogWithId(entry.comment.associatedId(), app.db(), app);
                if (usedSubstanceLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(usedSubstanceLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.used_substance_log_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "used_substance_log:%d", usedSubstanceLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedACravingsAndUrgesLog()) {
                CravingsAndUrgesLog cravingsAndUrgesLog = CravingsAndUrgesLog.cravingsAndUrgesLogWithId(entry.comment.associatedId(), app.db(), app);
                if (cravingsAndUrgesLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(cravingsAndUrgesLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.cravings_and_urges_log_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "cravings_and_urges_log:%d", cravingsAndUrgesLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedARefusalLog()) {
                RefusalLog refusalLog = RefusalLog.refusalLogWithId(entry.comment.associatedId(), app.db(), app);
                if (refusalLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(refusalLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.refusal_log_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "refusal_log:%d", refusalLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAAngerLog()) {
                AngerLog angerLog = AngerLog.angerLogWithId(entry.comment.associatedId(), app.db(), app);
                if (angerLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(angerLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.anger_log_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "anger_log:%d", angerLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAAnxietyEpisodeLog()) {
                AnxietyEpisodeLog anxietyEpisodeLog = AnxietyEpisodeLog.anxietyEpisodeLogWithId(entry.comment.associatedId(), app.db(), app);
                if (anxietyEpisodeLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(anxietyEpisodeLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.anxiety_episode_log_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "anxiety_episode:%d", anxietyEpisodeLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedABeaconMessage()) {
                BeaconMessage beaconMessage = BeaconMessage.beaconMessageWithId(entry.comment.associatedId(), app.db(), app);
                if (beaconMessage.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(beaconMessage.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.beacon_message_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "beacon_message:%d", beaconMessage.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedADailyHygieneChecklist()) {
                DailyHygieneChecklist dailyHygieneChecklist = DailyHygieneChecklist.dailyHygieneChecklistWithId(entry.comment.associatedId(), app.db(), app);
                if (dailyHygieneChecklist.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(dailyHygieneChecklist.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.questionnaire_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "daily_hygiene_checklist:%d", dailyHygieneChecklist.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedADailySelfCareChecklist()) {
                DailySelfCareChecklist dailySelfCareChecklist = DailySelfCareChecklist.dailySelfCareChecklistWithId(entry.comment.associatedId(), app.db(), app);
                if (dailySelfCareChecklist.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(dailySelfCareChecklist.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.questionnaire_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "daily_self_care_checklist:%d", dailySelfCareChecklist.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedARpDailyCheckin()) {
                RpDailyCheckIn rpDailyCheckIn = RpDailyCheckIn.rpDailyCheckinWithId(entry.comment.associatedId(), app.db(), app);
                if (rpDailyCheckIn.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(rpDailyCheckIn.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.questionnaire_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "rp_daily_check_in:%d", rpDailyCheckIn.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedASupportMeetingCheckin()) {
                SupportMeetingCheckIn supportMeetingCheckIn = SupportMeetingCheckIn.supportMeetingCheckinWithId(entry.comment.associatedId(), app.db(), app);
                if (supportMeetingCheckIn.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(supportMeetingCheckIn.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.questionnaire_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "support_meeting_check_in:%d", supportMeetingCheckIn.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAMoodAndActivityCheckin()) {
                MoodAndActivityCheckIn moodAndActivityCheckIn = MoodAndActivityCheckIn.moodAndActivityCheckinWithId(entry.comment.associatedId(), app.db(), app);
                if (moodAndActivityCheckIn.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(moodAndActivityCheckIn.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.questionnaire_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "mood_and_activity_check_in:%d", moodAndActivityCheckIn.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAExposurePlan()) {
                ExposurePlan exposurePlan = ExposurePlan.exposurePlanWithId(entry.comment.associatedId(), app.db(), app);
                if (exposurePlan.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    String dateString = dateFormatterJustDay.format(exposurePlan.localtime());
                    associatedTextLine1.setText(dateString);
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.exposure_plan_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "exposure_plan:%d", exposurePlan.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedAExposureLearnings()) {
                ExposureLearnings exposureLearnings = ExposureLearnings.exposureLearningsWithId(entry.comment.associatedId(), app.db(), app);
                if (exposureLearnings.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(exposureLearnings.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.exposure_learnings_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "exposure_learnings:%d", exposureLearnings.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            } else if (entry.comment.isAssociatedADysfunctionalThoughtLog()) {
                DysfunctionalThoughtLog dysfunctionalThoughtLog = DysfunctionalThoughtLog.dysfunctionalThoughtLogWithId(entry.comment.associatedId(), app.db(), app);
                if (dysfunctionalThoughtLog.localtime() != null) {
                    associatedContainer.setVisibility(View.VISIBLE);

                    associatedTextLine1.setText(dateFormatterJustDay.format(dysfunctionalThoughtLog.localtime()));
                    associatedTextLine2.setVisibility(View.GONE);

                    associatedButton.setImageDrawable(getResources().getDrawable(R.drawable.thought_note_btn));
                    associatedButton.setTag(String.format(Locale.US, "dysfunctional_thought_log:%d", dysfunctionalThoughtLog.rrId()));
                    associatedButton.setOnClickListener(associatedButtonListener);
                }
            }
        }
    }

    /**
     * Builds the comment JSON and picks the endpoint by mode. For a new supporter message it looks
     * like {"text":"hi","local_time":"…","supporter_ids":[7]}, and "replaces_comment_id" is added
     * only for an edit. The request is created with SaveMessageToServerResponseHandler as its
     * delegate and is not stored.
     */
    private void saveCommentToServer(String text, boolean isEdit) {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode json = mapper.createObjectNode();
        json.put("text", text);

        // Both conditions are needed: editingComment can still be set while a plain send runs, and
        // that send must not replace a comment.
        if (editingComment != null && isEdit) {
            json.put("replaces_comment_id", editingComment.rrId());
        }

        // Locale.US keeps the digits and format fixed whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date now = new Date();
        json.put("local_time", sdf.format(now));

        SaveMessageToServerResponseHandler handler =  new SaveMessageToServerResponseHandler();
        if (isSupporterMode()) {
            ArrayNode supporterIds = mapper.createArrayNode();
            supporterIds.add(getSupporterId());

            json.put("supporter_ids", supporterIds);

            SAHTTPRequest<AddCommentResponse> request = new SAHTTPRequest<>("recovery_path/add_supporter_comment", json, handler, 1, AddCommentResponse.class, app);
        } else if (isSponsorMode()) {
            ArrayNode sponsorIds = mapper.createArrayNode();
            sponsorIds.add(getSponsorId());

            json.put("sponsor_ids", sponsorIds);

            SAHTTPRequest<AddCommentResponse> request = new SAHTTPRequest<>("recovery_path/add_sponsor_comment", json, handler, 1, AddCommentResponse.class, app);
        } else {
            SAHTTPRequest<AddCommentResponse> request = new SAHTTPRequest<>("add_comment", json, handler, 1, AddCommentResponse.class, app);
        }
    }

    /**
     * Resolves the unsaved rows that sendMessage adds, and clears editingComment after any
     * response.
     */
    private class SaveMessageToServerResponseHandler implements SAHTTPDelegate<AddCommentResponse> {
        @Override
        public void requestSuccess(AddCommentResponse response, int statusCode) {
            // A response without a comment leaves every row as it is, but still ends edit mode.
            if(response.comment != null){
                Comment newComment = Comment.createFromResponseData(response.comment, app.db(), app.dbCryptoKey());

                // Only the first unsaved row is updated, so several pending sends are resolved in
                // list order. After an edit no row is unsaved, so nothing changes here unless a
                // new message is also pending.
                for (Entry entry : entries) {
                    if (entry.savedToServer) {
                        continue;
                    }

                    // Replace local elements with updates from server
                    entry.comment = newComment;
                    entry.savedToServer = true;

                    BaseAdapter adapter = (BaseAdapter) binding.listView.getAdapter();
                    adapter.notifyDataSetChanged();

                    break;
                }
            }

            editingComment = null;
        }


        @Override
        public void requestFailed(SAHTTPDelegate.FailureType errorType, String errorString, int statusCode, HashMap<String, Object> extraData){
            // The message depends on network availability when the failure is reported.
            String message = getString(R.string.unable_to_send_note);
            if (!app.isNetworkAvailable()) {
                message = getString(R.string.no_network);
            }

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(TeamMessages.this);
            alertBuilder.setCancelable(true);
            alertBuilder.setMessage(message);
            alertBuilder.setTitle(R.string.hmmm);
            alertBuilder.setNeutralButton(R.string.ok, null);
            AlertDialog alertDialog = alertBuilder.create();

            safeShowDialog(alertDialog);


            // Finds the first unsaved row. For a new message, its text goes back into sendText and
            // the row is removed; while editing, the row is left in place and the list is only
            // refreshed.
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                if (!entry.savedToServer) {
                    if (editingComment == null) {
                        binding.sendText.setText(entries.get(i).comment.text()); // Put the unsent text back in the input
                        entries.remove(i);
                    }

                    BaseAdapter adapter = (BaseAdapter) binding.listView.getAdapter();
                    adapter.notifyDataSetChanged();

                    break;
                }
            }

            editingComment = null;
        }
    }

    /**
     * Boxed so that null can stand for "not in sponsor mode".
     */
    public Integer getSponsorId() {
        return sponsorId;
    }

    public Integer getSupporterId() {
        return supporterId;
    }

    /**
     * Called when the acknowledgement from setupBits finishes. Success starts a background sync,
     * and failure is ignored.
     */
    public SAHTTPDelegate<EmptyResponse> ackHandler = new SAHTTPDelegate<EmptyResponse>() {
        @Override
        public void requestSuccess(EmptyResponse response, int statusCode) {
            app.syncWithServerBackground();
        }

        @Override
        public void requestFailed(SAHTTPDelegate.FailureType errorType, String errorString, int statusCode, HashMap<String, Object> extraData) {
        }
    };

    /**
     * A successful response with no disclaimer text leaves the current state alone. A failure
     * re-renders whatever disclaimer state is already held.
     */
    public class GetMessagingDisclaimerRequestHandler implements SAHTTPDelegate<GetMessagingDisclaimer> {
        @Override
        public void requestSuccess(GetMessagingDisclaimer response, int statusCode) {
            if(response.messagingDisclaimer != null){
                messagingDisclaimerString = response.messagingDisclaimer;
                allowDismissMessagingDisclaimer = response.allowDismissMessagingDisclaimer;

                showMessagingDisclaimer();
            }
        }


        @Override
        public void requestFailed(SAHTTPDelegate.FailureType errorType, String errorString, int statusCode, HashMap<String, Object> extraData){
            showMessagingDisclaimer();
        }
    }

    /**
     * Request with no body; its result arrives in GetMessagingDisclaimerRequestHandler.
     */
    private void getMessagingDisclaimer() {
        GetMessagingDisclaimerRequestHandler handler =  new GetMessagingDisclaimerRequestHandler();
        SAHTTPRequest<GetMessagingDisclaimer> request = new SAHTTPRequest<>("get_messaging_disclaimer", null, handler, 1, GetMessagingDisclaimer.class, app);
    }

    /**
     * Hides the box, then shows it when there is text and either dismissing is not allowed or the
     * user has not dismissed it. The dismiss button is shown only when dismissing is allowed.
     */
    private void showMessagingDisclaimer() {
        binding.messagingDisclaimer.setVisibility(View.GONE);
        binding.messagingDisclaimerLabel.setVisibility(View.GONE);
        binding.dismissMessagingDisclaimerButton.setVisibility(View.GONE);

        if (messagingDisclaimerString != null && (!allowDismissMessagingDisclaimer || !hasDismissedMessagingDisclaimer)) {
            binding.messagingDisclaimerLabel.setText(messagingDisclaimerString);
            binding.messagingDisclaimerLabel.setVisibility(View.VISIBLE);

            binding.dismissMessagingDisclaimerButton.setVisibility(allowDismissMessagingDisclaimer ? View.VISIBLE : View.GONE);

            binding.messagingDisclaimer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the text locally so the box hides at once, and tells the server through
     * app.devNullDelegate, which discards the outcome.
     */
    private void dismissMessagingDisclaimer() {
        messagingDisclaimerString = null;
        hasDismissedMessagingDisclaimer = true;

        new SAHTTPRequest<>("dismissed_messaging_disclaimer", null, app.devNullDelegate, 1, EmptyResponse.class, app);

        showMessagingDisclaimer();
    }



    public boolean isSponsorMode() {
        return sponsorId != null;
    }

    public boolean isSupporterMode() {
        return supporterId != null;
    }

    /**
     * Request and result codes are ignored; only the returned extras matter. "addedComment"
     * reloads the whole thread. A returned record id instead reloads the data of every comment
     * linked to that record, then refreshes the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (intent != null) {
            if (intent.hasExtra("addedComment")) {
                new PullDataTask().execute();
            } else {
                String modelType = null;
                int modelId = -1;
                // The type strings match the tag prefixes used in setupAssociated. getIntExtra
                // falls back to 0, but the key is known to be present here.
                if (intent.hasExtra("mealId")) {
                    modelType = "meal";
                    modelId = intent.getIntExtra("mealId", 0);
                } else if (intent.hasExtra("thoughtId")) {
                    modelType = "thought";
                    modelId = intent.getIntExtra("thoughtId", 0);
                } else if (intent.hasExtra("goalSetReviewId")) {
                    modelType = "goal_set_review";
                    modelId = intent.getIntExtra("goalSetReviewId", 0);
                } else if (intent.hasExtra("epcotId")) {
                    modelType = "epcot";
                    modelId = intent.getIntExtra("epcotId", 0);
                } else if (intent.hasExtra("mealPhotoId")) {
                    modelType = "photo";
                    modelId = intent.getIntExtra("mealPhotoId", 0);
                } else if (intent.hasExtra("baseModelIdentifier")) {
                    // Generic form for other record types, carrying both the rrId and the
                    // association type string.
                    BaseModelIdentifier baseModelIdentifier = intent.getParcelableExtra("baseModelIdentifier");
                    modelId = baseModelIdentifier.rrId();
                    modelType = baseModelIdentifier.assocType();
                }

                if (modelType != null) {
                    for (Entry entry: entries) {
                        if (entry.comment != null) {
                            // A comment matches only when both the associated id and the
                            // associated type agree, since ids of different record types can be
                            // equal.
                            if (entry.comment.associatedId() == modelId && entry.comment.associatedType().equals(modelType)) {
                                entry.comment.reloadData();
                            }
                        }
                    }

                    BaseAdapter adapter = (BaseAdapter) binding.listView.getAdapter();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Stops the polling loop, which onPause also does, so no sync is posted after leaving the
        // screen.
        timerHandler.removeCallbacks(checkNewMessagesJob);

        transitionPopHorizontal();
    }



    /**
     * Sets up views, listeners and the emoji panel, restores the draft, starts the first load,
     * fetches the disclaimer and starts polling. The binding must be inflated before any of this,
     * since every step uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DirectMessagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        registerThrobber(binding.throbber.throbber);


        String title;
        if (name == null) {
            title = getString(R.string.team_chat);
        } else {
            title = getString(R.string.messages_with_x, name);
        }
        setupActivity(title);

        // A new instance always has a null field, so a fresh emoji fragment replaces whatever is
        // in the container.
        if (emojicons == null) {
            emojicons = new EmojiconsFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, emojicons).commit();
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this);

        binding.emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEmojiVisibility(emojicons.isHidden());
            }
        });

        // Starts with the emoji panel hidden and the button in its normal state.
        setEmojiVisibility(false);
        // Restores the draft that onStop saved.
        binding.sendText.setText(draftText());

        new PullDataTask().execute();

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(false);
            }
        });


        // Removes the navigation bar only when the view really is a NavBar.
        if (Boolean.TRUE.equals(this.pushed)) {
            View navBar = findViewById(R.id.navBar);
            if (navBar != null) {
                if(navBar instanceof  NavBar) {
                    navBar.setVisibility(View.GONE);
                }
            }
        }

        binding.editCommentBar.setVisibility(View.GONE);
        // Focusing the edit box forces the soft keyboard to appear, because editing starts from a
        // list tap and not from a tap on the field.
        binding.editCommentText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    TeamMessages.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                    InputMethodManager imm = (InputMethodManager) TeamMessages.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0); // Forces keyboard to show
                }
            }
        });

        // autotext acts as a focus sink: focusing it hides the keyboard, and other code moves
        // focus here to leave text entry.
        binding.autotext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.autotext.getWindowToken(), 0);
                }
            }
        });

        // Returns to the send bar and hides the keyboard. editingComment is left as is here.
        binding.cancelEditCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.sendBar.setVisibility(View.VISIBLE);
                binding.editCommentBar.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.editCommentText.getWindowToken(), 0);
                binding.autotext.requestFocus();
            }
        });

        binding.saveEditCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(true);
            }
        });

        // Header rows have a null comment and do nothing. A team image affirmation opens
        // fullscreen with its URL and size. When sending is allowed, the user's own message opens
        // the edit bar with its text.
        binding.listView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                Entry entry = entries.get(position);

                boolean canSend = app.conf().getBoolean("can_send_team_messages", false);

                if (entry.comment != null && !entry.comment.isFromPatient() && entry.comment.isImageAffirmation()) {
                    Intent intent = new Intent(TeamMessages.this, ViewAffirmationImageFullscreen.class);
                    intent.putExtra("image_url", entry.comment.imageAffirmationUrl());
                    intent.putExtra("image_width", entry.comment.imageAffirmationWidth());
                    intent.putExtra("image_height", entry.comment.imageAffirmationHeight());
                    startActivity(intent);
                    transitionPushHorizontal();
                } else if (canSend) {
                    if (entry.comment != null && entry.comment.isFromCaller()) {
                        editingComment = entry.comment;

                        binding.sendBar.setVisibility(View.GONE);
                        binding.editCommentBar.setVisibility(View.VISIBLE);
                        binding.editCommentText.setText(entry.comment.text());
                        binding.editCommentText.requestFocus();
                    }
                }
            }
        });

        // When the keyboard hides, the edit bar closes and editingComment is cleared, so a later
        // save cannot reuse a stale comment.
        binding.mainView.setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardHandledLinearLayout.SoftKeyboardVisibilityChangeListener() {
            @Override
            public void onSoftKeyboardShow() {}
            @Override
            public void onSoftKeyboardHide() {
                binding.sendBar.setVisibility(View.VISIBLE);
                binding.editCommentBar.setVisibility(View.GONE);

                editingComment = null;
                binding.autotext.requestFocus();
            }
        });

        binding.dismissMessagingDisclaimerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMessagingDisclaimer();
            }
        });

        // hasLoaded is still false here, so this only turns the send bar on (when allowed) and
        // hides the labels.
        hideShowInfoBar();

        // On a new instance the cached text is null, so the box starts hidden and appears once the
        // request below returns.
        showMessagingDisclaimer();
        getMessagingDisclaimer();

        // Starts the polling loop: one sync now, then one every 8 seconds.
        checkNewMessages();
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Emoji always go into the new-message field, even while the edit bar is showing.
        EmojiconsFragment.input(binding.sendText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(binding.sendText);
    }


    /**
     * False on the first resume after onCreate, which has already started polling; this keeps that
     * resume from starting a second loop.
     */
    private boolean wasPaused = false;
    @Override
    protected void onPause() {
        wasPaused = true;

        // Removes the pending job so no sync runs while the activity is not in front.
        timerHandler.removeCallbacks(checkNewMessagesJob);

        super.onPause();
    }


    @Override
    public void onRefresh() {
        // The spinner is stopped in syncFinished, and also in PullDataTask.onPostExecute if a
        // reload follows.
        app.syncWithServer(this);
    }

    /**
     * Moves focus to the autotext sink and hides the keyboard for both inputs, so returning to the
     * screen does not open the keyboard.
     */
    @Override
    protected void onResume() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        super.onResume();
        binding.autotext.requestFocus();


        inputMethodManager.hideSoftInputFromWindow(binding.editCommentText.getWindowToken(), 0);// Don't show keyboard
        inputMethodManager.hideSoftInputFromWindow(binding.sendText.getWindowToken(), 0);// Don't show keyboard

        binding.autotext.requestFocus(); // Neuter the autofocus of our text objects that otherwise happens



        // Restarts polling after a pause with an 8-second delay. onPause removed the pending job,
        // so only one loop runs; wasPaused is never reset, so every later resume does the same.
        if (wasPaused) {
            timerHandler.postDelayed(checkNewMessagesJob, 8000);
        }
    }

    @Override
    protected void onStart() {
        IntentFilter refreshFilter = new IntentFilter();
        // Broadcasts with this action trigger refreshReceiver, which starts a sync.
        refreshFilter.addAction("com.teldatia.team_chat_message.new");
        registerReceiver(refreshReceiver, refreshFilter);

        super.onStart();
    }

    @Override
    protected void onStop() {
        // Saves the send box as the draft before leaving; onCreate reads it back.
        setDraftText(binding.sendText.getText().toString());
        unregisterReceiver(refreshReceiver);
        super.onStop();
    }



    /**
     * Reloads when the sync reported changes, or when the local database holds a comment id above
     * mostRecentCommentId. For example, with mostRecentCommentId 15, 0 changes and latest id 17,
     * it reloads; with latest 15, it does not. A latest id of 0 never triggers a reload.
     */
    @Override
    public void syncFinished(boolean success, int changes) {
        boolean performedPull = changes > 0;

        if (!performedPull) {
            int latestCommentId = Comment.latestCommentId(app.db());

            if (latestCommentId > mostRecentCommentId && latestCommentId != 0) {
                performedPull = true;
            }
        }

        if (performedPull) {
            new PullDataTask().execute();
        }

        // Ends any pull-to-refresh spinner whatever the sync result, then refreshes the labels
        // from the current comments.
        binding.swipeRefreshLayout.setRefreshing(false);

        hideShowInfoBar();
    }
}
