/*
 * Shows one anxiety episode log as a detail screen, followed by links to the trigger logs attached
 * to it. Editing goes to the screen the helper picks. When that screen returns the edited log's
 * id, the record is reloaded from the database and the sections are rebuilt.
 */
package com.teldatia.logs.modelview;

import android.content.Intent;

import com.teldatia.R;
import com.teldatia.db.AnxietyEpisodeLog;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.helpers.BaseModelHelper;

import java.util.ArrayList;

public class AnxietyEpisodeLogView extends BaseModelViewActivity<AnxietyEpisodeLog> {

    private static final int EDIT_REQUEST_CODE = 2343;

    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    protected void addModelSections() {
        // The formatted detail always comes first, before the linked trigger rows.
        RichTextEntry entry = new RichTextEntry(getBaseModel().formattedDetail(this));
        addEntry(entry);

        ArrayList<String> labels = new ArrayList<>();
        ArrayList<BaseModelIdentifier> identifiers = new ArrayList<>();
        // labels and identifiers are parallel lists: index n of each describes the nth attached
        // trigger log, and every row gets the same label.
        for (int attachedTriggerLogId : baseModel.attachedTriggerLogIds()) {
            labels.add(getString(R.string.contributing_trigger));
            BaseModelIdentifier identifier = new BaseModelIdentifier(attachedTriggerLogId,
                BaseModel.ModelType.TRIGGERED_LOG);
            identifiers.add(identifier);
        }

        // Added even when there are no attached triggers, in which case both lists are empty.
        LinkedBaseModelEntry linkedBaseModelEntry = new LinkedBaseModelEntry(this, labels, identifiers);
        addEntry(linkedBaseModelEntry);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.anxiety_episode);
    }

    @Override
    protected String getDeleteEndpoint() {
        return "delete_anxiety_episode_log";
    }

    @Override
    protected void edit() {
        // The helper chooses the edit screen for this model, and its result returns under
        // EDIT_REQUEST_CODE.
        Intent intent = BaseModelHelper.getEditIntent(this, baseModel);
        startActivityForResult(intent, EDIT_REQUEST_CODE);
    }

    @Override
    protected String getHeaderText() {
        return String.format("%s - %s", getDateStr(), getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle the edit...
        super.onActivityResult(requestCode, resultCode, data);

        // The -1 default is never used, because hasExtra is checked first.
        if (requestCode == EDIT_REQUEST_CODE && data != null && data.hasExtra("anxiety_episode_log_id")) {
            baseModel = new AnxietyEpisodeLog(app.db(), app.dbCryptoKey(),
                data.getIntExtra("anxiety_episode_log_id", -1));
            reloadSections();
            wasEdited = true;
        }
    }
}
