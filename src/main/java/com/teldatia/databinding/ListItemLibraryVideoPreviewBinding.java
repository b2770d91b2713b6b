/*
 * Gives typed access to the list_item_library_video_preview item: a FrameLayout root stacking a
 * background image, two plain views and a caption text view. Both inflate overloads end in bind,
 * which finds the four children by id and builds the binding. If any child is absent, bind throws
 * naming the first one missing. The two plain View fields carry no widget type, so callers get
 * only View methods on them.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemLibraryVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View blackOverview;

  @NonNull
  public final View selectedBar;

  @NonNull
  public final TextView videoText;

  private ListItemLibraryVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View blackOverview, @NonNull View selectedBar,
      @NonNull TextView videoText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.blackOverview = blackOverview;
    this.selectedBar = selectedBar;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLibraryVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLibraryVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for its layout params but leaves attaching to the check below. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_library_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLibraryVideoPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the view not found. For
    // example, a missing video_text yields that name after the three earlier views were found.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.black_overview;
      // black_overview and selected_bar are fetched as plain Views, so any view type with that id
      // passes.
      View blackOverview = rootView.findViewById(id);
      if (blackOverview == null) {
        break missingId;
      }

      id = R.id.selected_bar;
      View selectedBar = rootView.findViewById(id);
      if (selectedBar == null) {
        break missingId;
      }

      id = R.id.video_text;
      TextView videoText = rootView.findViewById(id);
      if (videoText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout root must be one or this throws
      // ClassCastException.
      return new ListItemLibraryVideoPreviewBinding((FrameLayout) rootView, backgroundImage,
          blackOverview, selectedBar, videoText);
    }
    // Converts the failing id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
