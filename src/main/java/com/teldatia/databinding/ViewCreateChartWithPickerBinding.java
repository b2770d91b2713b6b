/*
 * Gives typed access to the four child views of the view_create_chart_with_picker layout: a
 * LinearLayout, a WebView and two app views, PercentagePickerGroup and PieChartView. The inflate
 * overloads build the layout and pass its root to bind, which resolves each child by id and fails
 * on the first one it cannot find. The private constructor then stores the references for the
 * binding's lifetime.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.PercentagePickerGroup;
import com.teldatia.review7.view.PieChartView;

public final class ViewCreateChartWithPickerBinding implements ViewBinding {
  /**
   * bind casts the supplied view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activationLayout;

  @NonNull
  public final PercentagePickerGroup percentagePickerGroup;

  @NonNull
  public final PieChartView pieChartView;

  @NonNull
  public final WebView webViewIntroHtml;

  private ViewCreateChartWithPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activationLayout,
      @NonNull PercentagePickerGroup percentagePickerGroup, @NonNull PieChartView pieChartView,
      @NonNull WebView webViewIntroHtml) {
    this.rootView = rootView;
    this.activationLayout = activationLayout;
    this.percentagePickerGroup = percentagePickerGroup;
    this.pieChartView = pieChartView;
    this.webViewIntroHtml = webViewIntroHtml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateChartWithPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateChartWithPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the addView below does the attaching. A
    // true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_create_chart_with_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateChartWithPickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The order activation_layout, percentage_picker_group, pie_chart_view, web_view_intro_html
    // decides which name appears when several ids are absent.
    missingId: {
      id = R.id.activation_layout;
      LinearLayout activationLayout = rootView.findViewById(id);
      if (activationLayout == null) {
        break missingId;
      }

      id = R.id.percentage_picker_group;
      PercentagePickerGroup percentagePickerGroup = rootView.findViewById(id);
      if (percentagePickerGroup == null) {
        break missingId;
      }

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

      // The cast comes after the lookups, so a root of another type throws ClassCastException, not
      // the missing-view error.
      return new ViewCreateChartWithPickerBinding((RelativeLayout) rootView, activationLayout,
          percentagePickerGroup, pieChartView, webViewIntroHtml);
    }
    // id still holds the lookup that broke out, so the exception names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
