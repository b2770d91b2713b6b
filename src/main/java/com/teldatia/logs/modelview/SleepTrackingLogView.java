/*
 * Shows a sleep tracking log as a list of entries: the sleep data row, an optional note, and a
 * Details header. Below the header come the optional sleep-quality and tiredness ratings, then one
 * yes/no row per sleep activity. Edit opens SleepTrackingLogEntry for this log's identifier. A
 * positive result code from that screen rebuilds the model and reloads the sections.
 */
package com.teldatia.logs.modelview;

import android.content.Intent;

import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.db.SleepTrackingLog;
import com.teldatia.sleep.SleepTrackingHelper;
import com.teldatia.sleep.SleepTrackingLogEntry;

/**
 * Modelview for SleepTrackingLogs
 */
public class SleepTrackingLogView extends BaseModelViewActivity<SleepTrackingLog> {
    private final static int EDIT_REQUEST_CODE = 334;

    @Override
    protected void addModelSections() {
        // The sleep data row is always added first, whatever fields the log has.
        addEntry(new SleepDataEntry(this, getBaseModel()));

        if (getBaseModel().hasNotes()) {
            addEntry(new DefaultEntry(getString(R.string.note_colon), getBaseModel().notes(), null));
        }

        addEntry(new HeaderEntry(getString(R.string.details)));

        // Each rating row appears only when the log holds that value, formatted with the
        // num_out_of_10 string.
        if (getBaseModel().hasSleepQuality()) {
            addEntry(new SubjectInputListItemEntry(
                    getString(R.string.sleep_quality),
                    getString(R.string.num_out_of_10, getBaseModel().sleepQuality())
            ));
        }

        if (getBaseModel().hasHowTiredBefore()) {
            addEntry(new SubjectInputListItemEntry(
                    getString(R.string.how_tired_when_went_to_bed),
                    getString(
                            R.string.num_out_of_10,
                            getBaseModel().howTiredBefore()
                    )
            ));
        }

        if (getBaseModel().hasHowTiredAfter()) {
            addEntry(new SubjectInputListItemEntry(
                    getString(R.string.how_tired_when_got_out_of_bed),
                    getString(
                            R.string.num_out_of_10,
                            getBaseModel().howTiredAfter()
                    )
            ));
        }

        // Adds one row per Activity value in declaration order, and skips CONSUMED_ALCOHOL when
        // FlavorHelper.isRecoveryPath() is true.
        for (SleepTrackingHelper.Activity activity :
                SleepTrackingHelper.Activity.values()) {
            if (FlavorHelper.isRecoveryPath()
                    && activity == SleepTrackingHelper.Activity.CONSUMED_ALCOHOL) {
                continue;
            }
            boolean value = getBaseModel().didActivity(activity);
            addEntry(new SubjectInputListItemEntry(
                    getString(activity.getDescriptionId()),
                    getString(value ? R.string.yes : R.string.no)
            ));
        }
    }

    @Override
    protected void edit() {
        Intent editLog = new Intent(this, SleepTrackingLogEntry.class);
        // The entry screen finds the log to edit through the "editIdentifier" extra.
        editLog.putExtra("editIdentifier", getBaseModel().identifier());
        startActivityForResult(editLog, EDIT_REQUEST_CODE);
        transitionPushVertical();
    }

    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.sleep_log);
    }

    @Override
    protected String getHeaderText() {
        // Produces the date and the log's local time, joined by " - ".
        return String.format(
                "%s - %s",
                getDateStr(),
                getTimeFormatter().format(
                        getBaseModel().localtime()
                )
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so only a code above zero counts as an edit;
        // that code becomes the third constructor argument when the model is rebuilt from
        // app.db().
        if (requestCode == EDIT_REQUEST_CODE && resultCode > 0) {
            baseModel = new SleepTrackingLog(
                    app.db(),
                    app.dbCryptoKey(),
                    resultCode
            );
            // Keeps the stored identifier in step with the rebuilt model before the sections
            // reload.
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            // Set only after a successful reload, so a cancelled edit leaves the flag unchanged.
            wasEdited = true;
        }
    }

    @Override
    protected String getDeleteEndpoint() {
        return "delete_sleep_tracking_log";
    }
}
