/*
 * Draws a random group for the user and shows the in or out title and HTML for it. The draw is
 * held in mIsControl, which is kept across recreation through instance state and across revisits
 * through the wizard save data. On cleanup the draw is written to preferences along with
 * enrolment. For the control group, cleanup also asks the wizard to skip every screen type.
 */
package com.teldatia.review7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.RandomizedResultScreen;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.util.DarkWebViewHelper;

import java.util.Arrays;
import java.util.Random;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Draws the user into the program ("in") or the comparison group ("out") and says which. Moving on
 * enrols them; the comparison group takes no reviews, so its wizard ends here.
 */
public class RandomizedResultFragment extends Review7Fragment<RandomizedResultScreen> {

    private static final String IS_CONTROL = "is_control";

    private boolean mIsControl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A draw saved by a configuration change wins over a new one, so rotating the screen does
        // not redraw.
        if (savedInstanceState != null && savedInstanceState.containsKey(IS_CONTROL)) {
            mIsControl = savedInstanceState.getBoolean(IS_CONTROL);
        } else {
            // A fair coin; true puts the user in the control ("out") group.
            mIsControl = new Random().nextBoolean();
        }
        super.onCreate(savedInstanceState);
        // Restore data from an earlier pass through the wizard overrides both the instance state
        // and the fresh draw, so a returning user keeps the group already saved.
        ObjectNode restoreData = getScreenRestoreData();
        JsonNode drawn = restoreData == null ? null : restoreData.with("save_" + getModel().id).get(IS_CONTROL);
        if (drawn != null) {
            mIsControl = drawn.asBoolean();
        }
        // The title depends on mIsControl, so it is set again once the final value is known.
        setTitle(getTitle());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_CONTROL, mIsControl);
    }

    @Override
    public String getTitle() {
        return mIsControl ? getModel().outTitle : getModel().inTitle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.review7_bar_height));
        DarkWebViewHelper.darkenIfNeeded(getContext(), webView);
        webView.loadDataWithBaseURL("", mIsControl ? getModel().outHtml : getModel().inHtml, "text/html", "UTF-8", "");
        getLeftButton().setVisibility(View.INVISIBLE);
        getSkipButton().setVisibility(View.INVISIBLE);
        return webView;
    }

    @Override
    protected void cleanup() {
        // Both flags go in one editor, so enrolled and is_control are applied together.
        getApplication().conf().edit()
                .putBoolean("review7_enrolled", true)
                .putBoolean("review7_is_control", mIsControl)
                .apply();
        if (mIsControl) {
            // Passing every ScreenType value skips all remaining screens for the control group.
            skipFragmentTypes(Arrays.asList(Review7Screen.ScreenType.values()));
        }
    }

    @Override
    protected boolean validateFragment() {
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveData = mapper.createObjectNode();
        // Read back by onCreate through the restore data on a later visit.
        saveData.put(IS_CONTROL, mIsControl);
        ObjectNode root = mapper.createObjectNode();
        root.put("save_" + getModel().id, saveData);
        return root;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }
}
