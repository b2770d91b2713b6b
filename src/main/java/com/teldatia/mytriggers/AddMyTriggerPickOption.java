/*
 * Reads the user's current triggers from the my_triggers_json extra, builds the fixed suggestions
 * for category_id, and drops any suggestion whose text matches a trigger already in that category.
 * Tapping a row, or entering text on the something-else layout, passes a new MyTrigger holding
 * that text and the category as JSON to AddMyTriggerNotes for a result. When that returns OK, this
 * screen hands the same result data up and finishes with no transition; other results leave it
 * open.
 */
package com.teldatia.mytriggers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAddMyTriggerSpecifyPrimaryBinding;
import com.teldatia.databinding.ActivityMyTriggersSimpleAddBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Second step of adding a trigger for the categories other than people: pick a suggested trigger,
 * or type one under "something else". Suggestions the user already has are left out. The notes
 * step follows, and its OK result is forwarded.
 */
public class AddMyTriggerPickOption extends RRNoDrawActivity {
    /**
     * Identifies the notes step's result in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_MY_TRIGGER = 5;

    @InjectExtra("my_triggers_json") protected String myTriggersJson;
    @InjectExtra("category_id") protected String categoryId;

    private ActivityMyTriggersSimpleAddBinding binding;
    private ArrayList<String> mOptions = new ArrayList<>();

    /**
     * Unknown category ids give an empty list, leaving only the something-else option. A new
     * mutable list is built on each call because onCreate removes entries from it, which a plain
     * Arrays.asList list would not allow.
     */
    private static ArrayList<String> suggestions(String categoryId) {
        switch (categoryId) {
            case "internal_feelings_and_symptoms":
                return new ArrayList<>(Arrays.asList("Feeling lonely", "Feeling stressed", "Feeling bored",
                        "Feeling tired", "Feeling sad", "Feeling anxious", "Feeling angry", "Physical pain"));
            case "situations_or_activities":
                return new ArrayList<>(Arrays.asList("Parties", "Eating out", "Being weighed", "Arguments",
                        "Food shopping", "Social media", "Holidays", "Exams or deadlines"));
            case "places":
                return new ArrayList<>(Arrays.asList("Home", "Work", "School", "Restaurants", "Supermarket",
                        "Gym", "Kitchen"));
            case "things":
                return new ArrayList<>(Arrays.asList("Mirrors", "Scales", "Certain foods", "Diet adverts",
                        "Clothes that don't fit", "Photos of myself"));
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyTriggersSimpleAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("");

        // If parsing yields null, every suggestion is kept.
        MyTriggers myTriggers = new SAMapper<MyTriggers>().fromJSON(myTriggersJson, MyTriggers.class);
        mOptions = suggestions(categoryId);
        if (myTriggers != null) {
            for (MyTrigger trigger : myTriggers.triggersForCategory(categoryId)) {
                // remove(Object) drops the first entry equal to the trigger's text, matching
                // exactly and case-sensitively. Text not in the list changes nothing.
                mOptions.remove(trigger.primaryText);
            }
        }
        binding.listView.setAdapter(new ArrayAdapter<>(this, R.layout.sa_simple_list_item_1, mOptions));
        // position indexes mOptions, the same list the adapter shows, so the tapped row maps to
        // its text.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> next(mOptions.get(position)));
        binding.somethingElseButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSpecifyPrimary();
            }
        });
    }

    /**
     * The typed trigger replaces the list on this same screen. An empty entry is refused.
     */
    private void showSpecifyPrimary() {
        final ActivityAddMyTriggerSpecifyPrimaryBinding specifyBinding =
                ActivityAddMyTriggerSpecifyPrimaryBinding.inflate(getLayoutInflater());
        // The list layout is swapped for the entry layout on the same activity, and setupActivity
        // runs again for it as in onCreate.
        setContentView(specifyBinding.getRoot());
        setupActivity("");
        specifyBinding.nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Text is trimmed first, so an entry of only spaces counts as empty and gets the
                // required-field error instead of moving on.
                String primaryText = specifyBinding.primaryEdit.getText().toString().trim();
                if (primaryText.isEmpty()) {
                    specifyBinding.primaryEdit.setError(getString(R.string.field_name_is_required, getString(R.string.trigger)));
                    return;
                }
                next(primaryText);
            }
        });
    }

    private void next(String primaryText) {
        MyTrigger myTrigger = new MyTrigger();
        myTrigger.primaryText = primaryText;
        myTrigger.categoryId = categoryId;

        Intent intent = new Intent(this, AddMyTriggerNotes.class);
        intent.putExtra("my_trigger_json", new SAMapper<MyTrigger>().toJSON(myTrigger));
        startActivityForResult(intent, REQUEST_CODE_ADD_MY_TRIGGER);
        transitionPushHorizontal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK leaves this screen open to choose again. On OK, the notes
        // step's data intent is handed up unchanged.
        if (requestCode == REQUEST_CODE_ADD_MY_TRIGGER && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
            transitionNone();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The pop transition runs after super.onBackPressed, mirroring the push used when moving
        // forward.
        transitionPopHorizontal();
    }
}
