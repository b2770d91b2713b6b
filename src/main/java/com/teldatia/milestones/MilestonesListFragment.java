/*
 * Shows the user's milestones in two switchable lists, upcoming and completed, fed by a view model
 * shared at activity scope. On every resume getMilestones observes the view model's response, and
 * displayMilestones fills both adapters while pulling the first completed milestone out into a
 * separate banner. Tapping an upcoming row copies that milestone into an overlay card and animates
 * the card from the row's position and height to its own laid-out place. The card's buttons save,
 * delete or change on-track status through the view model, or hand off to the host listener. Each
 * view model call returns LiveData observed with the view lifecycle: success refreshes data, and
 * failure shows a dialog whose retry repeats the same call.
 */
package com.teldatia.milestones;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldatia.R;
import com.teldatia.databinding.FragmentMilestonesListBinding;
import com.teldatia.databinding.ListItemMilestoneBinding;
import com.teldatia.databinding.ListItemSoberMilestoneBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.milestones.CompletedMilestone;
import com.teldatia.jsonmapped.milestones.Milestone;
import com.teldatia.jsonmapped.milestones.MilestonesResponse;
import com.teldatia.jsonmapped.milestones.UncompletedMilestone;
import com.teldatia.logs.viewholders.ViewHolderWithClickListeners;
import com.teldatia.util.ButtonBottomSheetFragment;
import com.teldatia.util.DateHelper;
import com.teldatia.util.DateTimePickerUtil;
import com.teldatia.util.LiveDataUtils;
import com.teldatia.util.SimpleAnimatorListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;
import java.util.Date;

import nl.dionsegijn.konfetti.emitters.StreamEmitter;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.jetbrains.annotations.NotNull;

/**
 * The binding is set in onCreateView and used by every view method after it, so those methods
 * assume the view exists.
 */
public class MilestonesListFragment extends Fragment {

    /**
     * View types returned by getItemViewType; onCreateViewHolder and onBindViewHolder branch on
     * them, and SOBER_TYPE is chosen only when typeId equals "days_sober".
     */
    private static final int NORMAL_TYPE = 0;
    private static final int SOBER_TYPE = 1;
    private ViewMilestoneAdapter<UncompletedMilestone> mUpcomingAdapter;
    private ViewMilestoneAdapter<CompletedMilestone> mCompletedAdapter;
    private FragmentMilestonesListBinding binding;
    private MilestonesEventListener mListener;
    /**
     * First element of the last non-empty completed list; a later response with no completed
     * milestones hides the banner but leaves this field as it was.
     */
    private CompletedMilestone mHighlightedMilestone;
    private MilestonesViewModel mViewModel;

    /**
     * The host context must implement MilestonesEventListener; a failed cast is rethrown with a
     * message naming the context, so the error shows which host is wrong.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        try {
            mListener = (MilestonesEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MilestonesEventListener");
        }
    }

    /**
     * The view model is scoped to the activity, so other fragments of the same activity get the
     * same instance; with no activity attached, mViewModel stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() == null) { return; }

        mViewModel = ViewModelProviders.of(getActivity(), new AllFlavorsViewModelFactory(getActivity())).get(MilestonesViewModel.class);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMilestonesListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Fetches again on every resume, not only once, so the lists reflect changes made while
     * another screen opened through the listener was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMilestones();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.milestones);

        // Particles start in a strip 50 px past each side edge and 50 px above the top, so they
        // cover the full width; each lives 2000 ms and fades out, and the stream has no end time.
        binding.confetti.build()
            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED, Color.BLUE, Color.CYAN)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 3f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(new Shape.Rectangle(.2f))
            .addSizes(new Size(25, 5f))
            .setPosition(-50f, getResources().getDisplayMetrics().widthPixels + 50f, -50f, -50f)
            .streamFor(200, StreamEmitter.INDEFINITE);

        // The GIF is center-cropped and decoded at an override size of 800 by 275 pixels rather
        // than the view's own size.
        Glide.with(this).asGif().load(R.drawable.parade)
            .centerCrop()
            .apply((new RequestOptions()).override(800, 275))
            .into(binding.paradeGif);

        // The radio group switches between the two lists; both RecyclerViews are built below, and
        // only their visibility changes.
        binding.selectorUpcomingCompleted.setOnCheckedChangeListener(this::toggleListVisibility);

            binding.upcomingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // Upcoming rows open the overlay card through bindUpcomingMilestone, while completed
            // rows navigate through the listener via openCompletedMilestone.
            mUpcomingAdapter = new ViewMilestoneAdapter<>(getContext(), this::bindUpcomingMilestone);
            binding.upcomingRecyclerView.setAdapter(mUpcomingAdapter);

            binding.completedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            mCompletedAdapter = new ViewMilestoneAdapter<>(getContext(), this::openCompletedMilestone);
            binding.completedRecyclerView.setAdapter(mCompletedAdapter);

        binding.addButton.setOnClickListener(this::showAddMilestoneOptions);
    }

    /**
     * Any checked id other than the upcoming button shows the completed list, so exactly one of
     * the two lists is visible after each change.
     */
    private void toggleListVisibility(RadioGroup group, int checkedId) {

        binding.upcomingRecyclerView.setVisibility(checkedId == R.id.upcoming ? View.VISIBLE : View.GONE);
        binding.completedRecyclerView.setVisibility(checkedId == R.id.upcoming ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the fragment's overlay card, not the row, with the tapped milestone and rewires every
     * card button to capture it. A later tap on another row replaces all of these listeners.
     */
    private void bindUpcomingMilestone(UncompletedMilestone uncompletedMilestone, View itemView) {
        binding.milestoneName.setText(uncompletedMilestone.name);
        binding.days.setText(uncompletedMilestone.getComparativeDateString(getContext()));
        binding.milestoneDescription.setText(uncompletedMilestone.description);

        // Detach the listener so setting the initial state does not trigger an update
        binding.trackSelector.setOnCheckedChangeListener(null);
        binding.trackSelector.check(uncompletedMilestone.onTrack ? R.id.on_track_button : R.id.off_track_button);
        // Reattached only after check(), so onTrackSelectionChanged runs for user taps and not for
        // the initial state.
        binding.trackSelector.setOnCheckedChangeListener((group, checkedId) -> onTrackSelectionChanged(uncompletedMilestone, group, checkedId));
        binding.addNoteButton.setOnClickListener(view2 -> onAddNoteClicked(uncompletedMilestone, view2));
        binding.deleteButton.setOnClickListener(view2 -> onDeleteClicked(uncompletedMilestone, view2));
        binding.editButton.setOnClickListener(view2 -> onEditClicked(uncompletedMilestone, view2));
        binding.adjustDateButton.setOnClickListener(view2 -> onAdjustDateClicked(uncompletedMilestone, view2));

        showSelectedUpcomingMilestone(itemView);
    }

    /**
     * Mutates the milestone in place before saving, so if the save fails the object keeps the new
     * date and a retry sends it again.
     */
    private void setTargetDate(UncompletedMilestone uncompletedMilestone, Date newDate) {
        uncompletedMilestone.targetLocalDate = DateHelper.dateString(newDate);
        saveUncompletedMilestone(uncompletedMilestone);
    }

    /**
     * The picker opens on the current target date and sets today as the minimum, so no past date
     * can be chosen; only a date is picked, not a time.
     */
    private void adjustDate(UncompletedMilestone uncompletedMilestone) {
        new DateTimePickerUtil(getContext())
            .setInitialDate(uncompletedMilestone.getTargetLocalDate())
            .setMinDate(new Date())
            .setOnDateTimeSetListener(date -> setTargetDate(uncompletedMilestone, date))
            .pickDate();
    }

    /**
     * Sends only the id and flag; the observer passes both to the result handler so a retry can
     * resend the same values.
     */
    private void updateMilestoneOnTrackStatus(UncompletedMilestone uncompletedMilestone, boolean onTrack) {
        mViewModel.updateMilestoneOnTrackStatus(uncompletedMilestone.milestoneId, onTrack)
            .observe(getViewLifecycleOwner(),
                onTrackSaveState -> onUpdateOnTrackStatusResult(uncompletedMilestone, onTrack, onTrackSaveState));
    }

    /**
     * Retries take the same path as the first attempt, so each further failure shows the dialog
     * again.
     */
    private void retryUpdateOnTrackStatus(UncompletedMilestone uncompletedMilestone, boolean onTrack) {
        updateMilestoneOnTrackStatus(uncompletedMilestone, onTrack);
    }

    /**
     * Success reloads the full response with getMilestones, refreshing both lists and the banner;
     * unlike save and delete, the overlay card stays open here.
     */
    private void onUpdateOnTrackStatusResult(UncompletedMilestone uncompletedMilestone, boolean onTrack, MilestonesViewModel.RequestState onTrackSaveState) {
        if (onTrackSaveState.isSuccess) {
            getMilestones();
        } else {
            GenericNetworkFailureDialog.createDialog(getContext(), () -> retryUpdateOnTrackStatus(uncompletedMilestone, onTrack)).show();
        }
    }

    /**
     * Closes the overlay: the card becomes INVISIBLE while the gray layer is removed with GONE. It
     * is called after a successful save or delete, and when the gray layer is tapped.
     */
    private void hideUpcomingMilestone() {
        binding.selectedMilestone.setVisibility(View.INVISIBLE);
        binding.gray.setVisibility(View.GONE);
    }

    private void saveUncompletedMilestone(UncompletedMilestone uncompletedMilestone) {
        mViewModel.saveUncompletedMilestone(uncompletedMilestone)
            .observe(getViewLifecycleOwner(),
                newMilestoneSaveState -> onSaveUncompletedMilestoneResult(uncompletedMilestone, newMilestoneSaveState));
    }

    private void retrySaveUncompletedMilestone(UncompletedMilestone uncompletedMilestone) {
        saveUncompletedMilestone(uncompletedMilestone);
    }

    /**
     * Success reloads only the uncompleted list and closes the card; the completed list and banner
     * are left unchanged.
     */
    private void onSaveUncompletedMilestoneResult(UncompletedMilestone uncompletedMilestone, MilestonesViewModel.RequestState newMilestoneSaveState) {
        if (newMilestoneSaveState.isSuccess) {
            observeUncompletedMilestones();
            hideUpcomingMilestone();
        } else {
            GenericNetworkFailureDialog.createDialog(getContext(), () -> retrySaveUncompletedMilestone(uncompletedMilestone)).show();
        }
    }

        /**
         * A null response leaves both lists unchanged. For completed [A, B, C], A goes to the
         * banner and the list shows [B, C]; for an empty or null list, that value goes to the
         * adapter, which counts null as zero rows, and the banner is hidden.
         */
        private void displayMilestones(MilestonesResponse milestonesResponse) {
            if (milestonesResponse == null) { return; }
            mUpcomingAdapter.setMilestones(milestonesResponse.uncompletedMilestones);
            if (milestonesResponse.completedMilestones == null || milestonesResponse.completedMilestones.size() <= 0) {
                mCompletedAdapter.setMilestones(milestonesResponse.completedMilestones);
                binding.highlightedCompleteMilestone.setVisibility(View.GONE);
            } else {
                // The most recent completed milestone is highlighted separately from the list
                mHighlightedMilestone = milestonesResponse.completedMilestones.get(0);
                // Copying before remove(0) leaves the list in the response unchanged.
                ArrayList<CompletedMilestone> listedMilestones = new ArrayList<>(milestonesResponse.completedMilestones);
                listedMilestones.remove(0);
                mCompletedAdapter.setMilestones(listedMilestones);
                binding.highlightedCompleteMilestone.setVisibility(View.VISIBLE);
                binding.highlightedMilestoneName.setText(mHighlightedMilestone.name);

                Bundle milestoneBundle = new Bundle();
                // Uses the same argument key as openCompletedMilestone, so the listener receives
                // the banner item and list items in the same form.
                milestoneBundle.putParcelable("completed_milestone_arg", mHighlightedMilestone);

                binding.highlightedCompleteMilestone.setOnClickListener(view -> showCompletedMilestoneBundle(milestoneBundle, view));
            }
        }

    private void openCompletedMilestone(CompletedMilestone milestone, View view) {
        Bundle args = new Bundle();
        args.putParcelable("completed_milestone_arg", milestone);

        mListener.showCompletedMilestone(args);
    }

    /**
     * Offers two choices, library and custom, plus a cancel button; the selected index goes to
     * onAddChoiceSelected.
     */
    private void showAddMilestoneOptions(View view) {
        new ButtonBottomSheetFragment.Builder(getContext())
            .setButtonNames(new int[] { R.string.add_from_library, R.string.add_your_own })
            .setHasCancelButton(true)
            .setOnButtonClickedListener(this::onAddChoiceSelected)
            .show();
    }

    /**
     * Index 0 opens the library categories; any other index opens the add/edit screen with a null
     * milestone, which asks for a new one.
     */
    private void onAddChoiceSelected(Integer buttonIndex) {
        switch (buttonIndex) {
            case 0:
                mListener.showLibraryCategories(false);
                break;

            default:
                mListener.addEditUncompletedMilestone(null);
                break;
        }
    }

    private void showCompletedMilestoneBundle(Bundle milestoneBundle, View view) {
        mListener.showCompletedMilestone(milestoneBundle);
    }

    /**
     * Observed with the view lifecycle owner, so updates stop once the fragment's view is
     * destroyed.
     */
    private void getMilestones() {
        mViewModel.getMilestones().observe(getViewLifecycleOwner(), milestonesResponse -> displayMilestones(milestonesResponse));
    }

    /**
     * A null list is ignored, so the upcoming list keeps its previous content.
     */
    private void displayUncompletedMilestones(ArrayList<UncompletedMilestone> uncompletedMilestones) {
        if (uncompletedMilestones == null) { return; }
        mUpcomingAdapter.setMilestones(uncompletedMilestones);
    }

    private void onEditClicked(UncompletedMilestone uncompletedMilestone, View view) {
        editUncompletedMilestone(uncompletedMilestone);
    }

    private void onDeleteClicked(UncompletedMilestone uncompletedMilestone, View view) {
        deleteUncompletedMilestone(uncompletedMilestone);
    }

    private void onAdjustDateClicked(UncompletedMilestone uncompletedMilestone, View view) {
        adjustDate(uncompletedMilestone);
    }

    private void editUncompletedMilestone(UncompletedMilestone uncompletedMilestone) {
        mListener.addEditUncompletedMilestone(uncompletedMilestone);
    }

    /**
     * The milestone is captured so a failure dialog can retry the delete with the same object.
     */
    private void deleteUncompletedMilestone(UncompletedMilestone uncompletedMilestone) {
        mViewModel.deleteUncompletedMilestone(uncompletedMilestone)
            .observe(getViewLifecycleOwner(),
                deleteSaveState -> onDeleteUncompletedMilestoneResult(uncompletedMilestone, deleteSaveState));
    }

    private void retryDeleteUncompletedMilestone(UncompletedMilestone uncompletedMilestone) {
        deleteUncompletedMilestone(uncompletedMilestone);
    }

    /**
     * Handles a delete result the same way as a save result: success reloads only the upcoming
     * list and closes the card.
     */
    private void onDeleteUncompletedMilestoneResult(UncompletedMilestone uncompletedMilestone, MilestonesViewModel.RequestState deleteSaveState) {
        if (deleteSaveState.isSuccess) {
            observeUncompletedMilestones();
            hideUpcomingMilestone();
        } else {
            GenericNetworkFailureDialog.createDialog(getContext(), () -> retryDeleteUncompletedMilestone(uncompletedMilestone)).show();
        }
    }

    private void onAddNoteClicked(UncompletedMilestone uncompletedMilestone, View view) {
        mListener.addUncompletedMilestoneNote(uncompletedMilestone);
    }

    /**
     * Only the on-track button counts as on track; any other checked id sends false.
     */
    private void onTrackSelectionChanged(UncompletedMilestone uncompletedMilestone, RadioGroup radioGroup, int checkedId) {
        updateMilestoneOnTrackStatus(uncompletedMilestone, checkedId == R.id.on_track_button);
    }

    /**
     * Refreshes only the upcoming adapter from the view model's uncompleted list through
     * LiveDataUtils.observeOnce.
     */
    private void observeUncompletedMilestones() {
        LiveDataUtils.observeOnce(getViewLifecycleOwner(), mViewModel.getUncompletedMilestones(), uncompletedMilestones -> displayUncompletedMilestones(uncompletedMilestones));
    }

        /**
         * Fades the gray layer in over 200 ms, makes it close the card when tapped, and resizes
         * the card to WRAP_CONTENT. The movement waits for a layout pass that places the card at
         * its final spot.
         */
        private void showSelectedUpcomingMilestone(View itemView) {
            binding.gray.setVisibility(View.VISIBLE);
            binding.gray.setOnClickListener(view -> hideGrayOverlay(view));

            ObjectAnimator grayAppear = ObjectAnimator.ofFloat(binding.gray, "alpha", 0f, 1f);
            grayAppear.setDuration(200);
            grayAppear.start();

            // Start the animation only once the selected card has been laid out at its final position
            ViewTreeObserver.OnGlobalLayoutListener selectedItemMeasuredListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A Y of 0 is treated as not yet laid out; the listener stays registered until
                    // a later pass gives a nonzero Y.
                    if (binding.selectedMilestone.getY() == 0) { return; }
                    // Removed before animating, so further layout passes, including those the
                    // animation itself causes, do not start it again.
                    binding.selectedMilestone.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    animateFrom(itemView);
                }
            };
            binding.selectedMilestone.getViewTreeObserver().addOnGlobalLayoutListener(selectedItemMeasuredListener);
            // Kept invisible while it is laid out, so its final position is never drawn before
            // animateFrom moves it onto the row.
            binding.selectedMilestone.setVisibility(View.INVISIBLE);

            // WRAP_CONTENT makes the height measured in animateFrom the card's natural height for
            // the new content, not a fixed height left by applyAnimatedHeight.
            ViewGroup.LayoutParams properLayoutParams = binding.selectedMilestone.getLayoutParams();
            properLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.selectedMilestone.setLayoutParams(properLayoutParams);
            binding.selectedMilestone.requestLayout();
        }

    private void hideGrayOverlay(View view) {
        hideUpcomingMilestone();
    }

    /**
     * Targets are read before the card is moved and resized. For example, with the list at Y 300
     * and the row at 120 inside it, the card starts at 420 and moves to its laid-out Y while its
     * height grows from the row's height to its own over 500 ms.
     */
    private void animateFrom(View upcomingOriginalItemView) {
        float targetY = binding.selectedMilestone.getY();
        float startY = binding.upcomingRecyclerView.getY() + upcomingOriginalItemView.getY();
        int originalHeight = upcomingOriginalItemView.getMeasuredHeight();

        int targetHeight = binding.selectedMilestone.getMeasuredHeight();

        // The card is placed over the row and shrunk to the row's height before it becomes
        // visible, so it appears to rise out of the list.
        binding.selectedMilestone.setY(startY);
        ViewGroup.LayoutParams layoutParams = binding.selectedMilestone.getLayoutParams();
        layoutParams.height = originalHeight;
        binding.selectedMilestone.setLayoutParams(layoutParams);
        binding.selectedMilestone.setVisibility(View.VISIBLE);

        ValueAnimator heightAnimation = ValueAnimator.ofInt(originalHeight, targetHeight);
        // Height is not an animatable view property, so each frame writes the value into the
        // layout params through applyAnimatedHeight.
        heightAnimation.addUpdateListener(valueAnimator -> applyAnimatedHeight(valueAnimator));

        ObjectAnimator yAnimation = ObjectAnimator.ofFloat(binding.selectedMilestone, "Y", startY, targetY);

        AnimatorSet animation = new AnimatorSet();
        animation.setDuration(500);
        animation.playTogether(yAnimation, heightAnimation);

        // At the end the card is set exactly to its target and returned to WRAP_CONTENT, so later
        // content changes can resize it.
        animation.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                binding.selectedMilestone.setY(targetY);
                ViewGroup.LayoutParams layoutParams = binding.selectedMilestone.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.selectedMilestone.setLayoutParams(layoutParams);
            }
        });

        animation.start();
    }

    private void applyAnimatedHeight(ValueAnimator valueAnimator) {
        // ValueAnimator.ofInt yields Integer values, so this cast unboxes the current height.
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = binding.selectedMilestone.getLayoutParams();

        layoutParams.height = animatedValue;
        binding.selectedMilestone.setLayoutParams(layoutParams);
    }

    /**
     * Handlers receive the row's root view along with the item; bindUpcomingMilestone uses it as
     * the starting point of the card animation.
     */
    interface OnMilestoneClickListener<M extends Milestone> {
        void onClick(M milestone, View view);
    }

    /**
     * Stores the list it is given without copying it; until setMilestones is called, or when it is
     * given null, it reports zero items.
     */
    private static class ViewMilestoneAdapter<M extends Milestone> extends RecyclerView.Adapter<ViewHolderWithClickListeners> {
        private Context mContext;
        private ArrayList<M> mMilestones;
        private OnMilestoneClickListener<M> mClickListener;

        public ViewMilestoneAdapter(Context context, OnMilestoneClickListener<M> clickListener) {
            mContext = context;
            mClickListener = clickListener;
        }

        /**
         * The position is read at click time, so a row that moved since binding still reports its
         * current item; the handler gets itemView, not the clicked child view.
         */
        private void onNormalItemClicked(ViewHolderWithClickListeners viewHolder, View view) {
            if (mClickListener != null) {
                mClickListener.onClick(getItem(viewHolder.getAdapterPosition()), viewHolder.itemView);
            }
        }

        private void onSoberItemClicked(ViewHolderWithClickListeners viewHolder, View view) {
            if (mClickListener != null) {
                mClickListener.onClick(getItem(viewHolder.getAdapterPosition()), viewHolder.itemView);
            }
        }

        @Override
        public @NonNull
        ViewHolderWithClickListeners onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than NORMAL_TYPE inflates the sober layout.
            if (viewType == NORMAL_TYPE) {
                ListItemMilestoneBinding itemBinding = ListItemMilestoneBinding.inflate(LayoutInflater.from(mContext), parent, false);
                return new MilestoneViewHolder(itemBinding);
            } else {
                ListItemSoberMilestoneBinding itemBinding = ListItemSoberMilestoneBinding.inflate(LayoutInflater.from(mContext), parent, false);
                return new SoberMilestoneViewHolder(itemBinding);
            }
        }

        @Override
        public int getItemCount() { return mMilestones == null ? 0 : mMilestones.size(); }

        /**
         * No bounds check; callers pass positions below getItemCount.
         */
        public M getItem(int position) {
            return mMilestones.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            // The constant is on the left of equals, so a null typeId gives NORMAL_TYPE instead of
            // throwing.
            return "days_sober".equals(getItem(position).typeId) ? SOBER_TYPE : NORMAL_TYPE;
        }

        /**
         * Replaces the reference and redraws every row, since no finer change information is
         * available.
         */
        public void setMilestones(ArrayList<M> milestones) {
            mMilestones = milestones;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderWithClickListeners baseHolder, int position) {
            M milestone = getItem(position);

            // The casts match because onCreateViewHolder created the holder for the same
            // getItemViewType result; the click listener is set again on each bind.
            if (getItemViewType(position) == NORMAL_TYPE) {
                ((MilestoneViewHolder) baseHolder).bind(mContext, milestone, milestone.getComparativeDateString(mContext));
                ((MilestoneViewHolder) baseHolder).setOnClickListener(view -> onNormalItemClicked(baseHolder, view));
            } else {
                ((SoberMilestoneViewHolder) baseHolder).bind(mContext, milestone, milestone.getComparativeDateString(mContext));
                ((SoberMilestoneViewHolder) baseHolder).setOnClickListener(view -> onSoberItemClicked(baseHolder, view));
            }
        }
    }

    /**
     * Row for non-sober milestones; it also shows on-track status for upcoming ones.
     */
    private static class MilestoneViewHolder extends ViewHolderWithClickListeners {
        private ListItemMilestoneBinding binding;

        public MilestoneViewHolder(ListItemMilestoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Context context, Milestone milestone, String comparativeDateString) {
            binding.milestoneName.setText(milestone.name);
            binding.days.setText(comparativeDateString);

            // The notes label is removed (GONE) when there are none; the plural resource picks
            // wording by count, with the count itself filled into the text.
            binding.notes.setVisibility(milestone.notes.size() == 0 ? View.GONE : View.VISIBLE);
            binding.notes.setText(context.getResources().getQuantityString(R.plurals.num_notes, milestone.notes.size(), milestone.notes.size()));

            // Only upcoming milestones have an on-track state; completed ones hide the label.
            if (milestone instanceof UncompletedMilestone) {
                binding.onTrack.setVisibility(View.VISIBLE);
                UncompletedMilestone uncompletedMilestone = (UncompletedMilestone) milestone;
                binding.onTrack.setText(uncompletedMilestone.onTrack ? R.string.on_track : R.string.not_on_track);
            } else {
                binding.onTrack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for "days_sober" milestones; it has no on-track label.
     */
    private static class SoberMilestoneViewHolder extends ViewHolderWithClickListeners {
        private ListItemSoberMilestoneBinding binding;

        public SoberMilestoneViewHolder(ListItemSoberMilestoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Context context, Milestone milestone, String comparativeDateString) {
            binding.milestoneName.setText(milestone.name);
            binding.days.setText(comparativeDateString);

            // Here an empty notes label is INVISIBLE rather than GONE, so it keeps its space in
            // the row.
            binding.notes.setVisibility(milestone.notes.size() == 0 ? View.INVISIBLE : View.VISIBLE);
            binding.notes.setText(context.getResources().getQuantityString(R.plurals.num_notes, milestone.notes.size(), milestone.notes.size()));
        }
    }
}
