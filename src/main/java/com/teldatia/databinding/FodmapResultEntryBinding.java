/*
 * Holds typed references to the ten views of a result-entry layout with a LinearLayout root: six
 * TextViews and four nested LinearLayouts. inflate creates a fresh root from fodmap_result_entry,
 * optionally adds it to a parent, and hands it to bind; bind can equally be used on a root created
 * elsewhere. bind finds each view under the root in a fixed order and builds the binding only if
 * every lookup succeeds. Otherwise it throws with the first missing view's resource name. All
 * fields are final and fixed at construction.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FodmapResultEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), unlike the child views, which are public
   * final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Declared as LinearLayout, so the view with id levelBox must be one; findViewById's generic
   * result is cast on assignment, and a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout levelBox;

  @NonNull
  public final TextView levelTextView;

  @NonNull
  public final TextView serveSizeHumanText;

  @NonNull
  public final TextView serveSizeOuncesText;

  @NonNull
  public final LinearLayout servingSizeContainer;

  @NonNull
  public final LinearLayout subFodmapsHighBox;

  @NonNull
  public final TextView subFodmapsHighTextView;

  @NonNull
  public final LinearLayout subFodmapsMediumBox;

  @NonNull
  public final TextView subFodmapsMediumTextView;

  private FodmapResultEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout levelBox,
      @NonNull TextView levelTextView, @NonNull TextView serveSizeHumanText,
      @NonNull TextView serveSizeOuncesText, @NonNull LinearLayout servingSizeContainer,
      @NonNull LinearLayout subFodmapsHighBox, @NonNull TextView subFodmapsHighTextView,
      @NonNull LinearLayout subFodmapsMediumBox, @NonNull TextView subFodmapsMediumTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.levelBox = levelBox;
    this.levelTextView = levelTextView;
    this.serveSizeHumanText = serveSizeHumanText;
    this.serveSizeOuncesText = serveSizeOuncesText;
    this.servingSizeContainer = servingSizeContainer;
    this.subFodmapsHighBox = subFodmapsHighBox;
    this.subFodmapsHighTextView = subFodmapsHighTextView;
    this.subFodmapsMediumBox = subFodmapsMediumBox;
    this.subFodmapsMediumTextView = subFodmapsMediumTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FodmapResultEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FodmapResultEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is what bind receives, so its type must match the LinearLayout cast at the
    // end of bind.
    View root = inflater.inflate(R.layout.fodmap_result_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FodmapResultEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, looks the view up and breaks on null; the order matters only for which
    // name the error reports, e.g. with both level views missing it names levelBox because that
    // check comes first.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.levelBox;
      LinearLayout levelBox = rootView.findViewById(R.id.levelBox);
      if (levelBox == null) {
        break missingId;
      }

      id = R.id.levelTextView;
      TextView levelTextView = rootView.findViewById(R.id.levelTextView);
      if (levelTextView == null) {
        break missingId;
      }

      id = R.id.serveSizeHumanText;
      TextView serveSizeHumanText = rootView.findViewById(R.id.serveSizeHumanText);
      if (serveSizeHumanText == null) {
        break missingId;
      }

      id = R.id.serveSizeOuncesText;
      TextView serveSizeOuncesText = rootView.findViewById(R.id.serveSizeOuncesText);
      if (serveSizeOuncesText == null) {
        break missingId;
      }

      id = R.id.servingSizeContainer;
      LinearLayout servingSizeContainer = rootView.findViewById(R.id.servingSizeContainer);
      if (servingSizeContainer == null) {
        break missingId;
      }

      id = R.id.subFodmapsHighBox;
      LinearLayout subFodmapsHighBox = rootView.findViewById(R.id.subFodmapsHighBox);
      if (subFodmapsHighBox == null) {
        break missingId;
      }

      id = R.id.subFodmapsHighTextView;
      TextView subFodmapsHighTextView = rootView.findViewById(R.id.subFodmapsHighTextView);
      if (subFodmapsHighTextView == null) {
        break missingId;
      }

      id = R.id.subFodmapsMediumBox;
      LinearLayout subFodmapsMediumBox = rootView.findViewById(R.id.subFodmapsMediumBox);
      if (subFodmapsMediumBox == null) {
        break missingId;
      }

      id = R.id.subFodmapsMediumTextView;
      TextView subFodmapsMediumTextView = rootView.findViewById(R.id.subFodmapsMediumTextView);
      if (subFodmapsMediumTextView == null) {
        break missingId;
      }

      return new FodmapResultEntryBinding((LinearLayout) rootView, descriptionTextView, levelBox,
          levelTextView, serveSizeHumanText, serveSizeOuncesText, servingSizeContainer,
          subFodmapsHighBox, subFodmapsHighTextView, subFodmapsMediumBox, subFodmapsMediumTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it; a
    // binding is never returned partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
