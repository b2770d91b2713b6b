/*
 * Loads the user's coping skills from the server and shows them as one list split into sections:
 * skills the user picked, skills assigned by the care team, and this week's program skills.
 * getCopingTactics sends the request with this activity as delegate. requestSuccess stores the
 * data, setupSections flattens it into ListEntry rows with header rows between groups, and
 * reloadList binds those rows through the inner adapter. Before each child screen is launched,
 * copingTacticsData is handed to the app, and onActivityResult rebuilds the list on RESULT_OK.
 * Both data fields survive recreation as JSON in the saved state, and mIgnoreNextGetResponse then
 * drops the fetch that onCreate started.
 */
package com.teldatia.copingtactics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.CopingTacticsAssignedBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.CopingTactic;
import com.teldatia.jsonmapped.CopingTacticData;
import com.teldatia.jsonmapped.CopingTacticShowCondition;
import com.teldatia.jsonmapped.CopingTacticTemplate;
import com.teldatia.jsonmapped.CopingTacticsResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;
import org.jetbrains.annotations.NotNull;

// note: this class handles displaying both self-help AND assigned-by-clinician tactics
public class CopingTacticsAssigned extends RRNoDrawActivity implements SAHTTPDelegate<CopingTacticsResponse> {

    /**
     * Request code for the library screen. onActivityResult never checks request codes, so every
     * returning screen is handled the same way.
     */
    private static final int REQUEST_CODE_ADD_FROM_LIBRARY = 344;

    /**
     * One list row: either a header (isSectionHeader with a label and no tactic) or a tactic row.
     * The adapter picks the assigned layout from tactic.isAssigned, not from isSelfHelp;
     * isSelfHelp only decides whether a tap opens the editor.
     */
    private static class ListEntry {
        boolean isSectionHeader ;

        String sectionHeaderLabel ;

        boolean isSelfHelp = false ; // self-help vs assigned

        /**
         * Marks rows built from programSkills; the adapter hides the condition count on them.
         */
        boolean isFromProgram = false ;

        CopingTactic tactic ;
    }

    /**
     * Null until the first response or a restore. It is handed to the app through
     * setCurrentCopingTacticData before each child screen is launched and after a restore.
     */
    private CopingTacticData copingTacticsData;

    /**
     * Rows rebuilt by setupSections. The adapter gets an array copy, so after any change the rows
     * must be rebuilt and reloadList called again.
     */
    private ArrayList<ListEntry> entries ;

    /**
     * Starts empty and is replaced only by a non-null programSkills from the server or by restored
     * state.
     */
    private ArrayList<CopingTactic> programSkills = new ArrayList<>();

    /**
     * Set on restore so the response to the fetch started in onCreate is dropped instead of
     * overwriting the restored data. The first response of either kind clears it.
     */
    private boolean mIgnoreNextGetResponse = false;
    private CopingTacticsAssignedBinding binding;

    /**
     * Retry target for the network failure dialog.
     */
    private void refetchCopingTactics() {
        getCopingTactics() ;
    }

    /**
     * Opens the detail screen without the editSelfHelpTacticIndex extra, unlike a row tap. The
     * result comes back through onActivityResult.
     */
    private void addCopingTactic() {
        app.setCurrentCopingTacticData(copingTacticsData) ;

        Intent in = new Intent(this, CopingTacticDetail.class) ;
        startActivityForResult(in, 3243);

        transitionPushVertical() ;
    }

    private void configurePostLog() {
        Intent in = new Intent(this, ConfigurePostLogCopingSkills.class) ;
        startActivity(in);

        transitionPushVertical() ;
    }

    /**
     * The request object is only constructed and its reference is never read. Results arrive
     * through requestSuccess or requestFailed on this activity.
     */
    private void getCopingTactics() {
        ObjectNode params = new ObjectMapper().createObjectNode();

        // Whether the T1D category is requested follows the full_form_enable_t1dSection
        // preference, which is false when unset.
        boolean showT1DCategory = app.conf().getBoolean("full_form_enable_t1dSection", false);
        params.put("include_t1d_category", showT1DCategory) ;

        //noinspection unused
        SAHTTPRequest<CopingTacticsResponse> request = new SAHTTPRequest<>("coping_tactic_data", params, this, 0, CopingTacticsResponse.class, app);

        // It is hidden again by requestFailed, by requestSuccess past its ignore check, or by
        // onRestoreInstanceState.
        binding.throbber.throbber.setVisibleWithDelay();
    }

    private void reloadList() {
        // Null and empty both count as no content, so the empty label is shown in either case
        // before the null return below.
        boolean listHasContent = entries != null && entries.size() != 0 ;

        // German and Danish use the centred label and every other language uses the left-aligned
        // one; the other label stays GONE as onCreate set it.
        boolean germanOrDanish = Locale.getDefault().getLanguage().equals("de") || Locale.getDefault().getLanguage().equals("da") ;

        // the "no entries" label is shown only when the list is empty
        if(germanOrDanish) {
            binding.noEntriesCenterAlign.setVisibility(listHasContent ? View.GONE : View.VISIBLE);
        }
        else {
            binding.noEntriesLeftAlign.setVisibility(listHasContent ? View.GONE : View.VISIBLE);
        }

        if(entries == null) {
            return ;
        }

        // A new adapter is built on each reload from a snapshot of entries.
        CopingTacticsArrayAdapter adapter = new CopingTacticsArrayAdapter(this, entries.toArray(new ListEntry[0]));

        binding.listView.setAdapter(adapter);
    }

    private void setupListTapListener() {
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(entries == null) {
                    return;
                }
                if(position < 0 || position >= entries.size()) {
                    return;
                }

                ListEntry entry = entries.get(position);

                // Header rows carry no tactic.
                if(entry.tactic == null) {
                    return;
                }

                // Assigned rows and program rows both have isSelfHelp false, so tapping them does
                // nothing.
                if(!entry.isSelfHelp) { // assigned
                    return;
                }

                // self help skills only...

                int selfHelpIndex = -1;
                // Matches by reference, not equals: the row holds the same object as
                // selfHelpCopingTactics, so two skills with equal content still resolve to the
                // tapped one. -1 remains if the list no longer holds that object.
                for (int i = 0; i < copingTacticsData.selfHelpCopingTactics.size(); ++i) {
                    if (copingTacticsData.selfHelpCopingTactics.get(i) == entry.tactic) {
                        selfHelpIndex = i;
                        break;
                    }
                }

                if (selfHelpIndex < 0) {
                    return;
                }

                app.setCurrentCopingTacticData(copingTacticsData) ;

                Intent in = new Intent(CopingTacticsAssigned.this, CopingTacticDetail.class);
                // Passes the index into selfHelpCopingTactics, not the list position. With the
                // "picked by you" header at position 0, a tap at position 2 sends index 1.
                in.putExtra("editSelfHelpTacticIndex", Integer.valueOf(selfHelpIndex));
                startActivityForResult(in, 42343);

                transitionPushHorizontal() ;
            }
        });
    }

    /**
     * Rebuilds entries in a fixed order: an optional "picked by you" header, the self-help rows,
     * the assigned header and rows, then the program header and rows. The first header appears
     * only when both the self-help and assigned lists are non-empty. For example, 2 self-help, 0
     * assigned and 1 program skill give four rows: self, self, program header, program. Because it
     * can also show a dialog, every call after a response, a result or a restore may prompt again.
     */
    private void setupSections() {
        if(copingTacticsData == null) {
            return ;
        }

        // Null lists are replaced with empty ones on the shared object, so later size, get and add
        // calls, including the add in onActivityResult, need no null checks.
        if(copingTacticsData.selfHelpCopingTactics == null) {
            copingTacticsData.selfHelpCopingTactics = new ArrayList<>() ;
        }

        if(copingTacticsData.assignedCopingTactics == null) {
            copingTacticsData.assignedCopingTactics = new ArrayList<>() ;
        }

            // The add button stays GONE from onCreate until data arrives. The library button
            // appears only in the RecoveryPath and MoodLinks flavors.
            binding.addCopingTacticButton.setVisibility(View.VISIBLE);

            if(FlavorHelper.isRecoveryPath() || FlavorHelper.isMoodLinks()) {
                binding.addCopingTacticFromLibraryButton.setVisibility(View.VISIBLE);
            }

            entries = new ArrayList<>() ;

            if(!copingTacticsData.selfHelpCopingTactics.isEmpty() && !copingTacticsData.assignedCopingTactics.isEmpty()) {
                ListEntry entry = new ListEntry() ;
                entry.isSectionHeader = true ;
                entry.sectionHeaderLabel = getString(R.string.coping_skills_picked_by_you);
                entries.add(entry) ;
            }

            for(int i = 0 ; i < copingTacticsData.selfHelpCopingTactics.size() ; i++) {
                ListEntry entry = new ListEntry() ;
                entry.tactic = copingTacticsData.selfHelpCopingTactics.get(i) ;
                entry.isSelfHelp = true ;
                entries.add(entry) ;
            }


            if(!copingTacticsData.assignedCopingTactics.isEmpty()) {
                ListEntry entry = new ListEntry() ;
                entry.isSectionHeader = true ;
                entry.sectionHeaderLabel = getString(R.string.coping_skills_assigned_by_your_team);
                entries.add(entry) ;
            }



            for(int i = 0 ; i < copingTacticsData.assignedCopingTactics.size() ; i++) {
                // Flagged here so the adapter picks the assigned layout with the clinician line.
                copingTacticsData.assignedCopingTactics.get(i).isAssigned = true ;
                ListEntry entry = new ListEntry() ;
                entry.tactic = copingTacticsData.assignedCopingTactics.get(i) ;
                entry.isSelfHelp = false ;
                entries.add(entry) ;
            }

            if(!programSkills.isEmpty()) {
                ListEntry entry = new ListEntry() ;
                entry.isSectionHeader = true ;
                entry.sectionHeaderLabel = getString(R.string.skills_for_this_week);
                entries.add(entry) ;
            }

            for(int i = 0 ; i < programSkills.size() ; i++) {
                CopingTactic tactic = programSkills.get(i);
                // Cleared so program rows always use the self-help layout, even if the flag
                // arrived set.
                tactic.isAssigned = false;

                ListEntry entry = new ListEntry() ;
                entry.tactic = tactic ;
                entry.isSelfHelp = false ;
                entry.isFromProgram = true ;
                entries.add(entry) ;
            }

        // Outside RecoveryPath and MoodLinks, the user is offered to turn on the used section when
        // any skill is listed but neither the used nor the plan preference is on. No just closes
        // the dialog; Yes writes true to full_form_enable_copingTacticUsedSection.
        if(!FlavorHelper.isRecoveryPath() && !FlavorHelper.isMoodLinks()) {
            boolean noSkillsListed = copingTacticsData.selfHelpCopingTactics.isEmpty() && copingTacticsData.assignedCopingTactics.isEmpty() && programSkills.isEmpty();
            if (!noSkillsListed && !app.conf().getBoolean("full_form_enable_copingTacticUsedSection", false) && !app.conf().getBoolean("full_form_enable_copingTacticPlanSection", false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setMessage(getString(R.string.turn_coping_tactics_on));
                builder.setTitle(getString(R.string.config));

                builder.setNeutralButton(getString(R.string.no),
                        null);

                builder.setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences.Editor preferences = app.conf().edit();
                                preferences.putBoolean("full_form_enable_copingTacticUsedSection", true);
                                preferences.apply();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }

    }

    /**
     * Any returning screen that carries templateJSON adds a new self-help tactic copied from the
     * template's name, description and examples, whatever the result code, and then asks the app
     * to save. The list is rebuilt only on RESULT_OK while the app still holds coping data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data) ;

        if(data != null && data.hasExtra("templateJSON")) {
            SAMapper<CopingTacticTemplate> mapper = new SAMapper<>();
            CopingTacticTemplate template = mapper.fromJSON(data.getStringExtra("templateJSON"), CopingTacticTemplate.class);

            CopingTactic tactic = new CopingTactic() ;
            tactic.name = template.name ;
            tactic.description = template.description ;
            tactic.examples = template.examples ;

            // Adds to the same object that was handed to the app through
            // setCurrentCopingTacticData before the library screen was launched.
            copingTacticsData.selfHelpCopingTactics.add(tactic) ;

            app.saveCurrentCopingTacticsToServer() ;
        }

        if(resultCode == RESULT_OK && app.getCurrentCopingTacticData() != null) {
            setupSections() ;
            reloadList() ;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CopingTacticsAssignedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.activity_title_coping_tactics));

        registerThrobber(binding.throbber.throbber);

        // Buttons and empty labels start hidden. setupSections and reloadList reveal them once
        // data is in.
        binding.addCopingTacticButton.setVisibility(View.GONE);
        binding.addCopingTacticFromLibraryButton.setVisibility(View.GONE);
        binding.noEntriesLeftAlign.setVisibility(View.GONE);
        binding.noEntriesCenterAlign.setVisibility(View.GONE);

        binding.addCopingTacticButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCopingTactic() ;
            }
        });

        if(FlavorHelper.isRecoveryPath() || FlavorHelper.isMoodLinks()) {
            binding.addCopingTacticButton.setText(R.string.write_your_own);
        }

        binding.addCopingTacticFromLibraryButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                app.setCurrentCopingTacticData(copingTacticsData) ;

                Intent in = new Intent(CopingTacticsAssigned.this, CopingTacticGroups.class) ;
                in.putExtra("pop_vertical_on_back", true);
                startActivityForResult(in, REQUEST_CODE_ADD_FROM_LIBRARY);

                transitionPushVertical() ;
            }
        });


        // The first fetch starts here, before onRestoreInstanceState can run; restore sets
        // mIgnoreNextGetResponse for that reason.
        getCopingTactics();

        setupListTapListener() ;
    }


    /**
     * Returning false shows no menu. The configure item appears only in English and in the
     * TeldaTia flavor.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // only RR will have configurable post log
        if(!Locale.getDefault().getLanguage().equals("en") || !FlavorHelper.isTeldaTia()) {
            return false ;
        }

        getMenuInflater().inflate(R.menu.settings_menu_white, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, matched or not, is reported as handled.
        if (item.getItemId() == R.id.action_configure) {
            configurePostLog() ;
        }

        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reads back the JSON written by onSaveInstanceState. When the data is present, the
        // pending fetch response is marked to be dropped and the list is rebuilt from the restored
        // copy.
        SAMapper<ArrayList<CopingTactic>> mapper = new SAMapper<>();
        programSkills = mapper.fromJSON(savedInstanceState.getString("programSkillsJSON"),
                new TypeReference<ArrayList<CopingTactic>>() {
                });

        SAMapper<CopingTacticData> mapper2 = new SAMapper<>();
        copingTacticsData = mapper2.fromJSON(savedInstanceState.getString("copingTacticDataJSON"), CopingTacticData.class);
        app.setCurrentCopingTacticData(copingTacticsData);

        if (copingTacticsData != null) {
            mIgnoreNextGetResponse = true; // this might stick around if the user rotates the device a lot, but whatever
            binding.throbber.throbber.setVisibility(View.GONE);

            setupSections();
            reloadList();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        SAMapper<ArrayList<CopingTactic>> mapper = new SAMapper<>();
        savedInstanceState.putString("programSkillsJSON", mapper.toJSON(programSkills));

        SAMapper<CopingTacticData> mapper2 = new SAMapper<>();
        savedInstanceState.putString("copingTacticDataJSON", mapper2.toJSON(copingTacticsData));
    }


    /**
     * Builds a fresh row view on every call and ignores convertView. The layout passed to super is
     * never inflated, because getView is overridden.
     */
    private class CopingTacticsArrayAdapter extends ArrayAdapter<ListEntry> {
        private final Context context;
        private final ListEntry[] entries ;

        CopingTacticsArrayAdapter(Context context, ListEntry[] entries) {
            super(context, R.layout.questionnaires, entries);

            this.context = context ;
            this.entries = entries ;
        }

        /**
         * Null conditions count as zero. Only a count of exactly one uses the singular string; any
         * other count, such as 0 or 3, is formatted into the plural string.
         */
        private String showConditionCountText(ArrayList<CopingTacticShowCondition> conditions) {
            int count = conditions == null ? 0 : conditions.size() ;

            if(count == 1) {
                return context.getString(R.string.one_condition_configured_for_auto_showing);
            }

            return String.format(context.getString(R.string.x_conditions_configured_for_auto_showing), count);
        }

        @NotNull
        @Override
        public View getView(int position, View convertView, @NotNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ListEntry entry = entries[position];

            if(entry.isSectionHeader) {
                View sectionHeader = inflater.inflate(R.layout.coping_tactics_list_section_header, parent, false);
                TextView heading = sectionHeader.findViewWithTag("heading");
                heading.setText(entry.sectionHeaderLabel);
                return sectionHeader ;
            }

            // Assigned rows get their own layout with a "from" line naming the clinician. All
            // other tactic rows fall through to the self-help layout below.
            if(entry.tactic.isAssigned) {
                View rowView = inflater.inflate(R.layout.coping_tactic_assigned_list_entry, parent, false);

                TextView customNameTextView = (TextView) rowView.findViewWithTag("clinicianName");
                customNameTextView.setText(String.format(context.getString(R.string.from_x), entry.tactic.physicianName));

                TextView nameTextView = (TextView) rowView.findViewWithTag("name");
                nameTextView.setText(entry.tactic.name);

                TextView descriptionTextView = (TextView) rowView.findViewWithTag("description");
                descriptionTextView.setText(entry.tactic.description);

                TextView conditionCountTextView = (TextView) rowView.findViewWithTag("showConditionCount");
                conditionCountTextView.setText(showConditionCountText(entry.tactic.showConditions));

                TextView examplesTextView = (TextView) rowView.findViewWithTag("examples");
                examplesTextView.setText(entry.tactic.examplesTextBlock(getResources()));
                // Hides the examples line when examplesTextBlock yields four characters or fewer,
                // for example an empty result.
                examplesTextView.setVisibility(examplesTextView.getText().length() <= 4 ? View.GONE : View.VISIBLE);

                if(FlavorHelper.isRecoveryPath() || FlavorHelper.isMoodLinks()) { // hide in recovery path and mood links
                    conditionCountTextView.setVisibility(View.GONE);
                }

                return rowView;
            }


            View rowView = inflater.inflate(R.layout.coping_tactic_self_help_list_entry, parent, false);

            TextView nameTextView = (TextView) rowView.findViewWithTag("name");
            nameTextView.setText(entry.tactic.name);

            TextView descriptionTextView = (TextView) rowView.findViewWithTag("description");
            descriptionTextView.setText(entry.tactic.description);

            TextView conditionCountTextView = (TextView) rowView.findViewWithTag("showConditionCount");
            conditionCountTextView.setText(showConditionCountText(entry.tactic.showConditions));
            // Program rows share this layout but never show a condition count. Self-help rows show
            // it unless the flavor check below hides it.
            conditionCountTextView.setVisibility(entry.isFromProgram ? View.GONE : View.VISIBLE);

            TextView examplesTextView = (TextView) rowView.findViewWithTag("examples");
            examplesTextView.setText(entry.tactic.examplesTextBlock(getResources()));
            examplesTextView.setVisibility(examplesTextView.getText().length() <= 4 ? View.GONE : View.VISIBLE);

            if(FlavorHelper.isRecoveryPath() || FlavorHelper.isMoodLinks()) { // hide in recovery path and mood links
                conditionCountTextView.setVisibility(View.GONE);
            }

            return rowView;
        }
    }


    //    SAHTTPDelegate
    @Override
    public void requestFailed(SAHTTPDelegate.FailureType type, final String rawMessage, int responseCode, HashMap<String, Object> params) {
        binding.throbber.throbber.setVisibility(View.GONE);

        // A failure of the fetch superseded by restored state is dropped without a dialog; the
        // throbber was already hidden above.
        if (mIgnoreNextGetResponse) {
            mIgnoreNextGetResponse = false;
            return;
        }

        // Retry reruns getCopingTactics, which shows the throbber again.
        GenericNetworkFailureDialog.createDialog(this, () -> refetchCopingTactics()).show();
    }

    @Override
    public void requestSuccess(CopingTacticsResponse object, final int responseCode) {
        if (mIgnoreNextGetResponse) {
            mIgnoreNextGetResponse = false;
            return;
        }

        binding.throbber.throbber.setVisibility(View.GONE);

        // Replaced unconditionally; if it is null, setupSections returns early and the list keeps
        // its old rows.
        copingTacticsData = object.copingTacticData;
        // Old program skills are kept when the response has none.
        if (object.programSkills != null) {
            programSkills = object.programSkills;
        }

        setupSections();
        reloadList();
    }
}
