/*
 * Holds the content for the COMPLETE screen: title, text, two video ids, two lists of asset ids
 * and a flag, mapped by Jackson and parceled for Android. The string lists go through
 * writeStringList and createStringArrayList, while the other fields are plain strings and one
 * byte.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class CompleteScreen extends Review7Screen implements Parcelable {

    public String title;
    public String text;

    @JsonProperty("tree_from_start_video_id")
    public String treeFromStartVideoId;
    @JsonProperty("tree_segment_video_id")
    public String treeSegmentVideoId;
    /**
     * Null when the JSON omits the key, and an empty list when the array is empty; both cases
     * survive parceling.
     */
    @JsonProperty("purge_video_asset_ids")
    public ArrayList<String> purgeVideoAssetIds;
    @JsonProperty("purge_audio_asset_ids")
    public ArrayList<String> purgeAudioAssetIds;
    /**
     * A primitive, so it is false when the key is absent.
     */
    @JsonProperty("hide_play_from_seed")
    public boolean hidePlayFromSeed;



    public CompleteScreen() {
    }


    @Override
    public ScreenType getScreenType() {
        return ScreenType.COMPLETE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.treeFromStartVideoId);
        dest.writeString(this.treeSegmentVideoId);
        // writeStringList marks a null list so that createStringArrayList returns null, which
        // keeps null and empty lists distinct.
        dest.writeStringList(this.purgeVideoAssetIds);
        dest.writeStringList(this.purgeAudioAssetIds);
        dest.writeByte(this.hidePlayFromSeed ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in writeToParcel order; the video list comes before the audio list, and swapping them
     * would swap their contents without any error.
     */
    protected CompleteScreen(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.treeFromStartVideoId = in.readString();
        this.treeSegmentVideoId = in.readString();
        this.purgeVideoAssetIds = in.createStringArrayList();
        this.purgeAudioAssetIds = in.createStringArrayList();
        this.hidePlayFromSeed = in.readByte() != 0;
    }

    public static final Creator<CompleteScreen> CREATOR = new Creator<CompleteScreen>() {
        public CompleteScreen createFromParcel(Parcel source) {
            return new CompleteScreen(source);
        }

        public CompleteScreen[] newArray(int size) {
            return new CompleteScreen[size];
        }
    };
}
