/*
 * Binds the meal-names settings screen: six numbered slots, 0 to 5, plus the included toolbar.
 * Each slot has a clear button, a name field and a segmented main/snack choice. bind checks every
 * id in a fixed order: all clear buttons, then all name fields, then each choice group followed by
 * its two buttons, then the toolbar. It throws on the first id that is missing. inflate builds the
 * layout first and then calls bind, and callers reach the views only through the public final
 * fields, set once in the private constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class SettingsMealNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Clear buttons, name fields and type groups share a slot number: mealNameClear2, mealNameEdit2
   * and mealType2 all belong to the third slot.
   */
  @NonNull
  public final Button mealNameClear0;

  @NonNull
  public final Button mealNameClear1;

  @NonNull
  public final Button mealNameClear2;

  @NonNull
  public final Button mealNameClear3;

  @NonNull
  public final Button mealNameClear4;

  @NonNull
  public final Button mealNameClear5;

  @NonNull
  public final EditText mealNameEdit0;

  @NonNull
  public final EditText mealNameEdit1;

  @NonNull
  public final EditText mealNameEdit2;

  @NonNull
  public final EditText mealNameEdit3;

  @NonNull
  public final EditText mealNameEdit4;

  @NonNull
  public final EditText mealNameEdit5;

  /**
   * A slot's SegmentedGroup and its Main and Snack radio buttons are three separate fields, paired
   * only by slot number in their ids, as mealType0, mealType0_main and mealType0_snack.
   */
  @NonNull
  public final SegmentedGroup mealType0;

  @NonNull
  public final RadioButton mealType0Main;

  @NonNull
  public final RadioButton mealType0Snack;

  @NonNull
  public final SegmentedGroup mealType1;

  @NonNull
  public final RadioButton mealType1Main;

  @NonNull
  public final RadioButton mealType1Snack;

  @NonNull
  public final SegmentedGroup mealType2;

  @NonNull
  public final RadioButton mealType2Main;

  @NonNull
  public final RadioButton mealType2Snack;

  @NonNull
  public final SegmentedGroup mealType3;

  @NonNull
  public final RadioButton mealType3Main;

  @NonNull
  public final RadioButton mealType3Snack;

  @NonNull
  public final SegmentedGroup mealType4;

  @NonNull
  public final RadioButton mealType4Main;

  @NonNull
  public final RadioButton mealType4Snack;

  @NonNull
  public final SegmentedGroup mealType5;

  @NonNull
  public final RadioButton mealType5Main;

  @NonNull
  public final RadioButton mealType5Snack;

  /**
   * Binding of the included toolbar layout rather than a plain view; its own bind resolves the
   * views inside it.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The argument order must match the single call at the end of bind. With 31 same-typed
   * neighbours, such as six Buttons in a row, a swapped pair still compiles and binds the wrong
   * view.
   */
  private SettingsMealNamesBinding(@NonNull LinearLayout rootView, @NonNull Button mealNameClear0, @NonNull Button mealNameClear1, @NonNull Button mealNameClear2, @NonNull Button mealNameClear3, @NonNull Button mealNameClear4, @NonNull Button mealNameClear5,
      @NonNull EditText mealNameEdit0,
      @NonNull EditText mealNameEdit1, @NonNull EditText mealNameEdit2,
      @NonNull EditText mealNameEdit3, @NonNull EditText mealNameEdit4,
      @NonNull EditText mealNameEdit5, @NonNull SegmentedGroup mealType0,
      @NonNull RadioButton mealType0Main, @NonNull RadioButton mealType0Snack,
      @NonNull SegmentedGroup mealType1, @NonNull RadioButton mealType1Main,
      @NonNull RadioButton mealType1Snack, @NonNull SegmentedGroup mealType2,
      @NonNull RadioButton mealType2Main, @NonNull RadioButton mealType2Snack,
      @NonNull SegmentedGroup mealType3, @NonNull RadioButton mealType3Main,
      @NonNull RadioButton mealType3Snack, @NonNull SegmentedGroup mealType4,
      @NonNull RadioButton mealType4Main, @NonNull RadioButton mealType4Snack,
      @NonNull SegmentedGroup mealType5, @NonNull RadioButton mealType5Main,
      @NonNull RadioButton mealType5Snack, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.mealNameClear0 = mealNameClear0;
    this.mealNameClear1 = mealNameClear1;
    this.mealNameClear2 = mealNameClear2;
    this.mealNameClear3 = mealNameClear3;
    this.mealNameClear4 = mealNameClear4;
    this.mealNameClear5 = mealNameClear5;
    this.mealNameEdit0 = mealNameEdit0;
    this.mealNameEdit1 = mealNameEdit1;
    this.mealNameEdit2 = mealNameEdit2;
    this.mealNameEdit3 = mealNameEdit3;
    this.mealNameEdit4 = mealNameEdit4;
    this.mealNameEdit5 = mealNameEdit5;
    this.mealType0 = mealType0;
    this.mealType0Main = mealType0Main;
    this.mealType0Snack = mealType0Snack;
    this.mealType1 = mealType1;
    this.mealType1Main = mealType1Main;
    this.mealType1Snack = mealType1Snack;
    this.mealType2 = mealType2;
    this.mealType2Main = mealType2Main;
    this.mealType2Snack = mealType2Snack;
    this.mealType3 = mealType3;
    this.mealType3Main = mealType3Main;
    this.mealType3Snack = mealType3Snack;
    this.mealType4 = mealType4;
    this.mealType4Main = mealType4Main;
    this.mealType4Snack = mealType4Snack;
    this.mealType5 = mealType5;
    this.mealType5Main = mealType5Main;
    this.mealType5Snack = mealType5Snack;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the same view passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static SettingsMealNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are dropped, as LayoutInflater does
    // for a parentless root, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMealNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the inflater take layout parameters from
    // parent while returning the layout's own root. addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.settings_meal_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws when the view may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static SettingsMealNamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup jump straight to the single error path after it.
    // id is reassigned before every lookup, so it names the view that was not found.
    missingId: {
      // findViewById searches the view and all its descendants, so a view with this id nested
      // anywhere under rootView satisfies the check.
      id = R.id.mealNameClear0;
      Button mealNameClear0 = rootView.findViewById(id);
      if (mealNameClear0 == null) {
        break missingId;
      }

      id = R.id.mealNameClear1;
      Button mealNameClear1 = rootView.findViewById(id);
      if (mealNameClear1 == null) {
        break missingId;
      }

      id = R.id.mealNameClear2;
      Button mealNameClear2 = rootView.findViewById(id);
      if (mealNameClear2 == null) {
        break missingId;
      }

      id = R.id.mealNameClear3;
      Button mealNameClear3 = rootView.findViewById(id);
      if (mealNameClear3 == null) {
        break missingId;
      }

      id = R.id.mealNameClear4;
      Button mealNameClear4 = rootView.findViewById(id);
      if (mealNameClear4 == null) {
        break missingId;
      }

      id = R.id.mealNameClear5;
      Button mealNameClear5 = rootView.findViewById(id);
      if (mealNameClear5 == null) {
        break missingId;
      }

      id = R.id.mealNameEdit0;
      EditText mealNameEdit0 = rootView.findViewById(id);
      if (mealNameEdit0 == null) {
        break missingId;
      }

      id = R.id.mealNameEdit1;
      EditText mealNameEdit1 = rootView.findViewById(id);
      if (mealNameEdit1 == null) {
        break missingId;
      }

      id = R.id.mealNameEdit2;
      EditText mealNameEdit2 = rootView.findViewById(id);
      if (mealNameEdit2 == null) {
        break missingId;
      }

      id = R.id.mealNameEdit3;
      EditText mealNameEdit3 = rootView.findViewById(id);
      if (mealNameEdit3 == null) {
        break missingId;
      }

      id = R.id.mealNameEdit4;
      EditText mealNameEdit4 = rootView.findViewById(id);
      if (mealNameEdit4 == null) {
        break missingId;
      }

      id = R.id.mealNameEdit5;
      EditText mealNameEdit5 = rootView.findViewById(id);
      if (mealNameEdit5 == null) {
        break missingId;
      }

      // Each group is checked before its Main and Snack buttons. If mealType0 exists but
      // mealType0_snack does not, the error names mealType0_snack.
      id = R.id.mealType0;
      // findViewById is generic, so a view with this id of another class throws ClassCastException
      // here instead of returning null.
      SegmentedGroup mealType0 = rootView.findViewById(id);
      if (mealType0 == null) {
        break missingId;
      }

      id = R.id.mealType0_main;
      RadioButton mealType0Main = rootView.findViewById(id);
      if (mealType0Main == null) {
        break missingId;
      }

      id = R.id.mealType0_snack;
      RadioButton mealType0Snack = rootView.findViewById(id);
      if (mealType0Snack == null) {
        break missingId;
      }

      id = R.id.mealType1;
      SegmentedGroup mealType1 = rootView.findViewById(id);
      if (mealType1 == null) {
        break missingId;
      }

      id = R.id.mealType1_main;
      RadioButton mealType1Main = rootView.findViewById(id);
      if (mealType1Main == null) {
        break missingId;
      }

      id = R.id.mealType1_snack;
      RadioButton mealType1Snack = rootView.findViewById(id);
      if (mealType1Snack == null) {
        break missingId;
      }

      id = R.id.mealType2;
      SegmentedGroup mealType2 = rootView.findViewById(id);
      if (mealType2 == null) {
        break missingId;
      }

      id = R.id.mealType2_main;
      RadioButton mealType2Main = rootView.findViewById(id);
      if (mealType2Main == null) {
        break missingId;
      }

      id = R.id.mealType2_snack;
      RadioButton mealType2Snack = rootView.findViewById(id);
      if (mealType2Snack == null) {
        break missingId;
      }

      id = R.id.mealType3;
      SegmentedGroup mealType3 = rootView.findViewById(id);
      if (mealType3 == null) {
        break missingId;
      }

      id = R.id.mealType3_main;
      RadioButton mealType3Main = rootView.findViewById(id);
      if (mealType3Main == null) {
        break missingId;
      }

      id = R.id.mealType3_snack;
      RadioButton mealType3Snack = rootView.findViewById(id);
      if (mealType3Snack == null) {
        break missingId;
      }

      id = R.id.mealType4;
      SegmentedGroup mealType4 = rootView.findViewById(id);
      if (mealType4 == null) {
        break missingId;
      }

      id = R.id.mealType4_main;
      RadioButton mealType4Main = rootView.findViewById(id);
      if (mealType4Main == null) {
        break missingId;
      }

      id = R.id.mealType4_snack;
      RadioButton mealType4Snack = rootView.findViewById(id);
      if (mealType4Snack == null) {
        break missingId;
      }

      id = R.id.mealType5;
      SegmentedGroup mealType5 = rootView.findViewById(id);
      if (mealType5 == null) {
        break missingId;
      }

      id = R.id.mealType5_main;
      RadioButton mealType5Main = rootView.findViewById(id);
      if (mealType5Main == null) {
        break missingId;
      }

      id = R.id.mealType5_snack;
      RadioButton mealType5Snack = rootView.findViewById(id);
      if (mealType5Snack == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and handed to ToolbarBinding.bind, which may throw
      // for ids missing inside the included layout.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Only reached when all 31 lookups succeed; the root must itself be a LinearLayout or this
      // cast throws.
      return new SettingsMealNamesBinding((LinearLayout) rootView, mealNameClear0, mealNameClear1, mealNameClear2, mealNameClear3, mealNameClear4, mealNameClear5, mealNameEdit0, mealNameEdit1,
          mealNameEdit2, mealNameEdit3, mealNameEdit4, mealNameEdit5, mealType0, mealType0Main,
          mealType0Snack, mealType1, mealType1Main, mealType1Snack, mealType2, mealType2Main,
          mealType2Snack, mealType3, mealType3Main, mealType3Snack, mealType4, mealType4Main,
          mealType4Snack, mealType5, mealType5Main, mealType5Snack, binding_toolbarLayout);
    }
    // getResourceName turns the numeric id into its package, type and name form, so a missing
    // mealNameEdit3 gives a message ending in id/mealNameEdit3.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned as null, so callers get either a binding with every
    // field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
