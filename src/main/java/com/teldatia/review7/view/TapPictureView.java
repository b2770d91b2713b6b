package com.teldatia.review7.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.teldatia.R;
import com.teldatia.jsonmapped.review7.ImageData;

import java.util.ArrayList;
import java.util.List;

/**
 * View for showing users two pictures but they can only press (tap) on one of them.
 * The tapped picture stays and the other one is replaced by the next picture until
 * all pictures have been shown; the last tapped picture is the best one
 */
public class TapPictureView extends LinearLayout {
    public interface BestPhotoListener {
        void onBestPhotoFound(int imageId);
    }

    /**
     * One tap: the winner is the tapped image's id, the loser is the other image's id.
     */
    public class Comparison {
        private int mWinner;
        private int mLoser;

        public Comparison (int winnerId, int loserId) {
            mWinner = winnerId;
            mLoser = loserId;
        }

        public int getLoser() {
            return mLoser;
        }

        public int getWinner() {
            return mWinner;
        }
    }

    /**
     * Listens for events when an image is loaded and scales the view's height
     * to the image's aspect ratio
     */
    private class ResizeImageLoadingListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            int imageHeight = loadedImage.getHeight();
            int imageWidth = loadedImage.getWidth();

            // set the view's height to match the image's aspect ratio scaled to the view's width
            int newHeight = (int)(view.getWidth() / ((double)imageWidth / (double)imageHeight));
            view.getLayoutParams().height = newHeight;
            view.requestLayout(); // on next layout pass, height of this view will be the same as what we just set
        }
    }

    private BestPhotoListener mBestPhotoListener;

    private ImageView mLeftImage;
    private ImageView mRightImage;

    private ResizeImageLoadingListener mResizeListener;

    /** A List of images this provider can return */
    private List<ImageData> mImages;
    private List<Comparison> mComparisons = new ArrayList<>();

    private int nextIndex = 0;

    public TapPictureView(Context context) {
        this(context, null);
    }

    public TapPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TapPictureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Checks whether the view was clicked the final time, meaning that there is a winner. Calls
     * the provided listener if we found the best
     *
     * @return  True if a winner was found
     */
    private boolean haveFoundBest(View viewClicked) {
        // nextIndex reaches the list size only after every image has been loaded, so the tap on
        // the last pair picks the best.
        if (nextIndex == mImages.size()) {
            int best = (Integer)viewClicked.getTag();

            if (mBestPhotoListener != null) {
                mBestPhotoListener.onBestPhotoFound(best);
            }

            return true;
        }

        return false;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tap_picture, this, true);

        mLeftImage = (ImageView)findViewById(R.id.left_image);
        mLeftImage.setOnClickListener(
            new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tags hold the image ids set in loadImage. The comparison is recorded
                    // before checking for the best, so the final tap is included.
                    Comparison comparison = new Comparison(
                            (Integer)mLeftImage.getTag(),
                            (Integer)mRightImage.getTag());
                    mComparisons.add(comparison);

                    if (!haveFoundBest(view)) {
                        // The tapped left image stays, and the right side gets the next image.
                        loadRightImage();
                    }
                }
            }
        );

        mRightImage = (ImageView)findViewById(R.id.right_image);
        mRightImage.setOnClickListener(
            new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Comparison comparison = new Comparison(
                            (Integer)mRightImage.getTag(),
                            (Integer)mLeftImage.getTag());
                    mComparisons.add(comparison);

                    if (!haveFoundBest(view)) {
                        loadLeftImage();
                    }
                }
            }
        );

        // we don't have the underlying image's height until asynchronous load completes so we need to
        // set this listener so we can set the view's height. this will fire on every async load of this view's images
        mResizeListener = new ResizeImageLoadingListener();
    }

    private void loadImage(ImageView view) {
        // Requires nextIndex < mImages.size(). The initial pair needs at least two images.
        ImageData data = mImages.get(nextIndex);
        view.setTag(data.id); // hold onto image id
        ImageLoader.getInstance().displayImage(data.url, view, mResizeListener);

        // With 5 images, the initial pair leaves nextIndex at 2. Three taps load indices 2 to 4,
        // and the fourth tap finds the best, giving 4 comparisons.
        nextIndex++;
    }

    private void loadLeftImage() {
        loadImage(mLeftImage);
    }

    private void loadRightImage() {
        loadImage(mRightImage);
    }

    public List<Comparison> getComparisons() {
        // Returns the live list, which grows by one entry per tap.
        return mComparisons;
    }

    public void setBestPhotoListener(BestPhotoListener listener) {
        mBestPhotoListener = listener;
    }

    /**
     * Sets an internal list of data to a private, internal collection
     *
     * @param data The image data to show options for. The order will be maintained throughout and
     *             the loser of each comparison is replaced by the next one in the list
     */
    public void setData(List<ImageData> data) {
        // Keeps the caller's list by reference.
        mImages = data;

        // we have to wait until the view has been laid out before loading the images
        getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A nonzero height means layout has happened, so ResizeImageLoadingListener
                    // sees a real view width. The listener is removed so the initial pair loads
                    // only once.
                    if (getHeight() > 0) {
                        // Left gets index 0 and right gets index 1.
                        loadLeftImage();
                        loadRightImage();

                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        );
    }
}
