/*
 * Represents one node of a support triage tree that Jackson builds from nested JSON and that a
 * Parcel can carry whole. children holds nodes of the same type, so parceling recurses once per
 * level.
 */
package com.teldatia.jsonmapped;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class SupportTriageTreeNode implements Parcelable {
    public String id;
    @JsonProperty("text_entry_header")
    public String textEntryHeader;
    @JsonProperty("list_entry_text")
    public String listEntryText;
    @JsonProperty("resource_url")
    public String resourceUrl;
    public ArrayList<SupportTriageTreeNode> children;

    public SupportTriageTreeNode() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.textEntryHeader);
        dest.writeString(this.listEntryText);
        dest.writeString(this.resourceUrl);
        // A leaf whose children is null writes a -1 length and reads back as null, while an empty
        // list reads back empty.
        dest.writeTypedList(this.children);
    }

    protected SupportTriageTreeNode(Parcel in) {
        this.id = in.readString();
        this.textEntryHeader = in.readString();
        this.listEntryText = in.readString();
        this.resourceUrl = in.readString();
        // Reading children with this class's own CREATOR rebuilds the subtree in the order it was
        // written.
        this.children = in.createTypedArrayList(SupportTriageTreeNode.CREATOR);
    }

    public static final Parcelable.Creator<SupportTriageTreeNode> CREATOR = new Parcelable.Creator<SupportTriageTreeNode>() {
        public SupportTriageTreeNode createFromParcel(Parcel source) {
            return new SupportTriageTreeNode(source);
        }

        public SupportTriageTreeNode[] newArray(int size) {
            return new SupportTriageTreeNode[size];
        }
    };
}
