/*
 * Keeps, in data order, only the templates of the current coping-tactic data whose tag equals the
 * "tag" extra. It shows them in a list of two row kinds, in which headings are bold and do nothing
 * when tapped. Tapping a template opens the examples screen with that template's index in the full
 * template list. A result carrying "templateJSON" is handed unchanged to this screen's caller and
 * the screen closes, relaying the pick upward.
 */
package com.teldatia.copingtactics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.CopingTacticTemplateEntryBinding;
import com.teldatia.databinding.CopingTacticTemplateGroupEntryBinding;
import com.teldatia.databinding.CopingTacticTemplatesBinding;
import com.teldatia.jsonmapped.CopingTacticTemplate;

import java.util.ArrayList;

/**
 * The coping skill templates of one tag under their headings; the one tapped opens its examples, and the template
 * with the examples picked there goes back to the caller as "templateJSON".
 */
public class CopingTacticTemplates extends RRNoDrawActivity {

    /**
     * Taken from the launching intent and also used as the screen title. It must be present, since
     * the filter calls tag.equals on it.
     */
    @InjectExtra("tag") private String tag;

    /**
     * Holds only the templates of this tag. The adapter and the click handler both index into it,
     * so a list position always means the same template in both.
     */
    private final ArrayList<CopingTacticTemplate> mTemplates = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CopingTacticTemplatesBinding binding = CopingTacticTemplatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(tag);

        if (app.getCurrentCopingTacticData() != null && app.getCurrentCopingTacticData().templates != null) {
            for (CopingTacticTemplate template : app.getCurrentCopingTacticData().templates) {
                if (tag.equals(template.tag)) {
                    mTemplates.add(template);
                }
            }
        }
        // A heading is drawn as a group entry (its name, bold) and does nothing when tapped.
        binding.listView.setAdapter(new ArrayAdapter<CopingTacticTemplate>(this, 0, mTemplates) {
            @Override
            public int getViewTypeCount() {
                // Two view types keep heading rows and template rows from being recycled into each
                // other's layout, which getView relies on when it reuses convertView without
                // checking its kind.
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                // isHeading is a Boolean that may be null; Boolean.TRUE.equals treats null as an
                // ordinary template.
                return Boolean.TRUE.equals(getItem(position).isHeading) ? 1 : 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CopingTacticTemplate template = getItem(position);
                if (Boolean.TRUE.equals(template.isHeading)) {
                    View view = convertView != null ? convertView
                            : CopingTacticTemplateGroupEntryBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                    // The row views are found by their tags ("lhs", "name", "description") rather
                    // than through binding fields.
                    TextView lhs = view.findViewWithTag("lhs");
                    lhs.setText(template.name);
                    lhs.setTypeface(Typeface.DEFAULT_BOLD);
                    return view;
                }
                View view = convertView != null ? convertView
                        : CopingTacticTemplateEntryBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                ((TextView) view.findViewWithTag("name")).setText(template.name);
                ((TextView) view.findViewWithTag("description")).setText(template.description);
                return view;
            }
        });
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // Heading rows are clickable list items too, so the tap has to be ignored here.
            if (Boolean.TRUE.equals(mTemplates.get(position).isHeading)) {
                return;
            }
            Intent intent = new Intent(this, CopingTacticExamples.class);
            // The index is looked up in the full template list by equality, not taken from the
            // filtered position. For example, the second template of this tag may sit at index 7
            // overall, and 7 is what is sent as "templateIndex".
            intent.putExtra("templateIndex", app.getCurrentCopingTacticData().templates.indexOf(mTemplates.get(position)));
            startActivityForResult(intent, 43245);
            transitionPushHorizontal();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in the categories screen, the request code is not checked, and no data or a missing
        // "templateJSON" keeps this screen open.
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
