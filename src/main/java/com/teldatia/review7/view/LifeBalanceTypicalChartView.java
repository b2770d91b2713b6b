/*
 * Shows a LifeBalanceScreen's intro HTML in a WebView above a sample pie chart. Nothing is
 * inflated until setScreen supplies the screen, and the view stays invisible until the HTML has
 * finished loading. It reports itself valid every time.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.LifeBalanceScreen;
import com.teldatia.review7.interfaces.IValidate;
import com.teldatia.util.DarkWebViewHelper;

public class LifeBalanceTypicalChartView extends LinearLayout implements IValidate {
    private LifeBalanceScreen mScreen;

    public LifeBalanceTypicalChartView(Context context) {
        this(context, null);
    }

    public LifeBalanceTypicalChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructors inflate nothing; all content is built when setScreen runs init.
     */
    public LifeBalanceTypicalChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LifeBalanceScreen getScreen() {
        return mScreen;
    }

    /**
     * Requires mScreen to be set and inflates the layout again on each call, so setScreen is meant
     * to be called once.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_life_balance_typical_chart, this, true);
        // keep this view hidden until the intro page has finished loading
        setVisibility(INVISIBLE);

        WebView webView = (WebView) findViewById(R.id.web_view_intro_html);
        DarkWebViewHelper.darkenIfNeeded(getContext(), webView);
        // HTML is passed directly with empty base and history URLs.
        webView.loadDataWithBaseURL("", getScreen().page2IntroHtml,
                "text/html", "UTF-8", "");

        webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The view becomes visible 10 ms after the page finishes, through a Handler bound
                // to the looper that built the client.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(VISIBLE);
                    }
                }, 10);
            }
        });

        PieChartView pieChart = (PieChartView) findViewById(R.id.pie_chart_view);
        pieChart.render(getScreen().sampleSegments);
    }

    /**
     * Call this after construction; it stores the screen before init reads both HTML and segments
     * from it.
     */
    public void setScreen(LifeBalanceScreen screen) {
        mScreen = screen;

        init();
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
