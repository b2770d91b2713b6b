/*
 * Shows and sends the messages between the patient and one clinician, identified by the
 * physicianId extra. showMessages rebuilds mEntries from the stored comments of this conversation,
 * inserting time headers, then marks the unread ones read locally and acknowledges them to the
 * server. It runs on create, after every sync and after each successful send. send posts a new or
 * edited comment and shows a new one at once as a grey pending row. On success it stores the
 * returned comment and redraws; on failure it drops the pending rows and shows an error dialog. A
 * broadcast receiver, registered from onStart to onStop, starts a sync when a new message from
 * this clinician is announced.
 */
package com.teldatia.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ClinicianConversationHeaderEntryBinding;
import com.teldatia.databinding.ClinicianConversationPatientAffirmationEntryBinding;
import com.teldatia.databinding.ClinicianConversationPatientEntryBinding;
import com.teldatia.databinding.ClinicianConversationPatientEntryWithAssociatedBinding;
import com.teldatia.databinding.ClinicianConversationPhysicianAffirmationEntryBinding;
import com.teldatia.databinding.ClinicianConversationPhysicianEntryBinding;
import com.teldatia.databinding.ConversationEntryWrapperBinding;
import com.teldatia.databinding.DirectMessagesBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.Comment;
import com.teldatia.helpers.BaseModelHelper;
import com.teldatia.jsonmapped.AddCommentResponse;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.GetMessagingDisclaimer;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * The patient's private conversation with one clinician (physicianId), apart from the team chat.
 * Messages are the synced comments directed to or from that clinician; a message sent here goes
 * to that clinician only. Tapping one of the patient's own messages edits it.
 */
public class DirectMessages extends RRNoDrawActivity implements SyncWithServer.SyncDelegateActivity, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Not marked optional, unlike the name. inConversation and the receiver compare it against
     * ints, so it is unboxed there.
     */
    @InjectExtra("physicianId") private Integer physicianId;
    /**
     * May be absent, in which case the title shows "-".
     */
    @InjectExtra(value = "physicianName", optional = true) private String physicianName;

    private DirectMessagesBinding binding;
    /**
     * This conversation's comments in the order Comment.all returns them; mEntries is built from
     * it with headers inserted.
     */
    private final ArrayList<Comment> mComments = new ArrayList<>();
    /**
     * Backing list of mAdapter, headers and pending rows included; list view positions index it
     * directly.
     */
    private final ArrayList<Entry> mEntries = new ArrayList<>();
    private ArrayAdapter<Entry> mAdapter;
    /**
     * The comment whose edit bar is open, or null while the normal send bar is shown; it is set
     * only through showEditBar.
     */
    private Comment mEditing;

    /**
     * A row: a time header (header set) or a message (comment set); pending while it is being sent.
     */
    private static class Entry {
        String header;
        Comment comment;
        /**
         * Pending entries are local rows that send adds before the server answers. They cannot be
         * edited, are removed when the send fails, and disappear when showMessages rebuilds the
         * list.
         */
        boolean pending;
    }

    /**
     * A push told of a new message from a clinician: syncing brings it in when it is this one's.
     */
    private final BroadcastReceiver mNewMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra yields -1. Announcements for other clinicians are
            // ignored on this screen.
            if (intent.getIntExtra("physicianId", -1) == physicianId) {
                app.syncWithServer(DirectMessages.this);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DirectMessagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.messages_with_x, physicianName != null ? physicianName : "-"));

        // The screen starts with only the send bar. The editing controls and disclaimer are hidden
        // until showEditBar or fetchDisclaimer shows them, and the emoji and autotext helpers stay
        // hidden throughout.
        binding.autotext.setVisibility(View.GONE);
        binding.emojiButton.setVisibility(View.GONE);
        binding.emojicons.setVisibility(View.GONE);
        binding.editCommentBar.setVisibility(View.GONE);
        binding.replyDisabledLabel.setVisibility(View.GONE);
        binding.messagingDisclaimer.setVisibility(View.GONE);
        binding.editCommentText.setVisibility(View.GONE);
        binding.saveEditCommentButton.setVisibility(View.GONE);
        binding.cancelEditCommentButton.setVisibility(View.GONE);

        mAdapter = new ArrayAdapter<Entry>(this, 0, mEntries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position), parent);
            }
        };
        binding.listView.setAdapter(mAdapter);
        // Every tapped row goes through edit, which ignores all but the patient's own sent
        // comments.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> edit(mEntries.get(position)));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Both buttons go through send: a null second argument posts a new message, while mEditing
        // posts a replacement for that comment.
        binding.sendButton.setOnClickListener(v -> send(binding.sendText.getText().toString(), null));
        binding.saveEditCommentButton.setOnClickListener(v -> send(binding.editCommentText.getText().toString(), mEditing));
        binding.cancelEditCommentButton.setOnClickListener(v -> showEditBar(null));
        binding.dismissMessagingDisclaimerButton.setOnClickListener(v -> {
            binding.messagingDisclaimer.setVisibility(View.GONE);
            binding.messagingDisclaimerLabel.setVisibility(View.GONE);
            binding.dismissMessagingDisclaimerButton.setVisibility(View.GONE);
            // The disclaimer is hidden locally at once; the server is told without waiting, and
            // its reply goes to app.devNullDelegate.
            new SAHTTPRequest<>("dismissed_messaging_disclaimer", physicianNode(), app.devNullDelegate, 1, EmptyResponse.class, app);
        });

        // Stored messages appear first, then the disclaimer and a sync are requested; syncFinished
        // redraws with whatever the sync brought.
        showMessages();
        fetchDisclaimer();
        app.syncWithServer(this);
    }

    /**
     * Each call makes a new node, so send can add its own fields without touching the bodies of
     * other requests.
     */
    private ObjectNode physicianNode() {
        ObjectNode json = SAMapper.objectMapperInstance().createObjectNode();
        json.put("physician_id", physicianId);
        return json;
    }

    private void fetchDisclaimer() {
        // A null disclaimer hides all three disclaimer views. The dismiss button shows only when
        // the server also allows dismissing. A failure leaves them hidden, as onCreate set them.
        new SAHTTPRequest<>("get_messaging_disclaimer", physicianNode(), new SAHTTPDelegate<GetMessagingDisclaimer>() {
            @Override
            public void requestSuccess(GetMessagingDisclaimer response, int tag) {
                boolean show = response.messagingDisclaimer != null;
                binding.messagingDisclaimerLabel.setText(response.messagingDisclaimer);
                binding.messagingDisclaimer.setVisibility(show ? View.VISIBLE : View.GONE);
                binding.messagingDisclaimerLabel.setVisibility(show ? View.VISIBLE : View.GONE);
                binding.dismissMessagingDisclaimerButton.setVisibility(show && response.allowDismissMessagingDisclaimer ? View.VISIBLE : View.GONE);
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
            }
        }, 0, GetMessagingDisclaimer.class, app);
    }

    private boolean inConversation(Comment comment) {
        // A comment belongs here only when it is not shared with the team and its physician_id
        // equals this clinician's; a missing id reads as -1.
        return !comment.sharedWithTreatmentTeam() && comment.intValueForKey("physician_id", -1) == physicianId;
    }

    /**
     * Shows the conversation and tells the server that the clinician's unread messages were seen.
     */
    private void showMessages() {
        mComments.clear();
        ArrayNode unreadIds = SAMapper.objectMapperInstance().createArrayNode();
        ArrayList<Integer> readIds = new ArrayList<>();
        for (Comment comment : Comment.filterReplacedComments(Comment.all(app.db(), app.dbCryptoKey(), true))) {
            if (inConversation(comment)) {
                mComments.add(comment);
                // Here every flagged comment in the conversation is collected, the patient's own
                // included, unlike the unread count on the conversation list.
                if (comment.unreadFlag()) {
                    unreadIds.add(comment.rrId());
                    readIds.add(comment.rrId());
                }
            }
        }
        mEntries.clear();
        // lastHeader starts at 0; the isEmpty check guarantees the first comment a header whatever
        // its time.
        long lastHeader = 0;
        for (Comment comment : mComments) {
            // A time header starts the conversation and each message sent over five minutes after the last header.
            if (mEntries.isEmpty() || comment.localtime().getTime() - lastHeader > 5 * 60 * 1000) {
                // The gap is measured from the last header, not from the previous message.
                // Messages at 10:00, 10:03, 10:04 and 10:06 get headers before 10:00 and 10:06,
                // because 10:06 is six minutes after the 10:00 header.
                lastHeader = comment.localtime().getTime();
                Entry header = new Entry();
                // Formatted with the device's default locale and time zone.
                header.header = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(comment.localtime());
                mEntries.add(header);
            }
            Entry entry = new Entry();
            entry.comment = comment;
            mEntries.add(entry);
        }
        mAdapter.notifyDataSetChanged();
        binding.noMessagesLabel.setVisibility(mComments.isEmpty() ? View.VISIBLE : View.GONE);
        binding.infoMessage.setVisibility(mComments.isEmpty() ? View.VISIBLE : View.GONE);
        if (!mComments.isEmpty()) {
            // Scrolls to the newest entry, which is the last one in the list.
            binding.listView.setSelection(mEntries.size() - 1);
        }
        // Nothing is sent when no comment was unread. Local flags are updated before the
        // acknowledgement goes out, and its reply is not waited for.
        if (unreadIds.size() > 0) {
            Comment.markCommentsRead(app.db(), readIds);
            ObjectNode json = SAMapper.objectMapperInstance().createObjectNode();
            json.put("comment_ids", unreadIds);
            new SAHTTPRequest<>("ack_comments_by_id", json, app.devNullDelegate, 2, EmptyResponse.class, app);
        }
    }

    /**
     * The row of an entry as TeamMessages draws it, in a wrapper: the clinician's messages with
     * avatar and author, the patient's own with their avatar (grey while being sent), image
     * affirmations as images.
     */
    private View row(Entry entry, ViewGroup parent) {
        LayoutInflater inflater = getLayoutInflater();
        FrameLayout wrapper = ConversationEntryWrapperBinding.inflate(inflater, parent, false).getRoot();
        // Headers go into the same wrapper and return early; every other entry carries a comment.
        if (entry.header != null) {
            ClinicianConversationHeaderEntryBinding.inflate(inflater, wrapper, true).getRoot().setText(entry.header);
            return wrapper;
        }
        Comment comment = entry.comment;
        View row;
        // The raw image size is set before loading starts, so AffirmationImageView can size the
        // row from the image's proportions before the image arrives.
        if (comment.isImageAffirmation()) {
            row = comment.isFromPatient() ? ClinicianConversationPatientAffirmationEntryBinding.inflate(inflater, wrapper, true).getRoot()
                    : ClinicianConversationPhysicianAffirmationEntryBinding.inflate(inflater, wrapper, true).getRoot();
            AffirmationImageView image = row.findViewWithTag("image");
            image.setRawImageWidth(comment.imageAffirmationWidth());
            image.setRawImageHeight(comment.imageAffirmationHeight());
            ImageLoader.getInstance().displayImage(comment.imageAffirmationUrl(), image);
        } else {
            // There are three text layouts: clinician messages, patient messages with a linked
            // log, and plain patient messages. Not every layout has an author view or an
            // associated container, which is why those lookups are null-checked.
            if (!comment.isFromPatient()) {
                row = ClinicianConversationPhysicianEntryBinding.inflate(inflater, wrapper, true).getRoot();
            } else if (comment.hasAssociated()) {
                row = ClinicianConversationPatientEntryWithAssociatedBinding.inflate(inflater, wrapper, true).getRoot();
            } else {
                row = ClinicianConversationPatientEntryBinding.inflate(inflater, wrapper, true).getRoot();
            }
            TextView text = row.findViewWithTag("text");
            text.setText(comment.text());
            // Pending rows stay grey until the send succeeds and showMessages rebuilds them in
            // black.
            text.setTextColor(getResources().getColor(entry.pending ? R.color.all_gray : R.color.all_black));
            showAssociated(row, comment);
        }
        ((ImageView) row.findViewWithTag("avatar")).setImageResource(
                getResources().getIdentifier("drawable/avatar_no_bg_" + comment.avatarId(app), null, getPackageName()));
        TextView author = row.findViewWithTag("author");
        // Some layouts have no author view.
        if (author != null) {
            author.setText(comment.authorName(this));
        }
        return wrapper;
    }

    /**
     * The log a message was written about, which its button opens, while it is on this device.
     */
    private void showAssociated(View row, Comment comment) {
        // Layouts without the container have nothing more to show.
        View container = row.findViewWithTag("associatedContainer");
        if (container == null) {
            return;
        }
        // When the type cannot be mapped or the log is not stored on this device, model is null
        // and the container is hidden, so the button appears only for a log that can be opened.
        BaseModel.ModelType type = comment.hasAssociated() ? BaseModel.ModelType.fromAssocType(comment.associatedType()) : null;
        BaseModel model = type != null ? BaseModel.loadById(new BaseModelIdentifier(comment.associatedId(), type), app.db(), app.dbCryptoKey()) : null;
        container.setVisibility(model != null ? View.VISIBLE : View.GONE);
        if (model != null) {
            ((TextView) row.findViewWithTag("associatedTextLine1")).setText(model.listTitle(this));
            ((TextView) row.findViewWithTag("associatedTextLine2")).setText(
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(model.localtime()));
            row.findViewById(R.id.associatedButton).setOnClickListener(v -> {
                // The fromMessage extra tells the opened screen that it was reached from a
                // message.
                startActivity(BaseModelHelper.getViewIntent(this, type, comment.associatedId()).putExtra("fromMessage", true));
                transitionPushHorizontal();
            });
        }
    }

    private void edit(Entry entry) {
        // Only real comments that are not pending and were written by the caller open the edit
        // bar; headers, clinician messages and rows still being sent are ignored.
        if (entry.comment != null && !entry.pending && entry.comment.isFromCaller()) {
            showEditBar(entry.comment);
        }
    }

    /**
     * Passing null closes the edit bar and brings back the send bar; each call shows exactly one
     * of the two bars.
     */
    private void showEditBar(Comment comment) {
        mEditing = comment;
        boolean editing = comment != null;
        binding.editCommentBar.setVisibility(editing ? View.VISIBLE : View.GONE);
        binding.editCommentText.setVisibility(editing ? View.VISIBLE : View.GONE);
        binding.saveEditCommentButton.setVisibility(editing ? View.VISIBLE : View.GONE);
        binding.cancelEditCommentButton.setVisibility(editing ? View.VISIBLE : View.GONE);
        binding.sendBar.setVisibility(editing ? View.GONE : View.VISIBLE);
        binding.sendText.setVisibility(editing ? View.GONE : View.VISIBLE);
        binding.sendButton.setVisibility(editing ? View.GONE : View.VISIBLE);
        if (editing) {
            binding.editCommentText.setText(comment.text());
            binding.editCommentText.requestFocus();
        }
    }

    /**
     * An edit is a new comment that replaces the edited one.
     */
    private void send(String typed, final Comment replaces) {
        // Input that is empty or only whitespace sends nothing; "  hi " is sent as "hi".
        final String text = typed.trim();
        if (text.isEmpty()) {
            return;
        }
        ObjectNode json = physicianNode();
        json.put("text", text);
        json.put("direct", true);
        // Year-month-day and 24-hour time in the device's time zone; Locale.US keeps the digits
        // ASCII whatever the device language.
        json.put("local_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        if (replaces != null) {
            // An edit sends the id of the comment it replaces and adds no pending row, so the old
            // text stays visible until the reply arrives.
            json.put("replaces_comment_id", replaces.rrId());
        } else {
            // Shown at once, grey until the server has it.
            Entry entry = new Entry();
            entry.pending = true;
            // The pending comment is built in memory with -1 ids and the current time. It carries
            // the patient's configured avatar, or 1 when none is set.
            entry.comment = new Comment(app.db(), app.dbCryptoKey(), -1, -1, new Date(), "", -1);
            entry.comment.setText(text);
            entry.comment.setValue("from_patient", true);
            entry.comment.setValue("avatar_id", app.conf().getInt("patient_avatar_id", 1));
            mEntries.add(entry);
            mAdapter.notifyDataSetChanged();
            binding.listView.setSelection(mEntries.size() - 1);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.sendText.getWindowToken(), 0);
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("add_comment", json, new SAHTTPDelegate<AddCommentResponse>() {
            @Override
            public void requestSuccess(AddCommentResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // The server's copy is saved locally, then the edit bar closes and showMessages
                // rebuilds from the database, which drops the pending row.
                Comment.createFromResponseData(response.comment, app.db(), app.dbCryptoKey());
                if (replaces == null) {
                    // The send box is cleared only for new messages; an edit's text is in the edit
                    // box, which showEditBar(null) hides.
                    binding.sendText.setText("");
                }
                showEditBar(null);
                showMessages();
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Pending rows are removed, while the typed text stays in the box so the user can
                // try again.
                mEntries.removeIf(entry -> entry.pending);
                mAdapter.notifyDataSetChanged();
                // A bad request that comes with a server message shows that message. Otherwise the
                // text says whether the network is unavailable or the send just failed.
                String message = failureType == FailureType.BAD_REQUEST && errorMessage != null ? errorMessage
                        : getString(app.isNetworkAvailable() ? R.string.unable_to_send_note : R.string.no_network);
                safeShowDialog(new AlertDialog.Builder(DirectMessages.this)
                        .setTitle(R.string.hmmm)
                        .setMessage(message)
                        .setNeutralButton(R.string.ok, null)
                        .create());
            }
        }, 1, AddCommentResponse.class, app);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while the screen is started, so pushes that arrive while it is stopped
        // start no syncs here; onStop unregisters before calling the superclass.
        registerReceiver(mNewMessageReceiver, new IntentFilter("com.teldatia.direct_message.new"));
    }

    @Override
    protected void onStop() {
        unregisterReceiver(mNewMessageReceiver);
        super.onStop();
    }

    @Override
    public void onRefresh() {
        app.syncWithServer(this);
    }

    @Override
    public void syncFinished(boolean success, int changeCount) {
        // Unlike the conversation list, this does not touch the throbber. It ends pull-to-refresh
        // and redraws whatever the outcome.
        binding.swipeRefreshLayout.setRefreshing(false);
        showMessages();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass has handled back, so the transition applies to the screen
        // being left.
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "DirectMessages";
    }
}
