/*
 * A plain record of three strings that is mapped from JSON by field name and passed between
 * Android components as a Parcel, always in the order id, text, heading.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordedBehavior implements Parcelable {

  public String id;
  public String text;
  public String heading;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.text);
    dest.writeString(this.heading);
  }

  public RecordedBehavior() {
  }

  /**
   * Reads the strings back in the order writeToParcel wrote them. Reordering either side throws no
   * error; it just puts each value into the wrong field.
   */
  protected RecordedBehavior(Parcel in) {
    this.id = in.readString();
    this.text = in.readString();
    this.heading = in.readString();
  }

  public static final Parcelable.Creator<RecordedBehavior> CREATOR = new Parcelable.Creator<RecordedBehavior>() {
    @Override
    public RecordedBehavior createFromParcel(Parcel source) {
      return new RecordedBehavior(source);
    }

    @Override
    public RecordedBehavior[] newArray(int size) {
      return new RecordedBehavior[size];
    }
  };
}
