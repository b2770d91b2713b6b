/*
 * Lets the user turn meal photo auto-detection on or off and set vegetarian and vegan flags,
 * holding the choices in a MealPhotoAutoDetect and sending them through MealPhotoViewModel. In
 * onCreate each radio group gets its listener before check() selects the stored value, so the
 * listeners write that value back into mMealPhotoAutoDetect and set section visibility to match.
 * Every pause saves the current settings, and a failed save offers a retry that saves again.
 */
package com.teldatia.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivityWithHomeAction;
import com.teldatia.databinding.SettingsMealPhotoAutoDetectBinding;
import com.teldatia.helpers.MealPhotoAutoDetect;
import com.teldatia.photosofmeals.MealPhotoViewModel;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

public class SettingsMealPhotoAutoDetect extends RRNoDrawActivityWithHomeAction {

    private SettingsMealPhotoAutoDetectBinding binding;

    private MealPhotoAutoDetect mMealPhotoAutoDetect;
    private MealPhotoViewModel mViewModel;

    /**
     * The vegetarian and vegan sections are shown only while auto-detection is on; hiding them
     * leaves their stored flags unchanged, since only setEnabled is called here.
     */
    private void onAutoDetectChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.enable_yes) {
            binding.vegetarianSection.setVisibility(View.VISIBLE);
            binding.veganSection.setVisibility(View.VISIBLE);
        } else {
            binding.vegetarianSection.setVisibility(View.GONE);
            binding.veganSection.setVisibility(View.GONE);
        }
        mMealPhotoAutoDetect.setEnabled(checkedId == R.id.enable_yes);
    }

    private void onVegetarianChecked(RadioGroup group, int checkedId) {
        mMealPhotoAutoDetect.setIsVegetarian(checkedId == R.id.vegetarian_yes);
    }

    private void onVeganChecked(RadioGroup group, int checkedId) {
        mMealPhotoAutoDetect.setIsVegan(checkedId == R.id.vegan_yes);
    }

    /**
     * Runs for each state the save LiveData emits, and only a failure reaches the retry dialog.
     * Its handler calls save() again, so each retry starts a new request with a new observer.
     */
    private void onSaveResult(RequestState state) {
        binding.throbber.throbber.setVisibility(View.GONE);
        if (!state.isSuccess) {
            genericNetworkFailureWithRetry(state.failureType, () -> {
                save();
            });
        }
    }

    private void save() {
        mViewModel.saveAutoDetectSettings(mMealPhotoAutoDetect).observe(this, (state) -> onSaveResult(state));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingsMealPhotoAutoDetectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.meal_photo_auto_detection));

        mMealPhotoAutoDetect = new MealPhotoAutoDetect(this);

        mViewModel = new ViewModelProvider(this, new AllFlavorsViewModelFactory(this)).get(MealPhotoViewModel.class);

        binding.autoDetectGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onAutoDetectChecked(group, checkedId);
        });
        // Called after the listener is attached, so this selection runs onAutoDetectChecked and
        // the section visibility follows the stored value.
        binding.autoDetectGroup.check(mMealPhotoAutoDetect.isEnabled() ? R.id.enable_yes : R.id.enable_no);

        binding.vegetarianGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onVegetarianChecked(group, checkedId);
        });
        binding.vegetarianGroup.check(mMealPhotoAutoDetect.isVegetarian() ? R.id.vegetarian_yes: R.id.vegetarian_no);

        binding.veganGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onVeganChecked(group, checkedId);
        });
        binding.veganGroup.check(mMealPhotoAutoDetect.isVegan() ? R.id.vegan_yes: R.id.vegan_no);
    }
    /**
     * The save runs on every pause and sends whatever the groups last set, even when nothing
     * changed.
     */
    protected void onPause() {
        super.onPause();
        save();
    }
}
