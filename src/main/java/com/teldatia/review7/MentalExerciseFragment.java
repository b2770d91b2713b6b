/*
 * Hosts a web-based mental exercise inside a WebView and moves the review flow on when the page
 * signals that it is complete. onCreateView shows a local loading message first. It then loads the
 * model's URL with the account device uuid and long-lived secret added as query parameters. The
 * page reports success by setting its document title to "success", which marks the exercise done
 * and calls handleNext. The done flag goes out through buildInterScreenData and is read back in
 * onCreate, so a returning user sees the bottom bar that this screen otherwise hides.
 */
package com.teldatia.review7;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.jsonmapped.review7.MentalExerciseScreen;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.util.DarkWebViewHelper;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class MentalExerciseFragment extends Review7Fragment<MentalExerciseScreen> {

    private static final String EXERCISE_DONE = "exercise_done";

    private WebView mWebView;

    /**
     * Set only by handleSuccess or restored from inter-screen data in onCreate; onCreateView uses
     * it to decide whether to reveal the bottom bar.
     */
    private boolean mExerciseDone = false;

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }

    @Override
    public boolean validateFragment() {
        return true;
    }

    /**
     * Sets the flag before handleNext, so any inter-screen data built afterwards reports the
     * exercise as done.
     */
    private void handleSuccess() {
        mExerciseDone = true;
        handleNext();
    }

    /**
     * Must run after mWebView is assigned and before loadUrl in onCreateView, so the title and
     * error callbacks are already installed when the exercise page loads.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        DarkWebViewHelper.darkenIfNeeded(getContext(), mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        String preloadHtml = "<p style='text-align:center'>Loading...</p>";
        // A centred placeholder that stays on screen until the exercise page replaces it.
        mWebView.loadData(preloadHtml, "text/html", null);

        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                // We rely on receiving the success message as the page title.
                // Any other title is ignored.
                if (title.equals("success")) {
                    handleSuccess();
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // With a network available, the server is blamed and a generic message is shown;
                // with none, the user is told to check the connection. Either way the WebView
                // content is replaced by a short centred paragraph.
                if (Application.isNetworkAvailable(getContext())) {
                    Toast.makeText(getActivity(), R.string.toast_failed_to_load_exercise_module_from_the_server, Toast.LENGTH_LONG).show();
                    view.loadData("<p style='text-align:center'>" + getString(R.string.woops) + "</p>", "text/html", null);
                } else {
                    Toast.makeText(getActivity(), R.string.you_don_t_appear_to_be_online, Toast.LENGTH_LONG).show();
                    view.loadData("<p style='text-align:center'>" +
                            getString(R.string.check_your_internet_connection) + "</p>", "text/html", null);
                }
            }
        });
    }

    @Override
    public Map<Review7Screen.ScreenType, Parcelable> buildInterScreenData() {
        // Builds a fresh map on each call, with one Bundle under MENTAL_EXERCISE; onCreate reads
        // the same EXERCISE_DONE key back and defaults to false.
        Map<Review7Screen.ScreenType, Parcelable> interScreenData = new HashMap<>();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXERCISE_DONE, mExerciseDone);
        interScreenData.put(Review7Screen.ScreenType.MENTAL_EXERCISE, bundle);
        return interScreenData;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode node = mapper.createObjectNode();
        ObjectNode exerciseNode = mapper.createObjectNode();
        // Nothing is recorded here; the exercise reports success through the page title.
        node.put("save_mental_exercise", exerciseNode);
        return node;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // There is no inter-screen data on a first visit, so the flag stays false.
        if (getInterScreenData() != null) {
            mExerciseDone = ((Bundle) getInterScreenData()).getBoolean(EXERCISE_DONE, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setTitle(mModel.title);

        View view = inflater.inflate(R.layout.fragment_mental_exercise, container, false);

        mWebView = view.findViewById(R.id.web_view);
        initWebView();

        // The model URL is expected to have no query string of its own, because this appends one
        // that starts with '?'.
        String url = String.format("%s?account_v2_device_uuid=%s&account_v2_long_lived_secret=%s", mModel.url,
                getApplication().accountV2DeviceUuid(), getApplication().accountV2LongLivedSecret());
        mWebView.loadUrl(url);

        // shouldShowBottomBar returns false, so the bar appears only when the exercise was already
        // completed on an earlier pass.
        if (mExerciseDone) {
            setBottomBarVisibility(View.VISIBLE);
        }

        return view;
    }
}
