/*
 * Holds typed references to the views of the settings_avatar layout: 27 avatar ImageViews, a
 * content LinearLayout, a ScrollView, and nested bindings for the throbber and toolbar_layout
 * views. Callers either inflate the layout through inflate, which always ends in bind, or pass an
 * existing root straight to bind. bind looks up each view by id in a fixed order and stops at the
 * first one absent, throwing a NullPointerException that names it. An instance therefore exists
 * only after every lookup succeeded, and the root must be a LinearLayout because bind casts it to
 * one.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SettingsAvatarBinding implements ViewBinding {
  /**
   * The view bind was called on, returned by getRoot; typed LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The 27 avatar fields are declared, passed and looked up in string order of their names, so
   * avatar10 through avatar19 come between avatar1 and avatar2; since all share the ImageView
   * type, a constructor argument out of this order would still compile but bind the wrong view to
   * a field.
   */
  @NonNull
  public final ImageView avatar1;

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

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the binding built from the view found at R.id.throbber rather than the bare view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Filled from the view under R.id.toolbar_layout, whose id is spelled differently from this
   * field.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null; the
   * arguments are positional and must follow the field order above.
   */
  private SettingsAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar1,
      @NonNull ImageView avatar10, @NonNull ImageView avatar11, @NonNull ImageView avatar12,
      @NonNull ImageView avatar13, @NonNull ImageView avatar14, @NonNull ImageView avatar15,
      @NonNull ImageView avatar16, @NonNull ImageView avatar17, @NonNull ImageView avatar18,
      @NonNull ImageView avatar19, @NonNull ImageView avatar2, @NonNull ImageView avatar20,
      @NonNull ImageView avatar21, @NonNull ImageView avatar22, @NonNull ImageView avatar23,
      @NonNull ImageView avatar24, @NonNull ImageView avatar25, @NonNull ImageView avatar26,
      @NonNull ImageView avatar27, @NonNull ImageView avatar3, @NonNull ImageView avatar4,
      @NonNull ImageView avatar5, @NonNull ImageView avatar6, @NonNull ImageView avatar7,
      @NonNull ImageView avatar8, @NonNull ImageView avatar9, @NonNull LinearLayout content,
      @NonNull ScrollView scrollView, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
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
    this.content = content;
    this.scrollView = scrollView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters have no
   * container to be resolved against; use the three-argument form when a parent exists.
   */
  @NonNull
  public static SettingsAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static SettingsAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; parent still supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.settings_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants, so the required views may sit at
   * any depth under rootView.
   */
  @NonNull
  public static SettingsAvatarBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // Ids are checked in the order below; for example, if both avatar10 and avatar2 are missing,
    // id holds R.id.avatar10 when the block is left, because avatar10 is looked up first.
    missingId: {
      id = R.id.avatar1;
      // The cast assumes the view under this id is an ImageView; a view of another class throws
      // ClassCastException instead of the missing-view error.
      ImageView avatar1 = (ImageView) rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar10;
      ImageView avatar10 = (ImageView) rootView.findViewById(id);
      if (avatar10 == null) {
        break missingId;
      }

      id = R.id.avatar11;
      ImageView avatar11 = (ImageView) rootView.findViewById(id);
      if (avatar11 == null) {
        break missingId;
      }

      id = R.id.avatar12;
      ImageView avatar12 = (ImageView) rootView.findViewById(id);
      if (avatar12 == null) {
        break missingId;
      }

      id = R.id.avatar13;
      ImageView avatar13 = (ImageView) rootView.findViewById(id);
      if (avatar13 == null) {
        break missingId;
      }

      id = R.id.avatar14;
      ImageView avatar14 = (ImageView) rootView.findViewById(id);
      if (avatar14 == null) {
        break missingId;
      }

      id = R.id.avatar15;
      ImageView avatar15 = (ImageView) rootView.findViewById(id);
      if (avatar15 == null) {
        break missingId;
      }

      id = R.id.avatar16;
      ImageView avatar16 = (ImageView) rootView.findViewById(id);
      if (avatar16 == null) {
        break missingId;
      }

      id = R.id.avatar17;
      ImageView avatar17 = (ImageView) rootView.findViewById(id);
      if (avatar17 == null) {
        break missingId;
      }

      id = R.id.avatar18;
      ImageView avatar18 = (ImageView) rootView.findViewById(id);
      if (avatar18 == null) {
        break missingId;
      }

      id = R.id.avatar19;
      ImageView avatar19 = (ImageView) rootView.findViewById(id);
      if (avatar19 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = (ImageView) rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar20;
      ImageView avatar20 = (ImageView) rootView.findViewById(id);
      if (avatar20 == null) {
        break missingId;
      }

      id = R.id.avatar21;
      ImageView avatar21 = (ImageView) rootView.findViewById(id);
      if (avatar21 == null) {
        break missingId;
      }

      id = R.id.avatar22;
      ImageView avatar22 = (ImageView) rootView.findViewById(id);
      if (avatar22 == null) {
        break missingId;
      }

      id = R.id.avatar23;
      ImageView avatar23 = (ImageView) rootView.findViewById(id);
      if (avatar23 == null) {
        break missingId;
      }

      id = R.id.avatar24;
      ImageView avatar24 = (ImageView) rootView.findViewById(id);
      if (avatar24 == null) {
        break missingId;
      }

      id = R.id.avatar25;
      ImageView avatar25 = (ImageView) rootView.findViewById(id);
      if (avatar25 == null) {
        break missingId;
      }

      id = R.id.avatar26;
      ImageView avatar26 = (ImageView) rootView.findViewById(id);
      if (avatar26 == null) {
        break missingId;
      }

      id = R.id.avatar27;
      ImageView avatar27 = (ImageView) rootView.findViewById(id);
      if (avatar27 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ImageView avatar3 = (ImageView) rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      ImageView avatar4 = (ImageView) rootView.findViewById(id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar5;
      ImageView avatar5 = (ImageView) rootView.findViewById(id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.avatar6;
      ImageView avatar6 = (ImageView) rootView.findViewById(id);
      if (avatar6 == null) {
        break missingId;
      }

      id = R.id.avatar7;
      ImageView avatar7 = (ImageView) rootView.findViewById(id);
      if (avatar7 == null) {
        break missingId;
      }

      id = R.id.avatar8;
      ImageView avatar8 = (ImageView) rootView.findViewById(id);
      if (avatar8 == null) {
        break missingId;
      }

      id = R.id.avatar9;
      ImageView avatar9 = (ImageView) rootView.findViewById(id);
      if (avatar9 == null) {
        break missingId;
      }

      // content and scrollView are checked only after all 27 avatars, so a layout lacking both an
      // avatar and content reports the avatar.
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Looked up as a plain View since only the nested binding is kept; the null check comes
      // before ThrobberBinding.bind so an absent throbber is reported under its own id.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // The id is toolbar_layout while the field is toolbarLayout, so renaming either side means
      // updating this lookup to keep them matched.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when every lookup above returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new SettingsAvatarBinding((LinearLayout) rootView, avatar1, avatar10, avatar11,
          avatar12, avatar13, avatar14, avatar15, avatar16, avatar17, avatar18, avatar19, avatar2,
          avatar20, avatar21, avatar22, avatar23, avatar24, avatar25, avatar26, avatar27, avatar3,
          avatar4, avatar5, avatar6, avatar7, avatar8, avatar9, content, scrollView,
          binding_throbber, binding_toolbarLayout);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/avatar10 in the
    // example above, and that name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
