/*
 * Holds a header text, a minimum pick count and a list of GoalOption entries, bound from
 * snake_case JSON keys. They are parcelled as id, header, count, list and read back in that order.
 * Each list element is rebuilt through GoalOption.CREATOR, so that class's own write and read
 * order governs the element bytes.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class PickGoalsScreen extends Review7Screen implements Parcelable
{
    public
    @JsonProperty("header_text")
    String headerText;
    /**
     * A primitive int, so a missing JSON key leaves it at 0; it is stored and parcelled as given,
     * with no check against the size of goalOptions.
     */
    public
    @JsonProperty("min_number_of_goals_to_pick")
    int minNumberOfGoalsToPick;
    public
    @JsonProperty("goal_options")
    ArrayList<GoalOption> goalOptions;

    @Override
    public ScreenType getScreenType()
    {
        return ScreenType.PICK_GOALS;
    }


    /**
     * The count sits between the header string and the list; the Parcel constructor reads them
     * back in that sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.headerText);
        dest.writeInt(this.minNumberOfGoalsToPick);
        dest.writeTypedList(goalOptions);
    }

    public PickGoalsScreen()
    {
    }

    protected PickGoalsScreen(Parcel in)
    {
        this.id = in.readString();
        this.headerText = in.readString();
        this.minNumberOfGoalsToPick = in.readInt();
        // A list written as null is read back as null.
        this.goalOptions = in.createTypedArrayList(GoalOption.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<PickGoalsScreen> CREATOR = new Parcelable.Creator<PickGoalsScreen>()
    {
        @Override
        public PickGoalsScreen createFromParcel(Parcel source)
        {
            return new PickGoalsScreen(source);
        }

        @Override
        public PickGoalsScreen[] newArray(int size)
        {
            return new PickGoalsScreen[size];
        }
    };
}
