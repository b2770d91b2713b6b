/*
 * Binds the coping_tactic_detail layout: a FrameLayout root holding three Buttons, an
 * AutoCompleteTextView, three MaterialEditText fields, a RelativeLayout bar, two ListViews and an
 * included toolbar wrapped in its own ToolbarBinding. Either inflate overload inflates the layout
 * and hands the root to bind, which looks up each child by id in a fixed order and builds the
 * binding only when every one is found. The first lookup that returns null stops the search and
 * raises a NullPointerException naming that id, so a returned binding always has every field set.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class CopingTacticDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addTacticButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button deleteTacticButton;

  @NonNull
  public final MaterialEditText descriptionEdit;

  @NonNull
  public final Button doneTacticButton;

  @NonNull
  public final RelativeLayout editBar;

  @NonNull
  public final MaterialEditText examplesEdit;

  @NonNull
  public final MaterialEditText nameEdit;

  @NonNull
  public final ListView showConditionsListButton;

  /**
   * Holds the ToolbarBinding built from the toolbar_layout view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ListView useTemplateListButton;

  private CopingTacticDetailBinding(@NonNull FrameLayout rootView, @NonNull Button addTacticButton,
      @NonNull AutoCompleteTextView autotext, @NonNull Button deleteTacticButton,
      @NonNull MaterialEditText descriptionEdit, @NonNull Button doneTacticButton,
      @NonNull RelativeLayout editBar, @NonNull MaterialEditText examplesEdit,
      @NonNull MaterialEditText nameEdit, @NonNull ListView showConditionsListButton,
      @NonNull ToolbarBinding toolbarLayout, @NonNull ListView useTemplateListButton) {
    this.rootView = rootView;
    this.addTacticButton = addTacticButton;
    this.autotext = autotext;
    this.deleteTacticButton = deleteTacticButton;
    this.descriptionEdit = descriptionEdit;
    this.doneTacticButton = doneTacticButton;
    this.editBar = editBar;
    this.examplesEdit = examplesEdit;
    this.nameEdit = nameEdit;
    this.showConditionsListButton = showConditionsListButton;
    this.toolbarLayout = toolbarLayout;
    this.useTemplateListButton = useTemplateListButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopingTacticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopingTacticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done next and only on
    // request, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.coping_tactic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopingTacticDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the return means all
    // eleven views exist. The lookup order decides which id is reported when several are missing:
    // if both autotext and nameEdit are absent, the search stops at autotext and that name is
    // reported.
    missingId: {
      id = R.id.addTacticButton;
      Button addTacticButton = rootView.findViewById(id);
      if (addTacticButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.deleteTacticButton;
      Button deleteTacticButton = rootView.findViewById(id);
      if (deleteTacticButton == null) {
        break missingId;
      }

      id = R.id.descriptionEdit;
      MaterialEditText descriptionEdit = rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.doneTacticButton;
      Button doneTacticButton = rootView.findViewById(id);
      if (doneTacticButton == null) {
        break missingId;
      }

      id = R.id.editBar;
      RelativeLayout editBar = rootView.findViewById(id);
      if (editBar == null) {
        break missingId;
      }

      id = R.id.examplesEdit;
      MaterialEditText examplesEdit = rootView.findViewById(id);
      if (examplesEdit == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      MaterialEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.showConditionsListButton;
      ListView showConditionsListButton = rootView.findViewById(id);
      if (showConditionsListButton == null) {
        break missingId;
      }

      // Found as a plain View because it is passed to ToolbarBinding.bind rather than stored; any
      // exception from that call propagates out of bind.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.useTemplateListButton;
      ListView useTemplateListButton = rootView.findViewById(id);
      if (useTemplateListButton == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException.
      return new CopingTacticDetailBinding((FrameLayout) rootView, addTacticButton, autotext,
          deleteTacticButton, descriptionEdit, doneTacticButton, editBar, examplesEdit, nameEdit,
          showConditionsListButton, binding_toolbarLayout, useTemplateListButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
