/*
 * Holds typed references to the views of the fragment_coping_skills layout: a LinearLayout root
 * with a CheckboxContainerView and a TextView below it. Both inflate overloads create the root
 * view and end in bind, and bind can also be called directly on a view that is already inflated.
 * bind finds both children and builds the instance, or throws when either is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.CheckboxContainerView;

public final class FragmentCopingSkillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxContainerView checkboxContainer;

  @NonNull
  public final TextView pickedOutSkillsText;

  private FragmentCopingSkillsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckboxContainerView checkboxContainer, @NonNull TextView pickedOutSkillsText) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.pickedOutSkillsText = pickedOutSkillsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopingSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopingSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coping_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopingSkillsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.checkbox_container;
      CheckboxContainerView checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.picked_out_skills_text;
      TextView pickedOutSkillsText = rootView.findViewById(id);
      if (pickedOutSkillsText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentCopingSkillsBinding((LinearLayout) rootView, checkboxContainer,
          pickedOutSkillsText);
    }
    // Reached only through a break, when id still holds the lookup that failed. For example, a
    // missing checkbox_container gives a message ending in its full resource name,
    // package:id/checkbox_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
