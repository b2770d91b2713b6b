/*
 * Reads the photo through the content resolver twice: once for its dimensions only, then for a
 * power-of-two subsampled decode. It then scales that bitmap exactly and writes it as a JPEG at
 * quality 90 to a temp file in the cache directory. An image already within the limit, one whose
 * size cannot be read, a failed decode, or an IOException or SecurityException all return the
 * original Uri, so callers get a usable Uri on these paths.
 */
package com.teldatia.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Scales a large photo down to about the screen's size before it is cropped, so the cropper never
 * has to hold a full camera-size bitmap.
 */
public class ResizePhotoUtil {

    private static final String TAG = "ResizePhotoUtil";

    /**
     * @return a JPEG in the cache no larger than twice the screen's longer side, or the photo
     * itself when it is small enough or cannot be read.
     */
    public static Uri resizePhotoForScreen(Activity activity, Uri photo) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The limit is twice the longer screen side in pixels; on a 1080x2400 screen that is 4800.
        int maxSide = 2 * Math.max(metrics.widthPixels, metrics.heightPixels);
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(photo)) {
                // With inJustDecodeBounds set, only outWidth and outHeight are filled and no
                // pixels are allocated. An undecodable stream leaves them at -1, which the check
                // below treats as unreadable.
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            if (longSide <= 0 || maxSide <= 0 || longSide <= maxSide) {
                return photo;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Picks the largest power-of-two sample size that keeps the decoded long side at or
            // above maxSide. With longSide 8000 and maxSide 2400: 8000/2 = 4000 ≥ 2400 gives 2,
            // then 8000/4 = 2000 < 2400 stops, so the decode is about 4000 on its long side.
            while (longSide / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(photo)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return photo;
            }
            // The coarse subsample is followed by an exact scale down to maxSide; min with 1
            // prevents upscaling. Continuing the example, 2400/4000 = 0.6 brings the long side to
            // 2400.
            float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
                // createScaledBitmap can return the source itself when the size is unchanged, so
                // only a distinct original is recycled.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            File resized = File.createTempFile("resized", ".jpg", activity.getCacheDir());
            try (OutputStream out = new FileOutputStream(resized)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            bitmap.recycle();
            return Uri.fromFile(resized);
        } catch (IOException | SecurityException e) {
            LogWrapper.e(TAG, "Unable to resize photo " + photo, e);
            return photo;
        }
    }
}
