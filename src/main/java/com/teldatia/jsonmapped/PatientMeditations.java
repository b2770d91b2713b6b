/*
 * Bundles a patient's meditations, the meditation library, stock info texts, an info-text length
 * limit and a breathing-exercise config, bound from JSON by Jackson. It is Parcelable: the two
 * lists are written with writeTypedList and rebuilt with the CREATOR objects of Meditation and
 * MeditationLibraryEntry, and the config is written with its class name and restored through
 * readParcelable. Both parcel methods must keep the same field order.
 */
package com.teldatia.jsonmapped;

import android.os.Parcel;
import android.os.Parcelable;

import com.teldatia.jsonmapped.meditation.Meditation;
import com.teldatia.jsonmapped.meditation.MeditationBreathingExerciseConfig;
import com.teldatia.jsonmapped.meditation.MeditationLibraryEntry;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class PatientMeditations implements Parcelable {

	@JsonProperty("packaged_meditations")
	public ArrayList<Meditation> packagedMeditations;

	@JsonProperty("meditation_library")
	public ArrayList<MeditationLibraryEntry> meditationLibrary;

	@JsonProperty("generic_info_text_library")
	public ArrayList<String> genericInfoTextLibrary;

	@JsonProperty("maximum_info_text_length")
	public int maximumInfoTextLength;

	@JsonProperty("breathing_exercise_config")
	public MeditationBreathingExerciseConfig breathingExerciseConfig;

	/**
	 * Jackson's entry point; the Parcel constructor below is used only when restoring from a
	 * Parcel.
	 */
	public PatientMeditations() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// This write order must match the reads in the Parcel constructor; a null list is written
		// as a -1 length and read back as null.
		parcel.writeTypedList(packagedMeditations);
		parcel.writeTypedList(meditationLibrary);
		parcel.writeStringList(genericInfoTextLibrary);
		parcel.writeInt(maximumInfoTextLength);
		// writeParcelable stores the class name first, and it also handles a null config.
		parcel.writeParcelable(breathingExerciseConfig, flags);
	}

	public static final Parcelable.Creator<PatientMeditations> CREATOR = new Parcelable.Creator<PatientMeditations>() {

		@Override
		public PatientMeditations createFromParcel(Parcel parcel) {
			return new PatientMeditations(parcel);
		}

		@Override
		public PatientMeditations[] newArray(int size) {
			return new PatientMeditations[size];
		}
	};

	protected PatientMeditations(Parcel parcel) {
		// Each element list is rebuilt with its own element type's CREATOR, so the element classes
		// must provide one.
		this.packagedMeditations = parcel.createTypedArrayList(Meditation.CREATOR);
		this.meditationLibrary = parcel.createTypedArrayList(MeditationLibraryEntry.CREATOR);
		this.genericInfoTextLibrary = parcel.createStringArrayList();
		this.maximumInfoTextLength = parcel.readInt();
		// The class loader is passed so the stored class name can be resolved to
		// MeditationBreathingExerciseConfig's CREATOR.
		this.breathingExerciseConfig = parcel.readParcelable(MeditationBreathingExerciseConfig.class.getClassLoader());
	}
}
