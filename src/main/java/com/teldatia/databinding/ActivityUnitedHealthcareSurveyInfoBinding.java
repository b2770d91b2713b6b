/*
 * Binds a LinearLayout screen offering take-survey and don't-ask buttons, with an included
 * throbber and toolbar. The inflate methods build the tree and call bind, which resolves four
 * children by id, wraps the two included sections, and hands everything to the private
 * constructor. If any child is absent, bind throws a NullPointerException whose message names the
 * first missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityUnitedHealthcareSurveyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dontAskButton;

  @NonNull
  public final Button takeSurveyButton;

  /**
   * The throbber here lives under the id throbber_layout and is stored as throbberLayout. A layout
   * change that renames it to throbber would make bind fail.
   */
  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityUnitedHealthcareSurveyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button dontAskButton, @NonNull Button takeSurveyButton,
      @NonNull ThrobberBinding throbberLayout, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.dontAskButton = dontAskButton;
    this.takeSurveyButton = takeSurveyButton;
    this.throbberLayout = throbberLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitedHealthcareSurveyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitedHealthcareSurveyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then optionally added to the parent by hand. With
    // attachToParent true, a null parent leads to NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_united_healthcare_survey_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitedHealthcareSurveyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dont_ask_button;
      Button dontAskButton = rootView.findViewById(id);
      if (dontAskButton == null) {
        break missingId;
      }

      id = R.id.take_survey_button;
      Button takeSurveyButton = rootView.findViewById(id);
      if (takeSurveyButton == null) {
        break missingId;
      }

      // The found View is wrapped with ThrobberBinding.bind only after the null check, so the
      // wrapping never sees a null view.
      id = R.id.throbber_layout;
      View throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a LinearLayout, or this cast throws ClassCastException. The argument
      // order matches the constructor.
      return new ActivityUnitedHealthcareSurveyInfoBinding((LinearLayout) rootView, dontAskButton,
          takeSurveyButton, binding_throbberLayout, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
