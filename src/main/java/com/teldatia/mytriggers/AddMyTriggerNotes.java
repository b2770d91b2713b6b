/*
 * Last step of adding a trigger, where the user types notes. The trigger arrives as JSON in the
 * "my_trigger_json" extra, is decoded into myTrigger, and its primary and secondary texts fill the
 * two labels. The done button and the keyboard's done action both run done(), which stores the
 * notes and returns the trigger re-encoded under "my_trigger" with RESULT_OK. Backing out sets no
 * result here.
 */
package com.teldatia.mytriggers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAddMyTriggerNotesBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;

import org.codehaus.jackson.type.TypeReference;

public class AddMyTriggerNotes extends RRNoDrawActivity {

    private ActivityAddMyTriggerNotesBinding binding;
    @InjectExtra("my_trigger_json") protected String myTriggerJson;

    MyTrigger myTrigger;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddMyTriggerNotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Notes");

        myTrigger = new SAMapper<MyTrigger>().fromJSON(myTriggerJson, new TypeReference<MyTrigger>() {});

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                done();
            }
        });

        binding.notesEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for any other action lets the editor's default handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    done();
                    return true;
                }
                return false;
            }
        });


        binding.primaryTextLabel.setText(myTrigger.primaryText);
        binding.secondaryTextLabel.setText(myTrigger.secondaryText);

    }

    private void done() {
        // Trimmed before saving, so input of only spaces becomes an empty note.
        myTrigger.notes = binding.notesEdit.getText().toString().trim();

        Intent data = new Intent();
        data.putExtra("my_trigger", (new SAMapper()).toJSON(myTrigger));
        this.setResult(Activity.RESULT_OK, data);
        // The screen is finished before transitionNone so its exit uses the no-animation
        // transition rather than the default.
        this.finish();
        transitionNone();
    }
}
