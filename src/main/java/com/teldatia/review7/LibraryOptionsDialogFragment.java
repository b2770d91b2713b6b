/*
 * A dialog fragment that lists library options as checkboxes, pre-checks those whose ids were
 * given, and reports the checked ids through getSelectedIds. The caller supplies the context,
 * options, initial ids and a dismiss listener through setters before the view is created.
 * onCreateView iterates the options list, so that list must be set first. Both the done button and
 * a back press end by calling the dismiss listener. The instance is retained across recreation,
 * and the checked state of the old view is carried into the rebuilt one.
 */
package com.teldatia.review7;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.Option;
import com.teldatia.review7.view.CheckboxContainerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LibraryOptionsDialogFragment extends DialogFragment {
    private CheckboxContainerView<CheckBox> mCheckboxContainer;
    /**
     * Ids to check when the checkboxes are built. Replaced by setSelectedIds, or by the live
     * selection when a retained instance rebuilds its view.
     */
    private Set<String> mSelectedIds = new HashSet<>();

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialogInterface);
    }

    private OnDismissListener mOnDismissListener;
    private List<Option> mLibraryOptions;
    /**
     * Context set through setContext and returned by getContext in place of the host's context.
     * New checkboxes are built with it.
     */
    private Context mContext;

    private void handleDialogClose(DialogInterface dialogInterface) {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialogInterface);
        }
    }

    /**
     * Fragment dismissal, used by the done button, notifies the listener after the dialog has been
     * dismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        handleDialogClose(getDialog());
    }

    @Override
    public Context getContext() {
        return mContext;
    }
    /**
     * Collects the tag, which is the option id, of each checked box. It reads mCheckboxContainer,
     * so it can be called only after onCreateView has run.
     */
    public Set<String> getSelectedIds() {
        Set<String> selectedIds = new HashSet<>();
        for (CheckBox box : mCheckboxContainer.getSelectedCheckboxes()) {
            selectedIds.add((String) box.getTag());
        }

        return selectedIds;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inside this Dialog subclass, dismiss() resolves to the dialog's own dismiss and bypasses
        // the fragment's override. The listener is therefore called explicitly here.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
                handleDialogClose(this);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps this instance and its fields across configuration changes, which makes the state
        // carry-over below possible.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.dialog_library_options, container, false);

        Button doneButton = (Button) view.findViewById(R.id.done_button);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        if (mCheckboxContainer != null) {
            // Retained instance: carry over the checkbox state from the previous view.
            mSelectedIds = getSelectedIds();
        }

        mCheckboxContainer =
                (CheckboxContainerView) view.findViewById(R.id.library_option_container);

        for (Option option : mLibraryOptions) {
            CheckBox checkBox = new CheckBox(getContext());
            // The option id is stored as the tag so that getSelectedIds can read it back.
            checkBox.setTag(option.id);
            checkBox.setText(option.text);

            if (mSelectedIds.contains(option.id)) {
                checkBox.setChecked(true);
            }

            mCheckboxContainer.addCheckbox(checkBox);
        }

        return view;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setLibraryOptions(List<Option> libraryOptions) {
        mLibraryOptions = libraryOptions;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * Stores the given set itself rather than a copy; it is read the next time the checkboxes are
     * built.
     */
    public void setSelectedIds(Set<String> selectedIds) {
        mSelectedIds = selectedIds;
    }
}
