/*
 * Binds the three text views of a leaderboard entry layout to fields on a FrameLayout-rooted
 * binding. inflate creates the root, optionally adds it to a parent, and passes it to bind. bind
 * either returns a fully populated binding or throws naming the first missing view.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FodmapLeaderboardEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gameTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView valueTextView;

  private FodmapLeaderboardEntryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView gameTextView, @NonNull TextView nameTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.gameTextView = gameTextView;
    this.nameTextView = nameTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FodmapLeaderboardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FodmapLeaderboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; it gains the child
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.fodmap_leaderboard_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FodmapLeaderboardEntryBinding bind(@NonNull View rootView) {
    // The order of the checks decides which id is reported when several are missing: with both
    // gameTextView and valueTextView absent, only gameTextView is named.
    int id;
    missingId: {
      id = R.id.gameTextView;
      TextView gameTextView = rootView.findViewById(R.id.gameTextView);
      if (gameTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(R.id.nameTextView);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = rootView.findViewById(R.id.valueTextView);
      if (valueTextView == null) {
        break missingId;
      }

      return new FodmapLeaderboardEntryBinding((FrameLayout) rootView, gameTextView, nameTextView,
          valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces to callers as a NullPointerException carrying the resource name,
    // not as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
