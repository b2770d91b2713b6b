/*
 * Holds the data for the COPING_SKILLS_REVIEW screen: two lists of Option choices, a list of
 * CopingSkill entries from coping_skills_7_days, and a comment, mapped by Jackson and parceled for
 * Android. The nested lists are written with writeTypedList and rebuilt with Option.CREATOR and
 * CopingSkill.CREATOR, so each element parcels itself.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class CopingSkillsReviewScreen extends Review7Screen implements Parcelable {

    /**
     * Fills from how_many_usage_options; this list and the next share the Option type and differ
     * only by JSON key and parcel position.
     */
    @JsonProperty("how_many_usage_options")
    public ArrayList<Option> howManyUsageOptions;

    @JsonProperty("how_much_did_it_help_options")
    public ArrayList<Option> howMuchDidItHelpOptions;

    @JsonProperty("coping_skills_7_days")
    public ArrayList<CopingSkill> copingSkills7Days;

    public String comment;

    public CopingSkillsReviewScreen() {
    }


    @Override
    public ScreenType getScreenType() {
        return ScreenType.COPING_SKILLS_REVIEW;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // The two Option lists are written back to back; reading them in swapped order would still
        // succeed, because both use Option.CREATOR, but would silently swap their contents.
        dest.writeTypedList(this.howManyUsageOptions);
        dest.writeTypedList(this.howMuchDidItHelpOptions);
        dest.writeTypedList(this.copingSkills7Days);
        dest.writeString(this.comment);
    }

    /**
     * Reads id, both Option lists, the CopingSkill list and the comment in writeToParcel order.
     */
    protected CopingSkillsReviewScreen(Parcel in) {
        this.id = in.readString();
        this.howManyUsageOptions = in.createTypedArrayList(Option.CREATOR);
        this.howMuchDidItHelpOptions = in.createTypedArrayList(Option.CREATOR);
        this.copingSkills7Days = in.createTypedArrayList(CopingSkill.CREATOR);
        this.comment = in.readString();
    }

    public static final Creator<CopingSkillsReviewScreen> CREATOR = new Creator<CopingSkillsReviewScreen>() {
        public CopingSkillsReviewScreen createFromParcel(Parcel source) {
            return new CopingSkillsReviewScreen(source);
        }

        public CopingSkillsReviewScreen[] newArray(int size) {
            return new CopingSkillsReviewScreen[size];
        }
    };
}
