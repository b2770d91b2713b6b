/*
 * Gives typed access to the fragment_reasons_to_recover_reminder layout: an image and a text view
 * under a LinearLayout root. Both inflate overloads delegate to bind. bind finds both views, casts
 * them and stores them through the private constructor. It throws if either id is missing.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentReasonsToRecoverReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView slideshowImage;

  @NonNull
  public final TextView slideshowText;

  private FragmentReasonsToRecoverReminderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView slideshowImage, @NonNull TextView slideshowText) {
    this.rootView = rootView;
    this.slideshowImage = slideshowImage;
    this.slideshowText = slideshowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonsToRecoverReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonsToRecoverReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_reasons_to_recover_reminder, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReasonsToRecoverReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.slideshow_image;
      // A view under this id that is not an ImageView makes this cast throw ClassCastException.
      ImageView slideshowImage = (ImageView) rootView.findViewById(id);
      if (slideshowImage == null) {
        break missingId;
      }

      id = R.id.slideshow_text;
      TextView slideshowText = (TextView) rootView.findViewById(id);
      if (slideshowText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new FragmentReasonsToRecoverReminderBinding((LinearLayout) rootView, slideshowImage,
          slideshowText);
    }
    // If slideshow_image exists but slideshow_text does not, id is R.id.slideshow_text here, so
    // the message ends in "id/slideshow_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
