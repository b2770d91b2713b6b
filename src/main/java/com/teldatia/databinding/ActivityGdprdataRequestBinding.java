/*
 * Binds the activity_gdprdata_request layout to typed fields. These are three MaterialEditText
 * inputs, a done button, a scroll view and its linear container, an autocomplete field, and the
 * included throbber and toolbar. Both inflate overloads create the layout and pass its root to
 * bind. bind searches the nine ids in a fixed order and stops at the first one that is absent. It
 * wraps the throbber and toolbar views in their own bindings. It then builds the object around the
 * RelativeLayout root, so each field is looked up once.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityGdprdataRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A MaterialEditText found by id, exposed directly for reading and setting its text.
   */
  @NonNull
  public final MaterialEditText accountPasswordEdit;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText emailAddressEdit;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the throbber's nested binding, not the found view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Holds the nested binding for the toolbar_layout view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final MaterialEditText zipPasswordEdit;

  private ActivityGdprdataRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText accountPasswordEdit, @NonNull AutoCompleteTextView autotext,
      @NonNull Button doneButton, @NonNull MaterialEditText emailAddressEdit,
      @NonNull LinearLayout mainContainer, @NonNull ScrollView scrollView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull MaterialEditText zipPasswordEdit) {
    this.rootView = rootView;
    this.accountPasswordEdit = accountPasswordEdit;
    this.autotext = autotext;
    this.doneButton = doneButton;
    this.emailAddressEdit = emailAddressEdit;
    this.mainContainer = mainContainer;
    this.scrollView = scrollView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.zipPasswordEdit = zipPasswordEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdprdataRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root stays detached and the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprdataRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the parent serves only to build layout params.
    // The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gdprdata_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdprdataRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run in a fixed order, each setting id first. If the first five are found but
    // scrollView is absent, id holds R.id.scrollView at the break. The throbber, toolbar and zip
    // password field are then never searched.
    missingId: {
      id = R.id.accountPasswordEdit;
      MaterialEditText accountPasswordEdit = rootView.findViewById(id);
      if (accountPasswordEdit == null) {
        break missingId;
      }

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

      id = R.id.emailAddressEdit;
      MaterialEditText emailAddressEdit = rootView.findViewById(id);
      if (emailAddressEdit == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The throbber is bound as soon as it is found. A later missing view, such as
      // zipPasswordEdit, still discards this nested binding with the exception.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.zipPasswordEdit;
      // zipPasswordEdit is checked last, so it is reported only when all eight earlier views
      // exist.
      MaterialEditText zipPasswordEdit = rootView.findViewById(id);
      if (zipPasswordEdit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast fails with ClassCastException after all
      // nine views were found.
      return new ActivityGdprdataRequestBinding((RelativeLayout) rootView, accountPasswordEdit,
          autotext, doneButton, emailAddressEdit, mainContainer, scrollView, binding_throbber,
          binding_toolbarLayout, zipPasswordEdit);
    }
    // The numeric id is turned back into its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
