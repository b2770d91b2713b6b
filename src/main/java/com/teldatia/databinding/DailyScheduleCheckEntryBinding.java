/*
 * Binds the daily_schedule_check_entry layout, a LinearLayout row holding a check box, a name text
 * view and a risk indicator view. Both inflate overloads build the tree and hand the root to bind,
 * which finds all three children by ID before building the instance, throwing NullPointerException
 * with the first missing ID otherwise.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DailyScheduleCheckEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so callers get no widget-specific methods and any view type under this
   * ID satisfies the lookup.
   */
  @NonNull
  public final View riskIndicator;

  private DailyScheduleCheckEntryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView name, @NonNull View riskIndicator) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
    this.riskIndicator = riskIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyScheduleCheckEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyScheduleCheckEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.daily_schedule_check_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyScheduleCheckEntryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; its resource name is reported below.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Because the lookup asks only for a View, this step fails only when the ID is absent, never
      // on the widget type.
      id = R.id.riskIndicator;
      View riskIndicator = rootView.findViewById(id);
      if (riskIndicator == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // three lookups succeed.
      return new DailyScheduleCheckEntryBinding((LinearLayout) rootView, checkBox, name,
          riskIndicator);
    }
    // id holds the ID assigned last, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
