/*
 * Binds the prompt_for_exchange_type layout, whose LinearLayout root holds a single edit field, to
 * typed fields. Both inflate methods end in bind. bind finds that field or throws an exception
 * naming its ID.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class PromptForExchangeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText exchangeEdit;

  private PromptForExchangeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText exchangeEdit) {
    this.rootView = rootView;
    this.exchangeEdit = exchangeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptForExchangeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptForExchangeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the later addView is the only way the root joins parent; that
    // call throws if parent is null.
    View root = inflater.inflate(R.layout.prompt_for_exchange_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptForExchangeTypeBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists, so any failure here reports exchangeEdit.
    missingId: {
      id = R.id.exchangeEdit;
      MaterialEditText exchangeEdit = rootView.findViewById(id);
      if (exchangeEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PromptForExchangeTypeBinding((LinearLayout) rootView, exchangeEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
