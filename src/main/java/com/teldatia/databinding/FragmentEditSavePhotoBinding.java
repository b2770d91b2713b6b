/*
 * Binds the fragment_edit_save_photo layout, whose root is a RelativeLayout, to fields for two
 * cover views, an ImageView for the photo and an ImageButton to save it. The inflate overloads
 * produce the root and pass it to bind. bind looks up the four ids in order and returns the
 * holder, or throws with the resource name of the first id that is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentEditSavePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout can use any view class for the two covers without the
   * lookup or the constructor failing.
   */
  @NonNull
  public final View coverBottomView;

  @NonNull
  public final View coverTopView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageButton savePhoto;

  private FragmentEditSavePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull View coverBottomView, @NonNull View coverTopView, @NonNull ImageView photo,
      @NonNull ImageButton savePhoto) {
    this.rootView = rootView;
    this.coverBottomView = coverBottomView;
    this.coverTopView = coverTopView;
    this.photo = photo;
    this.savePhoto = savePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the RelativeLayout root. When attachToParent is
    // true, the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_save_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSavePhotoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cover_bottom_view;
      View coverBottomView = rootView.findViewById(id);
      if (coverBottomView == null) {
        break missingId;
      }

      id = R.id.cover_top_view;
      View coverTopView = rootView.findViewById(id);
      if (coverTopView == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.save_photo;
      ImageButton savePhoto = rootView.findViewById(id);
      if (savePhoto == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type passes all lookups and then
      // fails on this cast.
      return new FragmentEditSavePhotoBinding((RelativeLayout) rootView, coverBottomView,
          coverTopView, photo, savePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
