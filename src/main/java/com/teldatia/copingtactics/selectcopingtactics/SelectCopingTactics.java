/*
 * Lets the user pick skills from a list loaded from the server, then returns the picked ones as
 * JSON to the calling activity. onCreate parses the preselected tactics into mSelectedTactics,
 * hides the buttons and starts getCopingTactics. On success, that request stores copingTacticData
 * and programSkills, shows the buttons and calls reloadEntries, which rebuilds mEntries and checks
 * each tactic that mSelectedTactics contains. Each tap toggles an entry and mirrors the change
 * into mSelectedTactics, so the check state survives later rebuilds. Tactics added by hand or from
 * the library are appended to the self-help list, preselected and saved to the server, and then
 * the list is rebuilt.
 */
package com.teldatia.copingtactics.selectcopingtactics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.copingtactics.CopingTacticDetail;
import com.teldatia.copingtactics.CopingTacticGroups;
import com.teldatia.databinding.ActivitySelectCopingTacticsBinding;
import com.teldatia.jsonmapped.CopingTactic;
import com.teldatia.jsonmapped.CopingTacticData;
import com.teldatia.jsonmapped.CopingTacticTemplate;
import com.teldatia.jsonmapped.CopingTacticsResponse;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;

public class SelectCopingTactics extends RRNoDrawActivity {
    /**
     * Request codes that onActivityResult uses to tell a tactic created by hand from one picked in
     * the library.
     */
    private static int MANUAL_ADD_REQUEST_CODE = 34;
    private static int LIBRARY_ADD_REQUEST_CODE = 35;

    /**
     * Rows shown in the list, rebuilt from scratch by every reloadEntries call; their indices
     * match the list positions the item click handler receives.
     */
    ArrayList<Entry> mEntries;
    Adapter mAdapter;
    /**
     * Tactics picked so far; it decides the check state, because reloadEntries derives each
     * Entry.isChecked from it.
     */
    ArrayList<CopingTactic> mSelectedTactics;
    @InjectExtra("selected_coping_tactics")
    private String selectedCopingTacticsJSON;

    private ActivitySelectCopingTacticsBinding binding;
    private CopingTacticData copingTacticData;
    private ArrayList<CopingTactic> programSkills;

    /**
     * One list row: a tactic paired with its current check state.
     */
    class Entry {
        CopingTactic tactic;
        boolean isChecked = false;
    }

    /**
     * The match goes through List.contains and therefore through CopingTactic's equals.
     */
    private void checkIfAnInitialOne(Entry entry) {
        if (mSelectedTactics != null && mSelectedTactics.contains(entry.tactic)) {
            entry.isChecked = true;
        }
    }

    class Adapter extends ArrayAdapter<Entry> {

        /**
         * The same list object is handed to the superclass, so getView reads the entries the
         * adapter was built with.
         */
        private ArrayList<Entry> entries;

        public Adapter(Context context, int resource, ArrayList<Entry> items) {
            super(context, resource, items);
            entries = items;
        }

        /**
         * Reuses the recycled row when one is given, otherwise inflates the multiple-choice row
         * layout; the layout passed to the constructor is not used here.
         */
        @Override @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            Entry entry = entries.get(position);
            View view = convertView;

            CheckedTextView textView = (CheckedTextView) view;
            if (textView == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                textView = (CheckedTextView) vi.inflate(R.layout.sa_simple_list_item_multiple_choice, parent, false);
            }

            textView.setText(entry.tactic.name);
            textView.setChecked(entry.isChecked);

            return textView;
        }
    }

    /**
     * Loads the tactic data while the throbber shows; a failure hides the throbber and offers a
     * retry that reruns this method, and a success stores the response and rebuilds the list.
     */
    private void getCopingTactics() {
        binding.throbber.throbber.setVisibleWithDelay();
        new SAHTTPRequest<>("coping_tactic_data", null, new SAHTTPDelegate<CopingTacticsResponse>() {
            @Override
            public void requestFailed(SAHTTPDelegate.FailureType failureType, String failureMessage, int statusCode, HashMap<String, Object> userInfo) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        getCopingTactics();
                    }
                });
            }

            @Override
            public void requestSuccess(CopingTacticsResponse response, int statusCode) {
                binding.throbber.throbber.setVisibility(View.GONE);
                copingTacticData = response.copingTacticData;
                programSkills = response.programSkills;
                // The action buttons are shown only here, so the add and done handlers can run
                // only after copingTacticData has been assigned.
                binding.manualButton.setVisibility(View.VISIBLE);
                binding.libraryButton.setVisibility(View.VISIBLE);
                binding.doneButton.setVisibility(View.VISIBLE);
                reloadEntries();
            }

        }, 0, CopingTacticsResponse.class, app);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectCopingTacticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("Skills");

        TypeReference<ArrayList<CopingTactic>> typeReference = new TypeReference<ArrayList<CopingTactic>>() {};
        // The preselected tactics arrive as a JSON array in the extra injected into
        // selectedCopingTacticsJSON.
        mSelectedTactics = (ArrayList<CopingTactic>) new SAMapper<>().fromJSON(selectedCopingTacticsJSON, typeReference);
        // When parsing yields null, an empty list lets the click and result handlers add and
        // remove without null checks.
        if (mSelectedTactics == null) {
            mSelectedTactics = new ArrayList<>();
        }

        // Everything except the list stays hidden until getCopingTactics succeeds.
        binding.infoText.setVisibility(View.GONE);
        binding.manualButton.setVisibility(View.GONE);
        binding.doneButton.setVisibility(View.GONE);
        binding.libraryButton.setVisibility(View.GONE);

        binding.libraryButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                findInLibrary();
            }
        });
        binding.manualButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SelectCopingTactics.this.manualAdd();
            }
        });
        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SelectCopingTactics.this.done();
            }
        });
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on mEntries positions matching the adapter rows; List.remove drops only
                // the first element equal to the tactic.
                Entry entry = mEntries.get(position);
                entry.isChecked = !entry.isChecked;
                if (entry.isChecked) { mSelectedTactics.add(entry.tactic); }
                else { mSelectedTactics.remove(entry.tactic); }
                // Redraws the rows so each CheckedTextView shows its new state.
                mAdapter.notifyDataSetChanged();
            }
        });

        getCopingTactics();
    }

    private void manualAdd() {
        Intent intent = new Intent(this, CopingTacticDetail.class);
        // Opens the detail screen in simple-add mode; a created tactic comes back as the
        // "coping_tactic" extra.
        intent.putExtra("mode_simple_add", true);
        startActivityForResult(intent, MANUAL_ADD_REQUEST_CODE);
        transitionPushVertical();
    }

    private void findInLibrary() {
        // The library screen gets the current data from the app object, not from the intent; its
        // choice comes back as the "templateJSON" extra.
        app.setCurrentCopingTacticData(copingTacticData);
        Intent intent = new Intent(this, CopingTacticGroups.class);
        startActivityForResult(intent, LIBRARY_ADD_REQUEST_CODE);
        transitionPushHorizontal();
    }

    private void done() {
        // Built from the entries' check state, so tactics in mSelectedTactics that appear in none
        // of the loaded lists are not returned.
        ArrayList<CopingTactic> mTactics = new ArrayList<>();

        for (Entry entry : mEntries) {
            if (entry.isChecked) {
                mTactics.add(entry.tactic);
            }
        }

        Intent intent = new Intent();
        // The caller reads the result under the same "selected_coping_tactics" key it used to pass
        // the preselection in.
        intent.putExtra("selected_coping_tactics", new SAMapper().toJSON(mTactics));
        setResult(Activity.RESULT_OK, intent);
        finish();
        transitionPopVertical();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without the extra, such as after cancelling, changes nothing.
        if (requestCode == MANUAL_ADD_REQUEST_CODE && data != null && data.hasExtra("coping_tactic")) {
            CopingTactic newTactic = (CopingTactic) new SAMapper<>().fromJSON(data.getStringExtra("coping_tactic"), CopingTactic.class);
            // Created on demand, so the first self-help tactic can be added even when the server
            // sent none.
            if (copingTacticData.selfHelpCopingTactics == null) {
                copingTacticData.selfHelpCopingTactics = new ArrayList<>();
            }
            copingTacticData.selfHelpCopingTactics.add(newTactic);
            // Preselecting before reloadEntries makes the new row appear checked: the rebuild
            // finds this same object in mSelectedTactics and checks its row.
            mSelectedTactics.add(newTactic);
            saveCopingTactics();
            reloadEntries();
        }

        if (requestCode == LIBRARY_ADD_REQUEST_CODE && data != null && data.hasExtra("templateJSON")) {
            // Only name, description and examples are copied from the template into the new
            // tactic.
            CopingTacticTemplate template = (CopingTacticTemplate) new SAMapper<>().fromJSON(data.getStringExtra("templateJSON"), CopingTacticTemplate.class);
            CopingTactic newTactic = new CopingTactic();
            newTactic.name = template.name;
            newTactic.description = template.description;
            newTactic.examples = template.examples;
            if (copingTacticData.selfHelpCopingTactics == null) {
                copingTacticData.selfHelpCopingTactics = new ArrayList<>();
            }
            copingTacticData.selfHelpCopingTactics.add(newTactic);
            mSelectedTactics.add(newTactic);
            saveCopingTactics();
            reloadEntries();
        }
    }

    private void showHideNoTemplates() {
        // Shows the info text when there is nothing to pick.
        if (mEntries == null || mEntries.isEmpty()) {
            binding.infoText.setVisibility(View.VISIBLE);
        }
        else {
            binding.infoText.setVisibility(View.GONE);
        }
    }

    private void reloadEntries() {
        mEntries = new ArrayList<>();
        // Without data the list gets an empty adapter and the method returns early, leaving the
        // info text's visibility unchanged.
        if(copingTacticData == null){
            mAdapter = new Adapter(this, R.layout.more_tab, mEntries);
            binding.list.setAdapter(mAdapter);
            return;
        }
        // Rows are appended in a fixed order: assigned tactics, then self-help, then program
        // skills; a tactic found in several lists gets one row per list.
        if (copingTacticData.assignedCopingTactics != null) {
            for (CopingTactic tactic : copingTacticData.assignedCopingTactics) {
                Entry entry = new Entry();
                entry.tactic = tactic;
                checkIfAnInitialOne(entry);
                mEntries.add(entry);
            }
        }
        if (copingTacticData.selfHelpCopingTactics != null) {
            for (CopingTactic tactic : copingTacticData.selfHelpCopingTactics) {
                Entry entry = new Entry();
                entry.tactic = tactic;
                checkIfAnInitialOne(entry);
                mEntries.add(entry);
            }
        }
        if (programSkills != null) {
            for (CopingTactic tactic : programSkills) {
                Entry entry = new Entry();
                entry.tactic = tactic;
                checkIfAnInitialOne(entry);
                mEntries.add(entry);
            }
        }
        mAdapter = new Adapter(this, R.layout.list_item_checkbox, mEntries);
        binding.list.setAdapter(mAdapter);
        showHideNoTemplates();
    }

    /**
     * Sends the whole self-help list, not just the new item, under "self_help_coping_tactics"; the
     * response goes to app.devNullDelegate, so nothing here acts on the outcome of the save.
     */
    private void saveCopingTactics() {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode tacticsNode = mapper.valueToTree(copingTacticData.selfHelpCopingTactics);
        ObjectNode requestNode = mapper.createObjectNode();
        requestNode.put("self_help_coping_tactics", tacticsNode);
        new SAHTTPRequest<>("save_coping_tactics", requestNode, app.devNullDelegate, 1, EmptyResponse.class, app);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same vertical pop transition as done().
        transitionPopVertical();
    }

}
