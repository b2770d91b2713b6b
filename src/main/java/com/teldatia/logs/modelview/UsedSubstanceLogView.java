/*
 * Shows a used substance log as rich text and, when the log has attached trigger logs or plan
 * voice recordings, a combined section for both. The edit intent comes from BaseModelHelper. A
 * positive result code is taken as the edited log's id, which is loaded from the database before
 * the sections are rebuilt.
 */
package com.teldatia.logs.modelview;

import android.content.Intent;

import com.teldatia.R;
import com.teldatia.db.TriggeredLog;
import com.teldatia.db.UsedSubstanceLog;
import com.teldatia.helpers.BaseModelHelper;

import java.util.ArrayList;

public class UsedSubstanceLogView extends BaseModelViewActivity<UsedSubstanceLog> {
    private static final int EDIT_REQUEST_CODE = 340;
    private ArrayList<TriggeredLog> mAssociatedTriggerLogs;

    protected String getDeleteEndpoint() {
        return "delete_used_substance_log";
    }

    protected void addModelSections() {
        addEntry(new RichTextEntry(getBaseModel().formattedDetail(this)));
        // The combined entry is added when either list is non-empty. It inflates rows for both
        // lists, so an empty list simply adds no rows.
        if (getBaseModel().hasAttachedTriggerLogIds() || getBaseModel().hasPlanVoiceRecordingUuids()) {
            addEntry(new TriggerAndVoicePlanEntry(
                    this, getBaseModel().attachedTriggerLogs(app), getBaseModel().planRecordingFilenames(this)));
        }
    }

    protected boolean canEdit() {
        return true;
    }

    protected void edit() {
        startActivityForResult(BaseModelHelper.getEditIntent(this, baseModel), EDIT_REQUEST_CODE);
        transitionPushVertical();
    }

    protected String getActivityTitle() {
        return getString(R.string.used_substance);
    }

    protected String getHeaderText() {
        return String.format("%s - %s",
                getDateStr(),
                getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only positive result codes count, so the platform codes for cancelled (0) and OK (-1)
        // keep the current log.
        if (requestCode == EDIT_REQUEST_CODE && resultCode > 0) {
            baseModel = new UsedSubstanceLog(app.db(), app.dbCryptoKey(), resultCode);
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            wasEdited = true;
        }
    }

    @Override
    protected void reloadSections() {
        // attachedTriggerLogs is called on the model before the base class rebuilds the sections.
        // Its return value is not kept here.
        baseModel.attachedTriggerLogs(app);
        super.reloadSections();
    }
}
