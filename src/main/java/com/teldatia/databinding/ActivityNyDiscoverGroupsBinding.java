/*
 * Holds typed references to the views of the activity_ny_discover_groups layout. These are two
 * lists, a search edit, filter and create buttons, a SoftKeyboardHandledLinearLayout and two
 * included sub-layouts. The inflate methods build the view tree and hand it to bind. bind resolves
 * the eleven IDs in a fixed order and calls the private constructor only when all are present, so
 * each final public field is non-null. The first missing ID ends the process with an exception
 * naming it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;

public final class ActivityNyDiscoverGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button createGroupButton;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final Button filterDoneBottomButton;

  @NonNull
  public final Button filterDoneTopButton;

  @NonNull
  public final ListView groupsList;

  /**
   * Typed as the app's own layout class, so the element with this ID must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ListView topicsList;

  private ActivityNyDiscoverGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button createGroupButton,
      @NonNull Button filterButton, @NonNull Button filterDoneBottomButton,
      @NonNull Button filterDoneTopButton, @NonNull ListView groupsList,
      @NonNull SoftKeyboardHandledLinearLayout mainView, @NonNull EditText searchEdit,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull ListView topicsList) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.createGroupButton = createGroupButton;
    this.filterButton = filterButton;
    this.filterDoneBottomButton = filterDoneBottomButton;
    this.filterDoneTopButton = filterDoneTopButton;
    this.groupsList = groupsList;
    this.mainView = mainView;
    this.searchEdit = searchEdit;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.topicsList = topicsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyDiscoverGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place the root themselves; it neither attaches the root nor gets
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyDiscoverGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent only supplies LayoutParams
    // and the explicit addView does the attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_ny_discover_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNyDiscoverGroupsBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out of this labelled block on null, skipping all later lookups, and id
    // then holds the failing ID. For example, a layout without filterButton passes the first two
    // checks and exits with id equal to R.id.filterButton.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.createGroupButton;
      Button createGroupButton = rootView.findViewById(id);
      if (createGroupButton == null) {
        break missingId;
      }

      id = R.id.filterButton;
      Button filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterDoneBottomButton;
      Button filterDoneBottomButton = rootView.findViewById(id);
      if (filterDoneBottomButton == null) {
        break missingId;
      }

      id = R.id.filterDoneTopButton;
      Button filterDoneTopButton = rootView.findViewById(id);
      if (filterDoneTopButton == null) {
        break missingId;
      }

      id = R.id.groupsList;
      ListView groupsList = rootView.findViewById(id);
      if (groupsList == null) {
        break missingId;
      }

      id = R.id.mainView;
      SoftKeyboardHandledLinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Built as soon as the include's root is found, before toolbar_layout and topicsList are
      // looked up; if this call throws, the remaining checks are not reached.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.topicsList;
      ListView topicsList = rootView.findViewById(id);
      if (topicsList == null) {
        break missingId;
      }

      // Only reached once all eleven views were found; the cast requires the outer element to be a
      // RelativeLayout.
      return new ActivityNyDiscoverGroupsBinding((RelativeLayout) rootView, autotext,
          createGroupButton, filterButton, filterDoneBottomButton, filterDoneTopButton, groupsList,
          mainView, searchEdit, binding_throbber, binding_toolbarLayout, topicsList);
    }
    // getResourceName converts the integer ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
