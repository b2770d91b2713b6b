/*
 * Gives typed access to the dialog_before_start layout's two buttons, its image and its
 * description text under a LinearLayout root. The inflate methods create the tree and pass it to
 * bind. bind finds each child by id in order and wraps them once all four are found; otherwise it
 * throws with the resource name of the first id it could not find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DialogBeforeStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backfillButton;

  @NonNull
  public final ImageView palmTreeImage;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView textCompletionDesc;

  private DialogBeforeStartBinding(@NonNull LinearLayout rootView,
      @NonNull Button backfillButton, @NonNull ImageView palmTreeImage,
      @NonNull Button skipButton, @NonNull TextView textCompletionDesc) {
    this.rootView = rootView;
    this.backfillButton = backfillButton;
    this.palmTreeImage = palmTreeImage;
    this.skipButton = skipButton;
    this.textCompletionDesc = textCompletionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeforeStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeforeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here, but attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_before_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeforeStartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.backfill_button;
      Button backfillButton = rootView.findViewById(id);
      if (backfillButton == null) {
        break missingId;
      }

      id = R.id.palmTreeImage;
      ImageView palmTreeImage = rootView.findViewById(id);
      if (palmTreeImage == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.text_completion_desc;
      TextView textCompletionDesc = rootView.findViewById(id);
      if (textCompletionDesc == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, matching the type that getRoot
      // returns.
      return new DialogBeforeStartBinding((LinearLayout) rootView, backfillButton, palmTreeImage,
          skipButton, textCompletionDesc);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
