/*
 * Shows one logged meal photo as a list of entries. The photo comes first, followed by optional
 * rows for food items, exchange targets and hunger; each optional section is added only when the
 * model has data for it. onCreate hides the comment button until the photo has been saved to the
 * server. When the image is not stored locally, onCreate also starts a background download and
 * refreshes the list adapter once it arrives. A local delete is followed by a background storage
 * update.
 */
package com.teldatia.logs.modelview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.db.MealPhoto;
import com.teldatia.exchangefeed.ExchangeStringUtil;
import com.teldatia.mealplanning.MealPlanDataHolder;
import com.teldatia.util.HungerScaleUtil;
import com.teldatia.util.MealPhotoStorageHandler;
import com.teldatia.util.UpdateStorageAsyncTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MealPhotoView extends BaseModelViewActivity<MealPhoto> {

  private ExchangeStringUtil exchangeStringUtil;

  /**
   * Each annotation is a raw map; a non-empty "quantity" is put before its "text" with one space,
   * so quantity "2 cups" and text "rice" become "2 cups rice".
   */
  private void sectionAnnotations() {
    if (!getBaseModel().hasAnnotations()) {
      return;
    }
    addEntry(new HeaderEntry(getString(R.string.food_items)));
    for (LinkedHashMap item : getBaseModel().getAnnotations()) {
      final String str;
      final String quantity = (String) item.get("quantity");
      // An absent or empty quantity shows the text alone, so there is no leading space and no
      // literal "null" prefix.
      if (quantity == null || quantity.isEmpty()) {
        str = (String) item.get("text");
      } else {
        str = quantity + " " + (String) item.get("text");
      }
      addEntry(new DefaultEntry(str));
    }
  }

  private void sectionExchangeTargets() {
    // The same unit flag is passed to the check and to the extras call, so the section is built
    // only for the unit system that was checked.
    if (getBaseModel().hasUploadPhotoExchangeExtras(Application.useMetricUnits())) {
      addEntry(new HeaderEntry(getString(R.string.exchange_targets)));
      addEntry(new ExchangeTargetEntry(this, getBaseModel().uploadPhotoExchangeExtras(Application.useMetricUnits()), Application.useMetricUnits()));
    }
  }

  private void sectionHunger() {
    if (!getBaseModel().hasHungerResponse()) {
      return;
    }
    addEntry(new HeaderEntry(getString(R.string.hunger)));
    // The hunger response is turned into a display string with a human index and shown in a
    // labelled "before" row.
    String hunger = HungerScaleUtil.getHungerStringWithHumanIndex(this, getBaseModel().hungerResponse());
    addEntry(new DefaultEntry(
        getString(R.string.before_),
        hunger,
        null,
        true));
  }

  private void sectionPhoto() {
    addEntry(new MealPhotoEntry(this, getBaseModel()));
  }

  /**
   * Sections are added in display order: photo, food items, exchange targets, then hunger.
   */
  @Override protected void addModelSections() {
    sectionPhoto();
    sectionAnnotations();
    sectionExchangeTargets();
    sectionHunger();
  }

  @Override protected String getActivityTitle() {
    return getString(R.string.type_meal_photo);
  }

  @Override protected String getHeaderText() {
    return String.format("%s %s - %s", getDateStr(),
        getTimeFormatter().format(getBaseModel().localtime()),
        MealPlanDataHolder.realTimeMealTranslate(app, getBaseModel().mealName()));
  }

  @Override protected String getDeleteEndpoint() {
    return "delete_meal_photo";
  }

  @SuppressLint("SimpleDateFormat")
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Everything below reads the model, so stop when none was loaded.
    if (getBaseModel() == null) {
      return;
    }
    if (getBaseModel().needsSaveToServer()) {
      // Commenting needs the photo to be saved on the server first
      binding.commentButton.setVisibility(View.GONE);
    }

    // The downloader takes a list, so the single photo is wrapped in a one-element list; its
    // callback refreshes the adapter so rows are redrawn with the downloaded image.
    if (!getBaseModel().hasImageLocally()) {
      List<MealPhoto> photos = new ArrayList<>();
      photos.add(getBaseModel());
      new MealPhotoStorageHandler(getApplication())
          .loadMealPhotosInBackground(
              photos,
              new MealPhotoStorageHandler.DownloadListener() {

                @Override public void photoDownloaded(MealPhoto mealPhoto) {
                    ((BaseAdapter) binding.listView.getAdapter()).notifyDataSetChanged();
                }
              }
          );
    }
  }

  @Override protected void doLocalDeleteWithResult() {
    super.doLocalDeleteWithResult();
    // The storage update task runs after the base class has done the local delete.
    new UpdateStorageAsyncTask(app).execute();
  }
}
