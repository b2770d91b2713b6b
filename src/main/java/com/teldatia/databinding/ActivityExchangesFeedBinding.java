/*
 * Wraps the activity_exchanges_feed layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which looks up every required id under the root, wraps the three included layouts in their own
 * bindings, and hands everything to the private constructor. A binding exists only when every view
 * was found; the first absent id makes bind throw. getRoot returns the RelativeLayout root that
 * the caller shows or attaches.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

/**
 * Instances are fixed once built: each reference is set in the constructor and never reassigned,
 * so the fields stay tied to the tree that was bound.
 */
public final class ActivityExchangesFeedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelEditCommentButton;

  @NonNull
  public final LinearLayout commentBar;

  @NonNull
  public final EmojiEditText commentText;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final LinearLayout editCommentBar;

  @NonNull
  public final EmojiEditText editCommentText;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final FrameLayout emojicons;

  /**
   * Holds a binding of the included feed selectors layout rather than its root view, so the inner
   * views are reached through that binding's fields; throbber and toolbarLayout below follow the
   * same pattern.
   */
  @NonNull
  public final FeedSelectorsBinding feedSelectorsLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveEditCommentButton;

  @NonNull
  public final Button sendCommentButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null as
   * the annotations state.
   */
  private ActivityExchangesFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelEditCommentButton, @NonNull LinearLayout commentBar,
      @NonNull EmojiEditText commentText, @NonNull RelativeLayout contentFrame,
      @NonNull LinearLayout editCommentBar, @NonNull EmojiEditText editCommentText,
      @NonNull ImageView emojiButton, @NonNull FrameLayout emojicons,
      @NonNull FeedSelectorsBinding feedSelectorsLayout, @NonNull LinearLayout mainLayout,
      @NonNull NavBar navBar, @NonNull RecyclerView recyclerView,
      @NonNull Button saveEditCommentButton, @NonNull Button sendCommentButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.cancelEditCommentButton = cancelEditCommentButton;
    this.commentBar = commentBar;
    this.commentText = commentText;
    this.contentFrame = contentFrame;
    this.editCommentBar = editCommentBar;
    this.editCommentText = editCommentText;
    this.emojiButton = emojiButton;
    this.emojicons = emojicons;
    this.feedSelectorsLayout = feedSelectorsLayout;
    this.mainLayout = mainLayout;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.saveEditCommentButton = saveEditCommentButton;
    this.sendCommentButton = sendCommentButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is standalone and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityExchangesFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangesFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for it
    // without adding the view; attaching separately below keeps the returned view the layout's own
    // root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_exchanges_feed, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout holding all the ids below; a
   * different root type fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityExchangesFeedBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these ids may sit at any depth;
      // the lookup order only decides which id is reported when several are missing.
      id = R.id.cancelEditCommentButton;
      Button cancelEditCommentButton = rootView.findViewById(id);
      if (cancelEditCommentButton == null) {
        break missingId;
      }

      id = R.id.commentBar;
      LinearLayout commentBar = rootView.findViewById(id);
      if (commentBar == null) {
        break missingId;
      }

      id = R.id.commentText;
      EmojiEditText commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.content_frame;
      RelativeLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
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

      id = R.id.feed_selectors_layout;
      View feedSelectorsLayout = rootView.findViewById(id);
      if (feedSelectorsLayout == null) {
        break missingId;
      }
      // The include is bound only after its root was found, so a missing include is reported by
      // its include id before FeedSelectorsBinding.bind is reached.
      FeedSelectorsBinding binding_feedSelectorsLayout = FeedSelectorsBinding.bind(feedSelectorsLayout);

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveEditCommentButton;
      Button saveEditCommentButton = rootView.findViewById(id);
      if (saveEditCommentButton == null) {
        break missingId;
      }

      id = R.id.sendCommentButton;
      Button sendCommentButton = rootView.findViewById(id);
      if (sendCommentButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.throbber;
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

      // Reached only when no check above broke out of the block, so every local passed here is
      // non-null.
      return new ActivityExchangesFeedBinding((RelativeLayout) rootView, cancelEditCommentButton,
          commentBar, commentText, contentFrame, editCommentBar, editCommentText, emojiButton,
          emojicons, binding_feedSelectorsLayout, mainLayout, navBar, recyclerView,
          saveEditCommentButton, sendCommentButton, swipeRefreshLayout, binding_throbber,
          binding_toolbarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so if the
    // comment bar is absent the message ends in id/commentBar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
