package com.teldatia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.databinding.PairUpInfoBinding;
import com.teldatia.util.OnSingleClickListener;

/**
 * What pairing up with others is, before the user sets it up; Next starts the pair-up settings as
 * a wizard.
 */
public class PairUpInfo extends RRNoDrawActivity {
    private PairUpInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PairUpInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.title_pair_up));

        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(PairUpInfo.this, SettingsPairUp.class);
                intent.putExtra("isPartOfWizard", true);
                startActivity(intent);
                finish();
                transitionPushHorizontal();
            }
        });
    }
}
