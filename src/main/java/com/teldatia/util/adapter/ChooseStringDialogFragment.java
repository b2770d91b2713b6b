/*
 * Shows a full-screen dialog that lists the strings of an array resource, takes its title from the
 * fragment arguments, and reports the tapped string to a registered listener before closing.
 * onCreate reads the title and array id from the argument bundle. onCreateView inflates the
 * toolbar-and-list binding. onViewCreated sets the toolbar title and attaches a
 * SimpleStringAdapter whose chosen-item callback forwards the string to the listener and then
 * dismisses the dialog.
 */
package com.teldatia.util.adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentToolbarRecyclerViewBinding;

public class ChooseStringDialogFragment extends DialogFragment {
    /**
     * Held only in this instance through setOnStringItemChosenListener; unlike the title and array
     * id, it is not stored in the arguments bundle.
     */
    private OnStringItemChosenListener mListener;
    public static final String STRING_ARRAY_ARG = "string_array";
    public static final String TITLE_ARG = "title";
    private FragmentToolbarRecyclerViewBinding binding;

    /**
     * Zero means no array was supplied, and onViewCreated then leaves the list without an adapter.
     */
    @ArrayRes private int mArrayStringResId;
    private String mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mTitle = getArguments().getString(TITLE_ARG, null);
            mArrayStringResId = getArguments().getInt(STRING_ARRAY_ARG, 0);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the app's full-screen dialog style and drops the window title, because the toolbar
        // in the layout shows the title instead.
        Dialog dialog = new Dialog(getContext(), R.style.DialogFullScreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentToolbarRecyclerViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing title leaves the toolbar's own title in place.
        if (mTitle != null) {
            binding.toolbarLayout.toolbar.setTitle(mTitle);
        }

        if (mArrayStringResId != 0) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(new SimpleStringAdapter(getContext(), mArrayStringResId, new OnStringItemChosenListener() {
                @Override
                public void onStringItemChosen(String item) {
                    if (mListener != null) {
                        mListener.onStringItemChosen(item);
                    }
                    // Dismisses even when no listener is set, so any tap on a row closes the
                    // dialog.
                    dismiss();
                }
            }));
        }
    }

    public void setOnStringItemChosenListener(OnStringItemChosenListener listener) {
        mListener = listener;
    }
}
