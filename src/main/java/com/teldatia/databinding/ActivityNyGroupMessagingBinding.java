/*
 * Binds the activity_ny_group_messaging layout to typed fields. Both inflate methods build the
 * view tree from the layout resource and pass its root to bind. bind looks up each required child
 * by id, wraps the throbber and toolbar_layout includes in their own binding classes, and hands
 * everything to the private constructor. The resulting object holds final references, so the
 * lookups happen once per bind and not at each use. getRoot returns the RelativeLayout for the
 * caller to place in its hierarchy. A missing required view ends binding with a
 * NullPointerException that names its resource.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.HeightMonitorListView;
import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;

public final class ActivityNyGroupMessagingBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot, so ViewBinding callers
   * get it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton affirmationButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button cancelEditCommentButton;

  @NonNull
  public final LinearLayout editCommentBar;

  @NonNull
  public final EmojiEditText editCommentText;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final FrameLayout emojicons;

  @NonNull
  public final Button invitePeopleButton;

  @NonNull
  public final HeightMonitorListView listView;

  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final LinearLayout noMessagesContainer;

  @NonNull
  public final TextView noMessagesLabel;

  @NonNull
  public final Button saveEditCommentButton;

  @NonNull
  public final SoftKeyboardHandledLinearLayout sendBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EmojiEditText sendText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding for the included throbber layout rather than a raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * A nested binding for the included toolbar_layout, built the same way as throbber.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityNyGroupMessagingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton affirmationButton, @NonNull AutoCompleteTextView autotext,
      @NonNull Button cancelEditCommentButton, @NonNull LinearLayout editCommentBar,
      @NonNull EmojiEditText editCommentText, @NonNull ImageView emojiButton,
      @NonNull FrameLayout emojicons, @NonNull Button invitePeopleButton,
      @NonNull HeightMonitorListView listView, @NonNull SoftKeyboardHandledLinearLayout mainView,
      @NonNull LinearLayout noMessagesContainer, @NonNull TextView noMessagesLabel,
      @NonNull Button saveEditCommentButton, @NonNull SoftKeyboardHandledLinearLayout sendBar,
      @NonNull Button sendButton, @NonNull EmojiEditText sendText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    // Each field is assigned once here and never changes. The constructor is private, so bind is
    // the only way in, and every reference passed has already been null-checked there.
    this.rootView = rootView;
    this.affirmationButton = affirmationButton;
    this.autotext = autotext;
    this.cancelEditCommentButton = cancelEditCommentButton;
    this.editCommentBar = editCommentBar;
    this.editCommentText = editCommentText;
    this.emojiButton = emojiButton;
    this.emojicons = emojicons;
    this.invitePeopleButton = invitePeopleButton;
    this.listView = listView;
    this.mainView = mainView;
    this.noMessagesContainer = noMessagesContainer;
    this.noMessagesLabel = noMessagesLabel;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyGroupMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root therefore gets no layout params from a
    // parent, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyGroupMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, and attachment is done by hand below. A given
    // parent still supplies the root's layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_ny_group_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the lookups search the same tree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityNyGroupMessagingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before calling findViewById, so on a break id names exactly the view
    // that failed. For example, if affirmationButton is found but autotext is not, id holds
    // R.id.autotext when the block is left.
    missingId: {
      id = R.id.affirmationButton;
      ImageButton affirmationButton = rootView.findViewById(id);
      if (affirmationButton == null) {
        break missingId;
      }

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

      id = R.id.invitePeopleButton;
      Button invitePeopleButton = rootView.findViewById(id);
      if (invitePeopleButton == null) {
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

      id = R.id.noMessagesContainer;
      LinearLayout noMessagesContainer = rootView.findViewById(id);
      if (noMessagesContainer == null) {
        break missingId;
      }

      id = R.id.noMessagesLabel;
      TextView noMessagesLabel = rootView.findViewById(id);
      if (noMessagesLabel == null) {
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

      // The id here is swipe_refresh_layout, as declared in the layout, so renaming the field
      // alone does not change which view is found.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.throbber;
      // The include is looked up as a plain View. Its binding is built only after the null check,
      // so ThrobberBinding.bind never receives null.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      // Handled the same way as the throbber include: first the null check, then the nested
      // binding.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast assumes the layout's root is a RelativeLayout. If bind is given a root of another
      // type, it fails with a ClassCastException, not the missing-view error.
      return new ActivityNyGroupMessagingBinding((RelativeLayout) rootView, affirmationButton,
          autotext, cancelEditCommentButton, editCommentBar, editCommentText, emojiButton,
          emojicons, invitePeopleButton, listView, mainView, noMessagesContainer,
          noMessagesLabel, saveEditCommentButton, sendBar, sendButton, sendText,
          swipeRefreshLayout, binding_throbber, binding_toolbarLayout);
    }
    // This is reached only through a break, so id is always the first failing view's id.
    // getResourceName turns that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
