/*
 * Binds the foot care explanation layout, a LinearLayout root that holds a done button and an info
 * text view. inflate builds the layout, attaches it to a parent only on request, and then hands
 * the root to bind. bind finds both views and creates the instance only once each of them is
 * present; otherwise it reports the first missing ID.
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

public final class FragmentFootCareExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView infoText;

  /**
   * Private, so instances come only from bind after both views have been found.
   */
  private FragmentFootCareExplainBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootCareExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootCareExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout root and not the
    // parent; a requested attach is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_foot_care_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootCareExplainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // done_button is looked up before info_text, so when both are missing the message names
    // done_button.
    missingId: {
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new FragmentFootCareExplainBinding((LinearLayout) rootView, doneButton, infoText);
    }
    // id holds whichever constant was assigned last before the break, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
