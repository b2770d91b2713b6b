/*
 * Binds the foot care required tools layout: a checkbox container, a next button, a top text, and
 * a nested toolbar under a LinearLayout root. inflate produces the view tree and passes its root
 * to bind. bind finds each view in turn, turns the toolbar view into its own binding, and only
 * then creates the instance. The first view that is not found ends the sequence with an exception
 * that names its ID.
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
import com.teldatia.review7.view.CheckboxContainerView;

public final class FragmentFootCareRequiredToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckboxContainerView, while the check-in layout uses StandardCheckboxContainerView
   * under the same checkbox_container ID, so the view type in each layout must match the type
   * declared here.
   */
  @NonNull
  public final CheckboxContainerView checkboxContainer;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView topText;

  /**
   * Private; only bind constructs it, after every argument has been found.
   */
  private FragmentFootCareRequiredToolsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckboxContainerView checkboxContainer, @NonNull Button nextButton,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView topText) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.nextButton = nextButton;
    this.toolbarLayout = toolbarLayout;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootCareRequiredToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootCareRequiredToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_foot_care_required_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootCareRequiredToolsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The checkbox container is checked first, so if it and next_button are both missing, the
    // message names checkbox_container.
    missingId: {
      id = R.id.checkbox_container;
      CheckboxContainerView checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding before top_text is looked up.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFootCareRequiredToolsBinding((LinearLayout) rootView, checkboxContainer,
          nextButton, binding_toolbarLayout, topText);
    }
    // id was set just before the failed lookup, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
