/*
 * A signed agreement as returned by the server, filled by Jackson from the annotated JSON fields
 * and passed between components as a Parcelable.
 */
package com.teldatia.agreements;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class SignedAgreement implements Parcelable {

  public static final Parcelable.Creator<SignedAgreement> CREATOR = new Parcelable.Creator<SignedAgreement>() {
    @Override
    public SignedAgreement createFromParcel(Parcel source) {
      return new SignedAgreement(source);
    }

    @Override
    public SignedAgreement[] newArray(int size) {
      return new SignedAgreement[size];
    }
  };
  @JsonProperty("url_path")
  public String urlPath;
  @JsonProperty("company_name")
  public String companyName;
  @JsonProperty("signed_seconds_ago")
  public Integer signedSecondsAgo;

  /**
   * Jackson uses this no-argument constructor before setting the annotated fields.
   */
  public SignedAgreement() {

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.urlPath);
    dest.writeString(this.companyName);
    // A marker byte is written before the Integer, 0 for null and 1 for a value, because a plain
    // int cannot carry null.
    if (this.signedSecondsAgo == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(this.signedSecondsAgo);
    }
  }

  /**
   * Must read the fields in the same order writeToParcel writes them, and the marker byte decides
   * whether an int follows.
   */
  protected SignedAgreement(Parcel in) {
    this.urlPath = in.readString();
    this.companyName = in.readString();
    byte signedSecondsAgoNotNull = in.readByte();
    this.signedSecondsAgo = signedSecondsAgoNotNull == 0 ? null : in.readInt();
  }
}
