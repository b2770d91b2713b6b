/*
 * Wraps a record id and its model type as a value object that can be a map key and can be passed
 * between Android components as a Parcelable. The parcel write stores the id, then the type's int
 * value. The parcel constructor reads them back in that same order.
 */
package com.teldatia.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names one record by its rrId and type; passed between screens in intents and arguments.
 */
public class BaseModelIdentifier implements Parcelable {
    private final int mRrId;
    private final BaseModel.ModelType mModelType;

    public BaseModelIdentifier(int rrId, BaseModel.ModelType modelType) {
        mRrId = rrId;
        mModelType = modelType;
    }

    /**
     * Reads in the order writeToParcel wrote: id first, then type. Changing one order without the
     * other swaps the two fields on the receiving side.
     */
    protected BaseModelIdentifier(Parcel in) {
        mRrId = in.readInt();
        mModelType = BaseModel.ModelType.fromInt(in.readInt());
    }

    public int rrId() {
        return mRrId;
    }

    public BaseModel.ModelType modelType() {
        return mModelType;
    }

    public String assocType() {
        return mModelType.assocType();
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(o instanceof BaseModelIdentifier)) {
            return false;
        }
        BaseModelIdentifier other = (BaseModelIdentifier) o;
        return mRrId == other.mRrId && mModelType == other.mModelType;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, keeping equal identifiers equal in hash.
        // For example, id 5 with a type value of 2 gives 31 * 5 + 2 = 157.
        return 31 * mRrId + mModelType.intValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRrId);
        dest.writeInt(mModelType.intValue());
    }

    /**
     * Android rebuilds instances through this field when reading a parcel.
     */
    public static final Creator<BaseModelIdentifier> CREATOR = new Creator<BaseModelIdentifier>() {
        @Override
        public BaseModelIdentifier createFromParcel(Parcel source) {
            return new BaseModelIdentifier(source);
        }

        @Override
        public BaseModelIdentifier[] newArray(int size) {
            return new BaseModelIdentifier[size];
        }
    };
}
