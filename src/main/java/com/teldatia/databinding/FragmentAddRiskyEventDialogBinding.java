/*
 * Binds the add-risky-event dialog layout to typed fields so callers never look views up by id
 * themselves. The inflate overloads inflate the layout resource and pass the result to bind, which
 * can also be used on a view already inflated elsewhere. bind checks each required id under the
 * root in alphabetical field order. Along the way it turns the included throbber and toolbar views
 * into nested bindings. It constructs the instance only when all lookups succeed. Otherwise it
 * throws an exception naming the first absent id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.Segmented1To10Scale;
import com.teldatia.util.SegmentedYesNo;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentAddRiskyEventDialogBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be one; getRoot
   * returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alertTimeSection;

  @NonNull
  public final SegmentedGroup alertTimeSelector;

  @NonNull
  public final MaterialEditText backupPlanEdit;

  @NonNull
  public final MaterialEditText copingPlanEdit;

  @NonNull
  public final Button dateTimeButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText editName;

  @NonNull
  public final RadioButton fifteenMin;

  @NonNull
  public final TextView howRiskyText;

  @NonNull
  public final RadioButton oneHour;

  @NonNull
  public final Segmented1To10Scale riskySelector;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SegmentedYesNo setAlertSelector;

  @NonNull
  public final RadioButton thirtyMin;

  /**
   * A nested binding rather than a view: bind wraps the view with the throbber id, so its contents
   * are reached through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final MaterialEditText triggersEdit;

  @NonNull
  public final RadioButton twentyFourHours;

  @NonNull
  public final RadioButton twoHours;

  @NonNull
  public final TextView whenText;

  /**
   * Only bind calls this, after every argument has passed its null check; each reference is stored
   * once in a final field.
   */
  private FragmentAddRiskyEventDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alertTimeSection, @NonNull SegmentedGroup alertTimeSelector,
      @NonNull MaterialEditText backupPlanEdit, @NonNull MaterialEditText copingPlanEdit,
      @NonNull Button dateTimeButton, @NonNull Button doneButton,
      @NonNull MaterialEditText editName, @NonNull RadioButton fifteenMin,
      @NonNull TextView howRiskyText, @NonNull RadioButton oneHour,
      @NonNull Segmented1To10Scale riskySelector, @NonNull ScrollView scrollView,
      @NonNull SegmentedYesNo setAlertSelector, @NonNull RadioButton thirtyMin,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull MaterialEditText triggersEdit, @NonNull RadioButton twentyFourHours,
      @NonNull RadioButton twoHours, @NonNull TextView whenText) {
    this.rootView = rootView;
    this.alertTimeSection = alertTimeSection;
    this.alertTimeSelector = alertTimeSelector;
    this.backupPlanEdit = backupPlanEdit;
    this.copingPlanEdit = copingPlanEdit;
    this.dateTimeButton = dateTimeButton;
    this.doneButton = doneButton;
    this.editName = editName;
    this.fifteenMin = fifteenMin;
    this.howRiskyText = howRiskyText;
    this.oneHour = oneHour;
    this.riskySelector = riskySelector;
    this.scrollView = scrollView;
    this.setAlertSelector = setAlertSelector;
    this.thirtyMin = thirtyMin;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.triggersEdit = triggersEdit;
    this.twentyFourHours = twentyFourHours;
    this.twoHours = twoHours;
    this.whenText = whenText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; layout_ attributes of the top element yield no
   * layout params, and the caller must place getRoot into a container.
   */
  @NonNull
  public static FragmentAddRiskyEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added to it directly.
   */
  @NonNull
  public static FragmentAddRiskyEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root; with true the
    // inflater would return parent and bind would search that instead, while parent still supplies
    // the layout params type.
    View root = inflater.inflate(R.layout.fragment_add_risky_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null when a required id has no view under
   * rootView.
   */
  @NonNull
  public static FragmentAddRiskyEventDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If alert_time_section and when_text are both absent, the first lookup already leaves the
    // block, so the message names alert_time_section and when_text is never checked.
    missingId: {
      id = R.id.alert_time_section;
      LinearLayout alertTimeSection = rootView.findViewById(id);
      if (alertTimeSection == null) {
        break missingId;
      }

      id = R.id.alert_time_selector;
      SegmentedGroup alertTimeSelector = rootView.findViewById(id);
      if (alertTimeSelector == null) {
        break missingId;
      }

      id = R.id.backup_plan_edit;
      MaterialEditText backupPlanEdit = rootView.findViewById(id);
      if (backupPlanEdit == null) {
        break missingId;
      }

      id = R.id.coping_plan_edit;
      MaterialEditText copingPlanEdit = rootView.findViewById(id);
      if (copingPlanEdit == null) {
        break missingId;
      }

      id = R.id.date_time_button;
      Button dateTimeButton = rootView.findViewById(id);
      if (dateTimeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_name;
      MaterialEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.fifteen_min;
      RadioButton fifteenMin = rootView.findViewById(id);
      if (fifteenMin == null) {
        break missingId;
      }

      id = R.id.how_risky_text;
      TextView howRiskyText = rootView.findViewById(id);
      if (howRiskyText == null) {
        break missingId;
      }

      id = R.id.one_hour;
      RadioButton oneHour = rootView.findViewById(id);
      if (oneHour == null) {
        break missingId;
      }

      id = R.id.risky_selector;
      Segmented1To10Scale riskySelector = rootView.findViewById(id);
      if (riskySelector == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.set_alert_selector;
      SegmentedYesNo setAlertSelector = rootView.findViewById(id);
      if (setAlertSelector == null) {
        break missingId;
      }

      id = R.id.thirty_min;
      RadioButton thirtyMin = rootView.findViewById(id);
      if (thirtyMin == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Only the throbber's presence matters at this point, so it is fetched as a plain View
      // before being wrapped.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // This nested bind runs before the toolbar and the later fields are checked, so anything it
      // throws surfaces ahead of those lookups.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as the throbber: the toolbar's children are resolved by its own binding,
      // created before triggers_edit and the rest are looked up.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.triggers_edit;
      MaterialEditText triggersEdit = rootView.findViewById(id);
      if (triggersEdit == null) {
        break missingId;
      }

      id = R.id.twenty_four_hours;
      RadioButton twentyFourHours = rootView.findViewById(id);
      if (twentyFourHours == null) {
        break missingId;
      }

      id = R.id.two_hours;
      RadioButton twoHours = rootView.findViewById(id);
      if (twoHours == null) {
        break missingId;
      }

      id = R.id.when_text;
      TextView whenText = rootView.findViewById(id);
      if (whenText == null) {
        break missingId;
      }

      // Reached only when no break fired; the root cast to RelativeLayout is the last check, so a
      // root of the wrong type fails here after all lookups passed.
      return new FragmentAddRiskyEventDialogBinding((RelativeLayout) rootView, alertTimeSection,
          alertTimeSelector, backupPlanEdit, copingPlanEdit, dateTimeButton, doneButton, editName,
          fifteenMin, howRiskyText, oneHour, riskySelector, scrollView, setAlertSelector, thirtyMin,
          binding_throbber, binding_toolbarLayout, triggersEdit, twentyFourHours, twoHours,
          whenText);
    }
    // id holds the id that caused the break; getResourceName turns it into a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
