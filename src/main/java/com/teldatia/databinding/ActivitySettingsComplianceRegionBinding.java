/*
 * Binds the eight required children of the activity_settings_compliance_region layout to typed
 * fields. They are a text field with suggestions, two check boxes each paired with a LinearLayout
 * wrapper, a warning text, and the throbber and toolbar sub-bindings. inflate creates the tree and
 * bind fills the fields, checking ids in alphabetical field order and casting the root to
 * RelativeLayout. Instances do not change after construction, and a missing child makes bind throw
 * instead of returning.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivitySettingsComplianceRegionBinding implements ViewBinding {
  /**
   * Root of the tree; bind's cast means the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AutoCompleteTextView, so a view of another type under id autotext fails the implicit cast
   * in bind.
   */
  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final CheckBox europeCheckBox;

  /**
   * Kept as a reference separate from the check box it is named after; both ids must be present
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout europeCheckBoxWrapper;

  @NonNull
  public final CheckBox nonEuropeCheckBox;

  /**
   * Same pairing as the europe wrapper: nonEuropeCheckBox and this LinearLayout are looked up one
   * after the other, and either missing one stops bind.
   */
  @NonNull
  public final LinearLayout nonEuropeCheckBoxWrapper;

  /**
   * Stores the ThrobberBinding built from the throbber view, not the view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView warningParagraph;

  private ActivitySettingsComplianceRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull CheckBox europeCheckBox,
      @NonNull LinearLayout europeCheckBoxWrapper, @NonNull CheckBox nonEuropeCheckBox,
      @NonNull LinearLayout nonEuropeCheckBoxWrapper, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView warningParagraph) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.europeCheckBox = europeCheckBox;
    this.europeCheckBoxWrapper = europeCheckBoxWrapper;
    this.nonEuropeCheckBox = nonEuropeCheckBox;
    this.nonEuropeCheckBoxWrapper = nonEuropeCheckBoxWrapper;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.warningParagraph = warningParagraph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsComplianceRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached tree, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsComplianceRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root; when attachToParent is true,
    // the next lines attach it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_compliance_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsComplianceRegionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.europeCheckBox;
      CheckBox europeCheckBox = rootView.findViewById(id);
      if (europeCheckBox == null) {
        break missingId;
      }

      id = R.id.europeCheckBoxWrapper;
      LinearLayout europeCheckBoxWrapper = rootView.findViewById(id);
      if (europeCheckBoxWrapper == null) {
        break missingId;
      }

      id = R.id.nonEuropeCheckBox;
      CheckBox nonEuropeCheckBox = rootView.findViewById(id);
      if (nonEuropeCheckBox == null) {
        break missingId;
      }

      id = R.id.nonEuropeCheckBoxWrapper;
      LinearLayout nonEuropeCheckBoxWrapper = rootView.findViewById(id);
      if (nonEuropeCheckBoxWrapper == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Converted to its binding right after the null check, so ThrobberBinding.bind is never
      // handed null from this method.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The last lookup comes after both nested bindings are built; if it fails, they are
      // discarded along with the views already found.
      id = R.id.warningParagraph;
      TextView warningParagraph = rootView.findViewById(id);
      if (warningParagraph == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out of the labeled block.
      return new ActivitySettingsComplianceRegionBinding((RelativeLayout) rootView, autotext,
          europeCheckBox, europeCheckBoxWrapper, nonEuropeCheckBox, nonEuropeCheckBoxWrapper,
          binding_throbber, binding_toolbarLayout, warningParagraph);
    }
    // Example message: "Missing required view with ID: com.teldatia:id/europeCheckBox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
