/*
 * Wraps the inflated add-custom-feeling layout, exposing its root and three child views as typed
 * non-null fields. Both inflate overloads create the view tree and pass it to bind, which finds
 * each child by id and constructs the binding; code that already has the tree calls bind directly.
 * Fields are final, so a binding never changes after bind returns.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;

public final class ActivityAddCustomFeelingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SoftKeyboardHandledLinearLayout mainViewport;

  /**
   * Same object as the root, obtained by a cast rather than an id lookup, so it cannot be reported
   * missing.
   */
  @NonNull
  public final RelativeLayout outerView;

  private ActivityAddCustomFeelingBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull FrameLayout fragmentContainer,
      @NonNull SoftKeyboardHandledLinearLayout mainViewport, @NonNull RelativeLayout outerView) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.fragmentContainer = fragmentContainer;
    this.mainViewport = mainViewport;
    this.outerView = outerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while forcing attach to false lets the inflater derive layout params from
    // it; attaching is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_custom_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomFeelingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in order and stop at the first null, so if autotext and mainViewport are both
    // absent the message names autotext only.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.mainViewport;
      SoftKeyboardHandledLinearLayout mainViewport = rootView.findViewById(id);
      if (mainViewport == null) {
        break missingId;
      }

      RelativeLayout outerView = (RelativeLayout) rootView;

      return new ActivityAddCustomFeelingBinding((RelativeLayout) rootView, autotext,
          fragmentContainer, mainViewport, outerView);
    }
    // Reached only through a break; getResourceName yields the full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
