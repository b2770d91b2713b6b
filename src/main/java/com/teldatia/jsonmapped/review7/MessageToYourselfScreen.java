/*
 * Holds two paragraphs, a title, a list of TextWithId templates, alert title and message, an alert
 * flag, a character limit and an alternative first paragraph, all mapped from JSON. The Parcelable
 * pair writes and reads these after the inherited id in one fixed sequence, with templates rebuilt
 * via TextWithId.CREATOR.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class MessageToYourselfScreen extends Review7Screen implements Parcelable
{
    public String         title;
    public String         para2;
    public ArrayList<TextWithId> templates;
    public
    @JsonProperty("alert_title")
    String                alertTitle;
    public
    @JsonProperty("alert_message")
    String                alertMessage;
    /**
     * Primitive, so a JSON document without this key leaves it false; it is parcelled as a single
     * byte.
     */
    public
    @JsonProperty("show_alert_on_templates")
    boolean               showAlertOnTemplates;
    /**
     * Stays 0 when the JSON omits the key, since an int cannot be null.
     */
    public
    @JsonProperty("max_characters")
    int                   maxCharacters;
    public
    @JsonProperty("less_enthusiastic_para1")
    String                lessEnthusiasticPara1;
    /**
     * Declared last but parcelled third, right after title.
     */
    public String para1;

    @Override
    public ScreenType getScreenType()
    {
        return ScreenType.MESSAGE_TO_YOURSELF;
    }


    /**
     * The order is id, title, para1, para2, templates, alert title, alert message, flag, limit,
     * less-enthusiastic paragraph; the Parcel constructor mirrors it value for value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.para1);
        dest.writeString(this.para2);
        dest.writeTypedList(templates);
        dest.writeString(this.alertTitle);
        dest.writeString(this.alertMessage);
        dest.writeByte(showAlertOnTemplates ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxCharacters);
        dest.writeString(this.lessEnthusiasticPara1);
    }

    public MessageToYourselfScreen()
    {
    }

    protected MessageToYourselfScreen(Parcel in)
    {
        this.id = in.readString();
        this.title = in.readString();
        this.para1 = in.readString();
        this.para2 = in.readString();
        this.templates = in.createTypedArrayList(TextWithId.CREATOR);
        this.alertTitle = in.readString();
        this.alertMessage = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.showAlertOnTemplates = in.readByte() != 0;
        this.maxCharacters = in.readInt();
        this.lessEnthusiasticPara1 = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<MessageToYourselfScreen> CREATOR = new Parcelable.Creator<MessageToYourselfScreen>()
    {
        @Override
        public MessageToYourselfScreen createFromParcel(Parcel source)
        {
            return new MessageToYourselfScreen(source);
        }

        @Override
        public MessageToYourselfScreen[] newArray(int size)
        {
            return new MessageToYourselfScreen[size];
        }
    };
}
