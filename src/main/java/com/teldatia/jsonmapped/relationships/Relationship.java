/*
 * Models one recovery-team member, filled either by Jackson from JSON or from a raw key/value map
 * through MapHelper, and parceled for Android. equals and hashCode use only name and relationship,
 * so two members sharing those two values count as one in a set or map even when their flags or
 * phone numbers differ. Each nullable Boolean flag is parceled as one byte with three states, so a
 * null flag comes back as null.
 */
package com.teldatia.jsonmapped.relationships;

import android.os.Parcel;
import android.os.Parcelable;

import com.teldatia.db.MapHelper;

import java.util.HashMap;
import java.util.Objects;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Relationship model object for a recovery team member.
 */
public class Relationship implements Parcelable {

    /**
     * Member full name as specified by the user.
     */
    public String name;

    /**
     * Member role e.g. friend, brother.
     */
    public String relationship;

    /**
     * Is the relationship a positive influence?
     */
    @JsonProperty("is_positive_influence")
    public Boolean isPositiveInfluence;

    @JsonProperty("positive_influence_answer_id")
    public String positiveInfluenceAnswerId;

    /**
     * Does this member receive beacon message alerts?
     */
    @JsonProperty("is_beacon_recipient")
    public Boolean isBeaconRecipient;

    @JsonProperty("is_hidden_from_team")
    public Boolean isHiddenFromTeam;

    @JsonProperty("mobile_phone_number")
    public String mobilePhoneNumber;

    public Relationship() {
    }

    // equal when name and relationship match
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // A null o fails instanceof and returns false; because this is an instanceof test, a
        // subclass instance can also compare equal.
        if (!(o instanceof Relationship)) return false;
        Relationship other = (Relationship) o;
        // Objects.equals treats two nulls as equal, so two members whose name and relationship are
        // both null are equal.
        return Objects.equals(other.name, name) && Objects.equals(other.relationship, relationship);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps equal objects at equal hashes; a null
        // field adds 0, so with both null the result is 31 * (31 * 7 + 0) + 0 = 6727.
        int result = 7;
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (relationship == null ? 0 : relationship.hashCode());
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.relationship);
        // Encodes the Boolean as 0 for null, 1 for true and 2 for false; the Parcel constructor
        // maps 0 back to null, 1 to true and any other byte to false.
        dest.writeByte(isPositiveInfluence == null ? (byte) 0 : isPositiveInfluence ? (byte) 0x01 : 0x02);
        dest.writeString(this.positiveInfluenceAnswerId);
        dest.writeByte(isBeaconRecipient == null ? (byte) 0 : isBeaconRecipient ? (byte) 0x01 : 0x02);
        dest.writeByte(isHiddenFromTeam == null ? (byte) 0 : isHiddenFromTeam ? (byte) 0x01 : 0x02);
        dest.writeString(this.mobilePhoneNumber);
    }

    /**
     * Builds a member from a raw map keyed by the same names as the JSON properties, passing null
     * as the second argument for strings and false for the two booleans it reads.
     */
    public Relationship(HashMap<String, Object> r) {
        MapHelper mapHelper = new MapHelper(r);
        this.name = mapHelper.stringValueForKey("name", null);
        this.relationship = mapHelper.stringValueForKey("relationship", null);
        this.isPositiveInfluence = mapHelper.booleanValueForKey("is_positive_influence", false);
        this.positiveInfluenceAnswerId = mapHelper.stringValueForKey("positive_influence_answer_id", null);
        this.isBeaconRecipient = mapHelper.booleanValueForKey("is_beacon_recipient", false);
        this.mobilePhoneNumber = mapHelper.stringValueForKey("mobile_phone_number", null);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, including the three flag
     * bytes between the strings.
     */
    protected Relationship(Parcel in) {
        this.name = in.readString();
        this.relationship = in.readString();
        byte tmpIsPositiveInfluence = in.readByte();
        this.isPositiveInfluence = tmpIsPositiveInfluence == 0 ? null : tmpIsPositiveInfluence == 1;
        this.positiveInfluenceAnswerId = in.readString();
        byte tmpIsBeaconRecipient = in.readByte();
        this.isBeaconRecipient = tmpIsBeaconRecipient == 0 ? null : tmpIsBeaconRecipient == 1;
        byte tmpIsHiddenFromTeam = in.readByte();
        this.isHiddenFromTeam = tmpIsHiddenFromTeam == 0 ? null : tmpIsHiddenFromTeam == 1;
        this.mobilePhoneNumber = in.readString();
    }

    /**
     * Android finds the creator through the name CREATOR to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<Relationship> CREATOR = new Creator<Relationship>() {
        @Override
        public Relationship createFromParcel(Parcel source) {
            return new Relationship(source);
        }

        @Override
        public Relationship[] newArray(int size) {
            return new Relationship[size];
        }
    };
}
