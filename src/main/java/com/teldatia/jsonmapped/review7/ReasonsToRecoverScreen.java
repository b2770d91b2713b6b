/*
 * Holds one screen's content, filled by Jackson from snake_case JSON keys, and lets it travel
 * between Android components as a Parcel. writeToParcel and the Parcel constructor follow the same
 * field order, with the id from Review7Screen first, so the two must always be edited together.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ReasonsToRecoverScreen extends Review7Screen implements Parcelable {

  public String title;

  @JsonProperty("intro_html")
  public String introHtml;

  @JsonProperty("min_domains_to_tick")
  public int minDomainsToTick;

  @JsonProperty("details_max_characters")
  public int detailsMaxCharacters;

  /**
   * Each element is written and rebuilt through the Parcel with DomainOption.CREATOR.
   */
  @JsonProperty("domain_options")
  public ArrayList<DomainOption> domainOptions;

  @Override
  public ScreenType getScreenType() {
    return ScreenType.REASONS_TO_RECOVER;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes id, title, intro, the option list, then the two ints. The constructor below reads in
   * exactly this order, and any mismatch shifts every later value. A null list is written as a -1
   * count and comes back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.title);
    dest.writeString(this.introHtml);
    dest.writeTypedList(domainOptions);
    dest.writeInt(this.minDomainsToTick);
    dest.writeInt(this.detailsMaxCharacters);
  }

  public ReasonsToRecoverScreen() {
  }

  /**
   * Android calls this to rebuild instances from a Parcel and to allocate typed arrays of them.
   */
  public static final Parcelable.Creator<ReasonsToRecoverScreen> CREATOR
      = new Parcelable.Creator<ReasonsToRecoverScreen>() {
    @Override
    public ReasonsToRecoverScreen createFromParcel(Parcel in) {
      return new ReasonsToRecoverScreen(in);
    }

    @Override
    public ReasonsToRecoverScreen[] newArray(int size) {
      return new ReasonsToRecoverScreen[size];
    }
  };

  protected ReasonsToRecoverScreen(Parcel in) {
    this.id = in.readString();
    this.title = in.readString();
    this.introHtml = in.readString();
    domainOptions = in.createTypedArrayList(DomainOption.CREATOR);
    this.minDomainsToTick = in.readInt();
    this.detailsMaxCharacters = in.readInt();
  }


}
