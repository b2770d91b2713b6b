/*
 * Hosts the meal-photo annotation flow as a full-screen dialog. Its child container first shows
 * PredictDescFragment and can move on to PredictQuantityFragment. Both children share the
 * activity-scoped MealPhotoViewModel and report back through the listener methods here, which
 * either advance to the quantity step or dismiss. Dismissal is forwarded to an optional outside
 * listener set through setOnDismissListener.
 */
package com.teldatia.photosofmeals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.DialogFragmentPredictBinding;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import org.jetbrains.annotations.NotNull;

public class PredictDialogFragment extends DialogFragment implements MealPhotoPredictEventListener {

  private DialogFragmentPredictBinding binding;

  private MealPhotoViewModel mViewModel;
  private DialogInterface.OnDismissListener mOnDismissListener;
  /**
   * Kept so onBackPressed can tell which step is showing, and so the same instance is reused when
   * switching to it.
   */
  private PredictQuantityFragment mPredictQuantityFragment;

  private Fragment getCurrentFragment() {
    return getChildFragmentManager().findFragmentById(R.id.fragment_container);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AllFlavorsViewModelFactory factory = new AllFlavorsViewModelFactory(getActivity());
    mViewModel = new ViewModelProvider(getActivity(), factory).get(MealPhotoViewModel.class);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Back from the quantity step pops the back stack entry added by switchToPredictQuantity,
    // which returns to the description step; from any other step it closes the dialog.
    Dialog dialog = new Dialog(getContext(), R.style.DialogFullScreen) {
      @Override
      public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment == mPredictQuantityFragment) {
          getChildFragmentManager().popBackStack();
        } else {
          dismiss();
        }
      }
    };

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    binding = DialogFragmentPredictBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mOnDismissListener != null) {
      mOnDismissListener.onDismiss(dialog);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Children are created only when absent, so a recreated view whose child manager still holds a
    // fragment does not get a second description step added on top.
    if (mPredictQuantityFragment == null) {
      mPredictQuantityFragment = new PredictQuantityFragment();
      mPredictQuantityFragment.setMealPhotoEventListener(this);
    }
    if (getCurrentFragment() == null) {
      PredictDescFragment fragment = new PredictDescFragment();
      fragment.setMealPhotoEventListener(this);
      getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }
  }

  @Override
  public void onAttachFragment(@NonNull Fragment childFragment) {
    super.onAttachFragment(childFragment);
    // Children restored by the child fragment manager also need the listener.
    if (childFragment instanceof PredictQuantityFragment) {
      mPredictQuantityFragment = (PredictQuantityFragment) childFragment;
      mPredictQuantityFragment.setMealPhotoEventListener(this);
    } else if (childFragment instanceof PredictDescFragment) {
      ((PredictDescFragment) childFragment).setMealPhotoEventListener(this);
    }
  }

  public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
    mOnDismissListener = dismissListener;
  }

  @Override
  public void switchAfterPredictQuantity() {
    dismiss();
  }

  @Override
  public void switchAfterSkipPredictions() {
    dismiss();
  }

  @Override
  public void switchToPredictQuantity() {
    // With nothing selected there are no quantities to ask for, so the flow ends as though the
    // quantity step were done.
    if (mViewModel.getSelectedPredictions().isEmpty()) {
      switchAfterPredictQuantity();
      return;
    }

    // Replacing with addToBackStack lets a pop bring the description step back. The four
    // animations are enter, exit, pop enter and pop exit: forward slides in from the right, back
    // slides in from the left.
    getChildFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
            R.anim.slide_out_right)
        .replace(R.id.fragment_container, mPredictQuantityFragment).addToBackStack(null).commit();
  }
}
