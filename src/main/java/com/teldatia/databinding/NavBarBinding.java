/*
 * Binds the nav_bar layout differently from the other bindings: its content is inflated straight
 * into a caller-supplied parent, and that parent becomes the binding's root. bind then finds ten
 * views under the root, covering the nav bar items, the log menus and their container, and the
 * item row, and stores them in final fields. The lookups run in a fixed order, and the first one
 * that returns null ends binding with an exception naming that ID, so no partly built binding is
 * returned.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.BackLogMenu;
import com.teldatia.navbar.LargeNavBarItem;
import com.teldatia.navbar.LogDateMenu;
import com.teldatia.navbar.LogDayMenu;
import com.teldatia.navbar.LogTypeMenu;
import com.teldatia.navbar.MessageNavBarItem;
import com.teldatia.navbar.NavBarItem;

public final class NavBarBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever view was passed to bind, which is the parent itself
   * when built by inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NavBarItem actionNavBarItem;

  @NonNull
  public final BackLogMenu backLogMenu;

  /**
   * actionNavBarItem and connectNavBarItem share the NavBarItem type but come from different IDs.
   */
  @NonNull
  public final NavBarItem connectNavBarItem;

  @NonNull
  public final LargeNavBarItem largeNavBarItem;

  @NonNull
  public final LogDateMenu logDateMenu;

  @NonNull
  public final LogDayMenu logDayMenu;

  @NonNull
  public final FrameLayout logMenuContainer;

  @NonNull
  public final LogTypeMenu logTypeMenu;

  @NonNull
  public final MessageNavBarItem messageNavBarItem;

  @NonNull
  public final LinearLayout navBarItems;

  private NavBarBinding(@NonNull View rootView, @NonNull NavBarItem actionNavBarItem,
      @NonNull BackLogMenu backLogMenu, @NonNull NavBarItem connectNavBarItem,
      @NonNull LargeNavBarItem largeNavBarItem, @NonNull LogDateMenu logDateMenu,
      @NonNull LogDayMenu logDayMenu, @NonNull FrameLayout logMenuContainer,
      @NonNull LogTypeMenu logTypeMenu, @NonNull MessageNavBarItem messageNavBarItem,
      @NonNull LinearLayout navBarItems) {
    this.rootView = rootView;
    this.actionNavBarItem = actionNavBarItem;
    this.backLogMenu = backLogMenu;
    this.connectNavBarItem = connectNavBarItem;
    this.largeNavBarItem = largeNavBarItem;
    this.logDateMenu = logDateMenu;
    this.logDayMenu = logDayMenu;
    this.logMenuContainer = logMenuContainer;
    this.logTypeMenu = logTypeMenu;
    this.messageNavBarItem = messageNavBarItem;
    this.navBarItems = navBarItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes a required parent because the layout's content is added to it rather than returned as a
   * standalone view.
   */
  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups in bind
    // must search parent, and getRoot returns parent rather than a separate layout root.
    inflater.inflate(R.layout.nav_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each find sets id first, so a break leaves id holding the failed lookup, and
    // the return inside the block runs only when all ten succeed.
    missingId: {
      id = R.id.action_nav_bar_item;
      NavBarItem actionNavBarItem = rootView.findViewById(id);
      if (actionNavBarItem == null) {
        break missingId;
      }

      id = R.id.back_log_menu;
      BackLogMenu backLogMenu = rootView.findViewById(id);
      if (backLogMenu == null) {
        break missingId;
      }

      id = R.id.connect_nav_bar_item;
      NavBarItem connectNavBarItem = rootView.findViewById(id);
      if (connectNavBarItem == null) {
        break missingId;
      }

      id = R.id.large_nav_bar_item;
      LargeNavBarItem largeNavBarItem = rootView.findViewById(id);
      if (largeNavBarItem == null) {
        break missingId;
      }

      id = R.id.log_date_menu;
      LogDateMenu logDateMenu = rootView.findViewById(id);
      if (logDateMenu == null) {
        break missingId;
      }

      id = R.id.log_day_menu;
      LogDayMenu logDayMenu = rootView.findViewById(id);
      if (logDayMenu == null) {
        break missingId;
      }

      id = R.id.log_menu_container;
      FrameLayout logMenuContainer = rootView.findViewById(id);
      if (logMenuContainer == null) {
        break missingId;
      }

      id = R.id.log_type_menu;
      LogTypeMenu logTypeMenu = rootView.findViewById(id);
      if (logTypeMenu == null) {
        break missingId;
      }

      id = R.id.message_nav_bar_item;
      MessageNavBarItem messageNavBarItem = rootView.findViewById(id);
      if (messageNavBarItem == null) {
        break missingId;
      }

      id = R.id.nav_bar_items;
      LinearLayout navBarItems = rootView.findViewById(id);
      if (navBarItems == null) {
        break missingId;
      }

      return new NavBarBinding(rootView, actionNavBarItem, backLogMenu, connectNavBarItem,
          largeNavBarItem, logDateMenu, logDayMenu, logMenuContainer, logTypeMenu, messageNavBarItem,
          navBarItems);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, a missing
    // log_type_menu yields a message ending in id/log_type_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
