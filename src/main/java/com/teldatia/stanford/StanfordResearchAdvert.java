/*
 * Asks the user whether to take part in a research study. Either answer stores "done" under the
 * advert's preference key. "Yes" opens the study details screen and waits for its result. The back
 * button counts as "no".
 */
package com.teldatia.stanford;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.StanfordResearchAdvertBinding;
import com.teldatia.util.OnSingleClickListener;

public class StanfordResearchAdvert extends RRNoDrawActivity {

    private StanfordResearchAdvertBinding binding;

    /**
     * Marks the advert done and closes this screen with the vertical pop transition.
     */
    private void no() {
        SharedPreferences.Editor editor = app.conf().edit();
        editor.putString("advert_standford_research_1", "done");
        editor.apply();

        finish();
        transitionPopVertical();
    }

    /**
     * The advert is marked done before the details screen opens. It stays dismissed even if the
     * user backs out of the details screen.
     */
    private void yes() {
        SharedPreferences.Editor editor = app.conf().edit();
        editor.putString("advert_standford_research_1", "done");
        editor.apply();

        Intent i = new Intent(this, StanfordResearchStudyDetails.class);
        startActivityForResult(i, 1);
        transitionPushHorizontal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled (88) or submitted (89) during the study sign-up
        if (resultCode == 88 ||
                resultCode == 89) {
            // Passes the same result code back to this screen's caller. Any other code leaves the
            // advert open on top of the returning screen.
            setResult(resultCode);
            finish();
            transitionPopVertical();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled exactly like "no", so dismissing also marks the advert done.
        no();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StanfordResearchAdvertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Stanford Research Study");

        binding.yesButton.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {

                yes();
            }
        });

        binding.noButton.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                no();
            }
        });
    }
}
