/*
 * The dialog fills its form from the "relationship" argument when one is given, or from a blank
 * Relationship when adding, then wires the type list, the contact picker, the info popup and the
 * selectors. The chosen type lives in mType, shared by the list's row clicks, showType and done.
 * The contact picker's answer comes back through onActivityResult, which fills the phone field
 * and, if it is still empty, the name field. done reads every field into a new Relationship and
 * reports it to the listener: as an add when no relationship was given, as an edit of that
 * relationship otherwise. Then it closes the dialog.
 */
package com.teldatia.relationships.add;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.databinding.FragmentAddPersonOrAnimalBinding;
import com.teldatia.databinding.ListItemRelationshipTypeBinding;
import com.teldatia.jsonmapped.relationships.Relationship;

import java.util.Arrays;

/**
 * Adds a person or an animal to the patient's relationships, or edits the one given as
 * "relationship": a name, what they are to the patient, a mobile phone number (typed or picked from
 * the contacts), their influence on recovery and whether the team sees them. The result goes to the
 * host activity (an AddRelationshipListener). Added while logging a trigger
 * ("mode_add_trigger_mode"), the person starts as a negative influence.
 */
public class AddRelationshipDialogFragment extends DialogFragment {

    /**
     * Only used to tell the contact pick started in onViewCreated apart from other results
     * reaching onActivityResult.
     */
    private static final int REQUEST_CODE_CONTACT = 71;
    /**
     * Index i pairs with influenceButtons()[i], so both arrays must keep the same order. Index 0
     * maps to isPositiveInfluence TRUE, index 2 to FALSE, and the others to null.
     */
    private static final String[] INFLUENCE_ANSWERS = {"positive", "neutral", "negative", "decline"};

    /**
     * Stays null if the host doesn't implement AddRelationshipListener; done then closes the
     * dialog without reporting anything.
     */
    private AddRelationshipListener mListener;
    private FragmentAddPersonOrAnimalBinding binding;
    /**
     * The relationship being edited, or null when adding. done never changes it and only passes it
     * on as the old value.
     */
    private Relationship mRelationship;
    /**
     * Null means no type has been picked yet, which keeps the type list open on first show.
     */
    private String mType;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AddRelationshipListener) {
            mListener = (AddRelationshipListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The full-screen style with no window title leaves the layout's own toolbar to carry the
        // title.
        Dialog dialog = new Dialog(requireContext(), R.style.DialogFullScreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddPersonOrAnimalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, an empty bundle makes this an add in normal mode, since getParcelable
        // returns null and getBoolean returns false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mRelationship = args.getParcelable("relationship");
        binding.toolbarLayout.toolbar.setTitle(mRelationship == null ? R.string.add_person_or_animal : R.string.edit_person_or_animal);

        final String[] types = getResources().getStringArray(R.array.relationship_types);
        binding.relationshipList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.relationshipList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = ListItemRelationshipTypeBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                // Padding is in pixels, not dp.
                row.setPadding(0, 24, 0, 24);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(types[position]);
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows the row's current place in the list.
                    mType = types[holder.getAdapterPosition()];
                    showType(false);
                });
            }

            @Override
            public int getItemCount() {
                return types.length;
            }
        });
        binding.modifyRelationshipButton.setOnClickListener(v -> showType(true));
        // Picking from the phone-data URI returns one phone row, which onActivityResult reads
        // back.
        binding.contactsButton.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CODE_CONTACT));
        binding.sudsInfoButton.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setMessage(R.string.positive_influence_info)
                .setPositiveButton(R.string.ok, null)
                .show());
        // The hidden icon shows only for an explicit FALSE; a null value hides it.
        binding.visibleSelector.setOnSelectedValueChangedListener((selector, value) ->
                binding.hiddenIcon.setVisibility(Boolean.FALSE.equals(value) ? View.VISIBLE : View.GONE));
        // The beacon choice is offered only in the RecoveryPath flavor; done handles the other
        // case.
        binding.beaconAlertLayout.setVisibility(FlavorHelper.isRecoveryPath() ? View.VISIBLE : View.GONE);
        binding.doneButton.setOnClickListener(v -> done());

        // A blank Relationship lets add and edit share the same filling steps below.
        Relationship shown = mRelationship != null ? mRelationship : new Relationship();
        // Only a new relationship logged from a trigger gets the "negative" preset; an edited one
        // keeps its stored answer.
        if (mRelationship == null && args.getBoolean("mode_add_trigger_mode", false)) {
            shown.positiveInfluenceAnswerId = "negative";
        }
        binding.name.setText(shown.name);
        binding.mobilePhoneNumber.setText(shown.mobilePhoneNumber);
        mType = shown.relationship;
        // A new relationship opens with the type list; an edited one that has a type shows that
        // type with the change button.
        showType(mType == null);
        // For example, "neutral" gives index 1 and checks neutralButton. A null or unknown answer
        // gives -1 and leaves nothing checked.
        int answer = Arrays.asList(INFLUENCE_ANSWERS).indexOf(shown.positiveInfluenceAnswerId);
        if (answer >= 0) {
            binding.influenceSelector.check(influenceButtons()[answer].getId());
        }
        // A null isHiddenFromTeam counts as visible, because !TRUE.equals(null) is true.
        binding.visibleSelector.selectValue(!Boolean.TRUE.equals(shown.isHiddenFromTeam));
        binding.beaconAlertSelector.selectValue(shown.isBeaconRecipient);
    }

    /**
     * Builds a new array on each call, in the same order as INFLUENCE_ANSWERS.
     */
    private View[] influenceButtons() {
        return new View[]{binding.yesButton, binding.neutralButton, binding.noButton, binding.declineButton};
    }

    /**
     * The list of types while picking one; else the type picked and a button to change it.
     */
    private void showType(boolean picking) {
        // Shows the prompt text until a type is chosen.
        binding.relationshipText.setText(mType == null ? getString(R.string.what_are_they_to_you) : mType);
        binding.relationshipList.setVisibility(picking ? View.VISIBLE : View.GONE);
        binding.modifyRelationshipButton.setVisibility(picking ? View.GONE : View.VISIBLE);
    }

    /**
     * Stays open while the name is missing.
     */
    private void done() {
        // The name is trimmed, so a name made only of spaces counts as missing: the error appears
        // on the field and the dialog stays open.
        String typed = binding.name.getText().toString().trim();
        if (typed.isEmpty()) {
            binding.name.setError(getString(R.string.please_set_a_proper_nickname));
            return;
        }
        // A new object rather than a change to mRelationship; any field not set below keeps
        // Relationship's default.
        Relationship relationship = new Relationship();
        relationship.name = typed;
        relationship.relationship = mType;
        String phone = binding.mobilePhoneNumber.getText().toString().trim();
        // An empty phone field is stored as null, not "".
        relationship.mobilePhoneNumber = phone.isEmpty() ? null : phone;
        // With nothing checked this is -1, no button matches, and both influence fields stay
        // unset. For example, declineButton is index 3: it gives "decline" and a null
        // isPositiveInfluence.
        int checked = binding.influenceSelector.getCheckedRadioButtonId();
        for (int i = 0; i < INFLUENCE_ANSWERS.length; i++) {
            if (influenceButtons()[i].getId() == checked) {
                relationship.positiveInfluenceAnswerId = INFLUENCE_ANSWERS[i];
                relationship.isPositiveInfluence = i == 0 ? Boolean.TRUE : i == 2 ? Boolean.FALSE : null;
            }
        }
        // Hidden only when the selector holds an explicit FALSE.
        relationship.isHiddenFromTeam = Boolean.FALSE.equals(binding.visibleSelector.getSelectedValue());
        // Outside RecoveryPath the selector is hidden, so an edit carries over the old value and a
        // new relationship keeps the default.
        if (FlavorHelper.isRecoveryPath()) {
            relationship.isBeaconRecipient = binding.beaconAlertSelector.getSelectedValue();
        } else if (mRelationship != null) {
            relationship.isBeaconRecipient = mRelationship.isBeaconRecipient;
        }
        if (mListener != null) {
            if (mRelationship == null) {
                mListener.addNewRelationship(relationship);
            } else {
                // Both the old and the new object are passed so the listener can find the entry it
                // replaces.
                mListener.editRelationship(mRelationship, relationship);
            }
        }
        // The dialog closes even when no listener was attached.
        dismiss();
    }

    /**
     * A contact picked: its number, and its name when none is typed yet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick, and a result with no URI.
        if (requestCode != REQUEST_CODE_CONTACT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The projection order fixes the column indexes read below: 0 is the number, 1 is the
        // display name. Try-with-resources closes the cursor on every path.
        try (Cursor cursor = requireContext().getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null)) {
            // A null cursor or one with no rows leaves the fields as they were.
            if (cursor != null && cursor.moveToFirst()) {
                binding.mobilePhoneNumber.setText(cursor.getString(0));
                // A name the user has already typed is kept, not replaced by the contact's name.
                if (binding.name.getText().toString().trim().isEmpty()) {
                    binding.name.setText(cursor.getString(1));
                }
            }
        }
    }
}
