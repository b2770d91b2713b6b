/*
 * Lets the user choose a wallpaper for one day of the week from a three-column grid, or import a
 * gallery photo as a new custom wallpaper. The grid's entries come from a shared Wallpaper helper:
 * the random entry first, then custom, ordered and boring wallpapers. Tapping a built-in entry
 * saves it for the day and finishes with RESULT_FIRST_USER. Tapping a custom entry opens a
 * Select/Delete sheet instead. Importing runs in order: storage permission check, gallery pick, a
 * crop locked to the display ratio, then moving the crop into wallpaper storage, writing a rounded
 * PNG thumbnail, registering it and refreshing the grid.
 */
package com.teldatia;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.SettingsSelectWallpaperBinding;
import com.teldatia.home.Wallpaper;
import com.teldatia.logs.viewholders.ViewHolderWithClickListeners;
import com.teldatia.util.ButtonBottomSheetFragment;
import com.teldatia.util.EvenlySpaceItemDecoration;
import com.teldatia.util.FileUtil;
import com.teldatia.util.LogWrapper;
import com.teldatia.util.OffsetItemDecoration;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SettingsSelectWallpaper extends RRNoDrawActivity {
    private static final String TAG = SettingsSelectWallpaper.class.getSimpleName();
    /**
     * Used by both the grid layout manager and the even-spacing decoration, so the spacing always
     * matches the column count.
     */
    private static final Integer SPAN_COUNT = 3;
    private static final int REQUEST_STORAGE_PERMISSION = 3;
    /**
     * Lets onActivityResult tell the gallery result apart from the cropper's result, which arrives
     * in the same callback.
     */
    private static final int REQUEST_CHOOSE_PHOTO = 4;

    private SettingsSelectWallpaperBinding binding;

    private WallpaperThumbnailAdapter mAdapter;
    /**
     * The same instance is handed to the adapter, so thumbnails it loads reflect wallpapers added
     * or deleted here.
     */
    private Wallpaper                 mWallpaper;

    /**
     * Weekday index from the launching intent; it picks the title and is the day passed when a
     * selection is saved.
     */
    @InjectExtra("day")
    protected Integer day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingsSelectWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getDayTitle());

        // Must exist before getWallpaperNumList runs in the adapter construction below, since that
        // list is read from it.
        mWallpaper = new Wallpaper(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mAdapter = new WallpaperThumbnailAdapter(this, mWallpaper, getWallpaperNumList(), new OnWallpaperSelected() {
            @Override
            public void onWallpaperSelected(String wallpaperNum) {
                selected(wallpaperNum);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new EvenlySpaceItemDecoration(SPAN_COUNT));
        binding.recyclerView.addItemDecoration(new OffsetItemDecoration(this,
                R.dimen.wallpaper_thumbnail_offset,
                OffsetItemDecoration.HORIZONTAL));

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto();
            }
        });
    }

    /**
     * Day index runs Monday (0) through Sunday (6).
     */
    private String getDayTitle() {
        // Any value outside 0 to 6 falls through the switch and leaves the title empty.
        String title = "";
        switch (day) {
            case 0:
                title = getString(R.string.monday);
                break;
            case 1:
                title = getString(R.string.tuesday);
                break;
            case 2:
                title = getString(R.string.wednesday);
                break;
            case 3:
                title = getString(R.string.thursday);
                break;
            case 4:
                title = getString(R.string.friday);
                break;
            case 5:
                title = getString(R.string.saturday);
                break;
            case 6:
                title = getString(R.string.sunday);
                break;
        }
        return title;
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void choosePhoto() {
        setIgnoreLockScreen();
        // Without read access, permission is requested first; onRequestPermissionsResult calls
        // this method again on a grant, so the picker then opens without a second tap.
        if (!hasStoragePermission()) {
            LogWrapper.i(TAG, "choosePhoto() no permission. Starting request permission activity.");
            ActivityCompat.requestPermissions(this,
                    new String[] {permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
        } else {
            // Opens the system picker over the external images collection; its result comes back
            // with REQUEST_CHOOSE_PHOTO.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHOOSE_PHOTO &&
                    data != null &&
                    data.getData() != null) {
                // The crop uses the full system display ratio so the result fills the screen. For
                // example, 1080x2340 locks the crop to 1080:2340 in either orientation.
                int heightPixels = Math.max(Resources.getSystem().getDisplayMetrics().heightPixels,
                        Resources.getSystem().getDisplayMetrics().widthPixels);
                int widthPixels = Math.min(Resources.getSystem().getDisplayMetrics().heightPixels,
                        Resources.getSystem().getDisplayMetrics().widthPixels);
                // The cropper reports back into this same method under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE, which the next branch handles.
                CropImage.activity(data.getData())
                        .setAspectRatio(widthPixels, heightPixels)
                        .start(SettingsSelectWallpaper.this);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                // A fresh id names both the full wallpaper file and its thumbnail, so repeated
                // imports never overwrite one another.
                String wallpaperNum = Application.createUuid();
                File cropped = new File(result.getUri().getPath());
                File destination = new File(mWallpaper.getCustomWallpaperFileName(wallpaperNum));
                try {
                    FileUtil.moveFile(cropped, destination);
                    // Decodes from the destination, so the crop must be moved before this line.
                    Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(destination));
                    // A 146 px square thumbnail with a 10 px corner radius.
                    Bitmap thumbnailBitmap = getScaledRoundedCornerBitmap(originalBitmap, 146, 10f);
                    // try-with-resources closes the stream even when compress throws.
                    try (FileOutputStream thumbnailOutputStream = new FileOutputStream(mWallpaper.getCustomWallpaperThumbnailFileName(wallpaperNum))) {
                        thumbnailBitmap.compress(Bitmap.CompressFormat.PNG, 100, thumbnailOutputStream);
                    }
                    // Registration and the grid refresh run only if every step above succeeded; an
                    // IOException skips both.
                    mWallpaper.addCustomWallpaper(wallpaperNum);
                    mAdapter.updateList(getWallpaperNumList());
                } catch (IOException e) {
                    Log.e(TAG, "Failed to save wallpaper or thumbnail", e);
                }
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Exception error = CropImage.getActivityResult(data).getError();
            Log.e(TAG, "error cropping", error);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only one permission is requested, so only the first result is checked; a denial does
        // nothing.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            choosePhoto();
        }
    }

    /**
     * Expects a source at least as tall as it is wide, as the display-ratio crop produces.
     * Example: a 1080x2340 source gives a start row of 1170 - 540 = 630, so the square covers rows
     * 630 to 1709. That square is then scaled to targetSizeInPx and masked with rounded corners.
     */
    public static Bitmap getScaledRoundedCornerBitmap(Bitmap sourceBitmap, int targetSizeInPx, float rounded) {
        /*
         * First cut a square from the vertical middle of the original wallpaper file.
         */
        Bitmap squareBitmap = Bitmap.createBitmap(sourceBitmap,
                0,
                (sourceBitmap.getHeight() / 2) - (sourceBitmap.getWidth() / 2),
                sourceBitmap.getWidth(),
                sourceBitmap.getWidth());

        /*
         * Then, scale it down and round the corners.
         */
        Bitmap output = Bitmap.createBitmap(targetSizeInPx, targetSizeInPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, targetSizeInPx, targetSizeInPx);
        RectF rectF = new RectF(rect);
        Rect srcRect = new Rect(0, 0, squareBitmap.getWidth(), squareBitmap.getHeight());
        paint.setAntiAlias(true);
        // Starts from fully transparent pixels so the cut-away corners stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The rounded rectangle acts only as a mask; its colour matters only for being opaque.
        canvas.drawRoundRect(rectF, rounded, rounded, paint);
        // SRC_IN keeps the bitmap's pixels only where the mask is opaque, which clips the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawing with separate source and destination rects scales the square, for example
        // 1080x1080 down to 146x146.
        canvas.drawBitmap(squareBitmap, srcRect, rect, paint);
        return output;
    }

    /**
     * Each item layout's root must be an ImageButton, because the constructor casts the item view
     * to one.
     */
    private class WallpaperViewHolder extends ViewHolderWithClickListeners {

        private ImageButton mImageButton;

        WallpaperViewHolder(View itemView) {
            super(itemView);
            mImageButton = (ImageButton) itemView;
        }

        void bind(Drawable thumbnail) {
            mImageButton.setImageDrawable(thumbnail);
        }
    }

    protected interface OnWallpaperSelected {
        void onWallpaperSelected(String backgroundWallpaperNum);
    }

    /**
     * Shows one thumbnail per wallpaper id and reports taps with the tapped id, not its position.
     */
    private class WallpaperThumbnailAdapter extends RecyclerView.Adapter<WallpaperViewHolder> {

        private Context    mContext;
        private List<String>     mWallpaperNumList;
        private OnWallpaperSelected mOnWallpaperSelected;
        private Wallpaper mWallpaper;

        WallpaperThumbnailAdapter(Context context, Wallpaper wallpaper, List<String> wallpaperNumList, OnWallpaperSelected onWallpaperSelected) {
            mContext = context;
            mWallpaperNumList = wallpaperNumList;
            mOnWallpaperSelected = onWallpaperSelected;
            mWallpaper = wallpaper;
        }

        private Context getContext() {
            return mContext;
        }

        private Drawable getThumbnail(int position) {
            return mWallpaper.drawableThumbnail(mWallpaperNumList.get(position));
        }

        @Override
        public int getItemCount() {
            return mWallpaperNumList.size();
        }

        /**
         * Swaps the whole list and redraws every item; used after each import or deletion.
         */
        void updateList(List<String> wallpaperNumList) {
            mWallpaperNumList = wallpaperNumList;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(final WallpaperViewHolder holder, int position) {
            holder.bind(getThumbnail(position));
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the position seen at bind time
                    // can be stale after updateList. NO_POSITION, seen while the list is changing,
                    // is ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mOnWallpaperSelected.onWallpaperSelected(mWallpaperNumList.get(position));
                    }
                }
            });
        }

        @Override
        public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View userView = inflater.inflate(R.layout.list_item_wallpaper, parent, false);
            return new WallpaperViewHolder(userView);
        }
    }

    private void selected(String wallpaperNum) {
        // Whether an id is custom is decided by the helper's current custom list, so only custom
        // entries get the Select/Delete sheet.
        if (mWallpaper.getCustomWallpaperNums().contains(wallpaperNum)) {
            selectedCustomWallpaper(wallpaperNum);
        } else {
            mWallpaper.setWallpaperForDayOfWeek(wallpaperNum, day);
            // RESULT_FIRST_USER tells the caller a wallpaper was saved for the day.
            setResult(RESULT_FIRST_USER);
            finish();
            transitionPopHorizontal();
        }
    }

    private void selectedCustomWallpaper(String wallpaperNum) {
        new ButtonBottomSheetFragment.Builder(this)
                .setButtonNames(new int[] {R.string.select, R.string.delete})
                .setHasCancelButton(true)
                .setOnButtonClickedListener((which) -> {
                    handleCustomWallpaperChoice(wallpaperNum, which);
                })
                .show();
    }

    private void handleCustomWallpaperChoice(String wallpaperNum, Integer which) {
        // Index 0 saves the wallpaper like a built-in choice; any other value goes to deletion.
        if (which == 0) {
            mWallpaper.setWallpaperForDayOfWeek(wallpaperNum, day);
            setResult(RESULT_FIRST_USER);
            finish();
            transitionPopHorizontal();
        } else {
            doDeleteCustomWallpaper(wallpaperNum);
        }
    }

    /**
     * The random entry is always at position 0, followed by custom, ordered and boring ids in that
     * order.
     */
    private List<String> getWallpaperNumList() {
        List<String> wallpaperNumList = new ArrayList<>();
        wallpaperNumList.add(mWallpaper.getRandomWallpaperNum());
        wallpaperNumList.addAll(mWallpaper.getCustomWallpaperNums());
        wallpaperNumList.addAll(mWallpaper.getOrderedWallpaperNums());
        wallpaperNumList.addAll(mWallpaper.getBoringWallpaperNums());
        return wallpaperNumList;
    }

    private void doDeleteCustomWallpaper(String wallpaperNum) {
        // The list is rebuilt after deleting, so the removed id drops out of the grid.
        mWallpaper.deleteCustomWallpaper(wallpaperNum);
        mAdapter.updateList(getWallpaperNumList());
    }
}
