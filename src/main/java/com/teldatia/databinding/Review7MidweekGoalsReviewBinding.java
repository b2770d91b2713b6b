/*
 * Wraps an inflated review7_midweek_goals_review layout with a FrameLayout root and holds seven
 * members. These are two LinearLayout containers, a WebView, a next button, a LinearLayout found
 * by the ID toolBar, and bindings for the included throbber and toolbar layouts. The inflate
 * overloads build the tree and hand its root to bind. bind resolves each ID in turn and calls the
 * private constructor only when every view exists, so the fields are never null.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class Review7MidweekGoalsReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout goalContainer;

  /**
   * Exposed as a plain WebView; nothing in this class loads content into it.
   */
  @NonNull
  public final WebView introWebView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Different from toolbarLayout: this is a LinearLayout under the ID toolBar, while toolbarLayout
   * wraps the included layout found by the ID toolbar_layout.
   */
  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private Review7MidweekGoalsReviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout goalContainer,
      @NonNull WebView introWebView, @NonNull Button nextButton, @NonNull ThrobberBinding throbber,
      @NonNull LinearLayout toolBar, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.goalContainer = goalContainer;
    this.introWebView = introWebView;
    this.nextButton = nextButton;
    this.throbber = throbber;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Review7MidweekGoalsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Review7MidweekGoalsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the addView call below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.review7_midweek_goals_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Review7MidweekGoalsReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still holding the ID that was not found, skipping the
    // return inside the block.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.goalContainer;
      LinearLayout goalContainer = rootView.findViewById(id);
      if (goalContainer == null) {
        break missingId;
      }

      id = R.id.introWebView;
      WebView introWebView = rootView.findViewById(id);
      if (introWebView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The nested binding is built from the included layout's root right after that root is
      // found.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolBar;
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Requires the root to be a FrameLayout; another root type makes the cast throw
      // ClassCastException.
      return new Review7MidweekGoalsReviewBinding((FrameLayout) rootView, contentView, goalContainer,
          introWebView, nextButton, binding_throbber, toolBar, binding_toolbarLayout);
    }
    // Reports the full resource name of the first ID, in lookup order, that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
