/*
 * Binds a seek_bar_label_tick layout that is inflated straight into a caller-supplied parent
 * rather than into a root of its own, so the binding's root is that parent. It exposes a SeekBar,
 * three TextViews and a LinearLayout. bind fetches each one by id and fails with the name of the
 * first one absent. There is no overload without a parent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SeekBarLabelTickBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout firstLastLabelsSection;

  @NonNull
  public final SeekBar innerSeekBar;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView lastLabel;

  private SeekBarLabelTickBinding(@NonNull View rootView, @NonNull TextView firstLabel,
      @NonNull LinearLayout firstLastLabelsSection, @NonNull SeekBar innerSeekBar,
      @NonNull TextView label, @NonNull TextView lastLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.firstLastLabelsSection = firstLastLabelsSection;
    this.innerSeekBar = innerSeekBar;
    this.label = label;
    this.lastLabel = lastLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout's views are added directly into it and the parent
   * itself is then bound, so getRoot returns the parent.
   */
  @NonNull
  public static SeekBarLabelTickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws at once with the message "parent" even though the parameter is marked non-null, since
    // the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. Its
    // return value is not needed because bind works on parent.
    inflater.inflate(R.layout.seek_bar_label_tick, parent);
    return bind(parent);
  }

  @NonNull
  public static SeekBarLabelTickBinding bind(@NonNull View rootView) {
    // Lookups run first_label, first_last_labels_section, inner_seek_bar, label, last_label, and
    // the first one that is missing decides the message.
    int id;
    missingId: {
      TextView firstLabel = rootView.findViewById(R.id.first_label);
      if (firstLabel == null) {
        id = R.id.first_label;
        break missingId;
      }
      LinearLayout firstLastLabelsSection = rootView.findViewById(R.id.first_last_labels_section);
      if (firstLastLabelsSection == null) {
        id = R.id.first_last_labels_section;
        break missingId;
      }
      SeekBar innerSeekBar = rootView.findViewById(R.id.inner_seek_bar);
      if (innerSeekBar == null) {
        id = R.id.inner_seek_bar;
        break missingId;
      }
      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }
      TextView lastLabel = rootView.findViewById(R.id.last_label);
      if (lastLabel == null) {
        id = R.id.last_label;
        break missingId;
      }
      return new SeekBarLabelTickBinding(rootView, firstLabel, firstLastLabelsSection, innerSeekBar,
          label, lastLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
