/*
 * Asks the user whether to invite someone to link and offers three choices. Each choice records
 * the answer in the app's shared preferences and then finishes the screen with RESULT_OK. The
 * caller reads the boolean showInvite extra, and only the invite choice sets it to true.
 */
package com.teldatia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.teldatia.databinding.AdvertiseLinkingBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AdvertiseLinking extends RRNoDrawActivity {

    private AdvertiseLinkingBinding binding;

    private void doFinish(boolean showInvite) {
        Intent data = new Intent();
        data.putExtra("showInvite", showInvite);
        setResult(RESULT_OK, data);
        finish();
    }

    private void invite() {
        // don't show this again
        SharedPreferences.Editor ed = app.conf().edit();
        ed.putBoolean("advert_linking", true);
        ed.apply();
        doFinish(true);
    }

    /**
     * Stores the date two days from now as yyyy-MM-dd under remind_advert_linking. Calendar.add
     * rolls over month and year ends, so from a month's last day the stored date is the 2nd of the
     * next month. Unlike the other two choices, advert_linking is left untouched.
     */
    private void remindMeLater() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 2);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime());

        SharedPreferences.Editor ed = app.conf().edit();
        ed.putString("remind_advert_linking", date);
        ed.apply();
        doFinish(false);
    }

    /**
     * Writes the same preference as invite, but tells the caller not to show the invite.
     */
    private void noThanks() {
        SharedPreferences.Editor ed = app.conf().edit();
        ed.putBoolean("advert_linking", true);
        ed.apply();
        doFinish(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdvertiseLinkingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("");

        binding.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invite();
            }
        });

        binding.remindMeLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindMeLater();
            }
        });

        binding.noThanksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noThanks();
            }
        });
    }
}
