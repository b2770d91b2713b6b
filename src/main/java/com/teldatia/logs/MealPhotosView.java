/*
 * Shows up to four meal photos in a layout chosen by photo count, or in a vertical layout, and
 * lets the user check photos, tap them or long-press to delete them. setMealPhotos stores the
 * list, re-inflates the layout only when the number of shown slots changes, and binds each photo's
 * bitmap and listeners to the slot at the same position. A long-press opens a confirm dialog, then
 * a server delete request; only on success is the local row removed and the list rebuilt. Checked
 * state lives in the slot views and is read back by position, so list order and slot order must
 * stay in step. Listeners, setCanDelete and setLayoutVertically take effect only at the next bind
 * or inflation, so set them before setMealPhotos.
 */
package com.teldatia.logs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.db.BaseModel;
import com.teldatia.db.MealPhoto;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.CheckableImageView;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.MealPhotoStorageHandler;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.codehaus.jackson.node.ObjectNode;

public class MealPhotosView extends LinearLayout {
    public interface OnClickedPhotoListener {
        void onPhotoClicked(MealPhoto mp);
    }

    public interface OnDeletePhotoListener {
        void onPhotoDeleted();
    }

    private Application mApp;
    private boolean mCanDelete = true;
    private CheckableImageView.OnCheckedChangeListener mOnCheckedChangeListener;
    private OnClickedPhotoListener mOnClickPhotoListener;
    private OnDeletePhotoListener mOnDeletePhotoListener;
    /**
     * Slot views, reassigned by setupMealPhotoViews after every inflation; slot n shows
     * mMealPhotos.get(n - 1).
     */
    private CheckableImageView mMealPhoto1;
    private CheckableImageView mMealPhoto2;
    private CheckableImageView mMealPhoto3;
    private CheckableImageView mMealPhoto4;
    /**
     * Order defines slot positions; starts empty, so the first non-empty list always triggers an
     * inflation.
     */
    private List<MealPhoto> mMealPhotos = new ArrayList<>();
    /**
     * Recomputed from scratch by every setMealPhotos call that gets past the same-list check.
     */
    private Date earliestPhotoTime;
    private boolean mIsCheckable = false;
    private boolean mLayoutVertically = false;

    public MealPhotosView(Context context) {
        this(context, null);
    }

    public MealPhotosView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MealPhotosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sends a "delete_meal_photo" request carrying the photo's id; failure only shows a toast and
     * leaves the database and the view untouched.
     */
    private void doDeleteMealPhoto(final MealPhoto mp) {
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("id", mp.rrId());

        new SAHTTPRequest<EmptyResponse>("delete_meal_photo", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String message, int httpStatus, HashMap<String, Object> extraInfo) {
                Toast.makeText(getContext(), R.string.delete_failed, Toast.LENGTH_LONG).show();
            }

            @Override
            public void requestSuccess(EmptyResponse responseObject, int httpStatus) {
                // Local row is removed only after the server confirms, so the two stay in step
                // when the request fails.
                BaseModel.deleteWithId(mp.rrId(), BaseModel.ModelType.MEAL_PHOTOS, getApp().db());
                // Rebuilds through the two-list setMealPhotos, so the remaining photos become
                // checked unless the user had unchecked them.
                removeMealPhoto(mp);

                if(mOnDeletePhotoListener != null) {
                    mOnDeletePhotoListener.onPhotoDeleted();
                }
            }
        }, 0, EmptyResponse.class, getApp());
    }

    @LayoutRes
    private int getLayout() {
        // The vertical flag wins over the count; it is only read here, during inflation.
        if(mLayoutVertically) {
            return R.layout.meal_photo_vertical;
        }

        // An empty list gives 0, which falls to the default and inflates the four-photo layout.
        switch(getNumPhotosToDisplay()) {
            case 1:
                return R.layout.meal_photo_single;
            case 2:
                return R.layout.meal_photo_double;
            case 3:
                return R.layout.meal_photo_triple;
            default:
                return R.layout.meal_photo_quad;
        }
    }

    private int getNumPhotosToDisplay() {
        if(mMealPhotos == null) return 0;
        // Caps the count at four slots, e.g. six photos give 4 and extra photos get no slot.
        return (mMealPhotos.size() >= 4) ? 4 : mMealPhotos.size();
    }

    private String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * Positions above 3 have no slot and report unchecked, which makes photos past the fourth
     * invisible to getCheckedMealPhotos.
     */
    private boolean isMealPhotoChecked(int position) {
        switch (position) {
            case 0:
                return mMealPhoto1.isChecked();
            case 1:
                return mMealPhoto2.isChecked();
            case 2:
                return mMealPhoto3.isChecked();
            case 3:
                return mMealPhoto4.isChecked();
            default:
                return false;
        }
    }

    /**
     * Compares ids position by position, so the same photos in a different order count as
     * different; two null lists count as equal.
     */
    private boolean photoListsSame(List<MealPhoto> listA, List<MealPhoto> listB) {
        if(listA == null && listB == null) return true;
        if(listA == null || listB == null || listA.size() != listB.size()) return false;

        for(int i = 0; i < listA.size(); i++) {
            if(listA.get(i).rrId() != listB.get(i).rrId()) return false;
        }

        return true;
    }

    private void promptDeleteMealPhoto(final MealPhoto mp) {
        String deleteWhat = String.format(getString(R.string.are_you_sure_you_want_to_delete_the_type), getString(R.string.type_meal_photo));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        builder.setMessage(deleteWhat);
        builder.setTitle(getString(R.string.confirm));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                doDeleteMealPhoto(mp);
            }
        });

        // The "no" button has no listener and only dismisses; cancelling the dialog likewise skips
        // the delete.
        builder.setNeutralButton(getString(R.string.no), null);
        builder.create().show();

    }

    /**
     * Filters by id rather than identity, so every entry sharing the deleted photo's id is
     * dropped.
     */
    private void removeMealPhoto(MealPhoto mp) {
        List<MealPhoto> meals = new ArrayList<>();

        for(MealPhoto mealPhoto : mMealPhotos) {
            if(mealPhoto.rrId() != mp.rrId()) meals.add(mealPhoto);
        }

        setMealPhotos(meals, new ArrayList<MealPhoto>());
    }

    private void setMealPhotoBitmap(Bitmap bitmap, int index, final MealPhoto mp) {
        CheckableImageView mealPhotoView = null;

        // Any index outside 0 to 3, including -1 from indexOf, leaves mealPhotoView null and the
        // call does nothing.
        switch (index) {
            case 0:
                mealPhotoView = mMealPhoto1;
                break;
            case 1:
                mealPhotoView = mMealPhoto2;
                break;
            case 2:
                mealPhotoView = mMealPhoto3;
                break;
            case 3:
                mealPhotoView = mMealPhoto4;
                break;
        }

        if(mealPhotoView != null) {
            mealPhotoView.setImageBitmap(bitmap);

            // Read at bind time, so changing setCanDelete later does not remove or add the
            // long-press handler on slots already bound.
            if(mCanDelete) {
                mealPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        promptDeleteMealPhoto(mp);
                        return true;
                    }
                });
            }

            if(mOnClickPhotoListener != null) {
                mealPhotoView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        mOnClickPhotoListener.onPhotoClicked(mp);
                    }
                });
            }

            if(mOnCheckedChangeListener != null) {
                mealPhotoView.setOnCheckedChangeListener(mOnCheckedChangeListener);
            }
        }
    }

    private void setMealPhotoChecked(int position, boolean isChecked) {
        switch (position) {
            case 0:
                mMealPhoto1.setChecked(isChecked);
                break;
            case 1:
                mMealPhoto2.setChecked(isChecked);
                break;
            case 2:
                mMealPhoto3.setChecked(isChecked);
                break;
            case 3:
                mMealPhoto4.setChecked(isChecked);
                break;
        }
    }

    private void setMealPhotosCheckable() {
        // Cases fall through so every displayed photo view is updated
        switch(getNumPhotosToDisplay()) {
            case 4:
                mMealPhoto4.setIsCheckable(mIsCheckable);
            case 3:
                mMealPhoto3.setIsCheckable(mIsCheckable);
            case 2:
                mMealPhoto2.setIsCheckable(mIsCheckable);
            case 1:
                mMealPhoto1.setIsCheckable(mIsCheckable);
                break;
        }
    }

    private void setupMealPhotoViews() {
        // Cases fall through so every displayed photo view is bound and shown
        switch(getNumPhotosToDisplay()) {
            case 4:
                mMealPhoto4 = (CheckableImageView) findViewById(R.id.meal_photo_4);
                mMealPhoto4.setVisibility(VISIBLE);
            case 3:
                mMealPhoto3 = (CheckableImageView) findViewById(R.id.meal_photo_3);
                mMealPhoto3.setVisibility(VISIBLE);
            case 2:
                mMealPhoto2 = (CheckableImageView) findViewById(R.id.meal_photo_2);
                mMealPhoto2.setVisibility(VISIBLE);
            case 1:
                mMealPhoto1 = (CheckableImageView) findViewById(R.id.meal_photo_1);
                mMealPhoto1.setVisibility(VISIBLE);
                break;
        }
    }

    public Date earliestPhotoTime() {
        return earliestPhotoTime;
    }

    public Application getApp() {
        // Resolved lazily from the context on first use and cached afterwards.
        if(mApp == null) {
            mApp = ContextUtil.getApp(getContext());
        }

        return mApp;
    }

    public List<MealPhoto> getCheckedMealPhotos() {
        List<MealPhoto> photos = new ArrayList<>();

        // Walks the whole list, but only positions 0 to 3 can report checked.
        for(int i = 0; i < mMealPhotos.size(); i++) {
            if(isMealPhotoChecked(i)) photos.add(mMealPhotos.get(i));
        }

        return photos;
    }

    public void loadMealPhotos() {
        MealPhotoStorageHandler msh = new MealPhotoStorageHandler(getApp());
        // The callback locates the slot by indexOf, so a photo no longer in the current list gets
        // index -1 and is ignored by setMealPhotoBitmap.
        msh.loadMealPhotosInBackground(mMealPhotos, new MealPhotoStorageHandler.DownloadListener() {
            @Override
            public void photoDownloaded(MealPhoto mp) {
                int position = mMealPhotos.indexOf(mp);
                Bitmap photo = mp.imageBitmap(getContext());
                setMealPhotoBitmap(photo, position, mp);
            }
        });
    }

    public void setCanDelete(boolean canDelete) {
        mCanDelete = canDelete;
    }

    public void setIsCheckable(boolean checkable) {
        mIsCheckable = checkable;
        setMealPhotosCheckable();
    }

    /**
     * Has no visible effect until the next inflation, which only happens when the shown photo
     * count changes.
     */
    public void setLayoutVertically() {
        mLayoutVertically = true;
    }

    public void setMealPhotos(List<MealPhoto> mealPhotos) {
        // Skips everything, including rebinding listeners and recomputing earliestPhotoTime, when
        // the ids match in order.
        if(photoListsSame(mMealPhotos, mealPhotos)) return;

        int numPhotosDisplayedBefore = getNumPhotosToDisplay();
        mMealPhotos = mealPhotos;

        // Re-inflates only when the slot count changes, e.g. 2 to 3 photos swaps in the triple
        // layout while 5 to 6 keeps the four-slot views.
        if(numPhotosDisplayedBefore != getNumPhotosToDisplay()) {
            removeAllViews();
            LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
            setupMealPhotoViews();
            // New views need the stored checkable flag applied again.
            setIsCheckable(mIsCheckable);
        }

        earliestPhotoTime = null;

        for(int i = 0; i < mMealPhotos.size(); i++) {
            MealPhoto mp = mMealPhotos.get(i);
            Bitmap photo = mp.imageBitmap(getContext());

            setMealPhotoBitmap(photo, i, mp);

            // The first photo always seeds the value, even with a null time; a later photo
            // replaces it if the current value is null or its own time is earlier. Times 10:00,
            // 09:30, 11:00 give 10:00, then 09:30, which is kept.
            if(earliestPhotoTime == null
               || (mp.eventAtBestGuess(null) != null
                && mp.eventAtBestGuess(null).compareTo(earliestPhotoTime) < 0))
            {
                earliestPhotoTime = mp.eventAtBestGuess(null);
            }
        }
    }

    // Photos from keepChecked come first and are checked unless the user had unchecked them;
    // photos from doChecked keep whatever checked state the user had given them.
    public void setMealPhotos(List<MealPhoto> keepChecked, List<MealPhoto> doChecked) {
        // Makes every shown slot checkable, even if the view had been set non-checkable.
        setIsCheckable(true);
        // Snapshots the user's checked and unchecked ids before the list is replaced, since
        // setMealPhotos may discard and re-inflate the slot views.
        Set<Integer> trueCheched = new HashSet<>();
        Set<Integer> trueUncheched = new HashSet<>();
        for (int i = 0; i < mMealPhotos.size(); i++) {
            if(isMealPhotoChecked(i)) {
                trueCheched.add(mMealPhotos.get(i).rrId());
            }
            else {
                trueUncheched.add(mMealPhotos.get(i).rrId());
            }
        }
        // keepChecked photos take the first positions, so they occupy slots before any doChecked
        // photo.
        List<MealPhoto> allPhotos = new ArrayList<>(keepChecked);
        allPhotos.addAll(doChecked);
        setMealPhotos(allPhotos);

        // The index carries over into the second loop, so it starts at the first doChecked
        // position.
        int i;
        for (i = 0; i < mMealPhotos.size() && i < keepChecked.size(); i++) {
            // A keepChecked photo not seen before is not in trueUncheched and so becomes checked.
            if(!trueUncheched.contains(mMealPhotos.get(i).rrId())) {
                setMealPhotoChecked(i, true);
            }
            else {
                setMealPhotoChecked(i, false);
            }
        }
        for (; i < mMealPhotos.size(); i++) {
            // A doChecked photo not seen before is not in trueCheched and so stays unchecked. With
            // two keepChecked new photos and one doChecked photo the user had checked, all three
            // end up checked.
            if(!trueCheched.contains(mMealPhotos.get(i).rrId())) {
                setMealPhotoChecked(i, false);
            }
            else {
                setMealPhotoChecked(i, true);
            }
        }
    }

    public void setOnCheckedChangeListener(CheckableImageView.OnCheckedChangeListener onCheckedChangeListener) {
        // Attached only to slots bound after this call; slots already bound keep their earlier
        // listener.
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnClickPhotoListener(OnClickedPhotoListener listener) {
        mOnClickPhotoListener = listener;
    }

    public void setOnDeletePhotoListener(OnDeletePhotoListener listener) {
        mOnDeletePhotoListener = listener;
    }
}
