/*
 * Shows the notes attached to one milestone in a list and lets the user add, edit or delete notes
 * through a comment bar with an emoji picker. The milestone and an add flag arrive as fragment
 * arguments; onCreate reads them and gets the activity-scoped MilestonesViewModel, and
 * onViewCreated wires the list, the adapter and the buttons. Each add, save or delete observes a
 * LiveData from the view model; success reloads the notes, and failure opens a network dialog
 * whose retry sends the same request again. The mForEdit field decides whether the send button
 * creates a new note or saves the one being edited.
 */
package com.teldatia.milestones;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;
import com.teldatia.databinding.FragmentListMilestoneNotesBinding;
import com.teldatia.databinding.ListItemMilestoneNoteBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.milestones.Milestone;
import com.teldatia.jsonmapped.milestones.Note;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;
import com.teldatia.util.DateHelper;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.text.ParseException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * M is the milestone type read from the arguments: MilestonesActivity passes an
 * UncompletedMilestone when opening in add mode and a CompletedMilestone when only listing notes.
 */
public class ListMilestoneNotesFragment<M extends Milestone> extends Fragment
		implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
	public static final String TAG = ListMilestoneNotesFragment.class.getSimpleName();

	/**
	 * Argument keys that MilestonesActivity fills before pushing this fragment.
	 */
	public static final String MILESTONE_ARG = "milestone_arg";
	public static final String IS_ADD = "is_add_arg";
	private FragmentListMilestoneNotesBinding binding;

	private MilestonesViewModel mViewModel;
	private M mMilestone;
	/**
	 * Note whose text is loaded in the comment bar for editing; null means send creates a new
	 * note. Set by editNote, cleared by onAddNoteClicked and after a successful save, but kept
	 * after a failed save so the retry still targets it.
	 */
	private Note mForEdit;
	private MilestonesEventListener mListener;

	/**
	 * When true, the comment bar opens empty as soon as the view is created.
	 */
	private Boolean mIsAdd;

	private NotesAdapter mAdapter;

	@Override
	public void onAttach(@NotNull Context context) {
		super.onAttach(context);
		// The host activity must implement MilestonesEventListener; a failed cast is rethrown with
		// the context's description in the message.
		try {
			mListener = (MilestonesEventListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement MilestonesEventListener");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() == null) {
			return;
		}

		// Without a milestone argument, onCreate returns here and leaves the milestone, view model
		// and emoji picker unset.
		if (getArguments() == null || !getArguments().containsKey(MILESTONE_ARG)) {
			return;
		}

		//noinspection unchecked
		mMilestone = (M) getArguments().getParcelable(MILESTONE_ARG);
		mIsAdd = getArguments().getBoolean(IS_ADD, false);

		// Scoped to the activity, so this fragment gets the same view model instance that
		// MilestonesActivity and the other milestone fragments get.
		mViewModel = ViewModelProviders.of(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
				.get(MilestonesViewModel.class);

		// The picker is added through the child fragment manager into the R.id.emojicons
		// container, so it lives inside this fragment's own layout.
		if (emojicons == null) {
			emojicons = new EmojiconsFragment();
			getChildFragmentManager().beginTransaction()
					.replace(R.id.emojicons, emojicons)
					.commit();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentListMilestoneNotesBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	/**
	 * Child emoji picker; setEmojiVisibility shows or hides it, and onEmojiButtonClicked uses its
	 * hidden state to toggle.
	 */
	protected EmojiconsFragment emojicons;

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		// Picker key presses are forwarded into the comment field.
		EmojiconsFragment.backspace(binding.commentText);
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(binding.commentText, emojicon);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.toolbarLayout.toolbar.setTitle(R.string.notes);
		binding.milestoneName.setText(mMilestone.name);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		RecyclerView.ItemDecoration itemDecoration =
				HorizontalDividerItemDecoration.withGreyLine(getContext());
		binding.recyclerView.addItemDecoration(itemDecoration);
		
		// Starts with an empty list; the real notes replace it once the LiveData from
		// getMilestoneNotes delivers.
		mAdapter = new NotesAdapter(getContext(), new ArrayList<>(), new OnNoteActionListener() {
			@Override
			public void onEdit(Note note) {
				editNote(note);
			}

			@Override
			public void onDelete(Note note) {
				deleteNote(note);
			}
		});
		binding.recyclerView.setAdapter(mAdapter);
		getMilestoneNotes();

		binding.commentBar.setVisibility(View.GONE);
		binding.addNoteButton.setOnClickListener(this::onAddNoteClicked);
		binding.emojiButton.setOnClickListener(this::onEmojiButtonClicked);
		// When the keyboard closes, the comment bar, emoji picker and add button go back to their
		// idle state; mForEdit is left as is, and the add button clears it on the next tap.
		binding.mainContainer.setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardHandledLinearLayout.SoftKeyboardVisibilityChangeListener() {
			@Override
			public void onSoftKeyboardHide() {
				binding.commentBar.setVisibility(View.GONE);
				binding.addNoteButton.setVisibility(View.VISIBLE);
				setEmojiVisibility(false);
			}

			@Override
			public void onSoftKeyboardShow() {
			}
		});
		setEmojiVisibility(false);
		binding.sendCommentButton.setOnClickListener(this::onSendCommentClicked);

		// Set only by addUncompletedMilestoneNote, so that screen opens straight into typing a new
		// note.
		if (mIsAdd) {
			showCommentBar("");
		}
	}

	private void getMilestoneNotes() {
		// Each call attaches another observer to the returned LiveData; binding it to the view
		// lifecycle drops it when the view is destroyed.
		mViewModel.getMilestoneNotes(mMilestone).observe(getViewLifecycleOwner(), this::showNotes);
	}

	private void onAddNoteClicked(View v) {
		mForEdit = null;
		showCommentBar("");
	}

	private void editNote(Note note) {
		mForEdit = note;
		showCommentBar(note.text);
	}

	private void showNotes(ArrayList<Note> notes) {
		mAdapter.setNotes(notes);
	}

	private void deleteNote(Note note) {
		// On success the list is reloaded; on failure the dialog's retry calls deleteNote again,
		// which observes a fresh request.
		mViewModel.deleteMilestoneNote(note.noteId).observe(getViewLifecycleOwner(), new Observer<MilestonesViewModel.RequestState>() {
			@Override
			public void onChanged(MilestonesViewModel.RequestState requestState) {
				if (requestState.isSuccess) {
					getMilestoneNotes();
				} else {
					GenericNetworkFailureDialog.createDialog(getContext(),
							() -> retryDeleteNote(note)).show();
				}
			}

			private void retryDeleteNote(Note note) {
				deleteNote(note);
			}
		});
	}

	private void onSendCommentClicked(View v) {
		// Whitespace-only input is ignored: "  " trims to length 0. The trimmed text is what gets
		// sent.
		if (binding.commentText.getText().toString().trim().length() == 0) {
			return;
		}
		if (mForEdit == null) {
			addNote(binding.commentText.getText().toString().trim());
		} else {
			saveNote(binding.commentText.getText().toString().trim());
		}
	}

	private void addNote(String text) {
		// The throbber stays visible until onAddNoteResult hides it.
		binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
		mViewModel.addNewNote(mMilestone, text).observe(getViewLifecycleOwner(), requestState -> onAddNoteResult(text, requestState));
	}

	private void onAddNoteResult(String text, MilestonesViewModel.RequestState requestState) {
		binding.throbberLayout.throbber.setVisibility(View.GONE);
		// On failure the comment bar keeps its text, and retry resends the same trimmed string.
		if (requestState.isSuccess) {
			getMilestoneNotes();
			hideCommentBar();
		} else {
			GenericNetworkFailureDialog.createDialog(getContext(),
					() -> retryAddNote(text)).show();
		}
	}

	private void saveNote(String text) {
		binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
		// mForEdit is non-null here, since this path is only reached when onSendCommentClicked
		// sees an edit in progress.
		mViewModel.saveMilestoneNote(mForEdit.noteId, text).observe(getViewLifecycleOwner(), requestState -> onSaveNoteResult(text, requestState));
	}

	private void onSaveNoteResult(String text, MilestonesViewModel.RequestState requestState) {
		binding.throbberLayout.throbber.setVisibility(View.GONE);
		if (requestState.isSuccess) {
			getMilestoneNotes();
			// Cleared so the next send adds a new note instead of overwriting this one.
			mForEdit = null;
			hideCommentBar();
		} else {
			GenericNetworkFailureDialog.createDialog(getContext(),
					() -> retrySaveNote(text)).show();
		}
	}

	/**
	 * Both the child fragment and its container view are toggled, and the button icon is switched
	 * to match.
	 */
	private void setEmojiVisibility(boolean show) {
		FragmentTransaction trans = getChildFragmentManager().beginTransaction();
		if (show) {
			trans.show(emojicons);
			binding.emojicons.setVisibility(View.VISIBLE);
		} else {
			trans.hide(emojicons);
			binding.emojicons.setVisibility(View.GONE);
		}
		trans.commit();
		binding.emojiButton.setImageResource(show ? R.drawable.launch_emoji_selected : R.drawable.launch_emoji);
	}

	private void retrySaveNote(String text) {
		saveNote(text);
	}

	private void retryAddNote(String text) {
		addNote(text);
	}

	private void onEmojiButtonClicked(View v) {
		// A hidden picker is shown and a shown one is hidden.
		setEmojiVisibility(emojicons.isHidden());
	}

	private void showCommentBar(String s) {
		binding.commentBar.setVisibility(View.VISIBLE);
		binding.commentText.setText(s);
		binding.commentText.requestFocus();
		// The label follows the initial text, not mForEdit: editing a note whose text is empty
		// shows the add label but still saves.
		binding.sendCommentButton.setText(
				TextUtils.isEmpty(s) ? R.string.add : R.string.save);
		binding.addNoteButton.setVisibility(View.GONE);
	}

	private void hideCommentBar() {
		// The keyboard is closed using the comment field's window token before the bar is hidden.
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(binding.commentText.getWindowToken(), 0);
		binding.commentBar.setVisibility(View.GONE);
		binding.addNoteButton.setVisibility(View.VISIBLE);
		setEmojiVisibility(false);
		binding.commentText.setText("");
	}

	interface OnNoteActionListener {
		void onEdit(Note note);
		void onDelete(Note note);
	}
	
	class NotesViewHolder extends RecyclerView.ViewHolder {
		ListItemMilestoneNoteBinding binding;

		public NotesViewHolder(ListItemMilestoneNoteBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public void bind(Context context, Note note, OnNoteActionListener listener) {
			binding.editButton.setOnClickListener(view -> listener.onEdit(note));
			binding.deleteButton.setOnClickListener(view -> listener.onDelete(note));
			// Notes without an authoring physician name can be edited and deleted; notes with a
			// name show it and hide both buttons.
			if (note.authoringPhysicianName == null) {
				binding.physicianName.setVisibility(View.GONE);
				binding.deleteButton.setVisibility(View.VISIBLE);
				binding.editButton.setVisibility(View.VISIBLE);
			} else {
				binding.physicianName.setVisibility(View.VISIBLE);
				binding.deleteButton.setVisibility(View.GONE);
				binding.editButton.setVisibility(View.GONE);
				binding.physicianName.setText(note.authoringPhysicianName);
			}
			binding.text.setText(note.text);
			// Cleared first because view holders are reused, so a note without a usable date never
			// shows the previous row's date.
			binding.date.setText("");
			// When localTime is null, the date view stays empty.
			if (note.localTime == null) {
				return;
			}
			// A parse failure is logged, and the date stays empty.
			try {
				binding.date.setText(DateHelper.prettyDaysWeeksYearsAgo(context, DateHelper.dateFromString(note.localTime)));
			} catch (ParseException e) {
				Log.e(TAG, "Unable to parse dateTime: " + note.localTime, e);
			}
		}
	}
	
	class NotesAdapter extends RecyclerView.Adapter<NotesViewHolder> {
		private ArrayList<Note> mNotes;
		private Context mContext;
		private OnNoteActionListener mListener;

		public NotesAdapter(Context context, ArrayList<Note> notes, OnNoteActionListener listener) {
			mContext = context;
			mNotes = notes;
			mListener = listener;
		}

		/**
		 * Replaces the list reference and redraws every row.
		 */
		private void setNotes(ArrayList<Note> notes) {
			mNotes = notes;
			notifyDataSetChanged();
		}

		Note getItem(int position) {
			return mNotes.get(position);
		}

		@Override
		public int getItemCount() {
			return mNotes.size();
		}

		@Override
		public void onBindViewHolder(@NonNull NotesViewHolder holder, int position) {
			holder.bind(mContext, getItem(position), mListener);
		}

		@NonNull
		@Override
		public NotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			@SuppressWarnings("UnnecessaryLocalVariable") ListItemMilestoneNoteBinding binding =
					ListItemMilestoneNoteBinding.inflate(LayoutInflater.from(mContext), parent, false);
			return new NotesViewHolder(binding);
		}
	}

}
