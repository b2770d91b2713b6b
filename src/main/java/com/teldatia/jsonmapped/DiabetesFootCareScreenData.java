/*
 * Holds the texts of a multi-step foot care flow as Jackson-mapped objects. There are sections for
 * an overview screen, a required-tools screen with checkboxes, a missing-tools dialog, a daily
 * reminder-time screen, and a daily check-in screen with checklist items and an explain dialog.
 * Snake-case JSON keys reach the camel-case fields through @JsonProperty, while unannotated public
 * fields such as id, text and checkboxes bind by their own names. Every class except ExplainDialog
 * also implements Parcelable, so the whole tree can be flattened into a Parcel and rebuilt. Each
 * writeToParcel and its Parcel constructor must keep the same field order, because a Parcel
 * carries no field names.
 */
package com.teldatia.jsonmapped;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The outer object only holds five section references, and any of them may be null:
 * writeParcelable records a null marker and readParcelable returns null for it.
 */
public class DiabetesFootCareScreenData implements Parcelable {
  @JsonProperty("overview_screen")
  public OverviewScreen overviewScreen;
  /**
   * Four strings are parcelled in one fixed order on both sides: title, info, setup button,
   * check-in button. A null string survives the round trip, since Parcel.writeString records null
   * distinctly.
   */
  public static class OverviewScreen implements Parcelable {
    @JsonProperty("title_text")
    public String titleText;
    @JsonProperty("info_text")
    public String infoText;
    @JsonProperty("setup_button_text")
    public String setupButtonText;
    @JsonProperty("checkin_button_text")
    public String checkinButtonText;
    /**
     * Jackson calls the no-argument constructor before it fills the public fields; the Parcel
     * constructor below is reached only through CREATOR.
     */
    public OverviewScreen() {}
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.titleText);
      dest.writeString(this.infoText);
      dest.writeString(this.setupButtonText);
      dest.writeString(this.checkinButtonText);
    }
    protected OverviewScreen(Parcel in) {
      this.titleText = in.readString();
      this.infoText = in.readString();
      this.setupButtonText = in.readString();
      this.checkinButtonText = in.readString();
    }
    /**
     * Android finds this field by reflection when readParcelable meets this class name, so it has
     * to stay public, static and named CREATOR.
     */
    public static final Creator<OverviewScreen> CREATOR = new Creator<OverviewScreen>() {
      @Override
      public OverviewScreen createFromParcel(Parcel source) {
        return new OverviewScreen(source);
      }
      @Override
      public OverviewScreen[] newArray(int size) {
        return new OverviewScreen[size];
      }
    };
  }

  @JsonProperty("required_tools_screen")
  public RequiredToolsScreen requiredToolsScreen;
  public static class RequiredToolsScreen implements Parcelable {
    @JsonProperty("title_text")
    public String titleText;
    @JsonProperty("top_text")
    public String topText;
    @JsonProperty("next_button_text")
    public String nextButtonText;
    public ArrayList<RTSCheckbox> checkboxes;
    public RequiredToolsScreen() {}
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Three strings are written, then the checkboxes. The constructor below reads these back,
      // in this order.
      dest.writeString(this.titleText);
      dest.writeString(this.topText);
      dest.writeString(this.nextButtonText);
      // writeTypedList writes the element count and then each RTSCheckbox through its own
      // writeToParcel, without class names; a null list is recorded as count -1.
      dest.writeTypedList(this.checkboxes);
    }
    protected RequiredToolsScreen(Parcel in) {
      this.titleText = in.readString();
      this.topText = in.readString();
      this.nextButtonText = in.readString();
      // createTypedArrayList reads that count and calls RTSCheckbox.CREATOR once per element,
      // returning null for -1, so it must name the same element type that was written. Example:
      // two checkboxes become count 2 followed by three strings each, six strings in all.
      this.checkboxes = in.createTypedArrayList(RTSCheckbox.CREATOR);
    }
    public static final Creator<RequiredToolsScreen> CREATOR = new Creator<RequiredToolsScreen>() {
      @Override
      public RequiredToolsScreen createFromParcel(Parcel source) {
        return new RequiredToolsScreen(source);
      }
      @Override
      public RequiredToolsScreen[] newArray(int size) {
        return new RequiredToolsScreen[size];
      }
    };
  }
  /**
   * id has no annotation and binds from the JSON key id. The three strings travel in the order id,
   * title, detail on both sides.
   */
  public static class RTSCheckbox implements Parcelable {
    public String id;
    @JsonProperty("title_text")
    public String titleText;
    @JsonProperty("detail_text")
    public String detailText;
    public RTSCheckbox() {}
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.titleText);
      dest.writeString(this.detailText);
    }
    protected RTSCheckbox(Parcel in) {
      this.id = in.readString();
      this.titleText = in.readString();
      this.detailText = in.readString();
    }
    public static final Creator<RTSCheckbox> CREATOR = new Creator<RTSCheckbox>() {
      @Override
      public RTSCheckbox createFromParcel(Parcel source) {
        return new RTSCheckbox(source);
      }
      @Override
      public RTSCheckbox[] newArray(int size) {
        return new RTSCheckbox[size];
      }
    };
  }

  @JsonProperty("missing_required_tools_dialog")
  public MissingRequiredToolsDialog missingRequiredToolsDialog;
  /**
   * Three strings are parcelled in the order title, body, done button, and the constructor reads
   * them back in that order.
   */
  public static class MissingRequiredToolsDialog implements Parcelable {
    @JsonProperty("title_text")
    public String titleText;
    @JsonProperty("body_text")
    public String bodyText;
    @JsonProperty("done_button_text")
    public String doneButtonText;
    public MissingRequiredToolsDialog() {}
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.titleText);
      dest.writeString(this.bodyText);
      dest.writeString(this.doneButtonText);
    }
    protected MissingRequiredToolsDialog(Parcel in) {
      this.titleText = in.readString();
      this.bodyText = in.readString();
      this.doneButtonText = in.readString();
    }
    public static final Creator<MissingRequiredToolsDialog> CREATOR =
        new Creator<MissingRequiredToolsDialog>() {
      @Override
      public MissingRequiredToolsDialog createFromParcel(Parcel source) {
        return new MissingRequiredToolsDialog(source);
      }
      @Override
      public MissingRequiredToolsDialog[] newArray(int size) {
        return new MissingRequiredToolsDialog[size];
      }
    };
  }

  @JsonProperty("daily_reminder_time_screen")
  public DailyReminderTimeScreen dailyReminderTimeScreen;
  /**
   * Same three-string parcel layout as the dialog above, but the middle field comes from top_text
   * rather than body_text.
   */
  public static class DailyReminderTimeScreen implements Parcelable {
    @JsonProperty("title_text")
    public String titleText;
    @JsonProperty("top_text")
    public String topText;
    @JsonProperty("done_button_text")
    public String doneButtonText;
    public DailyReminderTimeScreen() {}
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.titleText);
      dest.writeString(this.topText);
      dest.writeString(this.doneButtonText);
    }
    protected DailyReminderTimeScreen(Parcel in) {
      this.titleText = in.readString();
      this.topText = in.readString();
      this.doneButtonText = in.readString();
    }
    public static final Creator<DailyReminderTimeScreen> CREATOR =
        new Creator<DailyReminderTimeScreen>() {
      @Override
      public DailyReminderTimeScreen createFromParcel(Parcel source) {
        return new DailyReminderTimeScreen(source);
      }
      @Override
      public DailyReminderTimeScreen[] newArray(int size) {
        return new DailyReminderTimeScreen[size];
      }
    };
  }

  @JsonProperty("daily_checkin_screen")
  public DailyCheckinScreen dailyCheckinScreen;
  /**
   * The parcel order differs from the declaration order: checklistItems is declared third but is
   * written after all five strings.
   */
  public static class DailyCheckinScreen implements Parcelable {
    @JsonProperty("title_text")
    public String titleText;
    @JsonProperty("top_text")
    public String topText;
    @JsonProperty("checklist_items")
    public ArrayList<DCSChecklistItem> checklistItems;
    @JsonProperty("modify_times_button_text")
    public String modifyTimesButtonText;
    @JsonProperty("explain_again_button_text")
    public String explainAgainButtonText;
    @JsonProperty("done_button_text")
    public String doneButtonText;
    @JsonProperty("explain_dialog")
    public ExplainDialog explainDialog;
    public DailyCheckinScreen() {}
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Five strings are written, then the checklist items and the explain dialog. The constructor
      // reads the same values in the same order, so a change here means changing both sides
      // together.
      dest.writeString(this.titleText);
      dest.writeString(this.topText);
      dest.writeString(this.modifyTimesButtonText);
      dest.writeString(this.explainAgainButtonText);
      dest.writeString(this.doneButtonText);
      dest.writeTypedList(this.checklistItems);
      // ExplainDialog is not Parcelable, so a presence byte is written instead of calling
      // writeParcelable: 1 when the dialog exists, 0 when it is null. The dialog's two strings
      // follow only in the first case.
      dest.writeByte((byte) (this.explainDialog != null ? 1 : 0));
      if (this.explainDialog != null) {
        dest.writeString(this.explainDialog.infoText);
        dest.writeString(this.explainDialog.doneButtonText);
      }
    }
    protected DailyCheckinScreen(Parcel in) {
      this.titleText = in.readString();
      this.topText = in.readString();
      this.modifyTimesButtonText = in.readString();
      this.explainAgainButtonText = in.readString();
      this.doneButtonText = in.readString();
      this.checklistItems = in.createTypedArrayList(DCSChecklistItem.CREATOR);
      // Any nonzero byte means the two dialog strings follow. On 0 nothing more is read and
      // explainDialog stays null, so this byte and those strings must stay paired with the writer
      // above.
      if (in.readByte() != 0) {
        // A fresh ExplainDialog is built and its fields are set directly, because that class has
        // no Parcel constructor or CREATOR.
        this.explainDialog = new ExplainDialog();
        this.explainDialog.infoText = in.readString();
        this.explainDialog.doneButtonText = in.readString();
      }
    }
    public static final Creator<DailyCheckinScreen> CREATOR =
        new Creator<DailyCheckinScreen>() {
      @Override
      public DailyCheckinScreen createFromParcel(Parcel source) {
        return new DailyCheckinScreen(source);
      }
      @Override
      public DailyCheckinScreen[] newArray(int size) {
        return new DailyCheckinScreen[size];
      }
    };
  }
  /**
   * id and text bind by field name and logText binds from log_text. All three are parcelled in the
   * order id, logText, text.
   */
  public static class DCSChecklistItem implements Parcelable {
    public String id;
    @JsonProperty("log_text")
    public String logText;
    public String text;
    public DCSChecklistItem() {}
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.logText);
      dest.writeString(this.text);
    }
    protected DCSChecklistItem(Parcel in) {
      this.id = in.readString();
      this.logText = in.readString();
      this.text = in.readString();
    }
    public static final Creator<DCSChecklistItem> CREATOR = new Creator<DCSChecklistItem>() {
      @Override
      public DCSChecklistItem createFromParcel(Parcel source) {
        return new DCSChecklistItem(source);
      }
      @Override
      public DCSChecklistItem[] newArray(int size) {
        return new DCSChecklistItem[size];
      }
    };
  }
  /**
   * A plain Jackson holder with no Parcelable support. DailyCheckinScreen parcels its two strings
   * by hand, so a field added here must also be added to both parcel methods there.
   */
  public static class ExplainDialog {
    @JsonProperty("info_text")
    public String infoText;
    @JsonProperty("done_button_text")
    public String doneButtonText;
  }

  public DiabetesFootCareScreenData() {}
  @Override
  public int describeContents() { return 0; }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each writeParcelable stores the section's class name and then its contents, or a null
    // marker. The five calls run in the same order the constructor reads them.
    dest.writeParcelable(this.overviewScreen, flags);
    dest.writeParcelable(this.requiredToolsScreen, flags);
    dest.writeParcelable(this.missingRequiredToolsDialog, flags);
    dest.writeParcelable(this.dailyReminderTimeScreen, flags);
    dest.writeParcelable(this.dailyCheckinScreen, flags);
  }
  protected DiabetesFootCareScreenData(Parcel in) {
    // readParcelable needs a class loader that can resolve the nested class name written earlier;
    // each call uses the loader of the expected section class. If this order and the one in
    // writeToParcel ever differ, a section of one class lands in a field of another and the
    // assignment fails.
    this.overviewScreen =
        in.readParcelable(DiabetesFootCareScreenData.OverviewScreen.class.getClassLoader());
    this.requiredToolsScreen =
        in.readParcelable(DiabetesFootCareScreenData.RequiredToolsScreen.class.getClassLoader());
    this.missingRequiredToolsDialog =
        in.readParcelable(DiabetesFootCareScreenData.MissingRequiredToolsDialog.class.getClassLoader());
    this.dailyReminderTimeScreen =
        in.readParcelable(DiabetesFootCareScreenData.DailyReminderTimeScreen.class.getClassLoader());
    this.dailyCheckinScreen =
        in.readParcelable(DiabetesFootCareScreenData.DailyCheckinScreen.class.getClassLoader());
  }
  /**
   * Entry point for rebuilding the whole tree from a Parcel; it reads the five sections in turn
   * through the protected constructor.
   */
  public static final Creator<DiabetesFootCareScreenData> CREATOR =
      new Creator<DiabetesFootCareScreenData>() {
    @Override
    public DiabetesFootCareScreenData createFromParcel(Parcel source) {
      return new DiabetesFootCareScreenData(source);
    }
    @Override
    public DiabetesFootCareScreenData[] newArray(int size) {
      return new DiabetesFootCareScreenData[size];
    }
  };
}
