/*
 * Lets the user pick one of six meals through radio buttons bound to the shared
 * MealPhotoViewModel. Exchange day targets from ExchangeTargetsViewModel are fed into that model
 * as they arrive. Both photo buttons call hasTargetsForSelectedMeal at click time, so the route
 * depends on the meal selected and the targets loaded by then. Routing goes through the host
 * activity as MealPhotoEventListener.
 */
package com.teldatia.photosofmeals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.FragmentMealPhotoChooseMealBinding;
import com.teldatia.exchangetargets.ExchangeTargetsViewModel;
import com.teldatia.helpers.MealNames;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

/**
 * First step of the meal photo flow: which meal, then take or choose the photo. When the meal has
 * exchange targets, the exchange step comes before the photo.
 */
public class MealPhotoChooseMealFragment extends Fragment {
    private FragmentMealPhotoChooseMealBinding binding;
    private MealPhotoEventListener mListener;
    private MealPhotoViewModel mViewModel;
    private ExchangeTargetsViewModel mExchangeTargetsViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MealPhotoEventListener) {
            mListener = (MealPhotoEventListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                .get(MealPhotoViewModel.class);
        // Both view models are scoped to the activity, so the targets and selection set here are
        // the ones later steps read.
        mExchangeTargetsViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                .get(ExchangeTargetsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMealPhotoChooseMealBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(R.string.take_a_photo_of_your_meal);

        MealNames mealNames = new MealNames(getContext());
        // Array position is the meal index stored in the view model: the first radio is meal 0,
        // the sixth is meal 5.
        final RadioButton[] radios = {binding.mealRadio0, binding.mealRadio1, binding.mealRadio2,
                binding.mealRadio3, binding.mealRadio4, binding.mealRadio5};
        for (int i = 0; i < radios.length; i++) {
            final int mealIndex = i;
            // Each radio shows MealNames' name for its index, or that helper's default when none
            // is set.
            radios[i].setText(mealNames.mealNameWithDefault(i));
            // Restores the selection when returning to this step. The model's default of 0 checks
            // the first radio.
            radios[i].setChecked(i == mViewModel.getSelectedMealIndex());
            radios[i].setOnClickListener(v -> mViewModel.setSelectedMealIndex(mealIndex));
        }
        // Each emission replaces the targets in the view model. Until the first one arrives,
        // hasTargetsForSelectedMeal is false and the buttons go straight to the photo.
        mExchangeTargetsViewModel.getExchangeDayTargets().observe(getViewLifecycleOwner(),
                targets -> mViewModel.updateModelExchangeMealTargets(targets));

        // A backfilled photo must be an existing one from that day.
        if (mViewModel.getBackFillDate() != null) {
            binding.takePhotoButton.setVisibility(View.GONE);
        }
        binding.takePhotoButton.setOnClickListener(v -> {
            // The test runs at click time against the current selection and targets: a meal with
            // exchange targets sends the user to the exchange step instead of the camera.
            if (mViewModel.hasTargetsForSelectedMeal()) {
                mListener.switchToExchange();
            } else {
                mListener.takePhoto();
            }
        });
        binding.choosePhotoButton.setOnClickListener(v -> {
            // Same routing as the take button, so the exchange step also precedes choosing an
            // existing photo.
            if (mViewModel.hasTargetsForSelectedMeal()) {
                mListener.switchToExchange();
            } else {
                mListener.choosePhoto();
            }
        });
    }
}
