/*
 * Holds typed references to a row whose LinearLayout root contains two Buttons, commentButton and
 * likeButton. inflate builds the row from list_item_comment_like_buttons and passes it to bind.
 * bind finds both buttons in order and throws with the missing one's resource name if either
 * lookup returns null.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemCommentLikeButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final Button likeButton;

  private ListItemCommentLikeButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button commentButton, @NonNull Button likeButton) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentLikeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentLikeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and then added with addView, so bind always receives the
    // inflated root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_comment_like_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentLikeButtonsBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id"
    int id;
    // id is set before each lookup, so after a break it names the first missing button. If both
    // are absent, the message names commentButton.
    missingId: {
      id = R.id.commentButton;
      Button commentButton = rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.likeButton;
      Button likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ListItemCommentLikeButtonsBinding((LinearLayout) rootView, commentButton,
          likeButton);
    }
    // The resource name is resolved only on this failure path, to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
