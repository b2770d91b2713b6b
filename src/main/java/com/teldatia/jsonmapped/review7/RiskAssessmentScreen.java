/*
 * Holds one screen's content mapped by Jackson from snake_case keys, including a list of tick-box
 * questions and two next-button labels, and lets it travel as a Parcel. writeToParcel and the
 * Parcel constructor both follow declaration order with the inherited id first, and they must stay
 * in step.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class RiskAssessmentScreen extends Review7Screen implements Parcelable {

  public String title;

  @JsonProperty("screened_high_risk_information_html")
  public String screenedHighRiskInformationHtml;

  /**
   * Elements are parceled with TextWithId.CREATOR, so the element type must be Parcelable.
   */
  @JsonProperty("tick_box_questions")
  public ArrayList<TextWithId> tickBoxQuestions;

  @JsonProperty("question_sentence_html")
  public String questionSentenceHtml;

  @JsonProperty("next_button_at_risk_text")
  public String nextButtonAtRiskText;

  @JsonProperty("next_button_text")
  public String nextButtonText;

  @Override
  public ScreenType getScreenType() {
    return ScreenType.RISK_ASSESSMENT;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes seven values, with the list between the strings. A null list becomes a -1 count and is
   * read back as null, so a missing tickBoxQuestions survives the round trip as null rather than
   * as an empty list.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.title);
    dest.writeString(this.screenedHighRiskInformationHtml);
    dest.writeTypedList(this.tickBoxQuestions);
    dest.writeString(this.questionSentenceHtml);
    dest.writeString(this.nextButtonAtRiskText);
    dest.writeString(this.nextButtonText);
  }

  public RiskAssessmentScreen() {
  }

  public static final Parcelable.Creator<RiskAssessmentScreen> CREATOR
      = new Parcelable.Creator<RiskAssessmentScreen>() {
    @Override
    public RiskAssessmentScreen createFromParcel(Parcel in) {
      return new RiskAssessmentScreen(in);
    }

    @Override
    public RiskAssessmentScreen[] newArray(int size) {
      return new RiskAssessmentScreen[size];
    }
  };

  /**
   * Reads back in the same order as writeToParcel. Reading one string too few or too many shifts
   * every field after it.
   */
  protected RiskAssessmentScreen(Parcel in) {
    this.id = in.readString();
    this.title = in.readString();
    this.screenedHighRiskInformationHtml = in.readString();
    tickBoxQuestions = in.createTypedArrayList(TextWithId.CREATOR);
    this.questionSentenceHtml = in.readString();
    this.nextButtonAtRiskText = in.readString();
    this.nextButtonText = in.readString();
  }


}
