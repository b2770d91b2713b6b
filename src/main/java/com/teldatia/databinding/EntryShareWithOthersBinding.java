/*
 * Wraps the entry_share_with_others layout, whose root is itself a TextView, so getRoot returns
 * that text view directly and no child lookups are needed.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class EntryShareWithOthersBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EntryShareWithOthersBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryShareWithOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntryShareWithOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.entry_share_with_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching is done here rather than by the inflater, so parent must not be null when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static EntryShareWithOthersBinding bind(@NonNull View rootView) {
    // Guards against a null root, which the cast below would let through, while a non-null root
    // that is not a TextView makes the cast throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EntryShareWithOthersBinding((TextView) rootView);
  }
}
