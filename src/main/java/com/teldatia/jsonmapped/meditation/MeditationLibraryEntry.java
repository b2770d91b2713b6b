/*
 * Describes a meditation offered in a library, bound from JSON and passed through an Android
 * Parcel. It carries video ids, image and video urls, display flags, a default timer length, a
 * list of info texts and a list of audio options. The Parcel layout follows its own sequence
 * rather than declaration order, placing infoTextHexColor after the url fields and audioOptions
 * last. The Parcel constructor reads the fields back in exactly that sequence. Nested audio
 * options are rebuilt through MeditationAudioInfo.CREATOR.
 */
package com.teldatia.jsonmapped.meditation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class MeditationLibraryEntry implements Parcelable {

    public String ref;

    @JsonProperty("video_human_text")
    public String videoHumanText;

    @JsonProperty("video_id")
    public String videoId;

    @JsonProperty("pre_video_id")
    public String preVideoId;

    @JsonProperty("background_image_url_750")
    public String backgroundImageUrl750;

    @JsonProperty("background_image_url_640")
    public String backgroundImageUrl640;

    @JsonProperty("use_black_timer_icon")
    public boolean useBlackTimerIcon;

    @JsonProperty("use_dark_controls_color")
    public boolean useDarkControlsColor;

    @JsonProperty("play_audio_on_loop")
    public boolean playAudioOnLoop;

    /**
     * A primitive int, so an absent key gives 0 minutes rather than null.
     */
    @JsonProperty("default_timer_minutes")
    public int defaultTimerMinutes;

    /**
     * Bound from a JSON array of strings and parcelled with a count prefix, so a null or empty
     * list survives a round trip.
     */
    @JsonProperty("info_text_library")
    public ArrayList<String> infoTextLibrary;

    @JsonProperty("info_text_color")
    public String infoTextHexColor;

    @JsonProperty("url_640x1136")
    public String url640x1136;

    @JsonProperty("url_640x960")
    public String url640x960;

    @JsonProperty("url_750x1334")
    public String url750x1334;

    @JsonProperty("pre_url_640x1136")
    public String preUrl640x1136;

    @JsonProperty("pre_url_640x960")
    public String preUrl640x960;

    @JsonProperty("pre_url_750x1334")
    public String preUrl750x1334;

    /**
     * Each element is bound as a MeditationAudioInfo, so the keys inside follow that class's
     * mappings.
     */
    @JsonProperty("audio_options")
    public ArrayList<MeditationAudioInfo> audioOptions;

    public MeditationLibraryEntry() {}



    // ========== //
    // Parcelable //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ref);
        dest.writeString(this.videoId);
        dest.writeString(this.preVideoId);
        dest.writeString(this.backgroundImageUrl750);
        dest.writeString(this.backgroundImageUrl640);
        dest.writeString(this.videoHumanText);
        dest.writeByte(this.useBlackTimerIcon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useDarkControlsColor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.playAudioOnLoop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.defaultTimerMinutes);
        // writeStringList stores the count (-1 for null) and then each string, matching
        // createStringArrayList in the constructor.
        dest.writeStringList(this.infoTextLibrary);
        dest.writeString(this.url640x1136);
        dest.writeString(this.url640x960);
        dest.writeString(this.url750x1334);
        dest.writeString(this.preUrl640x1136);
        dest.writeString(this.preUrl640x960);
        dest.writeString(this.preUrl750x1334);
        dest.writeString(this.infoTextHexColor);
        // Each MeditationAudioInfo is written through its own writeToParcel after a size prefix,
        // and createTypedArrayList with its CREATOR rebuilds them in the same order.
        dest.writeTypedList(this.audioOptions);
    }

    public static final Creator<MeditationLibraryEntry> CREATOR
            = new Creator<MeditationLibraryEntry>() {
        public MeditationLibraryEntry createFromParcel(Parcel in) {
            return new MeditationLibraryEntry(in);
        }

        public MeditationLibraryEntry[] newArray(int size) {
            return new MeditationLibraryEntry[size];
        }
    };

    /**
     * Reverses writeToParcel step by step; a field added to one side but not the other would
     * misalign every read after it.
     */
    protected MeditationLibraryEntry(Parcel in) {
        this.ref = in.readString();
        this.videoId = in.readString();
        this.preVideoId = in.readString();
        this.backgroundImageUrl750 = in.readString();
        this.backgroundImageUrl640 = in.readString();
        this.videoHumanText = in.readString();
        this.useBlackTimerIcon = in.readByte() != 0;
        this.useDarkControlsColor = in.readByte() != 0;
        this.playAudioOnLoop = in.readByte() != 0;
        this.defaultTimerMinutes = in.readInt();
        this.infoTextLibrary = in.createStringArrayList();
        this.url640x1136 = in.readString();
        this.url640x960 = in.readString();
        this.url750x1334 = in.readString();
        this.preUrl640x1136 = in.readString();
        this.preUrl640x960 = in.readString();
        this.preUrl750x1334 = in.readString();
        this.infoTextHexColor = in.readString();
        this.audioOptions = in.createTypedArrayList(MeditationAudioInfo.CREATOR);
    }

}
