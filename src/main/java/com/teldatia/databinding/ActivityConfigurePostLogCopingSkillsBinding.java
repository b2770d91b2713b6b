/*
 * Binds the activity_configure_post_log_coping_skills layout to a root FrameLayout with three
 * children: a checkbox, plus nested bindings over the included throbber and toolbar_layout views.
 * inflate inflates the layout without attaching it, then attaches it if asked, and passes the
 * layout root to bind. bind checks the views in a fixed order and throws on the first one that is
 * absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityConfigurePostLogCopingSkillsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox showPostLogCopingSkillsCheckBox;

  /**
   * A nested binding built from the throbber view, not the raw view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances are built only by bind once all three lookups have succeeded.
   */
  private ActivityConfigurePostLogCopingSkillsBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox showPostLogCopingSkillsCheckBox, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.showPostLogCopingSkillsCheckBox = showPostLogCopingSkillsCheckBox;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigurePostLogCopingSkillsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurePostLogCopingSkillsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_configure_post_log_coping_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurePostLogCopingSkillsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here, and id then names the missing view. A missing checkbox is
    // reported before a missing throbber or toolbar.
    missingId: {
      id = R.id.showPostLogCopingSkillsCheckBox;
      CheckBox showPostLogCopingSkillsCheckBox = rootView.findViewById(id);
      if (showPostLogCopingSkillsCheckBox == null) {
        break missingId;
      }

      id = R.id.throbber;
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

      // The cast fails with ClassCastException unless the root view is a FrameLayout.
      return new ActivityConfigurePostLogCopingSkillsBinding((FrameLayout) rootView,
          showPostLogCopingSkillsCheckBox, binding_throbber, binding_toolbarLayout);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
