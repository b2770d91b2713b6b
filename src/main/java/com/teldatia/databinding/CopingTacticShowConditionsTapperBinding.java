/*
 * Wraps the LinearLayout root of coping_tactic_show_conditions_tapper in a ViewBinding; no
 * children are looked up, so bind only checks for null and casts.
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

public final class CopingTacticShowConditionsTapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CopingTacticShowConditionsTapperBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopingTacticShowConditionsTapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopingTacticShowConditionsTapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, shapes the root's layout params without attaching it. Attaching
    // waits for the check below, where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.coping_tactic_show_conditions_tapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopingTacticShowConditionsTapperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
    return new CopingTacticShowConditionsTapperBinding((LinearLayout) rootView);
  }
}
