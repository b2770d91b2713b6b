/*
 * Hosts a stack of RRDialogChildFragment screens inside a full-screen dialog, in the same way as
 * RRParentActivity but with the child fragment manager. The first screen's type comes from an int
 * argument turned into a type by the subclass. Children navigate through this fragment as their
 * EventListener. Instances are cached per type, and back-stack entries are named by the type left
 * behind. Back in the dialog pops child screens before closing, and dismissal is passed on to a
 * host that listens for it.
 */
package com.teldatia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldatia.R;

import java.util.HashMap;
import java.util.Map;

public abstract class RRParentDialogFragment<DT extends DialogType> extends DialogFragment
        implements RRDialogChildFragment.EventListener<DT> {

    /**
     * Argument key for an int that getDialogTypeFor turns into the first screen's type.
     */
    public static final String DIALOG_TYPE_ARG = "dialog_type";
    private DT mDialogType;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private Map<DT, RRDialogChildFragment> mChildFragmentsMap;

    public RRParentDialogFragment() {
        mChildFragmentsMap = new HashMap<>();
    }

    @StyleRes
    protected int getDialogStyle() {
        return R.style.DialogFullScreen;
    }

    protected abstract DT getDialogTypeFor(int dialogType);

    protected abstract RRDialogChildFragment createChild(DT dialogType, @Nullable Bundle args);

    /**
     * Only a host context that implements OnDismissListener is kept; otherwise dismissal is not
     * forwarded.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DialogInterface.OnDismissListener) {
            mOnDismissListener = (DialogInterface.OnDismissListener) context;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RRDialogChildFragment) {
            ((RRDialogChildFragment) fragment).setListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this argument mDialogType stays null, and that null is what onCreateView passes
        // to getFragmentFor.
        if (getArguments() != null && getArguments().containsKey(DIALOG_TYPE_ARG)) {
            mDialogType = getDialogTypeFor(getArguments().getInt(DIALOG_TYPE_ARG));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back pops one child screen while the child back stack has entries. Otherwise it falls
        // through to the Dialog's own back handling.
        Dialog dialog = new Dialog(getContext(), getDialogStyle()) {
            @Override
            public void onBackPressed() {
                if (getChildFragmentManager().getBackStackEntryCount() >= 1) {
                    popFragment();
                } else {
                    super.onBackPressed();
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rr_parent_dialog, container, false);
        // The first screen is added only on first creation. After a restore, the child fragment
        // manager rebuilds the stack itself, so adding again would put a second copy in the
        // container. The root screen gets no back-stack entry, so back from it reaches the Dialog.
        if (savedInstanceState == null) {
            Fragment fragment = getFragmentFor(mDialogType, null);
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.sa_none, R.anim.sa_none, R.anim.sa_none, R.anim.sa_none)
                    .add(R.id.fragment_container, fragment).commit();
        }
        return view;
    }

    /**
     * The superclass runs first, then a host that implements OnDismissListener is told.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Gives null when the container is empty or holds a fragment of another class.
     */
    protected RRDialogChildFragment<DT> getCurrentFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof RRDialogChildFragment) {
            return (RRDialogChildFragment<DT>) fragment;
        }
        return null;
    }

    protected DT getCurrentDialogType() {
        return getCurrentFragment() == null ? null : getCurrentFragment().getDialogType();
    }

    @Override
    public void onResult(Bundle results) {

    }


    /**
     * Cached instances get the new arguments, even null, which makes a child fall back to its
     * original arguments. New instances are cached only if they ask to be.
     */
    protected Fragment getFragmentFor(DT dialogType, @Nullable Bundle arguments) {
        if (mChildFragmentsMap.containsKey(dialogType)) {
            RRDialogChildFragment fragment = mChildFragmentsMap.get(dialogType);
            fragment.updateChildArguments(arguments);
            return fragment;
        }
        RRDialogChildFragment fragment = createChild(dialogType, arguments);
        if (fragment.shouldCache()) {
            mChildFragmentsMap.put(dialogType, fragment);
        }
        return fragment;
    }

    /**
     * Adds on top of the current screen and always records an entry named by the current type, so
     * a current fragment must already be present.
     */
    @Override
    public void addFragment(DT newType, @Nullable Bundle args) {
        Fragment newFragment = getFragmentFor(newType, args);
        DT oldType = getCurrentFragment().getDialogType();
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .add(R.id.fragment_container, newFragment)
                .addToBackStack(oldType.toString())
                .commit();
    }

    @Override
    public void popFragment() {
        getChildFragmentManager().popBackStack();
    }


    @Override
    public void switchFragment(DT newType) {
        switchFragment(newType, null);
    }

    /**
     * The cache lookup first hands the new arguments to that type's cached instance. The inclusive
     * pop then removes every entry down to and including the one named popTo, which was recorded
     * when that screen was left, so that screen shows again.
     */
    @Override
    public void popFragment(DT popTo, Bundle args) {
        getFragmentFor(popTo, args);
        getChildFragmentManager().popBackStack(popTo.toString(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Replaces the current screen; the entry named by the old type lets back or popFragment return
     * to it.
     */
    @Override
    public void switchFragment(DT newType, @Nullable Bundle args) {
        Fragment newFragment = getFragmentFor(newType, args);
        DT oldType = getCurrentFragment().getDialogType();
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, newFragment)
                .addToBackStack(oldType.toString())
                .commit();
    }

}
