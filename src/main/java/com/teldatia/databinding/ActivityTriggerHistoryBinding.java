/*
 * Binds a LinearLayout screen holding a done button, a list view, a select-all text view, a
 * SegmentedGroup with two radio buttons, and an included toolbar. bind resolves all seven children
 * by id in a fixed order, stops at the first one that is absent, and otherwise passes them to the
 * private constructor. The two inflate methods only create the view tree and then defer to bind.
 * The result is an immutable set of references that a screen reads to wire up listeners and
 * adapters.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityTriggerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ListView listView;

  /**
   * The group and its two radio buttons are held as separate fields, each found by its own id, so
   * code can reach a button without going through the group.
   */
  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final TextView selectAllThatApply;

  @NonNull
  public final RadioButton selectorHistory;

  @NonNull
  public final RadioButton selectorMyTriggers;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityTriggerHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull ListView listView, @NonNull SegmentedGroup segmented,
      @NonNull TextView selectAllThatApply, @NonNull RadioButton selectorHistory,
      @NonNull RadioButton selectorMyTriggers, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.listView = listView;
    this.segmented = segmented;
    this.selectAllThatApply = selectAllThatApply;
    this.selectorHistory = selectorHistory;
    this.selectorMyTriggers = selectorMyTriggers;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTriggerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTriggerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned root is the layout's own top view;
    // attachment, when requested, is a separate addView on the parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_trigger_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTriggerHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in the order of the fields. If, for example, list_view and toolbar_layout
    // are both missing, the loop breaks at list_view, and that is the id reported in the
    // exception.
    missingId: {
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = rootView.findViewById(id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.select_all_that_apply;
      TextView selectAllThatApply = rootView.findViewById(id);
      if (selectAllThatApply == null) {
        break missingId;
      }

      id = R.id.selectorHistory;
      RadioButton selectorHistory = rootView.findViewById(id);
      if (selectorHistory == null) {
        break missingId;
      }

      id = R.id.selectorMyTriggers;
      RadioButton selectorMyTriggers = rootView.findViewById(id);
      if (selectorMyTriggers == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and only then wrapped, because the field holds a
      // nested binding rather than the view itself.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The arguments follow the constructor's parameter order exactly. Casting a root that is not
      // a LinearLayout throws ClassCastException.
      return new ActivityTriggerHistoryBinding((LinearLayout) rootView, doneButton, listView,
          segmented, selectAllThatApply, selectorHistory, selectorMyTriggers,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
