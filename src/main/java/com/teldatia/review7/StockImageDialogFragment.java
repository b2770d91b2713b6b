/*
 * Shows a dialog listing stock images, each scaled to full screen width at its own aspect ratio.
 * Tapping an image reports its option to the listener and closes the dialog. The context, images
 * and listener are passed in through setters before the dialog is shown. They live only in fields,
 * which is why a recreated dialog closes at once.
 */
package com.teldatia.review7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.jsonmapped.review7.ImageOption;

import java.util.List;

public class StockImageDialogFragment extends DialogFragment {

	public interface ImageSelectedListener {
		public void onImageSelected(ImageOption option);
	}

	private List<ImageOption> mImageOptions;
	private ImageSelectedListener mImageSelectedListener;
	private Context mContext;

	/**
	 * The cast succeeds only when setContext was given an Activity whose application is this app's
	 * Application.
	 */
	private String getBaseServerUrl() {
		return ((Application) ((Activity)getContext()).getApplication()).serverBaseUrl();
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.dialog_stock_image, container,
				false);

		ImageButton closeButton = (ImageButton) result
				.findViewById(R.id.cancel_button);
		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		ViewGroup imageContainer = (ViewGroup) result
				.findViewById(R.id.image_container);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		if (mImageOptions == null) {
			// The images are not kept when the fragment is recreated, so there is nothing to show.
			dismiss();
			return result;
		}
		// The tag holds the option, and the final loop variable is captured by the click handler.
		for (final ImageOption option : mImageOptions) {
			ImageView imageView = new ImageView(getContext());
			imageView.setTag(option);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ScaleType.FIT_CENTER);

			// Aspect ratio, for example width 800 and height 600 give about 1.333. With a screen
			// 1080 pixels wide, the row is then 810 pixels tall. A height of 0 makes the ratio
			// infinite, which gives a row 0 pixels tall.
			float ratio = (float) option.width / option.height;

			// Each URL is the server base URL followed by the option's remote path. ImageLoader
			// fills the view asynchronously, while the row height below is fixed up front from the
			// ratio.
			ImageLoader.getInstance().displayImage(
					getBaseServerUrl() + option.remotePath, imageView);
			imageContainer.addView(imageView, new LayoutParams(
					LayoutParams.MATCH_PARENT, (int) (size.x / ratio)));
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mImageSelectedListener != null) {
						mImageSelectedListener.onImageSelected(option);
					}
					dismiss();
				}
			});
		}
		return result;
	}

	public void setContext(Context context) {
		mContext = context;
	}

	public void setImageSelectedListener(ImageSelectedListener listener) {
		mImageSelectedListener = listener;
	}

	public void setImages(List<ImageOption> imageOptions) {
		mImageOptions = imageOptions;
	}
}
