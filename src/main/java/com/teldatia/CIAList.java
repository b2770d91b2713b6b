/*
 * Lists past assessment results stored as a JSON array under "cia_entries". Each entry becomes one
 * row with its formatted date and score, in stored order. It borrows EDEQList's screen layout,
 * date formatter and row adapter.
 */
package com.teldatia;

import android.os.Bundle;

import com.teldatia.databinding.QuestionnairesBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The impairment assessments taken, newest first, with their scores (from "cia_entries"); shown
 * instead of a new form until the next one is due.
 */
public class CIAList extends RRNoDrawActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuestionnairesBinding binding = EDEQList.listScreen(this);
        setupActivity(getString(R.string.title_questionnaires));

        List<String[]> rows = new ArrayList<>();
        try {
            // A missing key falls back to "[]", which gives an empty list rather than an error.
            JSONArray entries = new JSONArray(app.conf().getString("cia_entries", "[]"));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                rows.add(new String[]{EDEQList.formatDate(entry.getString("date")),
                        String.format(getString(R.string.score_x), entry.getInt("score"))});
            }
        } catch (JSONException e) {
            // One catch covers the whole loop, so a bad entry ends reading; rows read before it
            // are still shown.
            e.printStackTrace();
        }
        binding.list.setAdapter(new EDEQList.EntryAdapter(this, rows));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the horizontal pop transition after the default back handling.
        transitionPopHorizontal();
    }
}
