/*
 * Shows a helpline screen with three buttons, each of which opens the phone dialer prefilled with
 * a fixed number. The view binding is inflated and set as the content view before setupActivity
 * receives the title string. Click listeners are attached only after that point.
 */
package com.teldatia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.teldatia.databinding.ActivityGermanHelplineBinding;
import com.teldatia.util.OnSingleClickListener;

public class GermanHelpline extends RRNoDrawActivity {

    private ActivityGermanHelplineBinding binding;

    /**
     * ACTION_DIAL only fills in the dialer, so the user still has to confirm the call. The number
     * is placed after the tel: scheme.
     */
    private void call(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners below read its button fields.
        binding = ActivityGermanHelplineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.helpline));

        binding.callEmergencyButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                call("112");
            }
        });
        binding.callInfo1Button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                call("08001110111");
            }
        });
        binding.callInfo2Button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                call("08001110222");
            }
        });
    }
}
