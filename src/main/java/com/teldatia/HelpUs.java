/*
 * Wires two buttons. The rating button calls AppRater.dontShowAgain and then opens the store page
 * for this app's package. The other opens the clinician links screen that the flavor supplies.
 */
package com.teldatia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.databinding.HelpUsBinding;
import com.teldatia.util.OnSingleClickListener;

/**
 * Ways to help the app: rate it in the store, or ask one's clinician to sign up (which opens the
 * clinician links to invite them).
 */
public class HelpUs extends RRNoDrawActivity {
    private HelpUsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HelpUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.menu_item_be_a_star_help_us_out));

        binding.ratingButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // dontShowAgain is called before the store page opens, so it runs whether or not
                // the user goes on to rate.
                AppRater.dontShowAgain(HelpUs.this);
                AppInfoActivity.openStorePage(HelpUs.this, getPackageName());
            }
        });
        binding.askClinicianSignupText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The class comes from FlavorConfig, so each build variant can supply its own
                // clinician links screen.
                Class<?> links = FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.CLINICIAN_LINKS);
                startActivity(new Intent(HelpUs.this, links));
                transitionPushHorizontal();
            }
        });
    }
}
