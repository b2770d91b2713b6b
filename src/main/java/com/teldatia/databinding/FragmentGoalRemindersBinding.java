/*
 * Binds the goal reminders layout: a header image, plus a text view and a radio group for each of
 * the "how often" and "what time" choices, all under a ScrollView root. inflate creates the layout
 * and passes its root to bind. bind finds the five views in a fixed order and creates the instance
 * only after all of them are found. The first lookup that returns null ends the sequence and is
 * reported by resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentGoalRemindersBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts to ScrollView, so the layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView headerImage;

  /**
   * A RadioGroup, so its checked child ID gives the selected "how often" option; the choices
   * themselves are defined in the layout.
   */
  @NonNull
  public final RadioGroup howOftenOptions;

  @NonNull
  public final TextView howOftenText;

  @NonNull
  public final RadioGroup whatTimeOptions;

  @NonNull
  public final TextView whatTimeText;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private FragmentGoalRemindersBinding(@NonNull ScrollView rootView,
      @NonNull ImageView headerImage, @NonNull RadioGroup howOftenOptions,
      @NonNull TextView howOftenText, @NonNull RadioGroup whatTimeOptions,
      @NonNull TextView whatTimeText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.howOftenOptions = howOftenOptions;
    this.howOftenText = howOftenText;
    this.whatTimeOptions = whatTimeOptions;
    this.whatTimeText = whatTimeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the ScrollView root comes back for bind; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_goal_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalRemindersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The header image is checked first, so if it and what_time_text are both missing, the
      // exception names header_image.
      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.how_often_options;
      RadioGroup howOftenOptions = rootView.findViewById(id);
      if (howOftenOptions == null) {
        break missingId;
      }

      id = R.id.how_often_text;
      TextView howOftenText = rootView.findViewById(id);
      if (howOftenText == null) {
        break missingId;
      }

      id = R.id.what_time_options;
      RadioGroup whatTimeOptions = rootView.findViewById(id);
      if (whatTimeOptions == null) {
        break missingId;
      }

      id = R.id.what_time_text;
      TextView whatTimeText = rootView.findViewById(id);
      if (whatTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentGoalRemindersBinding((ScrollView) rootView, headerImage, howOftenOptions,
          howOftenText, whatTimeOptions, whatTimeText);
    }
    // Each lookup sets id before searching, so id here names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
