/*
 * Gives typed access to the children of the fragment_pick_review_day_and_time layout: two
 * RadioGroups, three TextViews and two inner LinearLayouts under a LinearLayout root. Both inflate
 * overloads funnel into bind, which resolves each child by id and only then builds the object
 * through the private constructor. A caller that already has the inflated tree can call bind
 * directly. Each instance keeps its own final references.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentPickReviewDayAndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup dayOptions;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final TextView timeOfDayView;

  @NonNull
  public final RadioGroup timeOptions;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentPickReviewDayAndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup dayOptions, @NonNull TextView descTextView,
      @NonNull LinearLayout middleContainer, @NonNull TextView timeOfDayView,
      @NonNull RadioGroup timeOptions, @NonNull TextView titleView,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.dayOptions = dayOptions;
    this.descTextView = descTextView;
    this.middleContainer = middleContainer;
    this.timeOfDayView = timeOfDayView;
    this.timeOptions = timeOptions;
    this.titleView = titleView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root gets no
   * layout parameters from any container.
   */
  @NonNull
  public static FragmentPickReviewDayAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickReviewDayAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true; the parent is only
    // consulted for layout parameters, and is then added to explicitly below.
    View root = inflater.inflate(R.layout.fragment_pick_review_day_and_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickReviewDayAndTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order: day_options first, top_container last. findViewById searches
    // the root and all its descendants, so a child may sit at any depth. The first null ends the
    // search, and later ids are never checked.
    missingId: {
      id = R.id.day_options;
      RadioGroup dayOptions = rootView.findViewById(id);
      if (dayOptions == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      TextView descTextView = rootView.findViewById(id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.middle_container;
      LinearLayout middleContainer = rootView.findViewById(id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.time_of_day_view;
      TextView timeOfDayView = rootView.findViewById(id);
      if (timeOfDayView == null) {
        break missingId;
      }

      id = R.id.time_options;
      RadioGroup timeOptions = rootView.findViewById(id);
      if (timeOptions == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after all seven lookups have succeeded.
      return new FragmentPickReviewDayAndTimeBinding((LinearLayout) rootView, dayOptions,
          descTextView, middleContainer, timeOfDayView, timeOptions, titleView, topContainer);
    }
    // For example, if day_options and desc_text_view are present but middle_container is absent,
    // id holds R.id.middle_container here, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
