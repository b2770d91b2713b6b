/*
 * Holds typed references to the views of the meal_view layout, so callers use fields instead of
 * repeated lookups. Callers either inflate the layout with one of the two inflate methods, both of
 * which end in bind, or pass a root they already have straight to bind. bind finds each required
 * view by ID under the root. It wraps the throbber and toolbar_layout subtrees in their own
 * binding objects and passes everything to the private constructor. Any view it cannot find stops
 * the process with a NullPointerException that names the missing resource ID.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps pointing at the views that were found when it was created.
 */
public final class MealViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to FrameLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button cancelEditCommentButton;

  @NonNull
  public final ImageButton closeFullScreenImageButton;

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
  public final Button flagButton;

  @NonNull
  public final RelativeLayout fullScreenImageContainer;

  @NonNull
  public final ImageView fullScreenImageView;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final ListView listView;

  /**
   * The lookup casts to this custom layout class, so the layout must declare that exact class (or
   * a subclass) at the mainView ID.
   */
  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final Button saveEditCommentButton;

  @NonNull
  public final Button sendCommentButton;

  /**
   * Holds a nested binding rather than the raw view; the throbber's own children are reached
   * through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final LinearLayout toolBar;

  /**
   * The nested binding for the view with ID toolbar_layout; the field name drops the underscore
   * but points at the same view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so the non-null
   * guarantee rests on bind having tested each one first.
   */
  private MealViewBinding(@NonNull FrameLayout rootView, @NonNull AutoCompleteTextView autotext,
      @NonNull Button cancelEditCommentButton, @NonNull ImageButton closeFullScreenImageButton,
      @NonNull LinearLayout commentBar, @NonNull Button commentButton,
      @NonNull EmojiEditText commentText, @NonNull Button deleteButton, @NonNull Button editButton,
      @NonNull LinearLayout editCommentBar, @NonNull EmojiEditText editCommentText,
      @NonNull ImageView emojiButton, @NonNull FrameLayout emojicons, @NonNull Button flagButton,
      @NonNull RelativeLayout fullScreenImageContainer, @NonNull ImageView fullScreenImageView,
      @NonNull TextView header1, @NonNull TextView header2, @NonNull LinearLayout headerBar,
      @NonNull ListView listView, @NonNull SoftKeyboardHandledLinearLayout mainView,
      @NonNull Button saveEditCommentButton, @NonNull Button sendCommentButton,
      @NonNull ThrobberBinding throbber, @NonNull LinearLayout toolBar,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.cancelEditCommentButton = cancelEditCommentButton;
    this.closeFullScreenImageButton = closeFullScreenImageButton;
    this.commentBar = commentBar;
    this.commentButton = commentButton;
    this.commentText = commentText;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.editCommentBar = editCommentBar;
    this.editCommentText = editCommentText;
    this.emojiButton = emojiButton;
    this.emojicons = emojicons;
    this.flagButton = flagButton;
    this.fullScreenImageContainer = fullScreenImageContainer;
    this.fullScreenImageView = fullScreenImageView;
    this.header1 = header1;
    this.header2 = header2;
    this.headerBar = headerBar;
    this.listView = listView;
    this.mainView = mainView;
    this.saveEditCommentButton = saveEditCommentButton;
    this.sendCommentButton = sendCommentButton;
    this.throbber = throbber;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): the new root has no parent and is not attached
   * anywhere.
   */
  @NonNull
  public static MealViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates meal_view and binds it. parent must be non-null when attachToParent is true, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static MealViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // for the root; attaching, when requested, happens on the next line with addView.
    View root = inflater.inflate(R.layout.meal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static MealViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required view was not found; id holds its ID.
    int id;
    missingId: {
      id = R.id.autotext;
      // Each cast assumes the layout declares this widget type at this ID. A view of a different
      // type throws ClassCastException here, not the NullPointerException below.
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.cancelEditCommentButton;
      Button cancelEditCommentButton = (Button) rootView.findViewById(id);
      if (cancelEditCommentButton == null) {
        break missingId;
      }

      id = R.id.closeFullScreenImageButton;
      ImageButton closeFullScreenImageButton = (ImageButton) rootView.findViewById(id);
      if (closeFullScreenImageButton == null) {
        break missingId;
      }

      id = R.id.commentBar;
      LinearLayout commentBar = (LinearLayout) rootView.findViewById(id);
      if (commentBar == null) {
        break missingId;
      }

      id = R.id.commentButton;
      Button commentButton = (Button) rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.commentText;
      EmojiEditText commentText = (EmojiEditText) rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = (Button) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = (Button) rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editCommentBar;
      LinearLayout editCommentBar = (LinearLayout) rootView.findViewById(id);
      if (editCommentBar == null) {
        break missingId;
      }

      id = R.id.editCommentText;
      EmojiEditText editCommentText = (EmojiEditText) rootView.findViewById(id);
      if (editCommentText == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      ImageView emojiButton = (ImageView) rootView.findViewById(id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emojicons;
      FrameLayout emojicons = (FrameLayout) rootView.findViewById(id);
      if (emojicons == null) {
        break missingId;
      }

      id = R.id.flagButton;
      Button flagButton = (Button) rootView.findViewById(id);
      if (flagButton == null) {
        break missingId;
      }

      id = R.id.fullScreenImageContainer;
      RelativeLayout fullScreenImageContainer = (RelativeLayout) rootView.findViewById(id);
      if (fullScreenImageContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenImageView;
      ImageView fullScreenImageView = (ImageView) rootView.findViewById(id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = (TextView) rootView.findViewById(id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = (TextView) rootView.findViewById(id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.headerBar;
      LinearLayout headerBar = (LinearLayout) rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mainView;
      SoftKeyboardHandledLinearLayout mainView = (SoftKeyboardHandledLinearLayout) rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.saveEditCommentButton;
      Button saveEditCommentButton = (Button) rootView.findViewById(id);
      if (saveEditCommentButton == null) {
        break missingId;
      }

      id = R.id.sendCommentButton;
      Button sendCommentButton = (Button) rootView.findViewById(id);
      if (sendCommentButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Fetched as a plain View because only its nested binding reads its children. The null check
      // comes first, so ThrobberBinding.bind never receives null.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolBar;
      LinearLayout toolBar = (LinearLayout) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Like throbber, this is wrapped in a nested binding immediately after the null check.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // rootView is cast to FrameLayout only after every child has been found, so a wrong root
      // type shows up as ClassCastException only when all the IDs exist.
      return new MealViewBinding((FrameLayout) rootView, autotext, cancelEditCommentButton,
          closeFullScreenImageButton, commentBar, commentButton, commentText, deleteButton,
          editButton, editCommentBar, editCommentText, emojiButton, emojicons, flagButton,
          fullScreenImageContainer, fullScreenImageView, header1, header2, headerBar, listView,
          mainView, saveEditCommentButton, sendCommentButton, binding_throbber, toolBar,
          binding_toolbarLayout);
    }
    // The name has the form package:type/entry, e.g. "com.teldatia:id/autotext" when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, which lets the missing view
    // be identified from a stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
