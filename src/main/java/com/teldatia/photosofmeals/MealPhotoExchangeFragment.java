/*
 * Collects how well the user met the selected meal's exchange targets, and why not, then asks the
 * host activity to pick or take a photo. Targets come from an activity-scoped
 * ExchangeTargetsViewModel observed on the view lifecycle. Each emission is pushed into the shared
 * MealPhotoViewModel and drawn as one TextView per target. Both photo buttons store an
 * UploadPhotoExtras snapshot of the radio answers in MealPhotoViewModel and then call the
 * listener. When the visible "other" reason is checked, a free-text dialog runs first and the
 * snapshot is taken when one of its buttons is pressed.
 */
package com.teldatia.photosofmeals;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.databinding.FragmentMealPhotoExchangeBinding;
import com.teldatia.exchangefeed.ExchangeStringUtil;
import com.teldatia.exchangetargets.ExchangeTargetsViewModel;
import com.teldatia.jsonmapped.ModelExchangeDayTargets;
import com.teldatia.jsonmapped.ModelSimpleExchangeTarget;
import com.teldatia.jsonmapped.UploadPhotoExtras;
import com.teldatia.units.MetricImperialConversion;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import org.jetbrains.annotations.NotNull;

public class MealPhotoExchangeFragment extends Fragment {

  /**
   * Activity-scoped, so other fragments of the same activity get this instance; it holds the
   * selected meal, its targets and the upload extras.
   */
  private MealPhotoViewModel mViewModel;
  private ExchangeTargetsViewModel mExchangeTargetsViewModel;
  /**
   * Set only in onAttach when the host context implements MealPhotoEventListener, otherwise it
   * stays null.
   */
  private MealPhotoEventListener mListener;
  private FragmentMealPhotoExchangeBinding binding;
  /**
   * Built lazily by getExchangeStringUtil, since it needs a Context.
   */
  private ExchangeStringUtil mExchangeStringUtil;
  /**
   * Text typed in the elaboration dialog, kept after the user confirms.
   */
  private String mOtherReason;

  @Override
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);
    if (context instanceof MealPhotoEventListener) {
      mListener = (MealPhotoEventListener) context;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both view models are keyed to the activity, so they outlive this fragment and are shared
    // with its sibling fragments.
    mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
        .get(MealPhotoViewModel.class);
    mExchangeTargetsViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
        .get(ExchangeTargetsViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    binding = FragmentMealPhotoExchangeBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    String mealTitle = mViewModel.getSelectedMealName();
    // Set on every resume rather than once in onViewCreated, so the title follows the view model's
    // current meal name.
    binding.mealTitle.setText(getString(R.string.exchange_targets_for_meal, mealTitle));
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.toolbarLayout.toolbar.setTitle(R.string.take_a_photo_of_your_meal);
    // The reason question only appears when "not at all" is checked.
    binding.meetTargetsChoice.setOnCheckedChangeListener((radioGroup, i) -> updateReasonVisibility(radioGroup, i));

    getExchangeDayTargets();

    binding.choosePhotoButton.setOnClickListener(this::onChoosePhotoClicked);

    // With a back-fill date only choosing an existing photo is offered; the click listener is
    // still attached to the hidden button.
    if (mViewModel.getBackFillDate() != null) {
      binding.takePhotoButton.setVisibility(View.GONE);
    }
    binding.takePhotoButton.setOnClickListener(this::onTakePhotoClicked);
  }

  private void getExchangeDayTargets() {
    // Bound to the view lifecycle, so observation stops when the view is destroyed and the latest
    // value is delivered again to a new view. This is why updateExchangesContainer clears old rows
    // first.
    mExchangeTargetsViewModel.getExchangeDayTargets().observe(getViewLifecycleOwner(), this::updateExchangeTargets);
  }

  private void updateExchangeTargets(ModelExchangeDayTargets exchangeDayTargets) {
    // Must run before updateExchangesContainer, which reads getTargetsForSelectedMeal from the
    // view model.
    mViewModel.updateModelExchangeMealTargets(exchangeDayTargets);
    updateExchangesContainer();
  }

  private void updateReasonVisibility(RadioGroup radioGroup, int radioButtonId) {
    if (radioButtonId == R.id.opt_not_at_all) {
      binding.reasonTitle.setVisibility(View.VISIBLE);
      binding.reasonChoice.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the layout space reserved. The hidden group keeps its checked button, so
      // needToShowDialog also checks visibility.
      binding.reasonTitle.setVisibility(View.INVISIBLE);
      binding.reasonChoice.setVisibility(View.INVISIBLE);
    }
  }

  private void launchChoosePhoto() {
    mListener.choosePhoto();
  }

  /**
   * On the dialog path the extras are stored by the dialog callbacks, so launchChoosePhoto only
   * calls the listener.
   */
  private void onChoosePhotoClicked(View view) {
    if (needToShowDialog()) {
      showDialog(this::launchChoosePhoto);
    } else {
      mViewModel.setUploadPhotoExtras(getUploadPhotoExtras());
      mListener.choosePhoto();
    }
  }

  private void onTakePhotoClicked(View view) {
    if (needToShowDialog()) {
      showDialog(this::launchTakePhoto);
    } else {
      mViewModel.setUploadPhotoExtras(getUploadPhotoExtras());
      mListener.takePhoto();
    }
  }

  private void launchTakePhoto() {
    mListener.takePhoto();
  }

  /**
   * Example: "mostly" checked gives true whatever the reason; "not at all" with no reason gives
   * false; nothing checked gives false.
   */
  public boolean isComplete() {
    if (binding.meetTargetsChoice == null) {
      return false;
    }
    int meetTargetsId = binding.meetTargetsChoice.getCheckedRadioButtonId();
    int reasonId = binding.reasonChoice.getCheckedRadioButtonId();

    return (meetTargetsId != View.NO_ID && meetTargetsId != R.id.opt_not_at_all)
            || (meetTargetsId != View.NO_ID && reasonId != View.NO_ID);

  }

  /**
   * A reason of "other" left checked after switching away from "not at all" is hidden and does not
   * trigger the dialog.
   */
  public boolean needToShowDialog() {

    return binding.reasonChoice.getVisibility() == View.VISIBLE
        && binding.reasonChoice.getCheckedRadioButtonId() == R.id.opt_other;

  }

  /**
   * Each button stores the extras first and then runs the runnable, so the photo step always sees
   * the answers.
   */
  public void showDialog(Runnable runnable) {

    final EditText editText = new EditText(getContext());

    AlertDialog dialog = new AlertDialog.Builder(getContext())
        .setTitle(R.string.care_to_elaborate)
        .setView(editText)
        .setNegativeButton(R.string.no,
            (dialog1, which) -> onSkipElaborationClicked(runnable, dialog1, which))
        .setPositiveButton(R.string.done,
            (dialog12, which) -> onElaborationConfirmed(editText, runnable, dialog12, which)).create();

    dialog.show();
  }

  private void onSkipElaborationClicked(Runnable runnable,
                                        DialogInterface dialog, int which) {
    dialog.dismiss();
    // Declining stores the checked radio button's label as the reason text.
    mViewModel.setUploadPhotoExtras(getUploadPhotoExtras());
    runnable.run();

  }

  private void onElaborationConfirmed(EditText editText, Runnable runnable,
                                      DialogInterface dialog, int which) {
    dialog.dismiss();
    mOtherReason = editText.getText().toString();
    // The typed text, even if empty, replaces the radio label as reasonNotMetTargetText.
    mViewModel.setUploadPhotoExtras(getUploadPhotoExtras(mOtherReason));
    runnable.run();
  }

  /**
   * When the selected meal has no targets this returns extras with exchangeExtras left unset.
   * Targets are always stored in metric: they are converted when the app shows imperial units.
   */
  private UploadPhotoExtras getUploadPhotoExtras(String otherReason) {
    UploadPhotoExtras extras = new UploadPhotoExtras();
    if (mViewModel.hasTargetsForSelectedMeal()) {
      extras.exchangeExtras = new UploadPhotoExtras.UploadPhotoExchangeExtras();
      extras.exchangeExtras.howWellMeetTargetsId = getMeetTargetsId();
      extras.exchangeExtras.howWellMeetTargetsText = getCheckedRadioText(binding.meetTargetsChoice);
      extras.exchangeExtras.reasonNotMetTargetId = getReasonChoiceId();
      extras.exchangeExtras.reasonNotMetTargetText = otherReason != null ? otherReason :
              getCheckedRadioText(binding.reasonChoice);
      extras.exchangeExtras.targets = Application.useMetricUnits() ? mViewModel.getTargetsForSelectedMeal() :
              MetricImperialConversion.convertToMetric(mViewModel.getTargetsForSelectedMeal());
    }
    return extras;
  }

  private UploadPhotoExtras getUploadPhotoExtras() {
    return getUploadPhotoExtras(null);
  }

  /**
   * Returns null when no button in the group is checked.
   */
  private String getCheckedRadioText(RadioGroup radioGroup) {
    int id = radioGroup.getCheckedRadioButtonId();
    if (id != View.NO_ID) {
      RadioButton radioButton = radioGroup.findViewById(id);
      return radioButton.getText().toString();
    } else {
      return null;
    }
  }

  /**
   * Maps the checked id to a fixed key that does not depend on the displayed label; null when
   * nothing is checked.
   */
  private String getMeetTargetsId() {
    int id = binding.meetTargetsChoice.getCheckedRadioButtonId();
    switch (id) {
      case R.id.opt_exactly:
        return "exactly";
      case R.id.opt_mostly:
        return "mostly";
      case R.id.opt_sort_of:
        return "sort_of";
      case R.id.opt_not_at_all:
        return "not_at_all";
      default:
        return null;
    }
  }

  private String getReasonChoiceId() {
    int id = binding.reasonChoice.getCheckedRadioButtonId();
    switch (id) {
      case R.id.opt_cravings:
        return "cravings";
      case R.id.opt_convenience:
        return "convenience";
      case R.id.opt_in_a_rush:
        return "in_a_rush";
      case R.id.opt_other:
        return "other";
      default:
        return null;
    }
  }

  private void updateExchangesContainer() {
    ViewGroup container = binding.exchangesDataContainer;
    // remove all but the first TextView, in case we're being updated a second time
    while (container.getChildCount() > 1) {
      container.removeViewAt(1);
    }
    // One centered TextView per target, with text formatted by ExchangeStringUtil.
    for (ModelSimpleExchangeTarget target : mViewModel.getTargetsForSelectedMeal()) {
      TextView textView = new TextView(getContext());
      textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
      textView.setTextColor(getResources().getColor(R.color.white_text_color));
      String displayTarget = getExchangeStringUtil().getMealTarget(target);
      textView.setText(displayTarget);
      container.addView(textView);

    }
  }

  private ExchangeStringUtil getExchangeStringUtil() {
    if (mExchangeStringUtil == null) {
      // Captures Application.useMetricUnits() as it reads at first use and reuses it for this
      // fragment instance.
      mExchangeStringUtil = new ExchangeStringUtil(getContext(), Application.useMetricUnits());
    }
    return mExchangeStringUtil;
  }

}
