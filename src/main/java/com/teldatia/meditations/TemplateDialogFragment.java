/*
 * A dialog that lists the template strings given to newInstance as tappable rows. A tap passes
 * that string to the listener set with setChooseTemplateListener, if there is one, and dismisses
 * the dialog; cancel only dismisses it.
 */
package com.teldatia.meditations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teldatia.databinding.DialogChooseTemplateBinding;

import java.util.ArrayList;

/**
 * Offers the message templates; a tap hands the chosen text to the listener and closes.
 */
public class TemplateDialogFragment extends DialogFragment {
    private static final String TEMPLATES_ARG = "templates";

    public interface ChooseTemplateListener {
        void templateChosen(String template);
    }

    /**
     * May stay null, in which case a tap only closes the dialog. It is a plain field rather than
     * an argument, so a recreated fragment starts without it until it is set again.
     */
    private ChooseTemplateListener mListener;

    /**
     * The list travels in the arguments bundle, which the framework keeps when the fragment is
     * recreated, unlike the listener.
     */
    public static TemplateDialogFragment newInstance(ArrayList<String> templates) {
        TemplateDialogFragment fragment = new TemplateDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(TEMPLATES_ARG, templates);
        fragment.setArguments(args);
        return fragment;
    }

    public void setChooseTemplateListener(ChooseTemplateListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogChooseTemplateBinding binding = DialogChooseTemplateBinding.inflate(inflater, container, false);
        // Expects the arguments set by newInstance; a null list leaves the container empty with
        // only cancel working.
        ArrayList<String> templates = getArguments().getStringArrayList(TEMPLATES_ARG);
        if (templates != null) {
            for (String template : templates) {
                TextView row = new TextView(getContext());
                row.setText(template);
                // These padding values are raw pixels, not density-independent units.
                row.setPadding(24, 24, 24, 24);
                // Each lambda captures its own loop variable, so every row reports exactly the
                // text it shows.
                row.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.templateChosen(template);
                    }
                    dismiss();
                });
                binding.templateContainer.addView(row);
            }
        }
        binding.cancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
