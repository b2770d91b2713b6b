/*
 * Gives typed access to a screen made of several parts: a message list inside a swipe-to-refresh
 * container, and a send bar with an emoji-capable text field and a send button. It also holds an
 * autocomplete field, an emoji button and panel, an info message, a participant text, and nested
 * throbber and toolbar bindings. Both inflate overloads lead to bind, which checks the twelve ids
 * in field order. bind returns an object only when all twelve are present and otherwise throws
 * naming the first missing id.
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

public final class GroupChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final FrameLayout emojicons;

  @NonNull
  public final LinearLayout infoMessage;

  /**
   * The field is typed as HeightMonitorListView, so the view with id listView must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HeightMonitorListView listView;

  @NonNull
  public final TextView participantList;

  @NonNull
  public final LinearLayout sendBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EmojiEditText sendText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * These two fields are bindings of included layouts rather than raw views, so their children are
   * reached through them.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private GroupChatBinding(@NonNull FrameLayout rootView, @NonNull AutoCompleteTextView autotext,
      @NonNull ImageView emojiButton, @NonNull FrameLayout emojicons,
      @NonNull LinearLayout infoMessage, @NonNull HeightMonitorListView listView,
      @NonNull TextView participantList, @NonNull LinearLayout sendBar, @NonNull Button sendButton,
      @NonNull EmojiEditText sendText, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.emojiButton = emojiButton;
    this.emojicons = emojicons;
    this.infoMessage = infoMessage;
    this.listView = listView;
    this.participantList = participantList;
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
  public static GroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding separately keeps bind working on the layout's root rather than
    // parent. A null parent with attachToParent true fails at addView, and a view added here stays
    // added if bind throws.
    View root = inflater.inflate(R.layout.group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // For example, if sendText is absent, the eight earlier lookups succeeded and id holds
    // R.id.sendText at the break. The message then carries that id's resource name, and the
    // refresh layout, throbber and toolbar are never looked up.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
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

      id = R.id.participantList;
      TextView participantList = rootView.findViewById(id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.sendBar;
      LinearLayout sendBar = rootView.findViewById(id);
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
      // The throbber and toolbar are located as plain Views and then wrapped. Exceptions from
      // their own bind calls propagate unchanged and skip the missing-id message.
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
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a FrameLayout for this cast to succeed.
      return new GroupChatBinding((FrameLayout) rootView, autotext, emojiButton, emojicons,
          infoMessage, listView, participantList, sendBar, sendButton, sendText, swipeRefreshLayout,
          binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
