/*
 * A set of display flags and values mapped by Jackson: header text, image URL, review number, a
 * count of logs over the last seven days and an at-risk flag. The set is carried between Android
 * components as a Parcel. Booleans travel as single bytes, and the write and read orders are kept
 * identical.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ShouldShowReview implements Parcelable {

  /**
   * Neither of these carries an annotation, so their JSON keys are simply "show" and "success".
   */
  public boolean show;
  public boolean success;

  @JsonProperty("show_close_button")
  public boolean showCloseButton;

  @JsonProperty("allow_delay")
  public boolean allowDelay;

  @JsonProperty("header_text")
  public String headerText;

  @JsonProperty("image_url")
  public String imageUrl;

  @JsonProperty("review_number")
  public int reviewNumber;

  @JsonProperty("log_count_last_7_days")
  public int logCountLast7Days;

  @JsonProperty("screened_at_risk")
  public boolean screenedAtRisk;

  public ShouldShowReview() {
  }

  /**
   * Each boolean becomes one byte, 1 for true and 0 for false. Ints and strings are interleaved in
   * a fixed order that the Parcel constructor follows exactly.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(this.show ? (byte) 1 : (byte) 0);
    dest.writeInt(this.logCountLast7Days);
    dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    dest.writeByte(this.allowDelay ? (byte) 1 : (byte) 0);
    dest.writeString(this.imageUrl);
    dest.writeInt(this.reviewNumber);
    dest.writeString(this.headerText);
    dest.writeByte(this.showCloseButton ? (byte) 1 : (byte) 0);
    dest.writeByte(this.screenedAtRisk ? (byte) 1 : (byte) 0);
  }

  /**
   * Any nonzero byte reads as true, so the written 1 gives true and 0 gives false. Reading a byte
   * where an int was written would misalign every later field.
   */
  protected ShouldShowReview(Parcel in) {
    this.show = in.readByte() != 0;
    this.logCountLast7Days = in.readInt();
    this.success = in.readByte() != 0;
    this.allowDelay = in.readByte() != 0;
    this.imageUrl = in.readString();
    this.reviewNumber = in.readInt();
    this.headerText = in.readString();
    this.showCloseButton = in.readByte() != 0;
    this.screenedAtRisk = in.readByte() != 0;
  }

  // The CREATOR object is used by the runtime to generate the object
  public static final Parcelable.Creator<ShouldShowReview> CREATOR
      = new Parcelable.Creator<ShouldShowReview>() {
    @Override
    public ShouldShowReview createFromParcel(Parcel in) {
      return new ShouldShowReview(in);
    }

    @Override
    public ShouldShowReview[] newArray(int size) {
      return new ShouldShowReview[size];
    }
  };

  @Override
  public int describeContents() { return 0; }
}
