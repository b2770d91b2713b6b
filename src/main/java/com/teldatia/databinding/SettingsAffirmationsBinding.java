/*
 * Binds a settings_affirmations layout rooted at a LinearLayout and exposes three CheckBoxes and
 * two nested bindings made from the views with ids throbber and toolbar_layout. inflate builds the
 * tree detached and optionally adds it to the parent. bind looks up the children by id in a fixed
 * order and wraps the two container views through ThrobberBinding.bind and ToolbarBinding.bind. It
 * returns the binding only when all five lookups succeed, and otherwise reports the first missing
 * id by resource name in a NullPointerException.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SettingsAffirmationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox encouragementCheck;

  @NonNull
  public final CheckBox imageCheck;

  @NonNull
  public final CheckBox textCheck;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private SettingsAffirmationsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox encouragementCheck, @NonNull CheckBox imageCheck,
      @NonNull CheckBox textCheck, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.encouragementCheck = encouragementCheck;
    this.imageCheck = imageCheck;
    this.textCheck = textCheck;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAffirmationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAffirmationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout parameters apply to
    // the root. The manual addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.settings_affirmations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAffirmationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go encouragement_check, image_check, text_check, throbber, toolbar_layout. If
      // image_check and toolbar_layout are both absent, the message names image_check.
      CheckBox encouragementCheck = rootView.findViewById(R.id.encouragement_check);
      if (encouragementCheck == null) {
        id = R.id.encouragement_check;
        break missingId;
      }
      CheckBox imageCheck = rootView.findViewById(R.id.image_check);
      if (imageCheck == null) {
        id = R.id.image_check;
        break missingId;
      }
      CheckBox textCheck = rootView.findViewById(R.id.text_check);
      if (textCheck == null) {
        id = R.id.text_check;
        break missingId;
      }
      View throbber = rootView.findViewById(R.id.throbber);
      if (throbber == null) {
        id = R.id.throbber;
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);
      View toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        id = R.id.toolbar_layout;
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);
      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new SettingsAffirmationsBinding((LinearLayout) rootView, encouragementCheck, imageCheck, textCheck, binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
