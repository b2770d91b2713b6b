/*
 * Binds the fragment_risky_events_start layout, rooted at a LinearLayout, to three buttons.
 * inflate creates the tree and delegates to bind, which finds the buttons by ID in a fixed order.
 * bind builds the instance only if every button is present; otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentRiskyEventsStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addActivityButton;

  @NonNull
  public final Button addSituationButton;

  @NonNull
  public final Button toggleShowHomeScreenButton;

  private FragmentRiskyEventsStartBinding(@NonNull LinearLayout rootView,
      @NonNull Button addActivityButton, @NonNull Button addSituationButton,
      @NonNull Button toggleShowHomeScreenButton) {
    this.rootView = rootView;
    this.addActivityButton = addActivityButton;
    this.addSituationButton = addSituationButton;
    this.toggleShowHomeScreenButton = toggleShowHomeScreenButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiskyEventsStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiskyEventsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_risky_events_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiskyEventsStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The order decides which ID is reported: with add_situation_button and
      // toggle_show_home_screen_button both absent, only add_situation_button is named.
      id = R.id.add_activity_button;
      Button addActivityButton = rootView.findViewById(id);
      if (addActivityButton == null) {
        break missingId;
      }

      id = R.id.add_situation_button;
      Button addSituationButton = rootView.findViewById(id);
      if (addSituationButton == null) {
        break missingId;
      }

      id = R.id.toggle_show_home_screen_button;
      Button toggleShowHomeScreenButton = rootView.findViewById(id);
      if (toggleShowHomeScreenButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentRiskyEventsStartBinding((LinearLayout) rootView, addActivityButton,
          addSituationButton, toggleShowHomeScreenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
