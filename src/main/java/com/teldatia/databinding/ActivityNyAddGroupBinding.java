/*
 * Holds typed references to the views of the activity_ny_add_group layout so callers reach them
 * without repeated lookups. Callers get an instance from one of the inflate methods, which build
 * the view tree and then defer to bind, or they call bind directly on a tree they already have.
 * bind looks up each required view by ID in a fixed order and wraps the two included sub-layouts
 * in their own bindings. Only then does it call the private constructor, so every public field is
 * set once and is non-null. A missing view stops the lookups and raises an exception naming that
 * view's resource.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityNyAddGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText groupDescriptionEdit;

  @NonNull
  public final MaterialEditText groupNameEdit;

  @NonNull
  public final Button logoImageURLButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CheckBox privateCheckBox;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button selectStockLogoButton;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Button uploadLogoButton;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityNyAddGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button doneButton,
      @NonNull MaterialEditText groupDescriptionEdit, @NonNull MaterialEditText groupNameEdit,
      @NonNull Button logoImageURLButton, @NonNull ImageView logoImageView,
      @NonNull CheckBox privateCheckBox, @NonNull ScrollView scrollView,
      @NonNull Button selectStockLogoButton, @NonNull RecyclerView tagsRecyclerView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull Button uploadLogoButton) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.doneButton = doneButton;
    this.groupDescriptionEdit = groupDescriptionEdit;
    this.groupNameEdit = groupNameEdit;
    this.logoImageURLButton = logoImageURLButton;
    this.logoImageView = logoImageView;
    this.privateCheckBox = privateCheckBox;
    this.scrollView = scrollView;
    this.selectStockLogoButton = selectStockLogoButton;
    this.tagsRecyclerView = tagsRecyclerView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.uploadLogoButton = uploadLogoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to generate LayoutParams
    // from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent, while attachment is left to the explicit addView below; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ny_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNyAddGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a check breaks out of this labelled block,
    // id still holds the ID that was not found. For example, if the layout lacks doneButton, the
    // first lookup succeeds, the second breaks, and id is R.id.doneButton when control reaches the
    // message below.
    missingId: {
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

      id = R.id.groupDescriptionEdit;
      MaterialEditText groupDescriptionEdit = rootView.findViewById(id);
      if (groupDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.groupNameEdit;
      MaterialEditText groupNameEdit = rootView.findViewById(id);
      if (groupNameEdit == null) {
        break missingId;
      }

      id = R.id.logoImageURLButton;
      Button logoImageURLButton = rootView.findViewById(id);
      if (logoImageURLButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.privateCheckBox;
      CheckBox privateCheckBox = rootView.findViewById(id);
      if (privateCheckBox == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectStockLogoButton;
      Button selectStockLogoButton = rootView.findViewById(id);
      if (selectStockLogoButton == null) {
        break missingId;
      }

      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = rootView.findViewById(id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Looked up as a plain View because only the include's root is needed here; resolving its
      // inner views is left to ThrobberBinding.bind, which receives this root.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Created before the remaining lookups, so if this call throws, toolbar_layout and
      // uploadLogoButton are never checked.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.uploadLogoButton;
      Button uploadLogoButton = rootView.findViewById(id);
      if (uploadLogoButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivityNyAddGroupBinding((RelativeLayout) rootView, autotext, doneButton,
          groupDescriptionEdit, groupNameEdit, logoImageURLButton, logoImageView, privateCheckBox,
          scrollView, selectStockLogoButton, tagsRecyclerView, binding_throbber,
          binding_toolbarLayout, uploadLogoButton);
    }
    // Turns the integer ID into its resource name, so the exception identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
