/*
 * A small record pairing an id with a segment index. The index is read from the JSON key
 * segment_idx, and the record is passed around as a Parcel written as a string then an int.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class SegmentSkipIdx implements Parcelable {

  public String id;

  /**
   * If the JSON key is absent, this stays at the int default 0, which cannot be told apart from an
   * explicit 0.
   */
  @JsonProperty("segment_idx")
  public int segmentIdx;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeInt(this.segmentIdx);
  }

  public SegmentSkipIdx() {
  }

  protected SegmentSkipIdx(Parcel in) {
    this.id = in.readString();
    this.segmentIdx = in.readInt();
  }

  public static final Parcelable.Creator<SegmentSkipIdx> CREATOR = new Parcelable.Creator<SegmentSkipIdx>() {
    @Override
    public SegmentSkipIdx createFromParcel(Parcel source) {
      return new SegmentSkipIdx(source);
    }

    @Override
    public SegmentSkipIdx[] newArray(int size) {
      return new SegmentSkipIdx[size];
    }
  };
}
