/*
 * Shows a fixed consent text in a scrolling TextView and turns the bottom bar into agree and
 * decline buttons. Agreeing is the next button: validation always passes and the save entry
 * records consented as true. Declining sets the review7_excluded preference and cancels the
 * wizard.
 */
package com.teldatia.review7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.ResearchConsentScreen;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Consent to take part in the research study behind the program. Agreeing goes on (and is saved);
 * declining leaves the program out for this user.
 */
public class ResearchConsentFragment extends Review7Fragment<ResearchConsentScreen> {

    @Override
    public String getTitle() {
        return "Research consent";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title padding is used on three sides, while the bottom uses the bar height so the
        // last line stays above the bottom bar.
        int padding = getResources().getDimensionPixelSize(R.dimen.review7_success_title_padding);
        ScrollView scrollView = new ScrollView(getContext());
        TextView text = new TextView(getContext());
        text.setPadding(padding, padding, padding, getResources().getDimensionPixelSize(R.dimen.review7_bar_height));
        text.setText("This program is part of a research study. Your answers in the reviews and your logs "
                + "are used, without your name, to learn how well the program helps. Taking part is "
                + "voluntary and you can leave the study at any time from the More menu.\n\n"
                + "Do you agree to take part?");
        scrollView.addView(text);

        // The next button doubles as agree, so agreeing goes through the normal validate and save
        // path.
        setNextButtonText("I agree");
        getSkipButton().setVisibility(View.INVISIBLE);
        getLeftButton().setVisibility(View.VISIBLE);
        getLeftButton().setText("I do not agree");
        getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before handleCancel, so the exclusion is recorded even though the wizard
                // stops here.
                getApplication().conf().edit().putBoolean("review7_excluded", true).apply();
                handleCancel();
            }
        });
        return scrollView;
    }

    @Override
    protected boolean validateFragment() {
        // Agreeing needs no other input.
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveData = mapper.createObjectNode();
        // Only agreement is ever saved here, since declining leaves by cancel.
        saveData.put("consented", true);
        ObjectNode root = mapper.createObjectNode();
        root.put("save_" + getModel().id, saveData);
        return root;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }
}
