package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.teldatia.Application;
import com.teldatia.jsonmapped.UploadPhotoExtras;
import com.teldatia.util.MealPhotoStorageHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * A photo of a meal: its meal ("meal_name", "meal_index"), the food items seen on it
 * ("annotations") and what was sent with it ("upload_photo_extras": hunger before the meal,
 * exchange targets). The image itself is the file MealPhotoStorageHandler keeps for its rrId.
 */
public class MealPhoto extends BaseModel implements IsFormatted {

    public MealPhoto(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public MealPhoto(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.MEAL_PHOTOS, rrId, true);
    }

    public static MealPhoto mealPhotoWithId(int rrId, DB db, Application application) {
        return new MealPhoto(db, application.dbCryptoKey(), rrId);
    }

    public static Set<String> loggedMealNamesOnDate(Context ctx, Date date, DB db, String cryptoKey) {
        Set<String> names = new HashSet<>();
        for (BaseModel model : modelsOfTypeOnDate(date, null, ModelType.MEAL_PHOTOS, db, cryptoKey)) {
            names.add(((MealPhoto) model).mealName());
        }
        return names;
    }

    /**
     * Of the newest limit photos (all of them for null, no limit), those whose image is not on this device yet.
     */
    public static List<MealPhoto> recentMealPhotosNotOnDisk(Integer limit, Application app) {
        List<MealPhoto> missing = new ArrayList<>();
        for (BaseModel model : latestModels(ModelType.MEAL_PHOTOS, limit == null ? Integer.MAX_VALUE : limit, app.db(), app.dbCryptoKey())) {
            if (!((MealPhoto) model).hasImageLocally()) {
                missing.add((MealPhoto) model);
            }
        }
        return missing;
    }

    /**
     * Photos older than the newest limit ones whose image is still on this device.
     */
    public static List<MealPhoto> oldMealPhotosOnDisk(Integer limit, Application app) {
        ArrayList<MealPhoto> all = latestModels(ModelType.MEAL_PHOTOS, Integer.MAX_VALUE, app.db(), app.dbCryptoKey());
        List<MealPhoto> old = new ArrayList<>();
        for (int i = limit == null ? Integer.MAX_VALUE : limit; i < all.size(); i++) {
            if (all.get(i).hasImageLocally()) {
                old.add(all.get(i));
            }
        }
        return old;
    }

    public String mealName() {
        return stringValueForKey("meal_name", "");
    }

    public int mealIndex() {
        return intValueForKey("meal_index", -1);
    }

    public boolean hasImageLocally() {
        return MealPhotoStorageHandler.photoFile(mDb.context(), mRrId).exists();
    }

    /**
     * The image, or null while it is not on this device.
     */
    public Bitmap imageBitmap(Context ctx) {
        return BitmapFactory.decodeFile(MealPhotoStorageHandler.photoFile(ctx, mRrId).getPath());
    }

    public boolean hasAnnotations() {
        return !getAnnotations().isEmpty();
    }

    public ArrayList<LinkedHashMap<String, Object>> getAnnotations() {
        return hashMapArrayListForKey("annotations");
    }

    private UploadPhotoExtras extras(boolean useMetric) {
        Object extras = valueForKey("upload_photo_extras");
        return extras instanceof HashMap ? UploadPhotoExtras.fromMap((HashMap<String, Object>) extras, useMetric) : null;
    }

    public boolean hasHungerResponse() {
        return hungerResponse() != null;
    }

    /**
     * Hunger before the meal as the patient picked it on the scale, or null.
     */
    public Integer hungerResponse() {
        UploadPhotoExtras extras = extras(true);
        if (extras == null || extras.hungerFullScaleBeforeMeal == null) {
            return null;
        }
        try {
            return Integer.parseInt(extras.hungerFullScaleBeforeMeal.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean hasUploadPhotoExchangeExtras(boolean useMetric) {
        return uploadPhotoExchangeExtras(useMetric) != null;
    }

    public UploadPhotoExtras.UploadPhotoExchangeExtras uploadPhotoExchangeExtras(boolean useMetric) {
        UploadPhotoExtras extras = extras(useMetric);
        return extras == null ? null : extras.exchangeExtras;
    }

    @Override
    public CharSequence listTitle(Context ctx) {
        return mealName();
    }

    public CharSequence formattedDetail(Context ctx) {
        ArrayList<String> items = new ArrayList<>();
        for (LinkedHashMap<String, Object> annotation : getAnnotations()) {
            Object quantity = annotation.get("quantity");
            items.add((quantity == null || "".equals(quantity) ? "" : quantity + " ") + annotation.get("text"));
        }
        return TextUtils.join(", ", items);
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return formattedDetail(ctx);
    }
}
