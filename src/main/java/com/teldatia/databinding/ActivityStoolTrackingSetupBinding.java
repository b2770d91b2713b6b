/*
 * Binds the stool-tracking setup layout to typed fields and follows the same inflate-then-bind
 * path. inflate builds the tree from activity_stool_tracking_setup and passes its root to bind,
 * which finds each required child by id and only then builds the object. A missing id ends bind
 * with a NullPointerException naming that id. The throbber and toolbar_layout children are stored
 * as ThrobberBinding and ToolbarBinding objects rather than plain views.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityStoolTrackingSetupBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; the cast in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView afterLoggingPara;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RadioGroup terminologyRadioGroup;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityStoolTrackingSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView afterLoggingPara, @NonNull AutoCompleteTextView autotext,
      @NonNull LinearLayout checkboxContainer, @NonNull Button doneButton,
      @NonNull RadioGroup terminologyRadioGroup, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.afterLoggingPara = afterLoggingPara;
    this.autotext = autotext;
    this.checkboxContainer = checkboxContainer;
    this.doneButton = doneButton;
    this.terminologyRadioGroup = terminologyRadioGroup;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoolTrackingSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, so the returned view is the layout root;
   * addView attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static ActivityStoolTrackingSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stool_tracking_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks afterLoggingPara, autotext, checkboxContainer, doneButton, terminologyRadioGroup,
   * throbber and toolbar_layout in that order. id holds the id of the lookup in progress, so if
   * checkboxContainer were absent, the first two would be found and the message would name the
   * checkboxContainer id.
   */
  @NonNull
  public static ActivityStoolTrackingSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.afterLoggingPara;
      TextView afterLoggingPara = rootView.findViewById(id);
      if (afterLoggingPara == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.checkboxContainer;
      LinearLayout checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.terminologyRadioGroup;
      RadioGroup terminologyRadioGroup = rootView.findViewById(id);
      if (terminologyRadioGroup == null) {
        break missingId;
      }

      // The throbber view is wrapped by ThrobberBinding.bind before toolbar_layout is looked up,
      // so an exception from that call stops bind early.
      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityStoolTrackingSetupBinding((RelativeLayout) rootView, afterLoggingPara,
          autotext, checkboxContainer, doneButton, terminologyRadioGroup, binding_throbber,
          binding_toolbarLayout);
    }
    // Runs only after a break; getResourceName gives the missing id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
