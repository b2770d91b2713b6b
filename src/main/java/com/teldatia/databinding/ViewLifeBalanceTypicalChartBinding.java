/*
 * Binds a layout whose LinearLayout root contains a pie chart view and a web view for introductory
 * HTML. inflate creates the views, and bind checks that both IDs exist and wraps them together
 * with the root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.PieChartView;

public final class ViewLifeBalanceTypicalChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChartView pieChartView;

  @NonNull
  public final WebView webViewIntroHtml;

  private ViewLifeBalanceTypicalChartBinding(@NonNull LinearLayout rootView,
      @NonNull PieChartView pieChartView, @NonNull WebView webViewIntroHtml) {
    this.rootView = rootView;
    this.pieChartView = pieChartView;
    this.webViewIntroHtml = webViewIntroHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeBalanceTypicalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeBalanceTypicalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the call returns the new root that bind
    // expects.
    View root = inflater.inflate(R.layout.view_life_balance_typical_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeBalanceTypicalChartBinding bind(@NonNull View rootView) {
    int id;
    // The pie chart is checked first; if it is absent, the web view is not searched and the error
    // names pie_chart_view.
    missingId: {
      id = R.id.pie_chart_view;
      PieChartView pieChartView = rootView.findViewById(id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.web_view_intro_html;
      WebView webViewIntroHtml = rootView.findViewById(id);
      if (webViewIntroHtml == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewLifeBalanceTypicalChartBinding((LinearLayout) rootView, pieChartView,
          webViewIntroHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
