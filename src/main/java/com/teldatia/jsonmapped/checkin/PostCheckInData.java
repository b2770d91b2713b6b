/*
 * Holds the reply that follows a check-in. Jackson fills it from JSON by the @JsonProperty keys,
 * and it implements Parcelable so Android components can pass it between them. writeToParcel and
 * the Parcel constructor are a pair that must write and read the fields in the same order. The
 * nested VideoInfo is written with writeParcelable and read back through its own CREATOR. Nullable
 * Booleans survive the trip by being stored as a three-state byte.
 */
package com.teldatia.jsonmapped.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("WeakerAccess")
public class PostCheckInData implements Parcelable {
    @JsonProperty("has_already_been_seen")
    public Boolean hasAlreadyBeenSeen;

    @JsonProperty("image_affirmation_url")
    public String imageAffirmationUrl;

    @JsonProperty("post_log_video_info")
    public VideoInfo postLogVideoInfo;

    @JsonProperty("tree_completed")
    public Boolean treeCompleted;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets the annotated
     * fields.
     */
    public PostCheckInData() { }

    public static class VideoInfo implements Parcelable {
        @JsonProperty("caption_text")
        public String captionText;

        @JsonProperty("video_step_url")
        public String videoStepUrl;

        @JsonProperty("video_from_start_url")
        public String videoFromStartUrl;

        public VideoInfo() { }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three strings are written in declaration order, and VideoInfo(Parcel) reads them
            // in that same order, so reordering only one side swaps the fields' values.
            dest.writeString(this.captionText);
            dest.writeString(this.videoStepUrl);
            dest.writeString(this.videoFromStartUrl);
        }

        protected VideoInfo(Parcel in) {
            this.captionText = in.readString();
            this.videoStepUrl = in.readString();
            this.videoFromStartUrl = in.readString();
        }

        public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel source) {
                return new VideoInfo(source);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nullable Boolean becomes one byte: null gives 0, true gives 1 and false gives 2, so
        // a missing value is not read back as false.
        dest.writeByte(this.hasAlreadyBeenSeen == null ? 0 : this.hasAlreadyBeenSeen ? (byte) 1 : (byte) 2);
        dest.writeString(this.imageAffirmationUrl);
        dest.writeParcelable(this.postLogVideoInfo, flags);
        dest.writeByte(this.treeCompleted == null ? 0 : this.treeCompleted ? (byte) 1 : (byte) 2);
    }

    protected PostCheckInData(Parcel in) {
        byte tmpHasAlreadyBeenSeen = in.readByte();
        // Decoding: 0 gives null, 1 gives true, and any other byte, such as 2, gives false.
        this.hasAlreadyBeenSeen = tmpHasAlreadyBeenSeen == 0 ? null : tmpHasAlreadyBeenSeen == 1;
        this.imageAffirmationUrl = in.readString();
        // The class loader lets the Parcel find VideoInfo's CREATOR. A null written by
        // writeParcelable is read back as null.
        this.postLogVideoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
        byte tmpTreeCompleted = in.readByte();
        this.treeCompleted = tmpTreeCompleted == 0 ? null : tmpTreeCompleted == 1;
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PostCheckInData> CREATOR = new Creator<PostCheckInData>() {
        @Override
        public PostCheckInData createFromParcel(Parcel source) {
            return new PostCheckInData(source);
        }

        @Override
        public PostCheckInData[] newArray(int size) {
            return new PostCheckInData[size];
        }
    };
}
