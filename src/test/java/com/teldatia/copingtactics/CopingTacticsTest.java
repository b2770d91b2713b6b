package com.teldatia.copingtactics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.server.CareEndpoints;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 26: the clinician's assigned skill is listed beside the patient's own; a skill is written
 * from a template of a category (a nameless one is refused first) and another added from the
 * library, and both reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CopingTacticsTest extends LoggingFlow {

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> savedTactics() {
        return (List<Map<String, Object>>) account.data.get("care.copingTactics");
    }

    @Test
    public void skillsAreWrittenFromTemplatesAndSaved() {
        CareEndpoints.assignCopingTactic(account, "Dr. Ana Reyes", "Name the feeling", "Say out loud what you feel.");
        CopingTacticsAssigned assigned = open(new Intent(app, CopingTacticsAssigned.class));
        ListView list = assigned.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // Writing one's own skill: refused without a name, then filled from a template.
        click(assigned.findViewById(R.id.addCopingTacticButton));
        CopingTacticDetail detail = next(assigned, CopingTacticDetail.class);
        click(detail.findViewById(R.id.addTacticButton));
        assertNotNull(((EditText) detail.findViewById(R.id.nameEdit)).getError());
        assertFalse(detail.isFinishing());
        ListView useTemplate = detail.findViewById(R.id.useTemplateListButton);
        useTemplate.performItemClick(null, 0, 0);
        CopingTacticCategories categories = next(detail, CopingTacticCategories.class);
        ListView categoryList = categories.findViewById(R.id.listView);
        assertEquals("Distraction", categoryList.getAdapter().getItem(0));
        categoryList.performItemClick(null, 0, 0);
        CopingTacticTemplates templates = next(categories, CopingTacticTemplates.class);
        ListView templateList = templates.findViewById(R.id.listView);
        assertEquals(2, templateList.getAdapter().getCount());
        templateList.performItemClick(null, 1, 1);
        returnTo(templates, categories);
        returnTo(categories, detail);
        assertEquals("Go for a short walk", ((EditText) detail.findViewById(R.id.nameEdit)).getText().toString());
        int saves = count("save_coping_tactics");
        click(detail.findViewById(R.id.addTacticButton));
        awaitRequest("save_coping_tactics", saves);
        assertEquals(1, savedTactics().size());
        returnTo(detail, assigned);

        // Adding one straight from the library's groups.
        click(assigned.findViewById(R.id.addCopingTacticFromLibraryButton));
        CopingTacticGroups groups = next(assigned, CopingTacticGroups.class);
        ((ListView) groups.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        CopingTacticTemplates soothing = next(groups, CopingTacticTemplates.class);
        ((ListView) soothing.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        returnTo(soothing, groups);
        saves = count("save_coping_tactics");
        returnTo(groups, assigned);
        awaitRequest("save_coping_tactics", saves);
        assertEquals(2, savedTactics().size());
        assertTrue(savedTactics().stream().anyMatch(t -> "Warm bath".equals(t.get("name"))));
    }
}
