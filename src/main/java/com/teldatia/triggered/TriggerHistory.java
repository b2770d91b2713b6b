/*
 * Lets the user either tick triggers from a categorized list or pick a recently logged trigger,
 * and hands the choice back to the caller as the activity result. In onCreate, the incoming
 * my_triggers_json extra is parsed into MyTriggers. setupEntries then flattens it into mEntries,
 * adding a header row for each non-empty category, and MyTriggersAdapter draws that list. A
 * segmented control swaps the list's adapter between this checklist and a plain list of recent
 * distinct trigger names. The done button returns the selected triggers as JSON, while tapping a
 * history row returns that log's id.
 */
package com.teldatia.triggered;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityTriggerHistoryBinding;
import com.teldatia.db.TriggeredLog;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.mytriggers.MyTrigger;
import com.teldatia.mytriggers.MyTriggers;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.codehaus.jackson.type.TypeReference;
import org.jetbrains.annotations.NotNull;

public class TriggerHistory extends RRNoDrawActivity {

    /**
     * Draws mEntries as two kinds of row: header rows showing the category name, and trigger rows
     * showing primary text, a check state and secondary text. The adapter holds the same list
     * object the activity changes, so a caller flips isSelected and calls notifyDataSetChanged to
     * redraw.
     */
    public class MyTriggersAdapter extends ArrayAdapter<MyTriggerListEntry> {

        private final Context context;
        private ArrayList<MyTriggerListEntry> entries;

        public MyTriggersAdapter(Context context, ArrayList<MyTriggerListEntry> entries) {
            super(context, R.layout.questionnaires, entries);

            this.context = context;
            this.entries = entries;
        }

        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Headers are type 0 and triggers are type 1. ListView only passes back a convertView of
         * the matching type, which is why getView can reuse convertView as a checkbox row without
         * checking its layout.
         */
        public int getItemViewType(int position) {
            boolean isHeader = entries.get(position).isHeader;
            if (isHeader) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public @NotNull View getView(int position, View convertView, @NotNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            MyTriggerListEntry entry = entries.get(position);
            // Header rows ignore convertView and are inflated fresh every time.
            if (entry.isHeader) {
                View ltv = inflater.inflate(R.layout.coping_tactics_list_section_header, parent, false);
                TextView heading = (TextView) ltv.findViewWithTag("heading");
                heading.setText(entry.headerText);
                return ltv;
            }

            View ltv = (convertView != null) ? convertView : inflater.inflate(R.layout.relationship_checkbox, parent, false);
            TextView textView = (TextView) ltv.findViewWithTag("text");
            String name;
            if ((name = entry.myTrigger.primaryText) != null) {
                textView.setText(name);
            }
            CheckedTextView checkTextView = (CheckedTextView) ltv.findViewWithTag("checktextview");
            checkTextView.setChecked(entry.isSelected);
            checkTextView.setText("");
            if (entry.myTrigger.secondaryText != null) {
                String checkedTextString = entry.myTrigger.secondaryText + "  ";
                checkTextView.setText(checkedTextString);
            } else {
                checkTextView.setText("");
            }
            return ltv;
        }
    }

    /**
     * One row of the checklist. A header row has isHeader true, with headerText and categoryId set
     * and myTrigger null. A trigger row has myTrigger and its categoryId set, and taps toggle its
     * isSelected.
     */
    static class MyTriggerListEntry {
        public String headerText;
        public String categoryId;
        public boolean isHeader = false;
        public boolean isSelected = false;
        public MyTrigger myTrigger;
    }

    private ArrayAdapter<String> mHistoryAdapter;
    private MyTriggersAdapter mMyTriggersAdapter;
    /**
     * Logs behind the history list, kept in the same order as the names given to mHistoryAdapter,
     * so a tapped position maps straight to its log.
     */
    private ArrayList<TriggeredLog> mHistoryLogList = new ArrayList<>();

    /**
     * Backs MyTriggersAdapter by reference, so it must be changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private ArrayList<MyTriggerListEntry> mEntries = new ArrayList<>();
    private MyTriggers myTriggers;
    private ActivityTriggerHistoryBinding binding;

    @InjectExtra("my_triggers_json")
    protected String myTriggersJson;

    /**
     * Collects the selected trigger rows in list order, skipping headers. It returns them as a
     * JSON array under the same my_triggers_json key the activity was started with; if nothing is
     * ticked, an empty list is serialized.
     */
    private void doneMyTriggers() {
        ArrayList<MyTrigger> myTriggerList = new ArrayList<>();
        for (MyTriggerListEntry entry : mEntries) {
            if (!entry.isHeader && entry.isSelected) {
                myTriggerList.add(entry.myTrigger);
            }
        }
        String json = new SAMapper<ArrayList<MyTrigger>>().toJSON(myTriggerList);
        Intent result = new Intent();
        result.putExtra("my_triggers_json", json);
        setResult(RESULT_OK, result);
        finish();
        transitionNone();
    }

    /**
     * Returns only the log's rrId under triggered_log_id, so the caller has to load the log
     * itself.
     */
    private void doneWithHistoryEntry(TriggeredLog log) {
        Intent result = new Intent();
        result.putExtra("triggered_log_id", log.rrId());
        setResult(RESULT_OK, result);
        finish();
        transitionNone();
    }

    /**
     * Rebuilds mEntries from myTriggers, so myTriggers and mMyTriggersAdapter must already be set.
     * The category counter advances for every category id, including empty ones that get no
     * header, which keeps it aligned with the index into categoryNames. For example, with ids a, b
     * and c where b is empty, c's header uses categoryNames(this).get(2).
     */
    private void setupEntries() {
        mEntries.clear();
        int category = 0;
        for (String categoryId : MyTriggers.categoryIds()) {
            ArrayList<MyTrigger> triggers = myTriggers.triggersForCategory(categoryId);
            if (!triggers.isEmpty()) {
                MyTriggerListEntry entry = new MyTriggerListEntry();
                entry.isHeader = true;
                entry.categoryId = categoryId;
                entry.headerText = MyTriggers.categoryNames(this).get(category);
                mEntries.add(entry);
            }
            for (MyTrigger trigger : triggers) {
                MyTriggerListEntry entry;
                entry = new MyTriggerListEntry();
                entry.myTrigger = trigger;
                entry.categoryId = trigger.categoryId;
                mEntries.add(entry);
            }
            category++;
        }
        mMyTriggersAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTriggerHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before setupEntries, which reads myTriggers.
        myTriggers = new SAMapper<MyTriggers>().fromJSON(myTriggersJson, new TypeReference<MyTriggers>() {});
        mMyTriggersAdapter = new MyTriggersAdapter(this, mEntries);
        binding.listView.setAdapter(mMyTriggersAdapter);
        setupEntries();
        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                doneMyTriggers();
            }
        });
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In checklist mode a tap toggles a trigger row, and taps on headers do nothing.
                // In the other mode the list shows mHistoryAdapter, so position indexes
                // mHistoryLogList directly.
                if (binding.segmented.getCheckedRadioButtonId() == R.id.selectorMyTriggers) {
                    MyTriggerListEntry entry = mEntries.get(position);
                    if (!entry.isHeader) {
                        entry.isSelected = !entry.isSelected;
                        mMyTriggersAdapter.notifyDataSetChanged();
                    }
                } else {
                    TriggerHistory.this.doneWithHistoryEntry(mHistoryLogList.get(position));
                }
            }
        });
        // Checklist mode shows the instruction text and the done button. History mode hides both,
        // because a tap there finishes at once. mHistoryAdapter is assigned later in onCreate,
        // before the user can change the selection.
        binding.segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.selectorMyTriggers) {
                    binding.listView.setAdapter(mMyTriggersAdapter);
                    binding.selectAllThatApply.setVisibility(View.VISIBLE);
                    binding.doneButton.setVisibility(View.VISIBLE);
                } else {
                    binding.doneButton.setVisibility(View.GONE);
                    binding.selectAllThatApply.setVisibility(View.GONE);
                    binding.listView.setAdapter(mHistoryAdapter);
                }
            }
        });
        // The 30 latest logs are the pool from which the history names are drawn.
        ArrayList<TriggeredLog> logs =
                TriggeredLog.latestLogs(app.db(), app.dbCryptoKey(), 30);
        Set<String> uniqueSet = new HashSet<>();
        ArrayList<String> triggerNames = new ArrayList<>();
        for (TriggeredLog log : logs) {
            // Skips logs without a trigger name and keeps only the first log seen for each name.
            // The size check runs after adding, so at most seven names are kept: adding the
            // seventh makes the size 7, which is greater than 6, and the loop breaks.
            if (log.hasTriggerName() && !uniqueSet.contains(log.triggerName())) {
                uniqueSet.add(log.triggerName());
                triggerNames.add(log.triggerName());
                mHistoryLogList.add(log);
                if (triggerNames.size() > 6) {
                    break;
                }
            }
        }
        mHistoryAdapter = new ArrayAdapter<>(this, R.layout.sa_simple_list_item_1, triggerNames);
        // With no history to show, the segmented control is hidden, so the screen stays in
        // checklist mode.
        if (mHistoryLogList.isEmpty()) {
            binding.segmented.setVisibility(View.GONE);
        }
    }
}
