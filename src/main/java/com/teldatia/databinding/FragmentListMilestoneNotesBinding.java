/*
 * Gives typed access to the views of the fragment_list_milestone_notes layout through final public
 * fields. Callers either inflate the layout with one of the two inflate methods, both of which end
 * in bind, or pass an already inflated root straight to bind. bind looks up every required view by
 * ID and wraps the two included layouts in their own binding types. Only then does it call the
 * private constructor, so an instance exists only once every view has been found. A missing view
 * instead ends in a NullPointerException that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;

public final class FragmentListMilestoneNotesBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to FrameLayout by the cast in bind; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addNoteButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout commentBar;

  @NonNull
  public final EmojiEditText commentText;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final FrameLayout emojicons;

  @NonNull
  public final SoftKeyboardHandledLinearLayout mainContainer;

  @NonNull
  public final TextView milestoneName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button sendCommentButton;

  /**
   * Holds the binding that ThrobberBinding.bind built from the view found under throbber_layout,
   * not that raw View.
   */
  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentListMilestoneNotesBinding(@NonNull FrameLayout rootView,
      @NonNull Button addNoteButton, @NonNull AutoCompleteTextView autotext,
      @NonNull LinearLayout commentBar, @NonNull EmojiEditText commentText,
      @NonNull ImageView emojiButton, @NonNull FrameLayout emojicons,
      @NonNull SoftKeyboardHandledLinearLayout mainContainer, @NonNull TextView milestoneName,
      @NonNull RecyclerView recyclerView, @NonNull Button sendCommentButton,
      @NonNull ThrobberBinding throbberLayout, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addNoteButton = addNoteButton;
    this.autotext = autotext;
    this.commentBar = commentBar;
    this.commentText = commentText;
    this.emojiButton = emojiButton;
    this.emojicons = emojicons;
    this.mainContainer = mainContainer;
    this.milestoneName = milestoneName;
    this.recyclerView = recyclerView;
    this.sendCommentButton = sendCommentButton;
    this.throbberLayout = throbberLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMilestoneNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMilestoneNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent;
    // a given parent still supplies layout parameters. Attaching is done by hand afterwards, and
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_list_milestone_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMilestoneNotesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // Lookups run in this fixed order. For example, if add_note_button is found but autotext is
    // not, the block exits with id equal to R.id.autotext and no later view is searched for.
    missingId: {
      id = R.id.add_note_button;
      // findViewById searches rootView and all of its descendants, so the view may sit at any
      // depth of the layout.
      Button addNoteButton = rootView.findViewById(id);
      if (addNoteButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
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

      id = R.id.mainContainer;
      SoftKeyboardHandledLinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.milestone_name;
      TextView milestoneName = rootView.findViewById(id);
      if (milestoneName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendCommentButton;
      Button sendCommentButton = rootView.findViewById(id);
      if (sendCommentButton == null) {
        break missingId;
      }

      id = R.id.throbber_layout;
      // An included layout is fetched as a plain View and then handed to its own binding's bind
      // method.
      View throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a FrameLayout.
      return new FragmentListMilestoneNotesBinding((FrameLayout) rootView, addNoteButton, autotext,
          commentBar, commentText, emojiButton, emojicons, mainContainer, milestoneName,
          recyclerView, sendCommentButton, binding_throbberLayout, binding_toolbarLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
