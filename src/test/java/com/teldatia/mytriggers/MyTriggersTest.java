package com.teldatia.mytriggers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.more.MoreMenuItemType;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 31: two triggers, one typed and one picked from the suggestions, each with notes, are added
 * to my triggers and saved on the server; a typed trigger left empty is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTriggersTest extends LoggingFlow {

    private AddMyTriggerPickCategory mCategories;

    private AddMyTriggerPickOption pickCategory(MyTriggerList list, int category) {
        click(list.findViewById(R.id.addButton));
        mCategories = next(list, AddMyTriggerPickCategory.class);
        click(((ListView) mCategories.findViewById(R.id.listView)).getChildAt(category));
        return next(mCategories, AddMyTriggerPickOption.class);
    }

    private void addNotes(MyTriggerList list, AddMyTriggerPickOption option, String notes) {
        AddMyTriggerNotes notesScreen = next(option, AddMyTriggerNotes.class);
        type(notesScreen, R.id.notesEdit, notes);
        int before = count("recovery_path/save_my_triggers");
        click(notesScreen.findViewById(R.id.doneButton));
        returnTo(notesScreen, option);
        returnTo(option, mCategories);
        returnTo(mCategories, list);
        awaitRequest("recovery_path/save_my_triggers", before);
    }

    @Test
    public void twoTriggersWithNotesAreSavedAndEmptyOneRefused() {
        MyTriggerList list = fromMoreMenu(MoreMenuItemType.MY_TRIGGERS.getText(app), MyTriggerList.class);
        awaitRequest("recovery_path/get_my_triggers", 0);
        idleUntil(() -> list.findViewById(R.id.infoText).getVisibility() == View.VISIBLE);

        // A place typed under "something else".
        AddMyTriggerPickOption option = pickCategory(list, 1);
        click(option.findViewById(R.id.somethingElseButton));
        click(option.findViewById(R.id.nextButton));
        assertNotNull(((EditText) option.findViewById(R.id.primaryEdit)).getError());
        assertEquals(0, count("recovery_path/save_my_triggers"));
        type(option, R.id.primaryEdit, "Grandma's kitchen");
        click(option.findViewById(R.id.nextButton));
        addNotes(list, option, "Smells of baking");

        // A thing picked from the suggestions.
        option = pickCategory(list, 2);
        click(((ListView) option.findViewById(R.id.listView)).getChildAt(0));
        addNotes(list, option, "Avoid the bathroom one");

        List<Map<String, Object>> triggers = account.get("logging.my_triggers", null);
        assertEquals(2, triggers.size());
        assertEquals("Grandma's kitchen", triggers.get(0).get("primary_text"));
        assertEquals("places", triggers.get(0).get("category_id"));
        assertEquals("Mirrors", triggers.get(1).get("primary_text"));
        idleUntil(() -> list.findViewById(R.id.infoText).getVisibility() == View.GONE);
    }
}
