/*
 * Binds the contact layout: an autocomplete field, two MaterialEditText inputs, header and
 * thank-you labels, a scroll view, a done container, submit and FAQ buttons, a
 * SoftKeyboardHandledLinearLayout, a NavBar, and nested throbber and toolbar bindings. Both
 * inflate overloads inflate the layout and delegate to bind. bind resolves all thirteen children
 * in a fixed order, wrapping the two included roots in their own binding types. If any child is
 * absent, it throws naming the first missing ID. The root must be a RelativeLayout.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;
import com.teldatia.navbar.NavBar;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is final and assigned once in the constructor, so it keeps
   * pointing at the view bound at creation.
   */
  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout contactDone;

  @NonNull
  public final MaterialEditText contactEmail;

  @NonNull
  public final TextView contactHeader;

  @NonNull
  public final MaterialEditText contactMessage;

  @NonNull
  public final ScrollView contactScroll;

  @NonNull
  public final Button contactSubmitButton;

  @NonNull
  public final TextView contactThankyou;

  /**
   * Declared as the custom SoftKeyboardHandledLinearLayout type, so the view found under mainView
   * must be an instance of that class for the assignment to succeed.
   */
  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button readFaqButton;

  /**
   * Holds a binding for the included throbber layout, not the throbber view itself; its root is
   * reached through that binding.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ContactBinding(@NonNull RelativeLayout rootView, @NonNull AutoCompleteTextView autotext,
      @NonNull LinearLayout contactDone, @NonNull MaterialEditText contactEmail,
      @NonNull TextView contactHeader, @NonNull MaterialEditText contactMessage,
      @NonNull ScrollView contactScroll, @NonNull Button contactSubmitButton,
      @NonNull TextView contactThankyou, @NonNull SoftKeyboardHandledLinearLayout mainView,
      @NonNull NavBar navBar, @NonNull Button readFaqButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.contactDone = contactDone;
    this.contactEmail = contactEmail;
    this.contactHeader = contactHeader;
    this.contactMessage = contactMessage;
    this.contactScroll = contactScroll;
    this.contactSubmitButton = contactSubmitButton;
    this.contactThankyou = contactThankyou;
    this.mainView = mainView;
    this.navBar = navBar;
    this.readFaqButton = readFaqButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached. If attachToParent is true it is added below with addView,
    // so parent must then be non-null or a NullPointerException results.
    View root = inflater.inflate(R.layout.contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks straight to the throw after this block with id still set. With
    // thirteen lookups, the order matters for diagnosis: if both contactEmail and readFaqButton
    // are absent, only contactEmail is reported.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.contactDone;
      LinearLayout contactDone = rootView.findViewById(id);
      if (contactDone == null) {
        break missingId;
      }

      id = R.id.contactEmail;
      MaterialEditText contactEmail = rootView.findViewById(id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contactHeader;
      TextView contactHeader = rootView.findViewById(id);
      if (contactHeader == null) {
        break missingId;
      }

      id = R.id.contactMessage;
      MaterialEditText contactMessage = rootView.findViewById(id);
      if (contactMessage == null) {
        break missingId;
      }

      id = R.id.contactScroll;
      ScrollView contactScroll = rootView.findViewById(id);
      if (contactScroll == null) {
        break missingId;
      }

      id = R.id.contactSubmitButton;
      Button contactSubmitButton = rootView.findViewById(id);
      if (contactSubmitButton == null) {
        break missingId;
      }

      id = R.id.contactThankyou;
      TextView contactThankyou = rootView.findViewById(id);
      if (contactThankyou == null) {
        break missingId;
      }

      id = R.id.mainView;
      // findViewById returns the found view as the declared type, so a view of another class under
      // this ID fails with a ClassCastException instead of a null result.
      SoftKeyboardHandledLinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.readFaqButton;
      Button readFaqButton = rootView.findViewById(id);
      if (readFaqButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The throbber root is confirmed non-null before its nested binding is created, and the
      // toolbar follows the same pattern below.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root is cast to RelativeLayout. The arguments follow the constructor's parameter
      // order, which has to be kept in step if fields are added or reordered.
      return new ContactBinding((RelativeLayout) rootView, autotext, contactDone, contactEmail,
          contactHeader, contactMessage, contactScroll, contactSubmitButton, contactThankyou,
          mainView, navBar, readFaqButton, binding_throbber, binding_toolbarLayout);
    }
    // getResourceName supplies the textual name of whichever ID failed, and it becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
