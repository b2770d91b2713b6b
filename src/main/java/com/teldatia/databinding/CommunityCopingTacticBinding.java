/*
 * Binds one row of the community_coping_tactic layout: a divider-like View, the tactic text, a
 * vote-count label and two separate vote buttons. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the five children in a fixed order and throws on the first one
 * missing. Both an enabled and a disabled vote button are required to exist in the layout, so
 * callers choose between them per row, not by recreating views.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class CommunityCopingTacticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View because nothing beyond the base class is needed from it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tactic;

  @NonNull
  public final Button voteButton;

  /**
   * Stored alongside voteButton; bind fails if either button is absent, even though a row may show
   * only one.
   */
  @NonNull
  public final Button voteButtonDisabled;

  @NonNull
  public final TextView votesText;

  private CommunityCopingTacticBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tactic, @NonNull Button voteButton, @NonNull Button voteButtonDisabled,
      @NonNull TextView votesText) {
    this.rootView = rootView;
    this.line = line;
    this.tactic = tactic;
    this.voteButton = voteButton;
    this.voteButtonDisabled = voteButtonDisabled;
    this.votesText = votesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCopingTacticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCopingTacticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when requested, happens through addView after inflation, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.community_coping_tactic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCopingTacticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent lookup target, so breaking out reports exactly the child
    // that was not found, searched as line, tactic, voteButton, voteButtonDisabled, votesText.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tactic;
      TextView tactic = rootView.findViewById(id);
      if (tactic == null) {
        break missingId;
      }

      id = R.id.voteButton;
      Button voteButton = rootView.findViewById(id);
      if (voteButton == null) {
        break missingId;
      }

      id = R.id.voteButtonDisabled;
      Button voteButtonDisabled = rootView.findViewById(id);
      if (voteButtonDisabled == null) {
        break missingId;
      }

      id = R.id.votesText;
      TextView votesText = rootView.findViewById(id);
      if (votesText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CommunityCopingTacticBinding((LinearLayout) rootView, line, tactic, voteButton,
          voteButtonDisabled, votesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
