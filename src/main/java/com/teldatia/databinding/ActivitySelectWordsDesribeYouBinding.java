/*
 * Gives typed access to the views of the activity_select_words_desribe_you layout. inflate builds
 * the tree and passes its root to bind. bind looks up four required children in order, wraps
 * throbber in ThrobberLowerBinding and toolbar_layout in ToolbarBinding, and casts the root to
 * RelativeLayout. The resulting object holds final references set once, and bind throws rather
 * than return a partly filled binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivitySelectWordsDesribeYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * Declared as LinearLayout, so if the layout gives the id gridContainer another view type, the
   * implicit cast in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout gridContainer;

  /**
   * Typed as ThrobberLowerBinding rather than ThrobberBinding, so the view with id throbber is
   * bound through that class.
   */
  @NonNull
  public final ThrobberLowerBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivitySelectWordsDesribeYouBinding(@NonNull RelativeLayout rootView,
      @NonNull Button doneButton, @NonNull LinearLayout gridContainer,
      @NonNull ThrobberLowerBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.gridContainer = gridContainer;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWordsDesribeYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWordsDesribeYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root and not parent; attaching, when
    // asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_select_words_desribe_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWordsDesribeYouBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.gridContainer;
      LinearLayout gridContainer = rootView.findViewById(id);
      if (gridContainer == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Built at once after the null check, so ThrobberLowerBinding.bind is never handed null from
      // here.
      ThrobberLowerBinding binding_throbber = ThrobberLowerBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivitySelectWordsDesribeYouBinding((RelativeLayout) rootView, doneButton,
          gridContainer, binding_throbber, binding_toolbarLayout);
    }
    // Any break leaves id at the lookup that returned null. getResourceName turns it into a form
    // such as com.teldatia:id/gridContainer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
