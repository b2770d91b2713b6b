/*
 * Screen for turning an app lock on or off and choosing a four-digit passcode, with wording that
 * switches when biometric authentication is available. The on/off radio group shows or hides the
 * passcode fields and the biometric selector. Turning the lock off clears the stored passcode at
 * once, while a new passcode is stored only after the save button passes passcodeError. The
 * biometric choice is stored as soon as it changes. Text watchers move focus and hide the keyboard
 * when each field reaches four characters.
 */
package com.teldatia;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.databinding.SettingsScreenLockBinding;
import com.teldatia.lock.BiometricUtil;
import com.teldatia.surveyandroid.util.SimpleTextWatcher;
import com.teldatia.util.KeyboardUtil;
import com.teldatia.util.OnSingleClickListener;

/**
 * Settings to protect the app with a lockscreen or biometrics
 */

public class SettingsLockScreen extends RRNoDrawActivity {
    private SettingsScreenLockBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingsScreenLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Biometric availability picks the title here and the enable and explainer texts below.
        setupActivity(getString(hasBiometricAuth() ? R.string.privacy_lock_screen : R.string.title_passcode));

        binding.enableText.setText(hasBiometricAuth() ? R.string.enable_privacy_lock : R.string.enable_passcode);
        binding.enabledInfoText.setText(hasBiometricAuth() ? R.string.privacy_lock_explainer_para : R.string.passcode_explainer_para);

        // Both buttons are set from the stored lock before the group listener exists, so loading
        // does not empty the fields or the passcode.
        binding.onOffSwitchOn.setChecked(app.hasPasscodeLock());
        binding.onOffSwitchOff.setChecked(!app.hasPasscodeLock());

        binding.biometricSelector.check(BiometricUtil.useBiometricLogin(this) ? R.id.use_biometrics : R.id.only_passcode);
        binding.selectionInfoText.setText(BiometricUtil.useBiometricLogin(this) ? R.string.biometrics_choice_info : R.string.passcode_choice_info);
        binding.biometricSelector.setOnCheckedChangeListener(this::onBiometricChoiceChanged);
        binding.biometricSelector.setVisibility(app.hasPasscodeLock() ? View.VISIBLE : View.GONE);

        // Both fields start with the stored passcode. The watchers are added later, so filling the
        // fields neither moves focus nor hides the keyboard.
        binding.passcodeEdit.setText(app.lockPasscode());
        binding.repeatEdit.setText(app.lockPasscode());

        binding.passcodeSection.setVisibility(app.hasPasscodeLock() ? View.VISIBLE : View.GONE);

        // The arguments mean no sign and decimal allowed, so a point can be typed; passcodeError's
        // digit check rejects it. Both fields share this one listener instance.
        DigitsKeyListener keyListener = new DigitsKeyListener(false, true);
        binding.passcodeEdit.setKeyListener(keyListener);
        binding.repeatEdit.setKeyListener(keyListener);

        SimpleTextWatcher passcodeEditTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Focus jumps only at exactly four characters; shorter or longer text leaves focus
                // where it is.
                if (editable.length() == 4)
                    binding.repeatEdit.requestFocus();
            }
        };
        binding.passcodeEdit.addTextChangedListener(passcodeEditTextWatcher);

        SimpleTextWatcher repeatEditTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 4)
                    KeyboardUtil.hideKeyboard(SettingsLockScreen.this, binding.repeatEdit);
            }
        };
        binding.repeatEdit.addTextChangedListener(repeatEditTextWatcher);

        binding.onOffSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Turning on empties both fields, so a passcode must be entered and saved. Turning
                // off removes the stored passcode immediately, without going through the save
                // button.
                if (i == R.id.onOffSwitch_On) {
                    binding.passcodeSection.setVisibility(View.VISIBLE);
                    binding.biometricSelector.setVisibility(View.VISIBLE);

                    binding.passcodeEdit.setText("");
                    binding.repeatEdit.setText("");
                }
                else {
                    app.setLockPasscode("");
                    binding.passcodeSection.setVisibility(View.GONE);
                    binding.biometricSelector.setVisibility(View.GONE);
                }
            }
        });

        binding.saveButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String passcode = binding.passcodeEdit.getText().toString();
                String repeat = binding.repeatEdit.getText().toString();

                // The result is a string resource id, or 0 when the pair is valid.
                int error = passcodeError(SettingsLockScreen.this, passcode, repeat);
                if (error != 0) {
                    errorDialog(getString(error));
                }
                else {
                    // Close the keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.passcodeEdit.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(binding.repeatEdit.getWindowToken(), 0);

                    app.setLockPasscode(passcode);
                    // Result code 444 is set only on this success path, before the activity
                    // finishes and the pop transition runs.
                    setResult(444);
                    finish();
                    transitionPopHorizontal();
                }
            }
        });
    }

    /**
     * The error to show for a new passcode and its repeat, or 0 when they are the same 4 digits.
     */
    public static int passcodeError(Context context, String passcode, String repeat) {
        // When biometrics are available, every error message uses its backup-passcode wording.
        boolean biometric = BiometricUtil.hasBiometricAuth(context);
        int passcodeError = biometric ?
                R.string.backup_passcode_must_be_4_digits :
                R.string.passcode_must_be_4_digits;

        // Example: "12a4" passes the length check but fails the digit check at its third
        // character. "1234" with the repeat "1243" fails only the match. passcode must not be
        // null; a null repeat counts as a mismatch. Character.isDigit also accepts non-ASCII
        // Unicode digits.
        if (passcode.length() != 4) {
            return passcodeError;
        }
        else if (!Character.isDigit(passcode.charAt(0)) || !Character.isDigit(passcode.charAt(1)) || !Character.isDigit(passcode.charAt(2)) || !Character.isDigit(passcode.charAt(3))) {
            return passcodeError;
        }
        else if (!passcode.equals(repeat)) {
            return biometric ? R.string.backup_passcodes_don_t_match : R.string.passcodes_don_t_match;
        }
        return 0;
    }

    private void onBiometricChoiceChanged(RadioGroup radioGroup, int id) {
        // The choice is stored on every change, whether or not the save button is pressed.
        BiometricUtil.setBiometricLockScreen(this, id == R.id.use_biometrics);
        binding.selectionInfoText.setText(id == R.id.use_biometrics ? R.string.biometrics_choice_info : R.string.passcode_choice_info);
    }

    private void errorDialog(String error) {
        // Both fields are emptied so the user has to retype the pair; empty text does not trigger
        // the four-character watchers.
        binding.passcodeEdit.setText("");
        binding.repeatEdit.setText("");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(true);
        builder.setMessage(error);
        builder.setTitle("Woops");
        builder.setNeutralButton("Ok", null);
        safeShowDialog(builder.create());
    }

    private boolean hasBiometricAuth() {
        return BiometricUtil.hasBiometricAuth(this);
    }
}
