/*
 * Shows a foot care check-in: one entry listing the checked items' log texts, one per line, and a
 * note entry when notes exist. The header shows the date and time of the check-in.
 */
package com.teldatia.logs.modelview;

import android.text.TextUtils;

import com.teldatia.R;
import com.teldatia.db.DiabetesFootCareCheckIn;

import java.util.ArrayList;

public class FootCareCheckInView extends BaseModelViewActivity<DiabetesFootCareCheckIn> {
    @Override
    protected void addModelSections() {
        ArrayList<String> elements = new ArrayList<>();
        // Item texts are joined with newlines, e.g. two items give two lines; an empty list still
        // adds an entry with empty text.
        for (DiabetesFootCareCheckIn.CheckListItem item : getBaseModel().checkListItems()) {
            elements.add(item.logText);
        }
        addEntry(new DefaultEntry(TextUtils.join("\n", elements)));

        // The note entry is added only when notes are non-empty.
        if (!TextUtils.isEmpty(getBaseModel().notes())) {
            addEntry(new DefaultEntry(getString(R.string.note_colon), getBaseModel().notes(), null));
        }
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.foot_care_capped);
    }

    @Override
    protected String getHeaderText() {
        return String.format("%s - %s", getDateStr(), getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    protected String getDeleteEndpoint() { return "delete_diabetes_foot_care_check_in"; }
}
