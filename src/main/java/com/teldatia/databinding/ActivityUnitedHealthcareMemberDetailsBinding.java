/*
 * Binds a member-details form whose root is a SoftKeyboardHandledLinearLayout. The form has three
 * MaterialEditText inputs, five buttons, a top text paragraph, and included throbber and toolbar
 * sections. Both inflate variants defer to bind, which resolves eleven children by id in a fixed
 * order and aborts with a NullPointerException naming the first one that is absent. The root is
 * exposed twice, as getRoot and as mainView, so code can use either reference for the same object.
 * After construction every field is final and non-null.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.teldatia.SoftKeyboardHandledLinearLayout;

public final class ActivityUnitedHealthcareMemberDetailsBinding implements ViewBinding {
  /**
   * Typed as the custom layout rather than a plain LinearLayout, so getRoot returns the subtype
   * without a cast at the call site.
   */
  @NonNull
  private final SoftKeyboardHandledLinearLayout rootView;

  @NonNull
  public final Button askLaterButton;

  @NonNull
  public final Button dateOfBirthButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText firstNameEdit;

  @NonNull
  public final MaterialEditText lastNameEdit;

  /**
   * mainView is never looked up by id; bind passes the same root object for this field and
   * rootView, so mainView == getRoot() for every instance.
   */
  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final MaterialEditText memberIDEdit;

  @NonNull
  public final Button notMemberButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView topPara;

  @NonNull
  public final Button useExistingNameButton;

  private ActivityUnitedHealthcareMemberDetailsBinding(
      @NonNull SoftKeyboardHandledLinearLayout rootView, @NonNull Button askLaterButton,
      @NonNull Button dateOfBirthButton, @NonNull Button doneButton,
      @NonNull MaterialEditText firstNameEdit, @NonNull MaterialEditText lastNameEdit,
      @NonNull SoftKeyboardHandledLinearLayout mainView, @NonNull MaterialEditText memberIDEdit,
      @NonNull Button notMemberButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView topPara,
      @NonNull Button useExistingNameButton) {
    this.rootView = rootView;
    this.askLaterButton = askLaterButton;
    this.dateOfBirthButton = dateOfBirthButton;
    this.doneButton = doneButton;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.mainView = mainView;
    this.memberIDEdit = memberIDEdit;
    this.notMemberButton = notMemberButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.topPara = topPara;
    this.useExistingNameButton = useExistingNameButton;
  }

  @Override
  @NonNull
  public SoftKeyboardHandledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitedHealthcareMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitedHealthcareMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false. Attaching is then
    // done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_united_healthcare_member_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitedHealthcareMemberDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eleven lookups run in field order, from ask_later_button through use_existing_name_button.
    // For example, if first_name_edit and top_para are both missing, the exception reports
    // first_name_edit, because the block exits at the first null and id still holds that value.
    missingId: {
      id = R.id.ask_later_button;
      Button askLaterButton = rootView.findViewById(id);
      if (askLaterButton == null) {
        break missingId;
      }

      id = R.id.date_of_birth_button;
      Button dateOfBirthButton = rootView.findViewById(id);
      if (dateOfBirthButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.first_name_edit;
      MaterialEditText firstNameEdit = rootView.findViewById(id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.last_name_edit;
      MaterialEditText lastNameEdit = rootView.findViewById(id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.memberIDEdit;
      MaterialEditText memberIDEdit = rootView.findViewById(id);
      if (memberIDEdit == null) {
        break missingId;
      }

      id = R.id.not_member_button;
      Button notMemberButton = rootView.findViewById(id);
      if (notMemberButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The included throbber and toolbar are found as plain Views and wrapped in their own
      // bindings, so the fields expose nested bindings rather than raw views.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.top_para;
      TextView topPara = rootView.findViewById(id);
      if (topPara == null) {
        break missingId;
      }

      id = R.id.use_existing_name_button;
      Button useExistingNameButton = rootView.findViewById(id);
      if (useExistingNameButton == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for mainView. Either cast throws
      // ClassCastException if the root is not a SoftKeyboardHandledLinearLayout, including when it
      // is an ordinary LinearLayout.
      return new ActivityUnitedHealthcareMemberDetailsBinding(
          (SoftKeyboardHandledLinearLayout) rootView, askLaterButton, dateOfBirthButton, doneButton,
          firstNameEdit, lastNameEdit, (SoftKeyboardHandledLinearLayout) rootView, memberIDEdit,
          notMemberButton, binding_throbber, binding_toolbarLayout, topPara, useExistingNameButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
