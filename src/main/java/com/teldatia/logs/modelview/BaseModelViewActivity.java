/*
 * Displays one log entry, loaded from the local database by the identifier extra, as a list of
 * rows that reloadSections rebuilds from a header, the subclass's sections and the entry's
 * comments. Adding a comment, editing a comment and deleting the entry are sent to the server
 * through SAHTTPRequest, and the local database and rows are refreshed on success. Subclasses
 * supply the title, header, sections and delete endpoint, and may turn on editing or direct team
 * comments. The result intent is set by the finish override or by doLocalDeleteWithResult, and the
 * mDeleted flag keeps finish from replacing a deletion result.
 */
package com.teldatia.logs.modelview;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ViewBaseModelActivityBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.Comment;
import com.teldatia.jsonmapped.AddCommentResponse;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Shows one log entry: a header, the sections the subclass adds, then the entry's comments, with
 * buttons to comment, edit and delete; a tap on the user's own comment opens it for editing.
 * Started with the "baseModelIdentifier" extra; its result intent carries that identifier, plus
 * "addedComment" once a comment was added.
 */
public abstract class BaseModelViewActivity<T extends BaseModel> extends RRNoDrawActivity {
    protected ViewBaseModelActivityBinding binding;
    protected T baseModel;
    protected BaseModelIdentifier baseModelIdentifier;
    protected boolean wasEdited = false;
    protected boolean dataChanged = false;
    /**
     * Set after a successful add_comment call; it makes finish return a result that carries
     * "addedComment".
     */
    private boolean mAddedComment = false;
    /**
     * Set before the deletion's finish call, so the finish override leaves the deletion result in
     * place.
     */
    private boolean mDeleted = false;
    /**
     * The caller's own comment, picked by tapping its row; it is sent as replaces_comment_id when
     * the edit is saved.
     */
    private Comment mEditComment;
    /**
     * Backing list handed once to mAdapter; reloadSections clears and refills it in place, so the
     * adapter always sees the same list.
     */
    private final ArrayList<Entry> mEntries = new ArrayList<>();
    private EntryAdapter mAdapter;

    /**
     * Called by reloadSections after the rows are cleared; implementations add their rows with
     * addEntry, and these appear between the header and the comments.
     */
    protected abstract void addModelSections();

    protected abstract String getActivityTitle();

    /**
     * A null header hides the header view.
     */
    protected abstract String getHeaderText();

    /**
     * The server call that deletes the entry; null means the entry cannot be deleted.
     */
    protected abstract String getDeleteEndpoint();

    /**
     * False by default, which keeps the edit button hidden; when true, the button calls edit,
     * which does nothing unless it is overridden.
     */
    protected boolean canEdit() {
        return false;
    }

    protected void edit() {
    }

    /**
     * Comments on entries shown here go to the team as direct messages when true.
     */
    protected boolean teamCommentsAreDirect() {
        // Sent as the "direct" field of every comment this screen adds or edits.
        return false;
    }

    public T getBaseModel() {
        return baseModel;
    }

    protected void addEntry(Entry entry) {
        mEntries.add(entry);
    }

    protected String getDateStr() {
        // Medium-length date in the device's default locale, taken from the entry's local time.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(getBaseModel().localtime());
    }

    protected DateFormat getTimeFormatter() {
        return DateFormat.getTimeInstance(DateFormat.SHORT);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewBaseModelActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With no identifier extra, baseModel stays null and the screen closes just below.
        baseModelIdentifier = getIntent().getParcelableExtra("baseModelIdentifier");
        if (baseModelIdentifier != null) {
            baseModel = (T) BaseModel.loadById(baseModelIdentifier, app.db(), app.dbCryptoKey());
        }
        // Covers both a missing extra and an entry that is no longer in the database; finish then
        // sets no result because baseModel is null.
        if (baseModel == null) {
            Toast.makeText(this, R.string.deleted, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setupActivity(getActivityTitle());

        // The adapter must exist before reloadSections runs, because that method notifies it.
        mAdapter = new EntryAdapter(this, mEntries);
        binding.listView.setAdapter(mAdapter);
        reloadSections();
        ackAssociatedComments(baseModel);

        // Only meals and isolated thoughts show the extra button.
        boolean flaggable = baseModel.modelType() == BaseModel.ModelType.MEALS
                || baseModel.modelType() == BaseModel.ModelType.ISOLATED_THOUGHTS;
        binding.extraButton.setVisibility(flaggable ? View.VISIBLE : View.GONE);
        binding.editButton.setVisibility(canEdit() ? View.VISIBLE : View.GONE);
        binding.editButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                edit();
            }
        });
        // A null delete endpoint hides the delete button.
        binding.deleteButton.setVisibility(getDeleteEndpoint() == null ? View.GONE : View.VISIBLE);
        binding.deleteButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                confirmDelete();
            }
        });
        // Both comment bars start hidden; the comment button shows the new-comment bar, and a tap
        // on the caller's own comment shows the edit bar.
        binding.commentBar.setVisibility(View.GONE);
        binding.editCommentBar.setVisibility(View.GONE);
        binding.commentButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.commentBar.setVisibility(View.VISIBLE);
                binding.commentText.requestFocus();
            }
        });
        binding.sendCommentButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendComment(binding.commentText.getText().toString().trim(), null);
            }
        });
        // Only comments whose isFromCaller is true can be edited; taps on any other row do
        // nothing.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            Entry entry = mAdapter.getItem(position);
            if (entry instanceof CommentEntry && ((CommentEntry) entry).getComment().isFromCaller()) {
                mEditComment = ((CommentEntry) entry).getComment();
                binding.editCommentText.setText(mEditComment.text());
                binding.editCommentBar.setVisibility(View.VISIBLE);
            }
        });
        binding.saveEditCommentButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendComment(binding.editCommentText.getText().toString().trim(), mEditComment);
            }
        });
        binding.cancelEditCommentButton.setOnClickListener(v -> binding.editCommentBar.setVisibility(View.GONE));
    }

    /**
     * Rebuilds every row from baseModel: header, the subclass's sections, then the comments.
     */
    protected void reloadSections() {
        mEntries.clear();
        String header = getHeaderText();
        binding.header1.setText(header);
        binding.header1.setVisibility(header == null ? View.GONE : View.VISIBLE);
        addModelSections();
        for (Comment comment : baseModel.comments()) {
            addEntry(new CommentEntry(this, comment));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * An edit is a new comment that replaces the old one.
     */
    private void sendComment(String text, Comment replaces) {
        // Both callers trim the text first, so input made only of spaces, such as "   ", becomes
        // empty and nothing is sent.
        if (text.isEmpty()) {
            return;
        }
        ObjectNode json = new ObjectNode(JsonNodeFactory.instance);
        json.put("text", text);
        // The device clock is formatted as yyyy-MM-dd HH:mm:ss; Locale.US keeps the digits ASCII
        // whatever the device language.
        json.put("local_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        json.put("associated_type", baseModel.associatedType());
        json.put("associated_id", baseModel.rrId());
        json.put("direct", teamCommentsAreDirect());
        if (replaces != null) {
            json.put("replaces_comment_id", replaces.rrId());
        }
        // Stays disabled until the request finishes, so the new-comment bar cannot send the same
        // text twice.
        binding.sendCommentButton.setEnabled(false);
        new SAHTTPRequest<>("add_comment", json, new SAHTTPDelegate<AddCommentResponse>() {
            @Override
            public void requestSuccess(AddCommentResponse response, int tag) {
                binding.sendCommentButton.setEnabled(true);
                // Stores the comment returned by the server in the local database, so the reload
                // below can show it.
                Comment.createFromResponseData(response.comment, app.db(), app.dbCryptoKey());
                binding.commentText.setText("");
                binding.commentBar.setVisibility(View.GONE);
                binding.editCommentBar.setVisibility(View.GONE);
                mAddedComment = true;
                // Reloads the model so that its comments include the new one before the rows are
                // rebuilt.
                baseModel.reloadData();
                reloadSections();
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag,
                                      HashMap<String, Object> extras) {
                binding.sendCommentButton.setEnabled(true);
                // Shows the server's error message; the typed text and the open bar stay in place
                // for another try.
                showError(errorMessage);
            }
        }, 0, AddCommentResponse.class, app);
    }

    private void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.are_you_sure);
        builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doDelete();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        safeShowDialog(builder.create());
    }

    /**
     * An entry the server never had is deleted here only; others are deleted on the server first.
     */
    private void doDelete() {
        // An entry that is not yet saved to the server has no server copy, so only the local row
        // is removed.
        if (baseModel.needsSaveToServer()) {
            doLocalDeleteWithResult();
            return;
        }
        ObjectNode json = new ObjectNode(JsonNodeFactory.instance);
        json.put("id", baseModel.rrId());
        new SAHTTPRequest<>(getDeleteEndpoint(), json, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
                doLocalDeleteWithResult();
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag,
                                      HashMap<String, Object> extras) {
                // After a failed server delete, the local entry stays and the screen remains open.
                showError(getString(R.string.delete_failed));
            }
        }, 0, EmptyResponse.class, app);
    }

    protected void doLocalDeleteWithResult() {
        BaseModel.deleteWithIdentifier(baseModelIdentifier, app.db());
        // Set before finish runs, so the finish override does not replace this result.
        mDeleted = true;
        Intent result = new Intent();
        result.putExtra("baseModelIdentifier", baseModelIdentifier);
        result.putExtra("deleted", true);
        setResult(RESULT_OK, result);
        Toast.makeText(this, R.string.deleted, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        safeShowDialog(builder.create());
    }

    @Override
    public void finish() {
        // A result is set only when the shown entry was edited, its data changed or a comment was
        // added; otherwise any earlier result stays as it was.
        if (baseModel != null && !mDeleted && (wasEdited || dataChanged || mAddedComment)) {
            Intent result = new Intent();
            result.putExtra("baseModelIdentifier", baseModelIdentifier);
            if (mAddedComment) {
                result.putExtra("addedComment", true);
            }
            setResult(RESULT_OK, result);
        }
        super.finish();
    }
}
