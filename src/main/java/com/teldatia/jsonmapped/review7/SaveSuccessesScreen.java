/*
 * A screen that carries one comment string besides the inherited id. The JSON key "comment" maps
 * to the field by name, and the Parcel form is those two strings, id first.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveSuccessesScreen extends Review7Screen implements Parcelable {

  public String comment;

  @Override
  public ScreenType getScreenType() {
    return ScreenType.SAVE_SUCCESSES;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.comment);
  }

  public SaveSuccessesScreen() {
  }

  public static final Parcelable.Creator<SaveSuccessesScreen> CREATOR
      = new Parcelable.Creator<SaveSuccessesScreen>() {
    @Override
    public SaveSuccessesScreen createFromParcel(Parcel in) {
      return new SaveSuccessesScreen(in);
    }

    @Override
    public SaveSuccessesScreen[] newArray(int size) {
      return new SaveSuccessesScreen[size];
    }
  };

  /**
   * A null comment written by writeToParcel comes back as null here.
   */
  protected SaveSuccessesScreen(Parcel in) {
    this.id = in.readString();
    this.comment = in.readString();
  }


}
