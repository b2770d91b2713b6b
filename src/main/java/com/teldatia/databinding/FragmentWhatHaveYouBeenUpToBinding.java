/*
 * Turns a layout into a typed holder of its recycler view, four buttons, header label, note
 * container and note text field, plus a nested binding for the included toolbar. inflate creates
 * the view tree and hands it to bind. bind looks each view up in a fixed order and stops at the
 * first one absent, so callers get either a complete object or an exception naming the missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentWhatHaveYouBeenUpToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityRecyclerView;

  @NonNull
  public final Button addNoteButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button editActivitiesButton;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final Button noteDone;

  @NonNull
  public final EditText noteText;

  /**
   * This is not a raw view but the toolbar subtree wrapped in its own binding, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentWhatHaveYouBeenUpToBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityRecyclerView, @NonNull Button addNoteButton,
      @NonNull Button doneButton, @NonNull Button editActivitiesButton,
      @NonNull TextView headerLabel, @NonNull LinearLayout noteContainer,
      @NonNull Button noteDone, @NonNull EditText noteText,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.activityRecyclerView = activityRecyclerView;
    this.addNoteButton = addNoteButton;
    this.doneButton = doneButton;
    this.editActivitiesButton = editActivitiesButton;
    this.headerLabel = headerLabel;
    this.noteContainer = noteContainer;
    this.noteDone = noteDone;
    this.noteText = noteText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatHaveYouBeenUpToBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates against no parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatHaveYouBeenUpToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate with true would return parent rather than the layout root, so
    // attaching is done afterwards and bind sees the layout's own root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_what_have_you_been_up_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatHaveYouBeenUpToBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The nine lookups run in field order. If done_button is absent, id still holds
    // R.id.done_button at the break, the message names done_button, and edit_activities_button and
    // every view after it are never searched.
    missingId: {
      id = R.id.activity_recycler_view;
      RecyclerView activityRecyclerView = rootView.findViewById(id);
      if (activityRecyclerView == null) {
        break missingId;
      }

      id = R.id.add_note_button;
      Button addNoteButton = rootView.findViewById(id);
      if (addNoteButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_activities_button;
      Button editActivitiesButton = rootView.findViewById(id);
      if (editActivitiesButton == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.note_container;
      LinearLayout noteContainer = rootView.findViewById(id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.note_done;
      Button noteDone = rootView.findViewById(id);
      if (noteDone == null) {
        break missingId;
      }

      id = R.id.note_text;
      EditText noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and only then wrapped. A missing toolbar is reported
      // by the message below, but any exception thrown inside ToolbarBinding.bind propagates from
      // that call and does not pass through the missing-id message.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentWhatHaveYouBeenUpToBinding((LinearLayout) rootView, activityRecyclerView,
          addNoteButton, doneButton, editActivitiesButton, headerLabel, noteContainer, noteDone,
          noteText, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
