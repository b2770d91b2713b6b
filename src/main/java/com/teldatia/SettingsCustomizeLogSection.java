package com.teldatia;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RadioGroup;

import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.CustomizeLogSectionBinding;

import java.lang.reflect.Field;

/**
 * Turns one section of the log form on or off ("full_form_enable_<key>Section"), and, for the
 * feelings that have one, the question asking for the reason ("full_form_enable_<key>ReasonSection").
 */
public class SettingsCustomizeLogSection extends RRNoDrawActivityWithHomeAction {
    private CustomizeLogSectionBinding binding;

    @InjectExtra("sectionKey")
    protected String sectionKey;

    @InjectExtra(value = "labelText", optional = true)
    protected String labelText;

    @InjectExtra(value = "hide_home_button", optional = true)
    protected Boolean hideHomeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomizeLogSectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.title_log_questions));

        binding.label.setText(labelText);
        binding.autotext.setVisibility(View.GONE);

        final String sectionPref = "full_form_enable_" + sectionKey + "Section";
        final String reasonPref = "full_form_enable_" + sectionKey + "ReasonSection";
        boolean enabled = app.conf().getBoolean(sectionPref, false);
        binding.onOffOn.setChecked(enabled);
        binding.onOffOff.setChecked(!enabled);

        boolean hasReason = isKnownPref(reasonPref);
        binding.reasonTextSection.setVisibility(hasReason && enabled ? View.VISIBLE : View.GONE);
        boolean reasonEnabled = app.conf().getBoolean(reasonPref, false);
        binding.reasonOnOffOn.setChecked(reasonEnabled);
        binding.reasonOnOffOff.setChecked(!reasonEnabled);

        binding.onOff.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean on = checkedId == binding.onOffOn.getId();
                app.conf().edit().putBoolean(sectionPref, on).apply();
                binding.reasonTextSection.setVisibility(hasReason && on ? View.VISIBLE : View.GONE);
            }
        });
        binding.reasonOnOff.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                app.conf().edit().putBoolean(reasonPref, checkedId == binding.reasonOnOffOn.getId()).apply();
            }
        });
    }

    /**
     * Whether the key is one of the log form's preferences (PrefKeys).
     */
    private static boolean isKnownPref(String pref) {
        for (Field field : PrefKeys.class.getFields()) {
            try {
                if (pref.equals(field.get(null))) {
                    return true;
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Boolean.TRUE.equals(hideHomeButton)) {
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }
}
