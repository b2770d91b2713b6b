/*
 * Binds the views of the fragment_appreciation_letter_write_message layout to typed fields, so
 * callers reach them without doing their own lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by id and either returns a binding
 * holding all six of them or throws, naming the first one it could not find. The LinearLayout root
 * and its six children are fixed at construction, so one binding stays tied to one inflated tree.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentAppreciationLetterWriteMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText editMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton templateButton;

  @NonNull
  public final SegmentedGroup writeOrTemplateGroup;

  @NonNull
  public final RadioButton writeOwnButton;

  private FragmentAppreciationLetterWriteMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull MaterialEditText editMessage,
      @NonNull RecyclerView recyclerView, @NonNull RadioButton templateButton,
      @NonNull SegmentedGroup writeOrTemplateGroup, @NonNull RadioButton writeOwnButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.editMessage = editMessage;
    this.recyclerView = recyclerView;
    this.templateButton = templateButton;
    this.writeOrTemplateGroup = writeOrTemplateGroup;
    this.writeOwnButton = writeOwnButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppreciationLetterWriteMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no layout params from a container
    // and comes back detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppreciationLetterWriteMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // and still return the inflated root. With true, the inflater would return the parent instead,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_appreciation_letter_write_message, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned view the layout's own root; a true flag here
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppreciationLetterWriteMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below,
    // with id still holding the id of the view that was not found.
    missingId: {
      id = R.id.done_button;
      // findViewById searches the root and all its descendants, so a view may sit at any depth.
      // The checks run in this fixed order, so only the first missing view is reported.
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_message;
      // The generic findViewById casts on assignment, so a view with this id but of another class
      // throws ClassCastException rather than reaching the null check.
      MaterialEditText editMessage = rootView.findViewById(id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.template_button;
      RadioButton templateButton = rootView.findViewById(id);
      if (templateButton == null) {
        break missingId;
      }

      id = R.id.write_or_template_group;
      SegmentedGroup writeOrTemplateGroup = rootView.findViewById(id);
      if (writeOrTemplateGroup == null) {
        break missingId;
      }

      id = R.id.write_own_button;
      RadioButton writeOwnButton = rootView.findViewById(id);
      if (writeOwnButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // even when every child was found.
      return new FragmentAppreciationLetterWriteMessageBinding((LinearLayout) rootView, doneButton,
          editMessage, recyclerView, templateButton, writeOrTemplateGroup, writeOwnButton);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if the
    // edit message view is absent, the message ends in the package name followed by
    // id/edit_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
