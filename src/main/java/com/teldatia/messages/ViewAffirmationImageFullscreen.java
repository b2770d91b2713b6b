/*
 * Builds its whole layout in code: a black FrameLayout holding one image view, centred vertically
 * at full width, whose picture Glide loads from the image_url extra. The optional width and height
 * extras are handed to the view before loading starts.
 */
package com.teldatia.messages;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;

/**
 * One image affirmation from the team, on its own over the whole screen; a tap closes it.
 */
public class ViewAffirmationImageFullscreen extends RRNoDrawActivity {

    @InjectExtra("image_url") private String imageUrl;
    @InjectExtra(value = "image_width", optional = true) private Integer imageWidth;
    @InjectExtra(value = "image_height", optional = true) private Integer imageHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        AffirmationImageView image = new AffirmationImageView(this);
        // Both optional extras must be present. If only one arrived, neither is passed on.
        if (imageWidth != null && imageHeight != null) {
            image.setRawImageWidth(imageWidth);
            image.setRawImageHeight(imageHeight);
        }
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        setupActivity("");
        Glide.with(this).load(imageUrl).into(image);
        // The listener sits on the whole root, and a tap on it goes through onBackPressed, the
        // same path as the back button.
        root.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public String screenName() {
        return "ViewAffirmationImageFullscreen";
    }
}
