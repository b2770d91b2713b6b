/*
 * Inflates or binds the edeq layout and keeps typed references to nine of its descendants: two
 * view animators, a view flipper, two buttons, a navigation bar, a question label, a relative
 * layout for content and the toolbar wrapped in its own binding. Both inflate overloads pass the
 * inflated root to bind. bind looks these up by id in the order the fields are declared and
 * constructs the object only after all nine are found. A missing id stops the search at that point
 * and is reported by its resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class EdeqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ViewAnimator, so any ViewAnimator subclass found under bottom_flipper fits;
   * contentFlipper, in contrast, must be a ViewFlipper.
   */
  @NonNull
  public final ViewAnimator bottomFlipper;

  @NonNull
  public final ViewFlipper contentFlipper;

  @NonNull
  public final Button dummyPreviousButton;

  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ViewAnimator topFlipper;

  @NonNull
  public final RelativeLayout wizardContent;

  private EdeqBinding(@NonNull LinearLayout rootView, @NonNull ViewAnimator bottomFlipper,
      @NonNull ViewFlipper contentFlipper, @NonNull Button dummyPreviousButton,
      @NonNull LinearLayout navBar, @NonNull Button nextButton, @NonNull TextView questionLabel,
      @NonNull ToolbarBinding toolbarLayout, @NonNull ViewAnimator topFlipper,
      @NonNull RelativeLayout wizardContent) {
    this.rootView = rootView;
    this.bottomFlipper = bottomFlipper;
    this.contentFlipper = contentFlipper;
    this.dummyPreviousButton = dummyPreviousButton;
    this.navBar = navBar;
    this.nextButton = nextButton;
    this.questionLabel = questionLabel;
    this.toolbarLayout = toolbarLayout;
    this.topFlipper = topFlipper;
    this.wizardContent = wizardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdeqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdeqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching happens below, and only on
    // request, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.edeq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdeqBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_flipper;
      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the root.
      ViewAnimator bottomFlipper = rootView.findViewById(id);
      if (bottomFlipper == null) {
        break missingId;
      }

      id = R.id.content_flipper;
      ViewFlipper contentFlipper = rootView.findViewById(id);
      if (contentFlipper == null) {
        break missingId;
      }

      id = R.id.dummyPreviousButton;
      Button dummyPreviousButton = rootView.findViewById(id);
      if (dummyPreviousButton == null) {
        break missingId;
      }

      id = R.id.navBar;
      LinearLayout navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.questionLabel;
      TextView questionLabel = rootView.findViewById(id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before top_flipper and wizard_content are looked up, so anything it
      // throws leaves this method before those two ids are checked.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.top_flipper;
      ViewAnimator topFlipper = rootView.findViewById(id);
      if (topFlipper == null) {
        break missingId;
      }

      id = R.id.wizard_content;
      RelativeLayout wizardContent = rootView.findViewById(id);
      if (wizardContent == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type raises ClassCastException even after
      // all nine lookups pass.
      return new EdeqBinding((LinearLayout) rootView, bottomFlipper, contentFlipper,
          dummyPreviousButton, navBar, nextButton, questionLabel, binding_toolbarLayout,
          topFlipper, wizardContent);
    }
    // The resource name has the form package:type/entry, for example
    // "com.teldatia:id/navBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
