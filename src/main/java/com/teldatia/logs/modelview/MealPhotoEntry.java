/*
 * Shows a meal photo at full width in a list entry, taking the bitmap from the photo record.
 */
package com.teldatia.logs.modelview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.teldatia.R;
import com.teldatia.db.MealPhoto;

public class MealPhotoEntry implements Entry {

    private Context mContext;
    private MealPhoto mMealPhoto;
    private ImageView mImageView;

    public MealPhotoEntry(Context ctx, MealPhoto mealPhoto) {
        mContext = ctx;
        mMealPhoto = mealPhoto;
    }

    @Override
    public void bind() {
        // The bitmap is obtained from the photo each time the entry is bound.
        mImageView.setImageBitmap(mMealPhoto.imageBitmap(mContext));
    }

    @Override
    public void findViews(View rootView) {
        // The image view is found by its imageView tag in the layout.
        mImageView = (ImageView) rootView.findViewWithTag("imageView");
    }

    @Override
    public Type getType() {
        return Type.MEAL_PHOTO;
    }

    @Override
    public int getLayout() {
        return R.layout.meal_photo_full_width_entry;
    }
}
