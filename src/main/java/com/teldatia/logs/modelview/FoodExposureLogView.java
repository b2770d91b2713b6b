package com.teldatia.logs.modelview;

import android.content.Intent;

import com.teldatia.db.FoodExposureLog;
import com.teldatia.foodexposure.FoodExposureLogEntry;

/**
 * Shows a food exposure log as one rich-text entry and lets the user edit it. Editing opens the
 * log entry screen for a result. A returned log id makes the view reload the model from the
 * database, rebuild its sections and mark itself edited.
 */
public class FoodExposureLogView extends BaseModelViewActivity<FoodExposureLog> {

    /**
     * Used to tell this editor's result apart in onActivityResult.
     */
    private static final int EDIT_FOOD_EXPOSURE_REQUEST_CODE = 339;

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
        Intent editIntent =  new Intent(this, FoodExposureLogEntry.class);
        // The editor gets this record's identifier so it edits the existing log.
        editIntent.putExtra("editIdentifier", getBaseModel().identifier());
        startActivityForResult(editIntent, EDIT_FOOD_EXPOSURE_REQUEST_CODE);
        transitionPushVertical();
    }

    @Override
    protected String getActivityTitle() {
        // title(this) gives a CharSequence, which is cast to String for the activity title.
        return (String) getBaseModel().title(this);
    }

    @Override
    protected String getHeaderText() {
        // Header is the date string, a dash, then the local time in the screen's time format.
        return String.format("%s - %s", getDateStr(), getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    protected String getDeleteEndpoint() { return "delete_arfid_exposure_log"; }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the editor returned a log id under log_id; the -1 default is not
        // reached since hasExtra was checked.
        if (requestCode == EDIT_FOOD_EXPOSURE_REQUEST_CODE && data != null && data.hasExtra("log_id")) {
            // Built with the app database and crypto key, so the saved changes are read back from
            // storage.
            baseModel = new FoodExposureLog(app.db(), app.dbCryptoKey(), data.getIntExtra("log_id", -1));
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            wasEdited = true;
        }
    }
}
