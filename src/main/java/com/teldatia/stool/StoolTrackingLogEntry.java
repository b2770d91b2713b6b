/*
 * Collects one stool log and posts it under "add_stool_tracking_log". onCreate loads the edited
 * log if there is one, then sets up the when selector, the type dial, the tag list and the note,
 * and opens the setup screen before the first log. submit requires a type, builds the JSON and
 * hands it to send, which retries on failure. A new log then fetches a first GIF and opens the
 * post-log screen, and this screen closes when that one returns. An edit, or a launch for a
 * result, instead syncs in finalizeSave, checks the new record and returns its id as the result
 * code.
 */
package com.teldatia.stool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devadvance.circularseekbar.CircularSeekBar;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityStoolTrackingLogEntryBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.jsonmapped.NextGifURLResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.logentry.AddLogResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.DateHelper;
import com.teldatia.util.DateTimePickerUtil;
import com.teldatia.util.OnSingleClickListener;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Stool log: the stool type on the Bristol scale (picked on the dial and required), when, tags and
 * a note. A new log ends on the GIF post-log screen; an edit returns the new log's id as the
 * result code.
 */
public class StoolTrackingLogEntry extends RRNoDrawActivity {
    /**
     * Request code for the post-log screen; onActivityResult closes this screen when it comes back
     * with it.
     */
    private static final int REQUEST_CODE_POST_LOG = 61;
    /**
     * Action for fetching a GIF URL; it is used here for the first GIF and also handed to the
     * post-log screen as its get_next_gif_action extra.
     */
    private static final String NEXT_GIF_ACTION = "get_next_stool_gif";
    /**
     * Seven descriptions indexed by type minus one, so type 1 is index 0 and type 7 is index 6.
     */
    private static final String[] TYPE_DESCRIPTIONS = {
            "Separate hard lumps", "Lumpy and sausage-like", "A sausage shape with cracks in the surface",
            "Like a smooth, soft sausage or snake", "Soft blobs with clear-cut edges",
            "Mushy consistency with ragged edges", "Liquid consistency with no solid pieces"};
    /**
     * Tag texts; the text itself is what gets stored and sent.
     */
    private static final String[] TAGS = {"Pain", "Bloating", "Urgency", "Straining", "Blood", "Diarrhea",
            "Constipation"};

    /**
     * Present only when editing; its rrId is sent as the replaced log, and the local record is
     * removed if the server returns a different id.
     */
    @InjectExtra(value = "editIdentifier", optional = true) protected BaseModelIdentifier editIdentifier;
    @InjectExtra(value = "entryDate", optional = true) protected Date entryDate;

    private ActivityStoolTrackingLogEntryBinding binding;
    private StoolTrackingHelper mHelper;
    private DateTimePickerUtil mWhenPicker;
    /**
     * 1 to 7 once the user has picked a type, null before.
     */
    private Integer mStoolType;
    /**
     * Kept in selection order; after an edit is loaded it may hold stored tags that are not in
     * TAGS.
     */
    private final ArrayList<String> mSelectedTags = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoolTrackingLogEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mHelper = new StoolTrackingHelper(this);
        setupActivity(getString(R.string.stool_tracking, mHelper.getPreferredStoolTerminology()));

        // The edited log is loaded first because its local time decides the initial when
        // selection.
        BaseModel forEdit = editIdentifier == null ? null : BaseModel.loadById(editIdentifier, app.db(), app.dbCryptoKey());
        // Starting time is the edit's local time, else entryDate, else null, which selects just
        // now.
        setupWhen(forEdit != null && forEdit.localtime() != null ? forEdit.localtime() : entryDate);

        binding.stoolTypeHeaderTextView.setText(mHelper.getPreferredStoolTerminology());
        // A max of 6 gives progress 0 to 6 for the seven types; progress 3 shows type 4, "Like a
        // smooth, soft sausage or snake".
        binding.stoolTypeSeekBar.setMax(TYPE_DESCRIPTIONS.length - 1);
        binding.stoolTypeSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                showStoolType(progress + 1);
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }
        });

        setupTags();
        // The note editor starts hidden; on closing, the add-note button reads edit when non-blank
        // text remains.
        binding.noteContainer.setVisibility(View.GONE);
        binding.addNoteButton.setOnClickListener(v -> {
            binding.noteContainer.setVisibility(View.VISIBLE);
            binding.noteText.requestFocus();
        });
        binding.noteDone.setOnClickListener(v -> {
            binding.noteContainer.setVisibility(View.GONE);
            binding.addNoteButton.setText(binding.noteText.getText().toString().trim().isEmpty()
                    ? R.string.add_note : R.string.edit_note);
        });

        // Runs after setupTags so that showTags(false) can write the loaded tags onto the add-tags
        // button.
        if (forEdit != null) {
            if (forEdit.hasKey("stool_type")) {
                // Dial progress is the type minus one; showStoolType is also called directly so
                // mStoolType is set whether or not setProgress notifies the listener.
                binding.stoolTypeSeekBar.setProgress(forEdit.intValueForKey("stool_type", 1) - 1);
                showStoolType(forEdit.intValueForKey("stool_type", 1));
            }
            mSelectedTags.addAll(forEdit.stringArrayListForKey("tags", new ArrayList<String>()));
            // Uses the key "note", the same key submit sends.
            binding.noteText.setText(forEdit.stringValueForKey("note", ""));
            showTags(false);
            binding.addNoteButton.setText(binding.noteText.getText().toString().trim().isEmpty()
                    ? R.string.add_note : R.string.edit_note);
        }
        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });

        // The first stool log starts with the setup: terminology and GIF categories.
        if (savedInstanceState == null && !app.conf().contains("stool_gif_ids_key")) {
            // Skipped on recreation, where savedInstanceState is non-null, so setup is not opened
            // a second time; the key is the one StoolTrackingHelper writes for GIF categories.
            startActivity(new Intent(this, StoolTrackingSetup.class));
            transitionPushHorizontal();
        }
    }

    @Override
    public void onBackPressed() {
        // While the tag panel is open, back only closes the panel.
        if (binding.tagsContainer.getVisibility() == View.VISIBLE) {
            showTags(false);
            return;
        }
        super.onBackPressed();
        transitionPopVertical();
    }

    private void showStoolType(int type) {
        // Records the type for submit, then shows its text and image.
        mStoolType = type;
        binding.stoolTypeTextView.setText(String.format("Type %d: %s", type, TYPE_DESCRIPTIONS[type - 1]));
        // The drawable is looked up by name, such as "stool_type_4"; a result of 0 means none
        // exists, and the previous image stays.
        int imageId = getResources().getIdentifier("stool_type_" + type, "drawable", getPackageName());
        if (imageId != 0) {
            binding.stoolImageView.setImageResource(imageId);
        }
    }

    private void setupWhen(Date initialDate) {
        // Future times cannot be picked, and each picked time refreshes the when button.
        mWhenPicker = new DateTimePickerUtil(this).setInitialDate(initialDate).setMaxDate(new Date())
                .setOnDateTimeSetListener(date -> updateWhenButton());
        // The initial check is made before the change listener is attached, so it opens no picker.
        if (initialDate != null) {
            binding.whenSelector.check(DateHelper.isToday(initialDate) ? R.id.selectorEarlierToday : R.id.selectorPreviousDay);
        } else {
            binding.whenSelector.check(R.id.selectorJustNow);
        }
        binding.whenSelector.setOnCheckedChangeListener((group, checkedId) -> {
            // Each change of option restarts the picker from now: previous day asks for date and
            // time, earlier today asks for time only, and just now opens nothing.
            mWhenPicker.setInitialDate(new Date());
            if (checkedId == R.id.selectorPreviousDay) {
                mWhenPicker.pickDateAndTime();
            } else if (checkedId == R.id.selectorEarlierToday) {
                mWhenPicker.pickTime();
            }
            updateWhenButton();
        });
        // Reopens the picker that matches the checked option; the button is hidden under just now.
        binding.whenButton.setOnClickListener(v -> {
            if (binding.whenSelector.getCheckedRadioButtonId() == R.id.selectorPreviousDay) {
                mWhenPicker.pickDateAndTime();
            } else {
                mWhenPicker.pickTime();
            }
        });
        updateWhenButton();
    }

    private void updateWhenButton() {
        boolean isNow = binding.whenSelector.getCheckedRadioButtonId() == R.id.selectorJustNow;
        binding.whenButton.setVisibility(isNow ? View.GONE : View.VISIBLE);
        // The label is written even while the button is hidden, so it is current when the button
        // appears.
        binding.whenButton.setText(DateHelper.prettyDayOrFormatDateTime(this, mWhenPicker.getPickedDate(), "EEE d MMM", "h:mm a"));
    }

    private Date pickedWhen() {
        // Just now is read at submit time, not when the screen opened.
        return binding.whenSelector.getCheckedRadioButtonId() == R.id.selectorJustNow ? new Date() : mWhenPicker.getPickedDate();
    }

    private void setupTags() {
        binding.tagsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.tagsRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.list_item_tag, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final String tag = TAGS[position];
                ((TextView) holder.itemView).setText(tag);
                holder.itemView.setSelected(mSelectedTags.contains(tag));
                holder.itemView.setOnClickListener(v -> {
                    // remove returns false when the tag was not selected, so each click toggles
                    // the tag in or out.
                    if (!mSelectedTags.remove(tag)) {
                        mSelectedTags.add(tag);
                    }
                    v.setSelected(mSelectedTags.contains(tag));
                });
            }

            @Override
            public int getItemCount() {
                return TAGS.length;
            }
        });
        // The panel starts closed, and this call also writes the button text.
        showTags(false);
        binding.addTagsButton.setOnClickListener(v -> showTags(true));
        binding.tagsDoneButton.setOnClickListener(v -> showTags(false));
        binding.tagsBlockOut.setOnClickListener(v -> showTags(false));
    }

    /**
     * The panel and the block-out view change together; closing writes the selected tags, joined
     * by commas, onto the add-tags button, or "Add tags" when none are selected.
     */
    private void showTags(boolean show) {
        binding.tagsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tagsBlockOut.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            binding.addTagsButton.setText(mSelectedTags.isEmpty() ? "Add tags" : String.join(", ", mSelectedTags));
        }
    }

    /**
     * The stool type is required; without it nothing is sent.
     */
    private void submit() {
        // Null until the dial moves or an edit supplies a type.
        if (mStoolType == null) {
            Toast.makeText(this, getString(R.string.field_name_is_required, getString(R.string.type)), Toast.LENGTH_SHORT).show();
            return;
        }
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        if (editIdentifier != null) {
            data.put("edit_of_stool_tracking_log_id", editIdentifier.rrId());
        }
        data.put("local_time", DateHelper.dateTimeString(pickedWhen()));
        data.put("logged_at_local_time", DateHelper.dateTimeString());
        data.put("stool_type", mStoolType);
        ArrayNode tags = data.putArray("tags");
        // Walks TAGS rather than mSelectedTags, so tags go out in TAGS order and stored tags
        // outside TAGS are dropped.
        for (String tag : TAGS) {
            if (mSelectedTags.contains(tag)) {
                tags.add(tag);
            }
        }
        // A blank note is left out rather than sent empty.
        String note = binding.noteText.getText().toString().trim();
        if (!note.isEmpty()) {
            data.put("note", note);
        }
        send(data);
    }

    /**
     * Shows the throbber until a reply arrives; data is final so a retry can resend the same
     * object.
     */
    private void send(final ObjectNode data) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<AddLogResponse>("add_stool_tracking_log", data, new SAHTTPDelegate<AddLogResponse>() {
            @Override
            public void requestSuccess(AddLogResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                app.conf().edit().putBoolean("has_lodged_a_form", true).apply();
                // Edits and launches for a result wait in finalizeSave for the id; new logs sync
                // in the background and go on to the post-log screen.
                if (editIdentifier != null || getCallingActivity() != null) {
                    finalizeSave(response.logId);
                } else {
                    app.syncWithServerBackground();
                    showPostLog();
                }
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // The retry calls send again with the same payload.
                genericNetworkFailureWithRetry(failureType, () -> send(data));
            }
        }, 0, AddLogResponse.class, app);
    }

    /**
     * The first GIF is fetched before the post-log screen opens; without one it shows an
     * affirmation image instead.
     */
    private void showPostLog() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        // Sent with no payload; a failure still opens the post-log screen, only without a first
        // GIF URL.
        new SAHTTPRequest<NextGifURLResponse>(NEXT_GIF_ACTION, null, new SAHTTPDelegate<NextGifURLResponse>() {
            @Override
            public void requestSuccess(NextGifURLResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                startPostLog(response.nextGifURL);
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                startPostLog(null);
            }
        }, 0, NextGifURLResponse.class, app);
    }

    private void startPostLog(String firstGifUrl) {
        Intent intent = new Intent(this, GifPostLog.class);
        intent.putExtra("get_next_gif_action", NEXT_GIF_ACTION);
        intent.putExtra("screen_title", getString(R.string.stool_tracking, mHelper.getPreferredStoolTerminology()));
        // The extra is added only when a URL was fetched.
        if (firstGifUrl != null) {
            intent.putExtra("first_gif_url", firstGifUrl);
        }
        // Started for a result so that this screen learns when the post-log screen closes.
        startActivityForResult(intent, REQUEST_CODE_POST_LOG);
        transitionPushVertical();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the post-log screen closes this one with no transition, so the log form
        // does not reappear.
        if (requestCode == REQUEST_CODE_POST_LOG) {
            finish();
            transitionNone();
        }
    }

    /**
     * Syncs, then checks that the returned log id exists in the local database; on sync failure or
     * a missing record it shows an alert and stays open.
     */
    private void finalizeSave(final int logId) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        app.syncWithServer(new SyncWithServer.SyncDelegateActivity() {
            @Override
            public void syncFinished(boolean didSucceed, int numberOfModelsDownloaded) {
                binding.throbber.throbber.setVisibility(View.GONE);
                if (!didSucceed || !BaseModel.hasRecordWithTypeAndId(BaseModel.ModelType.STOOL_TRACKING_LOG, logId, app.db())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StoolTrackingLogEntry.this);
                    builder.setMessage(getString(R.string.failed_to_complete_the_edit_please));
                    builder.setTitle(R.string.hmmm);
                    builder.setPositiveButton(R.string.ok, null);
                    safeShowDialog(builder.create());
                    return;
                }
                // When the server stored the edit under a new id, the old local record is deleted
                // so that only one copy remains.
                if (editIdentifier != null && editIdentifier.rrId() != logId) {
                    BaseModel.deleteWithIdentifier(editIdentifier, app.db());
                }
                // The log id is handed back to the caller as the result code.
                setResult(logId);
                finish();
                transitionPopVertical();
            }
        });
    }
}
