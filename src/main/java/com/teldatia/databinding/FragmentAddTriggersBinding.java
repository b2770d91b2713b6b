/*
 * Binds the add-triggers layout, whose root is a LinearLayout, to two fields: the add-trigger view
 * and the container holding trigger rows. inflate inflates the layout and calls bind, which checks
 * both ids and throws naming the first one that is missing.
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

public final class FragmentAddTriggersBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTriggerButton;

  @NonNull
  public final LinearLayout triggerListContainer;

  private FragmentAddTriggersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTriggerButton, @NonNull LinearLayout triggerListContainer) {
    this.rootView = rootView;
    this.addTriggerButton = addTriggerButton;
    this.triggerListContainer = triggerListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTriggersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTriggersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; attachment,
    // when requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_triggers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTriggersBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // add_trigger_button is checked first, so when both views are absent the error names it.
    missingId: {
      id = R.id.add_trigger_button;
      TextView addTriggerButton = rootView.findViewById(id);
      if (addTriggerButton == null) {
        break missingId;
      }

      id = R.id.trigger_list_container;
      LinearLayout triggerListContainer = rootView.findViewById(id);
      if (triggerListContainer == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeeded.
      return new FragmentAddTriggersBinding((LinearLayout) rootView, addTriggerButton,
          triggerListContainer);
    }
    // Reached only by a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
