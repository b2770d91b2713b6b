/*
 * Binds the anxiety-episode entry layout to typed fields, including two included sub-layouts that
 * are exposed as their own binding objects. inflate builds the tree and delegates to bind. bind
 * walks the required ids in a fixed order, wraps the post-log and toolbar views with
 * PostLogBinding.bind and ToolbarBinding.bind, and then constructs the instance. If any id is
 * absent, the labeled block exits early and a NullPointerException names that id. Several fields
 * use the app's own view types, so the layout must declare those exact classes.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.Segmented1To10Scale;
import com.teldatia.util.cardview.WhenCardView;
import com.teldatia.util.views.CheckboxAndOtherLayout;
import com.teldatia.util.views.MinuteHourDurationView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Obtainable only through bind, since the constructor is private; all fields are final.
 */
public final class FragmentAnxietyEpisodeEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distressHighValue;

  @NonNull
  public final TextView distressLowValue;

  /**
   * distressScale and happyScale share the Segmented1To10Scale type, and each has its own low and
   * high label fields.
   */
  @NonNull
  public final Segmented1To10Scale distressScale;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MinuteHourDurationView durationView;

  @NonNull
  public final TextView happyHighValue;

  @NonNull
  public final TextView happyLowValue;

  @NonNull
  public final Segmented1To10Scale happyScale;

  @NonNull
  public final TextView happyText;

  @NonNull
  public final TextView maxDistressText;

  @NonNull
  public final CheckboxAndOtherLayout physicalSymptomsContainer;

  /**
   * Holds a nested binding, not a View: bind converts the included layout's root through
   * PostLogBinding.bind before storing it.
   */
  @NonNull
  public final PostLogBinding postLogLayout;

  @NonNull
  public final MaterialEditText safetyEdit;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Like postLogLayout, this is stored as the binding that ToolbarBinding.bind builds from the
   * view found under toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WhenCardView whenSection;

  @NonNull
  public final MaterialEditText worriesEdit;

  /**
   * Assigns without checks; bind supplies every argument non-null, including the two nested
   * bindings.
   */
  private FragmentAnxietyEpisodeEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView distressHighValue, @NonNull TextView distressLowValue,
      @NonNull Segmented1To10Scale distressScale, @NonNull Button doneButton,
      @NonNull MinuteHourDurationView durationView, @NonNull TextView happyHighValue,
      @NonNull TextView happyLowValue, @NonNull Segmented1To10Scale happyScale,
      @NonNull TextView happyText, @NonNull TextView maxDistressText,
      @NonNull CheckboxAndOtherLayout physicalSymptomsContainer,
      @NonNull PostLogBinding postLogLayout, @NonNull MaterialEditText safetyEdit,
      @NonNull ScrollView scrollView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull WhenCardView whenSection, @NonNull MaterialEditText worriesEdit) {
    this.rootView = rootView;
    this.distressHighValue = distressHighValue;
    this.distressLowValue = distressLowValue;
    this.distressScale = distressScale;
    this.doneButton = doneButton;
    this.durationView = durationView;
    this.happyHighValue = happyHighValue;
    this.happyLowValue = happyLowValue;
    this.happyScale = happyScale;
    this.happyText = happyText;
    this.maxDistressText = maxDistressText;
    this.physicalSymptomsContainer = physicalSymptomsContainer;
    this.postLogLayout = postLogLayout;
    this.safetyEdit = safetyEdit;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.whenSection = whenSection;
    this.worriesEdit = worriesEdit;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout parameters; the caller must add the root to
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentAnxietyEpisodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static FragmentAnxietyEpisodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is added separately below, after parent has shaped
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_anxiety_episode_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already in parent.
    return bind(root);
  }

  /**
   * Accepts an existing tree whose root is this layout's LinearLayout, and searches that root and
   * its descendants.
   */
  @NonNull
  public static FragmentAnxietyEpisodeEntryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    // The first absent id in this sequence is the one reported, even if later ones are missing
    // too.
    missingId: {
      id = R.id.distress_high_value;
      TextView distressHighValue = rootView.findViewById(id);
      if (distressHighValue == null) {
        break missingId;
      }

      id = R.id.distress_low_value;
      TextView distressLowValue = rootView.findViewById(id);
      if (distressLowValue == null) {
        break missingId;
      }

      id = R.id.distress_scale;
      Segmented1To10Scale distressScale = rootView.findViewById(id);
      if (distressScale == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.duration_view;
      MinuteHourDurationView durationView = rootView.findViewById(id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.happy_high_value;
      TextView happyHighValue = rootView.findViewById(id);
      if (happyHighValue == null) {
        break missingId;
      }

      id = R.id.happy_low_value;
      TextView happyLowValue = rootView.findViewById(id);
      if (happyLowValue == null) {
        break missingId;
      }

      id = R.id.happy_scale;
      Segmented1To10Scale happyScale = rootView.findViewById(id);
      if (happyScale == null) {
        break missingId;
      }

      id = R.id.happy_text;
      TextView happyText = rootView.findViewById(id);
      if (happyText == null) {
        break missingId;
      }

      id = R.id.max_distress_text;
      TextView maxDistressText = rootView.findViewById(id);
      if (maxDistressText == null) {
        break missingId;
      }

      id = R.id.physical_symptoms_container;
      CheckboxAndOtherLayout physicalSymptomsContainer = rootView.findViewById(id);
      if (physicalSymptomsContainer == null) {
        break missingId;
      }

      id = R.id.post_log_layout;
      // Looked up as a plain View, because only its presence is checked here; its inner views are
      // resolved by PostLogBinding.bind.
      View postLogLayout = rootView.findViewById(id);
      if (postLogLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before safety_edit and the later ids are checked.
      PostLogBinding binding_postLogLayout = PostLogBinding.bind(postLogLayout);

      id = R.id.safety_edit;
      MaterialEditText safetyEdit = rootView.findViewById(id);
      if (safetyEdit == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Same pattern as post_log_layout: find the included root by id, then bind it as a
      // ToolbarBinding.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.when_section;
      WhenCardView whenSection = rootView.findViewById(id);
      if (whenSection == null) {
        break missingId;
      }

      id = R.id.worries_edit;
      MaterialEditText worriesEdit = rootView.findViewById(id);
      if (worriesEdit == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the nested bindings are passed in place
      // of the views that were found.
      return new FragmentAnxietyEpisodeEntryBinding((LinearLayout) rootView, distressHighValue,
          distressLowValue, distressScale, doneButton, durationView, happyHighValue, happyLowValue,
          happyScale, happyText, maxDistressText, physicalSymptomsContainer, binding_postLogLayout,
          safetyEdit, scrollView, binding_toolbarLayout, whenSection, worriesEdit);
    }
    // id still holds the value set just before the failed lookup; getResourceName expands it to
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
