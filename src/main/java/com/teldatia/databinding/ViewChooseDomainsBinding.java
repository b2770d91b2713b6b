/*
 * Binds the views of the view_choose_domains layout: a LinearLayout with id activation_layout, a
 * CheckboxContainerView and a WebView with id web_view_intro_html, all under a RelativeLayout
 * root. inflate creates the layout and passes the root to bind. bind resolves the three ids in
 * that order and builds the binding only when all three resolve; otherwise it throws
 * NullPointerException naming the first missing one.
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
import com.teldatia.review7.view.CheckboxContainerView;

public final class ViewChooseDomainsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activationLayout;

  /**
   * Declared with the custom CheckboxContainerView type, so the view carrying this id in the
   * layout must be of that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckboxContainerView domainContainer;

  @NonNull
  public final WebView webViewIntroHtml;

  /**
   * Private; bind is the only caller, and only after all lookups succeed.
   */
  private ViewChooseDomainsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activationLayout, @NonNull CheckboxContainerView domainContainer,
      @NonNull WebView webViewIntroHtml) {
    this.rootView = rootView;
    this.activationLayout = activationLayout;
    this.domainContainer = domainContainer;
    this.webViewIntroHtml = webViewIntroHtml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseDomainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseDomainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the layout's own root rather than parent; the root is added
    // to parent separately when attachToParent is true.
    View root = inflater.inflate(R.layout.view_choose_domains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseDomainsBinding bind(@NonNull View rootView) {
    // After a break, id holds the failed lookup's id; for example, a layout lacking
    // domain_container reports that id, and web_view_intro_html is never looked up.
    int id;
    missingId: {
      id = R.id.activation_layout;
      LinearLayout activationLayout = rootView.findViewById(id);
      if (activationLayout == null) {
        break missingId;
      }

      id = R.id.domain_container;
      CheckboxContainerView domainContainer = rootView.findViewById(id);
      if (domainContainer == null) {
        break missingId;
      }

      id = R.id.web_view_intro_html;
      WebView webViewIntroHtml = rootView.findViewById(id);
      if (webViewIntroHtml == null) {
        break missingId;
      }

      return new ViewChooseDomainsBinding((RelativeLayout) rootView, activationLayout,
          domainContainer, webViewIntroHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
