/*
 * Binds a LinearLayout screen that shows a top text paragraph with yes and no buttons under an
 * included toolbar. The inflate methods create the tree and hand it to bind, which resolves each
 * child by id and either returns a fully populated instance or throws, naming the first missing
 * id. All fields are final and non-null once construction succeeds.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityUnitedHealthcareIsMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView topPara;

  @NonNull
  public final Button yesButton;

  private ActivityUnitedHealthcareIsMemberBinding(@NonNull LinearLayout rootView,
      @NonNull Button noButton, @NonNull ToolbarBinding toolbarLayout, @NonNull TextView topPara,
      @NonNull Button yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.toolbarLayout = toolbarLayout;
    this.topPara = topPara;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitedHealthcareIsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitedHealthcareIsMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the parent receives it only via addView, which throws
    // NullPointerException if the parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_united_healthcare_is_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitedHealthcareIsMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.no_button;
      Button noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      // The toolbar is checked and wrapped before top_para and yes_button are looked up, so
      // ToolbarBinding.bind runs even when a later lookup fails and the method throws.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.top_para;
      TextView topPara = rootView.findViewById(id);
      if (topPara == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityUnitedHealthcareIsMemberBinding((LinearLayout) rootView, noButton,
          binding_toolbarLayout, topPara, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
