/*
 * Binds a screen with a RelativeLayout root that holds yes and no buttons, header and thank-you
 * texts, a done container and two included sub-layouts. bind looks up each view by id in a fixed
 * order. For the two included views it passes the found root to that layout's own bind, so the
 * result holds ThrobberBinding and ToolbarBinding objects rather than raw views. A missing view
 * stops binding with an exception naming its id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class StanfordResearchAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView header2;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView thankyou;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Button yesButton;

  private StanfordResearchAdvertBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout done, @NonNull TextView header, @NonNull TextView header2,
      @NonNull Button noButton, @NonNull TextView thankyou, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.done = done;
    this.header = header;
    this.header2 = header2;
    this.noButton = noButton;
    this.thankyou = thankyou;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StanfordResearchAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StanfordResearchAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but the view is not attached, so layout params come from the parent;
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.stanford_research_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StanfordResearchAdvertBinding bind(@NonNull View rootView) {
    // Set before each lookup so the final error message can name whichever id came back null.
    int id;
    missingId: {
      id = R.id.done;
      LinearLayout done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = rootView.findViewById(id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.thankyou;
      TextView thankyou = rootView.findViewById(id);
      if (thankyou == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Looked up as a plain View because only the included root's id is known at this level; the
      // typed wrapping is left to ThrobberBinding.bind.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // If the nested bind throws, that exception propagates from here, so later views such as
      // yesButton are never checked.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as the throbber: toolbar_layout identifies the included root, and
      // ToolbarBinding wraps it.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.yesButton;
      Button yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // Reaching this point means all eight ids resolved; a root that is not a RelativeLayout
      // still throws ClassCastException.
      return new StanfordResearchAdvertBinding((RelativeLayout) rootView, done, header, header2,
          noButton, thankyou, binding_throbber, binding_toolbarLayout, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
