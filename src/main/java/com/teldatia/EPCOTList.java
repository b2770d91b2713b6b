/*
 * Collects the stored questionnaires by starting at the latest and following previousEpcot. It
 * puts a countdown row in front of them and shows everything through EDEQList's list screen and
 * adapter. Because that extra first row exists, list position p maps to epcots.get(p - 1) in the
 * click handler. Tapping a questionnaire opens its view intent from BaseModelHelper.
 */
package com.teldatia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.teldatia.databinding.QuestionnairesBinding;
import com.teldatia.db.EPCOT;
import com.teldatia.helpers.BaseModelHelper;

import org.joda.time.DateTime;
import org.joda.time.Days;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The EPCOTs taken, newest first; one opens its answers. Shown instead of a new questionnaire
 * until the next one is due, which the first row says.
 */
public class EPCOTList extends RRNoDrawActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuestionnairesBinding binding = EDEQList.listScreen(this);
        setupActivity(getString(app.useEpcot7() ? R.string.epcot7_full_name : R.string.epcot28_full_name));

        final List<EPCOT> epcots = new ArrayList<>();
        // The chain ends when previousEpcot returns null, so the list runs from newest to oldest.
        for (EPCOT epcot = EPCOT.latestEpcot(app.db(), app); epcot != null; epcot = epcot.previousEpcot()) {
            epcots.add(epcot);
        }
        List<String[]> rows = new ArrayList<>();
        if (!epcots.isEmpty()) {
            // Both dates are taken to midnight, so the count is in whole calendar days whatever
            // the time of day.
            int since = Days.daysBetween(new DateTime(epcots.get(0).localtime()).toDateMidnight(),
                    new DateTime().toDateMidnight()).getDays();
            // For example, with an interval of 7 and the last questionnaire taken 2 days ago: 7 -
            // 1 - 2 = 4, shown as "In 4 days". An overdue count clamps to 0, and 1 drops the
            // plural "s".
            int left = Math.max(app.daysBetweenEPCOTs() - 1 - since, 0);
            rows.add(new String[]{"Your next check-in", String.format(Locale.US, "In %d day%s", left, left == 1 ? "" : "s")});
        }
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        for (EPCOT epcot : epcots) {
            rows.add(new String[]{(epcot.isEPCOT7() ? "EPCOT " : "EPSI ") + format.format(epcot.localtime()),
                    "Tap to see your answers"});
        }
        binding.list.setAdapter(new EDEQList.EntryAdapter(this, rows));
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The countdown row exists only when there is at least one questionnaire. With
                // none, the list is empty and never calls this handler.
                if (position == 0) {
                    return;
                }
                Intent intent = BaseModelHelper.getViewIntent(EPCOTList.this, epcots.get(position - 1));
                startActivity(intent);
                transitionPushHorizontal();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }
}
