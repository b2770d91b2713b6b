/*
 * Binds the foot care goals layout: a web view, a done button for after check-in, and a nested
 * toolbar layout under a LinearLayout root. inflate creates the view tree and passes its root to
 * bind. bind finds the two direct views and the toolbar view, wraps the toolbar in its own
 * binding, and only then builds the instance. A failed lookup stops the sequence and throws with
 * the resource name of that ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentFootCareGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView goalsWebView;

  @NonNull
  public final Button postCheckInDoneButton;

  /**
   * Holds the toolbar's binding object, not its view, so toolbar children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private; bind is the only caller and passes arguments it has already checked for null.
   */
  private FragmentFootCareGoalsBinding(@NonNull LinearLayout rootView,
      @NonNull WebView goalsWebView, @NonNull Button postCheckInDoneButton,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.goalsWebView = goalsWebView;
    this.postCheckInDoneButton = postCheckInDoneButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootCareGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootCareGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back for bind; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_foot_care_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootCareGoalsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run as goalsWebView, postCheckInDoneButton, toolbar_layout, so if the web view and
    // toolbar are both missing, only goalsWebView is reported.
    missingId: {
      id = R.id.goalsWebView;
      WebView goalsWebView = rootView.findViewById(id);
      if (goalsWebView == null) {
        break missingId;
      }

      id = R.id.postCheckInDoneButton;
      Button postCheckInDoneButton = rootView.findViewById(id);
      if (postCheckInDoneButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view was found, and its result replaces the
      // raw view in the field.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Requires a LinearLayout root; the cast throws ClassCastException otherwise.
      return new FragmentFootCareGoalsBinding((LinearLayout) rootView, goalsWebView,
          postCheckInDoneButton, binding_toolbarLayout);
    }
    // Since id is reassigned before each lookup, it names exactly the view that was missing when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
