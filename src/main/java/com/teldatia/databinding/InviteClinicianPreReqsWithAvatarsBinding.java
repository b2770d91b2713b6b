/*
 * Gives typed access to the views of the invite_clinician_pre_reqs_with_avatars layout: an
 * autocomplete field, first and last name edit fields, a next button, an info text, twenty-six
 * avatar images with a divider and scroll view, containers, and two included layouts held as
 * ThrobberBinding and ToolbarBinding. The inflate overloads build the view tree from that layout
 * and pass it to bind. bind finds each required child by ID, one after another, and throws at the
 * first that is absent. The private constructor runs only once all thirty-eight lookups pass, so
 * every field of a returned instance is set, and none can be reassigned.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class InviteClinicianPreReqsWithAvatarsBinding implements ViewBinding {
  /**
   * The view that bind searched and that getRoot returns; it is private, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  /**
   * The avatar fields run from avatar2 to avatar27, twenty-six images with no avatar1. Each is a
   * required view, so the layout must contain all of them or bind throws.
   */
  @NonNull
  public final ImageView avatar10;

  @NonNull
  public final ImageView avatar11;

  @NonNull
  public final ImageView avatar12;

  @NonNull
  public final ImageView avatar13;

  @NonNull
  public final ImageView avatar14;

  @NonNull
  public final ImageView avatar15;

  @NonNull
  public final ImageView avatar16;

  @NonNull
  public final ImageView avatar17;

  @NonNull
  public final ImageView avatar18;

  @NonNull
  public final ImageView avatar19;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar20;

  @NonNull
  public final ImageView avatar21;

  @NonNull
  public final ImageView avatar22;

  @NonNull
  public final ImageView avatar23;

  @NonNull
  public final ImageView avatar24;

  @NonNull
  public final ImageView avatar25;

  @NonNull
  public final ImageView avatar26;

  @NonNull
  public final ImageView avatar27;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView avatar4;

  @NonNull
  public final ImageView avatar5;

  @NonNull
  public final ImageView avatar6;

  @NonNull
  public final ImageView avatar7;

  @NonNull
  public final ImageView avatar8;

  @NonNull
  public final ImageView avatar9;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted; the lookup only checks
   * that the view exists.
   */
  @NonNull
  public final View avatarDivider;

  @NonNull
  public final ScrollView avatarScrollView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout emailInviteContent;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialEditText lastNameEdit;

  /**
   * Typed as the app's SoftKeyboardHandledLinearLayout, so the layout element with this ID must be
   * that class or a subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SoftKeyboardHandledLinearLayout mainViewport;

  @NonNull
  public final MaterialEditText nameEdit;

  @NonNull
  public final Button nextButton;

  /**
   * Holds the binding of the included throbber layout, not the view found under R.id.throbber.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Parameters follow the same order as bind's lookups. With this many ImageView arguments of the
   * same type, swapping two would still compile but would bind the wrong avatar to a field.
   */
  private InviteClinicianPreReqsWithAvatarsBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull ImageView avatar10,
      @NonNull ImageView avatar11, @NonNull ImageView avatar12, @NonNull ImageView avatar13,
      @NonNull ImageView avatar14, @NonNull ImageView avatar15, @NonNull ImageView avatar16,
      @NonNull ImageView avatar17, @NonNull ImageView avatar18, @NonNull ImageView avatar19,
      @NonNull ImageView avatar2, @NonNull ImageView avatar20, @NonNull ImageView avatar21,
      @NonNull ImageView avatar22, @NonNull ImageView avatar23, @NonNull ImageView avatar24,
      @NonNull ImageView avatar25, @NonNull ImageView avatar26, @NonNull ImageView avatar27,
      @NonNull ImageView avatar3, @NonNull ImageView avatar4, @NonNull ImageView avatar5,
      @NonNull ImageView avatar6, @NonNull ImageView avatar7, @NonNull ImageView avatar8,
      @NonNull ImageView avatar9, @NonNull View avatarDivider,
      @NonNull ScrollView avatarScrollView, @NonNull LinearLayout content,
      @NonNull LinearLayout emailInviteContent, @NonNull TextView infoText,
      @NonNull MaterialEditText lastNameEdit, @NonNull SoftKeyboardHandledLinearLayout mainViewport,
      @NonNull MaterialEditText nameEdit, @NonNull Button nextButton,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.avatar10 = avatar10;
    this.avatar11 = avatar11;
    this.avatar12 = avatar12;
    this.avatar13 = avatar13;
    this.avatar14 = avatar14;
    this.avatar15 = avatar15;
    this.avatar16 = avatar16;
    this.avatar17 = avatar17;
    this.avatar18 = avatar18;
    this.avatar19 = avatar19;
    this.avatar2 = avatar2;
    this.avatar20 = avatar20;
    this.avatar21 = avatar21;
    this.avatar22 = avatar22;
    this.avatar23 = avatar23;
    this.avatar24 = avatar24;
    this.avatar25 = avatar25;
    this.avatar26 = avatar26;
    this.avatar27 = avatar27;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.avatar7 = avatar7;
    this.avatar8 = avatar8;
    this.avatar9 = avatar9;
    this.avatarDivider = avatarDivider;
    this.avatarScrollView = avatarScrollView;
    this.content = content;
    this.emailInviteContent = emailInviteContent;
    this.infoText = infoText;
    this.lastNameEdit = lastNameEdit;
    this.mainViewport = mainViewport;
    this.nameEdit = nameEdit;
    this.nextButton = nextButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteClinicianPreReqsWithAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root has no container until the caller adds getRoot()
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteClinicianPreReqsWithAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than parent. parent
    // still supplies the layout params the root is built with, and attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.invite_clinician_pre_reqs_with_avatars, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view of this layout, not only roots made by the inflate overloads
   * above.
   */
  @NonNull
  public static InviteClinicianPreReqsWithAvatarsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its ID in "id".
    int id;
    // Every success path ends in the return at the end of the block, so the two statements after
    // it run only after a break.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      // Lookups run in string order of the ID names, so avatar10 through avatar19 are checked
      // before avatar2. If avatar9 and avatar10 were both absent, the message would name avatar10,
      // the one checked first.
      id = R.id.avatar10;
      ImageView avatar10 = rootView.findViewById(id);
      if (avatar10 == null) {
        break missingId;
      }

      id = R.id.avatar11;
      ImageView avatar11 = rootView.findViewById(id);
      if (avatar11 == null) {
        break missingId;
      }

      id = R.id.avatar12;
      ImageView avatar12 = rootView.findViewById(id);
      if (avatar12 == null) {
        break missingId;
      }

      id = R.id.avatar13;
      ImageView avatar13 = rootView.findViewById(id);
      if (avatar13 == null) {
        break missingId;
      }

      id = R.id.avatar14;
      ImageView avatar14 = rootView.findViewById(id);
      if (avatar14 == null) {
        break missingId;
      }

      id = R.id.avatar15;
      ImageView avatar15 = rootView.findViewById(id);
      if (avatar15 == null) {
        break missingId;
      }

      id = R.id.avatar16;
      ImageView avatar16 = rootView.findViewById(id);
      if (avatar16 == null) {
        break missingId;
      }

      id = R.id.avatar17;
      ImageView avatar17 = rootView.findViewById(id);
      if (avatar17 == null) {
        break missingId;
      }

      id = R.id.avatar18;
      ImageView avatar18 = rootView.findViewById(id);
      if (avatar18 == null) {
        break missingId;
      }

      id = R.id.avatar19;
      ImageView avatar19 = rootView.findViewById(id);
      if (avatar19 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar20;
      ImageView avatar20 = rootView.findViewById(id);
      if (avatar20 == null) {
        break missingId;
      }

      id = R.id.avatar21;
      ImageView avatar21 = rootView.findViewById(id);
      if (avatar21 == null) {
        break missingId;
      }

      id = R.id.avatar22;
      ImageView avatar22 = rootView.findViewById(id);
      if (avatar22 == null) {
        break missingId;
      }

      id = R.id.avatar23;
      ImageView avatar23 = rootView.findViewById(id);
      if (avatar23 == null) {
        break missingId;
      }

      id = R.id.avatar24;
      ImageView avatar24 = rootView.findViewById(id);
      if (avatar24 == null) {
        break missingId;
      }

      id = R.id.avatar25;
      ImageView avatar25 = rootView.findViewById(id);
      if (avatar25 == null) {
        break missingId;
      }

      id = R.id.avatar26;
      ImageView avatar26 = rootView.findViewById(id);
      if (avatar26 == null) {
        break missingId;
      }

      id = R.id.avatar27;
      ImageView avatar27 = rootView.findViewById(id);
      if (avatar27 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ImageView avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      ImageView avatar4 = rootView.findViewById(id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar5;
      ImageView avatar5 = rootView.findViewById(id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.avatar6;
      ImageView avatar6 = rootView.findViewById(id);
      if (avatar6 == null) {
        break missingId;
      }

      id = R.id.avatar7;
      ImageView avatar7 = rootView.findViewById(id);
      if (avatar7 == null) {
        break missingId;
      }

      id = R.id.avatar8;
      ImageView avatar8 = rootView.findViewById(id);
      if (avatar8 == null) {
        break missingId;
      }

      id = R.id.avatar9;
      ImageView avatar9 = rootView.findViewById(id);
      if (avatar9 == null) {
        break missingId;
      }

      id = R.id.avatar_divider;
      View avatarDivider = rootView.findViewById(id);
      if (avatarDivider == null) {
        break missingId;
      }

      // findViewById returns whatever type the assignment asks for. A view with this ID that is
      // not a ScrollView therefore fails with ClassCastException on this line instead of taking
      // the null branch.
      id = R.id.avatar_scroll_view;
      ScrollView avatarScrollView = rootView.findViewById(id);
      if (avatarScrollView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emailInviteContent;
      LinearLayout emailInviteContent = rootView.findViewById(id);
      if (emailInviteContent == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.lastNameEdit;
      // lastNameEdit and nameEdit are looked up as MaterialEditText from the
      // com.rengwuxian.materialedittext library, so the matching layout elements must be of that
      // type.
      MaterialEditText lastNameEdit = rootView.findViewById(id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.mainViewport;
      SoftKeyboardHandledLinearLayout mainViewport = rootView.findViewById(id);
      if (mainViewport == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      MaterialEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The included throbber is found as a plain View and then passed to ThrobberBinding.bind,
      // which binds that layout's own children from it.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include follows the same pattern: it is found under toolbar_layout and wrapped
      // before the constructor call.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast is the only check on the root's type and comes after every child lookup has
      // passed, so a root that is not a FrameLayout fails here with ClassCastException.
      return new InviteClinicianPreReqsWithAvatarsBinding((FrameLayout) rootView, autotext, avatar10,
          avatar11, avatar12, avatar13, avatar14, avatar15, avatar16, avatar17, avatar18, avatar19,
          avatar2, avatar20, avatar21, avatar22, avatar23, avatar24, avatar25, avatar26, avatar27,
          avatar3, avatar4, avatar5, avatar6, avatar7, avatar8, avatar9, avatarDivider,
          avatarScrollView, content, emailInviteContent, infoText, lastNameEdit, mainViewport,
          nameEdit, nextButton, binding_throbber, binding_toolbarLayout);
    }
    // Reached only through a break. getResourceName maps the stored numeric id to its full
    // package:type/name form, so the message names the missing view, such as avatar_divider,
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
