package com.teldatia.mytriggers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.more.MoreMenuItemType;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Two triggers, one typed and one picked from the suggestions, each with notes, are added
 * to my triggers and saved on the server; a typed trigger left empty is refused; a trigger's notes
 * are edited. People in a trigger: two added (one refused without a name), one edited, one deleted, and
 * the people shown when adding again are those the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTriggersTest extends LoggingFlow {

    private AddMyTriggerPickCategory mCategories;

    private <T extends Activity> T pickCategory(MyTriggerList list, int category, Class<T> screen) {
        click(list.findViewById(R.id.addButton));
        mCategories = next(list, AddMyTriggerPickCategory.class);
        click(((ListView) mCategories.findViewById(R.id.listView)).getChildAt(category));
        return next(mCategories, screen);
    }

    private void addNotes(MyTriggerList list, Activity option, String notes) {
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
        AddMyTriggerPickOption option = pickCategory(list, 1, AddMyTriggerPickOption.class);
        click(option.findViewById(R.id.somethingElseButton));
        click(option.findViewById(R.id.nextButton));
        assertNotNull(((EditText) option.findViewById(R.id.primaryEdit)).getError());
        assertEquals(0, count("recovery_path/save_my_triggers"));
        type(option, R.id.primaryEdit, "Grandma's kitchen");
        click(option.findViewById(R.id.nextButton));
        addNotes(list, option, "Smells of baking");

        // A thing picked from the suggestions.
        option = pickCategory(list, 2, AddMyTriggerPickOption.class);
        click(((ListView) option.findViewById(R.id.listView)).getChildAt(0));
        addNotes(list, option, "Avoid the bathroom one");

        List<Map<String, Object>> triggers = account.get("logging.my_triggers", null);
        assertEquals(2, triggers.size());
        assertEquals("Grandma's kitchen", triggers.get(0).get("primary_text"));
        assertEquals("places", triggers.get(0).get("category_id"));
        assertEquals("Mirrors", triggers.get(1).get("primary_text"));
        idleUntil(() -> list.findViewById(R.id.infoText).getVisibility() == View.GONE);

        // The thing's notes edited from its row.
        clickRow(list.findViewById(R.id.listView), 3);
        click(StandIn.row(((AlertDialog) dialog()).getListView(), 2));
        EditMyTrigger edit = next(list, EditMyTrigger.class);
        assertEquals("Avoid the bathroom one", ((EditText) edit.findViewById(R.id.notesEdit)).getText().toString());
        type(edit, R.id.notesEdit, "Cover the hall mirror");
        int before = count("recovery_path/save_my_triggers");
        click(edit.findViewById(R.id.doneButton));
        returnTo(edit, list);
        awaitRequest("recovery_path/save_my_triggers", before);
        triggers = account.get("logging.my_triggers", null);
        assertEquals("Cover the hall mirror", triggers.get(1).get("notes"));
        assertEquals("Smells of baking", triggers.get(0).get("notes"));
    }

    /** The person form over the people screen, opened from the row of the list at position (and the option of its menu). */
    private Dialog personForm(AddMyTriggerPerson people, int position, int option) {
        clickRow(people.findViewById(R.id.listView), position);
        if (option >= 0) {
            click(StandIn.row(((AlertDialog) dialog()).getListView(), option));
        }
        return dialog();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void twoPeopleAddedOneEditedOneDeletedAndOneWithoutNameRefused() {
        MyTriggerList list = fromMoreMenu(MoreMenuItemType.MY_TRIGGERS.getText(app), MyTriggerList.class);
        awaitRequest("recovery_path/get_my_triggers", 0);

        // No name is refused; then a friend with a phone number, by default a negative influence.
        AddMyTriggerPerson people = pickCategory(list, 0, AddMyTriggerPerson.class);
        Dialog form = personForm(people, 0, -1);
        click(form.findViewById(R.id.done_button));
        assertNotNull(((EditText) form.findViewById(R.id.name)).getError());
        ((EditText) form.findViewById(R.id.name)).setText("Sam");
        click(StandIn.row((RecyclerView) form.findViewById(R.id.relationship_list), 4));
        ((EditText) form.findViewById(R.id.mobile_phone_number)).setText("555 0101");
        click(form.findViewById(R.id.done_button));
        settle();
        addNotes(list, people, "Calls late at night");

        // A pet, a positive influence, hidden from the team.
        people = pickCategory(list, 0, AddMyTriggerPerson.class);
        form = personForm(people, 1, -1);
        ((EditText) form.findViewById(R.id.name)).setText("Rex");
        click(StandIn.row((RecyclerView) form.findViewById(R.id.relationship_list), 6));
        click(form.findViewById(R.id.yes_button));
        click(form.findViewById(R.id.visible_selector).findViewById(R.id.noButton));
        click(form.findViewById(R.id.done_button));
        settle();
        addNotes(list, people, "Barks at night");
        List<Map<String, Object>> kept = account.get("logging.relationships", null);
        assertEquals(2, kept.size());
        assertEquals(true, kept.get(1).get("is_hidden_from_team"));
        assertEquals("positive", kept.get(1).get("positive_influence_answer_id"));

        // Sam's number and influence edited, Rex deleted; no trigger is added by either.
        people = pickCategory(list, 0, AddMyTriggerPerson.class);
        form = personForm(people, 0, 1);
        assertEquals("555 0101", ((EditText) form.findViewById(R.id.mobile_phone_number)).getText().toString());
        ((EditText) form.findViewById(R.id.mobile_phone_number)).setText("555 0199");
        click(form.findViewById(R.id.neutral_button));
        click(form.findViewById(R.id.done_button));
        settle();
        clickRow(people.findViewById(R.id.listView), 1);
        click(StandIn.row(((AlertDialog) dialog()).getListView(), 2));
        settle();
        kept = account.get("logging.relationships", null);
        assertEquals(1, kept.size());
        assertEquals("Sam", kept.get(0).get("name"));
        assertEquals("Friend", kept.get(0).get("relationship"));
        assertEquals("555 0199", kept.get(0).get("mobile_phone_number"));
        assertEquals("neutral", kept.get(0).get("positive_influence_answer_id"));
        assertEquals(2, ((List<Object>) account.get("logging.my_triggers", null)).size());

        // Back to my triggers without a trigger: the people shown again are the server's, so a rename keeps Rex deleted.
        people.onBackPressed();
        returnTo(people, mCategories);
        mCategories.onBackPressed();
        returnTo(mCategories, list);
        people = pickCategory(list, 0, AddMyTriggerPerson.class);
        assertEquals(2, ((ListView) people.findViewById(R.id.listView)).getCount());
        form = personForm(people, 0, 1);
        assertEquals("555 0199", ((EditText) form.findViewById(R.id.mobile_phone_number)).getText().toString());
        ((EditText) form.findViewById(R.id.name)).setText("Samuel");
        click(form.findViewById(R.id.done_button));
        settle();
        kept = account.get("logging.relationships", null);
        assertEquals(1, kept.size());
        assertEquals("Samuel", kept.get(0).get("name"));
    }
}
