/*
 * Binds a FrameLayout screen with accept and reject buttons, a list view, a no-entries text, a
 * toolBar LinearLayout and two included layouts. The included layouts are held as nested
 * ThrobberBinding and ToolbarBinding objects. bind looks up the seven IDs in a fixed order, wraps
 * each included root as soon as it is found, and only when all seven exist calls the private
 * constructor. If any is absent, bind throws with the resource name of the first one missing. Both
 * inflate overloads route through bind.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class LogConfigurationSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noEntries;

  /**
   * Found at R.id.rejectButton and checked after noEntries, so it is reported missing only when
   * the first three views exist.
   */
  @NonNull
  public final Button rejectButton;

  @NonNull
  public final ThrobberBinding throbber;

  /**
   * A plain LinearLayout at R.id.toolBar, separate from toolbarLayout, which wraps the included
   * layout at R.id.toolbar_layout.
   */
  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private LogConfigurationSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull Button acceptButton, @NonNull ListView listView, @NonNull TextView noEntries,
      @NonNull Button rejectButton, @NonNull ThrobberBinding throbber,
      @NonNull LinearLayout toolBar, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.listView = listView;
    this.noEntries = noEntries;
    this.rejectButton = rejectButton;
    this.throbber = throbber;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogConfigurationSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogConfigurationSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters without attaching. The addView step that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.log_configuration_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogConfigurationSuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each ID is stored before its lookup so the error names the right view. For example, if
      // rejectButton is missing, id holds R.id.rejectButton, and throbber, toolBar and
      // toolbar_layout are never searched.
      id = R.id.acceptButton;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noEntries;
      TextView noEntries = rootView.findViewById(id);
      if (noEntries == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs before toolBar is looked up, so any exception from ThrobberBinding.bind surfaces
      // ahead of a later missing view.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolBar;
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included toolbar root is wrapped as a nested binding; the field exposes that binding,
      // not the view.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root is cast to FrameLayout only after all seven views are found, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new LogConfigurationSuggestionBinding((FrameLayout) rootView, acceptButton, listView,
          noEntries, rejectButton, binding_throbber, toolBar, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
