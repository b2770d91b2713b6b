package com.teldatia.logs.modelview;

import android.content.Intent;

import com.teldatia.R;
import com.teldatia.db.DysfunctionalThoughtLog;
import com.teldatia.dysfunctionalthought.DysfunctionalThoughtLogEntry;

/**
 * Shows one dysfunctional thought log as a rich-text block under a "date - time" header. Editing
 * opens the log entry screen with this log's identifier. That screen's result code is taken as the
 * saved log's id, which is used to reload the record and rebuild the sections.
 */
public class DysfunctionalThoughtLogView extends BaseModelViewActivity<DysfunctionalThoughtLog> {

    /**
     * Same value as the checklist view's code, which does no harm because each activity only
     * checks results it started itself.
     */
    private static final int EDIT_DYSFUNCTIONAL_THOUGHT_LOG_REQUEST_CODE = 339;

    public DysfunctionalThoughtLogView() {
    }

    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    protected void addModelSections() {
        RichTextEntry entry = new RichTextEntry(getBaseModel().formattedDetail(this));
        addEntry(entry);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.dysfunctional_thought_log);
    }

    @Override
    protected String getDeleteEndpoint() {
        return "delete_dysfunctional_thought_log";
    }

    @Override
    protected void edit() {
        final Intent intent = new Intent(this, DysfunctionalThoughtLogEntry.class);
        // The identifier tells the entry screen which record to edit.
        intent.putExtra("editIdentifier", getBaseModel().identifier());
        startActivityForResult(intent, EDIT_DYSFUNCTIONAL_THOUGHT_LOG_REQUEST_CODE);
        // Called after startActivityForResult so the transition applies to the launched screen.
        transitionPushVertical();
    }

    @Override
    protected String getHeaderText() {
        return String.format("%s - %s", getDateStr(),
            getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle the edit...
        super.onActivityResult(requestCode, resultCode, data);

        // A positive result code is the saved log's id, and zero or negative codes leave the view
        // unchanged.
        if (requestCode == EDIT_DYSFUNCTIONAL_THOUGHT_LOG_REQUEST_CODE && resultCode > 0) {
            baseModel = new DysfunctionalThoughtLog(app.db(), app.dbCryptoKey(), resultCode);
            // The identifier is updated along with the model so base-class actions use the new
            // record.
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            wasEdited = true;
        }
    }

}
