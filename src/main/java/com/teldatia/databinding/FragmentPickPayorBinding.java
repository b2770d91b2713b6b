/*
 * Holds typed references to the views of the fragment_pick_payor layout: four buttons, a WebView,
 * an AutoCompleteTextView, a TextView and an inner LinearLayout, all under a LinearLayout root.
 * Callers either use an inflate overload, which builds the tree and hands it to bind, or call bind
 * on a tree they already have. bind looks up every child before calling the private constructor,
 * so an instance only ever holds non-null views. Instances share no state.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentPickPayorBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that type; getRoot hands it
   * out with that narrower return type instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final WebView headerHtml;

  @NonNull
  public final AutoCompleteTextView insurerInput;

  @NonNull
  public final TextView insurerName;

  @NonNull
  public final Button notInsuredButton;

  @NonNull
  public final LinearLayout selectedContainer;

  @NonNull
  public final Button skipButton;

  private FragmentPickPayorBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button doneButton, @NonNull WebView headerHtml,
      @NonNull AutoCompleteTextView insurerInput, @NonNull TextView insurerName,
      @NonNull Button notInsuredButton, @NonNull LinearLayout selectedContainer,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.headerHtml = headerHtml;
    this.insurerInput = insurerInput;
    this.insurerName = insurerName;
    this.notInsuredButton = notInsuredButton;
    this.selectedContainer = selectedContainer;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickPayorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it can supply the root's layout
   * parameters without the root being added. The addView below does the attaching, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPickPayorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pick_payor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickPayorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is declared outside this labeled block so it can still be read after a break. Running off
    // the end of the block is impossible, because it ends in a return, so any path that reaches
    // the code below is a failed lookup.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.header_html;
      WebView headerHtml = rootView.findViewById(id);
      if (headerHtml == null) {
        break missingId;
      }

      id = R.id.insurer_input;
      AutoCompleteTextView insurerInput = rootView.findViewById(id);
      if (insurerInput == null) {
        break missingId;
      }

      id = R.id.insurer_name;
      TextView insurerName = rootView.findViewById(id);
      if (insurerName == null) {
        break missingId;
      }

      id = R.id.not_insured_button;
      Button notInsuredButton = rootView.findViewById(id);
      if (notInsuredButton == null) {
        break missingId;
      }

      id = R.id.selected_container;
      LinearLayout selectedContainer = rootView.findViewById(id);
      if (selectedContainer == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when all
      // eight children were found.
      return new FragmentPickPayorBinding((LinearLayout) rootView, cancelButton, doneButton,
          headerHtml, insurerInput, insurerName, notInsuredButton, selectedContainer, skipButton);
    }
    // getResourceName turns the int id into a readable name such as package:id/done_button. For
    // example, if cancel_button is found but done_button is not, the message names done_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
