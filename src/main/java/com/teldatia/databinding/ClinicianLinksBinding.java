/*
 * Holds typed references to the views of the clinician_links layout, so callers do not have to
 * look them up repeatedly. An instance comes either from inflate, which inflates the layout,
 * optionally attaches it to a parent and then delegates to bind, or from bind on a view that is
 * already inflated. bind resolves all fifteen child views by ID in a fixed order and stops at the
 * first one it cannot find. The finished object only stores those references and exposes the
 * layout's root through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ClinicianLinksBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the supplied view to RelativeLayout before storing
   * it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appIconsContainer;

  @NonNull
  public final Button germanReferralsButton;

  @NonNull
  public final Button inviteClinicianButton;

  @NonNull
  public final TextView linkingAllowsText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout noEntries;

  @NonNull
  public final SegmentedGroup screenSelector;

  @NonNull
  public final LinearLayout screenSelectorContainer;

  @NonNull
  public final RadioButton selectorClinicianLinks;

  @NonNull
  public final RadioButton selectorCommunity;

  /**
   * Stored as a nested binding wrapping the included view found under R.id.throbber, not as the
   * raw View, so its contents are reached through ThrobberBinding's members.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Nested binding wrapping the view found under R.id.toolbar_layout, produced by
   * ToolbarBinding.bind during bind.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Button tutorialVideoButton;

  @NonNull
  public final TextView worksBestText;

  /**
   * Called only from bind, after every lookup has returned non-null, so each field is assigned
   * once and none of them is null.
   */
  private ClinicianLinksBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appIconsContainer, @NonNull Button germanReferralsButton,
      @NonNull Button inviteClinicianButton, @NonNull TextView linkingAllowsText,
      @NonNull ListView listView, @NonNull NavBar navBar, @NonNull LinearLayout noEntries,
      @NonNull SegmentedGroup screenSelector, @NonNull LinearLayout screenSelectorContainer,
      @NonNull RadioButton selectorClinicianLinks, @NonNull RadioButton selectorCommunity,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull Button tutorialVideoButton, @NonNull TextView worksBestText) {
    this.rootView = rootView;
    this.appIconsContainer = appIconsContainer;
    this.germanReferralsButton = germanReferralsButton;
    this.inviteClinicianButton = inviteClinicianButton;
    this.linkingAllowsText = linkingAllowsText;
    this.listView = listView;
    this.navBar = navBar;
    this.noEntries = noEntries;
    this.screenSelector = screenSelector;
    this.screenSelectorContainer = screenSelectorContainer;
    this.selectorClinicianLinks = selectorClinicianLinks;
    this.selectorCommunity = selectorCommunity;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.tutorialVideoButton = tutorialVideoButton;
    this.worksBestText = worksBestText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters declared on the layout's root
   * are not resolved against any container.
   */
  @NonNull
  public static ClinicianLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static ClinicianLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent; a non-null parent still supplies layout parameters, and attachment is done
    // separately just below.
    View root = inflater.inflate(R.layout.clinician_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianLinksBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it identifies the view that
    // was missing.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path;
    // reaching the return means every lookup succeeded. findViewById searches the root and its
    // descendants, and the order of the checks decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.appIconsContainer;
      LinearLayout appIconsContainer = rootView.findViewById(id);
      if (appIconsContainer == null) {
        break missingId;
      }

      id = R.id.germanReferralsButton;
      Button germanReferralsButton = rootView.findViewById(id);
      if (germanReferralsButton == null) {
        break missingId;
      }

      id = R.id.inviteClinicianButton;
      Button inviteClinicianButton = rootView.findViewById(id);
      if (inviteClinicianButton == null) {
        break missingId;
      }

      id = R.id.linking_allows_text;
      TextView linkingAllowsText = rootView.findViewById(id);
      if (linkingAllowsText == null) {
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

      id = R.id.noEntries;
      LinearLayout noEntries = rootView.findViewById(id);
      if (noEntries == null) {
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

      // The included throbber layout is fetched as a plain View and then wrapped by
      // ThrobberBinding.bind to produce the nested binding.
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

      id = R.id.tutorialVideoButton;
      Button tutorialVideoButton = rootView.findViewById(id);
      if (tutorialVideoButton == null) {
        break missingId;
      }

      id = R.id.works_best_text;
      TextView worksBestText = rootView.findViewById(id);
      if (worksBestText == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new ClinicianLinksBinding((RelativeLayout) rootView, appIconsContainer,
          germanReferralsButton, inviteClinicianButton, linkingAllowsText, listView, navBar,
          noEntries, screenSelector, screenSelectorContainer, selectorClinicianLinks,
          selectorCommunity, binding_throbber, binding_toolbarLayout, tutorialVideoButton,
          worksBestText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a layout
    // without the list yields a message ending in id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
