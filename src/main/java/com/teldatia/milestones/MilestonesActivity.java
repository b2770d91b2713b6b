/*
 * Hosts the milestone screens in one fragment container and acts as the MilestonesEventListener
 * through which those fragments ask for navigation. onCreate observes the view model's request
 * state and milestones response. A failed request opens a network dialog whose retry calls
 * getMilestones again, and a response chooses either the intro screen or the milestone list as the
 * base screen. Other screens are pushed onto the back stack with slide animations and receive
 * their input as Bundle arguments; popFragment goes back one level.
 */
package com.teldatia.milestones;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityFragmentBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.milestones.CompletedMilestone;
import com.teldatia.jsonmapped.milestones.LibraryCategory;
import com.teldatia.jsonmapped.milestones.MilestonesResponse;
import com.teldatia.jsonmapped.milestones.UncompletedMilestone;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

public class MilestonesActivity extends RRNoDrawActivity
implements MilestonesEventListener {

	private MilestonesViewModel mViewModel;
	ActivityFragmentBinding binding;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityFragmentBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		mViewModel = ViewModelProviders.of(this, new AllFlavorsViewModelFactory(this))
				.get(MilestonesViewModel.class);
		mViewModel.getMilestonesRequestState().observe(this, this::onMilestonesRequestState);
		mViewModel.getMilestones().observe(this, this::handleMilestonesResponse);
	}

	private void loadMilestones() {
		// Used as the dialog's retry action; the returned LiveData is ignored here because
		// onCreate already observes it.
		mViewModel.getMilestones();
	}

	private void onMilestonesRequestState(MilestonesViewModel.RequestState requestState) {
		if (!requestState.isSuccess) {
			GenericNetworkFailureDialog.createDialog(this, this::loadMilestones).show();
		}
	}

	private void pushFragment(Fragment fragment, String backStackName) {
		// The four animations are enter, exit, pop-enter and pop-exit; replace plus addToBackStack
		// lets Back restore the previous screen.
		getSupportFragmentManager()
				.beginTransaction()
				.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
						R.anim.slide_in_left, R.anim.slide_out_right)
				.replace(R.id.fragment_container, fragment)
				.addToBackStack(backStackName)
				.commit();
	}

	private void handleMilestonesResponse(MilestonesResponse milestonesResponse) {
		// The response's showIntro flag chooses the base screen each time the response is
		// delivered.
		if (milestonesResponse.showIntro) {
			showIntroFragment();
		} else {
			showMilestonesList();
		}
	}

	private void clearBackStack() {
		FragmentManager fm = getSupportFragmentManager();
		// The count is read once because each pop shrinks it: with 4 entries and a live count in
		// the condition, the loop would stop after 2 pops (i=2, count=2).
		for (int i = 0, ct = fm.getBackStackEntryCount(); i < ct; i++) {
			fm.popBackStackImmediate();
		}
	}

	@Override
	public void popFragment() {
		// popBackStack is asynchronous, unlike popBackStackImmediate used in clearBackStack.
		getSupportFragmentManager().popBackStack();
	}

	@Override
	public void showEditCompletedMilestone(CompletedMilestone completedMilestone, int index) {
		Fragment fragment = new EditBulkCompletedFragment();
		Bundle args = new Bundle();
		// A null milestone leaves the arguments empty.
		if (completedMilestone != null) {
			args.putParcelable("edit_milestone_arg", completedMilestone);
			args.putInt("index_arg", index);
		}
		fragment.setArguments(args);
		pushFragment(fragment, "edit_completed");
	}

	@Override
	public void addEditUncompletedMilestone(UncompletedMilestone milestone) {
		Fragment fragment = new AddEditUncompletedMilestone();
		Bundle args = new Bundle();
		if (milestone != null) {
			args.putParcelable("edit_milestone_arg", milestone);
		}
		fragment.setArguments(args);
		pushFragment(fragment, "edit_uncompleted");
	}

	@Override
	public void showEditBulkUncompletedMilestone(UncompletedMilestone uncompletedMilestone) {
		Fragment fragment = new EditBulkUncompletedFragment();
		Bundle args = new Bundle();
		if (uncompletedMilestone != null) {
			args.putParcelable("edit_milestone_arg", uncompletedMilestone);
		}
		fragment.setArguments(args);
		// Shares the "edit_uncompleted" back stack name with addEditUncompletedMilestone.
		pushFragment(fragment, "edit_uncompleted");
	}

	@Override
	public void showQuestionnaire() {
		pushFragment(new QuickQuestionnaireFragment(), "questionnaire");
	}

	private void showIntroFragment() {
		// The response observer can fire more than once, so the intro is not added a second time.
		if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MilestonesIntroFragment) {
			return;
		}
		Fragment fragment = new MilestonesIntroFragment();
		// Added without a back stack entry, so it is the base screen, and entry uses no animation.
		getSupportFragmentManager()
				.beginTransaction()
				.setCustomAnimations(R.anim.sa_none, R.anim.sa_none,
						R.anim.slide_in_left, R.anim.slide_out_right)
				.add(R.id.fragment_container, fragment)
				.commit();
	}

	@Override
	public void showMilestonesList() {
		// Three cases: an empty container gets the list added; another fragment causes the back
		// stack to be cleared and replaced by the list; an existing list is left alone.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		if (fragment == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.setCustomAnimations(R.anim.sa_none, R.anim.sa_none,
							R.anim.slide_in_left, R.anim.slide_out_right)
					.add(R.id.fragment_container, new MilestonesListFragment())
					.commit();
		} else if (!(fragment instanceof MilestonesListFragment)) {
			clearBackStack();
			getSupportFragmentManager()
					.beginTransaction()
					.setCustomAnimations(R.anim.sa_none, R.anim.sa_none,
							R.anim.slide_in_left, R.anim.slide_out_right)
					.replace(R.id.fragment_container, new MilestonesListFragment())
					.commit();
		}
	}

	@Override
	public void addUncompletedMilestoneNote(UncompletedMilestone uncompletedMilestone) {
		Bundle args = new Bundle();
		args.putParcelable(ListMilestoneNotesFragment.MILESTONE_ARG, uncompletedMilestone);
		// IS_ADD opens the notes screen with the comment bar already showing.
		args.putBoolean(ListMilestoneNotesFragment.IS_ADD, true);
		ListMilestoneNotesFragment fragment = new ListMilestoneNotesFragment<>();
		fragment.setArguments(args);
		pushFragment(fragment, "add_note");
	}

	@Override
	public void showBulkUncompleted() {
		pushFragment(new BulkUncompletedFragment(), "bulk_uncompleted");
	}

	@Override
	public void showCompletedSuggestions() {
		pushFragment(new CompletedSuggestedMilestonesFragment(), "completed_suggestions");
	}

	@Override
	public void showBulkCompleted() {
		pushFragment(new BulkCompletedFragment(), "bulk_completed");
	}

	@Override
	public void showUncompletedSuggestions() {
		pushFragment(new UncompletedSuggestedMilestonesFragment(), "uncompleted_suggestions");
	}

	@Override
	public void showLibraryCategories(boolean animate) {
		pushFragment(new LibraryCategoriesFragment(), "library_categories");
	}

	@Override
	public void showLibraryCategory(LibraryCategory category, boolean animate) {
		Fragment fragment = new LibraryCategoryFragment();
		Bundle args = new Bundle();
		// Only the category's entries are passed, not the category itself.
		args.putParcelableArrayList("entries_arg", category.entries);
		fragment.setArguments(args);
		pushFragment(fragment, "library_category");
	}

	@Override
	public void showCompletedMilestone(Bundle args) {
		Fragment fragment = new CompletedMilestoneFragment();
		fragment.setArguments(args);
		pushFragment(fragment, "completed_milestone");
	}

	@Override
	public void showCompletedMilestoneNotes(CompletedMilestone completedMilestone) {
		Bundle args = new Bundle();
		args.putParcelable(ListMilestoneNotesFragment.MILESTONE_ARG, completedMilestone);
		// No IS_ADD flag is set, so the notes screen opens as a plain list.
		ListMilestoneNotesFragment<CompletedMilestone> fragment = new ListMilestoneNotesFragment<>();
		fragment.setArguments(args);
		pushFragment(fragment, "list_notes");
	}

}
