/*
 * Holds typed references to the views of the activity_select_coping_tactics layout, so callers
 * need not look each one up. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each child by id in a fixed order and passes the throbber and toolbar_layout
 * views to their own binding classes. All fields are final and set once by the private
 * constructor, so an instance exists only when every required view was found; otherwise bind
 * throws a NullPointerException.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivitySelectCopingTacticsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to FrameLayout, so a layout whose top element is another
   * view type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button libraryButton;

  @NonNull
  public final ListView list;

  @NonNull
  public final Button manualButton;

  /**
   * Not a view but the binding built from the view with id throbber; that view's own children are
   * reached through it.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Bound from the view whose id is toolbar_layout, not toolbarLayout, so the field name and the
   * resource id are spelled differently.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivitySelectCopingTacticsBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button doneButton,
      @NonNull TextView infoText, @NonNull Button libraryButton, @NonNull ListView list,
      @NonNull Button manualButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.doneButton = doneButton;
    this.infoText = infoText;
    this.libraryButton = libraryButton;
    this.list = list;
    this.manualButton = manualButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCopingTacticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCopingTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the call returns the layout's own root
    // rather than the parent, and bind needs that root; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_select_coping_tactics, parent, false);
    // Attaching needs a non-null parent, so callers passing true must also pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCopingTacticsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.libraryButton;
      Button libraryButton = rootView.findViewById(id);
      if (libraryButton == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.manualButton;
      Button manualButton = rootView.findViewById(id);
      if (manualButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Fetched as a plain View; the throbber field stores what ThrobberBinding.bind builds from
      // it, not the view itself.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all eight lookups succeeded. Any break missingId skips this return and
      // falls to the error path, with id still set to the lookup that failed.
      return new ActivitySelectCopingTacticsBinding((FrameLayout) rootView, autotext, doneButton,
          infoText, libraryButton, list, manualButton, binding_throbber, binding_toolbarLayout);
    }
    // Lookups run in field order, so when several views are missing only the earliest is named. An
    // example message is "Missing required view with ID: com.teldatia:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
