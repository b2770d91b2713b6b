/*
 * Binds the customize_log_section layout to typed references for its text fields, two segmented
 * on/off groups with their radio buttons, a reason section, the toolbar and three view stubs. Both
 * inflate overloads build the tree and pass its root to bind, which finds each of the fourteen
 * children by ID in a fixed order and builds the instance only when all are present. The toolbar
 * is exposed as its own binding, while the other children stay as the widgets found. A failed
 * lookup throws NullPointerException naming the first absent ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class CustomizeLogSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final TextView label;

  /**
   * Group holding onOffOn and onOffOff; the group and its two buttons are found separately, so
   * each must carry its own ID in the layout.
   */
  @NonNull
  public final SegmentedGroup onOff;

  @NonNull
  public final RadioButton onOffOff;

  @NonNull
  public final RadioButton onOffOn;

  /**
   * Second group, paired with reasonOnOffOn and reasonOnOffOff in the same way as onOff.
   */
  @NonNull
  public final SegmentedGroup reasonOnOff;

  @NonNull
  public final RadioButton reasonOnOffOff;

  @NonNull
  public final RadioButton reasonOnOffOn;

  @NonNull
  public final LinearLayout reasonTextSection;

  @NonNull
  public final TextView text;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Each stub is bound as a ViewStub; once a stub is inflated it leaves the hierarchy, so this
   * field keeps pointing at the removed stub, not at the content that replaced it.
   */
  @NonNull
  public final ViewStub viewStub1;

  @NonNull
  public final ViewStub viewStub2;

  @NonNull
  public final ViewStub viewStub3;

  private CustomizeLogSectionBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull TextView label,
      @NonNull SegmentedGroup onOff, @NonNull RadioButton onOffOff, @NonNull RadioButton onOffOn,
      @NonNull SegmentedGroup reasonOnOff, @NonNull RadioButton reasonOnOffOff,
      @NonNull RadioButton reasonOnOffOn, @NonNull LinearLayout reasonTextSection,
      @NonNull TextView text, @NonNull ToolbarBinding toolbarLayout, @NonNull ViewStub viewStub1,
      @NonNull ViewStub viewStub2, @NonNull ViewStub viewStub3) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.label = label;
    this.onOff = onOff;
    this.onOffOff = onOffOff;
    this.onOffOn = onOffOn;
    this.reasonOnOff = reasonOnOff;
    this.reasonOnOffOff = reasonOnOffOff;
    this.reasonOnOffOn = reasonOnOffOn;
    this.reasonTextSection = reasonTextSection;
    this.text = text;
    this.toolbarLayout = toolbarLayout;
    this.viewStub1 = viewStub1;
    this.viewStub2 = viewStub2;
    this.viewStub3 = viewStub3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeLogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeLogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters; attachment happens below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.customize_log_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeLogSectionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; its resource name is reported below.
    int id;
    // Lookups stop at the first absent view, so if both label and text are missing, only the label
    // ID is reported.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.onOff;
      SegmentedGroup onOff = rootView.findViewById(id);
      if (onOff == null) {
        break missingId;
      }

      // The resource IDs keep their underscores, such as onOff_Off, while the fields drop them,
      // such as onOffOff.
      id = R.id.onOff_Off;
      RadioButton onOffOff = rootView.findViewById(id);
      if (onOffOff == null) {
        break missingId;
      }

      id = R.id.onOff_On;
      RadioButton onOffOn = rootView.findViewById(id);
      if (onOffOn == null) {
        break missingId;
      }

      id = R.id.reasonOnOff;
      SegmentedGroup reasonOnOff = rootView.findViewById(id);
      if (reasonOnOff == null) {
        break missingId;
      }

      id = R.id.reasonOnOff_Off;
      RadioButton reasonOnOffOff = rootView.findViewById(id);
      if (reasonOnOffOff == null) {
        break missingId;
      }

      id = R.id.reasonOnOff_On;
      RadioButton reasonOnOffOn = rootView.findViewById(id);
      if (reasonOnOffOn == null) {
        break missingId;
      }

      id = R.id.reasonTextSection;
      LinearLayout reasonTextSection = rootView.findViewById(id);
      if (reasonTextSection == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built only after the null check, so ToolbarBinding.bind is never given a null view.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The stubs are checked last; a layout that has already inflated a stub would fail here
      // unless the stub's own ID is still present.
      id = R.id.viewStub1;
      ViewStub viewStub1 = rootView.findViewById(id);
      if (viewStub1 == null) {
        break missingId;
      }

      id = R.id.viewStub2;
      ViewStub viewStub2 = rootView.findViewById(id);
      if (viewStub2 == null) {
        break missingId;
      }

      id = R.id.viewStub3;
      ViewStub viewStub3 = rootView.findViewById(id);
      if (viewStub3 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException after all
      // fourteen lookups succeed.
      return new CustomizeLogSectionBinding((FrameLayout) rootView, autotext, label, onOff, onOffOff,
          onOffOn, reasonOnOff, reasonOnOffOff, reasonOnOffOn, reasonTextSection, text,
          binding_toolbarLayout, viewStub1, viewStub2, viewStub3);
    }
    // id holds the last ID assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
