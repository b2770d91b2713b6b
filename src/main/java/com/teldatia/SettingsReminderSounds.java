package com.teldatia;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teldatia.databinding.SettingsReminderSoundsBinding;

/**
 * Picks the sound of the reminders ("notification_sound_id": 0-5, -1 for none).
 */
public class SettingsReminderSounds extends RRNoDrawActivity {
    private static final int[] SOUND_NAMES = {R.string.sound_dragonfly, R.string.sound_starstruck,
            R.string.sound_cuckoo, R.string.sound_moon, R.string.sound_ding, R.string.sound_piano};
    static final int[] SOUNDS = {R.raw.sound_dragonfly, R.raw.sound_starstruck, R.raw.sound_cuckoo,
            R.raw.sound_moon, R.raw.sound_ding, R.raw.sound_piano};

    private SettingsReminderSoundsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsReminderSoundsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.reminder_sounds));

        final RadioButton[] buttons = {binding.reminderSound0, binding.reminderSound1, binding.reminderSound2,
                binding.reminderSound3, binding.reminderSound4, binding.reminderSound5};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(SOUND_NAMES[i]);
        }
        binding.reminderSoundOff.setText(R.string.off);

        int soundId = app.conf().getInt("notification_sound_id", -1);
        if (soundId >= 0 && soundId < buttons.length) {
            buttons[soundId].setChecked(true);
        } else {
            binding.reminderSoundOff.setChecked(true);
        }

        binding.reminderSoundOpts.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int chosen = -1;
                for (int i = 0; i < buttons.length; i++) {
                    if (buttons[i].getId() == checkedId) {
                        chosen = i;
                    }
                }
                app.conf().edit().putInt("notification_sound_id", chosen).apply();
                setResult(RESULT_OK);
            }
        });
    }
}
