/*
 * Gives typed access to the advertise_linking layout. It holds its buttons, a container and three
 * included layouts, each include bound through its own binding class. Either inflate overload
 * builds the tree and passes it to bind. bind checks each required ID in a fixed order and only
 * then calls the private constructor. An absent view ends creation with an exception naming the
 * first ID not found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class AdvertiseLinkingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button inviteButton;

  /**
   * The two toolbar fields come from different include IDs, next_toolbar and top_toolbar. Each
   * gets its own ToolbarBinding, so views inside each include are reached through the matching
   * field.
   */
  @NonNull
  public final ToolbarBinding nextToolbar;

  @NonNull
  public final LinearLayout noLinks;

  @NonNull
  public final Button noThanksButton;

  @NonNull
  public final Button remindMeLaterButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding topToolbar;

  private AdvertiseLinkingBinding(@NonNull RelativeLayout rootView, @NonNull Button inviteButton,
      @NonNull ToolbarBinding nextToolbar, @NonNull LinearLayout noLinks,
      @NonNull Button noThanksButton, @NonNull Button remindMeLaterButton,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding topToolbar) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
    this.nextToolbar = nextToolbar;
    this.noLinks = noLinks;
    this.noThanksButton = noThanksButton;
    this.remindMeLaterButton = remindMeLaterButton;
    this.throbber = throbber;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertiseLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertiseLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attachment happens afterward by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.advertise_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertiseLinkingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.inviteButton;
      Button inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      // The include is found as a plain View and wrapped by ToolbarBinding.bind right away, before
      // the later IDs are checked.
      id = R.id.next_toolbar;
      View nextToolbar = rootView.findViewById(id);
      if (nextToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_nextToolbar = ToolbarBinding.bind(nextToolbar);

      id = R.id.noLinks;
      LinearLayout noLinks = rootView.findViewById(id);
      if (noLinks == null) {
        break missingId;
      }

      id = R.id.noThanksButton;
      Button noThanksButton = rootView.findViewById(id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.remindMeLaterButton;
      Button remindMeLaterButton = rootView.findViewById(id);
      if (remindMeLaterButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.top_toolbar;
      View topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_topToolbar = ToolbarBinding.bind(topToolbar);

      // Reached only after all seven lookups succeed. The root is cast to RelativeLayout, which
      // throws ClassCastException for any other root type.
      return new AdvertiseLinkingBinding((RelativeLayout) rootView, inviteButton,
          binding_nextToolbar, noLinks, noThanksButton, remindMeLaterButton, binding_throbber,
          binding_topToolbar);
    }
    // id still holds the ID whose lookup broke out of the block, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
