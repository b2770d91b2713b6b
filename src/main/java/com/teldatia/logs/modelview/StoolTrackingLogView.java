/*
 * Shows a saved stool tracking log as text rows under a date and time header, and opens the edit
 * screen for it. Indication and description rows always appear; note and tags rows appear only
 * when the model has them. After an edit, the result code is read as the edited log's id, the
 * model is reloaded from the database with that id, and the sections are rebuilt.
 */
package com.teldatia.logs.modelview;

import android.content.Intent;
import android.text.TextUtils;

import com.teldatia.R;
import com.teldatia.db.StoolTrackingLog;
import com.teldatia.stool.StoolTrackingHelper;
import com.teldatia.stool.StoolTrackingLogEntry;

public class StoolTrackingLogView extends BaseModelViewActivity<StoolTrackingLog> {
    private static final int EDIT_STOOL_REQUEST_CODE = 334;

    protected String getDeleteEndpoint() {
        return "delete_stool_tracking_log";
    }

    protected void addModelSections() {
        addEntry(new DefaultEntry(getString(R.string.indication_colon, getBaseModel().indication(this))));
        addEntry(new DefaultEntry(getBaseModel().descriptionText(this)));
        if (getBaseModel().hasNote()) {
            addEntry(new DefaultEntry(getString(R.string.note_colon), getBaseModel().note(), null));
        }
        if (getBaseModel().hasTags()) {
            // The plural label follows the tag count, and tags are joined with ", ", so tags a and
            // b show as "a, b".
            addEntry(new DefaultEntry(
                    getResources().getQuantityString(R.plurals.tags_colon, getBaseModel().tags().size()),
                    TextUtils.join(", ", getBaseModel().tags()), null));
        }
    }

    protected boolean canEdit() {
        return true;
    }

    protected void edit() {
        Intent editIntent = new Intent(this, StoolTrackingLogEntry.class);
        // Passes the current log's identifier under "editIdentifier" so the edit screen can load
        // that log.
        editIntent.putExtra("editIdentifier", getBaseModel().identifier());
        startActivityForResult(editIntent, EDIT_STOOL_REQUEST_CODE);
        transitionPushVertical();
    }

    protected String getActivityTitle() {
        return getString(R.string.stool_tracking,
                new StoolTrackingHelper(this).getPreferredStoolTerminology());
    }

    protected String getHeaderText() {
        return String.format("%s - %s",
                getDateStr(),
                getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a positive result code counts as an edited log id. The platform codes
        // RESULT_CANCELED (0) and RESULT_OK (-1) leave the shown model unchanged.
        if (requestCode == EDIT_STOOL_REQUEST_CODE && resultCode > 0) {
            baseModel = new StoolTrackingLog(app.db(), app.dbCryptoKey(), resultCode);
            // The identifier is taken from the freshly loaded model before the sections are
            // rebuilt from it.
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            wasEdited = true;
        }
    }
}
