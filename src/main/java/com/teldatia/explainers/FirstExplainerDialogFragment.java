/*
 * Shows a one-time explainer dialog for a log type chosen by an ordinal in the arguments, with one
 * button to learn more and one to go to the log. Both buttons mark the explainer as done for that
 * type through LogMenuItemType. Learn more opens a second dialog fragment with the same argument
 * while this one stays open. The log button notifies an optional listener and then dismisses.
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

import com.teldatia.databinding.DialogFragmentFirstExplainerBinding;
import com.teldatia.navbar.LogMenuItemType;
import com.teldatia.util.ContextUtil;

public class FirstExplainerDialogFragment extends DialogFragment {
    /**
     * Argument key holding a LogExplainerType ordinal; the learn-more dialog is given its argument
     * under the same key.
     */
    public static final String TYPE_ARG = "type_arg";

    private LogExplainerType mType;
    private DialogFragmentFirstExplainerBinding binding;

    private OnLogButtonPressedListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ordinal is decoded through values(), so it depends on the enum's declaration order.
        // Without the argument the dialog is dismissed and mType stays null.
        if (getArguments() != null && getArguments().containsKey(TYPE_ARG)) {
            mType = LogExplainerType.values()[getArguments().getInt(TYPE_ARG)];
        } else {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the platform dialog's title area; the window feature has to be requested before
        // any content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = DialogFragmentFirstExplainerBinding.inflate(inflater, container, false);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.explainerIcon.setImageResource(mType.getExplainerDrawableRes());
        binding.logTypeText.setText(mType.getLogTypeTextId());
        binding.logInfo.setText(mType.getShortLogInfoId());
        binding.learnMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explainer is marked done before the learn-more dialog opens, so pressing
                // either button counts as having seen it.
                LogMenuItemType.setExplainerDone(getContext(), mType);

                LogLearnMoreDialogFragment dialogFragment = new LogLearnMoreDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(TYPE_ARG, mType.ordinal());
                dialogFragment.setArguments(bundle);
                // Shown on the hosting activity's fragment manager under the tag "learn_more";
                // this dialog is not dismissed here.
                dialogFragment.show(ContextUtil.findFragmentActivity(getContext()).getSupportFragmentManager(), "learn_more");
            }
        });
        binding.logButton.setText(mType.getLogButtonTextId());
        binding.logButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogMenuItemType.setExplainerDone(getContext(), mType);

                // The listener is optional; with none set, the button only marks the explainer
                // done and closes the dialog.
                if (mListener != null) {
                    mListener.logButtonPressed(mType);
                }

                dismiss();
            }
        });
    }

    public void setOnLogButtonPressedListener(OnLogButtonPressedListener listener) {
        mListener = listener;
    }

    public interface OnLogButtonPressedListener {
        void logButtonPressed(LogExplainerType type);
    }
}
