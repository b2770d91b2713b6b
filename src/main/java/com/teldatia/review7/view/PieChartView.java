/*
 * Draws a pie chart that ignores touches, inside a web view, by building a whole HTML page that
 * loads jQuery and Highcharts and passes them the segments as JSON. init enables JavaScript,
 * consumes all touches and sizes the chart to the screen width in dp. setFillWidthFraction can
 * change that size, but render reads the current size, so a resize shows only on the next render.
 * The host context must be an Activity, because both sizing paths cast it to one to read display
 * metrics.
 */
package com.teldatia.review7.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.teldatia.jsonmapped.review7.PieGraphSegment;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class PieChartView extends WebView {

    private static final String TAG = PieChartView.class.getSimpleName();

    /** width and height in dp */
    private int mHeight;
    private int mWidth;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Builds the Highcharts point array, one object with name, y and color per segment with a
     * non-zero value; an empty or all-zero list gives an empty array and so an empty pie.
     */
    private String getJSONForSegments(List<PieGraphSegment> segments) {
        ObjectMapper mapper = new ObjectMapper();
        ArrayNode array = mapper.createArrayNode();

        for (PieGraphSegment segment : segments) {
            // if there is no value, don't add it to the graph
            if (segment.value == 0) {
                continue;
            }

            ObjectNode node = mapper.createObjectNode();
            node.put("name", segment.pieLabel);
            node.put("y", segment.value);
            node.put("color", segment.pieSliceColor);

            array.add(node);
        }

        return array.toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        setWebChromeClient(new WebChromeClient());
        getSettings().setJavaScriptEnabled(true);

        // make sure the viewport meta tag is honored
        getSettings().setUseWideViewPort(true);

        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        // disable touch events on this view
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch, so the web view never scrolls or zooms and
                // the chart never reacts to taps.
                return true;
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity)getContext();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Converts the screen width from pixels to dp, for example 1080 px at density 3 gives 360,
        // and uses it for the height too, so the chart is square.
        mWidth = Math.round((metrics.widthPixels / metrics.density));
        mHeight = mWidth;
    }

    public void render(List<PieGraphSegment> segments) {
        // The viewport width is set to the chart width at scale 1; with the wide viewport setting
        // in init, the page is laid out at the chart's own width.
        String base = String.format(Locale.US,
            "<html><head><meta name=\"viewport\" content=\"width=%d, initial-scale=1\">" +
            "<script src=\"https://code.jquery.com/jquery-1.9.1.min.js\"></script>" +
            "<script src=\"https://code.highcharts.com/highcharts.js\"></script>" +
            "<head><body style='margin:0;padding:0'>"
            , mWidth
        );

        String divDefinition = String.format(Locale.US,
            "<div id=\"container\" style=\"width:%dpx;height:%dpx; margin: 0 auto\"></div>"
            , mWidth, mHeight);

        // Chart options: no title, no animation, no point selection, small black data labels close
        // to the slices, and a tooltip that shows each point's percentage to one decimal place.
        String highchartScript =
        "<script type=\"text/javascript\">$(function () {" +
            " $('#container').highcharts({" +
                " chart: {" +
                    " plotBackgroundColor: null," +
                    " plotBorderWidth: null," +
                    " plotShadow: false," +
                    " type: 'pie'" +
                " }," +
                " title: {" +
                    " text: null" +
                " }," +
                " tooltip: {" +
                    " pointFormat: '{series.name}: <b>{point.percentage:.1f}%</b>'" +
                " }," +
                " exporting: {" +
                    " enabled: false" +
                " }," +
                " plotOptions: {" +
                    " series: {" +
                        " animation: false" +
                    " }," +
                    " pie: {" +
                        " borderWidth:3," +
                        " allowPointSelect: false," +
                        " dataLabels: {" +
                            " distance: 8," +
                            " enabled: true," +
                            " style: {" +
                                " color: 'black'," +
                                " fontSize:'7px'," +
                                " fontWeight:'normal'," +
                                " lineHeight:'8px'" +
                            " }" +
                        " }" +
                    " }" +
                " }," +
                " series: [{" +
                    " name: 'Brands'," +
                    " data: " + getJSONForSegments(segments) +
                " }]" +
            " });" +
            " });</script>";

        String end = "</body></html>";

        // Loads the assembled page with an empty base URL, so the two scripts are fetched from
        // their absolute addresses and the chart draws only if they can be reached.
        loadDataWithBaseURL("", base + divDefinition + highchartScript + end, "text/html", "UTF-8", "");
    }

    public void setFillWidthFraction(float fraction) {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity)getContext();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The fraction scales the full screen width in dp: 0.5 of a 360 dp screen gives 180, which
        // is used for both width and height.
        float width = fraction * (metrics.widthPixels / metrics.density);

        mWidth = Math.round(width);
        mHeight = mWidth;
    }
}
