package com.teldatia.relationships.add;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.teldatia.R;
import com.teldatia.databinding.ListItemRelationshipTypeBinding;
import com.teldatia.jsonmapped.relationships.Relationship;

/**
 * Adds a person or an animal to the patient's relationships: a name and what they are to the
 * patient. The new relationship goes to the host activity (an AddRelationshipListener). Added
 * while logging a trigger ("mode_add_trigger_mode"), the person is recorded as not a positive
 * influence.
 */
public class AddRelationshipDialogFragment extends DialogFragment {

    private AddRelationshipListener mListener;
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
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final boolean addTriggerMode = args.getBoolean("mode_add_trigger_mode", false);
        Context context = requireContext();

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, 0);
        final EditText name = new EditText(context);
        name.setHint(R.string.name);
        content.addView(name);

        final String[] types = getResources().getStringArray(R.array.relationship_types);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, 0, types) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView
                        : ListItemRelationshipTypeBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                row.setText(getItem(position));
                row.setSelected(getItem(position).equals(mType));
                row.setAlpha(mType == null || getItem(position).equals(mType) ? 1f : 0.5f);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            mType = types[position];
            ((ArrayAdapter<?>) parent.getAdapter()).notifyDataSetChanged();
        });
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.add_person_or_animal)
                .setView(content)
                .setPositiveButton(R.string.add, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The dialog stays open while the name is missing.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String typed = name.getText().toString().trim();
            if (typed.isEmpty()) {
                name.setError(getString(R.string.please_set_a_proper_nickname));
                return;
            }
            Relationship relationship = new Relationship();
            relationship.name = typed;
            relationship.relationship = mType;
            if (addTriggerMode) {
                relationship.isPositiveInfluence = false;
            }
            if (mListener != null) {
                mListener.addNewRelationship(relationship);
            }
            dismiss();
        }));
        return dialog;
    }
}
