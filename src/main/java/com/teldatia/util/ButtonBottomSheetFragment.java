/*
 * Shows a bottom sheet with a vertical stack of buttons built from a list of labels, plus an
 * optional cancel button taken from the binding's layout. Callers normally go through the nested
 * Builder, which creates one fragment, forwards settings into its fields, and shows it under the
 * tag "bottom_sheet". Tapping a button reports its zero-based position to the click listener and
 * then dismisses the sheet. Cancel runs the optional cancel listener and then dismisses.
 */
package com.teldatia.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldatia.R;
import com.teldatia.databinding.ButtonBottomSheetDialogFragmentBinding;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * Configuration lives only in fields and must be set before the view is created. A sheet rebuilt
 * after its activity is recreated has lost it, listeners included, so it dismisses itself.
 */
public class ButtonBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * The setter stores the caller's list reference, so edits made to that list before the view is
     * created appear in the sheet.
     */
    private ArrayList<String> mButtonNames;
    private OnButtonClickedListener mOnButtonClickListener;
    private OnCancelListener mOnCancelListener;
    /**
     * Assigned in onCreateView; its root is the container the buttons are added to in
     * onViewCreated.
     */
    private ButtonBottomSheetDialogFragmentBinding binding;
    /**
     * Defaults to false, so the cancel button is hidden unless it is enabled.
     */
    private boolean mHasCancelButton = false;
    /**
     * When this stays null, the cancel button keeps the label from its layout.
     */
    private String mCancelButtonName;

    public interface OnButtonClickedListener {
        void onButtonClicked(Integer buttonIndex);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public void setButtonNames(ArrayList<String> buttonNames) {
        this.mButtonNames = buttonNames;
    }

    public void setHasCancelButton(boolean mHasCancelButton) {
        this.mHasCancelButton = mHasCancelButton;
    }

    public void setCancelButtonName(String cancelButtonName) {
        this.mCancelButtonName = cancelButtonName;
    }

    public void setOnButtonClickedListener(OnButtonClickedListener listener) {
        this.mOnButtonClickListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.mOnCancelListener = listener;
    }

    /**
     * The cancel listener is optional; the sheet is dismissed either way.
     */
    private void handleCancelClick(View view) {
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
        dismiss();
    }

    /**
     * The click listener must be set whenever names are set, because it is called with no null
     * check before the dismiss.
     */
    private void handleButtonClick(Integer index, View view) {
        mOnButtonClickListener.onButtonClicked(index);
        dismiss();
    }

    /**
     * Picks a layout by position. One button gets the single layout; with three buttons, index 0
     * gets the top layout, index 1 the middle and index 2 the bottom. Two buttons get top and
     * bottom only.
     */
    @LayoutRes
    private int getButtonLayout(int index) {
        if (mButtonNames.size() == 1) {
            return R.layout.button_bottom_sheet_rounded_primary;
        } else if (index == 0) {
            return R.layout.button_bottom_sheet_top_rounded_primary;
        } else if (index == mButtonNames.size() - 1) {
            return R.layout.button_bottom_sheet_bottom_rounded_primary;
        } else {
            return R.layout.button_bottom_sheet_middle_rounded_primary;
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(this.getContext(), R.style.TransparentBottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework attaches the returned root.
        binding = ButtonBottomSheetDialogFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty list does not take this path: it builds no buttons and leaves only the cancel
        // button, or nothing if that button is hidden.
        if (mButtonNames == null) {
            dismiss();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mButtonNames.size(); i++) {
            // A per-iteration final copy lets each lambda capture its own index rather than the
            // loop variable.
            final Integer index = i;
            // The root is passed so that layout params are generated, but the button is not
            // attached until the addView below.
            Button button = (Button) inflater.inflate(getButtonLayout(i), binding.getRoot(), false);

            button.setText(mButtonNames.get(index));
            button.setOnClickListener(buttonView -> handleButtonClick(index, buttonView));

            // Insert before the cancel button, which stays last
            binding.getRoot().addView(button, binding.getRoot().getChildCount() - 1);
        }

        // GONE also removes the button's space from the layout, not just its drawing.
        binding.cancelButton.setVisibility(mHasCancelButton ? View.VISIBLE : View.GONE);
        if (mCancelButtonName != null) {
            binding.cancelButton.setText(mCancelButtonName);
        }
        // The listener is attached even when the button is hidden; it only fires if the button is
        // shown.
        binding.cancelButton.setOnClickListener(v -> handleCancelClick(v));
    }

    /**
     * Each Builder creates exactly one fragment in its constructor, and every setter writes into
     * it immediately.
     */
    public static class Builder {
        private final ButtonBottomSheetFragment mFragment;
        private final FragmentManager mFragmentManager;

        private final Context mContext;

        /**
         * The context must be, or wrap, a FragmentActivity. Otherwise the lookup returns null and
         * getSupportFragmentManager throws NullPointerException.
         */
        public Builder(Context context) {
            FragmentActivity fragmentActivity = ContextUtil.findFragmentActivity(context);

            mContext = context;
            mFragmentManager = fragmentActivity.getSupportFragmentManager();
            mFragment = new ButtonBottomSheetFragment();
        }

        /**
         * Here the context is used only to resolve string resources.
         */
        public Builder(Context context, FragmentManager fragmentManager) {
            mContext = context;
            mFragmentManager = fragmentManager;
            mFragment = new ButtonBottomSheetFragment();
        }

        public Builder setButtonNames(ArrayList<String> buttonNames) {
            mFragment.setButtonNames(buttonNames);
            return this;
        }

        /**
         * The varargs are copied into a new ArrayList, so later writes to the array do not reach
         * the sheet.
         */
        public Builder setButtonNames(String ...buttonNames) {
            return setButtonNames(new ArrayList<>(Arrays.asList(buttonNames)));
        }

        /**
         * Each resource id is resolved against the builder's context when this is called, not when
         * the sheet is shown.
         */
        public Builder setButtonNames(@StringRes int ...buttonNameRes) {
            ArrayList<String> buttonNames = new ArrayList<>();
            for (int buttonNameId : buttonNameRes) {
                buttonNames.add(mContext.getString(buttonNameId));
            }
            return setButtonNames(buttonNames);
        }

        public Builder setHasCancelButton(boolean hasCancelButton) {
            mFragment.setHasCancelButton(hasCancelButton);
            return this;
        }

        public Builder setCancelButtonName(String cancelButtonName) {
            mFragment.setCancelButtonName(cancelButtonName);
            return this;
        }

        public Builder setCancelButtonName(@StringRes int cancelButtonNameRes) {
            setCancelButtonName(mContext.getString(cancelButtonNameRes));
            return this;
        }

        public Builder setOnButtonClickedListener(OnButtonClickedListener listener) {
            mFragment.setOnButtonClickedListener(listener);
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            mFragment.setOnCancelListener(listener);
            return this;
        }

        public void show() {
            mFragment.show(mFragmentManager, "bottom_sheet");
        }
    }
}
