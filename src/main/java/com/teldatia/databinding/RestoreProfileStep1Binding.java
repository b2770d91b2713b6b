/*
 * Binds the restore_profile_step_1 layout. Six views are looked up directly as typed widgets,
 * while the two included layouts, throbber and toolbar_layout, are found as plain Views and
 * wrapped by ThrobberBinding.bind and ToolbarBinding.bind. The constructor is private and both
 * inflate methods funnel into bind, so every holder comes from the same lookup sequence. The
 * holder exposes each piece as a public final field, and getRoot returns the RelativeLayout root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class RestoreProfileStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final TextView header;

  @NonNull
  public final Button restoreFromButton;

  @NonNull
  public final Button restoreToButton;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView thankyou;

  /**
   * Nested holder for the included throbber layout, built from the view found under the throbber
   * id.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * The field name differs from its id, toolbar_layout, which is the id bind looks up.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private RestoreProfileStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout done, @NonNull TextView header, @NonNull Button restoreFromButton,
      @NonNull Button restoreToButton, @NonNull ScrollView scroll, @NonNull TextView thankyou,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.done = done;
    this.header = header;
    this.restoreFromButton = restoreFromButton;
    this.restoreToButton = restoreToButton;
    this.scroll = scroll;
    this.thankyou = thankyou;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreProfileStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreProfileStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind must be able to
    // cast to RelativeLayout. Attaching happens afterwards through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.restore_profile_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreProfileStep1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    missingId: {
      id = R.id.done;
      LinearLayout done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.restoreFromButton;
      Button restoreFromButton = rootView.findViewById(id);
      if (restoreFromButton == null) {
        break missingId;
      }

      id = R.id.restoreToButton;
      Button restoreToButton = rootView.findViewById(id);
      if (restoreToButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.thankyou;
      TextView thankyou = rootView.findViewById(id);
      if (thankyou == null) {
        break missingId;
      }

      id = R.id.throbber;
      // This lookup is typed only as View. The null check here comes before the view is handed to
      // ThrobberBinding.bind, so an absent include is reported under the throbber id.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // This runs before toolbar_layout is looked up, so any exception thrown inside the nested
      // bind surfaces before the toolbar is checked.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast assumes a RelativeLayout root, matching the return type of getRoot; any other
      // root type throws ClassCastException.
      return new RestoreProfileStep1Binding((RelativeLayout) rootView, done, header,
          restoreFromButton, restoreToButton, scroll, thankyou, binding_throbber,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
