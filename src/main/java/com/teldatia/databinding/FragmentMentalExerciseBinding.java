/*
 * Binds the fragment_mental_exercise layout, whose only content is a single WebView that is itself
 * the root, so there are no child lookups and no missing-id path.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentMentalExerciseBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * The same object as rootView; bind passes one view for both fields.
   */
  @NonNull
  public final WebView webView;

  private FragmentMentalExerciseBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMentalExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMentalExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mental_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMentalExerciseBinding bind(@NonNull View rootView) {
    // The only failure check: with no child ids to look up, a null root is reported with the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a WebView.
    WebView webView = (WebView) rootView;

    return new FragmentMentalExerciseBinding((WebView) rootView, webView);
  }
}
