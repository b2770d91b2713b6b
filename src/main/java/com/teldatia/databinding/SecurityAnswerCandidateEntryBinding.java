/*
 * Binds a security_answer_candidate_entry layout rooted at a LinearLayout and exposes its CheckBox
 * and two TextViews. inflate creates the tree detached, optionally adds it to the parent, then
 * hands the root to bind, which looks up each child by id. An absent child ends the lookups and
 * raises an exception naming that id, so a binding is built only when all three views are found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SecurityAnswerCandidateEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView type;

  private SecurityAnswerCandidateEntryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView text, @NonNull TextView type) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityAnswerCandidateEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityAnswerCandidateEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.security_answer_candidate_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityAnswerCandidateEntryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup record its id and jump past the return to the
    // shared error path. Lookups run checkbox, then text, then type, so if text and type are both
    // absent the message names text.
    missingId: {
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        id = R.id.checkbox;
        break missingId;
      }
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      TextView type = rootView.findViewById(R.id.type);
      if (type == null) {
        id = R.id.type;
        break missingId;
      }
      // The cast throws ClassCastException if the root is some other view type.
      return new SecurityAnswerCandidateEntryBinding((LinearLayout) rootView, checkbox, text, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
