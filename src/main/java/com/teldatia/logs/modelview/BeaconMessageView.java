/*
 * Read-only detail screen for a beacon message: one rich-text block and a "date - time" header. It
 * names its own delete endpoint, and onCreate adds nothing to the base setup.
 */
package com.teldatia.logs.modelview;

import android.os.Bundle;

import com.teldatia.R;
import com.teldatia.db.BeaconMessage;

public class BeaconMessageView extends BaseModelViewActivity<BeaconMessage> {

    public BeaconMessageView() { }

    @Override
    protected void addModelSections() {
        RichTextEntry entry = new RichTextEntry(getBaseModel().formattedDetail(this));
        addEntry(entry);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.beacon_message);
    }

    @Override
    protected String getDeleteEndpoint() {
        return "delete_beacon_message";
    }

    @Override
    protected String getHeaderText() {
        return String.format("%s - %s", getDateStr(), getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
