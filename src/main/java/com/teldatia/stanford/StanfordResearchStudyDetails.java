/*
 * Shows the study information page from the app's assets and lets the user agree, which opens
 * StanfordResearchDemographics, or cancel, which ends this screen with result code 88. Result
 * codes 88 and 89 coming back from the demographics screen are passed straight up to this screen's
 * caller, and this screen closes too; any other result leaves it open.
 */
package com.teldatia.stanford;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.StanfordResearchStudyDetailsBinding;
import com.teldatia.util.OnSingleClickListener;

public class StanfordResearchStudyDetails extends RRNoDrawActivity {

    private StanfordResearchStudyDetailsBinding binding;

    private void agree() {
        Intent i = new Intent(this, StanfordResearchDemographics.class);
        startActivityForResult(i, 1);
        transitionPushHorizontal();
    }

    private void cancel() {
        // 88 is the same code onActivityResult treats as cancelled, so the caller sees one value
        // whether the user cancels here or later.
        setResult(88);
        finish();
        transitionNone();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the request code 1 from agree is not compared.
        switch (resultCode) {
            case 88: // cancelled
                // Fall through
            case 89:
                setResult(resultCode);
                finish();
                transitionNone();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StanfordResearchStudyDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Study Details");

        this.binding.webView.loadUrl("file:///android_asset/stanford_research_info.html");
        this.binding.agreeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                agree();
            }
        });
        this.binding.cancelButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                cancel();
            }
        });
    }
}
