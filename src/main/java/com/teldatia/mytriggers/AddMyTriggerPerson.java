/*
 * Lists the user's relationships, decoded from "relationships_json", as entries followed by a
 * single add-button entry. Add and edit go through AddRelationshipDialogFragment, which calls back
 * through the AddRelationshipListener methods, while delete is also reachable from the options
 * dialog. Each change edits mEntries, refreshes the adapter and sends the whole list to the server
 * through saveRelationships. Picking a person builds a people-category MyTrigger and starts the
 * notes screen. mEntries is shared by the adapter, the click listener and the listener callbacks,
 * so every change to it is followed by notifyDataSetChanged.
 */
package com.teldatia.mytriggers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAddMyTriggerPersonBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.relationships.InterpersonalRelationshipsResponse;
import com.teldatia.jsonmapped.relationships.Relationship;
import com.teldatia.relationships.add.AddRelationshipDialogFragment;
import com.teldatia.relationships.add.AddRelationshipDialogType;
import com.teldatia.relationships.add.AddRelationshipListener;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;
import org.jetbrains.annotations.NotNull;

/**
 * People step of adding a trigger. The user picks a relationship (or edits or deletes one) or adds
 * one, then goes to the notes screen. Its OK result is forwarded with the current relationships attached;
 * after a save they are handed back also when the user goes back without a trigger.
 */
public class AddMyTriggerPerson extends RRNoDrawActivity implements AddRelationshipListener {

    /**
     * One code for the notes screen, so onActivityResult treats every result with this code as
     * coming back from it.
     */
    private static int REQUEST_CODE_ADD_MY_TRIGGER = 5;

    private ActivityAddMyTriggerPersonBinding binding;
    @InjectExtra("my_triggers_json") protected String myTriggersJson;
    @InjectExtra("relationships_json") protected String relationshipsJson;

    /**
     * Starts as the decoded extra and is replaced only by a successful save's response. After a
     * local edit that has not saved yet, it can differ from mEntries.
     */
    private ArrayList<Relationship> mRelationships;
    /**
     * Relationship entries come first and the single add-button entry is last. addNewRelationship
     * relies on this by inserting just before the button.
     */
    ArrayList<Entry> mEntries;

    Adapter mAdapter;

    enum EntryType { RELATIONSHIP, ADD_RELATIONSHIP_BUTTON }

    /**
     * For the add button, relationship stays null.
     */
    static class Entry {
        EntryType entryType;
        Relationship relationship;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddMyTriggerPersonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("");

        mRelationships = new SAMapper<ArrayList<Relationship>>().fromJSON(relationshipsJson, new TypeReference<ArrayList<Relationship>>() {});
        mEntries = new ArrayList<Entry>();
        for (Relationship relationship : mRelationships) {
            Entry entry = new Entry();
            entry.entryType = EntryType.RELATIONSHIP;
            entry.relationship = relationship;
            mEntries.add(entry);
        }
        // The button is always appended, so even an empty relationship list shows one row.
        Entry entry = new Entry();
        entry.entryType = EntryType.ADD_RELATIONSHIP_BUTTON;
        mEntries.add(entry);

        mAdapter = new Adapter(this, mEntries);
        binding.listView.setAdapter(mAdapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds this same list, so the tapped position indexes mEntries
                // directly.
                Entry entry = mEntries.get(position);
                if (entry.entryType == EntryType.ADD_RELATIONSHIP_BUTTON) {
                    showRelationshipDialog(null);
                } else if (entry.entryType == EntryType.RELATIONSHIP) {
                    showRelationshipOptions(entry.relationship);
                }
            }
        });
    }

    /**
     * A person of the list: picked as the trigger, edited or deleted.
     */
    private void showRelationshipOptions(final Relationship relationship) {
        // Item indices map to the branches below: 0 picks, 1 edits, 2 deletes. Cancel (3) matches
        // no branch, so tapping it only closes the dialog.
        String[] options = {getString(R.string.pick_as_a_trigger), getString(R.string.edit), getString(R.string.delete),
                getString(R.string.cancel)};
        new AlertDialog.Builder(this)
                .setTitle(relationship.name)
                .setItems(options, (dialog, which) -> {
                    if (which == 0) {
                        next(relationship);
                    } else if (which == 1) {
                        showRelationshipDialog(relationship);
                    } else if (which == 2) {
                        deleteRelationship(relationship);
                    }
                })
                .show();
    }

    private void showRelationshipDialog(Relationship relationship) {
        Bundle args = new Bundle();
        // Null for a new person, or the existing relationship when editing, which is how the
        // fragment is given the person to edit.
        args.putParcelable("relationship", relationship);
        args.putInt("dialog_type", AddRelationshipDialogType.ADD_PERSON_OR_ANIMAL.getInt());
        args.putBoolean("mode_add_trigger_mode",true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AddRelationshipDialogFragment fragment = new AddRelationshipDialogFragment();
        fragment.setArguments(args);
        fragment.show(transaction, "add_relationship");
    }

    @Override
    public void addNewRelationship(Relationship relationship) {
        Entry entry = new Entry();
        entry.entryType = EntryType.RELATIONSHIP;
        entry.relationship = relationship;
        // Inserts at the button's index, so the new person goes last among the people: [A, B,
        // button] becomes [A, B, C, button]. break stops iterating right after the list has been
        // modified.
        int i = 0;
        for (Entry existingEntry : mEntries) {
            if (existingEntry.entryType == EntryType.ADD_RELATIONSHIP_BUTTON) {
                mEntries.add(i, entry);
                mAdapter.notifyDataSetChanged();
                break;
            }
            i++;
        }

        // Passing the new relationship makes a successful save go straight on to its notes screen.
        saveRelationships(relationship);
    }

    @Override
    public void deleteRelationship(Relationship relationship) {
        for (Entry entry : mEntries) {
            // Matches by object identity, so the exact instance from the list must be passed; an
            // equal copy removes nothing. break exits right after the removal, before the loop
            // would touch the modified list again.
            if (entry.relationship == relationship) {
                mEntries.remove(entry);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        // null means a successful save does not open the notes screen.
        saveRelationships(null);
    }

    @Override
    public void editRelationship(Relationship oldRelationship, Relationship updatedRelationship) {
        for (Entry entry : mEntries) {
            // Also compares by identity, and with no break it replaces every entry holding that
            // instance.
            if (entry.relationship == oldRelationship) {
                entry.relationship = updatedRelationship;
            }
        }
        mAdapter.notifyDataSetChanged();
        saveRelationships(null);
    }

    /**
     * Sends every relationship row in display order, including the new one. On success the
     * server's list replaces mRelationships, which is what gets returned to the caller; the flow
     * goes on to the notes of lastRelationship, unless null (an edit or a delete). A failure
     * offers a retry; until one succeeds the flow does not advance and the new entry stays only
     * in the local list.
     */
    private void saveRelationships(final Relationship lastRelationship) {
        // Built from mEntries, not mRelationships, so the request reflects the current on-screen
        // order and skips the button entry.
        final ArrayList<Relationship> relationships = new ArrayList<Relationship>();
        for (Entry entry : mEntries) {
            if (entry.entryType == EntryType.RELATIONSHIP) {
                relationships.add(entry.relationship);
            }
        }

        ObjectMapper objectMapper = SAMapper.objectMapperInstance();
        ObjectNode params = objectMapper.createObjectNode();
        // The request body is an object with a single "relationships" array.
        params.put("relationships", objectMapper.valueToTree(relationships));

        new SAHTTPRequest<InterpersonalRelationshipsResponse>("recovery_path/save_interpersonal_relationships", params, new SAHTTPDelegate<InterpersonalRelationshipsResponse>() {
            @Override
            public void requestSuccess(InterpersonalRelationshipsResponse response, int statusCode) {
                mRelationships = response.relationships;
                // A canceled result carrying the saved list is set now, so even if the user backs
                // out without picking a trigger, the caller receives the updated people.
                // onActivityResult replaces it with an OK result if a trigger is finished.
                setResult(Activity.RESULT_CANCELED, new Intent().putExtra("relationships_json", (new SAMapper()).toJSON(mRelationships)));
                if (lastRelationship != null) {
                    next(lastRelationship);
                }
            }

            @Override
            public void requestFailed(SAHTTPDelegate.FailureType reason, String errorMessage, int statusCode, HashMap<String, Object> attachments) {
                // The retry calls saveRelationships again, which rebuilds the list from mEntries
                // as they are at that moment and keeps the same target for advancing.
                genericNetworkFailureWithRetry(reason, errorMessage, () -> saveRelationships(lastRelationship));
            }
        }, 0, InterpersonalRelationshipsResponse.class, app);
    }

    /**
     * Maps a person to a trigger: name as primary text, relationship label (possibly null) as
     * secondary, category fixed to "people". Notes are added on the next screen.
     */
    private void next(Relationship relationship) {
        MyTrigger myTrigger = new MyTrigger();
        myTrigger.primaryText = relationship.name;
        myTrigger.secondaryText = relationship.relationship;
        myTrigger.categoryId = "people";

        Intent intent = new Intent(this, AddMyTriggerNotes.class);
        intent.putExtra("my_trigger_json", (new SAMapper()).toJSON(myTrigger));
        startActivityForResult(intent, REQUEST_CODE_ADD_MY_TRIGGER);
        transitionPushHorizontal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_MY_TRIGGER) {
            // The notes screen sets its result intent before finishing, so data holds
            // "my_trigger". Adding the relationships to it lets one result carry both up to the
            // caller.
            if (resultCode == Activity.RESULT_OK) {
                data.putExtra("relationships_json", (new SAMapper()).toJSON(mRelationships));
                setResult(Activity.RESULT_OK, data);
                this.finish();
                transitionNone();
            }
        }
    }


    public class Adapter extends ArrayAdapter<Entry> {
        private final Context context;
        private final ArrayList<Entry> entries;

        public Adapter(Context context, ArrayList<Entry> entries) {
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.entries = entries;
        }

        @NotNull
        @Override
        public View getView(int position, View rowView, @NotNull ViewGroup parent) {
            // rowView is not reused; each call inflates a new row of the layout for the entry's
            // type.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            Entry entry = entries.get(position);
            if (entry.entryType == EntryType.RELATIONSHIP) {
                View view = inflater.inflate(R.layout.primary_secondary_list_entry, parent, false);

                TextView primaryTextLabel = (TextView)view.findViewById(R.id.primaryTextLabel);
                TextView secondaryTextLabel = (TextView)view.findViewById(R.id.secondaryTextLabel);

                primaryTextLabel.setText(entry.relationship.name);

                // A person without a relationship label gets empty secondary text.
                if (entry.relationship.relationship != null) {
                    secondaryTextLabel.setText(entry.relationship.relationship);
                } else {
                    secondaryTextLabel.setText("");
                }

                return view;

            } else if (entry.entryType == EntryType.ADD_RELATIONSHIP_BUTTON) {
                View addRelationshipButton = inflater.inflate(R.layout.simple_list_button, parent, false);
                // The button's label view is found by its tag rather than by an id.
                TextView buttonTextLabel = (TextView)addRelationshipButton.findViewWithTag("text");

                buttonTextLabel.setText("Add Relationship");
                return addRelationshipButton;
            }

            return null;
        }
    }}
