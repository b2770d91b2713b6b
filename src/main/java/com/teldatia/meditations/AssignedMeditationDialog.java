/*
 * A title-less dialog of action buttons, where a tap on any direct child of the inflated container
 * reports that child's view id to one listener. The caller sets the click listener, the dismiss
 * listener and the editable flag on the fragment, and onCreateView reads them.
 * setMeditationEditable must therefore be called before the view is created to hide delete and
 * edit. setOnClickListener may come before or after view creation, because whichever happens
 * second wires the child click handlers.
 */
package com.teldatia.meditations;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teldatia.R;

public class AssignedMeditationDialog extends DialogFragment {

    private ViewGroup mContainerView;
    private OnSingleClickListener mOnClickListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * Defaults to true, so delete and edit stay visible unless the caller clears it.
     */
    private boolean mIsEditable = true;

    public AssignedMeditationDialog() {
        // Empty constructor required for DialogFragment
    }

    /**
     * Attaches a handler to every direct child of the container, not only the buttons. Each
     * handler forwards the child's id. It needs both the inflated container and a non-null
     * listener, and both call sites check for these.
     */
    private void setupClickListeners() {
        for (int i = 0; i < mContainerView.getChildCount(); i++) {
            mContainerView.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickListener.onSingleClick(v.getId());
                }
            });
        }
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Removes the title area so the dialog shows only the inflated content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            // A low dim amount keeps the screen behind the dialog mostly visible.
            getDialog().getWindow().setDimAmount(0.1f);
        }
        getDialog().setOnDismissListener(mOnDismissListener);
        mContainerView = (ViewGroup) inflater.inflate(R.layout.dialog_meditation_assigned_action,
                container, false);
        Button deleteButton = mContainerView.findViewById(R.id.delete);
        Button editButton = mContainerView.findViewById(R.id.edit);
        if (!mIsEditable) {
            deleteButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }

        if (mOnClickListener != null) {
            setupClickListeners();
        }
        return mContainerView;
    }

    /**
     * Forwards dismissal to the caller after the fragment's own handling; the listener is
     * optional.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public void setMeditationEditable(boolean editable) {
        mIsEditable = editable;
    }

    public interface OnSingleClickListener {
        void onSingleClick(int buttonId);
    }

    public void setOnClickListener(OnSingleClickListener listener) {
        mOnClickListener = listener;
        // If the view already exists, the children are wired now; otherwise onCreateView wires
        // them when it runs.
        if (listener != null && mContainerView != null) {
            setupClickListeners();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }
}
