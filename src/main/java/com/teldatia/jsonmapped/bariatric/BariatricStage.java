/*
 * Models one bariatric diet stage: titles, overview entries, a list of sections and a meal plan,
 * mapped from JSON with snake_case keys and carried through a Parcel. The nested types
 * BariatricMealPlanEntry and BariatricStageSection parcel themselves, as does SimpleSection. The
 * stage writes them as typed lists, which are read back with their own CREATORs. The parcel order
 * differs from the field declaration order, so the reader follows writeToParcel, not the field
 * list.
 */
package com.teldatia.jsonmapped.bariatric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class BariatricStage implements Parcelable {
    public String title;
    @JsonProperty("sub_title")
    public String subTitle;
    @JsonProperty("sub_title_shorter")
    public String subTitleShorter;
    @JsonProperty("meal_plan")
    public ArrayList<BariatricMealPlanEntry> mealPlan;
    @JsonProperty("overview_section_entries")
    public ArrayList<String> overviewSectionEntries;
    public ArrayList<BariatricStageSection> sections;

    public BariatricStage() {}

    /**
     * One meal plan row with a key, a display name and the text from the JSON key plan_text; its
     * parcel holds exactly these three strings in that order.
     */
    public static class BariatricMealPlanEntry implements Parcelable {
        public String key;
        public String name;
        @JsonProperty("plan_text")
        public String planText;

        public BariatricMealPlanEntry() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.name);
            dest.writeString(this.planText);
        }

        protected BariatricMealPlanEntry(Parcel in) {
            this.key = in.readString();
            this.name = in.readString();
            this.planText = in.readString();
        }

        public static final Parcelable.Creator<BariatricMealPlanEntry> CREATOR = new Parcelable.Creator<BariatricMealPlanEntry>() {
            public BariatricMealPlanEntry createFromParcel(Parcel source) {
                return new BariatricMealPlanEntry(source);
            }

            public BariatricMealPlanEntry[] newArray(int size) {
                return new BariatricMealPlanEntry[size];
            }
        };
    }

    /**
     * A named section holding plain string entries and nested SimpleSection subsections. The
     * entries go through writeStringList and come back from createStringArrayList, which gives
     * null for a null list.
     */
    public static class BariatricStageSection implements Parcelable {
        public String name;
        public ArrayList<String> entries;
        public ArrayList<SimpleSection> subsections;

        public BariatricStageSection() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeStringList(this.entries);
            // Subsections are read back with SimpleSection.CREATOR, so every element must be
            // written by SimpleSection's own writeToParcel for the bytes to line up.
            dest.writeTypedList(this.subsections);
        }

        protected BariatricStageSection(Parcel in) {
            this.name = in.readString();
            this.entries = in.createStringArrayList();
            this.subsections = in.createTypedArrayList(SimpleSection.CREATOR);
        }

        public static final Parcelable.Creator<BariatricStageSection> CREATOR = new Parcelable.Creator<BariatricStageSection>() {
            public BariatricStageSection createFromParcel(Parcel source) {
                return new BariatricStageSection(source);
            }

            public BariatricStageSection[] newArray(int size) {
                return new BariatricStageSection[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is title, subTitle, subTitleShorter, overview entries, sections, meal plan. Inserting a
        // field means changing this method and the constructor at the same position.
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.subTitleShorter);
        dest.writeStringList(this.overviewSectionEntries);
        dest.writeTypedList(this.sections);
        dest.writeTypedList(this.mealPlan);
    }

    /**
     * Reads in exactly the order writeToParcel writes, so the meal plan, though declared near the
     * top, is read last to match.
     */
    protected BariatricStage(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.subTitleShorter = in.readString();
        // A null overview list was written as a -1 length and comes back null here.
        this.overviewSectionEntries = in.createStringArrayList();
        this.sections = in.createTypedArrayList(BariatricStageSection.CREATOR);
        this.mealPlan = in.createTypedArrayList(BariatricMealPlanEntry.CREATOR);
    }

    public static final Parcelable.Creator<BariatricStage> CREATOR = new Parcelable.Creator<BariatricStage>() {
        public BariatricStage createFromParcel(Parcel source) {
            return new BariatricStage(source);
        }

        public BariatricStage[] newArray(int size) {
            return new BariatricStage[size];
        }
    };
}
