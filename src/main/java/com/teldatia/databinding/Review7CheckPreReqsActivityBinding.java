/*
 * Wraps an inflated review7_check_pre_reqs_activity layout with a FrameLayout root and holds
 * twelve members. These are three SegmentedGroup views, six RadioButtons, a next button and
 * bindings for the included throbber and toolbar layouts. The inflate overloads build the tree and
 * pass its root to bind, which finds each view by ID and throws on the first one missing. Because
 * of that, a returned instance always has every field set.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class Review7CheckPreReqsActivityBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot with its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each group and the radio buttons named after it are stored as separate fields; this class does
   * not link a group to its buttons, so callers read whichever they need.
   */
  @NonNull
  public final SegmentedGroup age;

  @NonNull
  public final RadioButton ageNo;

  @NonNull
  public final RadioButton ageYes;

  @NonNull
  public final SegmentedGroup med;

  @NonNull
  public final RadioButton medNo;

  @NonNull
  public final RadioButton medYes;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final SegmentedGroup usa;

  @NonNull
  public final RadioButton usaNo;

  @NonNull
  public final RadioButton usaYes;

  /**
   * Called only from bind once all twelve lookups have succeeded.
   */
  private Review7CheckPreReqsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentedGroup age, @NonNull RadioButton ageNo, @NonNull RadioButton ageYes,
      @NonNull SegmentedGroup med, @NonNull RadioButton medNo, @NonNull RadioButton medYes,
      @NonNull Button nextButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull SegmentedGroup usa, @NonNull RadioButton usaNo,
      @NonNull RadioButton usaYes) {
    this.rootView = rootView;
    this.age = age;
    this.ageNo = ageNo;
    this.ageYes = ageYes;
    this.med = med;
    this.medNo = medNo;
    this.medYes = medYes;
    this.nextButton = nextButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.usa = usa;
    this.usaNo = usaNo;
    this.usaYes = usaYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Review7CheckPreReqsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Review7CheckPreReqsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.review7_check_pre_reqs_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Review7CheckPreReqsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break from any lookup leaves id holding the ID that was not found and skips the return at
    // the end of the block.
    missingId: {
      id = R.id.age;
      SegmentedGroup age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      // Layout IDs use underscores while fields use camelCase; renaming a field does not change
      // the lookup, which depends only on the R.id name.
      id = R.id.age_no;
      RadioButton ageNo = rootView.findViewById(id);
      if (ageNo == null) {
        break missingId;
      }

      id = R.id.age_yes;
      RadioButton ageYes = rootView.findViewById(id);
      if (ageYes == null) {
        break missingId;
      }

      id = R.id.med;
      SegmentedGroup med = rootView.findViewById(id);
      if (med == null) {
        break missingId;
      }

      id = R.id.med_no;
      RadioButton medNo = rootView.findViewById(id);
      if (medNo == null) {
        break missingId;
      }

      id = R.id.med_yes;
      RadioButton medYes = rootView.findViewById(id);
      if (medYes == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The included layout's binding is built from its root as soon as that root is found.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.usa;
      SegmentedGroup usa = rootView.findViewById(id);
      if (usa == null) {
        break missingId;
      }

      id = R.id.usa_no;
      RadioButton usaNo = rootView.findViewById(id);
      if (usaNo == null) {
        break missingId;
      }

      id = R.id.usa_yes;
      RadioButton usaYes = rootView.findViewById(id);
      if (usaYes == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new Review7CheckPreReqsActivityBinding((FrameLayout) rootView, age, ageNo, ageYes, med,
          medNo, medYes, nextButton, binding_throbber, binding_toolbarLayout, usa, usaNo, usaYes);
    }
    // Converts the numeric ID to its full resource name, so the exception names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
