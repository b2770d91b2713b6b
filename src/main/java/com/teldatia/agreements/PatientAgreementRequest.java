/*
 * Carries the details of an agreement a patient is asked to sign, built from a notification and
 * passed between components as a Parcelable. fromNotification copies the notification's own fields
 * and reads the rest from its keyed getters. writeToParcel and the Parcel constructor must write
 * and read the same fields in the same order. Each nullable Boolean or Integer is preceded by a
 * marker byte so null survives the round trip. CREATOR lets the platform rebuild instances and
 * arrays from a Parcel.
 */
package com.teldatia.agreements;

import android.os.Parcel;
import android.os.Parcelable;

import com.teldatia.jsonmapped.Notification;

public class PatientAgreementRequest implements Parcelable {
    public String type;
    public Boolean isRequiredToSign;
    public String physicianName;
    public Integer physicianId;
    public Integer clinicLicenseId;
    public String templateUrlPath;
    public String companyName;
    public String message;
    public String title;
    public String infoText;
    public String prePopulateName;
    public String notComfortableText;

    /**
     * Empty constructor used by fromNotification, which then fills the public fields directly.
     */
    public PatientAgreementRequest() {

    }

    /**
     * Takes type, physician name, physician id and message from Notification fields and the rest
     * by key; the value of a field for an absent key is whatever the getter returns, since nothing
     * here applies a default.
     */
    public static PatientAgreementRequest fromNotification(Notification notification) {
        PatientAgreementRequest request = new PatientAgreementRequest();
        request.type = notification.type;
        request.isRequiredToSign = notification.getBoolean("is_required_to_sign");
        request.physicianName = notification.physicianName;
        request.physicianId = notification.physicianId;
        request.clinicLicenseId = notification.getInteger("clinic_license_id");
        request.templateUrlPath = notification.getString("template_url_path");
        request.companyName = notification.getString("company_name");
        request.message = notification.message;
        request.title = notification.getString("title");
        request.infoText = notification.getString("info_text");
        request.prePopulateName = notification.getString("pre_populate_name");
        request.notComfortableText = notification.getString("not_comfortable_text");
        return request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // Tri-state byte: 0 for null, 1 for true, 2 for false.
        dest.writeByte(this.isRequiredToSign == null ? (byte) 0 : this.isRequiredToSign ? (byte) 1 : (byte) 2);
        dest.writeString(this.physicianName);
        // Marker 0 means null and no int follows; marker 1 means the int comes next, so null needs
        // no sentinel number.
        if (this.physicianId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.physicianId);
        }
        if (this.clinicLicenseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.clinicLicenseId);
        }
        dest.writeString(this.templateUrlPath);
        dest.writeString(this.companyName);
        dest.writeString(this.message);
        dest.writeString(this.title);
        dest.writeString(this.infoText);
        dest.writeString(this.prePopulateName);
        dest.writeString(this.notComfortableText);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any added field needs
     * matching changes in both places or every later field is read from the wrong bytes.
     */
    protected PatientAgreementRequest(Parcel in) {
        this.type = in.readString();
        byte tmpIsRequiredToSign = in.readByte();
        // Byte 0 becomes null and any other byte becomes whether it equals 1; for example, byte 2
        // gives false.
        this.isRequiredToSign = tmpIsRequiredToSign == 0 ? null : tmpIsRequiredToSign == 1;
        this.physicianName = in.readString();
        if (in.readByte() == 0) {
            this.physicianId = null;
        } else {
            this.physicianId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.clinicLicenseId = null;
        } else {
            this.clinicLicenseId = in.readInt();
        }
        this.templateUrlPath = in.readString();
        this.companyName = in.readString();
        this.message = in.readString();
        this.title = in.readString();
        this.infoText = in.readString();
        this.prePopulateName = in.readString();
        this.notComfortableText = in.readString();
    }

    /**
     * Static field named CREATOR that the platform uses to rebuild objects and arrays from a
     * Parcel.
     */
    public static final Creator<PatientAgreementRequest> CREATOR = new Creator<PatientAgreementRequest>() {
        @Override
        public PatientAgreementRequest createFromParcel(Parcel source) {
            return new PatientAgreementRequest(source);
        }

        @Override
        public PatientAgreementRequest[] newArray(int size) {
            return new PatientAgreementRequest[size];
        }
    };
}
