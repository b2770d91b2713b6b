/*
 * Binds the restore_profile_step_2 layout, a form built around three yes/no questions about email.
 * Each question is represented by a SegmentedGroup plus separate Yes and No RadioButtons,
 * alongside LinearLayout sections named for the answers, a MaterialEditText for a different
 * address, and the same throbber and toolbar includes used in step one. Both inflate methods end
 * in bind, which looks up all 21 views by id in a fixed order. It either returns a holder with
 * them as public final fields or throws a NullPointerException naming the first absent id. The
 * holder only keeps references; it sets no visibility, text or listeners itself.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class RestoreProfileStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout canReceiveEmailNoSection;

  @NonNull
  public final LinearLayout canReceiveEmailSection;

  @NonNull
  public final SegmentedGroup canReceiveEmailYesNo;

  @NonNull
  public final RadioButton canReceiveEmailYesNoNo;

  @NonNull
  public final RadioButton canReceiveEmailYesNoYes;

  @NonNull
  public final LinearLayout didSetupEmailNoSection;

  @NonNull
  public final SegmentedGroup didSetupEmailYesNo;

  @NonNull
  public final RadioButton didSetupEmailYesNoNo;

  @NonNull
  public final RadioButton didSetupEmailYesNoYes;

  @NonNull
  public final LinearLayout didSetupEmailYesSection;

  @NonNull
  public final MaterialEditText differentEmailEdit;

  @NonNull
  public final LinearLayout differentEmailSection;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final SegmentedGroup isSameEmailYesNo;

  @NonNull
  public final RadioButton isSameEmailYesNoNo;

  @NonNull
  public final RadioButton isSameEmailYesNoYes;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView thankyou;

  /**
   * Nested holders for the throbber and toolbar_layout includes, wrapped the same way as in
   * RestoreProfileStep1Binding.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The constructor is private, so every instance comes from bind with each field checked
   * non-null. Arguments follow the alphabetical order of the field names, and the lookups in bind
   * use the same order, so the absent view reported is always the alphabetically earliest one by
   * field name.
   */
  private RestoreProfileStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout canReceiveEmailNoSection,
      @NonNull LinearLayout canReceiveEmailSection, @NonNull SegmentedGroup canReceiveEmailYesNo,
      @NonNull RadioButton canReceiveEmailYesNoNo, @NonNull RadioButton canReceiveEmailYesNoYes,
      @NonNull LinearLayout didSetupEmailNoSection, @NonNull SegmentedGroup didSetupEmailYesNo,
      @NonNull RadioButton didSetupEmailYesNoNo, @NonNull RadioButton didSetupEmailYesNoYes,
      @NonNull LinearLayout didSetupEmailYesSection, @NonNull MaterialEditText differentEmailEdit,
      @NonNull LinearLayout differentEmailSection, @NonNull LinearLayout done,
      @NonNull TextView emailLabel, @NonNull SegmentedGroup isSameEmailYesNo,
      @NonNull RadioButton isSameEmailYesNoNo, @NonNull RadioButton isSameEmailYesNoYes,
      @NonNull ScrollView scroll, @NonNull TextView thankyou, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.canReceiveEmailNoSection = canReceiveEmailNoSection;
    this.canReceiveEmailSection = canReceiveEmailSection;
    this.canReceiveEmailYesNo = canReceiveEmailYesNo;
    this.canReceiveEmailYesNoNo = canReceiveEmailYesNoNo;
    this.canReceiveEmailYesNoYes = canReceiveEmailYesNoYes;
    this.didSetupEmailNoSection = didSetupEmailNoSection;
    this.didSetupEmailYesNo = didSetupEmailYesNo;
    this.didSetupEmailYesNoNo = didSetupEmailYesNoNo;
    this.didSetupEmailYesNoYes = didSetupEmailYesNoYes;
    this.didSetupEmailYesSection = didSetupEmailYesSection;
    this.differentEmailEdit = differentEmailEdit;
    this.differentEmailSection = differentEmailSection;
    this.done = done;
    this.emailLabel = emailLabel;
    this.isSameEmailYesNo = isSameEmailYesNo;
    this.isSameEmailYesNoNo = isSameEmailYesNoNo;
    this.isSameEmailYesNoYes = isSameEmailYesNoYes;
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
  public static RestoreProfileStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the form is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreProfileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the form's RelativeLayout root, not
    // parent. If attachToParent is true with a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.restore_profile_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreProfileStep2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    // Example: if didSetupEmailYesSection is absent but every earlier view is present, ten lookups
    // run. The tenth breaks out with id set to didSetupEmailYesSection, and the eleven views after
    // it are never searched.
    missingId: {
      id = R.id.canReceiveEmailNoSection;
      LinearLayout canReceiveEmailNoSection = rootView.findViewById(id);
      if (canReceiveEmailNoSection == null) {
        break missingId;
      }

      id = R.id.canReceiveEmailSection;
      LinearLayout canReceiveEmailSection = rootView.findViewById(id);
      if (canReceiveEmailSection == null) {
        break missingId;
      }

      id = R.id.canReceiveEmailYesNo;
      SegmentedGroup canReceiveEmailYesNo = rootView.findViewById(id);
      if (canReceiveEmailYesNo == null) {
        break missingId;
      }

      // The button ids carry an underscore suffix, _No or _Yes, which the field names drop; the
      // same mapping holds for all six Yes/No buttons.
      id = R.id.canReceiveEmailYesNo_No;
      RadioButton canReceiveEmailYesNoNo = rootView.findViewById(id);
      if (canReceiveEmailYesNoNo == null) {
        break missingId;
      }

      id = R.id.canReceiveEmailYesNo_Yes;
      RadioButton canReceiveEmailYesNoYes = rootView.findViewById(id);
      if (canReceiveEmailYesNoYes == null) {
        break missingId;
      }

      id = R.id.didSetupEmailNoSection;
      LinearLayout didSetupEmailNoSection = rootView.findViewById(id);
      if (didSetupEmailNoSection == null) {
        break missingId;
      }

      id = R.id.didSetupEmailYesNo;
      SegmentedGroup didSetupEmailYesNo = rootView.findViewById(id);
      if (didSetupEmailYesNo == null) {
        break missingId;
      }

      id = R.id.didSetupEmailYesNo_No;
      RadioButton didSetupEmailYesNoNo = rootView.findViewById(id);
      if (didSetupEmailYesNoNo == null) {
        break missingId;
      }

      id = R.id.didSetupEmailYesNo_Yes;
      RadioButton didSetupEmailYesNoYes = rootView.findViewById(id);
      if (didSetupEmailYesNoYes == null) {
        break missingId;
      }

      id = R.id.didSetupEmailYesSection;
      LinearLayout didSetupEmailYesSection = rootView.findViewById(id);
      if (didSetupEmailYesSection == null) {
        break missingId;
      }

      id = R.id.differentEmailEdit;
      // Because the local is typed MaterialEditText, the found view is cast to that library class
      // on assignment. A plain EditText under this id would fail with ClassCastException rather
      // than take the missing-view path.
      MaterialEditText differentEmailEdit = rootView.findViewById(id);
      if (differentEmailEdit == null) {
        break missingId;
      }

      id = R.id.differentEmailSection;
      LinearLayout differentEmailSection = rootView.findViewById(id);
      if (differentEmailSection == null) {
        break missingId;
      }

      id = R.id.done;
      LinearLayout done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.isSameEmailYesNo;
      SegmentedGroup isSameEmailYesNo = rootView.findViewById(id);
      if (isSameEmailYesNo == null) {
        break missingId;
      }

      id = R.id.isSameEmailYesNo_No;
      RadioButton isSameEmailYesNoNo = rootView.findViewById(id);
      if (isSameEmailYesNoNo == null) {
        break missingId;
      }

      id = R.id.isSameEmailYesNo_Yes;
      RadioButton isSameEmailYesNoYes = rootView.findViewById(id);
      if (isSameEmailYesNoYes == null) {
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
      // Looked up as a plain View and checked for null before ThrobberBinding.bind sees it, so an
      // absent include is reported under the throbber id.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // The id is toolbar_layout, with an underscore, while the field is toolbarLayout.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // As with the throbber, any exception from the nested bind propagates out unchanged, since
      // only a null lookup leads to the break.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only after all 21 lookups pass. The cast requires the root to be a RelativeLayout,
      // otherwise it throws ClassCastException.
      return new RestoreProfileStep2Binding((RelativeLayout) rootView, canReceiveEmailNoSection,
          canReceiveEmailSection, canReceiveEmailYesNo, canReceiveEmailYesNoNo,
          canReceiveEmailYesNoYes, didSetupEmailNoSection, didSetupEmailYesNo,
          didSetupEmailYesNoNo, didSetupEmailYesNoYes, didSetupEmailYesSection, differentEmailEdit,
          differentEmailSection, done, emailLabel, isSameEmailYesNo, isSameEmailYesNoNo,
          isSameEmailYesNoYes, scroll, thankyou, binding_throbber, binding_toolbarLayout);
    }
    // After a break, id still holds the value set just before the failing lookup, so the message
    // names that view. getResourceName renders it as a package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
