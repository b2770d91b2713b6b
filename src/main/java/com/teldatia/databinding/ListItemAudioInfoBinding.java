/*
 * Holds typed references to a row whose RelativeLayout root contains an ImageView audio_icon and
 * two TextViews, track_info and track_name. inflate builds the row from list_item_audio_info and
 * hands it to bind. bind checks each child in that order and stops at the first missing one.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemAudioInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final TextView trackInfo;

  @NonNull
  public final TextView trackName;

  private ListItemAudioInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioIcon,
      @NonNull TextView trackInfo, @NonNull TextView trackName) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
    this.trackInfo = trackInfo;
    this.trackName = trackName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAudioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added with addView, so a true attachToParent with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_audio_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAudioInfoBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id"
    int id;
    // id is overwritten before each lookup, so at the break it still holds the id of the view that
    // was not found. For example, if track_info is absent, the error names track_info and
    // track_name is never searched.
    missingId: {
      id = R.id.audio_icon;
      ImageView audioIcon = rootView.findViewById(id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.track_info;
      TextView trackInfo = rootView.findViewById(id);
      if (trackInfo == null) {
        break missingId;
      }

      id = R.id.track_name;
      TextView trackName = rootView.findViewById(id);
      if (trackName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ListItemAudioInfoBinding((RelativeLayout) rootView, audioIcon, trackInfo,
          trackName);
    }
    // getResourceName turns the saved numeric id into its readable resource name for the message,
    // and it is called only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
