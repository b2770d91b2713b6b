/*
 * Shows a mood and activity check-in as one rich-text entry at 20 sp, titled by the model and
 * headed by its date and time.
 */
package com.teldatia.logs.modelview;

import com.teldatia.db.MoodAndActivityCheckIn;

public class MoodAndActivityCheckInView extends BaseModelViewActivity<MoodAndActivityCheckIn> {

  @Override protected void addModelSections() {
    // The height cap uses the same 20f text size as the entry below, so the two values must change
    // together.
    getBaseModel().setMaxFormattedDetailHeight(RichTextEntry.maxFormattedHeight(this, 20f));
    RichTextEntry detail = new RichTextEntry(getBaseModel().formattedDetail(this));
    detail.setTextSize(20f);
    addEntry(detail);
  }

  @Override
  protected String getActivityTitle() {
    return getBaseModel().title(this).toString();
  }

  @Override
  protected String getHeaderText() {
    return String.format("%s - %s",
        getDateStr(),
        getTimeFormatter().format(getBaseModel().localtime()));
  }

  @Override protected String getDeleteEndpoint() {
    return "delete_mood_and_activity_checkin";
  }
}
