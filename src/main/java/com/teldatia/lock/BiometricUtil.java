/*
 * Decides whether biometric unlock is offered and shows the system biometric prompt.
 * useBiometricLogin is true only when the device can authenticate and the stored preference is on.
 * The device check uses BiometricManager from Q, enrolled fingerprints on M to P, and gives false
 * before M. setBiometricLockScreen writes the preference to the app's shared configuration.
 * authenticate calls back only on success.
 */
package com.teldatia.lock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.teldatia.Application;
import com.teldatia.R;

/**
 * Whether the device can unlock the app with a biometric, whether the user chose to, and the
 * biometric prompt itself (the 4-digit passcode stays as the backup).
 */
public class BiometricUtil {
    private static final String USE_BIOMETRIC_KEY = "lockscreen_use_biometrics";

    private BiometricUtil() {
    }

    @SuppressWarnings("deprecation")
    public static boolean hasBiometricAuth(Context context) {
        // From Q the system's own check covers both hardware and enrolment; before M there is no
        // biometric API, so the answer is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BiometricManager manager = context.getSystemService(BiometricManager.class);
            return manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager manager = context.getSystemService(FingerprintManager.class);
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        }
        return false;
    }

    public static boolean useBiometricLogin(Context context) {
        // The device check comes first, so a stored true has no effect while the device cannot
        // authenticate.
        return hasBiometricAuth(context) && Application.getConf(context).getBoolean(USE_BIOMETRIC_KEY, false);
    }

    public static void setBiometricLockScreen(Context context, boolean useBiometrics) {
        Application.getConf(context).edit().putBoolean(USE_BIOMETRIC_KEY, useBiometrics).apply();
    }

    /**
     * Asks for the biometric; onSuccess runs once it is accepted. Cancelling leaves the passcode.
     */
    static void authenticate(Activity activity, final Runnable onSuccess) {
        // BiometricPrompt needs P; on older versions nothing is shown and onSuccess never runs, so
        // the passcode entry remains.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        BiometricPrompt prompt = new BiometricPrompt.Builder(activity)
                .setTitle(activity.getString(R.string.privacy_lock_screen))
                .setNegativeButton(activity.getString(R.string.passcode), activity.getMainExecutor(),
                        new DialogInterface.OnClickListener() {
                            // The negative button only dismisses the prompt; the passcode screen
                            // underneath stays in place.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                .build();
        // The CancellationSignal is not kept anywhere, so only the user or the system closes the
        // prompt.
        prompt.authenticate(new CancellationSignal(), activity.getMainExecutor(),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        // Runs on the activity's main executor, so onSuccess may touch views.
                        onSuccess.run();
                    }
                });
    }
}
