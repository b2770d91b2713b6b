/*
 * Gates the app behind the stored 4-digit passcode, or behind the system biometric prompt when
 * BiometricUtil says biometric login is on. Each edit of the hidden text field lights one dot
 * image per digit, up to four. At four characters the text is compared with app.lockPasscode(). A
 * match, or an accepted biometric, calls unlocked, which clears the app's lock, hides the
 * keyboard, opens the home screen when launched from the entry activity, and finishes. Tapping the
 * dots or the backup button brings the keyboard back.
 */
package com.teldatia.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.teldatia.FlavorConfig;
import com.teldatia.FlavorConfigInterface;
import com.teldatia.R;
import com.teldatia.RRBaseActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.LockScreenBinding;
import com.teldatia.home.Wallpaper;

/**
 * Asks for the 4-digit passcode (or the biometric, when chosen) before the app shows anything
 * again. A wrong passcode is refused and cleared. Back leaves the app locked.
 */
public class LockScreen extends RRBaseActivity {
    private LockScreenBinding binding;
    private ImageView[] mChars;

    /**
     * Optional extra; it stays null when absent, and unlocked treats null as false.
     */
    @InjectExtra(value = "isFromEntryActivity", optional = true)
    protected Boolean isFromEntryActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarLayout.toolbar);
        resetTitle(getString(R.string.passcode));
        registerThrobber(binding.throbber);
        binding.throbber.setVisibility(View.GONE);

        binding.backgroundImage.setImageDrawable(new Wallpaper(this).drawableForToday());
        mChars = new ImageView[]{binding.char1, binding.char2, binding.char3, binding.char4};
        binding.incorrectMessage.setVisibility(View.INVISIBLE);
        // Starts with all four dots dimmed.
        updateChars(0);

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                passcodeChanged(s.toString());
            }
        });
        View.OnClickListener showKeyboard = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        };
        binding.showKeyboardBackupButton.setOnClickListener(showKeyboard);
        binding.passcodeContainer.setOnClickListener(showKeyboard);

        boolean biometric = BiometricUtil.useBiometricLogin(this);
        binding.biometricsButton.setVisibility(biometric ? View.VISIBLE : View.GONE);
        binding.biometricsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askBiometric();
            }
        });
        // With biometrics on, the prompt opens at once and the keyboard waits for a tap; otherwise
        // the keyboard opens straight away.
        if (biometric) {
            askBiometric();
        } else {
            showKeyboard();
        }
    }

    private void askBiometric() {
        BiometricUtil.authenticate(this, new Runnable() {
            @Override
            public void run() {
                unlocked();
            }
        });
    }

    private void passcodeChanged(String entered) {
        updateChars(entered.length());
        // Typing again after a wrong attempt hides the refusal message.
        if (entered.length() > 0) {
            binding.incorrectMessage.setVisibility(View.INVISIBLE);
        }
        // Below four characters only the dots change.
        if (entered.length() < 4) {
            return;
        }
        if (entered.equals(app.lockPasscode())) {
            unlocked();
        } else {
            binding.incorrectMessage.setVisibility(View.VISIBLE);
            // Clearing fires afterTextChanged again with an empty string; that dims all dots but
            // leaves the refusal visible, because the length is 0.
            binding.editText.setText("");
        }
    }

    private void updateChars(int length) {
        for (int i = 0; i < mChars.length; i++) {
            // Dots before the entered length are selected and opaque, and the rest are dimmed to
            // 30%; for example, length 2 lights char1 and char2.
            mChars[i].setSelected(i < length);
            mChars[i].setAlpha(i < length ? 1f : 0.3f);
        }
    }

    private void unlocked() {
        app.unlock();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
        // Boolean.TRUE.equals copes with a missing extra. Only a launch from the entry activity
        // needs the home screen started; otherwise finishing returns to the screen underneath.
        if (Boolean.TRUE.equals(isFromEntryActivity)) {
            startActivity(new Intent(this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.HOME)));
        }
        finish();
        transitionNone();
    }

    private void showKeyboard() {
        binding.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the soft keyboard on the focused field, which is why focus is
        // requested first.
        imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected boolean disableAutoLockForActivity() {
        // Keeps the base activity's auto-lock from acting on this screen.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The screen under this one must stay hidden: leave the app instead.
        moveTaskToBack(true);
    }
}
