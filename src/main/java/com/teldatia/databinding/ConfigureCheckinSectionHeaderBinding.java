/*
 * Binds the configure_checkin_section_header layout, which has one required child, a
 * CheckedTextView, under a LinearLayout root. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up that single child and builds the binding, or throws with the
 * child's resource name if it is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ConfigureCheckinSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextView;

  private ConfigureCheckinSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkedTextView) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureCheckinSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureCheckinSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.configure_checkin_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureCheckinSectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Even with a single child, the labeled block keeps the failure path the same as in the larger
    // bindings. A missing checkedTextView leaves id set to it and jumps to the throw.
    missingId: {
      id = R.id.checkedTextView;
      CheckedTextView checkedTextView = rootView.findViewById(id);
      if (checkedTextView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type throws a ClassCastException.
      return new ConfigureCheckinSectionHeaderBinding((LinearLayout) rootView, checkedTextView);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
