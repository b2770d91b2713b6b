package com.teldatia.photosofmeals;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A list row that is a single image (list_item_image), loaded from a URL or a local file URI.
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    private ImageView mImageView;

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
        mImageView = (ImageView) itemView;
    }

    public void bind(String imageUrl) {
        ImageLoader.getInstance().displayImage(imageUrl, mImageView);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
