/*
 * Binds the community_coping_tactics screen: an add button, a list, a NavBar, and nested bindings
 * for the throbber and toolbar sub-layouts. Both inflate overloads inflate the layout and finish
 * in bind. bind resolves children in a fixed order, wraps the two included roots in their own
 * binding types, and throws naming the first missing ID. The root must be a RelativeLayout.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class CommunityCopingTacticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addCopingTacticButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private CommunityCopingTacticsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addCopingTacticButton, @NonNull ListView listView, @NonNull NavBar navBar,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addCopingTacticButton = addCopingTacticButton;
    this.listView = listView;
    this.navBar = navBar;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCopingTacticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCopingTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout parameters without adding
    // the view. Adding happens only below, and only if attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.community_coping_tactics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCopingTacticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, control leaves this block with id unchanged. If addCopingTacticButton is
    // missing, it is the one reported, whatever else is absent.
    missingId: {
      id = R.id.addCopingTacticButton;
      Button addCopingTacticButton = rootView.findViewById(id);
      if (addCopingTacticButton == null) {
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

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The throbber root is checked for null first, so the nested bind is only ever given a
      // non-null view.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as the throbber: the included toolbar root becomes its own binding, and this
      // class keeps only that binding.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // rootView is cast to RelativeLayout here; any other root type throws a ClassCastException.
      return new CommunityCopingTacticsBinding((RelativeLayout) rootView, addCopingTacticButton,
          listView, navBar, binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
