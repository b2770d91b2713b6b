/*
 * Gives typed access to the views of the fragment_reflect layout, whose root is a ScrollView.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up seven
 * child views by ID in a fixed order and stores them in final fields, while getRoot returns the
 * privately kept root. A missing view stops binding with an exception that names the first absent
 * ID, and the private constructor is reached only after every lookup succeeds, so a built instance
 * has no null view field.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.CheckboxContainerView;
import com.teldatia.util.ActionMaterialEdit;

public final class FragmentReflectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckboxContainerView checkboxContainer;

  @NonNull
  public final ActionMaterialEdit editTextOtherProud;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView success1;

  @NonNull
  public final TextView success2;

  @NonNull
  public final TextView success3;

  @NonNull
  public final LinearLayout topContainer;

  private FragmentReflectBinding(@NonNull ScrollView rootView,
      @NonNull CheckboxContainerView checkboxContainer,
      @NonNull ActionMaterialEdit editTextOtherProud, @NonNull TextView headerText,
      @NonNull TextView success1, @NonNull TextView success2, @NonNull TextView success3,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.editTextOtherProud = editTextOtherProud;
    this.headerText = headerText;
    this.success1 = success1;
    this.success2 = success2;
    this.success3 = success3;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReflectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReflectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would then
    // return the parent rather than the layout root; the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_reflect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReflectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each lookup writes its ID to id before the null check, so after a break id holds exactly the
    // ID that was not found: if header_text is absent, id equals R.id.header_text even though the
    // first two views were found.
    missingId: {
      id = R.id.checkbox_container;
      CheckboxContainerView checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_other_proud;
      ActionMaterialEdit editTextOtherProud = rootView.findViewById(id);
      if (editTextOtherProud == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.success_1;
      TextView success1 = rootView.findViewById(id);
      if (success1 == null) {
        break missingId;
      }

      id = R.id.success_2;
      TextView success2 = rootView.findViewById(id);
      if (success2 == null) {
        break missingId;
      }

      id = R.id.success_3;
      TextView success3 = rootView.findViewById(id);
      if (success3 == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentReflectBinding((ScrollView) rootView, checkboxContainer,
          editTextOtherProud, headerText, success1, success2, success3, topContainer);
    }
    // Reached only through a break; turns the numeric ID into its resource name, in the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
