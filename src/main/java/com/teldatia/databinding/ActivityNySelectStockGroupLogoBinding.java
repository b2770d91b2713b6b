/*
 * Binds the activity_ny_select_stock_group_logo layout, exposing a content container, a scroll
 * view, and bindings for the included throbber and toolbar layouts. inflate creates the view tree
 * and hands it to bind, which finds each required id in order under the root and throws a
 * NullPointerException naming the first one it cannot find. The root must be a RelativeLayout,
 * since bind casts it to that type.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityNySelectStockGroupLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityNySelectStockGroupLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ScrollView scrollView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNySelectStockGroupLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNySelectStockGroupLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; parent, if given, only
    // supplies LayoutParams until the optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ny_select_stock_group_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNySelectStockGroupLogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Only the include's root is checked here; ThrobberBinding.bind binds the views inside it,
      // and the toolbar below follows the same pattern.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityNySelectStockGroupLogoBinding((RelativeLayout) rootView, contentContainer,
          scrollView, binding_throbber, binding_toolbarLayout);
    }
    // id still holds the id of the failed lookup, so the message ends with its resource name, for
    // example one of the form package:id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
