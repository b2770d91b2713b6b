/*
 * Edits which goals and skills of a program module are checked, and sends the changed module back
 * as JSON. onCreate decodes the module and binds its goals and skills lists to two list views
 * through Adapter. The checkboxes write their state straight into those shared entries, so done()
 * only has to serialize mProgramModule and return it with result code 1. A radio selector switches
 * which list is visible. Modules with an empty goal list show only skills.
 */
package com.teldatia.programgoalsskills.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ProgramTuneModuleBinding;
import com.teldatia.jsonmapped.ProgramModule;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;

public class ProgramTuneModule extends RRNoDrawActivity {
    private ProgramTuneModuleBinding binding;
    @InjectExtra("moduleJSON")
    protected String mProgramModuleJSON;
    @InjectExtra("show_goals_first")
    protected boolean mShowGoalsFirst;
    private ProgramModule mProgramModule;

    /**
     * Rows bound to the module's own part objects, so edits land in mProgramModule.
     */
    private class Adapter extends ArrayAdapter {
        private final Context context;
        private final ArrayList<? extends ProgramModule.ProgramPart> entries;

        public Adapter(Context context, ArrayList<? extends ProgramModule.ProgramPart> entries) {
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.entries = entries;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // convertView is never reused, so every row is inflated fresh and no listener from an
            // earlier row is carried over.
            LayoutInflater li = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final ProgramModule.ProgramPart entry = entries.get(position);
            View view = li.inflate(R.layout.program_module_entry, parent, false);
            final CheckBox name = view.findViewById(R.id.name);
            TextView description = view.findViewById(R.id.description);
            // The state is set before the listener is attached, so filling in the row does not
            // write back to the entry.
            name.setChecked(entry.checked);
            name.setText(entry.name);
            name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // This changes the shared entry, which done() later serializes.
                    entry.checked = isChecked;
                }
            });
            description.setText(entry.description);
            return view;
        }
    }

    private void done() {
        Intent i = new Intent();
        SAMapper mapper = new SAMapper();
        // The JSON carries the checked flags as the user left them.
        i.putExtra("moduleJSON", mapper.toJSON(mProgramModule));
        setResult(1, i);
        finish();
        transitionPopVertical();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProgramTuneModuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.modify_goals_and_skills));

        SAMapper<ProgramModule> mapper = new SAMapper<>();
        mProgramModule = mapper.fromJSON(mProgramModuleJSON, ProgramModule.class);

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(@NonNull View view) {
                done();
            }
        });

        // This must be registered before the check() call at the end of onCreate, or switching to
        // skills there would not change which list is shown.
        binding.selector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.selectorGoals) {
                    binding.listViewGoals.setVisibility(View.VISIBLE);
                    binding.listViewSkills.setVisibility(View.GONE);
                } else {
                    binding.listViewGoals.setVisibility(View.GONE);
                    binding.listViewSkills.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.listViewGoals.setAdapter(new Adapter(this, mProgramModule.goals));
        binding.listViewSkills.setAdapter(new Adapter(this, mProgramModule.skills));

        // modules without goals only show their skills
        if (mProgramModule.goals != null && mProgramModule.goals.isEmpty()) {
            mShowGoalsFirst = false;
            binding.selector.setVisibility(View.GONE);
            resetTitle(getString(R.string.skills));
        }
        // When goals come first nothing is checked here, and the layout's own starting visibility
        // applies.
        if (!mShowGoalsFirst) {
            binding.selector.check(R.id.selectorSkills);
        }
    }
}
