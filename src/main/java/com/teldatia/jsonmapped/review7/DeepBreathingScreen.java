/*
 * Holds the settings of a deep breathing screen, filled from JSON by Jackson using the key named
 * in each @JsonProperty, and passed between Android components as a Parcelable. Callers read the
 * public fields directly: the intro text and its label style, the breath-in and breath-out texts,
 * durations and hold times, the label and circle alpha and color values, the frame rate and
 * optional media IDs. writeToParcel and the Parcel constructor form a pair: the constructor must
 * read the fields in exactly the order they were written, starting with the inherited id, so a new
 * field has to be added at the same position in both.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class DeepBreathingScreen extends Review7Screen implements Parcelable {

    // intro properties.
    @JsonProperty(value = "intro_text")
    public String introText;
    @JsonProperty(value = "intro_label_alpha")
    public float introLabelAlpha;
    @JsonProperty(value = "intro_label_color")
    public String introLabelColor;
    // top margin of the intro label, as a percentage.
    @JsonProperty(value = "intro_label_margin_top_percentage")
    public int introLabelMarginTopPercentage;

    @JsonProperty(value = "breath_in_text")
    public String breathInText;
    @JsonProperty(value = "breath_in_hold_seconds")
    public float breathInHoldSeconds;
    @JsonProperty(value = "breath_in_seconds")
    public float breathInSeconds;
    @JsonProperty(value = "breath_out_text")
    public String breathOutText;
    @JsonProperty(value = "breath_out_hold_seconds")
    public float breathOutHoldSeconds;
    @JsonProperty(value = "breath_out_seconds")
    public float breathOutSeconds;

    // attributes for animating the breathe in / out label text.
    @JsonProperty(value = "breath_label_alpha")
    public float breathLabelAlpha;
    @JsonProperty(value = "breath_label_color")
    public String breathLabelColor;
    @JsonProperty(value = "label_fade_out_in_toggle_point_on_hold")
    public float labelFadeOutInTogglePointOnHold;

    // attributes for animating the circle.
    @JsonProperty(value = "circle_alpha")
    public float circleAlpha;
    @JsonProperty(value = "circle_color")
    public String circleColor;
    @JsonProperty(value = "animation_fps")
    public float animationFPS;

    // video and audio IDs, if any.
    @JsonProperty(value = "video_id")
    public String videoId;
    @JsonProperty(value = "audio_id")
    public String audioId;

    /**
     * Fixed type tag that sets this screen apart from other Review7Screen subclasses; it returns
     * DEEP_BREATHING whatever the field values are.
     */
    @Override
    public ScreenType getScreenType() {
        return ScreenType.DEEP_BREATHING;
    }

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Creator<DeepBreathingScreen> CREATOR = new Creator<DeepBreathingScreen>() {
        @Override
        public DeepBreathingScreen createFromParcel(Parcel in) {
            // Android uses CREATOR when unparceling; it hands off to the protected Parcel
            // constructor, which reads back what writeToParcel wrote.
            return new DeepBreathingScreen(in);
        }

        @Override
        public DeepBreathingScreen[] newArray(int size) {
            return new DeepBreathingScreen[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 19 values in a fixed sequence, starting with the inherited id; a Parcel stores no
        // field names, so this sequence is the whole format the Parcel constructor relies on.
        dest.writeString(id);
        dest.writeString(introText);
        dest.writeFloat(introLabelAlpha);
        dest.writeString(introLabelColor);
        // The only int in the sequence; reading this slot with readFloat, or writing it as a
        // float, would shift every value after it.
        dest.writeInt(introLabelMarginTopPercentage);
        dest.writeString(breathInText);
        dest.writeFloat(breathInHoldSeconds);
        dest.writeFloat(breathInSeconds);
        dest.writeString(breathOutText);
        dest.writeFloat(breathOutHoldSeconds);
        dest.writeFloat(breathOutSeconds);
        dest.writeFloat(breathLabelAlpha);
        dest.writeString(breathLabelColor);
        dest.writeFloat(labelFadeOutInTogglePointOnHold);
        dest.writeFloat(circleAlpha);
        dest.writeString(circleColor);
        dest.writeFloat(animationFPS);
        // The media IDs may be absent; writeString accepts null and readString gives null back, so
        // a missing ID survives the round trip.
        dest.writeString(videoId);
        dest.writeString(audioId);
    }

    /**
     * No-argument constructor that Jackson needs in order to create the instance before it sets
     * fields from JSON.
     */
    public DeepBreathingScreen() {
    }

    /**
     * Reads the values in the same order writeToParcel wrote them, with readInt only for the
     * margin percentage and readFloat or readString elsewhere.
     */
    protected DeepBreathingScreen(Parcel in) {
        id = in.readString();
        introText = in.readString();
        introLabelAlpha = in.readFloat();
        introLabelColor = in.readString();
        introLabelMarginTopPercentage = in.readInt();
        breathInText = in.readString();
        breathInHoldSeconds = in.readFloat();
        breathInSeconds = in.readFloat();
        breathOutText = in.readString();
        breathOutHoldSeconds = in.readFloat();
        breathOutSeconds = in.readFloat();
        breathLabelAlpha = in.readFloat();
        breathLabelColor = in.readString();
        labelFadeOutInTogglePointOnHold = in.readFloat();
        circleAlpha = in.readFloat();
        circleColor = in.readString();
        animationFPS = in.readFloat();
        videoId = in.readString();
        audioId = in.readString();
    }

}
