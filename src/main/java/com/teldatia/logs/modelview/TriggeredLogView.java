/*
 * Shows a triggered log as one rich text section under a date and time header, and opens its edit
 * screen with the log's identifier. When the edit screen returns a triggered_log_id extra, the log
 * is reloaded from the database by that id and the sections are rebuilt.
 */
package com.teldatia.logs.modelview;

import android.content.Intent;

import com.teldatia.R;
import com.teldatia.db.TriggeredLog;
import com.teldatia.triggered.TriggeredLogEntry;

public class TriggeredLogView extends BaseModelViewActivity<TriggeredLog> {
    private static final int EDIT_TRIGGERED_REQUEST_CODE = 339;

    protected String getDeleteEndpoint() {
        return "delete_triggered_log";
    }

    protected void addModelSections() {
        addEntry(new RichTextEntry(getBaseModel().formattedDetail(this)));
    }

    protected boolean canEdit() {
        return true;
    }

    protected void edit() {
        Intent editIntent = new Intent(this, TriggeredLogEntry.class);
        editIntent.putExtra("editIdentifier", getBaseModel().identifier());
        startActivityForResult(editIntent, EDIT_TRIGGERED_REQUEST_CODE);
        transitionPushVertical();
    }

    protected String getActivityTitle() {
        return getString(R.string.triggered_log);
    }

    protected String getHeaderText() {
        return String.format("%s - %s",
                getDateStr(),
                getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The updated id comes from the returned intent, not the result code; without the extra
        // the shown log is kept. hasExtra is checked first, so the -1 default is never read.
        if (requestCode == EDIT_TRIGGERED_REQUEST_CODE && data != null && data.hasExtra("triggered_log_id")) {
            int updatedLogId = data.getIntExtra("triggered_log_id", -1);
            baseModel = new TriggeredLog(app.db(), app.dbCryptoKey(), updatedLogId);
            // The identifier is refreshed from the reloaded model before the sections are rebuilt.
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            wasEdited = true;
        }
    }
}
