/*
 * Binds the location text and the select button, which is typed as a TextView, of the where card
 * layout. The layout is inflated straight into a caller-supplied parent, and that parent becomes
 * the binding's root. inflate rejects a null parent and passes the parent to bind, which finds
 * both views by ID or throws naming the first one missing.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class ViewWhereCardBinding implements ViewBinding {
  /**
   * Holds the view bind was called on; after inflate this is the parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView selectButton;

  private ViewWhereCardBinding(@NonNull View rootView, @NonNull TextView locationText,
      @NonNull TextView selectButton) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhereCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_where_card, parent);
    // Lookups start at parent, so a view already under parent with the same ID may be bound
    // instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static ViewWhereCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.select_button;
      TextView selectButton = rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      return new ViewWhereCardBinding(rootView, locationText, selectButton);
    }
    // For example, if select_button is absent, id holds R.id.select_button and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
