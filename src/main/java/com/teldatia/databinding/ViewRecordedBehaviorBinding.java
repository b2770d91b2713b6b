/*
 * Holds typed references to the nine child views of the recorded behavior layout, whose root is a
 * RelativeLayout, so callers can reach them without doing their own lookups. Both inflate methods
 * create the layout and pass its root to bind. bind finds each required child by ID, throws as
 * soon as one is absent, and otherwise builds the binding through the private constructor. The
 * object only keeps the references found at bind time and never searches the view tree again.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.FrequencyQuestionView;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ViewRecordedBehaviorBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept with its concrete RelativeLayout type so getRoot can return
   * it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView behaviorDetails;

  @NonNull
  public final TextView behaviorName;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrequencyQuestionView howMany;

  @NonNull
  public final RadioButton othersNo;

  @NonNull
  public final RadioButton othersYes;

  @NonNull
  public final SegmentedGroup radioGroupOthers;

  /**
   * Private, so bind is the only way to get an instance, and every field is a view that was
   * actually found.
   */
  private ViewRecordedBehaviorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView behaviorDetails,
      @NonNull TextView behaviorName, @NonNull LinearLayout contentLayout,
      @NonNull FrequencyQuestionView howMany, @NonNull RadioButton othersNo,
      @NonNull RadioButton othersYes, @NonNull SegmentedGroup radioGroupOthers) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.behaviorDetails = behaviorDetails;
    this.behaviorName = behaviorName;
    this.contentLayout = contentLayout;
    this.howMany = howMany;
    this.othersNo = othersNo;
    this.othersYes = othersYes;
    this.radioGroupOthers = radioGroupOthers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * container until a caller adds it to one.
   */
  @NonNull
  public static ViewRecordedBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordedBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for
    // that parent while still returning the layout's own root, which bind needs as its starting
    // point.
    View root = inflater.inflate(R.layout.view_recorded_behavior, parent, false);
    // Attaching is done here instead of by the inflater; when attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root and all eight required
   * children are present.
   */
  @NonNull
  public static ViewRecordedBehaviorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.behavior_details;
      TextView behaviorDetails = rootView.findViewById(id);
      if (behaviorDetails == null) {
        break missingId;
      }

      id = R.id.behavior_name;
      TextView behaviorName = rootView.findViewById(id);
      if (behaviorName == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.how_many;
      FrequencyQuestionView howMany = rootView.findViewById(id);
      if (howMany == null) {
        break missingId;
      }

      id = R.id.others_no;
      RadioButton othersNo = rootView.findViewById(id);
      if (othersNo == null) {
        break missingId;
      }

      id = R.id.others_yes;
      RadioButton othersYes = rootView.findViewById(id);
      if (othersYes == null) {
        break missingId;
      }

      id = R.id.radio_group_others;
      SegmentedGroup radioGroupOthers = rootView.findViewById(id);
      if (radioGroupOthers == null) {
        break missingId;
      }

      // The cast is only reached after all lookups succeed, and it throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new ViewRecordedBehaviorBinding((RelativeLayout) rootView, backgroundImage,
          behaviorDetails, behaviorName, contentLayout, howMany, othersNo, othersYes,
          radioGroupOthers);
    }
    // id still holds the ID of the lookup that failed. For example, if behavior_name is absent,
    // the first three checks pass, id is R.id.behavior_name, and the message ends with that ID's
    // full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
