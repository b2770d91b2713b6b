/*
 * Binds the suggestion_bar layout to a done button and a SuggestionRecyclerView. The layout's
 * views are inflated straight into a parent the caller must supply. Unlike the other bindings
 * here, the parent itself becomes the root, so getRoot returns the view passed to inflate or bind.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.suggestionbar.SuggestionRecyclerView;

import java.util.Objects;

public final class SuggestionBarBinding implements ViewBinding {
  /**
   * Typed as plain View, with no cast, because the root is whatever parent or view the caller
   * supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button suggestionDoneButton;

  @NonNull
  public final SuggestionRecyclerView suggestionRecyclerView;

  private SuggestionBarBinding(@NonNull View rootView, @NonNull Button suggestionDoneButton,
      @NonNull SuggestionRecyclerView suggestionRecyclerView) {
    this.rootView = rootView;
    this.suggestionDoneButton = suggestionDoneButton;
    this.suggestionRecyclerView = suggestionRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here, since inflation attaches into it and bind then searches it. A
    // null parent fails at this line with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so this method has no
    // attachToParent option and no parentless variant.
    inflater.inflate(R.layout.suggestion_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SuggestionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing id for the error message.
    // suggestionDoneButton is checked first.
    missingId: {
      id = R.id.suggestionDoneButton;
      Button suggestionDoneButton = rootView.findViewById(id);
      if (suggestionDoneButton == null) {
        break missingId;
      }

      id = R.id.suggestionRecyclerView;
      SuggestionRecyclerView suggestionRecyclerView = rootView.findViewById(id);
      if (suggestionRecyclerView == null) {
        break missingId;
      }

      return new SuggestionBarBinding(rootView, suggestionDoneButton, suggestionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
