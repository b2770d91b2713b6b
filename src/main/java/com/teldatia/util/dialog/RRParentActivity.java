/*
 * Hosts a stack of RRDialogChildFragment screens, each keyed by a dialog type, in one container of
 * an activity. The activity is each child's EventListener, so children move between screens by
 * calling back into it. Instances are made by the subclass's createChild and cached per type.
 * Back-stack entries are named with the toString of the type that was on screen before, so
 * popFragment(type, args) can return to that screen by name.
 */
package com.teldatia.util.dialog;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teldatia.R;
import com.teldatia.databinding.ActivityFragmentBinding;

import java.util.HashMap;
import java.util.Map;

public abstract class RRParentActivity<DT extends DialogType> extends AppCompatActivity
        implements RRDialogChildFragment.EventListener<DT> {

    protected ActivityFragmentBinding binding;
    /**
     * Holds at most one instance per type, and only for fragments whose shouldCache returns true.
     * A cached instance is reused for every later request of that type while this activity lives.
     */
    private Map<DT, RRDialogChildFragment> mChildFragmentsMap;

    public RRParentActivity() {
        mChildFragmentsMap = new HashMap<>();
    }

    protected abstract DT getDialogTypeFor(int typeId);

    protected abstract RRDialogChildFragment createChild(DT dialogType, @Nullable Bundle args);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @IdRes
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    /**
     * Every child attached to this activity's fragment manager, including any the manager rebuilds
     * after recreation, gets this activity as its listener.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RRDialogChildFragment) {
            ((RRDialogChildFragment) fragment).setListener(this);
        }
    }

    /**
     * Gives null when the container is empty or holds a fragment of another class.
     */
    protected RRDialogChildFragment<DT> getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof RRDialogChildFragment) {
            return (RRDialogChildFragment<DT>) fragment;
        }
        return null;
    }

    /**
     * A cached fragment gets the new arguments even when they are null; in that case its
     * getChildArguments falls back to the fragment's original arguments. A new fragment is kept
     * only if it asks to be cached.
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
     * Does nothing by default; subclasses override it to receive results from children.
     */
    @Override
    public void onResult(Bundle results) {

    }

    @Override
    public void addFragment(DT newType, @Nullable Bundle args) {
        Fragment newFragment = getFragmentFor(newType, args);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .add(getFragmentContainerId(), newFragment);
        // The first fragment added has no current fragment under it, so it gets no back-stack
        // entry and becomes the root. Each later add stacks on top, with an entry named by the
        // screen below.
        if (getCurrentFragment() != null) {
            transaction.addToBackStack(getCurrentFragment().getDialogType().toString());
        }
        transaction.commit();
    }

    protected DT getCurrentDialogType() {
        return getCurrentFragment() == null ? null : getCurrentFragment().getDialogType();
    }

    @Override
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() >= 1) {
            popFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void switchFragment(DT newType) {
        switchFragment(newType, null);
    }

    /**
     * getFragmentFor runs first, only to hand the new arguments to the cached fragment of that
     * type. The inclusive pop then removes every entry down to the one named popTo. For example, A
     * then B then C leaves entries "A" and "B", and popFragment(A) removes both so A shows again.
     */
    @Override
    public void popFragment(DT popTo, Bundle args) {
        getFragmentFor(popTo, args);
        getSupportFragmentManager().popBackStack(popTo.toString(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Replaces the current screen and records the old type as the entry name, so back returns to
     * it. A current fragment must be present, since its type names the entry.
     */
    @Override
    public void switchFragment(DT newType, @Nullable Bundle args) {
        Fragment newFragment = getFragmentFor(newType, args);
        DT oldType = getCurrentFragment().getDialogType();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(getFragmentContainerId(), newFragment)
                .addToBackStack(oldType.toString())
                .commit();
    }

}
