/*
 * Holds the three buttons of the fragment_post_discharge_description layout together with its
 * LinearLayout root. Either inflate overload creates the tree and passes it to bind, which finds
 * each button by id before constructing the object. A caller that already has the tree can call
 * bind directly. There is no other state.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentPostDischargeDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonInterested;

  @NonNull
  public final Button buttonNotInterested;

  @NonNull
  public final Button buttonWatchVideo;

  /**
   * Reachable only through bind, so all three buttons are known to be non-null when stored.
   */
  private FragmentPostDischargeDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonInterested, @NonNull Button buttonNotInterested,
      @NonNull Button buttonWatchVideo) {
    this.rootView = rootView;
    this.buttonInterested = buttonInterested;
    this.buttonNotInterested = buttonNotInterested;
    this.buttonWatchVideo = buttonWatchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDischargeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters during inflation; it is added to explicitly
   * afterwards, and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static FragmentPostDischargeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_discharge_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDischargeDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters only for reporting: if button_interested is present but button_not_interested
    // is absent, the search stops there and button_watch_video is never looked up.
    missingId: {
      id = R.id.button_interested;
      Button buttonInterested = rootView.findViewById(id);
      if (buttonInterested == null) {
        break missingId;
      }

      id = R.id.button_not_interested;
      Button buttonNotInterested = rootView.findViewById(id);
      if (buttonNotInterested == null) {
        break missingId;
      }

      id = R.id.button_watch_video;
      Button buttonWatchVideo = rootView.findViewById(id);
      if (buttonWatchVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new FragmentPostDischargeDescriptionBinding((LinearLayout) rootView, buttonInterested,
          buttonNotInterested, buttonWatchVideo);
    }
    // The message names the first absent button by its full resource name rather than by its int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
