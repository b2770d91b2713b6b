/*
 * Panel that shows one image and lets the user like it once. setData stores the ImageData and
 * loads its url into the image view, and a listener then sets the view's height from the image's
 * aspect ratio. The add button posts the stored image id under "ref" through the
 * like_image_affirmation request, then greys out and disables itself. What the next button does is
 * supplied by the host through setOnNextClickListener.
 */
package com.teldatia.review7.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.review7.ImageData;
import com.teldatia.sahttp.SAHTTPRequest;

import org.codehaus.jackson.node.ObjectNode;

/**
 * View to display "Add to Likes" panel, which displays an "image affirmation" the user can add
 * to their likes.
 */
public class AddPictureToLikesView extends LinearLayout {

    /**
     * Set by setData; the add button reads its id, so setData has to run before that button is
     * pressed.
     */
    private ImageData mBestPhotoData;
    private ImageView mBestPhotoView;
    private Button mNextButton;

    public AddPictureToLikesView(Context context) {
        this(context, null);
    }

    public AddPictureToLikesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPictureToLikesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_add_picture_to_likes, this, true);
        mBestPhotoView = (ImageView) findViewById(R.id.best_photo);
        final Button addButton  = (Button) findViewById(R.id.add_button);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // send the liked image id to the server
                ObjectNode postDataNode = SAMapper.objectMapperInstance().createObjectNode();
                postDataNode.put("ref", mBestPhotoData.id);
                // The view's context has to be an Activity whose Application is the app's
                // Application class, or one of the casts throws.
                Application application = (Application)((Activity) getContext()).getApplication();
                // Constructing the request is the only call made here; its result goes to the
                // application's devNullDelegate, so nothing in this view reacts to the response.
                new SAHTTPRequest<>("like_image_affirmation",
                        postDataNode,
                        application.devNullDelegate,
                        1,
                        EmptyResponse.class,
                        application);
                // Disabling after posting stops a second like for the same image; nothing in this
                // class enables the button again.
                addButton.setTextColor(ContextCompat.getColor(getContext(), R.color.all_gray_lighter));
                addButton.setEnabled(false);
            }
        });
        mNextButton = (Button) findViewById(R.id.next_button);
    }

    public void setData(ImageData imageData) {
        mBestPhotoData = imageData;
        // The resize applies to this view's load only, not to other loads of the shared ImageLoader.
        ImageLoader.getInstance().displayImage(imageData.url, mBestPhotoView, new ResizeImageLoadingListener());
    }

    public void setOnNextClickListener(OnClickListener onClickListener) {
        // mNextButton is found during init, so this can be called straight after construction.
        mNextButton.setOnClickListener(onClickListener);
    }

    /**
     * Resize the ImageView to match the aspect ratio retrieved.
     */
    private static class ResizeImageLoadingListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (view == null) {
                // bail if view has gone (e.g. rotation of the screen)
                return;
            }
            int imageHeight = loadedImage.getHeight();
            int imageWidth = loadedImage.getWidth();
            // Example: an 800x400 image gives ratio 2.0, so a view 300 pixels wide gets height
            // 150; before layout getWidth is 0, which would give height 0.
            double ratio = (double) imageWidth / (double) imageHeight;
            int currentLayoutWidth = view.getWidth();
            // The existing LayoutParams are changed in place, so requestLayout is needed for the
            // new height to take effect.
            view.getLayoutParams().height = (int) (currentLayoutWidth / ratio);
            view.requestLayout();
        }
    }
}
