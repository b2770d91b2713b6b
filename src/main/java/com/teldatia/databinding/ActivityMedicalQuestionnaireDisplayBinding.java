/*
 * Binds the medical questionnaire display layout. inflate loads the layout, and bind finds the
 * close button, the details text and the toolbar by id. If any of them is missing, bind throws a
 * NullPointerException that names the first id not found, in the order they are looked up. The
 * root view is cast to LinearLayout, so the layout's top view must be one.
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

public final class ActivityMedicalQuestionnaireDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityMedicalQuestionnaireDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull TextView detailsText,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.detailsText = detailsText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalQuestionnaireDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalQuestionnaireDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so addView below adds it only once. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medical_questionnaire_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalQuestionnaireDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching. After a break, id holds the missing view's id
    // for the message.
    missingId: {
      id = R.id.close_button;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView detailsText = rootView.findViewById(id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar is an included layout, wrapped in its own binding so that its inner views are
      // reached through it.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityMedicalQuestionnaireDisplayBinding((LinearLayout) rootView, closeButton,
          detailsText, binding_toolbarLayout);
    }
    // Turns the numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
