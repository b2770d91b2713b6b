/*
 * Binds the log-type menu layout, which exposes a single ImageView. inflate adds the layout into
 * the supplied parent and binds against that parent, so getRoot returns the parent rather than a
 * separate inflated view.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class DialogLogTypeMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logMenuPhoto;

  private DialogLogTypeMenuBinding(@NonNull View rootView, @NonNull ImageView logMenuPhoto) {
    this.rootView = rootView;
    this.logMenuPhoto = logMenuPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogTypeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dialog_log_type_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogLogTypeMenuBinding bind(@NonNull View rootView) {
    // If the photo view is absent, its resource name is resolved for the exception message. A
    // mismatch between layout and binding therefore surfaces as a NullPointerException that names
    // the id.
    int id = R.id.log_menu_photo;
    ImageView logMenuPhoto = rootView.findViewById(id);
    if (logMenuPhoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogLogTypeMenuBinding(rootView, logMenuPhoto);
  }
}
