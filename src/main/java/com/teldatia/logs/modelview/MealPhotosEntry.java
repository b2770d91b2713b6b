package com.teldatia.logs.modelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.databinding.MealViewEntryTextBinding;
import com.teldatia.databinding.MealViewPhotoEntryBinding;
import com.teldatia.databinding.MealViewPhotosWrapperBinding;
import com.teldatia.db.MealPhoto;
import com.teldatia.logs.MealPhotosView;

import java.util.List;

/**
 * A meal's photos under a title: a tap on one is handed to the click listener, a long press asks
 * to delete it (MealPhotosView).
 */
public class MealPhotosEntry implements Entry {

    private final Context mContext;
    private final List<MealPhoto> mMealPhotos;
    private final MealPhotosView.OnClickedPhotoListener mOnClickPhotoListener;
    private final MealPhotosView.OnDeletePhotoListener mOnDeletePhotoListener;
    private LinearLayout mWrapper;

    public MealPhotosEntry(Context context, List<MealPhoto> mealPhotos,
                           MealPhotosView.OnClickedPhotoListener onClickPhotoListener,
                           MealPhotosView.OnDeletePhotoListener onDeletePhotoListener) {
        mContext = context;
        mMealPhotos = mealPhotos;
        mOnClickPhotoListener = onClickPhotoListener;
        mOnDeletePhotoListener = onDeletePhotoListener;
    }

    @Override
    public void bind() {
        // The title and the photos view are made once per row, so a rebound row keeps its photos.
        if (mWrapper.getChildCount() == 0) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            MealViewEntryTextBinding title = MealViewEntryTextBinding.inflate(inflater, mWrapper, true);
            ((TextView) title.getRoot().findViewWithTag("text")).setText(R.string.meal_photos);
            MealViewPhotoEntryBinding.inflate(inflater, mWrapper, true);
        }
        // Listeners are set before the photos, as MealPhotosView attaches them while binding.
        MealPhotosView photos = (MealPhotosView) mWrapper.findViewWithTag("photos");
        photos.setOnClickPhotoListener(mOnClickPhotoListener);
        photos.setOnDeletePhotoListener(mOnDeletePhotoListener);
        photos.setMealPhotos(mMealPhotos);
        photos.loadMealPhotos();
    }

    @Override
    public void findViews(View rootView) {
        mWrapper = MealViewPhotosWrapperBinding.bind(rootView).getRoot();
    }

    @Override
    public Type getType() {
        return Type.MEAL_PHOTOS;
    }

    @Override
    public int getLayout() {
        return R.layout.meal_view_photos_wrapper;
    }
}
