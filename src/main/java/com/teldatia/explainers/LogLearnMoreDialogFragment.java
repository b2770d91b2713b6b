/*
 * Shows the long explanation of one log explainer type full screen and without a title, with the
 * type's title on the toolbar and a close button. The type arrives as its ordinal in the arguments
 * and is read in onCreate, before any view exists, so that onViewCreated can fill the toolbar and
 * text from it. When the argument is absent the dialog is dismissed instead.
 */
package com.teldatia.explainers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teldatia.R;
import com.teldatia.databinding.FragmentLogLearnMoreBinding;

/**
 * The long explanation of one LogExplainerType (argument TYPE_ARG, its ordinal), over the first
 * explainer.
 */
public class LogLearnMoreDialogFragment extends DialogFragment {

    private LogExplainerType mType;
    private FragmentLogLearnMoreBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
        if (getArguments() != null && getArguments().containsKey(FirstExplainerDialogFragment.TYPE_ARG)) {
            // The stored int is an ordinal and indexes values() directly, so reordering the enum
            // changes which type an existing argument picks.
            mType = LogExplainerType.values()[getArguments().getInt(FirstExplainerDialogFragment.TYPE_ARG)];
        } else {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog gets its content, which is
        // why it is set here on the freshly created dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field so that onViewCreated can reach the toolbar, the info
        // text and the close button.
        binding = FragmentLogLearnMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(mType.getLogTypeTextId());
        binding.logInfo.setText(mType.getLongLogInfoId());
        binding.closeButton.setOnClickListener(v -> dismiss());
    }
}
