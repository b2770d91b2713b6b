/*
 * A screen with no content beyond the id it inherits from Review7Screen. Its Parcel form is that
 * single string, and the reader takes back only that one value.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

public class ResearchConsentScreen extends Review7Screen implements Parcelable {

  @Override
  public ScreenType getScreenType() {
    return ScreenType.RESEARCH_CONSENT;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Only the id is written. Any field added later must be written here and read in the Parcel
   * constructor at the same position.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
  }

  public ResearchConsentScreen() {
  }

  public static final Parcelable.Creator<ResearchConsentScreen> CREATOR
      = new Parcelable.Creator<ResearchConsentScreen>() {
    @Override
    public ResearchConsentScreen createFromParcel(Parcel in) {
      return new ResearchConsentScreen(in);
    }

    @Override
    public ResearchConsentScreen[] newArray(int size) {
      return new ResearchConsentScreen[size];
    }
  };

  protected ResearchConsentScreen(Parcel in) {
    this.id = in.readString();
  }
}
