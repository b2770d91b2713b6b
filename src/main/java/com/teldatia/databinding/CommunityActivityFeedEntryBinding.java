/*
 * Binds the views of the community_activity_feed_entry layout: an avatar image, text labels for
 * alias, location, log count, two descriptions and elapsed time, a star image and a streak
 * container. Each inflate overload inflates the layout and hands the root to bind. bind looks up
 * all nine required children by ID in a fixed order, and only a root holding every one of them
 * yields a binding. If any is absent, bind throws and names the first missing ID. Unlike the feed
 * screen binding, this one has no nested sub-bindings, and every child is a plain platform widget.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

/**
 * All nine public view fields are final and set once by the private constructor, so an instance
 * always points at the same view tree it was bound from.
 */
public final class CommunityActivityFeedEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alias;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView logCount;

  @NonNull
  public final TextView primaryDescription;

  @NonNull
  public final TextView secondaryDescription;

  @NonNull
  public final ImageView starAward;

  @NonNull
  public final LinearLayout streakBox;

  @NonNull
  public final TextView timeAgoLabel;

  private CommunityActivityFeedEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alias, @NonNull ImageView avatar, @NonNull TextView location,
      @NonNull TextView logCount, @NonNull TextView primaryDescription,
      @NonNull TextView secondaryDescription, @NonNull ImageView starAward,
      @NonNull LinearLayout streakBox, @NonNull TextView timeAgoLabel) {
    this.rootView = rootView;
    this.alias = alias;
    this.avatar = avatar;
    this.location = location;
    this.logCount = logCount;
    this.primaryDescription = primaryDescription;
    this.secondaryDescription = secondaryDescription;
    this.starAward = starAward;
    this.streakBox = streakBox;
    this.timeAgoLabel = timeAgoLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityFeedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityFeedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added afterwards
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.community_activity_feed_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityFeedEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks to the throw after this block, and id keeps the value of
    // the failed lookup. For example, a layout missing logCount and timeAgoLabel reports logCount,
    // because it is searched first.
    missingId: {
      id = R.id.alias;
      TextView alias = rootView.findViewById(id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.logCount;
      TextView logCount = rootView.findViewById(id);
      if (logCount == null) {
        break missingId;
      }

      id = R.id.primaryDescription;
      TextView primaryDescription = rootView.findViewById(id);
      if (primaryDescription == null) {
        break missingId;
      }

      id = R.id.secondaryDescription;
      TextView secondaryDescription = rootView.findViewById(id);
      if (secondaryDescription == null) {
        break missingId;
      }

      id = R.id.starAward;
      ImageView starAward = rootView.findViewById(id);
      if (starAward == null) {
        break missingId;
      }

      id = R.id.streakBox;
      LinearLayout streakBox = rootView.findViewById(id);
      if (streakBox == null) {
        break missingId;
      }

      id = R.id.timeAgoLabel;
      TextView timeAgoLabel = rootView.findViewById(id);
      if (timeAgoLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type throws a
      // ClassCastException at this point.
      return new CommunityActivityFeedEntryBinding((RelativeLayout) rootView, alias, avatar,
          location, logCount, primaryDescription, secondaryDescription, starAward, streakBox,
          timeAgoLabel);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
