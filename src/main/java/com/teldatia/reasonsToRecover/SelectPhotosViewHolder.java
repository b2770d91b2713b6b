/*
 * Binds a row of three photo thumbnails for one domain and reports taps on them. bind fills slot n
 * with the url of images.get(n) through the Universal Image Loader singleton when at least n+1
 * images exist, and with an upload placeholder otherwise. For example, with two images, slots 0
 * and 1 load and slot 2 shows the placeholder; images past the third are not shown. Every slot
 * gets a click listener, whether or not it holds an image, and the listener passes the domain id
 * and slot index to the callback given at construction.
 */
package com.teldatia.reasonsToRecover;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teldatia.R;
import com.teldatia.jsonmapped.reasonsToRecover.ImageData;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;

class SelectPhotosViewHolder extends RecyclerView.ViewHolder {
    private ImageView thumbnail0;
    private ImageView thumbnail1;
    private ImageView thumbnail2;
    /**
     * Receives every tap from this holder; it is fixed at construction and shared across rebinds.
     */
    private OnPhotoClickListener mOnPhotoClickedListener;

    SelectPhotosViewHolder(View itemView, OnPhotoClickListener listener) {
        super(itemView);
        thumbnail0 = itemView.findViewById(R.id.photo0_thumbnail);
        thumbnail1 = itemView.findViewById(R.id.photo1_thumbnail);
        thumbnail2 = itemView.findViewById(R.id.photo2_thumbnail);
        mOnPhotoClickedListener = listener;
    }

    /**
     * images must be non-null, because its size is read before anything else.
     */
    void bind(final String domainId, ArrayList<ImageData> images) {
        if (images.size() > 0) {
            ImageLoader.getInstance().displayImage(images.get(0).url, thumbnail0);
        } else {
            thumbnail0.setImageResource(R.drawable.image_upload_placeholder);
        }

        if (images.size() > 1) {
            ImageLoader.getInstance().displayImage(images.get(1).url, thumbnail1);
        } else {
            thumbnail1.setImageResource(R.drawable.image_upload_placeholder);
        }

        if (images.size() > 2) {
            ImageLoader.getInstance().displayImage(images.get(2).url, thumbnail2);
        } else {
            thumbnail2.setImageResource(R.drawable.image_upload_placeholder);
        }

        // Rebinding replaces these listeners, so a recycled holder reports the domainId of its
        // latest bind.
        thumbnail0.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mOnPhotoClickedListener.photoClicked(domainId, 0);
            }
        });

        thumbnail1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mOnPhotoClickedListener.photoClicked(domainId, 1);
            }
        });

        thumbnail2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mOnPhotoClickedListener.photoClicked(domainId, 2);
            }
        });
    }

    /**
     * position is the slot index from 0 to 2, not an index into any adapter list.
     */
    interface OnPhotoClickListener {
        void photoClicked(String domainId, int position);
    }
}
