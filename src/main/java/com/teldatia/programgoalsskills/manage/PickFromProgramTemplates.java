/*
 * Shows one radio button per program template decoded from the JSON extra and returns the user's
 * choice as the activity's result code. onCreate parses the templates and adds their buttons in
 * list order, so a button's position in the group lines up with its template's index. The done
 * button calls done(), which reports that position; back reports -1 instead.
 */
package com.teldatia.programgoalsskills.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.PickFromProgramTemplatesBinding;
import com.teldatia.jsonmapped.ProgramTemplate;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;

import org.codehaus.jackson.type.TypeReference;

/**
 * Lets the user pick one program template, with the pick sent back as the result code.
 */
public class PickFromProgramTemplates extends RRNoDrawActivity {

    @InjectExtra("program_templates_json")
    protected String programTemplatesJson;
    private ArrayList<ProgramTemplate> programTemplates;

    private PickFromProgramTemplatesBinding binding;

    /**
     * With no selection the activity stays open behind a toast; otherwise the checked button's
     * position in the group becomes the result code.
     */
    private void done() {
        // get id of selected radio button
        if (binding.radioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, R.string.please_make_a_selection, Toast.LENGTH_SHORT).show();
        } else {
            RadioGroup radioGroup = binding.radioGroup;
            final int selectedId = radioGroup.getCheckedRadioButtonId();
            // find the radiobutton by returned id
            final View radioButton = findViewById(selectedId);
            // the result code carries the index of the chosen template
            setResult(radioGroup.indexOfChild(radioButton));
            finish();
            transitionPopVertical();
        }
    }

    @Override
    public void onBackPressed() {
        // -1 is the result code for leaving without a choice, since a real choice is never below
        // 0.
        setResult(-1);
        finish();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PickFromProgramTemplatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.choose_a_program));

        // The TypeReference keeps the list's element type, so the JSON array is decoded into
        // ProgramTemplate objects.
        programTemplates = new SAMapper<ArrayList<ProgramTemplate>>().fromJSON(programTemplatesJson,
                new TypeReference<ArrayList<ProgramTemplate>>() {
                });
        // The loop order fixes each button's position, and done() relies on it.
        for (ProgramTemplate template : programTemplates) {
            RadioButton button = new RadioButton(this);
            button.setText(template.name);
            binding.radioGroup.addView(button);
        }

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                done();
            }
        });
    }
}
