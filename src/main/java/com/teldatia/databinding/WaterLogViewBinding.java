/*
 * Wraps the views of the water_log_view layout so callers reach them through typed fields instead
 * of repeated lookups. The inflate methods build the view tree from that layout and pass its root
 * to bind. bind finds each child by ID, wraps the throbber and toolbar_layout subtrees in their
 * own binding objects, and hands everything to the private constructor. After that, the fields and
 * getRoot only return what bind stored.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class WaterLogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button adjustGoalButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout entryList;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView progressText;

  /**
   * Holds a nested binding rather than a raw view: bind looks up the throbber view and passes it
   * to ThrobberBinding.bind, so any checks that binding makes on its own views apply here too.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private WaterLogViewBinding(@NonNull RelativeLayout rootView, @NonNull Button adjustGoalButton,
      @NonNull TextView dateText, @NonNull LinearLayout entryList, @NonNull TextView otherText,
      @NonNull ImageView progressImage, @NonNull TextView progressText,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.adjustGoalButton = adjustGoalButton;
    this.dateText = dateText;
    this.entryList = entryList;
    this.otherText = otherText;
    this.progressImage = progressImage;
    this.progressText = progressText;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the top view of the layout, the one to add to a window or container; it is the same
   * object bind received, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterLogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterLogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step so bind receives the layout's own root rather than the parent, and a
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.water_log_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterLogViewBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    // Lookups run in field order and the first missing view ends the block, so id then names only
    // that view; if both date_text and entry_list are absent, the message reports date_text alone.
    missingId: {
      id = R.id.adjust_goal_button;
      Button adjustGoalButton = rootView.findViewById(id);
      if (adjustGoalButton == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.entry_list;
      LinearLayout entryList = rootView.findViewById(id);
      if (entryList == null) {
        break missingId;
      }

      id = R.id.other_text;
      TextView otherText = rootView.findViewById(id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ImageView progressImage = rootView.findViewById(id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the root passed in to be a RelativeLayout; any other view type throws
      // ClassCastException here even when every child was found.
      return new WaterLogViewBinding((RelativeLayout) rootView, adjustGoalButton, dateText,
          entryList, otherText, progressImage, progressText, binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
