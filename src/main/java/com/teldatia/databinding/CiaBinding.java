/*
 * Gives typed access to the views of a LinearLayout-rooted screen: three ViewFlippers, three
 * instruction panels, previous and next buttons, a question label and an included toolbar. Callers
 * either inflate the layout or pass an existing root to bind. bind resolves ten ids in a fixed
 * order and wraps the toolbar view in its own ToolbarBinding. The first id it cannot find stops
 * the lookups and becomes a NullPointerException naming that id, so an instance is built only when
 * every view is found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class CiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper bottomFlipper;

  @NonNull
  public final ViewFlipper contentFlipper;

  @NonNull
  public final LinearLayout instructions1;

  @NonNull
  public final LinearLayout instructions2;

  @NonNull
  public final LinearLayout instructions3;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final TextView questionLabel;

  /**
   * Nested binding for the included toolbar, built by ToolbarBinding.bind from the view carrying
   * R.id.toolbar_layout rather than kept as the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ViewFlipper topFlipper;

  private CiaBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper bottomFlipper,
      @NonNull ViewFlipper contentFlipper, @NonNull LinearLayout instructions1,
      @NonNull LinearLayout instructions2, @NonNull LinearLayout instructions3,
      @NonNull Button nextButton, @NonNull Button previousButton, @NonNull TextView questionLabel,
      @NonNull ToolbarBinding toolbarLayout, @NonNull ViewFlipper topFlipper) {
    this.rootView = rootView;
    this.bottomFlipper = bottomFlipper;
    this.contentFlipper = contentFlipper;
    this.instructions1 = instructions1;
    this.instructions2 = instructions2;
    this.instructions3 = instructions3;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.questionLabel = questionLabel;
    this.toolbarLayout = toolbarLayout;
    this.topFlipper = topFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root itself; the explicit addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.cia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id naming
    // the missing view; e.g. if next_button is absent, id equals R.id.next_button and every lookup
    // after it is skipped.
    missingId: {
      id = R.id.bottomFlipper;
      ViewFlipper bottomFlipper = rootView.findViewById(id);
      if (bottomFlipper == null) {
        break missingId;
      }

      id = R.id.contentFlipper;
      ViewFlipper contentFlipper = rootView.findViewById(id);
      if (contentFlipper == null) {
        break missingId;
      }

      id = R.id.instructions1;
      LinearLayout instructions1 = rootView.findViewById(id);
      if (instructions1 == null) {
        break missingId;
      }

      id = R.id.instructions2;
      LinearLayout instructions2 = rootView.findViewById(id);
      if (instructions2 == null) {
        break missingId;
      }

      id = R.id.instructions3;
      LinearLayout instructions3 = rootView.findViewById(id);
      if (instructions3 == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      Button previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.question_label;
      TextView questionLabel = rootView.findViewById(id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before topFlipper is looked up, so any failure inside ToolbarBinding.bind surfaces
      // ahead of a missing topFlipper.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.topFlipper;
      ViewFlipper topFlipper = rootView.findViewById(id);
      if (topFlipper == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new CiaBinding((LinearLayout) rootView, bottomFlipper, contentFlipper, instructions1,
          instructions2, instructions3, nextButton, previousButton, questionLabel,
          binding_toolbarLayout, topFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
