/*
 * Carries one meditation's media IDs, URLs, timer, schedule and display settings. Jackson fills it
 * from JSON through the no-argument constructor. It also implements Parcelable, so an instance can
 * be flattened into an Android Parcel and rebuilt from one. writeToParcel and the Parcel
 * constructor must visit the fields in exactly the same order with matching types, because a
 * Parcel holds no field names and reads back purely by position. Each boolean travels as one byte.
 */
package com.teldatia.jsonmapped;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class PackagedMeditation implements Parcelable {
	@JsonProperty("ref")
	public String ref;

	@JsonProperty("video_id")
	public String videoId;

	@JsonProperty("pre_video_id")
	public String preVideoId;

	@JsonProperty("audio_id")
	public String audioId;

	@JsonProperty("video_human_text")
	public String videoHumanText;

	@JsonProperty("audio_human_text")
	public String audioHumanText;

	@JsonProperty("background_image_url_750")
	public String backgroundImageUrl750;

	@JsonProperty("background_image_url_640")
	public String backgroundImageUrl640;

	@JsonProperty("use_timer")
	public boolean useTimer;

	@JsonProperty("timer_minutes")
	public int timerMinutes;

	@JsonProperty("info_text")
	public String infoText;

	@JsonProperty("on_a_schedule")
	public boolean onASchedule;

	@JsonProperty("schedule_days_monday_to_sunday")
	public boolean[] scheduleDaysMondayToSunday;

	@JsonProperty("schedule_time_of_day")
	public String scheduleTimeOfDay;

	@JsonProperty("patient_view_count")
	public int patientViewCount;

	@JsonProperty("patient_rating_out_of_10")
	public int patientRatingOutOf10;

	@JsonProperty("created_seconds_ago")
	public long createdSecondsAgo;

	@JsonProperty("sent_by_requester")
	public boolean sentByRequester;

	@JsonProperty("sent_by_text")
	public String  sentByText;

	@JsonProperty("use_black_timer_icon")
	public boolean useBlackTimerIcon;

	@JsonProperty("use_dark_controls_color")
	public boolean useDarkControlsColor;

	@JsonProperty("play_audio_on_loop")
	public boolean playAudioOnLoop;

	@JsonProperty("overlay_breathing_exercise")
	public boolean overlayBreathingExercise;

	@JsonProperty("when_sentence")
	public String  whenSentence;

	@JsonProperty("info_text_color")
	public String  infoTextHexColor;

	@JsonProperty("url_640x1136")
	public String  url640x1136;

	@JsonProperty("url_640x960")
	public String  url640x960;

	@JsonProperty("url_750x1334")
	public String  url750x1334;

	@JsonProperty("pre_url_640x1136")
	public String preUrl640x1136;

	@JsonProperty("pre_url_640x960")
	public String preUrl640x960;

	@JsonProperty("pre_url_750x1334")
	public String preUrl750x1334;

	@JsonProperty("audio_url")
	public String  audioUrl;

	@JsonProperty("allow_custom_duration")
	public boolean allowCustomDuration;

	/**
	 * Needed because the Parcel constructor below exists; without it Jackson would have no
	 * no-argument constructor to call before setting fields.
	 */
	public PackagedMeditation() {

	}


	@Override
	public int describeContents() {
		// 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(ref);
		parcel.writeString(videoId);
		parcel.writeString(preVideoId);
		parcel.writeString(audioId);
		parcel.writeString(videoHumanText);
		parcel.writeString(audioHumanText);
		parcel.writeString(backgroundImageUrl750);
		parcel.writeString(backgroundImageUrl640);
		// Booleans go out as one byte, 1 or 0, and are read back with readByte() != 0, so true
		// becomes 1 and then true again.
		parcel.writeByte((byte) (useTimer ? 1 : 0));
		parcel.writeInt(timerMinutes);
		parcel.writeString(infoText);
		parcel.writeByte((byte) (onASchedule ? 1 : 0));
		// For a null array this writes a length of -1, which createBooleanArray turns back into
		// null.
		parcel.writeBooleanArray(scheduleDaysMondayToSunday);
		parcel.writeString(scheduleTimeOfDay);
		parcel.writeInt(patientViewCount);
		parcel.writeInt(patientRatingOutOf10);
		// Written as a long to match readLong in the constructor.
		parcel.writeLong(createdSecondsAgo);
		parcel.writeByte((byte) (sentByRequester ? 1 : 0));
		parcel.writeString(sentByText);
		parcel.writeByte((byte) (useBlackTimerIcon ? 1 : 0));
		parcel.writeByte((byte) (useDarkControlsColor ? 1 : 0));
		parcel.writeByte((byte) (playAudioOnLoop ? 1 : 0));
		parcel.writeByte((byte) (overlayBreathingExercise ? 1 : 0));
		parcel.writeString(whenSentence);
		parcel.writeString(infoTextHexColor);
		parcel.writeString(url640x1136);
		parcel.writeString(url640x960);
		parcel.writeString(url750x1334);
		parcel.writeString(preUrl640x1136);
		parcel.writeString(preUrl640x960);
		parcel.writeString(preUrl750x1334);
		parcel.writeString(audioUrl);
		parcel.writeByte((byte) (allowCustomDuration ? 1 : 0));
	}

	/**
	 * Android finds this static CREATOR by name to rebuild instances, so it must stay public
	 * static final and keep this name.
	 */
	public static final Parcelable.Creator<PackagedMeditation> CREATOR = new Parcelable.Creator<PackagedMeditation>() {

		@Override
		public PackagedMeditation createFromParcel(Parcel parcel) {
			return new PackagedMeditation(parcel);
		}

		@Override
		public PackagedMeditation[] newArray(int size) {
			// Used by the framework to allocate typed arrays when reading several instances at
			// once.
			return new PackagedMeditation[size];
		}
	};

	/**
	 * Reads fields in the same order and with the same types that writeToParcel wrote them; any
	 * mismatch shifts every later read.
	 */
	protected PackagedMeditation(Parcel parcel) {
		this.ref = parcel.readString();
		this.videoId = parcel.readString();
		this.preVideoId = parcel.readString();
		this.audioId = parcel.readString();
		this.videoHumanText = parcel.readString();
		this.audioHumanText = parcel.readString();
		this.backgroundImageUrl750 = parcel.readString();
		this.backgroundImageUrl640 = parcel.readString();
		this.useTimer = parcel.readByte() != 0;
		this.timerMinutes = parcel.readInt();
		this.infoText = parcel.readString();
		this.onASchedule = parcel.readByte() != 0;
		// Returns null when the writer stored a null array, matching writeBooleanArray.
		this.scheduleDaysMondayToSunday = parcel.createBooleanArray();
		this.scheduleTimeOfDay = parcel.readString();
		this.patientViewCount = parcel.readInt();
		this.patientRatingOutOf10 = parcel.readInt();
		this.createdSecondsAgo = parcel.readLong();
		this.sentByRequester = parcel.readByte() != 0;
		this.sentByText = parcel.readString();
		this.useBlackTimerIcon = parcel.readByte() != 0;
		this.useDarkControlsColor = parcel.readByte() != 0;
		this.playAudioOnLoop = parcel.readByte() != 0;
		this.overlayBreathingExercise = parcel.readByte() != 0;
		this.whenSentence = parcel.readString();
		this.infoTextHexColor = parcel.readString();
		this.url640x1136 = parcel.readString();
		this.url640x960 = parcel.readString();
		this.url750x1334 = parcel.readString();
		this.preUrl640x1136 = parcel.readString();
		this.preUrl640x960 = parcel.readString();
		this.preUrl750x1334 = parcel.readString();
		this.audioUrl = parcel.readString();
		// The last field read must be the last field written; new fields should be added at the
		// end of both methods together.
		this.allowCustomDuration = parcel.readByte() != 0;
	}
}
