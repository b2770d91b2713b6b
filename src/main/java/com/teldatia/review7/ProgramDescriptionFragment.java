/*
 * Shows the screen model's promoHTML in a WebView built in code and sets up the wizard's shared
 * bottom-bar buttons from Review7Fragment. The skip button is always hidden. The left button is
 * either hidden or becomes "Ask me later", which sets the review7_setup_later preference and
 * cancels the wizard. Moving on always passes validation and saves continue_setup under the
 * screen's save_ key.
 */
package com.teldatia.review7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.ProgramDescriptionScreen;
import com.teldatia.util.DarkWebViewHelper;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * What the program is. Next goes on with its setup; "Ask me later" (unless the screen hides it)
 * leaves the setup for later, from the More menu.
 */
public class ProgramDescriptionFragment extends Review7Fragment<ProgramDescriptionScreen> {

    @Override
    public String getTitle() {
        return getModel().title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        // Bottom padding equal to the bar height keeps the end of the page from sitting under the
        // bottom bar, which shouldShowBottomBar turns on.
        webView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.review7_bar_height));
        DarkWebViewHelper.darkenIfNeeded(getContext(), webView);
        webView.loadDataWithBaseURL("", getModel().promoHTML, "text/html", "UTF-8", "");

        getSkipButton().setVisibility(View.INVISIBLE);
        // Boolean.TRUE.equals treats a null hideAskLater as false, so the button shows unless the
        // model explicitly hides it.
        if (Boolean.TRUE.equals(getModel().hideAskLater)) {
            getLeftButton().setVisibility(View.INVISIBLE);
        } else {
            getLeftButton().setVisibility(View.VISIBLE);
            getLeftButton().setText("Ask me later");
            getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is written before handleCancel leaves the wizard.
                    getApplication().conf().edit().putBoolean("review7_setup_later", true).apply();
                    handleCancel();
                }
            });
        }
        return webView;
    }

    @Override
    protected boolean validateFragment() {
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveData = mapper.createObjectNode();
        saveData.put("continue_setup", true);
        ObjectNode root = mapper.createObjectNode();
        // Saves are keyed as "save_" plus the screen id, e.g. id "intro" gives {"save_intro":
        // {"continue_setup": true}}.
        root.put("save_" + getModel().id, saveData);
        return root;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }
}
