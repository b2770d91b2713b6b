/*
 * First step of adding a trigger, where the user chooses a category. Tapping a category name
 * resolves its id. Four ids open AddMyTriggerPickOption with the triggers JSON, and "people" opens
 * AddMyTriggerPerson with the triggers and relationships JSON. A child's OK result closes this
 * screen and is passed upward. A canceled result that carries data updates relationshipsJson, so a
 * later visit to the person picker starts from the list the server last returned.
 */
package com.teldatia.mytriggers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAddMyTriggerPickCategoryBinding;
import com.teldatia.jsonmapped.SAMapper;

import org.codehaus.jackson.type.TypeReference;

public class AddMyTriggerPickCategory extends RRNoDrawActivity {

    /**
     * Both child screens are started with this same code, so onActivityResult handles their
     * results alike.
     */
    private static int REQUEST_CODE_ADD_MY_TRIGGER = 5;

    private ActivityAddMyTriggerPickCategoryBinding binding;
    @InjectExtra("my_triggers_json") protected String myTriggersJson;
    @InjectExtra("relationships_json") protected String relationshipsJson;

    MyTriggers myTriggers;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddMyTriggerPickCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("");
        slideLeftOnBack = false;

        myTriggers = new SAMapper<MyTriggers>().fromJSON(myTriggersJson, new TypeReference<MyTriggers>() {});

        binding.listView.setAdapter(new ArrayAdapter<String>(this,
                R.layout.sa_simple_list_item_1,
                MyTriggers.categoryNames(this)));

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCategory(position);
            }
        });
    }

    private void selectedCategory(int index) {
        // Relies on categoryNames and categoryIds being parallel lists. Tapping position 2 takes
        // name 2, indexOf finds 2 again, and id 2 is used. If a name appeared twice, indexOf would
        // return its first position.
        String categoryName = MyTriggers.categoryNames(this).get(index);
        int categoryIndex = MyTriggers.categoryNames(this).indexOf(categoryName);

        String categoryId = MyTriggers.categoryIds().get(categoryIndex);
        // An id outside these five matches no branch, so the tap does nothing.
        if (categoryId.equals("internal_feelings_and_symptoms") || categoryId.equals("situations_or_activities") || categoryId.equals("places") || categoryId.equals("things")) {
            Intent intent = new Intent(this, AddMyTriggerPickOption.class);
            intent.putExtra("my_triggers_json", myTriggersJson);
            intent.putExtra("category_id", categoryId);
            startActivityForResult(intent, REQUEST_CODE_ADD_MY_TRIGGER);
            transitionPushHorizontal();
        } else if (categoryId.equals("people")) {
            Intent intent = new Intent(this, AddMyTriggerPerson.class);
            intent.putExtra("my_triggers_json", myTriggersJson);
            intent.putExtra("relationships_json", relationshipsJson);
            startActivityForResult(intent, REQUEST_CODE_ADD_MY_TRIGGER);
            transitionPushHorizontal();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the child's data through unchanged. From the person path that includes both the
        // trigger and the relationships JSON. On cancel the category list stays open; people the person
        // picker hands back are kept for it and for this screen's own result.
        if (requestCode == REQUEST_CODE_ADD_MY_TRIGGER) {
            if (resultCode == Activity.RESULT_OK) {
                this.setResult(Activity.RESULT_OK, data);
                this.finish();
                // Uses the same vertical pop as onBackPressed, so closing after a completed
                // trigger looks the same as backing out.
                transitionPopVertical();
            } else if (data != null) {
                relationshipsJson = data.getStringExtra("relationships_json");
                // Passes the canceled data up as well, so the relationships reach the caller even
                // if the user then leaves this screen.
                this.setResult(Activity.RESULT_CANCELED, data);
            }
        }
    }
}
