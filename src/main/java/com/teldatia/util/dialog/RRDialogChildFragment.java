package com.teldatia.util.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.teldatia.util.ContextUtil;

/**
 * Base for a screen shown inside a parent that implements EventListener. The parent sets the
 * listener when the fragment attaches, and the screen is identified by getDialogType().
 */
public abstract class RRDialogChildFragment<DT extends DialogType> extends Fragment {

    private EventListener<DT> mListener;
    private Bundle mArgs;

    /**
     * The type identifying this fragment within its parent container
     */
    public abstract DT getDialogType();

    /**
     * By default, fragments will be cached in the parent.
     * If a fragment returns false here then
     * it will not be cached and will be instantiated every time
     */
    public boolean shouldCache() {
        return true;
    }

    /**
     * Arguments set through updateChildArguments take precedence. If they are null, the fragment's
     * own arguments are used.
     */
    protected Bundle getChildArguments() {
        return mArgs == null ? getArguments() : mArgs;
    }

    protected EventListener<DT> getListener() {
        return mListener;
    }

    /**
     * True when detached, or when the host activity reports it cannot take a fragment transaction
     * now. Callers should skip the transaction then.
     */
    protected boolean isBadStateForFragmentTransaction() {
        return getContext() == null || ContextUtil.findRRBaseActivity(getContext()).isBadStateForFragmentTransaction();
    }

    public void setListener(EventListener<DT> listener) {
        mListener = listener;
    }

    /**
     * A cached instance that is reused gets new arguments through this method instead of
     * setArguments, which is not allowed once the fragment's state is saved.
     */
    protected void updateChildArguments(Bundle args) {
        mArgs = args;
    }

    /**
     * Use the EventListener of the parent to interact with
     * the parent container of this fragment.
     * eg. navigate to a new fragment
     * eg. complete the process and dismiss the dialog
     */
    public interface EventListener<DT extends DialogType> {
        /**
         * Pop the current fragment to return to the previous
         */
        void popFragment();

        /**
         * Switch to the given {@link RRDialogChildFragment} type
         */
        void switchFragment(DT newType);

        /**
         * Switch to the given {@link RRDialogChildFragment} type
         * using the given args
         */
        void switchFragment(DT newType, Bundle args);

        /**
         * Add the given {@link RRDialogChildFragment} type
         * using the given args
         */
        void addFragment(DT newType, Bundle args);

        /**
         * Dismiss this dialog and return to the calling Activity/Dialog
         */
        void dismiss();

        /**
         * Pop the back stack back to the given fragment type, passing it the given args.
         */
        void popFragment(DT popTo, Bundle args);

        /**
         * This method may be used to return data to the parent activity/dialog
         */
        void onResult(Bundle results);
    }
}
