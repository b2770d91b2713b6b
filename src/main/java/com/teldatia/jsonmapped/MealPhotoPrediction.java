/*
 * Holds one labelled prediction: a score, a selected flag, a quantity string with its keyboard
 * type, and a list of hint options. Each hint option is a text with an optional float value.
 * Jackson fills both classes and both are Parcelable. Nullable numbers are parcelled as a flag
 * byte plus the value, and each class writes its fields in a fixed order that its Parcel
 * constructor repeats.
 */
package com.teldatia.jsonmapped;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class MealPhotoPrediction implements Parcelable {

  public static class HintOption implements Parcelable {

    public HintOption() {}

    public String text;
    public Float val;
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.text);
      // Example: a val of 0.5f writes byte 1 and then the float, while null writes byte 0 alone,
      // so null and 0.0f stay distinct after reading.
      if (this.val == null) {
        dest.writeByte((byte) 0);
      } else {
        dest.writeByte((byte) 1);
        dest.writeFloat(this.val);
      }
    }
    protected HintOption(Parcel in) {
      this.text = in.readString();
      if (in.readByte() == 0) {
        this.val = null;
      } else {
        this.val = in.readFloat();
      }
    }
    public static final Parcelable.Creator<HintOption> CREATOR = new Parcelable.Creator<HintOption>() {
      @Override
      public HintOption createFromParcel(Parcel source) {
        return new HintOption(source);
      }
      @Override
      public HintOption[] newArray(int size) {
        return new HintOption[size];
      }
    };
  }

  public String text;
  public Double score;
  /**
   * selected is a primitive, so it stays false when the JSON omits it. It is parcelled as one byte
   * with no null marker.
   */
  public boolean selected;
  public String quantity;
  @JsonProperty(value="quantity_keyboard_type")
  public String quantityKeyboardType;
  @JsonProperty(value="quantity_hint_options")
  public ArrayList<HintOption> quantityHintOptions;


  public MealPhotoPrediction() { }
  @Override
  public int describeContents() { return 0; }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.text);
    if (this.score == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeDouble(this.score);
    }
    dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    // The keyboard type is written before quantity, the reverse of the field order; the
    // constructor reads them in this same order.
    dest.writeString(this.quantityKeyboardType);
    dest.writeString(this.quantity);
    // Hint options go through HintOption's own writeToParcel, with the element count first.
    // createTypedArrayList below rebuilds them with HintOption.CREATOR, or returns null for a null
    // list.
    dest.writeTypedList(this.quantityHintOptions);
  }
  protected MealPhotoPrediction(Parcel in) {
    this.text = in.readString();
    if (in.readByte() == 0) {
      this.score = null;
    } else {
      this.score = in.readDouble();
    }
    this.selected = in.readByte() != 0;
    this.quantityKeyboardType = in.readString();
    this.quantity = in.readString();
    this.quantityHintOptions = in.createTypedArrayList(HintOption.CREATOR);
  }
  public static final Parcelable.Creator<MealPhotoPrediction> CREATOR =
      new Parcelable.Creator<MealPhotoPrediction>() {
    @Override
    public MealPhotoPrediction createFromParcel(Parcel source) {
      return new MealPhotoPrediction(source);
    }
    @Override
    public MealPhotoPrediction[] newArray(int size) {
      return new MealPhotoPrediction[size];
    }
  };
}
