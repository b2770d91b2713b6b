/*
 * Binds the fragment_fill_gaps layout, with a LinearLayout root, to a header TextView, an
 * other-behaviors TextView, a LinearLayout container for recorded behaviors, a ScrollView and an
 * UnrecordedBehaviorCheckboxView. Both inflate overloads route through bind. bind resolves the
 * five ids in order and builds the holder, or throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.UnrecordedBehaviorCheckboxView;

public final class FragmentFillGapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView otherBehaviorsText;

  /**
   * This nested LinearLayout is a view distinct from rootView even though both share the type;
   * bind finds it by its own id.
   */
  @NonNull
  public final LinearLayout recordedBehaviorContainer;

  /**
   * The ScrollView is a child here, not the root, so getRoot() returns the outer LinearLayout
   * rather than this view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final UnrecordedBehaviorCheckboxView unrecordedBehaviorCheckboxes;

  private FragmentFillGapsBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull TextView otherBehaviorsText, @NonNull LinearLayout recordedBehaviorContainer,
      @NonNull ScrollView scrollView,
      @NonNull UnrecordedBehaviorCheckboxView unrecordedBehaviorCheckboxes) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.otherBehaviorsText = otherBehaviorsText;
    this.recordedBehaviorContainer = recordedBehaviorContainer;
    this.scrollView = scrollView;
    this.unrecordedBehaviorCheckboxes = unrecordedBehaviorCheckboxes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillGapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillGapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the root itself and uses parent only for layout
    // params. The explicit addView then does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fill_gaps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillGapsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.other_behaviors_text;
      TextView otherBehaviorsText = rootView.findViewById(id);
      if (otherBehaviorsText == null) {
        break missingId;
      }

      id = R.id.recorded_behavior_container;
      LinearLayout recordedBehaviorContainer = rootView.findViewById(id);
      if (recordedBehaviorContainer == null) {
        break missingId;
      }

      // R.id.scrollView is camel-cased, unlike the other ids. It must match the layout's id
      // spelling, or this lookup returns null and bind throws.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.unrecorded_behavior_checkboxes;
      UnrecordedBehaviorCheckboxView unrecordedBehaviorCheckboxes = rootView.findViewById(id);
      if (unrecordedBehaviorCheckboxes == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast needs a LinearLayout.
      return new FragmentFillGapsBinding((LinearLayout) rootView, headerText, otherBehaviorsText,
          recordedBehaviorContainer, scrollView, unrecordedBehaviorCheckboxes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
