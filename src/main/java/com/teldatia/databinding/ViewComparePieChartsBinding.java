/*
 * Binds the view_compare_pie_charts layout, whose root is a RelativeLayout. It holds two titled
 * PieChartView instances, an activation LinearLayout and a WebView with id web_view_intro_html.
 * inflate creates the layout and passes the root to bind. bind looks up activation_layout,
 * chart1_title, chart2_title, pie_chart_view1, pie_chart_view2 and web_view_intro_html in that
 * order. It returns a binding only if all six are found, otherwise it throws NullPointerException
 * naming the first id missing.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.PieChartView;

public final class ViewComparePieChartsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activationLayout;

  /**
   * Each chart has its own title field; chart1Title pairs with pieChartView1 and chart2Title with
   * pieChartView2 only by name, as nothing in this class links them.
   */
  @NonNull
  public final TextView chart1Title;

  @NonNull
  public final TextView chart2Title;

  /**
   * Typed as the custom PieChartView, so the view with id pie_chart_view1 must be that class or a
   * subclass, otherwise assigning the findViewById result throws ClassCastException.
   */
  @NonNull
  public final PieChartView pieChartView1;

  @NonNull
  public final PieChartView pieChartView2;

  @NonNull
  public final WebView webViewIntroHtml;

  /**
   * Private; bind calls it only once every lookup has returned a view.
   */
  private ViewComparePieChartsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activationLayout, @NonNull TextView chart1Title,
      @NonNull TextView chart2Title, @NonNull PieChartView pieChartView1,
      @NonNull PieChartView pieChartView2, @NonNull WebView webViewIntroHtml) {
    this.rootView = rootView;
    this.activationLayout = activationLayout;
    this.chart1Title = chart1Title;
    this.chart2Title = chart2Title;
    this.pieChartView1 = pieChartView1;
    this.pieChartView2 = pieChartView2;
    this.webViewIntroHtml = webViewIntroHtml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComparePieChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComparePieChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the layout's own RelativeLayout instead of the parent;
    // the root is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_compare_pie_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComparePieChartsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a break leaves it on the failing id; with pie_chart_view2
    // missing, the message names that id and web_view_intro_html is never checked.
    int id;
    missingId: {
      id = R.id.activation_layout;
      LinearLayout activationLayout = rootView.findViewById(id);
      if (activationLayout == null) {
        break missingId;
      }

      id = R.id.chart1_title;
      TextView chart1Title = rootView.findViewById(id);
      if (chart1Title == null) {
        break missingId;
      }

      id = R.id.chart2_title;
      TextView chart2Title = rootView.findViewById(id);
      if (chart2Title == null) {
        break missingId;
      }

      id = R.id.pie_chart_view1;
      PieChartView pieChartView1 = rootView.findViewById(id);
      if (pieChartView1 == null) {
        break missingId;
      }

      id = R.id.pie_chart_view2;
      PieChartView pieChartView2 = rootView.findViewById(id);
      if (pieChartView2 == null) {
        break missingId;
      }

      id = R.id.web_view_intro_html;
      WebView webViewIntroHtml = rootView.findViewById(id);
      if (webViewIntroHtml == null) {
        break missingId;
      }

      return new ViewComparePieChartsBinding((RelativeLayout) rootView, activationLayout,
          chart1Title, chart2Title, pieChartView1, pieChartView2, webViewIntroHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either every view bound or an exception
    // naming the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
