package com.teldatia.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivityWithHomeAction;
import com.teldatia.databinding.SettingsAffirmationsBinding;

/**
 * Which kinds of affirmation the user wants: encouragement, image and text affirmations. Each
 * check box is kept in conf under its own key; all are on until turned off.
 */
public class SettingsAffirmations extends RRNoDrawActivityWithHomeAction {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsAffirmationsBinding binding = SettingsAffirmationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.affirmation_preferences));
        binding.throbber.throbber.setVisibility(View.GONE);

        bind(binding.encouragementCheck, "affirmations_encouragement");
        bind(binding.imageCheck, "affirmations_image");
        bind(binding.textCheck, "affirmations_text");
    }

    private void bind(CheckBox box, final String key) {
        box.setChecked(app.conf().getBoolean(key, true));
        box.setOnCheckedChangeListener((button, checked) -> app.conf().edit().putBoolean(key, checked).apply());
    }
}
