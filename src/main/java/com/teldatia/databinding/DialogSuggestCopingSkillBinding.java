/*
 * Holds the views of the suggest-coping-skill dialog layout, whose LinearLayout root contains one
 * EditText for the message. With a single required child, bind checks it directly instead of using
 * a labelled block.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DialogSuggestCopingSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText messageEdit;

  private DialogSuggestCopingSkillBinding(@NonNull LinearLayout rootView,
      @NonNull EditText messageEdit) {
    this.rootView = rootView;
    this.messageEdit = messageEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestCopingSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestCopingSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, is what reaches bind. The root is
    // attached by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_suggest_coping_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestCopingSkillBinding bind(@NonNull View rootView) {
    EditText messageEdit = rootView.findViewById(R.id.messageEdit);
    if (messageEdit == null) {
      // The resource name of the missing id goes into the NullPointerException message, so a
      // mismatch between the layout and this class can be traced.
      String missingId = rootView.getResources().getResourceName(R.id.messageEdit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogSuggestCopingSkillBinding((LinearLayout) rootView, messageEdit);
  }
}
