/*
 * Holds typed references to the views of the clinician_messages layout, including a
 * SwipeRefreshLayout and two nested bindings for included layouts. inflate inflates the layout,
 * optionally attaches it to a parent and delegates to bind; bind can also be called directly on an
 * inflated view. bind looks up fourteen required children in a fixed order and fails on the first
 * missing one, after which the object only stores the references and exposes the root through
 * getRoot.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ClinicianMessagesBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the supplied view to RelativeLayout before it
   * reaches the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headingBar;

  @NonNull
  public final LinearLayout headingBarSmall;

  @NonNull
  public final Button inviteClinicianButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout noLinks;

  @NonNull
  public final TextView notLinkedText;

  @NonNull
  public final SegmentedGroup screenSelector;

  @NonNull
  public final LinearLayout screenSelectorContainer;

  @NonNull
  public final RadioButton selectorClinicianLinks;

  @NonNull
  public final RadioButton selectorCommunity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds a ThrobberLowerBinding rather than the ThrobberBinding type used elsewhere, built from
   * the view found under R.id.throbber.
   */
  @NonNull
  public final ThrobberLowerBinding throbber;

  /**
   * Nested binding built by ToolbarBinding.bind from the view found under R.id.toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private ClinicianMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headingBar, @NonNull LinearLayout headingBarSmall,
      @NonNull Button inviteClinicianButton, @NonNull ListView listView, @NonNull NavBar navBar,
      @NonNull LinearLayout noLinks, @NonNull TextView notLinkedText,
      @NonNull SegmentedGroup screenSelector, @NonNull LinearLayout screenSelectorContainer,
      @NonNull RadioButton selectorClinicianLinks, @NonNull RadioButton selectorCommunity,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ThrobberLowerBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.headingBar = headingBar;
    this.headingBarSmall = headingBarSmall;
    this.inviteClinicianButton = inviteClinicianButton;
    this.listView = listView;
    this.navBar = navBar;
    this.noLinks = noLinks;
    this.notLinkedText = notLinkedText;
    this.screenSelector = screenSelector;
    this.screenSelectorContainer = screenSelectorContainer;
    this.selectorClinicianLinks = selectorClinicianLinks;
    this.selectorCommunity = selectorCommunity;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns this layout's root, which bind
    // needs, rather than parent; parent still supplies layout parameters when non-null.
    View root = inflater.inflate(R.layout.clinician_messages, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianMessagesBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path can name the view that caused the
    // break.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; falling through
    // to the return means all children were found. The order of checks decides which ID is
    // reported when several are missing.
    missingId: {
      id = R.id.headingBar;
      LinearLayout headingBar = rootView.findViewById(id);
      if (headingBar == null) {
        break missingId;
      }

      id = R.id.headingBarSmall;
      LinearLayout headingBarSmall = rootView.findViewById(id);
      if (headingBarSmall == null) {
        break missingId;
      }

      id = R.id.inviteClinicianButton;
      Button inviteClinicianButton = rootView.findViewById(id);
      if (inviteClinicianButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.noLinks;
      LinearLayout noLinks = rootView.findViewById(id);
      if (noLinks == null) {
        break missingId;
      }

      id = R.id.notLinkedText;
      TextView notLinkedText = rootView.findViewById(id);
      if (notLinkedText == null) {
        break missingId;
      }

      id = R.id.screenSelector;
      SegmentedGroup screenSelector = rootView.findViewById(id);
      if (screenSelector == null) {
        break missingId;
      }

      id = R.id.screenSelectorContainer;
      LinearLayout screenSelectorContainer = rootView.findViewById(id);
      if (screenSelectorContainer == null) {
        break missingId;
      }

      id = R.id.selector_clinician_links;
      RadioButton selectorClinicianLinks = rootView.findViewById(id);
      if (selectorClinicianLinks == null) {
        break missingId;
      }

      id = R.id.selector_community;
      RadioButton selectorCommunity = rootView.findViewById(id);
      if (selectorCommunity == null) {
        break missingId;
      }

      // The view under R.id.swipe_refresh_layout is looked up from the root like every other
      // child, so a match nested anywhere below the root satisfies the check.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.throbber;
      // The included throbber is fetched as a plain View and then wrapped by
      // ThrobberLowerBinding.bind to produce the nested binding.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberLowerBinding binding_throbber = ThrobberLowerBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root cast happens only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ClinicianMessagesBinding((RelativeLayout) rootView, headingBar, headingBarSmall,
          inviteClinicianButton, listView, navBar, noLinks, notLinkedText, screenSelector,
          screenSelectorContainer, selectorClinicianLinks, selectorCommunity, swipeRefreshLayout,
          binding_throbber, binding_toolbarLayout);
    }
    // getResourceName converts the numeric ID into a package:type/entry name; for example, a
    // missing notLinkedText gives a message ending in id/notLinkedText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
