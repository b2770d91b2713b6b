/*
 * Binds the fragment_completed_milestone layout, a ConstraintLayout root holding four Buttons,
 * three TextViews, a KonfettiView and an ImageView. inflate produces the root and passes it to
 * bind, which resolves all nine children by id in field order. If any lookup returns null, bind
 * stops there and throws with the missing id's resource name. Otherwise it builds a binding whose
 * public final fields can be used directly without further lookups.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentCompletedMilestoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final TextView milestoneDescription;

  @NonNull
  public final TextView milestoneName;

  @NonNull
  public final Button oopsButton;

  @NonNull
  public final ImageView paradeGif;

  @NonNull
  public final Button viewNextButton;

  @NonNull
  public final Button viewNotesButton;

  /**
   * Only reachable from bind, after each of the nine views has passed its null check.
   */
  private FragmentCompletedMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull TextView completedText, @NonNull KonfettiView confetti,
      @NonNull TextView milestoneDescription, @NonNull TextView milestoneName,
      @NonNull Button oopsButton, @NonNull ImageView paradeGif, @NonNull Button viewNextButton,
      @NonNull Button viewNotesButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.completedText = completedText;
    this.confetti = confetti;
    this.milestoneDescription = milestoneDescription;
    this.milestoneName = milestoneName;
    this.oopsButton = oopsButton;
    this.paradeGif = paradeGif;
    this.viewNextButton = viewNextButton;
    this.viewNotesButton = viewNotesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own root; when attachToParent
    // is true the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_completed_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedMilestoneBinding bind(@NonNull View rootView) {
    // Holds the id being resolved; leaving the labeled block by a break keeps the failed id for
    // the error path.
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = (Button) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.completed_text;
      TextView completedText = (TextView) rootView.findViewById(id);
      if (completedText == null) {
        break missingId;
      }

      id = R.id.confetti;
      // Like the other casts, this one throws ClassCastException if the view under this id has
      // another class.
      KonfettiView confetti = (KonfettiView) rootView.findViewById(id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.milestone_description;
      TextView milestoneDescription = (TextView) rootView.findViewById(id);
      if (milestoneDescription == null) {
        break missingId;
      }

      id = R.id.milestone_name;
      TextView milestoneName = (TextView) rootView.findViewById(id);
      if (milestoneName == null) {
        break missingId;
      }

      id = R.id.oops_button;
      Button oopsButton = (Button) rootView.findViewById(id);
      if (oopsButton == null) {
        break missingId;
      }

      id = R.id.parade_gif;
      ImageView paradeGif = (ImageView) rootView.findViewById(id);
      if (paradeGif == null) {
        break missingId;
      }

      id = R.id.view_next_button;
      Button viewNextButton = (Button) rootView.findViewById(id);
      if (viewNextButton == null) {
        break missingId;
      }

      id = R.id.view_notes_button;
      Button viewNotesButton = (Button) rootView.findViewById(id);
      if (viewNotesButton == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the nine children reach the constructor in the same
      // order as the fields.
      return new FragmentCompletedMilestoneBinding((ConstraintLayout) rootView, closeButton,
          completedText, confetti, milestoneDescription, milestoneName, oopsButton, paradeGif,
          viewNextButton, viewNotesButton);
    }
    // If close_button is missing, for example, the first check breaks and the message names
    // close_button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
