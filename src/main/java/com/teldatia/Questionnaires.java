package com.teldatia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatia.databinding.QuestionnairesBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.EPCOT;
import com.teldatia.epcot.QuestionnaireActivity;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.OnSingleItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONArray;
import org.json.JSONException;

public class Questionnaires extends RRNoDrawActivity {

    /**
     * Interval in days for the eating questionnaire and the CIA branch; the first row instead uses
     * app.daysBetweenEPCOTs().
     */
    private final static int DAYS_BETWEEN = 28;

    private QuestionnairesBinding binding;

    /**
     * Row data only; as a non-static inner class, each instance also holds a reference to the
     * enclosing activity.
     */
    private class Entry {
        public String heading;
        public String subHeading;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QuestionnairesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.title_questionnaires));

        ArrayList<Entry> list = new ArrayList<>();

        Entry entry = new Entry();
        // The heading and sub-heading of the first row both come from the same useEpcot7() choice,
        // so the two texts always describe the same variant.
        entry.heading = getString(app.useEpcot7() ? R.string.epcot7_full_name : R.string.epcot28_full_name);
        entry.subHeading = getString(app.useEpcot7() ? R.string.epcot7_duration_and_freq : R.string.epcot28_duration_and_freq);
        list.add(entry);

        entry = new Entry();
        entry.heading = getString(R.string.eating_questionnaire);
        entry.subHeading = getString(R.string.edeq_duration_and_freq);
        list.add(entry);

        if (app.useEpcot7()) {
            binding.epsiCopyright.setVisibility(View.GONE);
            binding.epcotLearnMore.setText(getString(R.string.learn_about_epcot));
        } else {
            binding.epcotCopyright.setVisibility(View.GONE);
            binding.epcotLearnMore.setText(getString(R.string.learn_about_epsi));
        }
        // Whichever variant is in use, the learn-more link opens the same EPCOTLearnMore screen.
        binding.epcotLearnMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent i = new Intent(Questionnaires.this, EPCOTLearnMore.class);
                startActivity(i);
                transitionPushHorizontal();
            }
        });

        // getView below inflates questionnaire_entry itself, so the layout id passed here is not
        // the one the rows are drawn from.
        Adapter adapter = new Adapter(this, R.layout.questionnaires, list);
        binding.list.setAdapter(adapter);

        binding.list.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // Stays null only when pos matches no case; each case below builds a fallback
                // new-form intent whenever its date check does not pick the list.
                Intent intent = null;

                switch (pos) {
                    case 0:
                        // If there is no stored result, or it has no local time, intent stays null
                        // and a new form starts.
                        BaseModel epcot = EPCOT.latestEpcot(app.db(), app);
                        if (epcot != null) {
                            if (epcot.localtime() != null) {
                                DateTime dt = new DateTime(epcot.localtime());

                                // Both ends are moved to midnight, so this counts calendar days: a
                                // form taken at 23:50 and checked at 00:10 the next day gives 1.
                                int daysBetweenTakingEPCOTs = Days.daysBetween(dt.toDateMidnight(), new DateTime().toDateMidnight()).getDays();

                                if (!app.isEmulator()) { // on emulator, always start a new EPCOT
                                    // If daysBetweenEPCOTs() returns 7, days 0 to 5 show the list
                                    // and day 6 onward starts a new form, one day before the full
                                    // interval.
                                    if (daysBetweenTakingEPCOTs < (app.daysBetweenEPCOTs() - 1)) { // allow one day of leeway
                                        intent = new Intent(Questionnaires.this, EPCOTList.class);
                                    }
                                }
                            }
                        }

                        if (intent == null) {
                            intent = new Intent(Questionnaires.this, QuestionnaireActivity.class);
                        }
                        break;

                    case 1:
                        JSONArray entries;
                        // Missing or malformed stored text becomes an empty array, which skips the
                        // date check and leads to a new form.
                        try { entries = new JSONArray(app.conf().getString("edeq_entries", "[]")); } catch (JSONException ex) { entries = new JSONArray(); }
                        if (entries.length() > 0) {
                            // The pattern carries no zone, so the text is read in the device's
                            // default time zone.
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                            try {
                                // Only the date of the first array element is checked.
                                Date dt = f.parse(entries.getJSONObject(0).getString("date"));

                                int daysBetweenTakingEDEQs = Days.daysBetween(new DateTime(dt).toDateMidnight(), new DateTime().toDateMidnight()).getDays();
                                // A result taken 27 days ago shows the list; 28 days or more
                                // starts a new form.
                                if (daysBetweenTakingEDEQs < DAYS_BETWEEN) {
                                    intent = new Intent(Questionnaires.this, EDEQList.class);
                                }
                            } catch (JSONException | ParseException ex) {
                                // A missing date field or unparsable text leaves intent null, so
                                // the failure ends in a new form rather than an error.
                                ex.printStackTrace();
                            }
                        }

                        // intent is only set here if the latest edeq was taken within the last DAYS_BETWEEN days,
                        // in which case the list is shown.
                        // otherwise, a new form is started.
                        // one specific account always goes straight to a new form.
                        if (intent == null || app.conf().getString("patient_email", "").equals("tester@example.com")) {
                            intent = new Intent(Questionnaires.this, EDEQ.class);
                        }
                        break;

                    case 2:
                        JSONArray entries2;
                        // Same check as the eating questionnaire, read from cia_entries, but with
                        // no per-account override: only the date decides.
                        try { entries2 = new JSONArray(app.conf().getString("cia_entries", "[]")); } catch (JSONException ex) { entries2 = new JSONArray(); }
                        if (entries2.length() > 0) {
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                            try {
                                Date dt = f.parse(entries2.getJSONObject(0).getString("date"));

                                int daysBetweenTakingCIA = Days.daysBetween(new DateTime(dt).toDateMidnight(), new DateTime().toDateMidnight()).getDays();
                                if (daysBetweenTakingCIA < DAYS_BETWEEN) {
                                    intent = new Intent(Questionnaires.this, CIAList.class);
                                }
                            } catch (JSONException | ParseException ex) {
                                ex.printStackTrace();
                            }
                        }

                        if (intent == null) {
                            intent = new Intent(Questionnaires.this, CIA.class);
                        }

                        break;
                }

                // Guards positions outside 0 to 2, the only case in which no intent was built.
                if (intent != null) {
                    startActivity(intent);
                    transitionPushHorizontal();
                }
            }
        });
    }

    private class Adapter extends ArrayAdapter<Entry> {
        /**
         * Kept so getView can read items by position from the same list the adapter was built
         * with.
         */
        private ArrayList<Entry> entries;

        public Adapter(Context context, int textViewResourceId, ArrayList<Entry> entries) {
            super(context, textViewResourceId, entries);
            this.entries = entries;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View v = convertView;

            // Inflates only when no recycled row is offered; a recycled row already has the entry
            // layout and just gets new texts.
            if (v == null) {
                // getSystemService resolves to the enclosing activity, since this inner class is
                // not itself a Context.
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.questionnaire_entry, parent, false);
            }

            Entry item = entries.get(position);

            if (item != null) {
                // Row views are found by tag, so questionnaire_entry must tag its text views
                // "heading" and "sub_heading"; a missing tag returns null, and setText then
                // throws.
                TextView heading = (TextView) v.findViewWithTag("heading");
                TextView subHeading = (TextView) v.findViewWithTag("sub_heading");

                heading.setText(item.heading);
                subHeading.setText(item.subHeading);
            }

            return v;
        }
    }
}
