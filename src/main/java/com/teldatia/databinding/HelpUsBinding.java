/*
 * Holds typed references to the views of the help_us layout under a RelativeLayout root, with the
 * included throbber and toolbar layouts exposed as their own bindings. Both inflate overloads
 * build the tree and funnel into bind, which looks up seven required ids in a fixed order. An
 * instance is built only when every id resolves. Otherwise the first id that cannot be found is
 * named in a NullPointerException, so no partly filled object is ever returned.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class HelpUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView askClinicianSignupText;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button ratingButton;

  @NonNull
  public final TextView starRatingText;

  /**
   * A nested binding built from the view found under R.id.throbber, not the raw view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView writeForumText;

  private HelpUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView askClinicianSignupText,
      @NonNull NavBar navBar, @NonNull Button ratingButton, @NonNull TextView starRatingText,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView writeForumText) {
    this.rootView = rootView;
    this.askClinicianSignupText = askClinicianSignupText;
    this.navBar = navBar;
    this.ratingButton = ratingButton;
    this.starRatingText = starRatingText;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.writeForumText = writeForumText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach set to false still gives the root the parent's
    // layout params; addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.help_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the failing view. For
    // example, if navBar is absent, id holds R.id.navBar and later ids are never checked.
    missingId: {
      id = R.id.ask_clinician_signup_text;
      TextView askClinicianSignupText = rootView.findViewById(id);
      if (askClinicianSignupText == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.ratingButton;
      Button ratingButton = rootView.findViewById(id);
      if (ratingButton == null) {
        break missingId;
      }

      id = R.id.star_rating_text;
      TextView starRatingText = rootView.findViewById(id);
      if (starRatingText == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so ThrobberBinding.bind is never
      // handed a null view.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.write_forum_text;
      TextView writeForumText = rootView.findViewById(id);
      if (writeForumText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and a layout with another root type fails here with
      // ClassCastException.
      return new HelpUsBinding((RelativeLayout) rootView, askClinicianSignupText, navBar,
          ratingButton, starRatingText, binding_throbber, binding_toolbarLayout, writeForumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
