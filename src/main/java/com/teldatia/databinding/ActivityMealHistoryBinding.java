/*
 * Binds the meal history screen: a search field, a list with its no-results label, a divider view,
 * an autocomplete field and the throbber and toolbar sub-layouts. inflate builds the
 * RelativeLayout-rooted tree from activity_meal_history and passes it to bind. bind resolves seven
 * IDs in order and returns a fully populated instance. If any ID is absent it throws a
 * NullPointerException naming the first one.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityMealHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  /**
   * Typed only as View, since bind needs nothing from this element beyond finding it.
   */
  @NonNull
  public final View hairline;

  @NonNull
  public final ListView listView;

  /**
   * Bound alongside the list; this class does not decide when either one is shown.
   */
  @NonNull
  public final TextView noResultsLabel;

  /**
   * This is the androidx appcompat SearchView, so a layout that uses the framework
   * android.widget.SearchView under this ID fails the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityMealHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull View hairline, @NonNull ListView listView,
      @NonNull TextView noResultsLabel, @NonNull SearchView searchView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.hairline = hairline;
    this.listView = listView;
    this.noResultsLabel = noResultsLabel;
    this.searchView = searchView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params, for a caller that sets it as
    // content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meal_history, parent, false);
    // Attachment happens only after inflation, so the same root object is returned through bind in
    // both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.hairline;
      // No cast is needed here because the field is typed as plain View; only the null check
      // applies.
      View hairline = rootView.findViewById(id);
      if (hairline == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noResultsLabel;
      TextView noResultsLabel = (TextView) rootView.findViewById(id);
      if (noResultsLabel == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The cast targets the appcompat class imported above, not the framework one.
      SearchView searchView = (SearchView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reaching this line means all seven lookups succeeded, so every field of the new instance
      // is non-null.
      return new ActivityMealHistoryBinding((RelativeLayout) rootView, autotext, hairline, listView,
          noResultsLabel, searchView, binding_throbber, binding_toolbarLayout);
    }
    // If searchView alone is absent, the four earlier checks pass and the message carries the
    // resource name of R.id.searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
