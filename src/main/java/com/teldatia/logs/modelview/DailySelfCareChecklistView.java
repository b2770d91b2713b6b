package com.teldatia.logs.modelview;

import android.content.Intent;

import com.teldatia.R;
import com.teldatia.db.DailySelfCareChecklist;
import com.teldatia.selfcare.DailySelfCareActivity;

/**
 * Shows one daily self-care checklist, unchecked items included, under a date-only header. Editing
 * opens the self-care screen with this checklist's identifier. When that screen returns data with
 * the checklist id, the record is reloaded from the database and the sections are rebuilt.
 */
public class DailySelfCareChecklistView extends BaseModelViewActivity<DailySelfCareChecklist> {

    private static final int EDIT_CHECKLIST = 339;

    public DailySelfCareChecklistView() {
    }

    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    protected void addModelSections() {
        // Uses the variant that also lists the items left unchecked.
        RichTextEntry entry = new RichTextEntry(getBaseModel().formattedDetailWithNonChecked(this));
        addEntry(entry);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.self_care_checklist);
    }

    @Override
    protected String getDeleteEndpoint() {
        // No delete endpoint name is given for checklists.
        return null;
    }

    @Override
    protected void edit() {
        Intent intent = new Intent(this, DailySelfCareActivity.class);
        intent.putExtra("editIdentifier", baseModel.identifier());
        startActivityForResult(intent, EDIT_CHECKLIST);
        transitionPushVertical();
    }

    @Override
    protected String getHeaderText() {
        // Date only, with no time part.
        return String.format("%s", getDateStr());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle the edit...
        super.onActivityResult(requestCode, resultCode, data);

        // Unlike the other log views, the new id comes from an intent extra rather than from the
        // result code, and the -1 default is never used because hasExtra is checked first.
        if (requestCode == EDIT_CHECKLIST && data != null && data.hasExtra("daily_self_care_checklist_id")) {
            baseModel = new DailySelfCareChecklist(app.db(), app.dbCryptoKey(),
                data.getIntExtra("daily_self_care_checklist_id", -1));
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            wasEdited = true;
        }
    }
}
