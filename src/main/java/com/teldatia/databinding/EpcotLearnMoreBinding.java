/*
 * Binds the epcot_learn_more layout, whose RelativeLayout root holds two text paragraphs and two
 * included layouts. bind checks para1, para2, throbber and toolbar_layout in that order. Each
 * include is found as a plain View and wrapped by its own binding class before the instance is
 * built. A missing id ends in a NullPointerException naming it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class EpcotLearnMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView para1;

  @NonNull
  public final TextView para2;

  /**
   * Nested binding built from the view with id throbber, not that view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private EpcotLearnMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView para1,
      @NonNull TextView para2, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.para1 = para1;
    this.para2 = para2;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpcotLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpcotLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.epcot_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpcotLearnMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.para1;
      TextView para1 = rootView.findViewById(id);
      if (para1 == null) {
        break missingId;
      }

      id = R.id.para2;
      TextView para2 = rootView.findViewById(id);
      if (para2 == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Typed as View because only its presence is checked here; ThrobberBinding.bind then builds
      // the nested binding from it.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      // Looked up only after throbber was found, so a missing toolbar_layout is reported only when
      // both paragraphs and the throbber exist.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Unlike the other layouts bound alongside it, this root must be a RelativeLayout; any other
      // root type fails this cast.
      return new EpcotLearnMoreBinding((RelativeLayout) rootView, para1, para2, binding_throbber,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
