/*
 * Shows a quick morning or evening log as one rich-text entry and lets the user edit it. Editing
 * opens the log editor for a result. When the editor returns a log id, the model is reloaded from
 * the database by that id, the sections are rebuilt and the record is marked as edited.
 */
package com.teldatia.logs.modelview;

import android.content.Intent;

import com.teldatia.db.FiveMinuteLog;
import com.teldatia.fiveminute.FiveMinuteLogEntry;

public class FiveMinuteLogView extends BaseModelViewActivity<FiveMinuteLog> {

    /**
     * Used to tell this editor's result apart in onActivityResult.
     */
    private static final int EDIT_FIVE_MINUTE_LOG_REQUEST_CODE = 339;

    @Override
    protected void addModelSections() {
        addEntry(new RichTextEntry(getBaseModel().formattedDetail(this)));
    }

    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    protected void edit() {
        Intent editIntent =  new Intent(this, FiveMinuteLogEntry.class);
        // The editor receives the record's identifier so it opens this log instead of a new one.
        editIntent.putExtra("editIdentifier", getBaseModel().identifier());
        startActivityForResult(editIntent, EDIT_FIVE_MINUTE_LOG_REQUEST_CODE);
        transitionPushVertical();
    }

    @Override
    protected String getActivityTitle() {
        // The title depends only on whether the log is a morning log; any other log is titled as
        // evening.
        return getBaseModel().isMorningLog() ? "Quick Morning Log" : "Quick Evening Log";
    }

    @Override
    protected String getHeaderText() {
        // Header reads as the date string, a dash, then the log's local time in the screen's time
        // format.
        return String.format("%s - %s", getDateStr(), getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    protected String getDeleteEndpoint() { return "delete_five_minute_log"; }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The model is reloaded only when the editor returned a log id; the -1 default is never
        // read because hasExtra was checked first.
        if (requestCode == EDIT_FIVE_MINUTE_LOG_REQUEST_CODE && data != null && data.hasExtra("five_minute_log_id")) {
            // Reopened with the app database and crypto key so the edited values are read back
            // decrypted.
            baseModel = new FiveMinuteLog(app.db(), app.dbCryptoKey(), data.getIntExtra("five_minute_log_id", -1));
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            wasEdited = true;
        }
    }
}
