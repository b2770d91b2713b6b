/*
 * Holds the settings for the BREAK_NATURE_RELAX screen: video and audio ids, an info text with its
 * colour and fade delay, a popup title, colours, looping and timer options. Jackson fills them
 * from the annotated JSON keys, and they are parceled for Android. The parcel order differs from
 * the order the fields are declared in (audio comes before video, for example), so writeToParcel
 * and the Parcel constructor must be changed together. Each boolean travels as one byte.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class BreakNatureRelaxScreen extends Review7Screen implements Parcelable {

    /**
     * With no annotation, Jackson maps this public field from the JSON key "comment".
     */
    public String comment;
    @JsonProperty("pre_video_id")
    public String preVideoId;
    @JsonProperty("video_id")
    public String videoId;
    @JsonProperty("audio_id")
    public String audioId;
    @JsonProperty("use_black_timer_icon")
    public boolean useBlackTimerIcon;
    @JsonProperty("info_text")
    public String infoText;
    @JsonProperty("info_text_color")
    public String infoTextColor;
    /**
     * A primitive, so it stays 0 when the JSON omits the key.
     */
    @JsonProperty("info_text_fade_after_seconds")
    public int infoTextFadeAfterSeconds;
    @JsonProperty("no_headphones_popup_title")
    public String noHeadphonesPopupTitle;
    @JsonProperty("back_and_next_color")
    public String backAndNextColor;
    @JsonProperty("play_audio_on_loop")
    public boolean playAudioOnLoop;
    /**
     * Also a primitive, so it is 0 when absent; useTimer likewise stays false.
     */
    @JsonProperty("default_timer_minutes")
    public int defaultTimerMinutes;
    @JsonProperty("use_timer")
    public boolean useTimer;


    public BreakNatureRelaxScreen() {
    }

    @Override
    public ScreenType getScreenType() {
        return ScreenType.BREAK_NATURE_RELAX;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, comment, audioId, infoTextColor, infoTextFadeAfterSeconds, infoText,
     * playAudioOnLoop, defaultTimerMinutes, useTimer, videoId, preVideoId, useBlackTimerIcon,
     * noHeadphonesPopupTitle, backAndNextColor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.comment);
        dest.writeString(this.audioId);
        dest.writeString(this.infoTextColor);
        dest.writeInt(this.infoTextFadeAfterSeconds);
        dest.writeString(this.infoText);
        // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.playAudioOnLoop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.defaultTimerMinutes);
        dest.writeByte(this.useTimer ? (byte) 1 : (byte) 0);
        dest.writeString(this.videoId);
        dest.writeString(this.preVideoId);
        dest.writeByte(this.useBlackTimerIcon ? (byte) 1 : (byte) 0);
        dest.writeString(this.noHeadphonesPopupTitle);
        dest.writeString(this.backAndNextColor);
    }

    /**
     * Mirrors the writeToParcel order field for field; reading an int where a string was written
     * would corrupt everything after it.
     */
    protected BreakNatureRelaxScreen(Parcel in) {
        this.id = in.readString();
        this.comment = in.readString();
        this.audioId = in.readString();
        this.infoTextColor = in.readString();
        this.infoTextFadeAfterSeconds = in.readInt();
        this.infoText = in.readString();
        this.playAudioOnLoop = in.readByte() != 0;
        this.defaultTimerMinutes = in.readInt();
        this.useTimer = in.readByte() != 0;
        this.videoId = in.readString();
        this.preVideoId = in.readString();
        this.useBlackTimerIcon = in.readByte() != 0;
        this.noHeadphonesPopupTitle = in.readString();
        this.backAndNextColor = in.readString();
    }

    public static final Parcelable.Creator<BreakNatureRelaxScreen> CREATOR = new Parcelable.Creator<BreakNatureRelaxScreen>() {
        public BreakNatureRelaxScreen createFromParcel(Parcel source) {
            return new BreakNatureRelaxScreen(source);
        }

        public BreakNatureRelaxScreen[] newArray(int size) {
            return new BreakNatureRelaxScreen[size];
        }
    };
}
