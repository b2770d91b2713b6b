/*
 * Shows one yes/no radio choice kept as a boolean under MEAL_PHOTOS_COUNT_CHECKLIST_KEY in
 * app.conf(), which reads as false when absent. Each change is written at once instead of waiting
 * for a pause.
 */
package com.teldatia.settings;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivityWithHomeAction;
import com.teldatia.databinding.SettingsMealPhotoChecklistBinding;

/**
 * Handles Setting Menu options for Meal Photo.
 */
public class SettingsMealPhotoChecklist extends RRNoDrawActivityWithHomeAction {

    public static final String MEAL_PHOTOS_COUNT_CHECKLIST_KEY = "meal_photos_count_checklist";

    /**
     * Only yes_button maps to true; any other checked id, including no_button, stores false.
     */
    private void onMealPhotosCountChecked(RadioGroup group, int checkedId) {
        setMealPhotosCount(checkedId == R.id.yes_button);
    }

    private boolean mealPhotosCount() {
        return app.conf().getBoolean(MEAL_PHOTOS_COUNT_CHECKLIST_KEY, false);
    }

    private void setMealPhotosCount(boolean mealPhotosCount) {
        app.conf().edit().putBoolean(MEAL_PHOTOS_COUNT_CHECKLIST_KEY, mealPhotosCount).apply();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        SettingsMealPhotoChecklistBinding binding = SettingsMealPhotoChecklistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarLayout.toolbar.setTitle(R.string.meal_photo_checklist_options);

        // The stored value is selected before the listener is attached, so opening the screen
        // writes nothing and only user changes reach setMealPhotosCount.
        binding.mealPhotosCountSelector.check(mealPhotosCount() ? R.id.yes_button : R.id.no_button);
        binding.mealPhotosCountSelector.setOnCheckedChangeListener((group, checkedId) -> {
            onMealPhotosCountChecked(group, checkedId);
        });
    }
}
