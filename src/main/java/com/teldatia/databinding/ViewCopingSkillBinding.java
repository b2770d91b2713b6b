/*
 * Holds typed references to the views of the view_coping_skill layout, so callers read fields
 * instead of repeating id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds the eight required child views under that root and passes them, with the root,
 * to the private constructor. Every field is final and set once, so a binding stays tied to the
 * one view tree it was built from, and a new tree needs a new binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ViewCopingSkillBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copingSkill;

  @NonNull
  public final TextView copingSkillDescription;

  @NonNull
  public final SegmentedGroup howManyGroup;

  @NonNull
  public final LinearLayout howMuchDidItHelpContainer;

  @NonNull
  public final RadioGroup howMuchOptions;

  @NonNull
  public final SegmentedGroup keepSkillGroup;

  @NonNull
  public final RadioButton keepSkillNo;

  @NonNull
  public final RadioButton keepSkillYes;

  /**
   * Private, so instances come only from bind, which passes non-null references for all nine
   * fields.
   */
  private ViewCopingSkillBinding(@NonNull LinearLayout rootView, @NonNull TextView copingSkill,
      @NonNull TextView copingSkillDescription, @NonNull SegmentedGroup howManyGroup,
      @NonNull LinearLayout howMuchDidItHelpContainer, @NonNull RadioGroup howMuchOptions,
      @NonNull SegmentedGroup keepSkillGroup, @NonNull RadioButton keepSkillNo,
      @NonNull RadioButton keepSkillYes) {
    this.rootView = rootView;
    this.copingSkill = copingSkill;
    this.copingSkillDescription = copingSkillDescription;
    this.howManyGroup = howManyGroup;
    this.howMuchDidItHelpContainer = howMuchDidItHelpContainer;
    this.howMuchOptions = howMuchOptions;
    this.keepSkillGroup = keepSkillGroup;
    this.keepSkillNo = keepSkillNo;
    this.keepSkillYes = keepSkillYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCopingSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and is not attached; the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCopingSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that container type
    // while leaving the attaching to the addView below. A true flag therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_coping_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCopingSkillBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The lookups run in a fixed order and stop at the first missing view, so only that one is
    // reported. For example, a layout lacking both how_many_group and keep_skill_yes is reported
    // as missing how_many_group.
    missingId: {
      id = R.id.coping_skill;
      TextView copingSkill = rootView.findViewById(id);
      if (copingSkill == null) {
        break missingId;
      }

      id = R.id.coping_skill_description;
      TextView copingSkillDescription = rootView.findViewById(id);
      if (copingSkillDescription == null) {
        break missingId;
      }

      id = R.id.how_many_group;
      SegmentedGroup howManyGroup = rootView.findViewById(id);
      if (howManyGroup == null) {
        break missingId;
      }

      id = R.id.how_much_did_it_help_container;
      LinearLayout howMuchDidItHelpContainer = rootView.findViewById(id);
      if (howMuchDidItHelpContainer == null) {
        break missingId;
      }

      id = R.id.how_much_options;
      RadioGroup howMuchOptions = rootView.findViewById(id);
      if (howMuchOptions == null) {
        break missingId;
      }

      id = R.id.keep_skill_group;
      SegmentedGroup keepSkillGroup = rootView.findViewById(id);
      if (keepSkillGroup == null) {
        break missingId;
      }

      id = R.id.keep_skill_no;
      RadioButton keepSkillNo = rootView.findViewById(id);
      if (keepSkillNo == null) {
        break missingId;
      }

      id = R.id.keep_skill_yes;
      RadioButton keepSkillYes = rootView.findViewById(id);
      if (keepSkillYes == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so a root of another type throws
      // ClassCastException, not the missing-view error.
      return new ViewCopingSkillBinding((LinearLayout) rootView, copingSkill,
          copingSkillDescription, howManyGroup, howMuchDidItHelpContainer, howMuchOptions,
          keepSkillGroup, keepSkillNo, keepSkillYes);
    }
    // Reached only through a break, so id holds the resource id of the view that was not found.
    // getResourceName turns that id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
