/*
 * Holds typed references to the views of the link_invite_accept_or_reject layout, whose root is a
 * FrameLayout. The inflate overloads build the view tree and hand it to bind. bind looks up each
 * required view by id, wraps the included throbber and toolbar sections in their own binding
 * objects, and only then calls the private constructor. A binding is therefore either complete,
 * with every field non-null, or never created. A missing id stops bind with a NullPointerException
 * that names that id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class LinkInviteAcceptOrRejectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final TextView clinicNameLabel;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout headerBox;

  @NonNull
  public final TextView linkCodeLabel;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView messageFromLabel;

  @NonNull
  public final TextView messageFromTextView;

  @NonNull
  public final MaterialEditText messageToTextView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final Button rejectButton;

  /**
   * Binding object for the included throbber section rather than a raw view; bind builds it from
   * the view found under R.id.throbber.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final TextView timeAgoLabel;

  /**
   * Binding object for the included toolbar section, built in bind from the view found under
   * R.id.toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private LinkInviteAcceptOrRejectBinding(@NonNull FrameLayout rootView,
      @NonNull Button acceptButton, @NonNull AutoCompleteTextView autotext,
      @NonNull TextView clinicNameLabel, @NonNull TextView header, @NonNull LinearLayout headerBox,
      @NonNull TextView linkCodeLabel, @NonNull LinearLayout mainContainer,
      @NonNull TextView messageFromLabel, @NonNull TextView messageFromTextView,
      @NonNull MaterialEditText messageToTextView, @NonNull TextView nameLabel,
      @NonNull Button rejectButton, @NonNull ThrobberBinding throbber,
      @NonNull TextView timeAgoLabel, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.autotext = autotext;
    this.clinicNameLabel = clinicNameLabel;
    this.header = header;
    this.headerBox = headerBox;
    this.linkCodeLabel = linkCodeLabel;
    this.mainContainer = mainContainer;
    this.messageFromLabel = messageFromLabel;
    this.messageFromTextView = messageFromTextView;
    this.messageToTextView = messageToTextView;
    this.nameLabel = nameLabel;
    this.rejectButton = rejectButton;
    this.throbber = throbber;
    this.timeAgoLabel = timeAgoLabel;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LinkInviteAcceptOrRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkInviteAcceptOrRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so LayoutInflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.link_invite_accept_or_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in the order below and stops at the first absent one, so the error names that
   * id even if later ones are missing too. rootView must itself be a FrameLayout, or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static LinkInviteAcceptOrRejectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, if acceptButton is found but autotext is not, id still holds R.id.autotext
      // when the block is left, and that id goes into the message.
      id = R.id.acceptButton;
      Button acceptButton = (Button) rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.clinicNameLabel;
      TextView clinicNameLabel = (TextView) rootView.findViewById(id);
      if (clinicNameLabel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerBox;
      LinearLayout headerBox = (LinearLayout) rootView.findViewById(id);
      if (headerBox == null) {
        break missingId;
      }

      id = R.id.linkCodeLabel;
      TextView linkCodeLabel = (TextView) rootView.findViewById(id);
      if (linkCodeLabel == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = (LinearLayout) rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.messageFromLabel;
      TextView messageFromLabel = (TextView) rootView.findViewById(id);
      if (messageFromLabel == null) {
        break missingId;
      }

      id = R.id.messageFromTextView;
      TextView messageFromTextView = (TextView) rootView.findViewById(id);
      if (messageFromTextView == null) {
        break missingId;
      }

      id = R.id.messageToTextView;
      MaterialEditText messageToTextView = (MaterialEditText) rootView.findViewById(id);
      if (messageToTextView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = (TextView) rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = (Button) rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The throbber is wrapped as soon as it is found, so its own bind runs before timeAgoLabel
      // and the toolbar are looked up.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.timeAgoLabel;
      TextView timeAgoLabel = (TextView) rootView.findViewById(id);
      if (timeAgoLabel == null) {
        break missingId;
      }

      // The id here is toolbar_layout, with an underscore, unlike the camelCase field it fills.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new LinkInviteAcceptOrRejectBinding((FrameLayout) rootView, acceptButton, autotext,
          clinicNameLabel, header, headerBox, linkCodeLabel, mainContainer, messageFromLabel,
          messageFromTextView, messageToTextView, nameLabel, rejectButton, binding_throbber,
          timeAgoLabel, binding_toolbarLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
