/*
 * Binds the thanks_signup layout to its LinearLayout root and the TextView with ID message.
 * Callers get a binding from one of the inflate overloads, which inflate and then delegate to
 * bind, or from bind on an existing view. bind throws with the missing view's resource name when
 * the message view is absent, so message is never null.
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

public final class ThanksSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private ThanksSignupBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThanksSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThanksSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so this method always returns the layout root. Attachment,
    // when asked for, happens by addView next.
    View root = inflater.inflate(R.layout.thanks_signup, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThanksSignupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    missingId: {
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }
      // The cast requires the root of the passed view to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ThanksSignupBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolving the ID to its resource name makes the error identify the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
