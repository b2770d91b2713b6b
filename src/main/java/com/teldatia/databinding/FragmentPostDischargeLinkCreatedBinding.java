/*
 * Holds the two children of the fragment_post_discharge_link_created layout, a button and a
 * TextView, along with its LinearLayout root. Both inflate overloads pass the new tree to bind.
 * bind finds each child by id, then uses the private constructor to store the references.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentPostDischargeLinkCreatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final TextView textLinkDetails;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private FragmentPostDischargeLinkCreatedBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDone, @NonNull TextView textLinkDetails) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.textLinkDetails = textLinkDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDischargeLinkCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent helps the inflater build the root's layout parameters but is not attached to yet; a
   * true attachToParent adds the root to it, which requires a non-null parent.
   */
  @NonNull
  public static FragmentPostDischargeLinkCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_discharge_link_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDischargeLinkCreatedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only two lookups: if button_done is absent, text_link_details is never searched for.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.text_link_details;
      TextView textLinkDetails = rootView.findViewById(id);
      if (textLinkDetails == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given root has another type.
      return new FragmentPostDischargeLinkCreatedBinding((LinearLayout) rootView, buttonDone,
          textLinkDetails);
    }
    // Converts the id held at the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
