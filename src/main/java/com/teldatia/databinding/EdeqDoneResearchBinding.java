/*
 * Inflates or binds the edeq_done_research layout, holding a done button, a navigation bar and
 * three study text views. Both inflate overloads pass the inflated root to bind. bind looks the
 * five children up by id in the order the fields are declared and builds the binding only when
 * every one is found. The first missing id ends the search and is reported in a
 * NullPointerException, and the root must be a LinearLayout.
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

public final class EdeqDoneResearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout navBar;

  /**
   * Only studyDoneP1, studyDoneP3 and studyDoneP5 have fields, and bind looks up no other study
   * ids under the root.
   */
  @NonNull
  public final TextView studyDoneP1;

  @NonNull
  public final TextView studyDoneP3;

  @NonNull
  public final TextView studyDoneP5;

  private EdeqDoneResearchBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull LinearLayout navBar, @NonNull TextView studyDoneP1, @NonNull TextView studyDoneP3,
      @NonNull TextView studyDoneP5) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.navBar = navBar;
    this.studyDoneP1 = studyDoneP1;
    this.studyDoneP3 = studyDoneP3;
    this.studyDoneP5 = studyDoneP5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdeqDoneResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdeqDoneResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; the view is attached by hand only
    // when asked, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.edeq_done_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdeqDoneResearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.navBar;
      LinearLayout navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.studyDoneP1;
      TextView studyDoneP1 = rootView.findViewById(id);
      if (studyDoneP1 == null) {
        break missingId;
      }

      // If both studyDoneP3 and studyDoneP5 are absent, the search stops here, so only studyDoneP3
      // is named in the exception.
      id = R.id.studyDoneP3;
      TextView studyDoneP3 = rootView.findViewById(id);
      if (studyDoneP3 == null) {
        break missingId;
      }

      id = R.id.studyDoneP5;
      TextView studyDoneP5 = rootView.findViewById(id);
      if (studyDoneP5 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type raises ClassCastException after all
      // five lookups pass.
      return new EdeqDoneResearchBinding((LinearLayout) rootView, doneButton, navBar, studyDoneP1,
          studyDoneP3, studyDoneP5);
    }
    // The message ends with a name such as "com.teldatia:id/studyDoneP3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
