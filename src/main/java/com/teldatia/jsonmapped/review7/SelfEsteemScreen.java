/*
 * Holds a screen's content as mapped by Jackson from snake_case keys: an intro, a list of
 * pie-graph domain options with minimum and maximum selection counts, and several HTML texts and
 * headings. The screen can travel as a Parcel. Its Parcel order does not follow the field
 * declarations, so writeToParcel and the Parcel constructor must be read side by side when editing
 * either.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class SelfEsteemScreen extends Review7Screen implements Parcelable {

  public String title;

  @JsonProperty("intro_html")
  public String introHtml;

  /**
   * Elements are parceled with PieGraphSegment.CREATOR.
   */
  @JsonProperty("domain_options")
  public ArrayList<PieGraphSegment> domainOptions;

  @JsonProperty("assign_percentages_html")
  public String assignPercentagesHtml;

  /**
   * Both counts stay at 0 when their JSON keys are absent, since Jackson only sets fields that
   * appear.
   */
  @JsonProperty("min_selected_domain_options")
  public int minSelectedDomainOptions;

  @JsonProperty("max_selected_domain_options")
  public int maxSelectedDomainOptions;

  @JsonProperty("order_six_month_domains_html")
  public String orderSixMonthDomainsHtml;

  @JsonProperty("in_six_months_html")
  public String inSixMonthsHtml;

  @JsonProperty("in_six_months_percentages_html")
  public String inSixMonthsPercentagesHtml;

  @JsonProperty("comparison_html")
  public String comparisonHtml;

  @JsonProperty("comparison_now_heading")
  public String comparisonNowHeading;

  @JsonProperty("comparison_six_months_heading")
  public String comparisonSixMonthsHeading;



  @Override
  public ScreenType getScreenType() {
    return ScreenType.SELF_ESTEEM;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes thirteen values: id and title, then the rest in a mixed order with the two ints at
   * positions 4 and 11. The reader walks the same sequence, so a new field must be added at the
   * same spot on both sides.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.title);
    dest.writeString(this.comparisonNowHeading);
    dest.writeInt(this.maxSelectedDomainOptions);
    dest.writeTypedList(this.domainOptions);
    dest.writeString(this.inSixMonthsHtml);
    dest.writeString(this.comparisonSixMonthsHeading);
    dest.writeString(this.assignPercentagesHtml);
    dest.writeString(this.inSixMonthsPercentagesHtml);
    dest.writeString(this.orderSixMonthDomainsHtml);
    dest.writeInt(this.minSelectedDomainOptions);
    dest.writeString(this.introHtml);
    dest.writeString(this.comparisonHtml);
  }

  public SelfEsteemScreen() {
  }

  public static final Parcelable.Creator<SelfEsteemScreen> CREATOR
      = new Parcelable.Creator<SelfEsteemScreen>() {
    @Override
    public SelfEsteemScreen createFromParcel(Parcel in) {
      return new SelfEsteemScreen(in);
    }

    @Override
    public SelfEsteemScreen[] newArray(int size) {
      return new SelfEsteemScreen[size];
    }
  };

  /**
   * Mirrors writeToParcel value for value. Swapping two adjacent string reads would raise no
   * error; it would simply put each text into the other's field.
   */
  protected SelfEsteemScreen(Parcel in) {
    this.id = in.readString();
    this.title = in.readString();
    this.comparisonNowHeading = in.readString();
    this.maxSelectedDomainOptions = in.readInt();
    this.domainOptions = in.createTypedArrayList(PieGraphSegment.CREATOR);
    this.inSixMonthsHtml = in.readString();
    this.comparisonSixMonthsHeading = in.readString();
    this.assignPercentagesHtml = in.readString();
    this.inSixMonthsPercentagesHtml = in.readString();
    this.orderSixMonthDomainsHtml = in.readString();
    this.minSelectedDomainOptions = in.readInt();
    this.introHtml = in.readString();
    this.comparisonHtml = in.readString();
  }

}
