package com.teldatia.logs.modelview;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.LineHeightSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.teldatia.R;
import com.teldatia.bloodglucose.BloodGlucoseTrackingLogEntry;
import com.teldatia.db.BloodGlucoseLog;
import com.teldatia.util.OnSingleClickListener;

/**
 * Shows one blood glucose log as a large, centered reading with its unit, then a centered in-range
 * line and, if present, a note row. Editing opens the blood glucose entry screen. That screen's
 * result code is taken as the saved log's id, which is used to reload the record and rebuild the
 * sections. The edit button is wired in onCreate after the base setup.
 */
public class BloodGlucoseLogView extends BaseModelViewActivity<BloodGlucoseLog> {

    private static final int EDIT_BG_REQUEST_CODE = 334;

    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    protected void addModelSections() {
        // The reading ends in a newline, and the spans below stop at length-1 so they skip it:
        // "5.6 unit\n" of length 9 is styled over 0..8.
        SpannableString ssb1 = new SpannableString(String.format("%s %s\n",
            getBaseModel().bloodGlucoseMeasurementInDisplayUnits(this),
            BloodGlucoseLog.bloodGlucoseUnit(this)));

        // Make the blood glucose string bigger.
        ssb1.setSpan(new RelativeSizeSpan(3), 0, ssb1.length()-1, 0);
        // Alignment is a paragraph style, so it centers the whole reading line.
        ssb1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ssb1.length()-1, 0);
        // Adds 20 to the descent of the reading line, opening a gap before the in-range text.
        ssb1.setSpan(new MyLineHeightSpan(20), 0, ssb1.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The in-range text is scaled by 1.5 and centered across its full length.
        SpannableString ssb2 = getBaseModel().inRangeTextFormatted(this);
        ssb2.setSpan(new RelativeSizeSpan(1.5f), 0, ssb2.length(), 0);
        ssb2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ssb2.length(), 0);

        // Both parts are joined into one rich-text entry, so they show as a single block.
        RichTextEntry entry = new RichTextEntry(TextUtils.concat(ssb1, ssb2));
        addEntry(entry);

        // The three-argument DefaultEntry picks the half-height layout, and a null extra hides its
        // third line.
        if (getBaseModel().hasNote()) {
            DefaultEntry notes = new DefaultEntry(getString(R.string.note_colon),
                getBaseModel().note(), null);
            addEntry(notes);
        }
    }

    // Adds extra space below the spanned lines.
    private static class MyLineHeightSpan implements LineHeightSpan {
        /**
         * Amount added to the font descent of each spanned line.
         */
        private final int height;

        MyLineHeightSpan(int height) {
            this.height = height;
        }

        @Override
        public void chooseHeight(CharSequence charSequence, int i, int i1, int i2, int i3, Paint.FontMetricsInt fontMetricsInt) {
            // Growing only the descent adds space below the line without moving its text.
            fontMetricsInt.descent += height;
        }
    }

    @Override
    protected String getActivityTitle() {
        return "BG";
    }

    @Override
    protected String getDeleteEndpoint() {
        return "delete_blood_glucose_log";
    }

    @Override
    protected void edit() {
        final Intent intent = new Intent(this, BloodGlucoseTrackingLogEntry.class);
        // The entry screen gets this log's identifier, so it edits this record.
        intent.putExtra("editIdentifier", getBaseModel().identifier());
        startActivityForResult(intent, EDIT_BG_REQUEST_CODE);
        transitionPushVertical();
    }

    @Override
    protected String getHeaderText() {
        return String.format("%s - %s", getDateStr(), getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // handle the edit...
        super.onActivityResult(requestCode, resultCode, data);

        // The result code carries the saved log's id, and only positive values trigger a reload.
        if (requestCode == EDIT_BG_REQUEST_CODE && resultCode > 0) {
            baseModel = new BloodGlucoseLog(app.db(), app.dbCryptoKey(), resultCode);
            // The identifier is refreshed so later base-class actions target the reloaded record.
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            wasEdited = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clicks on the base layout's edit button are routed to edit().
        binding.editButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                BloodGlucoseLogView.this.edit();
            }
        });
    }

}
