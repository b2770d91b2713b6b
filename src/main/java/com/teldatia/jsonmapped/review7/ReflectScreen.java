/*
 * Holds one screen's content as read by Jackson, where two option lists and a list of success
 * texts come from snake_case keys, and lets the screen travel as a Parcel. writeToParcel and the
 * Parcel constructor share one field order that differs from the declaration order, so changes
 * must be made to both side by side.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ReflectScreen extends Review7Screen implements Parcelable {

  @JsonProperty("proud_options")
  public ArrayList<Option> proudOptions;

  @JsonProperty("other_placeholder_text")
  public String otherPlaceholderText;

  @JsonProperty("others_max_characters")
  public int othersMaxCharacters;

  /**
   * Parceled with SuccessText.CREATOR, so its element type must be Parcelable.
   */
  @JsonProperty("successes_identified")
  public ArrayList<SuccessText> successesIdentified;

  @JsonProperty("proud_library_options")
  public ArrayList<Option> proudLibraryOptions;

  @Override
  public ScreenType getScreenType() {
    return ScreenType.REFLECT;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The int sits between two lists. The reader must consume it at the same position, or the next
   * list's length prefix would be read as this int.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeTypedList(this.proudOptions);
    dest.writeTypedList(this.successesIdentified);
    dest.writeInt(this.othersMaxCharacters);
    dest.writeTypedList(this.proudLibraryOptions);
    dest.writeString(this.otherPlaceholderText);
  }

  public ReflectScreen() {
  }

  public static final Parcelable.Creator<ReflectScreen> CREATOR
      = new Parcelable.Creator<ReflectScreen>() {
    @Override
    public ReflectScreen createFromParcel(Parcel in) {
      return new ReflectScreen(in);
    }

    @Override
    public ReflectScreen[] newArray(int size) {
      return new ReflectScreen[size];
    }
  };

  /**
   * Mirrors writeToParcel. Both option lists use Option.CREATOR, and a list written as null is
   * read back as null.
   */
  protected ReflectScreen(Parcel in) {
    this.id = in.readString();
    this.proudOptions = in.createTypedArrayList(Option.CREATOR);
    this.successesIdentified = in.createTypedArrayList(SuccessText.CREATOR);
    this.othersMaxCharacters = in.readInt();
    this.proudLibraryOptions = in.createTypedArrayList(Option.CREATOR);
    this.otherPlaceholderText = in.readString();
  }
}
