/*
 * Wraps the views of an expandable plans-and-logs layout in typed, non-null fields so callers
 * reach them without repeated lookups. inflate adds the layout's views directly into a
 * caller-given parent and then binds that parent, so the parent itself becomes the root. bind
 * searches the root for each of the eight required views in a fixed order. It either builds the
 * binding from all of them or throws an exception naming the first one it could not find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class ExpandableMealPlansAndLogsBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; after inflate this is the caller's parent group, not a
   * view taken from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView logsHeader;

  @NonNull
  public final ImageView mealCheckBoxesCollapse;

  @NonNull
  public final ImageView mealCheckBoxesExpand;

  @NonNull
  public final TextView plansHeader;

  @NonNull
  public final LinearLayout todayPlan;

  @NonNull
  public final TextView todayPlanText;

  @NonNull
  public final LinearLayout tomorrowPlan;

  @NonNull
  public final TextView tomorrowPlanText;

  private ExpandableMealPlansAndLogsBinding(@NonNull View rootView, @NonNull TextView logsHeader,
      @NonNull ImageView mealCheckBoxesCollapse, @NonNull ImageView mealCheckBoxesExpand,
      @NonNull TextView plansHeader, @NonNull LinearLayout todayPlan,
      @NonNull TextView todayPlanText, @NonNull LinearLayout tomorrowPlan,
      @NonNull TextView tomorrowPlanText) {
    this.rootView = rootView;
    this.logsHeader = logsHeader;
    this.mealCheckBoxesCollapse = mealCheckBoxesCollapse;
    this.mealCheckBoxesExpand = mealCheckBoxesExpand;
    this.plansHeader = plansHeader;
    this.todayPlan = todayPlan;
    this.todayPlanText = todayPlanText;
    this.tomorrowPlan = tomorrowPlan;
    this.tomorrowPlanText = tomorrowPlanText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableMealPlansAndLogsBinding bind(@NonNull View rootView) {
    // Holds the identifier currently being searched for; it is updated before each lookup so that,
    // on an early exit, it names the first view that was absent.
    int id;
    // Leaving this labeled block by break skips the return and reaches the error path below; the
    // block cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.logs_header;
      TextView logsHeader = rootView.findViewById(R.id.logs_header);
      if (logsHeader == null) {
        break missingId;
      }

      id = R.id.mealCheckBoxesCollapse;
      ImageView mealCheckBoxesCollapse = rootView.findViewById(R.id.mealCheckBoxesCollapse);
      if (mealCheckBoxesCollapse == null) {
        break missingId;
      }

      id = R.id.mealCheckBoxesExpand;
      ImageView mealCheckBoxesExpand = rootView.findViewById(R.id.mealCheckBoxesExpand);
      if (mealCheckBoxesExpand == null) {
        break missingId;
      }

      id = R.id.plans_header;
      TextView plansHeader = rootView.findViewById(R.id.plans_header);
      if (plansHeader == null) {
        break missingId;
      }

      id = R.id.today_plan;
      LinearLayout todayPlan = rootView.findViewById(R.id.today_plan);
      if (todayPlan == null) {
        break missingId;
      }

      id = R.id.today_plan_text;
      TextView todayPlanText = rootView.findViewById(R.id.today_plan_text);
      if (todayPlanText == null) {
        break missingId;
      }

      id = R.id.tomorrow_plan;
      LinearLayout tomorrowPlan = rootView.findViewById(R.id.tomorrow_plan);
      if (tomorrowPlan == null) {
        break missingId;
      }

      id = R.id.tomorrow_plan_text;
      TextView tomorrowPlanText = rootView.findViewById(R.id.tomorrow_plan_text);
      if (tomorrowPlanText == null) {
        break missingId;
      }

      return new ExpandableMealPlansAndLogsBinding(rootView, logsHeader, mealCheckBoxesCollapse,
          mealCheckBoxesExpand, plansHeader, todayPlan, todayPlanText, tomorrowPlan,
          tomorrowPlanText);
    }
    // Turns the numeric identifier into its resource name; e.g. if today_plan is absent, the
    // message ends with the package-qualified name of R.id.today_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpandableMealPlansAndLogsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before anything is inflated, because the views are added to
    // parent and parent is what gets bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.expandable_meal_plans_and_logs, parent);
    // The lookups search everything under parent, including any views it held before inflation,
    // not only those just added.
    return bind(parent);
  }
}
