/*
 * Holds typed references to the views of the view_base_model_activity layout, so callers need not
 * look each one up by id. inflate builds the layout and passes its root to bind. Callers that
 * already have a root can call bind directly. bind finds each required id in a fixed order and
 * wraps the throbber and toolbar_layout views in their own bindings. It calls the private
 * constructor only after every lookup succeeds; otherwise it throws, so it never returns a partly
 * filled instance.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;

/**
 * The fields keep references to views inside the tree under rootView rather than copies, so
 * changes made through a field show on screen.
 */
public final class ViewBaseModelActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed FrameLayout because bind casts the layout
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button cancelEditCommentButton;

  @NonNull
  public final LinearLayout commentBar;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final EmojiEditText commentText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout editCommentBar;

  @NonNull
  public final EmojiEditText editCommentText;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final FrameLayout emojicons;

  @NonNull
  public final Button extraButton;

  @NonNull
  public final TextView header1;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final Button saveEditCommentButton;

  @NonNull
  public final Button sendCommentButton;

  /**
   * Holds a nested binding, not a view: bind found the view with id throbber and passed it to
   * ThrobberBinding.bind, so its children are reached through this object's fields.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * Nested binding built from the view whose resource id is toolbar_layout; the field name drops
   * the underscore, so search for the id under that spelling.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ViewBaseModelActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button cancelEditCommentButton,
      @NonNull LinearLayout commentBar, @NonNull Button commentButton,
      @NonNull EmojiEditText commentText, @NonNull Button deleteButton, @NonNull Button editButton,
      @NonNull LinearLayout editCommentBar, @NonNull EmojiEditText editCommentText,
      @NonNull ImageView emojiButton, @NonNull FrameLayout emojicons, @NonNull Button extraButton,
      @NonNull TextView header1, @NonNull ListView listView,
      @NonNull SoftKeyboardHandledLinearLayout mainView, @NonNull Button saveEditCommentButton,
      @NonNull Button sendCommentButton, @NonNull ThrobberBinding throbber,
      @NonNull ConstraintLayout toolBar, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.cancelEditCommentButton = cancelEditCommentButton;
    this.commentBar = commentBar;
    this.commentButton = commentButton;
    this.commentText = commentText;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.editCommentBar = editCommentBar;
    this.editCommentText = editCommentText;
    this.emojiButton = emojiButton;
    this.emojicons = emojicons;
    this.extraButton = extraButton;
    this.header1 = header1;
    this.listView = listView;
    this.mainView = mainView;
    this.saveEditCommentButton = saveEditCommentButton;
    this.sendCommentButton = sendCommentButton;
    this.throbber = throbber;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the same root that bind received, not a fresh inflation; repeated calls yield the same
   * object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container and is attached
   * nowhere; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ViewBaseModelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseModelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it, but attach is
    // false because with true the inflater would return the parent instead of the layout's own
    // FrameLayout, which bind needs.
    View root = inflater.inflate(R.layout.view_base_model_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a FrameLayout; any other root type makes the
   * cast at the constructor call throw ClassCastException even when every id is found.
   */
  @NonNull
  public static ViewBaseModelActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for use in the message below.
    int id;
    // Each break jumps past the return to the throw. For example, if autotext is found but
    // cancelEditCommentButton is not, control leaves with id equal to R.id.cancelEditCommentButton
    // and no later id is tried.
    missingId: {
      id = R.id.autotext;
      // findViewById matches the root itself or any descendant and returns null when nothing
      // carries the id.
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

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

      id = R.id.commentButton;
      Button commentButton = rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.commentText;
      EmojiEditText commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = rootView.findViewById(id);
      if (editButton == null) {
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

      id = R.id.extraButton;
      Button extraButton = rootView.findViewById(id);
      if (extraButton == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = rootView.findViewById(id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mainView;
      SoftKeyboardHandledLinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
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

      id = R.id.throbber;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before the toolBar and toolbar_layout lookups run.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolBar;
      ConstraintLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Plain View for the same reason as throbber: the concrete type matters only inside the
      // nested binding.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ViewBaseModelActivityBinding((FrameLayout) rootView, autotext,
          cancelEditCommentButton, commentBar, commentButton, commentText, deleteButton, editButton,
          editCommentBar, editCommentText, emojiButton, emojicons, extraButton, header1, listView,
          mainView, saveEditCommentButton, sendCommentButton, binding_throbber, toolBar,
          binding_toolbarLayout);
    }
    // Turns the numeric id into its full resource name, e.g. "com.teldatia:id/autotext", so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so a caller gets either a complete binding
    // or an exception whose text names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
