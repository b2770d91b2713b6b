/*
 * One row of the icon-picker grid, which is either a category header or a selectable icon. The
 * name field is set only for headers and the icon name only for icons. Each row also records the
 * list index of its category's header, and that index is parcelled after the base fields.
 */
package com.teldatia.activity;

import android.os.Parcel;
import android.os.Parcelable;

public class IconItem extends HasNameAndIcon {
    /**
     * Index in the flat item list of this row's category header; a header stores its own index.
     */
    public int mHeaderPosition;

    private IconItem(String name, String relativeIconPath, int headerPosition) {
        super(name, relativeIconPath);
        mHeaderPosition = headerPosition;
    }

    static IconItem createHeader(String name, int headerPosition) {
        return new IconItem(name, null, headerPosition);
    }

    static IconItem createIcon(String relativeIconPath, int headerPosition) {
        return new IconItem(null, relativeIconPath, headerPosition);
    }

    public static final Parcelable.Creator<IconItem> CREATOR = new Parcelable.Creator<IconItem>() {
        @Override
        public IconItem createFromParcel(Parcel in) {
            return new IconItem(in);
        }

        @Override
        public IconItem[] newArray(int size) {
            return new IconItem[size];
        }
    };

    public boolean isHeader() {
        // Only createHeader sets a name, so a non-null name marks a header row.
        return getName() != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Base fields are written first, then the header position, to match the read order in the
        // Parcel constructor below.
        dest.writeInt(mHeaderPosition);
    }

    protected IconItem(Parcel in) {
        super(in);
        mHeaderPosition = in.readInt();
    }
}
