/*
 * Holds the data for the COPING_SKILLS screen: header text, a list of CopingSkill options, and a
 * commitment popup made of a flag, title, message and two button labels. Jackson fills the fields
 * from the annotated JSON keys, and the class is parceled for Android, with the options list
 * rebuilt through CopingSkill.CREATOR.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class CopingSkillsScreen extends Review7Screen implements Parcelable {

    @JsonProperty("header_text")
    public String headerText;
    @JsonProperty("coping_skill_options")
    public ArrayList<CopingSkill> copingSkillOptions;
    /**
     * Starts false, which is also the Java default, so the popup flag stays off when the JSON
     * omits it.
     */
    @JsonProperty("show_commitment_popup")
    public boolean showCommitmentPopup = false;
    @JsonProperty("commitment_popup_title")
    public String commitmentPopupTitle;
    @JsonProperty("commitment_popup_message")
    public String commitmentPopupMessage;
    /**
     * The two button labels are separate strings rather than a list, and they are parceled in the
     * order button 1, then button 2.
     */
    @JsonProperty("commitment_popup_button_1")
    public String commitmentPopupButton1;
    @JsonProperty("commitment_popup_button_2")
    public String commitmentPopupButton2;


    public CopingSkillsScreen() {
    }


    @Override
    public ScreenType getScreenType() {
        return ScreenType.COPING_SKILLS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, the option list, the popup flag byte, and then the popup title, message, button 1
     * and button 2; the Parcel constructor reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeTypedList(this.copingSkillOptions);
        dest.writeByte(this.showCommitmentPopup ? (byte) 1 : (byte) 0);
        dest.writeString(this.commitmentPopupTitle);
        dest.writeString(this.commitmentPopupMessage);
        dest.writeString(this.commitmentPopupButton1);
        dest.writeString(this.commitmentPopupButton2);
    }

    /**
     * Any non-zero flag byte restores showCommitmentPopup as true, and a null option list written
     * with writeTypedList comes back as null.
     */
    protected CopingSkillsScreen(Parcel in) {
        this.id = in.readString();
        this.copingSkillOptions = in.createTypedArrayList(CopingSkill.CREATOR);
        this.showCommitmentPopup = in.readByte() != 0;
        this.commitmentPopupTitle = in.readString();
        this.commitmentPopupMessage = in.readString();
        this.commitmentPopupButton1 = in.readString();
        this.commitmentPopupButton2 = in.readString();
    }

    public static final Creator<CopingSkillsScreen> CREATOR = new Creator<CopingSkillsScreen>() {
        public CopingSkillsScreen createFromParcel(Parcel source) {
            return new CopingSkillsScreen(source);
        }

        public CopingSkillsScreen[] newArray(int size) {
            return new CopingSkillsScreen[size];
        }
    };
}
