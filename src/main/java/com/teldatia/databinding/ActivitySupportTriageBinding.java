/*
 * Binds the support-triage layout, which exposes only a fragment_container frame and an included
 * throbber, to typed fields. inflate builds the tree from activity_support_triage and passes its
 * root to bind. bind finds both children, wraps the throbber view with ThrobberBinding.bind, and
 * fails with a NullPointerException naming the first id it could not find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivitySupportTriageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id fragment_container; the binding only holds the reference and places nothing
   * in it itself.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ThrobberBinding throbber;

  private ActivitySupportTriageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ThrobberBinding throbber) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.throbber = throbber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportTriageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but does not attach, then calls addView when attachToParent is true,
   * which needs a non-null parent; the view returned to bind is therefore the layout root.
   */
  @NonNull
  public static ActivitySupportTriageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support_triage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportTriageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fragment_container is checked before throbber, so if both were missing the message would
      // name fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // The cast to RelativeLayout happens only after both children were found, and throws
      // ClassCastException for a root of another class.
      return new ActivitySupportTriageBinding((RelativeLayout) rootView, fragmentContainer,
          binding_throbber);
    }
    // Reached only through a break; id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
