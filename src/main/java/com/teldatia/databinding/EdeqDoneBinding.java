/*
 * Inflates or binds the edeq_done layout, holding its done button, its navigation bar and five
 * text views for eating, global, restraint, shape and weight scores. Both inflate overloads pass
 * the inflated root to bind. bind looks these seven children up by id in the order the fields are
 * declared and builds the binding only when all are present. The first one missing stops the
 * search and is reported in a NullPointerException, and the root must be a LinearLayout for the
 * final cast to succeed.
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

public final class EdeqDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout navBar;

  /**
   * Each score field is typed TextView, so a view found under its id must be a TextView or
   * subclass, else the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView scoreEating;

  @NonNull
  public final TextView scoreGlobal;

  @NonNull
  public final TextView scoreRestraint;

  @NonNull
  public final TextView scoreShape;

  @NonNull
  public final TextView scoreWeight;

  private EdeqDoneBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull LinearLayout navBar, @NonNull TextView scoreEating, @NonNull TextView scoreGlobal,
      @NonNull TextView scoreRestraint, @NonNull TextView scoreShape,
      @NonNull TextView scoreWeight) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.navBar = navBar;
    this.scoreEating = scoreEating;
    this.scoreGlobal = scoreGlobal;
    this.scoreRestraint = scoreRestraint;
    this.scoreShape = scoreShape;
    this.scoreWeight = scoreWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdeqDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdeqDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; the view is attached by hand only
    // when asked, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.edeq_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdeqDoneBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      // navBar is looked up after done_button, so if both are absent the message names
      // done_button, not navBar.
      id = R.id.navBar;
      LinearLayout navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.score_eating;
      TextView scoreEating = rootView.findViewById(id);
      if (scoreEating == null) {
        break missingId;
      }

      id = R.id.score_global;
      TextView scoreGlobal = rootView.findViewById(id);
      if (scoreGlobal == null) {
        break missingId;
      }

      id = R.id.score_restraint;
      TextView scoreRestraint = rootView.findViewById(id);
      if (scoreRestraint == null) {
        break missingId;
      }

      id = R.id.score_shape;
      TextView scoreShape = rootView.findViewById(id);
      if (scoreShape == null) {
        break missingId;
      }

      id = R.id.score_weight;
      TextView scoreWeight = rootView.findViewById(id);
      if (scoreWeight == null) {
        break missingId;
      }

      // All seven views were found by this point, so the constructor never gets a null field; only
      // the cast to LinearLayout can still fail.
      return new EdeqDoneBinding((LinearLayout) rootView, doneButton, navBar, scoreEating,
          scoreGlobal, scoreRestraint, scoreShape, scoreWeight);
    }
    // For a missing score_weight, the message would end in "com.teldatia:id/score_weight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
