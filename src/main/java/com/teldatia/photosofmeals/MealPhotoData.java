package com.teldatia.photosofmeals;

import android.net.Uri;

import com.teldatia.jsonmapped.UploadPhotoExtras;

import java.util.Date;

/**
 * Everything one meal photo upload needs: the photo (and, once compressed, its JPEG bytes), when
 * it was taken, which meal, the logged meal it belongs to, and the extras of the earlier steps.
 */
public class MealPhotoData {
    public Uri photoUri;
    public Date photoDate;
    public int mealIndex;
    public String mealName;
    public String associatedMealId;
    public UploadPhotoExtras uploadPhotoExtras;
    public String intentions;
    public byte[] imageData;
}
