/*
 * Gives typed access to the eleven required children of the fragment_predict_quantity layout.
 * These include a comment area, done and edit controls, a list, a spacer, a SuggestionBar and an
 * included toolbar. Both inflate overloads create the tree and delegate to bind. bind checks the
 * ids in a fixed order and casts each result to its declared type. It then builds the binding
 * through the private constructor, which stores every reference in a final field. The first id
 * that cannot be found stops the lookups and turns into an exception that names it, so a binding
 * is never returned with a null field.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.suggestionbar.SuggestionBar;

public final class FragmentPredictQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCommentButton;

  @NonNull
  public final LinearLayout commentSection;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final EditText editCommentText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveCommentButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SuggestionBar suggestionBar;

  /**
   * Stores the result of ToolbarBinding.bind for the included toolbar, not the raw included view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentPredictQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCommentButton, @NonNull LinearLayout commentSection,
      @NonNull TextView commentText, @NonNull Button doneButton, @NonNull TextView editButton,
      @NonNull EditText editCommentText, @NonNull RecyclerView recyclerView,
      @NonNull Button saveCommentButton, @NonNull Space spacer,
      @NonNull SuggestionBar suggestionBar, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.commentSection = commentSection;
    this.commentText = commentText;
    this.doneButton = doneButton;
    this.editButton = editButton;
    this.editCommentText = editCommentText;
    this.recyclerView = recyclerView;
    this.saveCommentButton = saveCommentButton;
    this.spacer = spacer;
    this.suggestionBar = suggestionBar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the ConstraintLayout that bind received as its root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredictQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root's layout params
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredictQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself and not the parent. That
    // is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_predict_quantity, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredictQuantityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_comment_button;
      // The cast to TextView succeeds for any TextView subclass. A view of an unrelated type under
      // this id throws ClassCastException here, not the missing-view exception.
      TextView addCommentButton = (TextView) rootView.findViewById(id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.comment_section;
      LinearLayout commentSection = (LinearLayout) rootView.findViewById(id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = (TextView) rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = (Button) rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      // edit_button is looked up as a TextView here. The same id may appear in other layouts with
      // another type, since each lookup is scoped to this rootView.
      TextView editButton = (TextView) rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_comment_text;
      EditText editCommentText = (EditText) rootView.findViewById(id);
      if (editCommentText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_comment_button;
      Button saveCommentButton = (Button) rootView.findViewById(id);
      if (saveCommentButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.suggestionBar;
      // SuggestionBar is an app view class. The layout must declare this id with that class or a
      // subclass of it for the cast to succeed.
      SuggestionBar suggestionBar = (SuggestionBar) rootView.findViewById(id);
      if (suggestionBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View, because it is only handed to ToolbarBinding.bind.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPredictQuantityBinding((ConstraintLayout) rootView, addCommentButton,
          commentSection, commentText, doneButton, editButton, editCommentText, recyclerView,
          saveCommentButton, spacer, suggestionBar, binding_toolbarLayout);
    }
    // id still holds the failed lookup. For example, if the first eight views resolve but spacer
    // is missing, the break leaves id at R.id.spacer, so the message ends in "id/spacer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
