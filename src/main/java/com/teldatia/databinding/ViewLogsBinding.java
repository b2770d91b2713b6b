/*
 * Binds a screen layout built on a RelativeLayout root. The root holds a TabHost with its tab
 * strip in a horizontal scroll view, a navigation bar, two linear layouts, and three included
 * sub-layouts exposed as their own bindings. inflate creates the layout and hands its root to
 * bind. bind looks up each view in a fixed order, binds each included sub-layout as soon as it is
 * found, and either returns every reference or throws naming the first missing ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ViewLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for an included layout; the include's own children are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final FeedSelectorsBinding feedSelectorsLayout;

  @NonNull
  public final LinearLayout moreIcon;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout propaganda;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout topContent;

  private ViewLogsBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedSelectorsBinding feedSelectorsLayout, @NonNull LinearLayout moreIcon,
      @NonNull NavBar navBar, @NonNull LinearLayout propaganda,
      @NonNull HorizontalScrollView tabScroll, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RelativeLayout topContent) {
    this.rootView = rootView;
    this.feedSelectorsLayout = feedSelectorsLayout;
    this.moreIcon = moreIcon;
    this.navBar = navBar;
    this.propaganda = propaganda;
    this.tabScroll = tabScroll;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the root itself; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.view_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_selectors_layout;
      // The found view is the include's root. It is kept as a plain View and handed to the nested
      // binding's bind.
      View feedSelectorsLayout = rootView.findViewById(id);
      if (feedSelectorsLayout == null) {
        break missingId;
      }
      // Binding the include here, before the remaining IDs are searched, means any failure inside
      // FeedSelectorsBinding.bind surfaces before moreIcon and the later views are checked.
      FeedSelectorsBinding binding_feedSelectorsLayout = FeedSelectorsBinding.bind(feedSelectorsLayout);

      id = R.id.moreIcon;
      LinearLayout moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.propaganda;
      LinearLayout propaganda = rootView.findViewById(id);
      if (propaganda == null) {
        break missingId;
      }

      id = R.id.tabScroll;
      HorizontalScrollView tabScroll = rootView.findViewById(id);
      if (tabScroll == null) {
        break missingId;
      }

      // These are framework IDs from android.R, not the app's R. TabHost finds its tab widget and
      // content frame by the android.R IDs tabs and tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = rootView.findViewById(id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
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

      // The root itself serves as topContent, so this cast and the one below refer to one object;
      // a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout topContent = (RelativeLayout) rootView;

      return new ViewLogsBinding((RelativeLayout) rootView, binding_feedSelectorsLayout, moreIcon,
          navBar, propaganda, tabScroll, tabcontent, tabhost, tabs, binding_throbber,
          binding_toolbarLayout, topContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
