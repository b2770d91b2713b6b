/*
 * Assigns a coping skill on the fake server and opens the assigned list from the More menu. It
 * then writes the patient's own skill by walking from the detail screen down through categories,
 * templates and examples, and back up. Each screen is reached with next from the one before and
 * left with returnTo. The template and example picks flow back into the detail screen's name and
 * examples fields. savedTactics reads the list the server keeps under care.copingTactics, which
 * the last assertions check once the save request has been awaited.
 */
package com.teldatia.copingtactics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.server.CareEndpoints;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The clinician's assigned skill is listed beside the patient's own; a skill is written
 * from a template of a category (shown under its headings) with the examples picked (a nameless
 * one is refused first) and reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CopingTacticsTest extends LoggingFlow {

    /**
     * The unchecked cast reads the server's stored value as a list of maps.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> savedTactics() {
        return (List<Map<String, Object>>) account.data.get("care.copingTactics");
    }

    @Test
    public void skillsAreWrittenFromTemplatesAndSaved() {
        CareEndpoints.assignCopingTactic(account, "Dr. Ana Reyes", "Name the feeling", "Say out loud what you feel.");
        CopingTacticsAssigned assigned = fromMoreMenu(MoreMenuItemType.COPING_SKILLS.getText(app), CopingTacticsAssigned.class);
        ListView list = assigned.findViewById(R.id.listView);
        // The add button is tapped only after the assigned skill has reached the list's adapter.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // Writing one's own skill: refused without a name, then filled from a template.
        click(assigned.findViewById(R.id.addCopingTacticButton));
        CopingTacticDetail detail = next(assigned, CopingTacticDetail.class);
        // Add with an empty name must set an error on the name field and keep the detail screen
        // open.
        click(detail.findViewById(R.id.addTacticButton));
        assertNotNull(((EditText) detail.findViewById(R.id.nameEdit)).getError());
        assertFalse(detail.isFinishing());
        ListView useTemplate = detail.findViewById(R.id.useTemplateListButton);
        click(StandIn.row(useTemplate, 0));
        CopingTacticCategories categories = next(detail, CopingTacticCategories.class);
        ListView categoryList = categories.findViewById(R.id.listView);
        assertEquals("Distraction", categoryList.getAdapter().getItem(0));
        click(StandIn.row(categoryList, 0));
        CopingTacticTemplates templates = next(categories, CopingTacticTemplates.class);
        ListView templateList = templates.findViewById(R.id.listView);
        // The category's templates under its two headings; a heading opens nothing.
        assertEquals(5, templateList.getAdapter().getCount());
        // Rows 1 and 3 are headings: each has a title and an empty second text.
        assertEquals(List.of("Get moving", ""), StandIn.texts(StandIn.row(templateList, 1)));
        assertEquals(List.of("Keep your hands busy", ""), StandIn.texts(StandIn.row(templateList, 3)));
        // Tapping the heading at row 1 must start no activity; row 0 is a template and opens its
        // examples.
        click(StandIn.row(templateList, 1));
        assertNull(shadowOf(templates).getNextStartedActivity());
        click(StandIn.row(templateList, 0));
        // The template's examples: only the one picked comes with it.
        CopingTacticExamples examples = next(templates, CopingTacticExamples.class);
        ListView exampleList = examples.findViewById(R.id.listView);
        assertEquals("Phone a sibling", exampleList.getAdapter().getItem(0));
        // Only the example at row 1 is picked, so the first example shown is left out of the
        // result.
        click(StandIn.row(exampleList, 1));
        click(examples.findViewById(R.id.doneButton));
        returnTo(examples, templates);
        returnTo(templates, categories);
        returnTo(categories, detail);
        // The template's name fills the name field, and the picked example comes back as a line
        // starting with a dash in the examples field.
        assertEquals("Call a friend", ((EditText) detail.findViewById(R.id.nameEdit)).getText().toString());
        assertEquals("- Text a friend", ((EditText) detail.findViewById(R.id.examplesEdit)).getText().toString());
        // The save count taken before the tap is the baseline awaitRequest waits past.
        int saves = count("save_coping_tactics");
        click(detail.findViewById(R.id.addTacticButton));
        awaitRequest("save_coping_tactics", saves);
        assertEquals(1, savedTactics().size());
        // The saved skill holds its examples as a list, without the dash the field shows.
        assertEquals(List.of("Text a friend"), savedTactics().get(0).get("examples"));
    }
}
