/*
 * Lists the strings decoded from options_json and returns the tapped one, finishing at once. The
 * result carries the option text, its index under both option_index and position, and the optional
 * tag passed in, so a caller running several lists can tell which one answered.
 */
package com.teldatia.triggered;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivitySingleSelectListBinding;
import com.teldatia.jsonmapped.SAMapper;

import java.util.ArrayList;

import org.codehaus.jackson.type.TypeReference;

public class SingleSelectList extends RRNoDrawActivity {

    @InjectExtra(optional = true, value = "title")
    protected String title;

    @InjectExtra(optional = true, value = "tag")
    protected Integer tag;

    @InjectExtra("options_json")
    protected String optionsJson;

    private ActivitySingleSelectListBinding binding;

    ArrayList<String> mOptions;

    private void onOptionSelected(AdapterView parent, View view, int position, long id) {
        String option = mOptions.get(position);
        Intent data = new Intent();
        data.putExtra("option", option);
        data.putExtra("option_index", position);
        // The tag is echoed back only when the caller supplied one.
        if (tag != null) {
            data.putExtra("tag", tag);
        }
        data.putExtra("position", position);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySingleSelectListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(title);
        // Turns off the inherited flag for this screen.
        slideLeftOnBack = false;

        SAMapper<ArrayList<String>> mapper = new SAMapper<>();
        mOptions = mapper.fromJSON(optionsJson, new TypeReference<ArrayList<String>>() {
        });

        // The adapter is built on mOptions, so a tapped position indexes the same list that
        // onOptionSelected reads.
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.sa_simple_list_item_1, mOptions);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onOptionSelected(parent, view, position, id));
    }
}
