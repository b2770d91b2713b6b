/*
 * Binds the fragment_log_learn_more layout, a LinearLayout root holding a close button, a log_info
 * text view and an included toolbar, to typed fields. Both inflate methods end in bind, which
 * builds an instance only when all three views are found and otherwise throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentLogLearnMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView logInfo;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentLogLearnMoreBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull TextView logInfo, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.logInfo = logInfo;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand so that bind always receives the layout's root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_log_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogLearnMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.log_info;
      TextView logInfo = rootView.findViewById(id);
      if (logInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar is looked up as a plain View because ToolbarBinding.bind, not this class,
      // handles its children.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Runs only after all three lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new FragmentLogLearnMoreBinding((LinearLayout) rootView, closeButton, logInfo,
          binding_toolbarLayout);
    }
    // id still holds the ID of the view that failed, which getResourceName resolves into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
