/*
 * Holds typed references to the views of the rewards layout, whose root is a RelativeLayout.
 * Either inflate the layout and bind it, or bind a view tree that is already inflated. bind looks
 * up each required view by id and wraps the included throbber and toolbar in their own bindings.
 * It throws, naming the first id it cannot find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class RewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView propaganda;

  @NonNull
  public final WebView rewardsWebView;

  /**
   * Wraps the included throbber layout, so the views inside it are reached through this nested
   * binding and not by id from here.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private RewardsBinding(@NonNull RelativeLayout rootView, @NonNull TextView propaganda,
      @NonNull WebView rewardsWebView, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.propaganda = propaganda;
    this.rewardsWebView = rewardsWebView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a given parent supply layout parameters, and the view is
    // added by hand below. A true flag with a null parent therefore fails on addView.
    View root = inflater.inflate(R.layout.rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so breaking out of this block leaves the first
    // missing id for the error message below.
    missingId: {
      id = R.id.propaganda;
      TextView propaganda = rootView.findViewById(id);
      if (propaganda == null) {
        break missingId;
      }

      id = R.id.rewards_web_view;
      WebView rewardsWebView = rootView.findViewById(id);
      if (rewardsWebView == null) {
        break missingId;
      }

      id = R.id.throbber;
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

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new RewardsBinding((RelativeLayout) rootView, propaganda, rewardsWebView,
          binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
