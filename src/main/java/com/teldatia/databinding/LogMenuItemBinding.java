/*
 * Binds an image view and a text view that are inflated directly into a parent the caller
 * supplies, so the binding's root is that parent itself. Only the parent-taking inflate is
 * offered. It adds the layout's contents to the parent and then has bind search the parent for
 * both IDs.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class LogMenuItemBinding implements ViewBinding {
  /**
   * Declared as a plain View because it is whichever parent or view bind received.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuText;

  private LogMenuItemBinding(@NonNull View rootView, @NonNull ImageView menuImage,
      @NonNull TextView menuText) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LogMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This check makes a null parent fail right away with
    // the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to the parent itself, so no addView follows
    // and bind must search parent. findViewById returns the first match under parent, and that
    // includes any views the parent already held.
    inflater.inflate(R.layout.log_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LogMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If menu_image is missing, id holds R.id.menu_image at the break, and menu_text is never
      // searched.
      id = R.id.menu_image;
      ImageView menuImage = rootView.findViewById(id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = rootView.findViewById(id);
      if (menuText == null) {
        break missingId;
      }

      return new LogMenuItemBinding(rootView, menuImage, menuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
