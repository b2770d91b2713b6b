/*
 * Binds the direct-messages screen layout: a FrameLayout root holding a list view, a send bar, an
 * edit-comment bar, emoji controls, a disclaimer block, several labels, a swipe-refresh container,
 * and nested bindings for the throbber and toolbar views. Both inflate overloads end in bind,
 * which walks twenty-one ids in a fixed order and stops at the first one not found, reporting it
 * by name. Otherwise bind builds the object with every field set. The fields are public and final,
 * so callers read the views directly, while the root stays private behind getRoot.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.HeightMonitorListView;
import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;

public final class DirectMessagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button cancelEditCommentButton;

  @NonNull
  public final Button dismissMessagingDisclaimerButton;

  @NonNull
  public final LinearLayout editCommentBar;

  @NonNull
  public final EmojiEditText editCommentText;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final FrameLayout emojicons;

  @NonNull
  public final LinearLayout infoMessage;

  /**
   * Typed as HeightMonitorListView, so the view at R.id.listView must be of that class. Otherwise
   * the typed assignment in bind throws ClassCastException instead of breaking out of the block.
   */
  @NonNull
  public final HeightMonitorListView listView;

  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final LinearLayout messagingDisclaimer;

  @NonNull
  public final TextView messagingDisclaimerLabel;

  @NonNull
  public final TextView noMessagesLabel;

  @NonNull
  public final TextView replyDisabledLabel;

  @NonNull
  public final Button saveEditCommentButton;

  /**
   * Shares its class with mainView, so both lookups must find SoftKeyboardHandledLinearLayout
   * instances for bind to succeed.
   */
  @NonNull
  public final SoftKeyboardHandledLinearLayout sendBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EmojiEditText sendText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the binding that ThrobberBinding.bind builds from the view at R.id.throbber, not the
   * view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Like throbber, this is a nested binding, built by ToolbarBinding.bind from the view at
   * R.id.toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DirectMessagesBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button cancelEditCommentButton,
      @NonNull Button dismissMessagingDisclaimerButton, @NonNull LinearLayout editCommentBar,
      @NonNull EmojiEditText editCommentText, @NonNull ImageView emojiButton,
      @NonNull FrameLayout emojicons, @NonNull LinearLayout infoMessage,
      @NonNull HeightMonitorListView listView, @NonNull SoftKeyboardHandledLinearLayout mainView,
      @NonNull LinearLayout messagingDisclaimer, @NonNull TextView messagingDisclaimerLabel,
      @NonNull TextView noMessagesLabel, @NonNull TextView replyDisabledLabel,
      @NonNull Button saveEditCommentButton, @NonNull SoftKeyboardHandledLinearLayout sendBar,
      @NonNull Button sendButton, @NonNull EmojiEditText sendText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.cancelEditCommentButton = cancelEditCommentButton;
    this.dismissMessagingDisclaimerButton = dismissMessagingDisclaimerButton;
    this.editCommentBar = editCommentBar;
    this.editCommentText = editCommentText;
    this.emojiButton = emojiButton;
    this.emojicons = emojicons;
    this.infoMessage = infoMessage;
    this.listView = listView;
    this.mainView = mainView;
    this.messagingDisclaimer = messagingDisclaimer;
    this.messagingDisclaimerLabel = messagingDisclaimerLabel;
    this.noMessagesLabel = noMessagesLabel;
    this.replyDisabledLabel = replyDisabledLabel;
    this.saveEditCommentButton = saveEditCommentButton;
    this.sendBar = sendBar;
    this.sendButton = sendButton;
    this.sendText = sendText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the FrameLayout root rather than the parent. The
    // root is added to the parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.direct_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectMessagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups follow the alphabetical order of the field names, and that order decides which id an
    // error names when several are missing. Adding a view means adding its lookup here and a
    // constructor argument in the matching position.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.cancelEditCommentButton;
      Button cancelEditCommentButton = rootView.findViewById(id);
      if (cancelEditCommentButton == null) {
        break missingId;
      }

      id = R.id.dismissMessagingDisclaimerButton;
      Button dismissMessagingDisclaimerButton = rootView.findViewById(id);
      if (dismissMessagingDisclaimerButton == null) {
        break missingId;
      }

      id = R.id.editCommentBar;
      LinearLayout editCommentBar = rootView.findViewById(id);
      if (editCommentBar == null) {
        break missingId;
      }

      id = R.id.editCommentText;
      EmojiEditText editCommentText = rootView.findViewById(id);
      if (editCommentText == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      ImageView emojiButton = rootView.findViewById(id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emojicons;
      FrameLayout emojicons = rootView.findViewById(id);
      if (emojicons == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      LinearLayout infoMessage = rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.listView;
      HeightMonitorListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mainView;
      SoftKeyboardHandledLinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.messagingDisclaimer;
      LinearLayout messagingDisclaimer = rootView.findViewById(id);
      if (messagingDisclaimer == null) {
        break missingId;
      }

      id = R.id.messagingDisclaimerLabel;
      TextView messagingDisclaimerLabel = rootView.findViewById(id);
      if (messagingDisclaimerLabel == null) {
        break missingId;
      }

      id = R.id.noMessagesLabel;
      TextView noMessagesLabel = rootView.findViewById(id);
      if (noMessagesLabel == null) {
        break missingId;
      }

      id = R.id.replyDisabledLabel;
      TextView replyDisabledLabel = rootView.findViewById(id);
      if (replyDisabledLabel == null) {
        break missingId;
      }

      id = R.id.saveEditCommentButton;
      Button saveEditCommentButton = rootView.findViewById(id);
      if (saveEditCommentButton == null) {
        break missingId;
      }

      id = R.id.sendBar;
      SoftKeyboardHandledLinearLayout sendBar = rootView.findViewById(id);
      if (sendBar == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendText;
      EmojiEditText sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Looked up as a plain View because it is only passed to ThrobberBinding.bind. An exception
      // thrown by that call propagates out of this method, and in that case toolbar_layout is
      // never looked up.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the throbber binding has succeeded. The nested binding, not the raw view,
      // is what goes to the constructor.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a FrameLayout, or this cast throws ClassCastException even though all
      // lookups have passed.
      return new DirectMessagesBinding((FrameLayout) rootView, autotext, cancelEditCommentButton,
          dismissMessagingDisclaimerButton, editCommentBar, editCommentText, emojiButton, emojicons,
          infoMessage, listView, mainView, messagingDisclaimer, messagingDisclaimerLabel,
          noMessagesLabel, replyDisabledLabel, saveEditCommentButton, sendBar, sendButton, sendText,
          swipeRefreshLayout, binding_throbber, binding_toolbarLayout);
    }
    // For example, if everything through sendText is present but swipe_refresh_layout is not, id
    // last held R.id.swipe_refresh_layout. That name is reported, and the throbber and toolbar
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
