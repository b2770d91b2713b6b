/*
 * Binds the hunger-scale layout, a LinearLayout root containing a question label, a segmented
 * group of answer options, a row of min and max hints, and two further text views. Callers obtain
 * an instance through inflate, or through bind on an already inflated root. bind resolves every
 * child once, so later access is a plain field read with no repeated lookups.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ViewHungerScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedGroup hungerOptions;

  @NonNull
  public final TextView hungerQuestion;

  @NonNull
  public final TextView maxHint;

  @NonNull
  public final TextView minHint;

  @NonNull
  public final LinearLayout minMaxHints;

  @NonNull
  public final TextView selectFromList;

  @NonNull
  public final TextView selectedText;

  private ViewHungerScaleBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentedGroup hungerOptions, @NonNull TextView hungerQuestion,
      @NonNull TextView maxHint, @NonNull TextView minHint, @NonNull LinearLayout minMaxHints,
      @NonNull TextView selectFromList, @NonNull TextView selectedText) {
    this.rootView = rootView;
    this.hungerOptions = hungerOptions;
    this.hungerQuestion = hungerQuestion;
    this.maxHint = maxHint;
    this.minHint = minHint;
    this.minMaxHints = minMaxHints;
    this.selectFromList = selectFromList;
    this.selectedText = selectedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHungerScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHungerScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root. When attachToParent is
    // true the root is added to parent afterwards, and a null parent then causes a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_hunger_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHungerScaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order hunger_options, hunger_question, max_hint, min_hint, min_max_hints,
    // select_from_list, selected_text. If two views are absent, only the earlier one is reported,
    // because id is updated just before each search.
    missingId: {
      id = R.id.hunger_options;
      SegmentedGroup hungerOptions = rootView.findViewById(id);
      if (hungerOptions == null) {
        break missingId;
      }

      id = R.id.hunger_question;
      TextView hungerQuestion = rootView.findViewById(id);
      if (hungerQuestion == null) {
        break missingId;
      }

      id = R.id.max_hint;
      TextView maxHint = rootView.findViewById(id);
      if (maxHint == null) {
        break missingId;
      }

      id = R.id.min_hint;
      TextView minHint = rootView.findViewById(id);
      if (minHint == null) {
        break missingId;
      }

      id = R.id.min_max_hints;
      LinearLayout minMaxHints = rootView.findViewById(id);
      if (minMaxHints == null) {
        break missingId;
      }

      id = R.id.select_from_list;
      TextView selectFromList = rootView.findViewById(id);
      if (selectFromList == null) {
        break missingId;
      }

      id = R.id.selected_text;
      TextView selectedText = rootView.findViewById(id);
      if (selectedText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other view type
      // passed to bind throws ClassCastException here.
      return new ViewHungerScaleBinding((LinearLayout) rootView, hungerOptions, hungerQuestion,
          maxHint, minHint, minMaxHints, selectFromList, selectedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
