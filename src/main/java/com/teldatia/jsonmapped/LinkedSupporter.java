/*
 * Describes one supporter link: ids, name, relationship, link age in seconds, a list of shared
 * data ids and an avatar id. Jackson fills it, and it is Parcelable. Every Integer field is
 * parcelled as a flag byte followed by the int only when the value is non-null. This keeps null
 * distinct from 0 across the round trip, which a bare writeInt could not do.
 */
package com.teldatia.jsonmapped;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class LinkedSupporter implements Parcelable {
  public Integer id;
  @JsonProperty("patient_id")
  public Integer patientId;
  @JsonProperty("supporter_id")
  public Integer supporterId;
  public String name;
  public String relationship;
  @JsonProperty("linked_seconds_ago")
  public Integer linkedSecondsAgo;
  /**
   * The JSON key is share_data_ids while the field is named sharedDataIds; the annotation links
   * the two.
   */
  @JsonProperty("share_data_ids")
  public ArrayList<String> sharedDataIds;
  @JsonProperty("supporter_avatar_id")
  public Integer supporterAvatarId;
  public LinkedSupporter() {}
  @Override
  public int describeContents() { return 0; }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Example: an id of 42 is written as byte 1 then int 42. A null id is written as a single byte
    // 0, and the reader then skips the int.
    if (this.id == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(this.id);
    }
    if (this.patientId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(this.patientId);
    }
    if (this.supporterId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(this.supporterId);
    }
    dest.writeString(this.name);
    dest.writeString(this.relationship);
    if (this.linkedSecondsAgo == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(this.linkedSecondsAgo);
    }
    // writeStringList keeps null as its own marker, and createStringArrayList below returns null
    // for it, so an absent list stays null after unparcelling.
    dest.writeStringList(this.sharedDataIds);
    if (this.supporterAvatarId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(this.supporterAvatarId);
    }
  }
  protected LinkedSupporter(Parcel in) {
    // Reads mirror the writes exactly. Flag byte and optional int come first for id, patientId and
    // supporterId, then the two strings, then linkedSecondsAgo, the list and supporterAvatarId.
    // Adding a field on one side only shifts every later read.
    if (in.readByte() == 0) {
      this.id = null;
    } else {
      this.id = in.readInt();
    }
    if (in.readByte() == 0) {
      this.patientId = null;
    } else {
      this.patientId = in.readInt();
    }
    if (in.readByte() == 0) {
      this.supporterId = null;
    } else {
      this.supporterId = in.readInt();
    }
    this.name = in.readString();
    this.relationship = in.readString();
    if (in.readByte() == 0) {
      this.linkedSecondsAgo = null;
    } else {
      this.linkedSecondsAgo = in.readInt();
    }
    this.sharedDataIds = in.createStringArrayList();
    if (in.readByte() == 0) {
      this.supporterAvatarId = null;
    } else {
      this.supporterAvatarId = in.readInt();
    }
  }
  public static final Parcelable.Creator<LinkedSupporter> CREATOR =
      new Parcelable.Creator<LinkedSupporter>() {
    @Override
    public LinkedSupporter createFromParcel(Parcel source) {
      return new LinkedSupporter(source);
    }
    @Override
    public LinkedSupporter[] newArray(int size) {
      return new LinkedSupporter[size];
    }
  };
}
