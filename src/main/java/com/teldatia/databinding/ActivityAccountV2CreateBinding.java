/*
 * Inflates or wraps the layout activity_account_v2_create and keeps direct references to eight of
 * its views, plus nested bindings for the throbber and toolbar_layout sections. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every field of
 * a returned instance is set. bind looks the views up by ID in a fixed order and stops at the
 * first one it cannot find, turning that ID into a named NullPointerException. The layout root
 * must be a RelativeLayout, and getRoot hands it back.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityAccountV2CreateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final MaterialEditText emailAddressEdit;

  @NonNull
  public final TextView forceCreateLabel;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout onboardingHeading;

  @NonNull
  public final MaterialEditText passwordEdit;

  @NonNull
  public final MaterialEditText repeatPasswordEdit;

  /**
   * Holds a binding built from the view with ID throbber, not that view itself, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Built from the view with ID toolbar_layout; the field drops the underscore, but bind looks it
   * up under the resource ID as written.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ActivityAccountV2CreateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button createButton, @NonNull MaterialEditText emailAddressEdit,
      @NonNull TextView forceCreateLabel, @NonNull LinearLayout innerContainer,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout onboardingHeading,
      @NonNull MaterialEditText passwordEdit, @NonNull MaterialEditText repeatPasswordEdit,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.emailAddressEdit = emailAddressEdit;
    this.forceCreateLabel = forceCreateLabel;
    this.innerContainer = innerContainer;
    this.mainContainer = mainContainer;
    this.onboardingHeading = onboardingHeading;
    this.passwordEdit = passwordEdit;
    this.repeatPasswordEdit = repeatPasswordEdit;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountV2CreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the XML
    // root's layout attributes are not turned into parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountV2CreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout parameters, but attachToRoot stays false
    // so the call returns the inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_account_v2_create, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // All lookups happen here, so a layout that lacks any required ID fails at inflation rather
    // than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountV2CreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error can name the ID last looked up.
    int id;
    // The block ends in a return, so the code after it runs only through a break, when id holds
    // the ID that was not found.
    missingId: {
      id = R.id.createButton;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so a view of another class under this ID throws ClassCastException.
      Button createButton = rootView.findViewById(id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.emailAddressEdit;
      MaterialEditText emailAddressEdit = rootView.findViewById(id);
      if (emailAddressEdit == null) {
        break missingId;
      }

      id = R.id.forceCreateLabel;
      TextView forceCreateLabel = rootView.findViewById(id);
      if (forceCreateLabel == null) {
        break missingId;
      }

      id = R.id.innerContainer;
      LinearLayout innerContainer = rootView.findViewById(id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.onboardingHeading;
      LinearLayout onboardingHeading = rootView.findViewById(id);
      if (onboardingHeading == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      MaterialEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.repeatPasswordEdit;
      MaterialEditText repeatPasswordEdit = rootView.findViewById(id);
      if (repeatPasswordEdit == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs only after the null check, so ThrobberBinding.bind never receives null from this
      // method.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast runs only after all ten lookups succeed; a root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAccountV2CreateBinding((RelativeLayout) rootView, createButton,
          emailAddressEdit, forceCreateLabel, innerContainer, mainContainer, onboardingHeading,
          passwordEdit, repeatPasswordEdit, binding_throbber, binding_toolbarLayout);
    }
    // If createButton is found but emailAddressEdit is not, id is R.id.emailAddressEdit, and the
    // message ends with its full resource name in the form package:id/emailAddressEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
