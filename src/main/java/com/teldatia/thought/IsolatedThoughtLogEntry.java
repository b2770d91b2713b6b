/*
 * Collects a free-text thought plus optional "affected by" activities and saves it as an
 * IsolatedThought in the local database, then starts a background sync and finishes. The activity
 * owns the state (mThoughts and mSelectedActivities), which survives both fragment swaps and
 * recreation through the instance-state bundle. ThoughtFormFragment shows the form and pushes its
 * text into the activity before any screen change, save or teardown. Activity picking, editing and
 * adding happen in other fragments that replace the form on the back stack. The
 * ActivityEventsListener methods accept their results and move between those screens.
 */
package com.teldatia.thought;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.activity.Activity;
import com.teldatia.activity.ActivityEventsListener;
import com.teldatia.activity.ActivityHelperFactory;
import com.teldatia.activity.AddOrEditActivityFragment;
import com.teldatia.activity.EditActivitiesFragment;
import com.teldatia.activity.SelectActivitiesFragment;
import com.teldatia.activity.ViewHasNameAndIconAdapter;
import com.teldatia.databinding.ActivityFragmentBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.IsolatedThought;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.DateHelper;
import com.teldatia.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Thought log: free text, optionally tagged with the activities it is affected by. The thought is
 * stored on the device first and reaches the server through the background sync.
 */
public class IsolatedThoughtLogEntry extends RRNoDrawActivity implements ActivityEventsListener {

    private ActivityFragmentBinding binding;
    /**
     * Bundle keys for the activity's own instance state, read back in onCreate.
     */
    private static final String STATE_THOUGHTS = "state_thoughts";
    private static final String STATE_SELECTED_ACTIVITIES = "state_selected_activities";

    /**
     * The form's grid adapter is handed this list each time the form's view is built.
     * updateSelectedActivities swaps in a new list rather than changing this one, so the grid
     * shows it once the form's view is rebuilt.
     */
    private ArrayList<Activity> mSelectedActivities = new ArrayList<>();
    /**
     * Kept on the activity because the form's view is destroyed whenever another screen replaces
     * it; updateNote keeps it non-null.
     */
    private String mThoughts = "";

    /**
     * The form: text, the "affected by" activities and the save button.
     */
    public static class ThoughtFormFragment extends Fragment {
        /**
         * Chosen activities are laid out five to a row.
         */
        private static final int ACTIVITY_SPAN_COUNT = 5;
        private EditText mThoughtsEdit;

        /**
         * The fragment must be hosted by IsolatedThoughtLogEntry or this cast fails.
         */
        private IsolatedThoughtLogEntry getEntry() {
            return (IsolatedThoughtLogEntry) getActivity();
        }

        /**
         * Builds the whole form in code, top to bottom: toolbar, text field, "affected by" button,
         * activity grid, save button.
         */
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(getResources().getColor(R.color.primary_background_color));

            Toolbar toolbar = new Toolbar(context);
            toolbar.setTitle(R.string.thought_log);
            layout.addView(toolbar);

            // 16 dp in pixels; at density 2.0 this is 32, so marginParams gives 32 px at the sides
            // and 16 px above and below.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            mThoughtsEdit = new EditText(context);
            mThoughtsEdit.setId(View.generateViewId());
            mThoughtsEdit.setHint(R.string.thoughts);
            mThoughtsEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            mThoughtsEdit.setMinLines(4);
            mThoughtsEdit.setGravity(Gravity.TOP | Gravity.START);
            layout.addView(mThoughtsEdit, marginParams(padding));

            Button affectedByButton = new Button(context);
            affectedByButton.setText(R.string.affected_by);
            // The text goes to the activity first because the replacing screen destroys this view.
            affectedByButton.setOnClickListener(v -> {
                keepThoughts();
                getEntry().switchToSelectActivities();
            });
            layout.addView(affectedByButton, marginParams(padding));

            RecyclerView activitiesView = new RecyclerView(context);
            activitiesView.setLayoutManager(new GridLayoutManager(context, ACTIVITY_SPAN_COUNT));
            // The adapter gets the activity's list as it is at this moment.
            activitiesView.setAdapter(new ViewHasNameAndIconAdapter<>(context, getEntry().mSelectedActivities));
            LinearLayout.LayoutParams gridParams = marginParams(padding);
            // Zero height with weight 1 gives the grid whatever vertical space the other views
            // leave.
            gridParams.height = 0;
            gridParams.weight = 1; // the chosen activities scroll; save stays on screen
            layout.addView(activitiesView, gridParams);

            Button saveButton = new Button(context);
            saveButton.setText(R.string.save);
            // addCheckIn reads the activity's mThoughts, not the field, so the text must be pushed
            // first.
            saveButton.setOnClickListener(v -> {
                keepThoughts();
                getEntry().addCheckIn();
            });
            layout.addView(saveButton, marginParams(padding));

            // Filled from the activity's copy, so text typed before another screen replaced the
            // form reappears.
            mThoughtsEdit.setText(getEntry().mThoughts);
            return layout;
        }

        private LinearLayout.LayoutParams marginParams(int margin) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin / 2, margin, margin / 2);
            return params;
        }

        /**
         * Needs mThoughtsEdit to exist, that is, onCreateView must have run.
         */
        private void keepThoughts() {
            getEntry().updateNote(mThoughtsEdit.getText().toString());
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            // The field exists only once the view has been built.
            if (mThoughtsEdit != null) {
                keepThoughts();
            }
        }

        @Override
        public void onDestroyView() {
            // Runs whenever the view is torn down, including when another screen replaces the form
            // on the back stack.
            keepThoughts();
            super.onDestroyView();
        }

        /**
         * Called by addCheckIn when the text is blank.
         */
        void showMissingThoughts() {
            mThoughtsEdit.requestFocus();
            KeyboardUtil.showKeyboard(getContext(), mThoughtsEdit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment manager restores its fragments itself after recreation, so the form is
        // added only on first creation; adding it again would create a second form.
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.thought_log));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new ThoughtFormFragment()).commit();
        } else {
            updateNote(savedInstanceState.getString(STATE_THOUGHTS));
            // A missing list leaves the empty one from the field initializer.
            ArrayList<Activity> selected = savedInstanceState.getParcelableArrayList(STATE_SELECTED_ACTIVITIES);
            if (selected != null) {
                mSelectedActivities = selected;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Both values written here are read back in onCreate.
        super.onSaveInstanceState(outState);
        outState.putString(STATE_THOUGHTS, mThoughts);
        outState.putParcelableArrayList(STATE_SELECTED_ACTIVITIES, mSelectedActivities);
    }

    @Override
    public void onBackPressed() {
        // The vertical transition follows the default back handling, whether that popped a screen
        // or finished the activity.
        super.onBackPressed();
        transitionPopVertical();
    }

    private void showFragment(Fragment fragment) {
        // When isBadStateForFragmentTransaction reports true, the request is dropped and the
        // current screen stays.
        if (isBadStateForFragmentTransaction()) {
            return;
        }
        // Added to the back stack so Back and popFragment return to the previous screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Every screen pushed from here carries THOUGHT_TYPE under the helper-type argument.
     */
    private Bundle helperArgs() {
        Bundle args = new Bundle();
        args.putString(ActivityHelperFactory.ACTIVITY_HELPER_TYPE_ARG, ActivityHelperFactory.THOUGHT_TYPE);
        return args;
    }

    void switchToSelectActivities() {
        Fragment fragment = new SelectActivitiesFragment();
        Bundle args = helperArgs();
        // The selection screen starts from the current selection.
        args.putParcelableArrayList(SelectActivitiesFragment.SELECTED_ACTIVITIES_ARG, mSelectedActivities);
        fragment.setArguments(args);
        showFragment(fragment);
    }

    @Override
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void switchToEditActivities() {
        Fragment fragment = new EditActivitiesFragment();
        fragment.setArguments(helperArgs());
        showFragment(fragment);
    }

    @Override
    public void switchToAddOrEditActivity(Activity activity) {
        // A null activity leaves out the edit argument.
        Fragment fragment = new AddOrEditActivityFragment();
        Bundle args = helperArgs();
        if (activity != null) {
            args.putParcelable(AddOrEditActivityFragment.ACTIVITY_TO_EDIT_ARG, activity);
        }
        fragment.setArguments(args);
        showFragment(fragment);
    }

    /**
     * A copy is kept, because the selection screen goes on changing the list it hands over.
     */
    @Override
    public void updateSelectedActivities(ArrayList<Activity> selectedActivities) {
        mSelectedActivities = new ArrayList<>(selectedActivities);
    }

    /**
     * The thought log's note is its text.
     */
    @Override
    public void updateNote(String note) {
        // A null note becomes empty, so addCheckIn can trim mThoughts without a null check.
        mThoughts = note == null ? "" : note;
    }

    /**
     * Saves the thought. Blank text is refused: the text field gets the focus again.
     */
    @Override
    public void addCheckIn() {
        // Whitespace-only text, such as "   ", trims to empty and is refused.
        String thoughts = mThoughts.trim();
        if (thoughts.isEmpty()) {
            Toast.makeText(this, getString(R.string.field_name_is_required, getString(R.string.thoughts)), Toast.LENGTH_SHORT).show();
            // The hint is shown only if the form is the screen currently in the container.
            Fragment form = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (form instanceof ThoughtFormFragment) {
                ((ThoughtFormFragment) form).showMissingThoughts();
            }
            return;
        }

        Date now = new Date();
        // Gets a fresh local id from the database for the new record.
        IsolatedThought thought = new IsolatedThought(app.db(), app.dbCryptoKey(), BaseModel.newLocalrrId(app.db()), 0, now);
        thought.setValue("thoughts", thoughts);
        thought.setValue("local_time", DateHelper.dateTimeNoTString(now));
        if (!mSelectedActivities.isEmpty()) {
            // Jackson turns the Activity objects into a plain list of maps to store; with no
            // selection the key is left out.
            thought.setValue("affected_by", SAMapper.objectMapperInstance().convertValue(mSelectedActivities, ArrayList.class));
        }
        // On a failed save the screen stays open with its text and selection intact.
        if (!thought.saveToDBLocal()) {
            Toast.makeText(this, R.string.upload_failed, Toast.LENGTH_LONG).show();
            return;
        }
        app.conf().edit().putBoolean("has_lodged_a_form", true).apply();
        // The thought is already stored, so uploading is left to the sync calls.
        app.listenForNetworkConnect();
        app.syncWithServerBackground();
        Toast.makeText(this, R.string.added, Toast.LENGTH_SHORT).show();
        // RESULT_OK tells a caller that a thought was saved.
        setResult(RESULT_OK);
        finish();
        transitionPopVertical();
    }
}
