/*
 * Shows intro HTML above two pie charts, each with its own title. setData stores the intro, the
 * titles and the two segment lists, then calls init. init inflates the layout, hides the view
 * until the intro page has loaded, and renders each chart from its list. onShow renders both
 * charts again from the same lists, and isValid always accepts, since nothing is entered here.
 * onShow needs setData first, because the chart fields are assigned only in init.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.PieGraphSegment;
import com.teldatia.review7.interfaces.IValidate;
import com.teldatia.util.DarkWebViewHelper;

import java.util.List;

/**
 * View for comparing two pie charts.
 */
public class CompareChartsView extends LinearLayout implements IValidate {
    private String mIntroHtml;
    private List<PieGraphSegment> mSegments1;
    private List<PieGraphSegment> mSegments2;
    private String mChartTitle1;
    private String mChartTitle2;

    /**
     * Null until init runs.
     */
    PieChartView mPieChartView1;
    PieChartView mPieChartView2;

    public CompareChartsView(Context context) {
        this(context, null);
    }

    public CompareChartsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompareChartsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_compare_pie_charts, this, true);
        this.setVisibility(INVISIBLE);
        WebView introHtmlWebView = findViewById(R.id.web_view_intro_html);
        DarkWebViewHelper.darkenIfNeeded(getContext(), introHtmlWebView);
        // The intro is loaded as data with empty base and history URLs.
        introHtmlWebView.loadDataWithBaseURL("", mIntroHtml, "text/html", "UTF-8", "");
        introHtmlWebView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        introHtmlWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        introHtmlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The view, charts included, becomes visible 10 ms after the intro page finishes
                // loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(VISIBLE);
                    }
                }, 10);
            }
        });

        mPieChartView1 = findViewById(R.id.pie_chart_view1);
        mPieChartView1.setFillWidthFraction(0.7f);
        mPieChartView1.render(mSegments1);
        TextView chart1Title = findViewById(R.id.chart1_title);
        chart1Title.setText(mChartTitle1);

        mPieChartView2 = findViewById(R.id.pie_chart_view2);
        mPieChartView2.setFillWidthFraction(0.7f);
        mPieChartView2.render(mSegments2);
        TextView chart2Title = findViewById(R.id.chart2_title);
        chart2Title.setText(mChartTitle2);
    }

    /**
     * Callback for when this view is shown.
     */
    public void onShow() {
        // The lists are passed again by reference, so any changes made to them since setData are
        // rendered.
        mPieChartView1.render(mSegments1);
        mPieChartView2.render(mSegments2);
    }

    public void setData(String introHtml, String chartTitle1, List<PieGraphSegment> segments1,
                        String chartTitle2, List<PieGraphSegment> segments2) {
        mIntroHtml = introHtml;
        mChartTitle1 = chartTitle1;
        mSegments1 = segments1;
        mChartTitle2 = chartTitle2;
        mSegments2 = segments2;
        // init runs last because it reads every field set above.
        init();
    }
}
