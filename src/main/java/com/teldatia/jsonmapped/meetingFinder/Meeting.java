/*
 * Holds one meeting as Jackson decodes it from JSON, with snake_case keys mapped onto public
 * fields through @JsonProperty, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and the protected Parcel constructor walk the fields in the same fixed order, so a
 * field added to one must be added at the same position in the other. Nested scheduled times
 * travel as a typed list, written and rebuilt through ScheduledTime's own CREATOR.
 */
package com.teldatia.jsonmapped.meetingFinder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class Meeting implements Parcelable {

    /**
     * Unannotated public fields such as this one are matched by Jackson to a JSON key of the same
     * name.
     */
    public String  ref;
    @JsonProperty("program_ref")
    public String  programRef;

    @JsonProperty("detail_url")
    public String  detailURL;


    /**
     * Boxed so an absent key stays null; the parcel keeps that third state through a one-byte
     * code.
     */
    @JsonProperty("is_online")
    public Boolean isOnline;

    @JsonProperty("location_name")
    public String  locationName;
    @JsonProperty("location_address")
    public String  locationAddress;
    /**
     * Latitude and longitude are boxed for the same reason and parceled as a presence byte,
     * followed by the double only when it is present.
     */
    @JsonProperty("location_lat")
    public Double  locationLat;
    @JsonProperty("location_lng")
    public Double  locationLng;


    public String directions;

    @JsonProperty("extra_meeting_detail_notes")
    public String extraMeetingDetailNotes;

    @JsonProperty("meeting_name")
    public String meetingName;
    @JsonProperty("meeting_name_detailed")
    public String meetingNameDetailed;

    @JsonProperty("meeting_tags")
    public ArrayList<String> meetingTags;

    public String organization;
    @JsonProperty("organization_short")
    public String organizationShort;

    @JsonProperty("meeting_scheduled_times")
    public ArrayList<ScheduledTime> meetingScheduledTimes;


    public Meeting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ref);
        dest.writeString(this.programRef);
        dest.writeString(this.detailURL);
        // Tri-state code: 0 for null, 1 for true, 2 for false; the reader maps 0 back to null and
        // any other byte to whether it equals 1, so 2 gives false.
        dest.writeByte((byte) (isOnline == null ? 0 : (isOnline ? 1 : 2)));
        dest.writeString(this.locationName);
        dest.writeString(this.locationAddress);
        if (locationLat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.locationLat);
        }
        if (locationLng == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.locationLng);
        }
        dest.writeString(this.directions);
        dest.writeString(this.extraMeetingDetailNotes);
        dest.writeString(this.meetingName);
        dest.writeString(this.meetingNameDetailed);
        dest.writeStringList(this.meetingTags);
        dest.writeString(this.organization);
        dest.writeString(this.organizationShort);
        // Each ScheduledTime writes its own bytes here, so the reader must use
        // ScheduledTime.CREATOR for them to line up; a null list is written as such and comes back
        // null.
        dest.writeTypedList(this.meetingScheduledTimes);
    }

    /**
     * Reads in exactly writeToParcel's order, because a skipped or reordered read shifts every
     * later field; each nullable double is read only when its presence byte is nonzero.
     */
    protected Meeting(Parcel in) {
        this.ref = in.readString();
        this.programRef = in.readString();
        this.detailURL = in.readString();
        byte tmpIsOnline = in.readByte();
        this.isOnline = tmpIsOnline == 0 ? null : tmpIsOnline == 1;
        this.locationName = in.readString();
        this.locationAddress = in.readString();
        if (in.readByte() == 0) {
            locationLat = null;
        } else {
            locationLat = in.readDouble();
        }
        if (in.readByte() == 0) {
            locationLng = null;
        } else {
            locationLng = in.readDouble();
        }
        this.directions = in.readString();
        this.extraMeetingDetailNotes = in.readString();
        this.meetingName = in.readString();
        this.meetingNameDetailed = in.readString();
        this.meetingTags = in.createStringArrayList();
        this.organization = in.readString();
        this.organizationShort = in.readString();
        this.meetingScheduledTimes = in.createTypedArrayList(ScheduledTime.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild Meeting objects from a parcel or to
     * size arrays of them.
     */
    public static final Creator<Meeting> CREATOR = new Creator<Meeting>() {
        @Override
        public Meeting createFromParcel(Parcel source) {
            return new Meeting(source);
        }

        @Override
        public Meeting[] newArray(int size) {
            return new Meeting[size];
        }
    };
}
