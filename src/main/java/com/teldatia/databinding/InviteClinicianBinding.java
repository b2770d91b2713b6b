/*
 * Gives typed access to the invite_clinician form under a FrameLayout root. It covers the
 * emailInvite and linkCode content containers, their MaterialEditText fields, a question label, a
 * SegmentedGroup with one bound radio button, the next button and the nested toolbar binding.
 * inflate produces the tree and calls bind, which resolves thirteen ids in order and converts the
 * toolbar view into a ToolbarBinding. An instance is returned only when every id resolves;
 * otherwise the first missing one is named in a NullPointerException.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class InviteClinicianBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialEditText emailInviteClinicianNameEdit;

  /**
   * A container found by id. The email edit fields are searched from the root, not from this
   * container, so bind does not check that they sit inside it.
   */
  @NonNull
  public final LinearLayout emailInviteContent;

  @NonNull
  public final MaterialEditText emailInviteCustomMessageEdit;

  @NonNull
  public final MaterialEditText emailInviteEmailEdit;

  @NonNull
  public final TextView knowCodeQuestion;

  /**
   * Only the child with id knowsLinkCodeYesNo_No has its own field; any other children must be
   * reached through this group.
   */
  @NonNull
  public final SegmentedGroup knowsLinkCodeYesNo;

  /**
   * The field name drops the underscore found in the id knowsLinkCodeYesNo_No.
   */
  @NonNull
  public final RadioButton knowsLinkCodeYesNoNo;

  @NonNull
  public final MaterialEditText linkCodeClinicianFirstNameEdit;

  /**
   * A container found by id from the root, like the linkCode fields, so bind does not check
   * whether those fields are nested inside it.
   */
  @NonNull
  public final LinearLayout linkCodeContent;

  @NonNull
  public final MaterialEditText linkCodeCustomMessageEdit;

  @NonNull
  public final MaterialEditText linkCodeEdit;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private InviteClinicianBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialEditText emailInviteClinicianNameEdit,
      @NonNull LinearLayout emailInviteContent,
      @NonNull MaterialEditText emailInviteCustomMessageEdit,
      @NonNull MaterialEditText emailInviteEmailEdit, @NonNull TextView knowCodeQuestion,
      @NonNull SegmentedGroup knowsLinkCodeYesNo, @NonNull RadioButton knowsLinkCodeYesNoNo,
      @NonNull MaterialEditText linkCodeClinicianFirstNameEdit,
      @NonNull LinearLayout linkCodeContent,
      @NonNull MaterialEditText linkCodeCustomMessageEdit, @NonNull MaterialEditText linkCodeEdit,
      @NonNull Button nextButton, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emailInviteClinicianNameEdit = emailInviteClinicianNameEdit;
    this.emailInviteContent = emailInviteContent;
    this.emailInviteCustomMessageEdit = emailInviteCustomMessageEdit;
    this.emailInviteEmailEdit = emailInviteEmailEdit;
    this.knowCodeQuestion = knowCodeQuestion;
    this.knowsLinkCodeYesNo = knowsLinkCodeYesNo;
    this.knowsLinkCodeYesNoNo = knowsLinkCodeYesNoNo;
    this.linkCodeClinicianFirstNameEdit = linkCodeClinicianFirstNameEdit;
    this.linkCodeContent = linkCodeContent;
    this.linkCodeCustomMessageEdit = linkCodeCustomMessageEdit;
    this.linkCodeEdit = linkCodeEdit;
    this.nextButton = nextButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteClinicianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteClinicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens solely through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.invite_clinician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteClinicianBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The eleven form views are checked before nextButton and toolbar_layout. For example, a
    // layout missing both linkCodeEdit and nextButton reports only linkCodeEdit.
    missingId: {
      id = R.id.emailInviteClinicianNameEdit;
      MaterialEditText emailInviteClinicianNameEdit = rootView.findViewById(id);
      if (emailInviteClinicianNameEdit == null) {
        break missingId;
      }

      id = R.id.emailInviteContent;
      LinearLayout emailInviteContent = rootView.findViewById(id);
      if (emailInviteContent == null) {
        break missingId;
      }

      id = R.id.emailInviteCustomMessageEdit;
      MaterialEditText emailInviteCustomMessageEdit = rootView.findViewById(id);
      if (emailInviteCustomMessageEdit == null) {
        break missingId;
      }

      id = R.id.emailInviteEmailEdit;
      MaterialEditText emailInviteEmailEdit = rootView.findViewById(id);
      if (emailInviteEmailEdit == null) {
        break missingId;
      }

      id = R.id.know_code_question;
      TextView knowCodeQuestion = rootView.findViewById(id);
      if (knowCodeQuestion == null) {
        break missingId;
      }

      id = R.id.knowsLinkCodeYesNo;
      SegmentedGroup knowsLinkCodeYesNo = rootView.findViewById(id);
      if (knowsLinkCodeYesNo == null) {
        break missingId;
      }

      // This is looked up from the root like every other view, so it is found even if it is not a
      // direct child of knowsLinkCodeYesNo.
      id = R.id.knowsLinkCodeYesNo_No;
      RadioButton knowsLinkCodeYesNoNo = rootView.findViewById(id);
      if (knowsLinkCodeYesNoNo == null) {
        break missingId;
      }

      id = R.id.linkCodeClinicianFirstNameEdit;
      MaterialEditText linkCodeClinicianFirstNameEdit = rootView.findViewById(id);
      if (linkCodeClinicianFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.linkCodeContent;
      LinearLayout linkCodeContent = rootView.findViewById(id);
      if (linkCodeContent == null) {
        break missingId;
      }

      id = R.id.linkCodeCustomMessageEdit;
      MaterialEditText linkCodeCustomMessageEdit = rootView.findViewById(id);
      if (linkCodeCustomMessageEdit == null) {
        break missingId;
      }

      id = R.id.linkCodeEdit;
      MaterialEditText linkCodeEdit = rootView.findViewById(id);
      if (linkCodeEdit == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so a missing toolbar_layout is reported only after all
      // twelve earlier views were found.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a FrameLayout, or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new InviteClinicianBinding((FrameLayout) rootView, emailInviteClinicianNameEdit,
          emailInviteContent, emailInviteCustomMessageEdit, emailInviteEmailEdit, knowCodeQuestion,
          knowsLinkCodeYesNo, knowsLinkCodeYesNoNo, linkCodeClinicianFirstNameEdit, linkCodeContent,
          linkCodeCustomMessageEdit, linkCodeEdit, nextButton, binding_toolbarLayout);
    }
    // getResourceName gives the package:type/name form of the last id tried, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
