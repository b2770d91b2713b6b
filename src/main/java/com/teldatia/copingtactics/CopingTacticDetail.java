/*
 * Lets the user add a new self-help coping tactic or edit an existing one. The tactic being worked
 * on is held in the static theTactic. onCreate picks add or edit mode from the optional index
 * extra, fills the form and wires the buttons. The template and show-condition rows open child
 * screens, and their results come back through onActivityResult as JSON that rewrites the form or
 * theTactic.showConditions. done validates the form, copies it into theTactic, and then either
 * hands the tactic back as JSON in simple-add mode or stores it in the app's coping tactic data
 * and saves to the server.
 */
package com.teldatia.copingtactics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.CopingTacticDetailBinding;
import com.teldatia.jsonmapped.CopingTactic;
import com.teldatia.jsonmapped.CopingTacticShowCondition;
import com.teldatia.jsonmapped.CopingTacticTemplate;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class CopingTacticDetail extends RRNoDrawActivity
{
    /**
     * Static so that the static adapter class below can read its showConditions to draw the count;
     * onCreate reassigns it every time this screen is created.
     */
    private static CopingTactic theTactic;

    private CopingTacticDetailBinding binding;
    /**
     * True when an index extra was supplied; it selects the screen name, the pop transition
     * direction, and whether done inserts a new tactic.
     */
    private boolean isEditing;
    /**
     * Snapshot taken in onCreate, restored by onBackPressed in edit mode, because onActivityResult
     * writes new selections straight into the tactic stored in the app data.
     */
    private ArrayList<CopingTacticShowCondition> originalShowConditions;

    /**
     * Position in selfHelpCopingTactics of the tactic being edited; when absent the screen is in
     * add mode.
     */
    @InjectExtra(optional = true, value = "editSelfHelpTacticIndex")
    private Integer editSelfHelpTacticIndex;

    /**
     * When TRUE, done returns the tactic as JSON instead of storing it, and the template and
     * show-condition rows are hidden.
     */
    @InjectExtra(optional = true, value = "mode_simple_add")
    protected Boolean modeSimpleAdd;


    /**
     * Turns the examples box into a bulleted list: when a change makes the text longer and it ends
     * with a newline, "- " is appended. For example, typing Enter after "- walk" gives "- walk\n-
     * ". The append re-enters the watcher, but the text then ends with "- " rather than a newline,
     * so nothing more is added.
     */
    private TextWatcher dashInserter = new TextWatcher()
    {
        String previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            // Snapshot before each edit, so afterTextChanged can tell growth from deletion.
            previousText = binding.examplesEdit.getText().toString();;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // A change that does not lengthen the text is a deletion or replacement; returning
            // here stops a dash from reappearing when the user backspaces over a newline.
            if (previousText.length() >= s.length())
                return;

            String currentText = s.toString();
            if (currentText.endsWith("\n"))
            {
                s.append("- ");
                String currentText2 = s.toString();
                // Covers a first line typed without a dash: "walk\n" becomes "walk\n- " and then
                // "- walk\n- ".
                if (!currentText2.startsWith("-"))
                    s.insert(0, "- ");
            }
        }
    };

    /**
     * Removes the tactic at editSelfHelpTacticIndex, saves, and returns RESULT_OK with no data.
     * The (int) cast selects List.remove by position rather than remove by object.
     */
    private void delete()
    {
        app.getCurrentCopingTacticData().selfHelpCopingTactics.remove((int)editSelfHelpTacticIndex);
        app.saveCurrentCopingTacticsToServer();
        setResult(Activity.RESULT_OK, null);
        finish();
        transitionPopHorizontal();
    }

    /**
     * Stops on a failed validation. Otherwise it writes the form into theTactic, which in edit
     * mode is the same object already held in the list.
     */
    private void done()
    {
        if (!validateForm())
            return;

        theTactic.name = binding.nameEdit.getText().toString();
        theTactic.description = binding.descriptionEdit.getText().toString();
        // New tactics get the tag "Custom"; an existing tag is kept.
        if (theTactic.tag == null)
            theTactic.tag = "Custom";

        String examplesText = binding.examplesEdit.getText().toString();
        // Parses the examples text back into a list. For example, "- walk\n- \n- call a friend"
        // gives ["walk", "call a friend"], because the blank bullet is dropped after its "- " is
        // stripped. Only an exact "- " prefix is removed, so "-walk" stays as typed.
        String[] lines = examplesText.split("\n");
        ArrayList<String> examples = new ArrayList<String>();
        for (String line : lines)
        {
            if (line.startsWith("- "))
                line = line.substring(2);
            if (line.trim().length() > 0)
                examples.add(line);
        }
        theTactic.examples = examples;

        // Simple add returns the tactic under "coping_tactic" and leaves the app data and server
        // untouched.
        if (Boolean.TRUE.equals(modeSimpleAdd)) {
            Intent ret = new Intent();
            String tacticJSON = (new SAMapper<>()).toJSON(theTactic);

            ret.putExtra("coping_tactic", tacticJSON);

            setResult(Activity.RESULT_OK, ret);
            finish();
            transitionPopVertical();
            return;
        }

        // A new tactic is inserted at index 0, so it heads the list. An edited tactic is already
        // in the list, so only the save below is needed.
        if (!isEditing)
        {
            if (app.getCurrentCopingTacticData().selfHelpCopingTactics == null)
                app.getCurrentCopingTacticData().selfHelpCopingTactics = new ArrayList<CopingTactic>();
            app.getCurrentCopingTacticData().selfHelpCopingTactics.add(0, theTactic);
        }


        app.saveCurrentCopingTacticsToServer();
        setResult(Activity.RESULT_OK, null);
        finish();
        if (isEditing)
            transitionPopHorizontal();
        else
            transitionPopVertical();
    }

    /**
     * Passes the names of the currently chosen conditions so the child screen can pre-check them;
     * the choice comes back as "selectedConditionsJSON".
     */
    private void selectShowConditions()
    {
        RRAnalytics.event(screenName(), "Opened", "CopingTacticShowConditions", "Jenah0ne");
        Intent intent = new Intent(this, CopingTacticShowConditions.class);

        HashSet<String> existingShowConditionsNames = new HashSet<>();
        for(CopingTacticShowCondition cond : theTactic.showConditions)
            existingShowConditionsNames.add(cond.name);
        intent.putExtra("existingShowConditionsNames", existingShowConditionsNames);
        startActivityForResult(intent, 32131);
        transitionPushHorizontal();
    }

    private boolean validateForm()
    {
        boolean valid = true;

        String name = binding.nameEdit.getText().toString().trim();
        if (name.isEmpty())
        {
            RRAnalytics.event(screenName(), "ValidationFailed", "NameRequired", "MaV9uKir");
            binding.nameEdit.setError(getString(R.string.missing_coping_skill_name));
            valid = false;
        }

        String description = binding.descriptionEdit.getText().toString().trim();
        if (description.isEmpty())
        {
            RRAnalytics.event(screenName(), "ValidationFailed", "DescriptionRequired", "Vu2Quaes");
            binding.descriptionEdit.setError(getString(R.string.missing_skill_description));
            valid = false;
        }

        return valid;
    }

    /**
     * Results are told apart by their extra key, not by requestCode or resultCode, so any child
     * result that carries one of these extras is applied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super .onActivityResult(requestCode, resultCode, data);

        if (data != null && data.hasExtra("templateJSON"))
        {
            CopingTacticTemplate template = new SAMapper<CopingTacticTemplate>().fromJSON(data.getStringExtra("templateJSON"), CopingTacticTemplate.class);
            binding.nameEdit.setText(template.name);
            binding.descriptionEdit.setText(template.description);
            // Rebuilds the bullet text with no trailing newline: examples ["a", "b"] give "- a\n-
            // b".
            StringBuilder builder = new StringBuilder();
            for (int i=0; i<template.examples.size(); i++)
            {
                builder.append("- ");
                builder.append(template.examples.get(i));
                if (i !=template.examples.size()-1)
                    builder.append("\n");
            }
            binding.examplesEdit.setText(builder.toString());
        }

        if (data != null && data.hasExtra("selectedConditionsJSON"))
        {
            CopingTacticShowCondition[] selections = new SAMapper<CopingTacticShowCondition[]>().fromJSON(data.getStringExtra("selectedConditionsJSON"), CopingTacticShowCondition[].class);
            // Replaces the list reference on theTactic; the adapter reads theTactic when it
            // redraws, so notifying it updates the count.
            theTactic.showConditions = new ArrayList<>(Arrays.asList(selections));
            ((BaseAdapter)binding.showConditionsListButton.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Leaving in edit mode puts the show conditions back from the snapshot. Name, description and
     * examples are only copied into theTactic by done, so those edits are dropped as well.
     */
    @Override
    public void onBackPressed()
    {
        RRAnalytics.event(screenName(), "ClickedButton", "Cancel", RRAnalytics.valueStr1("Back"), "BoSeic8a");
        if (isEditing)
            theTactic.showConditions = new ArrayList<>(originalShowConditions);
        super.onBackPressed();
        if (isEditing)
            transitionPopHorizontal();
        else
            transitionPopVertical();
    }

    @Override
    public String screenName()
    {
        // if we're editing then other screen name
        return isEditing ? "EditCopingTactic" : "AddCopingTactic";
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super .onCreate(savedInstanceState);

        binding = CopingTacticDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.coping_skill));

        // The editBar is hidden in add mode, and in edit mode the add and template buttons are
        // hidden instead.
        if (editSelfHelpTacticIndex == null)
        {
            isEditing = false;
            theTactic = new CopingTactic();
            binding.editBar.setVisibility(View.GONE);
        }
        else
        {
            isEditing = true;
            // Takes the stored object itself rather than a copy, so later writes to theTactic
            // change the tactic held in the app data.
            theTactic = app.getCurrentCopingTacticData().selfHelpCopingTactics.get(editSelfHelpTacticIndex);

            if (theTactic.examples == null)
                theTactic.examples = new ArrayList<String>();
            binding.nameEdit.setText(theTactic.name);
            binding.descriptionEdit.setText(theTactic.description);
            StringBuilder builder = new StringBuilder();
            // Same "- " joining as in onActivityResult, so parsing in done turns this text back
            // into the same list.
            for (int i=0; i<theTactic.examples.size(); i++)
            {
                builder.append("- ");
                builder.append(theTactic.examples.get(i));
                if (i != theTactic.examples.size()-1)
                    builder.append("\n");
            }
            binding.examplesEdit.setText(builder.toString());
            binding.addTacticButton.setVisibility(View.GONE);
            binding.useTemplateListButton.setVisibility(View.GONE);
        }

        if (theTactic.showConditions == null)
            theTactic.showConditions = new ArrayList<CopingTacticShowCondition>();
        // A copy rather than the same list, so later changes to theTactic.showConditions do not
        // alter the snapshot.
        originalShowConditions = new ArrayList<>(theTactic.showConditions);

        if (theTactic.examples == null)
            theTactic.examples = new ArrayList<String>();


        // Single-entry arrays; the adapter checks entries[0] to decide which of the two rows it
        // draws.
        final String[] showConditionEntries = {"ShowConditions"};
        binding.showConditionsListButton.setAdapter(new CopingTacticsArrayAdapter(this, showConditionEntries));
        binding.showConditionsListButton.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                RRAnalytics.event(screenName(), "ClickedButton", "CopingTacticShowConditions", "Pe4opho7");
                selectShowConditions();
            }
        });

        final String[] useTemplateEntries = {"UseTemplate"};
        binding.useTemplateListButton.setAdapter(new CopingTacticsArrayAdapter(this, useTemplateEntries));
        binding.useTemplateListButton.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
                {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        RRAnalytics.event(screenName(), "ClickedButton", "UseTemplate", "Lip6Phio");
                        useTemplate();
                    }
                });

        binding.examplesEdit.addTextChangedListener(dashInserter);

        binding.addTacticButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                RRAnalytics.event(screenName(), "ClickedButton", "Add", "Que5cu5W");
                done();
            }
        });

        binding.doneTacticButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                done();
            }
        });

        binding.deleteTacticButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                delete();
            }
        });

        binding.examplesEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing an empty examples box seeds "- " so the first line starts as a bullet.
                if (hasFocus && binding.examplesEdit.getText().toString().length() == 0)
                    binding.examplesEdit.setText("- ");
            }
        });

        // Both simple-add mode and the flavors checked below hide the template and show-condition
        // rows.
        if (Boolean.TRUE.equals(modeSimpleAdd))
        {
            binding.useTemplateListButton.setVisibility(View.GONE);
            binding.showConditionsListButton.setVisibility(View.GONE);
        }
        if (FlavorHelper.isRecoveryPath() || FlavorHelper.isMoodLinks())
        {
            binding.useTemplateListButton.setVisibility(View.GONE);
            binding.showConditionsListButton.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the one-row lists used as tappable rows. It reuses convertView when given and resets
     * both texts before filling them. For the show-conditions row, an empty or null list shows the
     * "none_" string and three conditions show "3"; Locale.US keeps the digits ASCII.
     */
    private static class CopingTacticsArrayAdapter extends ArrayAdapter<String>
    {
        private final Context context;
        private final String[] entries;

        CopingTacticsArrayAdapter(Context context, String[] entries)
        {
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.entries = entries;
        }

        @NotNull
        @Override public View getView (int position, View convertView, @NotNull ViewGroup parent)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null)
                convertView = inflater.inflate(R.layout.coping_tactic_show_conditions_tapper, parent, false);

            // The row layout's text views are found by their tags "rhs" and "left".
            TextView rhsTextView = (TextView) convertView.findViewWithTag("rhs");
            TextView lhsTextView = (TextView) convertView.findViewWithTag("left");
            lhsTextView.setText(R.string.auto_show_conditions);
            rhsTextView.setText(R.string.none);
            if (entries[0].equals("ShowConditions"))
            {
                if (theTactic.showConditions == null || theTactic.showConditions.isEmpty())
                    rhsTextView.setText(context.getString(R.string.none_));
                else
                    rhsTextView.setText(String.format(Locale.US, "%d", theTactic.showConditions.size()));
            }
            else
            {
                lhsTextView.setText(context.getString(R.string.use_a_template));
            }
            return convertView;
        }
    }

    /**
     * With no categories, this opens the groups screen directly; otherwise it opens the categories
     * screen. Both use the same request code, and the chosen template returns through
     * onActivityResult as "templateJSON". The analytics event is logged only on the categories
     * path.
     */
    void useTemplate()
    {
        if (app.getCurrentCopingTacticData().categories == null || app.getCurrentCopingTacticData().categories.isEmpty())
        {
            Intent intent = new Intent(this, CopingTacticGroups.class);
            startActivityForResult(intent, RESULT_TEMPLATE_SELECTED);
            transitionPushHorizontal();
            return;
        }

        RRAnalytics.event(screenName(), "Opened", "SelectCopingTacticTemplate", "Hoh4Phij");
        Intent intent = new Intent(this, CopingTacticCategories.class);
        startActivityForResult(intent, RESULT_TEMPLATE_SELECTED);
        transitionPushHorizontal();
    }

    /**
     * Not compared in onActivityResult; results are routed by extra key.
     */
    private static final int RESULT_TEMPLATE_SELECTED = 2332;
}
