/*
 * Shows the examples of one template from the app data as a multi-choice list. When Done is
 * pressed, it returns a copy of that template holding only the checked examples, as
 * "templateJSON". Pressing back returns without setting any result data.
 */
package com.teldatia.copingtactics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.CopingTacticExamplesBinding;
import com.teldatia.jsonmapped.CopingTacticTemplate;
import com.teldatia.jsonmapped.SAMapper;

import java.util.ArrayList;

public class CopingTacticExamples extends RRNoDrawActivity
{
    private CopingTacticExamplesBinding binding;
    /**
     * The shared template looked up by templateIndex in onCreate; it is read from but not
     * replaced.
     */
    CopingTacticTemplate template;

    @InjectExtra("templateIndex")
    protected Integer templateIndex;


    /**
     * Builds a new template instead of trimming the shared one, so the stored template keeps all
     * its examples. Only tag, description and name are copied across.
     */
    private void done(ArrayList<String> examples)
    {
        CopingTacticTemplate template = new CopingTacticTemplate();
        template.tag = this.template.tag;
        template.description = this.template.description;
        template.name = this.template.name;
        template.examples = examples;

        String templateJSON = (new SAMapper<>()).toJSON(template);
        Intent data = new Intent();
        data.putExtra("templateJSON", templateJSON);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super .onCreate(savedInstanceState);

        binding = CopingTacticExamplesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.select_examples));

        template = app.getCurrentCopingTacticData().templates.get(templateIndex);
        // A null list is replaced by an empty one so the adapter and the Done loop can run; this
        // writes into the shared template.
        if (template.examples == null)
            template.examples = new ArrayList<String>();

        ListAdapter adapter = new ArrayAdapter<String>(this, R.layout.multi_choice_list_item, template.examples);
        binding.listView.setAdapter(adapter);
        binding.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SparseBooleanArray.get returns false for positions never set. So with three
                // examples and positions 0 and 2 checked, the result is examples 0 and 2 in list
                // order.
                SparseBooleanArray checked = binding.listView.getCheckedItemPositions();

                ArrayList<String> selectedExamples = new ArrayList<String>();
                for (int i = 0; i < template.examples.size(); i++)
                {
                    if (checked.get(i))
                        selectedExamples.add(template.examples.get(i));
                }

                done(selectedExamples);
            }
        });
    }
}
