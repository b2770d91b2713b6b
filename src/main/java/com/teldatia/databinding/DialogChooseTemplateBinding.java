/*
 * Gives typed access to the dialog_choose_template layout's Button and LinearLayout container
 * under a RelativeLayout root. Either inflate method builds the tree and passes it to bind. bind
 * looks up both children by id and throws with the missing one's resource name if either is
 * absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DialogChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout templateContainer;

  private DialogChooseTemplateBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull LinearLayout templateContainer) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.templateContainer = templateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root without attaching it. addView attaches the root only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTemplateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.template_container;
      // templateContainer is a LinearLayout, so the view with this id must be one, or the
      // assignment throws ClassCastException.
      LinearLayout templateContainer = rootView.findViewById(id);
      if (templateContainer == null) {
        break missingId;
      }

      return new DialogChooseTemplateBinding((RelativeLayout) rootView, cancel, templateContainer);
    }
    // If cancel is found but template_container is not, id holds R.id.template_container at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
