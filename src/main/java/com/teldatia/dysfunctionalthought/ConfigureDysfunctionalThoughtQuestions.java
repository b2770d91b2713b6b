/*
 * Lets the user turn each dysfunctional-thought question on or off through a checkbox list backed
 * by DysfunctionalThoughtConfigHelper. The activity builds a list of entries from the helper's
 * keys, labels and enabled flags, and hands it to a RecyclerView adapter. Each checkbox toggle
 * updates its entry in place, and the adapter then sends the complete enabled-key set back to the
 * helper. Once fetchEnabledQuestions reports a change, the activity rebuilds the entries from the
 * helper and swaps them into the adapter, which redraws every row.
 */
package com.teldatia.dysfunctionalthought;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.SettingsCustomizeLogFormBinding;
import com.teldatia.helpers.DysfunctionalThoughtConfigHelper;
import com.teldatia.reasonsToRecover.CheckBoxViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ConfigureDysfunctionalThoughtQuestions extends RRNoDrawActivity {

    private DysfunctionalThoughtConfigHelper mHelper;

    private SettingsCustomizeLogFormBinding binding;

    /**
     * One row's state. The adapter changes isEnabled in place when its checkbox toggles, so the
     * entry list is what the enabled set is computed from.
     */
    private static class Entry {
        String key;
        String label;

        boolean isEnabled;
    }

    /**
     * Builds a new snapshot in the order getKeys returns, reading each label and flag at call
     * time; it runs once at creation and again after each fetch callback.
     */
    private ArrayList<Entry> getEntries() {
        ArrayList<Entry> entries = new ArrayList<>();
        for (String key : mHelper.getKeys()) {
            Entry entry = new Entry();
            entry.key = key;
            entry.label = mHelper.getKeyLabel(key);
            entry.isEnabled = mHelper.isEnabled(key);
            entries.add(entry);
        }

        return entries;
    }

    private Adapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingsCustomizeLogFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.configure_questions));

        mHelper = new DysfunctionalThoughtConfigHelper(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The first list reflects whatever the helper holds before the fetch below completes;
        // every toggle writes the whole enabled set back, not just the changed key.
        mAdapter = new Adapter(this, getEntries(),
                new OnEnabledQuestionsChanged() {
                    @Override
                    public void onChanged(Set<String> enabledSet) {
                        mHelper.setEnabledQuestions(enabledSet);
                    }
                });
        binding.recyclerView.setAdapter(mAdapter);

        // The fetch result replaces the adapter's list with fresh entries, so rows show the
        // helper's state after the fetch.
        mHelper.fetchEnabledQuestions(new DysfunctionalThoughtConfigHelper.OnEnabledQuestionsChanged() {
            @Override
            public void onEnabledQuestionsChanged() {
                mAdapter.setEntries(getEntries());
            }
        });
    }

    private static class Adapter extends RecyclerView.Adapter<CheckBoxViewHolder> {
        private Context mContext;
        private ArrayList<Entry> mEntries;
        private OnEnabledQuestionsChanged mOnEnabledQuestionsChanged;

        public Adapter(Context context,
                       ArrayList<Entry> entries,
                       OnEnabledQuestionsChanged onEnabledQuestionsChanged) {
            mContext = context;
            mEntries = entries;
            mOnEnabledQuestionsChanged = onEnabledQuestionsChanged;
        }

        /**
         * Collects the keys of checked entries. For example, rows a (on), b (off), c (on) give {a,
         * c}, and a HashSet keeps no row order.
         */
        private Set<String> getEnabledQuestionSet() {
            Set<String> set = new HashSet<>();

            for (Entry entry : mEntries) {
                if (entry.isEnabled) {
                    set.add(entry.key);
                }
            }

            return set;
        }

        @Override
        public int getItemCount() {
            return mEntries.size();
        }

        /**
         * Swaps in the new list and redraws every row, because the old and new lists aren't
         * compared.
         */
        public void setEntries(ArrayList<Entry> entries) {
            mEntries = entries;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull CheckBoxViewHolder holder, int position) {
            // The listener captures this Entry object, so a toggle updates the entry bound to the
            // row at this moment.
            final Entry entry = mEntries.get(position);
            holder.bind(entry.isEnabled,
                    entry.label,
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            entry.isEnabled = isChecked;

                            if (mOnEnabledQuestionsChanged != null) {
                                mOnEnabledQuestionsChanged.onChanged(getEnabledQuestionSet());
                            }
                        }
                    });
        }

        @Override
        @NonNull
        public CheckBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.list_item_right_checkbox, parent, false);
            return new CheckBoxViewHolder(view);
        }
    }

    /**
     * Local callback that receives the full set of enabled keys, unlike the helper's interface of
     * the same name, which takes no arguments.
     */
    private interface OnEnabledQuestionsChanged {
        void onChanged(Set<String> enabledSet);
    }
}
