/*
 * Binds the coping_tactics_assigned layout to typed view references. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up every required child by ID and builds
 * the instance. The throbber and toolbar sections are not stored as raw views; each is wrapped in
 * its own binding object. All fields are set once in the private constructor, so a binding holds
 * all eight child references or is never created, and a failed lookup throws NullPointerException
 * naming the absent ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class CopingTacticsAssignedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addCopingTacticButton;

  @NonNull
  public final Button addCopingTacticFromLibraryButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TextView noEntriesCenterAlign;

  @NonNull
  public final TextView noEntriesLeftAlign;

  /**
   * Built from the view found under R.id.throbber, so callers get that section's binding object,
   * not the bare view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private CopingTacticsAssignedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addCopingTacticButton, @NonNull Button addCopingTacticFromLibraryButton,
      @NonNull ListView listView, @NonNull NavBar navBar, @NonNull TextView noEntriesCenterAlign,
      @NonNull TextView noEntriesLeftAlign, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addCopingTacticButton = addCopingTacticButton;
    this.addCopingTacticFromLibraryButton = addCopingTacticFromLibraryButton;
    this.listView = listView;
    this.navBar = navBar;
    this.noEntriesCenterAlign = noEntriesCenterAlign;
    this.noEntriesLeftAlign = noEntriesLeftAlign;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopingTacticsAssignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopingTacticsAssignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent while
    // leaving attachment to the step below; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coping_tactics_assigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopingTacticsAssignedBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; its resource name is reported below.
    int id;
    // Lookups run in field order and stop at the first absent view, so if both listView and navBar
    // are missing, only the listView ID is reported.
    missingId: {
      id = R.id.addCopingTacticButton;
      Button addCopingTacticButton = rootView.findViewById(id);
      if (addCopingTacticButton == null) {
        break missingId;
      }

      id = R.id.addCopingTacticFromLibraryButton;
      Button addCopingTacticFromLibraryButton = rootView.findViewById(id);
      if (addCopingTacticFromLibraryButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.noEntriesCenterAlign;
      TextView noEntriesCenterAlign = rootView.findViewById(id);
      if (noEntriesCenterAlign == null) {
        break missingId;
      }

      id = R.id.noEntriesLeftAlign;
      TextView noEntriesLeftAlign = rootView.findViewById(id);
      if (noEntriesLeftAlign == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs only after the null check above, so ThrobberBinding.bind is never handed a null view.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new CopingTacticsAssignedBinding((RelativeLayout) rootView, addCopingTacticButton,
          addCopingTacticFromLibraryButton, listView, navBar, noEntriesCenterAlign, noEntriesLeftAlign, binding_throbber, binding_toolbarLayout);
    }
    // id still holds the ID whose lookup failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
