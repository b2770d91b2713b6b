/*
 * Binds the settings_pair_up layout: a RelativeLayout screen holding a scroll view, profile and
 * auto-share sections, nickname and location text fields, seven SegmentedGroup fields with
 * fourteen RadioButton fields, a save button, and nested throbber and toolbar bindings. inflate
 * creates the tree, and bind resolves every child by ID in one fixed order, stopping at the first
 * absent one. The result exposes each view as a public final field, so screen code can read and
 * set the choices directly. All 29 child references are resolved once, during bind, and none are
 * looked up later.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class SettingsPairUpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the RelativeLayout the whole
   * screen hangs from.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each SegmentedGroup field named ...YesNo sits beside ...YesNoNo and ...YesNoYes RadioButton
   * fields. Their IDs carry an underscore that the field names drop, so R.id.ageYesNo_No is bound
   * to ageYesNoNo.
   */
  @NonNull
  public final SegmentedGroup ageYesNo;

  @NonNull
  public final RadioButton ageYesNoNo;

  @NonNull
  public final RadioButton ageYesNoYes;

  @NonNull
  public final SegmentedGroup autoLikeVirtualGiftsYesNo;

  @NonNull
  public final RadioButton autoLikeVirtualGiftsYesNoNo;

  @NonNull
  public final RadioButton autoLikeVirtualGiftsYesNoYes;

  @NonNull
  public final LinearLayout autoShareSection;

  /**
   * The Yes and No buttons listed beside enableYesNo are the fields e1nableYesNoYes and
   * e2nableYesNoNo, bound from R.id.e1nableYesNo_Yes and R.id.e2nableYesNo_No. Code must use these
   * names as they stand.
   */
  @NonNull
  public final RadioButton e1nableYesNoYes;

  @NonNull
  public final RadioButton e2nableYesNoNo;

  @NonNull
  public final SegmentedGroup enableYesNo;

  @NonNull
  public final SegmentedGroup feelingJoyYesNo;

  @NonNull
  public final RadioButton feelingJoyYesNoNo;

  @NonNull
  public final RadioButton feelingJoyYesNoYes;

  @NonNull
  public final SegmentedGroup feelingSadYesNo;

  @NonNull
  public final RadioButton feelingSadYesNoNo;

  @NonNull
  public final RadioButton feelingSadYesNoYes;

  @NonNull
  public final SegmentedGroup genderYesNo;

  @NonNull
  public final RadioButton genderYesNoNo;

  @NonNull
  public final RadioButton genderYesNoYes;

  /**
   * Both text inputs are typed as MaterialEditText from the com.rengwuxian library, so each layout
   * ID must hold that class or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialEditText locationEdit;

  @NonNull
  public final MaterialEditText nicknameEdit;

  @NonNull
  public final SegmentedGroup overallFeelingYesNo;

  @NonNull
  public final RadioButton overallFeelingYesNoNo;

  @NonNull
  public final RadioButton overallFeelingYesNoYes;

  @NonNull
  public final LinearLayout profileSection;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scroll;

  /**
   * These two fields are binding objects, not views. The throbber's and toolbar's own children are
   * reached through them.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * All 30 parameters are positional, and many share a type. The call at the end of bind must pass
   * them in exactly this order. Swapping two RadioButton or two SegmentedGroup arguments still
   * compiles but binds the wrong views.
   */
  private SettingsPairUpBinding(@NonNull RelativeLayout rootView,
      @NonNull SegmentedGroup ageYesNo, @NonNull RadioButton ageYesNoNo,
      @NonNull RadioButton ageYesNoYes, @NonNull SegmentedGroup autoLikeVirtualGiftsYesNo,
      @NonNull RadioButton autoLikeVirtualGiftsYesNoNo,
      @NonNull RadioButton autoLikeVirtualGiftsYesNoYes,
      @NonNull LinearLayout autoShareSection, @NonNull RadioButton e1nableYesNoYes,
      @NonNull RadioButton e2nableYesNoNo, @NonNull SegmentedGroup enableYesNo,
      @NonNull SegmentedGroup feelingJoyYesNo, @NonNull RadioButton feelingJoyYesNoNo,
      @NonNull RadioButton feelingJoyYesNoYes, @NonNull SegmentedGroup feelingSadYesNo,
      @NonNull RadioButton feelingSadYesNoNo, @NonNull RadioButton feelingSadYesNoYes,
      @NonNull SegmentedGroup genderYesNo, @NonNull RadioButton genderYesNoNo,
      @NonNull RadioButton genderYesNoYes, @NonNull MaterialEditText locationEdit,
      @NonNull MaterialEditText nicknameEdit, @NonNull SegmentedGroup overallFeelingYesNo,
      @NonNull RadioButton overallFeelingYesNoNo, @NonNull RadioButton overallFeelingYesNoYes,
      @NonNull LinearLayout profileSection, @NonNull Button saveButton,
      @NonNull ScrollView scroll, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.ageYesNo = ageYesNo;
    this.ageYesNoNo = ageYesNoNo;
    this.ageYesNoYes = ageYesNoYes;
    this.autoLikeVirtualGiftsYesNo = autoLikeVirtualGiftsYesNo;
    this.autoLikeVirtualGiftsYesNoNo = autoLikeVirtualGiftsYesNoNo;
    this.autoLikeVirtualGiftsYesNoYes = autoLikeVirtualGiftsYesNoYes;
    this.autoShareSection = autoShareSection;
    this.e1nableYesNoYes = e1nableYesNoYes;
    this.e2nableYesNoNo = e2nableYesNoNo;
    this.enableYesNo = enableYesNo;
    this.feelingJoyYesNo = feelingJoyYesNo;
    this.feelingJoyYesNoNo = feelingJoyYesNoNo;
    this.feelingJoyYesNoYes = feelingJoyYesNoYes;
    this.feelingSadYesNo = feelingSadYesNo;
    this.feelingSadYesNoNo = feelingSadYesNoNo;
    this.feelingSadYesNoYes = feelingSadYesNoYes;
    this.genderYesNo = genderYesNo;
    this.genderYesNoNo = genderYesNoNo;
    this.genderYesNoYes = genderYesNoYes;
    this.locationEdit = locationEdit;
    this.nicknameEdit = nicknameEdit;
    this.overallFeelingYesNo = overallFeelingYesNo;
    this.overallFeelingYesNoNo = overallFeelingYesNoNo;
    this.overallFeelingYesNoYes = overallFeelingYesNoYes;
    this.profileSection = profileSection;
    this.saveButton = saveButton;
    this.scroll = scroll;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPairUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPairUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root rather than the parent.
    // The parent is still used for layout params, and the optional attach step follows.
    View root = inflater.inflate(R.layout.settings_pair_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPairUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the failing lookup
    // and the code after the block reports it. Steps run in alphabetical order of field name, so
    // the reported view is the alphabetically first missing one. For example, with both saveButton
    // and scroll absent, the message names R.id.saveButton.
    missingId: {
      id = R.id.ageYesNo;
      // findViewById searches rootView and its descendants and returns the declared type. A view
      // of another class under this ID throws ClassCastException on assignment, not a missing-view
      // error.
      SegmentedGroup ageYesNo = rootView.findViewById(id);
      if (ageYesNo == null) {
        break missingId;
      }

      id = R.id.ageYesNo_No;
      RadioButton ageYesNoNo = rootView.findViewById(id);
      if (ageYesNoNo == null) {
        break missingId;
      }

      id = R.id.ageYesNo_Yes;
      RadioButton ageYesNoYes = rootView.findViewById(id);
      if (ageYesNoYes == null) {
        break missingId;
      }

      id = R.id.autoLikeVirtualGiftsYesNo;
      SegmentedGroup autoLikeVirtualGiftsYesNo = rootView.findViewById(id);
      if (autoLikeVirtualGiftsYesNo == null) {
        break missingId;
      }

      id = R.id.autoLikeVirtualGiftsYesNo_No;
      RadioButton autoLikeVirtualGiftsYesNoNo = rootView.findViewById(id);
      if (autoLikeVirtualGiftsYesNoNo == null) {
        break missingId;
      }

      id = R.id.autoLikeVirtualGiftsYesNo_Yes;
      RadioButton autoLikeVirtualGiftsYesNoYes = rootView.findViewById(id);
      if (autoLikeVirtualGiftsYesNoYes == null) {
        break missingId;
      }

      id = R.id.autoShareSection;
      LinearLayout autoShareSection = rootView.findViewById(id);
      if (autoShareSection == null) {
        break missingId;
      }

      // The two buttons stored with enableYesNo are checked before the group itself, because the
      // order follows their e1/e2 names.
      id = R.id.e1nableYesNo_Yes;
      RadioButton e1nableYesNoYes = rootView.findViewById(id);
      if (e1nableYesNoYes == null) {
        break missingId;
      }

      id = R.id.e2nableYesNo_No;
      RadioButton e2nableYesNoNo = rootView.findViewById(id);
      if (e2nableYesNoNo == null) {
        break missingId;
      }

      id = R.id.enableYesNo;
      SegmentedGroup enableYesNo = rootView.findViewById(id);
      if (enableYesNo == null) {
        break missingId;
      }

      id = R.id.feelingJoyYesNo;
      SegmentedGroup feelingJoyYesNo = rootView.findViewById(id);
      if (feelingJoyYesNo == null) {
        break missingId;
      }

      id = R.id.feelingJoyYesNo_No;
      RadioButton feelingJoyYesNoNo = rootView.findViewById(id);
      if (feelingJoyYesNoNo == null) {
        break missingId;
      }

      id = R.id.feelingJoyYesNo_Yes;
      RadioButton feelingJoyYesNoYes = rootView.findViewById(id);
      if (feelingJoyYesNoYes == null) {
        break missingId;
      }

      id = R.id.feelingSadYesNo;
      SegmentedGroup feelingSadYesNo = rootView.findViewById(id);
      if (feelingSadYesNo == null) {
        break missingId;
      }

      id = R.id.feelingSadYesNo_No;
      RadioButton feelingSadYesNoNo = rootView.findViewById(id);
      if (feelingSadYesNoNo == null) {
        break missingId;
      }

      id = R.id.feelingSadYesNo_Yes;
      RadioButton feelingSadYesNoYes = rootView.findViewById(id);
      if (feelingSadYesNoYes == null) {
        break missingId;
      }

      id = R.id.genderYesNo;
      SegmentedGroup genderYesNo = rootView.findViewById(id);
      if (genderYesNo == null) {
        break missingId;
      }

      id = R.id.genderYesNo_No;
      RadioButton genderYesNoNo = rootView.findViewById(id);
      if (genderYesNoNo == null) {
        break missingId;
      }

      id = R.id.genderYesNo_Yes;
      RadioButton genderYesNoYes = rootView.findViewById(id);
      if (genderYesNoYes == null) {
        break missingId;
      }

      id = R.id.locationEdit;
      // Like every lookup here, a null result only breaks out of the block. The typed fields are
      // set only after all checks pass.
      MaterialEditText locationEdit = rootView.findViewById(id);
      if (locationEdit == null) {
        break missingId;
      }

      id = R.id.nicknameEdit;
      MaterialEditText nicknameEdit = rootView.findViewById(id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.overallFeelingYesNo;
      SegmentedGroup overallFeelingYesNo = rootView.findViewById(id);
      if (overallFeelingYesNo == null) {
        break missingId;
      }

      id = R.id.overallFeelingYesNo_No;
      RadioButton overallFeelingYesNoNo = rootView.findViewById(id);
      if (overallFeelingYesNoNo == null) {
        break missingId;
      }

      id = R.id.overallFeelingYesNo_Yes;
      RadioButton overallFeelingYesNoYes = rootView.findViewById(id);
      if (overallFeelingYesNoYes == null) {
        break missingId;
      }

      id = R.id.profileSection;
      LinearLayout profileSection = rootView.findViewById(id);
      if (profileSection == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // The throbber is fetched as a plain View and handed to ThrobberBinding.bind, which runs
      // before the toolbar lookup. Whatever that call raises therefore surfaces before any toolbar
      // check.
      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // The ID is toolbar_layout while the field is toolbarLayout. The underscore is dropped, as
      // with the yes/no buttons.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all 29
      // child lookups have already succeeded.
      return new SettingsPairUpBinding((RelativeLayout) rootView, ageYesNo, ageYesNoNo, ageYesNoYes,
          autoLikeVirtualGiftsYesNo, autoLikeVirtualGiftsYesNoNo, autoLikeVirtualGiftsYesNoYes,
          autoShareSection, e1nableYesNoYes, e2nableYesNoNo, enableYesNo, feelingJoyYesNo,
          feelingJoyYesNoNo, feelingJoyYesNoYes, feelingSadYesNo, feelingSadYesNoNo,
          feelingSadYesNoYes, genderYesNo, genderYesNoNo, genderYesNoYes, locationEdit, nicknameEdit,
          overallFeelingYesNo, overallFeelingYesNoNo, overallFeelingYesNoYes, profileSection,
          saveButton, scroll, binding_throbber, binding_toolbarLayout);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name so the message shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
