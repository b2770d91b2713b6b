/*
 * Lists the coping-tactic categories of the app's current data as plain text rows. Tapping one
 * opens the templates screen for that tag and waits for its result. When the result carries
 * "templateJSON", the same intent is passed back unchanged to this screen's caller and the screen
 * closes, so a pick travels up through both screens.
 */
package com.teldatia.copingtactics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.CopingTacticGroupsBinding;

import java.util.ArrayList;

/**
 * The template categories the server offers; a category opens its templates, and the template
 * picked there, with the examples picked, goes back to the caller ("templateJSON").
 */
public class CopingTacticCategories extends RRNoDrawActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CopingTacticGroupsBinding binding = CopingTacticGroupsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.template_categories));

        // With no current data or no category list, the screen shows an empty list rather than
        // failing.
        final ArrayList<String> categories = app.getCurrentCopingTacticData() != null && app.getCurrentCopingTacticData().categories != null
                ? app.getCurrentCopingTacticData().categories : new ArrayList<String>();
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CopingTacticTemplates.class);
            // The category text itself is the tag that the templates screen filters on.
            intent.putExtra("tag", categories.get(position));
            startActivityForResult(intent, 43244);
            transitionPushHorizontal();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; the extra alone decides. A result without data, such as
        // after a back press below, keeps this screen open.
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
        return "CopingTacticCategories";
    }
}
