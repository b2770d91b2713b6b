/*
 * Shows one trigger's primary and secondary text and lets the user edit only its notes. The
 * trigger arrives as JSON in an injected extra and is parsed once in onCreate into mMyTrigger. The
 * done button writes the trimmed notes into that same object, then serializes it into the result.
 */
package com.teldatia.mytriggers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityEditMyTriggerBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;

/**
 * Edits the notes of one of my triggers. It reads the trigger from the "my_trigger_json" extra and
 * returns it under "my_trigger", with "trigger_index" handed back as given, and RESULT_OK.
 */
public class EditMyTrigger extends RRNoDrawActivity {

    private ActivityEditMyTriggerBinding binding;
    /**
     * Must hold the trigger's JSON by the time onCreate parses it.
     */
    @InjectExtra("my_trigger_json") protected String myTriggerJson;

    private MyTrigger mMyTrigger;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back sets no result, so the caller's RESULT_OK check fails and the trigger keeps its old
        // notes.
        transitionPopHorizontal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditMyTriggerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.edit_notes));

        // The done handler changes only notes on this instance, so category and texts go back
        // exactly as they came in.
        mMyTrigger = new SAMapper<MyTrigger>().fromJSON(myTriggerJson, MyTrigger.class);
        binding.primaryTextLabel.setText(mMyTrigger.primaryText);
        binding.secondaryTextLabel.setText(mMyTrigger.secondaryText);
        binding.notesEdit.setText(mMyTrigger.notes);
        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Trimmed, so notes of only spaces come back as an empty string, which the list
                // treats as having no notes.
                mMyTrigger.notes = binding.notesEdit.getText().toString().trim();
                Intent data = new Intent();
                data.putExtra("my_trigger", new SAMapper<MyTrigger>().toJSON(mMyTrigger));
                // Copied from the launching intent. It is -1 when missing, and MyTriggerList then
                // skips the result because it requires an index of 0 or more.
                data.putExtra("trigger_index", getIntent().getIntExtra("trigger_index", -1));
                setResult(Activity.RESULT_OK, data);
                finish();
                transitionPopHorizontal();
            }
        });
    }
}
