/*
 * Groups the app's templates by tag and lists one row per tag with its template count, or a
 * section header for tags whose first template is marked as a heading. Tapping a non-header row
 * opens the templates screen for that tag. When a "templateJSON" result comes back, the same
 * intent is passed up and this screen finishes, so a template chosen further down reaches the
 * screen that opened this one. popVerticalOnBack selects the pop transition.
 */
package com.teldatia.copingtactics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.CopingTacticGroupsBinding;
import com.teldatia.jsonmapped.CopingTacticTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class CopingTacticGroups extends RRNoDrawActivity
{
    private CopingTacticGroupsBinding binding;
    /**
     * Maps each tag to its templates in the order they were met. entries has one item per distinct
     * tag in first-seen order, and both the adapter and the tap listener index it by list
     * position.
     */
    private HashMap<String, ArrayList<CopingTacticTemplate>> groups;
    ArrayList<Entry> entries = new ArrayList<Entry>();

    @InjectExtra(optional = true, value = "pop_vertical_on_back")
    protected Boolean popVerticalOnBack;

    /**
     * One list row; isHeader comes from the isHeading flag of the first template with this tag.
     */
    static class Entry
    {
        String tag;
        boolean isHeader;
    }

    public class Adapter extends ArrayAdapter<Entry>
    {
        private final Context context;
        private final ArrayList<Entry> entries;

        public Adapter(Context context, ArrayList<Entry> entries)
        {
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.entries = entries;
        }

        @NotNull @Override
        public View getView(int position, View convertView, @NotNull ViewGroup parent)
        {
            View itemView;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final Entry entry = entries.get(position);

            // Header rows are always inflated fresh. Count rows reuse convertView only when it
            // contains an "lhs" view, so a recycled header is never filled as a count row.
            if (entry.isHeader)
            {
                itemView = inflater.inflate(R.layout.coping_tactics_list_section_header, parent, false);
                TextView tv = (TextView) itemView.findViewWithTag("heading");
                tv.setText(entry.tag);
                return itemView;
            }

            ArrayList<CopingTacticTemplate> tacticsInTag = groups.get(entry.tag);

            if (convertView == null || convertView.findViewWithTag("lhs") == null)
                itemView = inflater.inflate(R.layout.coping_tactic_template_group_entry, parent, false);
            else
                itemView = convertView;

            TextView lhsView = (TextView) itemView.findViewWithTag("lhs");
            TextView rhsView = (TextView) itemView.findViewWithTag("rhs");
            lhsView.setText(R.string.auto_show_conditions);
            rhsView.setText(R.string.none);

            // The "Community (Your Likes)" tag gets a localized label for Danish and German; every
            // other tag is shown as stored.
            if (entry.tag.equals("Community (Your Likes)") && Locale.getDefault().getLanguage().equals("da"))
                lhsView.setText(R.string.your_likes_danish);
            else if (entry.tag.equals("Community (Your Likes)") && Locale.getDefault().getLanguage().equals("de"))
                lhsView.setText(R.string.your_likes_german);
            else
                lhsView.setText(entry.tag);

            // Shows the group size, so a tag with four templates reads "4".
            rhsView.setText(String.format(Locale.US, "%d", tacticsInTag.size()));

            return itemView;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super .onActivityResult(requestCode, resultCode, data);

        // Forwards the child's intent unchanged. A result without "templateJSON" leaves this
        // screen open.
        if (data != null && data.hasExtra("templateJSON"))
        {
            setResult(Activity.RESULT_OK, data);
            finish();
            if (Boolean.TRUE.equals(popVerticalOnBack))
                transitionPopVertical();
            else
                transitionPopHorizontal();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        if (Boolean.TRUE.equals(popVerticalOnBack))
            transitionPopVertical();
        else
            transitionPopHorizontal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super .onCreate(savedInstanceState);

        binding = CopingTacticGroupsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.template_categories));

        // build hash map of templates based on tags
        groups = new HashMap<String, ArrayList<CopingTacticTemplate>>();
        entries = new ArrayList<Entry>();
        // With no current data, the list stays empty.
        if (app.getCurrentCopingTacticData() != null)
        {
            for (CopingTacticTemplate template : app.getCurrentCopingTacticData().templates)
            {
                ArrayList<CopingTacticTemplate> templatesInTag = groups.get(template.tag);
                if (templatesInTag == null)
                {
                    templatesInTag = new ArrayList<CopingTacticTemplate>();
                    groups.put(template.tag, templatesInTag);
                    Entry entry = new Entry();
                    entry.tag = template.tag;
                    // Only the first template of a tag decides whether it is a header. The list
                    // padding is set to zero once any header is found.
                    if (Boolean.TRUE.equals(template.isHeading))
                    {
                        entry.isHeader = true;
                        binding.listView.setPadding(0,0,0,0);
                    }
                    entries.add(entry);
                }
                templatesInTag.add(template);
            }
        }

        binding.listView.setAdapter(new Adapter(this, entries));
        setupListTapListener();
    }

    void setupListTapListener()
    {
        binding.listView.setOnItemClickListener(
            new AdapterView.OnItemClickListener()
            {
                public void onItemClick(AdapterView<?> parent, final View clickedView, int position, long id)
                {
                    // Header rows ignore taps; other rows pass their tag under "tag".
                    Entry entry = entries.get(position);
                    if (entry.isHeader)
                        return;
                    Intent intent = new Intent(CopingTacticGroups.this, CopingTacticTemplates.class);
                    intent.putExtra("tag", entry.tag);
                    startActivityForResult(intent, 43243);
                    transitionPushHorizontal();
                }
            });
    }
}
