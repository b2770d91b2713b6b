/*
 * Binds a layout with a LinearLayout root and one image button, exposing both. inflate creates the
 * tree and passes it to bind, which throws naming associatedButton if that id is absent under the
 * root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class GroupChatMessagePhysicianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton associatedButton;

  private GroupChatMessagePhysicianBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton associatedButton) {
    this.rootView = rootView;
    this.associatedButton = associatedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatMessagePhysicianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatMessagePhysicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind working on the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.group_chat_message_physician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatMessagePhysicianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With only one lookup, id is always R.id.associatedButton when the block is left by break.
    missingId: {
      id = R.id.associatedButton;
      ImageButton associatedButton = rootView.findViewById(id);
      if (associatedButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new GroupChatMessagePhysicianBinding((LinearLayout) rootView, associatedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
