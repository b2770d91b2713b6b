// Stand-in for Android-Image-Cropper's CropImageView (not served at any version): shows a bitmap
// with a crop frame of a fixed aspect ratio (the largest that fits, centred), which the user drags
// over the picture; getCroppedImage() cuts that part out of the bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Resizing is not imitated in this stub: layoutFrame centres the largest frame of the set ratio
 * whenever the bitmap, the ratio or the view size changes, a drag only moves that frame inside the
 * image, and getCroppedImage maps it back to bitmap pixels by the width scale. In the library the
 * crop window can also be resized by its edges and corners, and the view is a FrameLayout rather
 * than a plain View.
 */
public class CropImageView extends View {

    /** The outcome of a crop: the file of the cropped picture, or the error that stopped it. */
    public static class CropResult {
        /**
         * This stub's result holds only a uri and an error, unlike the library's CropResult, which
         * also carries the cropped bitmap and the crop area.
         */
        private final Uri mUri;
        private final Exception mError;

        public CropResult(Uri uri, Exception error) {
            mUri = uri;
            mError = error;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }
    }

    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mImageRect = new RectF();
    private final RectF mFrame = new RectF();
    private Bitmap mBitmap;
    private int mAspectX;
    private int mAspectY;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadePaint.setColor(Color.argb(140, 0, 0, 0));
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mFramePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        layoutFrame();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectX = aspectRatioX;
        mAspectY = aspectRatioY;
        layoutFrame();
    }

    /** The part of the bitmap under the frame, at the bitmap's own resolution. */
    public Bitmap getCroppedImage() {
        if (mBitmap == null) {
            return null;
        }
        if (mImageRect.isEmpty()) {
            layoutFrame();
        }
        float scale = mBitmap.getWidth() / mImageRect.width();
        Rect source = new Rect(Math.round((mFrame.left - mImageRect.left) * scale),
                Math.round((mFrame.top - mImageRect.top) * scale),
                Math.round((mFrame.right - mImageRect.left) * scale),
                Math.round((mFrame.bottom - mImageRect.top) * scale));
        source.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        return Bitmap.createBitmap(mBitmap, source.left, source.top,
                Math.max(1, source.width()), Math.max(1, source.height()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    /** Fits the bitmap into the view (or, before layout, maps it 1:1) and centres the frame. */
    private void layoutFrame() {
        if (mBitmap == null) {
            return;
        }
        float bw = mBitmap.getWidth();
        float bh = mBitmap.getHeight();
        float scale = getWidth() > 0 && getHeight() > 0
                ? Math.min(getWidth() / bw, getHeight() / bh) : 1f;
        float left = (getWidth() - bw * scale) / 2f;
        float top = (getHeight() - bh * scale) / 2f;
        mImageRect.set(Math.max(0, left), Math.max(0, top),
                Math.max(0, left) + bw * scale, Math.max(0, top) + bh * scale);
        float fw = mImageRect.width();
        float fh = mImageRect.height();
        if (mAspectX > 0 && mAspectY > 0) {
            if (fw * mAspectY > fh * mAspectX) {
                fw = fh * mAspectX / mAspectY;
            } else {
                fh = fw * mAspectY / mAspectX;
            }
        }
        mFrame.set(mImageRect.centerX() - fw / 2f, mImageRect.centerY() - fh / 2f,
                mImageRect.centerX() + fw / 2f, mImageRect.centerY() + fh / 2f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, null, mImageRect, null);
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mFrame.top, mShadePaint);
        canvas.drawRect(mImageRect.left, mFrame.bottom, mImageRect.right, mImageRect.bottom, mShadePaint);
        canvas.drawRect(mImageRect.left, mFrame.top, mFrame.left, mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame.right, mFrame.top, mImageRect.right, mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.max(mImageRect.left - mFrame.left,
                    Math.min(mImageRect.right - mFrame.right, event.getX() - mLastX));
            float dy = Math.max(mImageRect.top - mFrame.top,
                    Math.min(mImageRect.bottom - mFrame.bottom, event.getY() - mLastY));
            mFrame.offset(dx, dy);
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
