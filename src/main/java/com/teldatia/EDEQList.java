/*
 * Builds this screen from the preferences alone: the JSON array under "edeq_entries" is read once
 * in onCreate and each entry becomes a {heading, sub heading} row for EntryAdapter. Rows keep the
 * array's stored order, since nothing here sorts them. The static listScreen, formatDate and
 * EntryAdapter are also used by EPCOTList, so a change to them changes both screens.
 */
package com.teldatia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatia.databinding.QuestionnairesBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The eating questionnaires taken, newest first, with their global and subscale scores (from
 * "edeq_entries"); shown instead of a new form until the next one is due.
 */
public class EDEQList extends RRNoDrawActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listScreen sets the content view and hides the EPCOT and EPSI notes; the binding it
        // returns gives the list that is filled at the end of onCreate.
        QuestionnairesBinding binding = listScreen(this);
        setupActivity(getString(R.string.eating_questionnaire));

        List<String[]> rows = new ArrayList<>();
        try {
            // A missing key falls back to "[]", so a device with no questionnaires shows an empty
            // list instead of failing.
            JSONArray entries = new JSONArray(app.conf().getString("edeq_entries", "[]"));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // getString and getDouble throw when "date" or "global" is missing, which ends the
                // loop. optDouble returns NaN for a missing subscale, and "%.2f" prints that as
                // "NaN". For example, a global of 2.5 reads "global score 2.50".
                rows.add(new String[]{
                        String.format(Locale.US, "%s: global score %.2f", formatDate(entry.getString("date")),
                                entry.getDouble("global")),
                        String.format(Locale.US, "Restraint %.2f, eating concern %.2f, shape concern %.2f, weight concern %.2f",
                                entry.optDouble("restraint"), entry.optDouble("eating_concern"),
                                entry.optDouble("shape_concern"), entry.optDouble("weight_concern"))});
            }
        } catch (JSONException e) {
            // A bad entry stops the loop at that point, but the rows built before it are still
            // shown, because the adapter is set after the catch.
            e.printStackTrace();
        }
        binding.list.setAdapter(new EntryAdapter(this, rows));
    }

    /**
     * The questionnaires screen's list, without its EPCOT notes, as this activity's content.
     */
    static QuestionnairesBinding listScreen(RRNoDrawActivity activity) {
        QuestionnairesBinding binding = QuestionnairesBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        binding.epcotCopyright.setVisibility(View.GONE);
        binding.epsiCopyright.setVisibility(View.GONE);
        binding.epcotLearnMore.setVisibility(View.GONE);
        return binding;
    }

    /**
     * A stored "yyyy-MM-dd'T'HH:mm:ss" date in the device's medium form.
     */
    static String formatDate(String stored) {
        try {
            // The stored text is parsed with a fixed US-locale pattern so parsing does not depend
            // on the device locale, then printed in the device's default medium date style.
            return DateFormat.getDateInstance(DateFormat.MEDIUM)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(stored));
        } catch (ParseException e) {
            // Text that does not match the pattern is shown as stored, so one odd date cannot
            // break the whole list.
            return stored;
        }
    }

    /**
     * Rows of {heading, sub heading} in R.layout.questionnaire_entry.
     */
    static class EntryAdapter extends ArrayAdapter<String[]> {
        EntryAdapter(Context context, List<String[]> rows) {
            super(context, R.layout.questionnaire_entry, rows);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A recycled row is reused when the list offers one. The TextViews are found by tag,
            // so the row layout must tag them "heading" and "sub_heading".
            View v = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.questionnaire_entry, parent, false);
            ((TextView) v.findViewWithTag("heading")).setText(getItem(position)[0]);
            ((TextView) v.findViewWithTag("sub_heading")).setText(getItem(position)[1]);
            return v;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The horizontal pop animation runs after super.onBackPressed has closed the screen.
        transitionPopHorizontal();
    }
}
