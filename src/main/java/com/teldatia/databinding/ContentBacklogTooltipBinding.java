/*
 * Wraps the content_backlog_tooltip layout, exposing only its LinearLayout root. bind has no
 * children to look up, so it just rejects a null root and casts.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ContentBacklogTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentBacklogTooltipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBacklogTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBacklogTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the view is attached afterwards
    // with addView.
    View root = inflater.inflate(R.layout.content_backlog_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBacklogTooltipBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root has to be a LinearLayout, or this cast throws a ClassCastException.
    return new ContentBacklogTooltipBinding((LinearLayout) rootView);
  }
}
