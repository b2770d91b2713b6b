package com.teldatia.copingtactics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.CopingTacticTemplatesBinding;
import com.teldatia.jsonmapped.CopingTacticTemplate;

import java.util.ArrayList;

/**
 * The coping skill templates of one tag; the one tapped opens its examples, and the template
 * with the examples picked there goes back to the caller as "templateJSON".
 */
public class CopingTacticTemplates extends RRNoDrawActivity {

    @InjectExtra("tag") private String tag;

    private final ArrayList<CopingTacticTemplate> mTemplates = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CopingTacticTemplatesBinding binding = CopingTacticTemplatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(tag);

        if (app.getCurrentCopingTacticData() != null && app.getCurrentCopingTacticData().templates != null) {
            for (CopingTacticTemplate template : app.getCurrentCopingTacticData().templates) {
                if (tag.equals(template.tag) && !Boolean.TRUE.equals(template.isHeading)) {
                    mTemplates.add(template);
                }
            }
        }
        binding.listView.setAdapter(new ArrayAdapter<CopingTacticTemplate>(this, android.R.layout.simple_list_item_2, android.R.id.text1, mTemplates) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).name);
                ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).description);
                return view;
            }
        });
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CopingTacticExamples.class);
            intent.putExtra("templateIndex", app.getCurrentCopingTacticData().templates.indexOf(mTemplates.get(position)));
            startActivityForResult(intent, 43245);
            transitionPushHorizontal();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.hasExtra("templateJSON")) {
            setResult(Activity.RESULT_OK, data);
            finish();
            transitionPopHorizontal();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "CopingTacticTemplates";
    }
}
