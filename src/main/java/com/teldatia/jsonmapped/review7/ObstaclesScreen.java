/*
 * Holds a header text, a list of Obstacle options and a list of plain-string custom obstacles, set
 * by Jackson from snake_case JSON keys. writeToParcel and the Parcel constructor handle the
 * inherited id and these three values in the same order. The options are rebuilt through
 * Obstacle.CREATOR and the custom entries through the built-in string-list calls.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ObstaclesScreen extends Review7Screen implements Parcelable
{
    public
    @JsonProperty("header_text")
    String headerText;
    public
    @JsonProperty("obstacle_options")
    ArrayList<Obstacle> obstacleOptions;
    /**
     * Plain strings rather than Obstacle objects, so these entries carry no id.
     */
    public
    @JsonProperty("custom_obstacles")
    ArrayList<String> customObstacles;

    @Override
    public ScreenType getScreenType()
    {
        return ScreenType.OBSTACLES;
    }


    /**
     * The Obstacle list uses the typed-list call and the custom entries use the string-list call;
     * swapping either call or its position would break the matching reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.headerText);
        dest.writeTypedList(obstacleOptions);
        dest.writeStringList(this.customObstacles);
    }

    public ObstaclesScreen()
    {
    }

    protected ObstaclesScreen(Parcel in)
    {
        this.id = in.readString();
        this.headerText = in.readString();
        this.obstacleOptions = in.createTypedArrayList(Obstacle.CREATOR);
        // Returns a new ArrayList of the written strings, or null if a null list was written.
        this.customObstacles = in.createStringArrayList();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<ObstaclesScreen> CREATOR = new Parcelable.Creator<ObstaclesScreen>()
    {
        @Override
        public ObstaclesScreen createFromParcel(Parcel source)
        {
            return new ObstaclesScreen(source);
        }

        @Override
        public ObstaclesScreen[] newArray(int size)
        {
            return new ObstaclesScreen[size];
        }
    };
}
