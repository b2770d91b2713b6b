/*
 * Holds typed references to the views of the foot care check-in layout, so callers can reach them
 * without their own findViewById calls. A caller either inflates the layout, which can attach it
 * to a parent and then hands the new root to bind, or passes an already inflated root straight to
 * bind. bind looks up nine required views in a fixed order and wraps the two nested layouts in
 * their own binding objects. Only after all of that does it call the private constructor, so every
 * public field of an instance is non-null. The first view it cannot find ends the lookup and is
 * reported by resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.StandardCheckboxContainerView;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentFootCareCheckInBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the passed view to RelativeLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final StandardCheckboxContainerView checkboxContainer;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText editNotes;

  @NonNull
  public final Button explainButton;

  @NonNull
  public final Button modifyRemindersButton;

  /**
   * Holds the binding of the nested throbber layout rather than the raw view, so that layout's own
   * views are reached through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Same pattern as throbber: this is the binding object of the nested toolbar layout, not its
   * root view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView topText;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * found before it arrives here.
   */
  private FragmentFootCareCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext,
      @NonNull StandardCheckboxContainerView checkboxContainer, @NonNull Button doneButton,
      @NonNull MaterialEditText editNotes, @NonNull Button explainButton,
      @NonNull Button modifyRemindersButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView topText) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.checkboxContainer = checkboxContainer;
    this.doneButton = doneButton;
    this.editNotes = editNotes;
    this.explainButton = explainButton;
    this.modifyRemindersButton = modifyRemindersButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootCareCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and no parent is available to resolve the root's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootCareCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; bind therefore always receives the right view, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_foot_care_check_in, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootCareCheckInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Views are checked in the listed order, so only the first missing one is named. For example,
    // if done_button and top_text are both absent, autotext and checkbox_container are found,
    // done_button breaks out, and top_text is never looked up.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      StandardCheckboxContainerView checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_notes;
      MaterialEditText editNotes = rootView.findViewById(id);
      if (editNotes == null) {
        break missingId;
      }

      id = R.id.explain_button;
      Button explainButton = rootView.findViewById(id);
      if (explainButton == null) {
        break missingId;
      }

      id = R.id.modify_reminders_button;
      Button modifyRemindersButton = rootView.findViewById(id);
      if (modifyRemindersButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, and the field stores the resulting
      // binding object.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentFootCareCheckInBinding((RelativeLayout) rootView, autotext,
          checkboxContainer, doneButton, editNotes, explainButton, modifyRemindersButton,
          binding_throbber, binding_toolbarLayout, topText);
    }
    // id still holds the constant of the failed lookup, because each step assigns id before
    // searching; getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
