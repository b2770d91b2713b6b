/*
 * Shows the user's program of goals and skills in one of three panels: no program, program not
 * started yet, or the current module with a checkbox per goal and per skill. onCreate fetches the
 * model, and each later server reply replaces mProgramTemplatesAndDefaults and decides which panel
 * shows. Ticking a goal or skill edits mProgramModule in place and saves the whole module. Picking
 * a template, editing check-in times and tuning the module open other screens through
 * startActivityForResult, and onActivityResult merges their results back by request code. Stopping
 * a program clears it on the server and can lead straight into the template picker.
 */
package com.teldatia.programgoalsskills.manage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ManageProgramSkillsAndGoalsBinding;
import com.teldatia.jsonmapped.CurrentProgramOrTemplates;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.ProgramModule;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.NullSafe;
import com.teldatia.util.OnSingleClickListener;

import java.text.DateFormat;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.joda.time.DateTime;
import org.joda.time.Days;

public class ManageProgramSkillsAndGoals extends RRNoDrawActivity {

    /**
     * Request codes that let onActivityResult tell the three child screens apart.
     */
    private static int PICK_PROGRAM_TEMPLATE_REQUEST_CODE = 33;
    private static int EDIT_CHECKIN_TIMES_REQUEST_CODE = 34;
    private static int TUNE_PROGRAM_MODULE_REQUEST_CODE = 35;

    /**
     * Latest model from the server or from the check-in times screen; templates, start date and
     * current program are all read from it.
     */
    private CurrentProgramOrTemplates mProgramTemplatesAndDefaults;
    /**
     * Id of the template chosen in the picker, set in onActivityResult just before doPickProgram
     * sends it.
     */
    private String mProgramTemplateId;
    /**
     * Position of mProgramModule in program.modules, taken from the server's moduleIndex. save()
     * sends it so the server knows which module the body replaces, and a tuned module is written
     * back to this slot.
     */
    private int mModuleIdx;
    private ProgramModule mProgramModule;

    private ManageProgramSkillsAndGoalsBinding binding;

    /**
     * Set only by the confirm button in chooseANewProgram. The clear request's success handler
     * reads it, resets it and opens the picker.
     */
    boolean mChooseNewAfterDelete = false;

    /**
     * Same confirmation as deleteProgram, but it also flags that the picker should open once the
     * clear succeeds.
     */
    private void chooseANewProgram() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setTitle(getString(R.string.are_you_sure));
        alert.setPositiveButton(getString(R.string.stop_program), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mChooseNewAfterDelete = true;
                doDeleteProgram();
            }
        });
        // A neutral button with a null listener just dismisses the dialog.
        alert.setNeutralButton(getString(R.string.cancel), null);
        alert.create().show();

    }

    /**
     * Does nothing without a template list, since the picker would have nothing to offer and
     * onActivityResult indexes into that list.
     */
    private void chooseProgram() {

        if (mProgramTemplatesAndDefaults.programTemplates == null) {
            return;
        }

        Intent i = new Intent(this, PickFromProgramTemplates.class);
        // Only the template list is passed, as JSON. The picker's result code indexes back into
        // this same list, so the list must not change before the result arrives.
        i.putExtra("program_templates_json", (new SAMapper()).toJSON(mProgramTemplatesAndDefaults.programTemplates));
        startActivityForResult(i, PICK_PROGRAM_TEMPLATE_REQUEST_CODE);

        transitionPushVertical();
    }

    private void deleteProgram() {

        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setTitle(getString(R.string.are_you_sure));
        alert.setPositiveButton(getString(R.string.stop_program), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doDeleteProgram();
            }
        });
        alert.setNeutralButton(getString(R.string.cancel), null);
        alert.create().show();

    }

    /**
     * Asks the server to clear the program, with no body. The reply is a fresh model that chooses
     * between the not-started and no-program panels. A failure hides the throbber and offers a
     * retry of the same call.
     */
    private void doDeleteProgram() {

        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("clear_program_of_goals_and_skills", null, new SAHTTPDelegate<CurrentProgramOrTemplates>() {
            @Override
            public void requestFailed(FailureType type, String errorMessage, int status, HashMap<String, Object> header) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        doDeleteProgram();
                    }
                });
            }

            @Override
            public void requestSuccess(CurrentProgramOrTemplates result, int status) {
                binding.throbber.throbber.setVisibility(View.GONE);

                mProgramTemplatesAndDefaults = result;

                if (mProgramTemplatesAndDefaults.upcomingProgramStartDate() != null) {
                    setupProgramNotStartedYetView();
                }
                else {
                    setupNoProgramView();
                }

                // Reset before opening the picker, so a later plain stop does not reopen it.
                if (mChooseNewAfterDelete) {
                    mChooseNewAfterDelete = false;
                    chooseProgram();
                }

            }
        }, 1, CurrentProgramOrTemplates.class, app);

    }

    /**
     * Hides all three panels so only the throbber shows while the chosen template id is sent. On
     * success, a template list in the reply selects the not-started or no-program panel. A program
     * in the reply then overrides that with the module panel, because setupHasModuleView hides the
     * other two.
     */
    private void doPickProgram() {

        binding.noProgramView.setVisibility(View.GONE);
        binding.hasModuleView.setVisibility(View.GONE);
        binding.programNotStartedYetView.setVisibility(View.GONE);

        ObjectMapper om = new ObjectMapper();
        ObjectNode on = om.createObjectNode();

        on.put("program_template_id", mProgramTemplateId);

        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("set_program_of_goals_and_skills", on, new SAHTTPDelegate<CurrentProgramOrTemplates>() {
            @Override
            public void requestFailed(FailureType type, String errorMessage, int status, HashMap<String, Object> header) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        doPickProgram();
                    }
                });
            }

            @Override
            public void requestSuccess(CurrentProgramOrTemplates result, int status) {
                binding.throbber.throbber.setVisibility(View.GONE);

                mProgramTemplatesAndDefaults = result;

                if (mProgramTemplatesAndDefaults.programTemplates != null) {
                    mProgramTemplatesAndDefaults = result;
                    if (mProgramTemplatesAndDefaults.upcomingProgramStartDate() != null) {
                        setupProgramNotStartedYetView();
                    }
                    else {
                        setupNoProgramView();
                    }
                }
                if (result.program != null) {
                    mModuleIdx = result.moduleIndex;
                    // moduleIndex must be a valid position in program.modules, otherwise List.get
                    // throws.
                    mProgramModule = result.program.modules.get(mModuleIdx);
                    setupHasModuleView();
                }
            }
        }, 1, CurrentProgramOrTemplates.class, app);

    }

    /**
     * Loads the current model, called from onCreate and again on each retry. Panels are chosen the
     * same way as in doPickProgram.
     */
    private void getCurrentModel() {

        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("current_program_goals_and_skills_module", null, new SAHTTPDelegate<CurrentProgramOrTemplates>() {
            @Override
            public void requestFailed(FailureType type, String errorMessage, int status, HashMap<String, Object> header) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        getCurrentModel();
                    }
                });
            }

            @Override
            public void requestSuccess(CurrentProgramOrTemplates result, int status) {
                binding.throbber.throbber.setVisibility(View.GONE);
                mProgramTemplatesAndDefaults = result;
                // When the reply has neither templates nor a program, no panel is changed, so all
                // stay hidden after onCreate.
                if (mProgramTemplatesAndDefaults.programTemplates != null) {
                    if (mProgramTemplatesAndDefaults.upcomingProgramStartDate() != null) {
                        setupProgramNotStartedYetView();
                    }
                    else {
                        setupNoProgramView();
                    }
                }
                // Checked after the template branch so that, when both are present, the module
                // panel set up here is the one left visible.
                if (result.program != null) {
                    mModuleIdx = result.moduleIndex;
                    mProgramModule = result.program.modules.get(mModuleIdx);
                    setupHasModuleView();
                }

            }
        }, 1, CurrentProgramOrTemplates.class, app);
    }

    /**
     * Sends the whole current module after every change. There is no throbber; a failed save
     * offers a retry. It leaves the local change in place, so it can differ from the server.
     */
    private void save() {
        ObjectMapper om = new ObjectMapper();
        ObjectNode on = om.createObjectNode();
        // The index names the module slot the server should replace; the module is turned into a
        // JSON tree by Jackson from its properties.
        on.put("module_index", mModuleIdx);
        on.put("module", om.valueToTree(mProgramModule));
        new SAHTTPRequest<>("save_program_of_goals_and_skills_module", on, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(FailureType type, String errorMessage, int status, HashMap<String, Object> header) {
                genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        // A retry reads mProgramModule again, so it sends the module as it is by
                        // then, including any later ticks.
                        save();
                    }
                });
            }

            @Override
            public void requestSuccess(EmptyResponse result, int status) {
                // nothing to do
            }
        }, 1, EmptyResponse.class, app);
    }

    /**
     * Rebuilds the goal and skill checkboxes from mProgramModule. It runs after each reply that
     * holds a program and after a tuned module returns. The goals label and details button are
     * hidden when the goal list is null or empty.
     */
    private void setupHasModuleView() {
        binding.noProgramView.setVisibility(View.GONE);
        binding.hasModuleView.setVisibility(View.VISIBLE);
        binding.programNotStartedYetView.setVisibility(View.GONE);

        boolean noGoals = mProgramModule.goals == null || mProgramModule.goals.isEmpty();
        binding.goalsLabel.setVisibility(noGoals ? View.GONE : View.VISIBLE);
        binding.fullGoalsDetailsButton.setVisibility(noGoals ? View.GONE : View.VISIBLE);

        // keep the first child (the section label), rebuild the rest
        binding.goalsContainer.removeViews(1, binding.goalsContainer.getChildCount()-1);
        for (final ProgramModule.ProgramGoal g : NullSafe.emptyIfNull(mProgramModule.goals)) {
            CheckBox c = new CheckBox(this);
            c.setText(g.name);
            c.setTag(g.id);
            c.setChecked(g.checked);
            // Each box edits its own goal object inside mProgramModule, so the module that save()
            // sends carries the new state. Every tick fires a separate save request.
            c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    g.checked = isChecked;
                    save();
                }
            });
            binding.goalsContainer.addView(c);
        }

        // Clearing all but the first child before adding boxes keeps repeated rebuilds from
        // stacking duplicate checkboxes.
        binding.skillsContainer.removeViews(1, binding.skillsContainer.getChildCount()-1);
        for (final ProgramModule.ProgramSkill g : NullSafe.emptyIfNull(mProgramModule.skills)) {
            CheckBox c = new CheckBox(this);
            c.setText(g.name);
            c.setTag(g.id);
            c.setChecked(g.checked);
            c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    g.checked = isChecked;
                    save();
                }
            });
            binding.skillsContainer.addView(c);
        }

    }

    private void setupNoProgramView() {
        binding.noProgramView.setVisibility(View.VISIBLE);
        binding.hasModuleView.setVisibility(View.GONE);
        binding.programNotStartedYetView.setVisibility(View.GONE);
    }

    /**
     * Counts whole days from the start of today to the start date with Joda's daysBetween; for
     * example, today to a start two days later gives 2. Exactly 1 shows the fixed one-day text.
     * Any other count shows the start date in the locale's medium date style, placed into the
     * x-days string.
     */
    private void setupProgramNotStartedYetView() {
        binding.noProgramView.setVisibility(View.GONE);
        binding.hasModuleView.setVisibility(View.GONE);
        binding.programNotStartedYetView.setVisibility(View.VISIBLE);

        DateTime today = new DateTime().withTimeAtStartOfDay();
        DateTime programStarts = new DateTime(mProgramTemplatesAndDefaults.upcomingProgramStartDate());
        int daysBetweenInt = Days.daysBetween(today, programStarts).getDays();

        if (daysBetweenInt == 1) {
            binding.programNotStartedYetLabel.setText(R.string.your_program_starts_in_1_day);
            return;
        }

        String formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(mProgramTemplatesAndDefaults.upcomingProgramStartDate());
        binding.programNotStartedYetLabel.setText(String.format(getString(R.string.your_program_starts_in_x_days), formattedDate));
    }

    /**
     * Opens the tuning screen with the module as JSON. showGoalsFirst is true from the goals
     * button and false from the skills button. The result comes back through onActivityResult
     * under the tuning request code.
     */
    private void viewFullModuleDetails(boolean showGoalsFirst) {
        Intent i = new Intent(this, ProgramTuneModule.class);
        i.putExtra("moduleJSON", new SAMapper().toJSON(mProgramModule));
        i.putExtra("show_goals_first", showGoalsFirst);
        startActivityForResult(i, TUNE_PROGRAM_MODULE_REQUEST_CODE);
        transitionPushVertical();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // the template picker returns the chosen template's index as the result code
        if (requestCode == PICK_PROGRAM_TEMPLATE_REQUEST_CODE && resultCode >= 0) {
            mProgramTemplateId = mProgramTemplatesAndDefaults.programTemplates.get(resultCode).id;
            doPickProgram();
        }

        // Replaces the whole model with the copy the check-in screen edited and saved. Panels are
        // not rebuilt here.
        if (requestCode == EDIT_CHECKIN_TIMES_REQUEST_CODE && resultCode == 1 && data != null) {
            SAMapper<CurrentProgramOrTemplates> mapper = new SAMapper<CurrentProgramOrTemplates>();
            String serialData = data.getStringExtra("currentProgramOrTemplates");
            mProgramTemplatesAndDefaults = mapper.fromJSON(serialData, CurrentProgramOrTemplates.class);
        }

        // The tuned module goes into mProgramModule and into its slot in program.modules, so both
        // refer to the same object. It is then saved and the module panel is rebuilt from it.
        if (requestCode == TUNE_PROGRAM_MODULE_REQUEST_CODE && resultCode == 1 && data != null) {
            SAMapper<ProgramModule> mapper = new SAMapper<ProgramModule>();
            String serialData = data.getStringExtra("moduleJSON");
            mProgramModule = mapper.fromJSON(serialData, ProgramModule.class);
            mProgramTemplatesAndDefaults.program.modules.set(mModuleIdx, mProgramModule);
            save();
            setupHasModuleView();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ManageProgramSkillsAndGoalsBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);
        setupActivity(getString(R.string.program_of_skills_and_goals));

        // Each server reply, not this method, decides which panel becomes visible.
        getCurrentModel();

        // All three panels start hidden until a reply chooses one.
        binding.noProgramView.setVisibility(View.GONE);
        binding.hasModuleView.setVisibility(View.GONE);
        binding.programNotStartedYetView.setVisibility(View.GONE);


        binding.chooseAProgramButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                chooseProgram();
            }
        });

        binding.editCheckinTimesButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The whole model is passed as JSON under the extra name the check-in screen
                // injects.
                Intent i = new Intent(ManageProgramSkillsAndGoals.this, EditProgramCheckinsTimes.class);
                SAMapper<CurrentProgramOrTemplates> mapper = new SAMapper<CurrentProgramOrTemplates>();
                String modelAsJSON = mapper.toJSON(mProgramTemplatesAndDefaults);
                i.putExtra("currentProgramOrTemplatesJSON", modelAsJSON);
                startActivityForResult(i, EDIT_CHECKIN_TIMES_REQUEST_CODE);
                transitionPushVertical();
            }
        });

        // Stop asks for confirmation, then clears the program without reopening the picker.
        binding.stopProgramButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                deleteProgram();
            }
        });

        // Same stop flow, but the template picker opens after the clear succeeds.
        binding.chooseNewProgramButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                chooseANewProgram();
            }
        });

        binding.fullGoalsDetailsButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // true makes the tuning screen open on goals; the skills button below passes
                // false.
                viewFullModuleDetails(true);
            }
        });

        binding.fullSkillsDetailsButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                viewFullModuleDetails(false);
            }
        });

    }

}
