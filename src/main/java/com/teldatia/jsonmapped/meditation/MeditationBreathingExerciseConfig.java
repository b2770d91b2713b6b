/*
 * Holds the settings for a breathing exercise overlay: intro and breath label texts, colours and
 * alphas, a circle colour and alpha, phase durations in seconds, a label toggle value and an
 * animation frame rate. Jackson fills it from snake_case keys, and it round-trips through an
 * Android Parcel as a flat run of strings and floats. The Parcel order differs from declaration
 * order: the margin percentage follows the intro alpha, and the four durations come after the
 * breath label fields. For that reason writeToParcel and the Parcel constructor have to be changed
 * together.
 */
package com.teldatia.jsonmapped.meditation;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class MeditationBreathingExerciseConfig implements Parcelable {

    @JsonProperty("intro_text")
    public String introText;

    @JsonProperty("intro_label_color")
    public String introLabelColor;

    /**
     * Primitive floats default to 0 when a key is absent, so a missing duration reads as zero
     * seconds rather than null.
     */
    @JsonProperty("intro_label_alpha")
    public float introLabelAlpha;

    @JsonProperty("breath_in_seconds")
    public float breathInSeconds;

    @JsonProperty("breath_in_hold_seconds")
    public float breathInHoldSeconds;

    @JsonProperty("breath_out_seconds")
    public float breathOutSeconds;

    @JsonProperty("breath_out_hold_seconds")
    public float breathOutHoldSeconds;

    @JsonProperty("intro_label_margin_top_percentage")
    public float introLabelMarginTopPercentage;

    @JsonProperty("label_fade_out_in_toggle_point_on_hold")
    public float labelFadeOutInTogglePointOnHold;



    /**
     * Colours are kept as the strings received, and nothing in this class parses them.
     */
    @JsonProperty("circle_color")
    public String circleColor;

    @JsonProperty("circle_alpha")
    public float circleAlpha;

    @JsonProperty("breath_in_text")
    public String breathInText;

    @JsonProperty("breath_out_text")
    public String breathOutText;

    @JsonProperty("breath_label_color")
    public String breathLabelColor;

    @JsonProperty("breath_label_alpha")
    public float breathLabelAlpha;

    @JsonProperty("animation_fps")
    public float animationFps;

    public MeditationBreathingExerciseConfig() {}



    // ========== //
    // Parcelable //

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Floats are written raw with no presence flag because primitives cannot be null, while the
     * strings may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.introText);
        dest.writeString(this.introLabelColor);
        dest.writeFloat(this.introLabelAlpha);
        dest.writeFloat(this.introLabelMarginTopPercentage);
        dest.writeString(this.circleColor);
        dest.writeFloat(this.circleAlpha);
        dest.writeString(this.breathInText);
        dest.writeString(this.breathOutText);
        dest.writeString(this.breathLabelColor);
        dest.writeFloat(this.breathLabelAlpha);
        dest.writeFloat(this.breathInSeconds);
        dest.writeFloat(this.breathInHoldSeconds);
        dest.writeFloat(this.breathOutSeconds);
        dest.writeFloat(this.breathOutHoldSeconds);
        dest.writeFloat(this.labelFadeOutInTogglePointOnHold);
        dest.writeFloat(this.animationFps);
    }

    public static final Creator<MeditationBreathingExerciseConfig> CREATOR
            = new Creator<MeditationBreathingExerciseConfig>() {
        public MeditationBreathingExerciseConfig createFromParcel(Parcel in) {
            return new MeditationBreathingExerciseConfig(in);
        }

        public MeditationBreathingExerciseConfig[] newArray(int size) {
            return new MeditationBreathingExerciseConfig[size];
        }
    };

    /**
     * Reads in the identical order: the intro text, colour, alpha and margin, then the circle and
     * breath label values, then the four durations, the toggle value and the frame rate.
     */
    protected MeditationBreathingExerciseConfig(Parcel in) {
        this.introText = in.readString();
        this.introLabelColor = in.readString();
        this.introLabelAlpha = in.readFloat();
        this.introLabelMarginTopPercentage = in.readFloat();
        this.circleColor = in.readString();
        this.circleAlpha = in.readFloat();
        this.breathInText = in.readString();
        this.breathOutText = in.readString();
        this.breathLabelColor = in.readString();
        this.breathLabelAlpha = in.readFloat();
        this.breathInSeconds = in.readFloat();
        this.breathInHoldSeconds = in.readFloat();
        this.breathOutSeconds = in.readFloat();
        this.breathOutHoldSeconds = in.readFloat();
        this.labelFadeOutInTogglePointOnHold = in.readFloat();
        this.animationFps = in.readFloat();
    }

}
