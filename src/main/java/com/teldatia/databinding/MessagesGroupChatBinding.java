/*
 * Wraps the root LinearLayout of the messages_group_chat layout for use through ViewBinding;
 * inflate builds the view and bind only null-checks and casts it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class MessagesGroupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MessagesGroupChatBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching by hand
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.messages_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesGroupChatBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming the argument before the cast; a root that is not a
    // LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessagesGroupChatBinding((LinearLayout) rootView);
  }
}
