/*
 * Lists every show condition from the app data as a multi-choice list and pre-checks those whose
 * name appears in existingShowConditionsNames. It returns the checked conditions as a JSON array
 * under "selectedConditionsJSON". Both Done and back return the current selection, so leaving the
 * screen always passes it to the caller.
 */
package com.teldatia.copingtactics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.CopingTacticShowConditionsBinding;
import com.teldatia.jsonmapped.CopingTacticShowCondition;
import com.teldatia.jsonmapped.SAMapper;

import java.util.ArrayList;
import java.util.HashSet;

public class CopingTacticShowConditions extends RRNoDrawActivity
{
    private CopingTacticShowConditionsBinding binding;
    private ArrayList<CopingTacticShowCondition> showConditions;

    /**
     * Required extra; each entry is matched against a condition's name, while the list shows
     * descriptions.
     */
    @InjectExtra("existingShowConditionsNames")
    private HashSet<String> existingShowConditionsNames;

    private void doDone(CopingTacticShowCondition[] selections)
    {
        String selectionsJSON = (new SAMapper<CopingTacticShowCondition[]>()).toJSON(selections);
        Intent data = new Intent();
        data.putExtra("selectedConditionsJSON", selectionsJSON);
        setResult(Activity.RESULT_OK, data);
        finish();
        transitionPopHorizontal();
    }

    /**
     * Collects checked rows in the app data's order, not the order they were ticked. With nothing
     * checked it returns an empty array, which the caller uses to replace the tactic's conditions
     * with an empty list.
     */
    private void done()
    {
        SparseBooleanArray checked = binding.listView.getCheckedItemPositions();

        ArrayList<CopingTacticShowCondition> selectedConditions = new ArrayList<CopingTacticShowCondition>();
        for (int i = 0; i < showConditions.size(); i++)
        {
            if (checked.get(i))
                selectedConditions.add(showConditions.get(i));
        }

        doDone(selectedConditions.toArray(new CopingTacticShowCondition[selectedConditions.size()]));
    }

    @Override
    public void onBackPressed()
    {
        // Does not call super: done sets the result, finishes and runs the pop transition itself.
        done();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super .onCreate(savedInstanceState);

        binding = CopingTacticShowConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.when_should_tactic_be_shown));

        showConditions = app.getCurrentCopingTacticData().copingTacticShowConditions;

        String[] showConditionsDescriptions = new String[showConditions.size()];
        for (int i = 0; i < showConditions.size(); i++)
            showConditionsDescriptions[i] = showConditions.get(i).description;

        binding.listView.setAdapter(new ArrayAdapter<String>(this, R.layout.sa_simple_list_item_multiple_choice, showConditionsDescriptions));
        binding.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // Must run after the adapter and choice mode are set, because setItemChecked records state
        // only when a choice mode is active.
        for (int i = 0; i < showConditions.size(); i++)
        {
            if (existingShowConditionsNames.contains(showConditions.get(i).name))
                binding.listView.setItemChecked(i, true);
        }

        binding.doneButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                done();
            }
        });
    }
}
