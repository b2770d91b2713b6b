/*
 * Describes one audio option, bound from JSON under its annotated keys and passed through an
 * Android Parcel. writeToParcel and the Parcel constructor share one field order, which puts url
 * before allowCustomDuration and defaultInfoText last.
 */
package com.teldatia.jsonmapped.meditation;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class MeditationAudioInfo implements Parcelable {

    @JsonProperty("audio_id")
    public String audioId;

    @JsonProperty("human_text")
    public String humanText;

    @JsonProperty("allow_custom_duration")
    public boolean allowCustomDuration;

    @JsonProperty("human_sub_text")
    public String humanSubText;

    @JsonProperty("default_info_text")
    public String defaultInfoText;

    @JsonProperty("url")
    public String url;

    public MeditationAudioInfo() {}



    // ========== //
    // Parcelable //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.audioId);
        dest.writeString(this.humanText);
        dest.writeString(this.humanSubText);
        dest.writeString(this.url);
        // The boolean is stored as a single byte, 1 or 0, and any non-zero byte reads back as
        // true.
        dest.writeByte(this.allowCustomDuration ? (byte) 1 : (byte) 0);
        dest.writeString(this.defaultInfoText);
    }

    public static final Creator<MeditationAudioInfo> CREATOR
            = new Creator<MeditationAudioInfo>() {
        public MeditationAudioInfo createFromParcel(Parcel in) {
            return new MeditationAudioInfo(in);
        }

        public MeditationAudioInfo[] newArray(int size) {
            return new MeditationAudioInfo[size];
        }
    };

    /**
     * Must read in the same sequence as writeToParcel, or every later string would land in the
     * wrong field.
     */
    protected MeditationAudioInfo(Parcel in) {
        this.audioId = in.readString();
        this.humanText = in.readString();
        this.humanSubText = in.readString();
        this.url = in.readString();
        this.allowCustomDuration = in.readByte() != 0;
        this.defaultInfoText = in.readString();
    }

}
