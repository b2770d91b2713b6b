/*
 * Binds a segmented_one_to_ten layout that is inflated into a caller's parent and exposes eleven
 * RadioButtons, scaleZero through scaleTen, as fields. inflate adds the layout's views to the
 * parent and binds the parent, so getRoot returns that parent. bind resolves every button by id
 * and builds the binding only if all eleven are found; otherwise it throws naming the first absent
 * id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SegmentedOneToTenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Fields are declared, assigned and passed to the constructor in alphabetical order of their
   * names, not in numeric scale order. Positional constructor arguments must follow that same
   * order, or buttons end up in the wrong fields.
   */
  @NonNull
  public final RadioButton scaleEight;

  @NonNull
  public final RadioButton scaleFive;

  @NonNull
  public final RadioButton scaleFour;

  @NonNull
  public final RadioButton scaleNine;

  @NonNull
  public final RadioButton scaleOne;

  @NonNull
  public final RadioButton scaleSeven;

  @NonNull
  public final RadioButton scaleSix;

  @NonNull
  public final RadioButton scaleTen;

  @NonNull
  public final RadioButton scaleThree;

  @NonNull
  public final RadioButton scaleTwo;

  @NonNull
  public final RadioButton scaleZero;

  private SegmentedOneToTenBinding(@NonNull View rootView, @NonNull RadioButton scaleEight,
      @NonNull RadioButton scaleFive, @NonNull RadioButton scaleFour,
      @NonNull RadioButton scaleNine, @NonNull RadioButton scaleOne,
      @NonNull RadioButton scaleSeven, @NonNull RadioButton scaleSix,
      @NonNull RadioButton scaleTen, @NonNull RadioButton scaleThree,
      @NonNull RadioButton scaleTwo, @NonNull RadioButton scaleZero) {
    this.rootView = rootView;
    this.scaleEight = scaleEight;
    this.scaleFive = scaleFive;
    this.scaleFour = scaleFour;
    this.scaleNine = scaleNine;
    this.scaleOne = scaleOne;
    this.scaleSeven = scaleSeven;
    this.scaleSix = scaleSix;
    this.scaleTen = scaleTen;
    this.scaleThree = scaleThree;
    this.scaleTwo = scaleTwo;
    this.scaleZero = scaleZero;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedOneToTenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation with the message "parent", since the @NonNull
    // annotation alone does not enforce this.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent because the root is non-null and this overload attaches by
    // default. The returned view is ignored since bind works on parent.
    inflater.inflate(R.layout.segmented_one_to_ten, parent);
    return bind(parent);
  }

  @NonNull
  public static SegmentedOneToTenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same alphabetical order as the fields, so the error names the first
      // missing id in that order. For example, if scale_two and scale_eight are both absent,
      // scale_eight is checked first and is the one named.
      RadioButton scaleEight = rootView.findViewById(R.id.scale_eight);
      if (scaleEight == null) {
        id = R.id.scale_eight;
        break missingId;
      }
      RadioButton scaleFive = rootView.findViewById(R.id.scale_five);
      if (scaleFive == null) {
        id = R.id.scale_five;
        break missingId;
      }
      RadioButton scaleFour = rootView.findViewById(R.id.scale_four);
      if (scaleFour == null) {
        id = R.id.scale_four;
        break missingId;
      }
      RadioButton scaleNine = rootView.findViewById(R.id.scale_nine);
      if (scaleNine == null) {
        id = R.id.scale_nine;
        break missingId;
      }
      RadioButton scaleOne = rootView.findViewById(R.id.scale_one);
      if (scaleOne == null) {
        id = R.id.scale_one;
        break missingId;
      }
      RadioButton scaleSeven = rootView.findViewById(R.id.scale_seven);
      if (scaleSeven == null) {
        id = R.id.scale_seven;
        break missingId;
      }
      RadioButton scaleSix = rootView.findViewById(R.id.scale_six);
      if (scaleSix == null) {
        id = R.id.scale_six;
        break missingId;
      }
      RadioButton scaleTen = rootView.findViewById(R.id.scale_ten);
      if (scaleTen == null) {
        id = R.id.scale_ten;
        break missingId;
      }
      RadioButton scaleThree = rootView.findViewById(R.id.scale_three);
      if (scaleThree == null) {
        id = R.id.scale_three;
        break missingId;
      }
      RadioButton scaleTwo = rootView.findViewById(R.id.scale_two);
      if (scaleTwo == null) {
        id = R.id.scale_two;
        break missingId;
      }
      RadioButton scaleZero = rootView.findViewById(R.id.scale_zero);
      if (scaleZero == null) {
        id = R.id.scale_zero;
        break missingId;
      }
      // Every argument here is non-null, since each null lookup leaves the block before this line.
      return new SegmentedOneToTenBinding(rootView, scaleEight, scaleFive, scaleFour, scaleNine,
          scaleOne, scaleSeven, scaleSix, scaleTen, scaleThree, scaleTwo, scaleZero);
    }
    // id is always set here, because the only way out of the block other than the return is a
    // break that follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
