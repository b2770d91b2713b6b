/*
 * Holds typed references to the six views of one profile entry row: four TextViews, a RadioButton
 * and a RadioGroup. Both inflate variants build the row from restore_profile_entry and hand its
 * root to bind, which looks up every view by id beneath that root in a fixed order. On success the
 * holder's getRoot returns the LinearLayout root. If any view is absent, binding ends with a
 * NullPointerException naming that id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class RestoreProfileEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataCreated;

  @NonNull
  public final TextView dataLastLog;

  @NonNull
  public final TextView dataLinkCount;

  @NonNull
  public final TextView dataLogCount;

  @NonNull
  public final RadioButton rowRadioButton;

  @NonNull
  public final RadioGroup rowRadioGroup;

  private RestoreProfileEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView dataCreated,
      @NonNull TextView dataLastLog, @NonNull TextView dataLinkCount,
      @NonNull TextView dataLogCount, @NonNull RadioButton rowRadioButton,
      @NonNull RadioGroup rowRadioGroup) {
    this.rootView = rootView;
    this.dataCreated = dataCreated;
    this.dataLastLog = dataLastLog;
    this.dataLinkCount = dataLinkCount;
    this.dataLogCount = dataLogCount;
    this.rowRadioButton = rowRadioButton;
    this.rowRadioGroup = rowRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreProfileEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the row comes back detached from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreProfileEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the row's own root and not the
    // parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.restore_profile_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreProfileEntryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // earliest one. For example, if both dataLastLog and rowRadioGroup are missing, id is left at
    // dataLastLog and rowRadioGroup is never searched.
    missingId: {
      id = R.id.dataCreated;
      TextView dataCreated = rootView.findViewById(id);
      if (dataCreated == null) {
        break missingId;
      }

      id = R.id.dataLastLog;
      TextView dataLastLog = rootView.findViewById(id);
      if (dataLastLog == null) {
        break missingId;
      }

      id = R.id.dataLinkCount;
      TextView dataLinkCount = rootView.findViewById(id);
      if (dataLinkCount == null) {
        break missingId;
      }

      id = R.id.dataLogCount;
      TextView dataLogCount = rootView.findViewById(id);
      if (dataLogCount == null) {
        break missingId;
      }

      id = R.id.rowRadioButton;
      RadioButton rowRadioButton = rootView.findViewById(id);
      if (rowRadioButton == null) {
        break missingId;
      }

      id = R.id.rowRadioGroup;
      RadioGroup rowRadioGroup = rootView.findViewById(id);
      if (rowRadioGroup == null) {
        break missingId;
      }

      return new RestoreProfileEntryBinding((LinearLayout) rootView, dataCreated, dataLastLog,
          dataLinkCount, dataLogCount, rowRadioButton, rowRadioGroup);
    }
    // Reached only through a break, because a complete set of views returns inside the block.
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
