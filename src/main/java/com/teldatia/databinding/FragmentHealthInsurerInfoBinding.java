/*
 * Binds the fragment_health_insurer_info layout to typed fields, so callers can reach its buttons,
 * texts, section, divider and toolbar without their own lookups. inflate builds the view tree and
 * hands its root to bind. bind resolves eleven children by ID in a fixed order and fails on the
 * first one that is absent. The toolbar child is wrapped in its own ToolbarBinding, so its inner
 * views are reached through toolbarLayout. Every field is final and set once in the private
 * constructor, so a binding is returned only after each view was found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentHealthInsurerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button declineToSpecifyButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button insuredButton;

  @NonNull
  public final TextView insurerName;

  @NonNull
  public final LinearLayout insurerSection;

  @NonNull
  public final Button notInsuredButton;

  @NonNull
  public final View selectionDivider;

  /**
   * Holds the nested binding built from the toolbar_layout view, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView yourSelectionText;

  private FragmentHealthInsurerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearButton, @NonNull Button closeButton,
      @NonNull Button declineToSpecifyButton, @NonNull TextView infoText,
      @NonNull Button insuredButton, @NonNull TextView insurerName,
      @NonNull LinearLayout insurerSection, @NonNull Button notInsuredButton,
      @NonNull View selectionDivider, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView yourSelectionText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.declineToSpecifyButton = declineToSpecifyButton;
    this.infoText = infoText;
    this.insuredButton = insuredButton;
    this.insurerName = insurerName;
    this.insurerSection = insurerSection;
    this.notInsuredButton = notInsuredButton;
    this.selectionDivider = selectionDivider;
    this.toolbarLayout = toolbarLayout;
    this.yourSelectionText = yourSelectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthInsurerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthInsurerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root. Attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_health_insurer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthInsurerInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error report while id still
    // holds the ID that failed. For example, if insurer_name is absent, the lookups from
    // clear_button through insured_button pass. id then holds R.id.insurer_name, and the exception
    // message carries that resource's name.
    missingId: {
      id = R.id.clear_button;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.decline_to_specify_button;
      Button declineToSpecifyButton = rootView.findViewById(id);
      if (declineToSpecifyButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.insured_button;
      Button insuredButton = rootView.findViewById(id);
      if (insuredButton == null) {
        break missingId;
      }

      id = R.id.insurer_name;
      TextView insurerName = rootView.findViewById(id);
      if (insurerName == null) {
        break missingId;
      }

      id = R.id.insurer_section;
      LinearLayout insurerSection = rootView.findViewById(id);
      if (insurerSection == null) {
        break missingId;
      }

      id = R.id.not_insured_button;
      Button notInsuredButton = rootView.findViewById(id);
      if (notInsuredButton == null) {
        break missingId;
      }

      id = R.id.selection_divider;
      // The lookup is typed as a plain View, so a view of any class with this ID is accepted.
      View selectionDivider = rootView.findViewById(id);
      if (selectionDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before your_selection_text is checked. So
      // ToolbarBinding.bind runs even when that later lookup then fails.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.your_selection_text;
      TextView yourSelectionText = rootView.findViewById(id);
      if (yourSelectionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded. A root of
      // another type throws ClassCastException rather than the missing-view error.
      return new FragmentHealthInsurerInfoBinding((LinearLayout) rootView, clearButton, closeButton,
          declineToSpecifyButton, infoText, insuredButton, insurerName, insurerSection,
          notInsuredButton, selectionDivider, binding_toolbarLayout, yourSelectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
