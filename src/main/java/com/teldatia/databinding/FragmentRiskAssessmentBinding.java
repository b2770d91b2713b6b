/*
 * Binds the fragment_risk_assessment layout, rooted at a LinearLayout, to a checkbox container
 * view, two WebViews and the root itself. inflate creates the tree and calls bind, which looks up
 * the three child views by ID. If any is missing, bind throws, naming the first absent ID.
 * mainContainer is not looked up: it is the root view cast to LinearLayout, so it and getRoot
 * return the same object.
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
import com.teldatia.review7.view.CheckboxContainerView;

public final class FragmentRiskAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxContainerView checkboxContainer;

  @NonNull
  public final WebView highRiskInfoWebView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final WebView questionWebView;

  private FragmentRiskAssessmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckboxContainerView checkboxContainer, @NonNull WebView highRiskInfoWebView,
      @NonNull LinearLayout mainContainer, @NonNull WebView questionWebView) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.highRiskInfoWebView = highRiskInfoWebView;
    this.mainContainer = mainContainer;
    this.questionWebView = questionWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiskAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiskAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflated root, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.fragment_risk_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiskAssessmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox_container;
      CheckboxContainerView checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.highRiskInfoWebView;
      WebView highRiskInfoWebView = rootView.findViewById(id);
      if (highRiskInfoWebView == null) {
        break missingId;
      }

      // No lookup or check is needed because this is the root; id is not updated here, and the
      // next lookup overwrites it before it can be read.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.questionWebView;
      WebView questionWebView = rootView.findViewById(id);
      if (questionWebView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainContainer.
      return new FragmentRiskAssessmentBinding((LinearLayout) rootView, checkboxContainer,
          highRiskInfoWebView, mainContainer, questionWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
