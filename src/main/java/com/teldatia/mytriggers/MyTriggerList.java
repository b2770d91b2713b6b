/*
 * Holds the user's triggers in mMyTriggers, loaded first from the copy kept in conf and then
 * replaced by the server's list. From that list it rebuilds mEntries, a flat list of category
 * headers and trigger rows that the adapter draws. Changes come from the options dialog (delete)
 * or from the add, edit and reorder screens through onActivityResult. Each change alters
 * mMyTriggers and then calls saveTriggers, which stores the list locally, redraws it and posts it.
 * Relationships fetched alongside the triggers are only passed to the add flow and taken back from
 * it.
 */
package com.teldatia.mytriggers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityMyTriggerListBinding;
import com.teldatia.databinding.PrimarySecondayAndNoteListEntryBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.relationships.InterpersonalRelationshipsResponse;
import com.teldatia.jsonmapped.relationships.Relationship;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's triggers by category. Adding goes through the category and option pickers; a trigger
 * can have its notes edited, be deleted or have its category reordered. Every change is saved to the server, and the list is
 * also kept in conf under "my_triggers_json" for the triggered log's trigger picker.
 */
public class MyTriggerList extends RRNoDrawActivity {
    /**
     * Request codes tell onActivityResult which screen is returning.
     */
    private static final int REQUEST_CODE_ADD = 41;
    private static final int REQUEST_CODE_REORDER = 42;
    private static final int REQUEST_CODE_EDIT = 43;

    private ActivityMyTriggerListBinding binding;
    /**
     * The screen's source of truth: mEntries is rebuilt from it on every refresh.
     */
    private MyTriggers mMyTriggers = new MyTriggers();
    /**
     * Passed to the add flow and replaced by the fetch or by any list the add flow returns.
     */
    private ArrayList<Relationship> mRelationships = new ArrayList<>();
    /**
     * The same list object the adapter wraps, so refreshList refills it in place rather than
     * replacing it.
     */
    private ArrayList<Entry> mEntries = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Toggled by the notes button and read by the adapter when it binds each row.
     */
    private boolean mShowNotes = false;

    /**
     * Either a category header (categoryId and headerText) or a trigger.
     */
    static class Entry {
        String categoryId;
        String headerText;
        /**
         * Null marks a header row; the adapter's view type and the click handler both test this.
         */
        MyTrigger trigger;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyTriggerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.my_triggers));

        // Shows the last kept list at once. "{}" parses to a MyTriggers whose triggers list is the
        // empty default.
        MyTriggers stored = new SAMapper<MyTriggers>().fromJSON(app.conf().getString("my_triggers_json", "{}"), MyTriggers.class);
        if (stored != null) {
            mMyTriggers = stored;
        }
        // The adapter must exist before the first refreshList, which calls notifyDataSetChanged on
        // it.
        mAdapter = new Adapter(this, mEntries);
        binding.listView.setAdapter(mAdapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions match mEntries because the adapter wraps that list; tapping a header does
            // nothing.
            Entry entry = mEntries.get(position);
            if (entry.trigger != null) {
                showTriggerOptions(entry.trigger);
            }
        });
        binding.addButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(MyTriggerList.this, AddMyTriggerPickCategory.class);
                intent.putExtra("my_triggers_json", new SAMapper<MyTriggers>().toJSON(mMyTriggers));
                intent.putExtra("relationships_json", new SAMapper<ArrayList<Relationship>>().toJSON(mRelationships));
                startActivityForResult(intent, REQUEST_CODE_ADD);
                transitionPushVertical();
            }
        });
        binding.hideShowNotesButton.setOnClickListener(v -> {
            mShowNotes = !mShowNotes;
            refreshList();
        });
        // The local copy is drawn first, and the server's list replaces it when the fetch
        // succeeds.
        refreshList();
        fetchTriggers();
    }

    private void fetchTriggers() {
        // The throbber tracks only the trigger request, not the relationships request.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<MyTriggers>("recovery_path/get_my_triggers", null, new SAHTTPDelegate<MyTriggers>() {
            @Override
            public void requestSuccess(MyTriggers response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Replaces whatever was shown, including the copy loaded from conf.
                mMyTriggers = response;
                keepLocally();
                refreshList();
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // The retry reruns both requests, so relationships are fetched again too.
                genericNetworkFailureWithRetry(failureType, () -> fetchTriggers());
            }
        }, 0, MyTriggers.class, app);
        // Runs alongside the trigger request. Its failure is ignored and mRelationships keeps its
        // previous value.
        new SAHTTPRequest<InterpersonalRelationshipsResponse>("recovery_path/get_interpersonal_relationships", null,
                new SAHTTPDelegate<InterpersonalRelationshipsResponse>() {
                    @Override
                    public void requestSuccess(InterpersonalRelationshipsResponse response, int tag) {
                        // A response without relationships keeps the previous list.
                        if (response.relationships != null) {
                            mRelationships = response.relationships;
                        }
                    }

                    @Override
                    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                    }
                }, 0, InterpersonalRelationshipsResponse.class, app);
    }

    /**
     * Sends the whole list. A failure offers a retry; the list shown keeps the change meanwhile.
     */
    private void saveTriggers() {
        // Conf and the screen are updated before the request, so both hold the change even if the
        // send fails.
        keepLocally();
        refreshList();
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        ObjectNode params = mapper.createObjectNode();
        // The body is {"triggers": [...]} with every trigger, not just the one that changed.
        params.put("triggers", mapper.valueToTree(mMyTriggers.triggers));
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<EmptyResponse>("recovery_path/save_my_triggers", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        // Repeats the local store and redraw, then resends the list as it is at
                        // retry time, including any later changes.
                        saveTriggers();
                    }
                });
            }
        }, 0, EmptyResponse.class, app);
    }

    private void keepLocally() {
        // Overwrites the stored copy with the whole list, in the same JSON form that onCreate
        // parses back.
        app.conf().edit().putString("my_triggers_json", new SAMapper<MyTriggers>().toJSON(mMyTriggers)).apply();
    }

    private void refreshList() {
        mEntries.clear();
        ArrayList<String> categoryIds = MyTriggers.categoryIds();
        ArrayList<String> categoryNames = MyTriggers.categoryNames(this);
        // Category order comes from categoryIds. A trigger whose categoryId is not among them,
        // such as null, is never listed.
        for (int i = 0; i < categoryIds.size(); i++) {
            ArrayList<MyTrigger> triggers = mMyTriggers.triggersForCategory(categoryIds.get(i));
            // Categories without triggers get no header.
            if (triggers.isEmpty()) {
                continue;
            }
            Entry header = new Entry();
            header.categoryId = categoryIds.get(i);
            header.headerText = categoryNames.get(i);
            mEntries.add(header);
            for (MyTrigger trigger : triggers) {
                Entry entry = new Entry();
                entry.categoryId = trigger.categoryId;
                entry.trigger = trigger;
                mEntries.add(entry);
            }
        }
        // The info text appears only when no trigger falls in a listed category.
        binding.infoText.setVisibility(mEntries.isEmpty() ? View.VISIBLE : View.GONE);
        binding.hideShowNotesButton.setText(mShowNotes ? "Hide notes" : "Show notes");
        mAdapter.notifyDataSetChanged();
    }

    private void showTriggerOptions(final MyTrigger trigger) {
        // The chosen index picks the action: 0 reorder, 1 delete, 2 edit. Index 3 (cancel) matches
        // no branch, so the dialog just closes.
        String[] options = {getString(R.string.drag_to_reorder), getString(R.string.delete), getString(R.string.edit_notes),
                getString(R.string.cancel)};
        new AlertDialog.Builder(this)
                .setTitle(trigger.primaryText)
                .setItems(options, (dialog, which) -> {
                    if (which == 0) {
                        Intent intent = new Intent(this, ReorderMyTriggerCategory.class);
                        intent.putExtra("category_id", trigger.categoryId);
                        intent.putExtra("triggers_list_json", new SAMapper<ArrayList<MyTrigger>>().toJSON(
                                mMyTriggers.triggersForCategory(trigger.categoryId)));
                        startActivityForResult(intent, REQUEST_CODE_REORDER);
                        transitionPushVertical();
                    } else if (which == 1) {
                        // MyTrigger does not override equals, so this removes the very object
                        // shown in the row.
                        mMyTriggers.triggers.remove(trigger);
                        saveTriggers();
                    } else if (which == 2) {
                        Intent intent = new Intent(this, EditMyTrigger.class);
                        intent.putExtra("my_trigger_json", new SAMapper<MyTrigger>().toJSON(trigger));
                        // The index is into the full list, not the category. For example, with A
                        // (people), B (places) and C (people), tapping C sends 2.
                        intent.putExtra("trigger_index", mMyTriggers.triggers.indexOf(trigger));
                        startActivityForResult(intent, REQUEST_CODE_EDIT);
                        transitionPushHorizontal();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the RESULT_OK test, so relationships changed in the add flow are kept
        // even when the user cancels.
        if (requestCode == REQUEST_CODE_ADD && data != null && data.hasExtra("relationships_json")) {
            ArrayList<Relationship> relationships = new SAMapper<ArrayList<Relationship>>().fromJSON(
                    data.getStringExtra("relationships_json"), new TypeReference<ArrayList<Relationship>>() {});
            if (relationships != null) {
                mRelationships = relationships;
            }
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADD && data.hasExtra("my_trigger")) {
            MyTrigger trigger = new SAMapper<MyTrigger>().fromJSON(data.getStringExtra("my_trigger"), MyTrigger.class);
            if (trigger != null) {
                mMyTriggers.addTrigger(trigger);
                saveTriggers();
            }
        } else if (requestCode == REQUEST_CODE_EDIT && data.getIntExtra("trigger_index", -1) >= 0) {
            MyTrigger trigger = new SAMapper<MyTrigger>().fromJSON(data.getStringExtra("my_trigger"), MyTrigger.class);
            if (trigger != null) {
                // Replaced at the same position, so the trigger keeps its place in the list.
                mMyTriggers.triggers.set(data.getIntExtra("trigger_index", -1), trigger);
                saveTriggers();
            }
        } else if (requestCode == REQUEST_CODE_REORDER && data.hasExtra("triggers_list_json")) {
            ArrayList<MyTrigger> triggers = new SAMapper<ArrayList<MyTrigger>>().fromJSON(
                    data.getStringExtra("triggers_list_json"), new TypeReference<ArrayList<MyTrigger>>() {});
            if (triggers != null) {
                // setTriggersForCategory moves the category's triggers to the end. For example, [A
                // (people), B (places), C (people)] reordered to [C, A] becomes [B, C, A]. Rows
                // are grouped by category, so only the order within the category shows.
                mMyTriggers.setTriggersForCategory(data.getStringExtra("reordered_category_id"), triggers);
                saveTriggers();
            }
        }
    }

    private class Adapter extends ArrayAdapter<Entry> {
        Adapter(Context context, ArrayList<Entry> entries) {
            super(context, R.layout.questionnaires, entries);
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep header and trigger views in separate recycle pools, so a header
            // view is never handed to the row binding.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).trigger == null ? 0 : 1;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            Entry entry = getItem(position);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (entry.trigger == null) {
                // Recycled views of this type are always headers, so they are reused as they are.
                View header = convertView != null ? convertView
                        : inflater.inflate(R.layout.coping_tactics_list_section_header, parent, false);
                ((TextView) header.findViewWithTag("heading")).setText(entry.headerText);
                return header;
            }
            PrimarySecondayAndNoteListEntryBinding row = convertView != null
                    ? PrimarySecondayAndNoteListEntryBinding.bind(convertView)
                    : PrimarySecondayAndNoteListEntryBinding.inflate(inflater, parent, false);
            row.primaryTextLabel.setText(entry.trigger.primaryText);
            // A null secondary text is set to empty so a recycled row does not keep the previous
            // trigger's text.
            row.secondaryTextLabel.setText(entry.trigger.secondaryText == null ? "" : entry.trigger.secondaryText);
            boolean hasNotes = entry.trigger.notes != null && !entry.trigger.notes.isEmpty();
            // Notes show only when the toggle is on and the trigger has non-empty notes.
            row.notesTextView.setVisibility(mShowNotes && hasNotes ? View.VISIBLE : View.GONE);
            // The text is set even when hidden, so a recycled row never carries the previous
            // trigger's notes.
            row.notesTextView.setText(entry.trigger.notes);
            return row.getRoot();
        }
    }
}
