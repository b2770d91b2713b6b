/*
 * Binds the nine views of the safety plan card: a question text, a status RadioGroup, six radio
 * buttons and a button. This layout is inflated straight into a caller-supplied parent, and that
 * parent becomes the binding's root. So inflate requires a non-null parent, adds the layout's
 * contents to it, and passes the parent to bind. bind looks up each child by ID from the parent
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class ViewSafetyPlanCardBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent container, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final RadioButton noNeed;

  @NonNull
  public final RadioButton notUse;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final TextView question;

  @NonNull
  public final RadioButton some;

  @NonNull
  public final RadioGroup statusSelector;

  @NonNull
  public final Button viewPlan;

  @NonNull
  public final RadioButton willUse;

  /**
   * Only bind calls this, so every field it stores was found in the tree.
   */
  private ViewSafetyPlanCardBinding(@NonNull View rootView, @NonNull RadioButton all,
      @NonNull RadioButton noNeed, @NonNull RadioButton notUse, @NonNull RadioButton other,
      @NonNull TextView question, @NonNull RadioButton some, @NonNull RadioGroup statusSelector,
      @NonNull Button viewPlan, @NonNull RadioButton willUse) {
    this.rootView = rootView;
    this.all = all;
    this.noNeed = noNeed;
    this.notUse = notUse;
    this.other = other;
    this.question = question;
    this.some = some;
    this.statusSelector = statusSelector;
    this.viewPlan = viewPlan;
    this.willUse = willUse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSafetyPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added directly to parent, so a null parent is rejected here with the message
    // "parent" before the inflater runs.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent and returns parent, so its result is not needed
    // here.
    inflater.inflate(R.layout.view_safety_plan_card, parent);
    // The search starts at parent, so a view with one of these IDs that was already under parent
    // may be returned instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any View type is accepted as the root.
   */
  @NonNull
  public static ViewSafetyPlanCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.all;
      RadioButton all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.no_need;
      RadioButton noNeed = rootView.findViewById(id);
      if (noNeed == null) {
        break missingId;
      }

      id = R.id.not_use;
      RadioButton notUse = rootView.findViewById(id);
      if (notUse == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.some;
      RadioButton some = rootView.findViewById(id);
      if (some == null) {
        break missingId;
      }

      id = R.id.status_selector;
      RadioGroup statusSelector = rootView.findViewById(id);
      if (statusSelector == null) {
        break missingId;
      }

      id = R.id.view_plan;
      Button viewPlan = rootView.findViewById(id);
      if (viewPlan == null) {
        break missingId;
      }

      id = R.id.will_use;
      RadioButton willUse = rootView.findViewById(id);
      if (willUse == null) {
        break missingId;
      }

      return new ViewSafetyPlanCardBinding(rootView, all, noNeed, notUse, other, question, some,
          statusSelector, viewPlan, willUse);
    }
    // For example, if view_plan is missing, the seven lookups before it succeed, id is
    // R.id.view_plan, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
