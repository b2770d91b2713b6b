/*
 * Builds a compound view with a title, a prompt, a text field with a character limit and two photo
 * slots. The slot views carry the tags 0 and 1, and those tags are the keys into mLoadedImageData.
 * Tapping a slot offers either the device gallery or a stock image. A gallery pick goes through
 * the host activity, which must pass its onActivityResult data to handleActivityResult. A stock
 * pick arrives through a StockImageDialogFragment callback. Both record an ImageLoadData for that
 * slot. Drafts are restored through addStockImage and addUserPhoto, and validate checks the text
 * length and that at least one slot has an image.
 */
package com.teldatia.review7.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.jsonmapped.review7.DomainOption;
import com.teldatia.jsonmapped.review7.ImageOption;
import com.teldatia.review7.StockImageDialogFragment;
import com.teldatia.review7.util.SaveUtils;
import com.teldatia.util.KeyboardHider;
import com.teldatia.util.KeyboardUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

public class LifeAreaView extends LinearLayout {
    /**
     * Request code sent with the gallery intent, so the host activity sees it in onActivityResult
     * before forwarding to handleActivityResult.
     */
    private static final int PHOTO_REQUEST_CODE = 100;

    /**
     * Result codes from validate: zero means valid, and each negative value names the first check
     * that failed.
     */
    public static final int VALIDATION_NO_ERROR = 0;
    public static final int VALIDATION_ERROR_MISSING = -1;
    public static final int VALIDATION_ERROR_TOO_LONG = -2;

    /**
     * Width that picked user photos are scaled to before JPEG compression at JPEG_QUALITY; the
     * stored height is computed from the loaded bitmap for this width.
     */
    public static final int USER_PHOTO_WIDTH_PX = 320;
    public static final int JPEG_QUALITY = 83;

    /**
     * Counts restore calls shared by addStockImage and addUserPhoto: a count of 0 selects slot 0
     * and a count of 1 selects slot 1, so a draft with a photo followed by a stock image fills
     * slot 0 and then slot 1.
     */
    private int mRestoreImageCounter = 0;
    /**
     * Slot waiting for a gallery result; set in openGalleryPicker and cleared in
     * handleActivityResult, where null means no pick is outstanding.
     */
    private ImageView mSelectedImageView = null;

    /**
     * Image chosen for one slot: "stock" entries carry a url, and "user_photo" entries carry
     * jpegData, plus the url when picked live; width and height describe that image.
     */
    public class ImageLoadData {
        public String type;
        public String url;
        public String jpegData;
        public int width;
        public int height;
    }

    /**
     * Keyed by slot tag 0 or 1, so a new choice for a slot replaces the old entry; an empty map
     * makes validate return VALIDATION_ERROR_MISSING.
     */
    private Map<Integer, ImageLoadData> mLoadedImageData = new HashMap<>();

    private DomainOption mDomainOption;
    private TextView mTitleView;
    private TextView mPromptView;
    private MaterialEditText mEditView;

    private ImageView mPhotoView0;
    private ImageView mPhotoView1;

    private int mMaxCount;

    private KeyboardHider mKeyboardHider;

    /**
     * The hider is assigned after the chained constructor has already run init, which still works
     * because the click listeners read mKeyboardHider only when tapped; null is allowed and
     * skipped.
     */
    public LifeAreaView(KeyboardHider keyboardHider, Context context) {
        this(context, null);

        this.mKeyboardHider = keyboardHider;
    }

    public LifeAreaView(Context context) {
        this(context, null);
    }

    public LifeAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifeAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Requires the context to be an Activity whose Application is the app's Application class, or
     * the casts throw ClassCastException.
     */
    private String getBaseServerUrl() {
        return ((Application) ((Activity) getContext()).getApplication()).serverBaseUrl();
    }

    /**
     * Needs an AppCompatActivity context, because the stock dialog is added through its support
     * fragment manager.
     */
    private FragmentManager getFragmentManager() {
        return ((AppCompatActivity) getContext()).getSupportFragmentManager();
    }

    /**
     * Fixed at two, matching the two slots wired in init and the indexes that getImageLoadData
     * accepts.
     */
    public int getImageCount() {
        return 2;
    }

    /**
     * One listener per slot; the captured imageView is the slot the chosen picture goes to,
     * whether from the gallery button or the stock button.
     */
    private View.OnClickListener getPhotoOnClickListener(final ImageView imageView){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mKeyboardHider != null){
                    mKeyboardHider.hideKeyboard();
                }
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.review7_library_or_stock_image)
                        .setPositiveButton(R.string.review7_your_photo_library, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                openGalleryPicker(imageView);
                            }
                        })
                        .setNegativeButton(R.string.review7_stock_image, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                openStockImageDialog(imageView);
                            }
                        }).show();
            }
        };
    }

    private void openGalleryPicker(ImageView imageView){
        // Stored before launching, because the result arrives later through handleActivityResult,
        // which needs to know the target slot.
        mSelectedImageView = imageView;
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        ((Activity) getContext()).startActivityForResult(galleryIntent, PHOTO_REQUEST_CODE);
    }

    /**
     * Reads mDomainOption.imageOptions, so setDomainOption must have been called first. The
     * fragment is added over android.R.id.content and put on the back stack, so Back removes it.
     */
    private void openStockImageDialog(final ImageView imageView){
        StockImageDialogFragment stockImageDialog = new StockImageDialogFragment();
        stockImageDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog);
        stockImageDialog.setContext(getContext());
        stockImageDialog.setImages(mDomainOption.imageOptions);
        stockImageDialog.setImageSelectedListener(new StockImageDialogFragment.ImageSelectedListener() {
            @Override
            public void onImageSelected(ImageOption imageOption) {
                // The stock path from the option is appended to the server base URL, and that full
                // URL is both displayed and stored.
                String url = getBaseServerUrl() + imageOption.remotePath;
                ImageLoader.getInstance().displayImage(url, imageView);

                // The tag set in init gives the slot index used as the map key.
                Integer tag = (Integer) imageView.getTag();

                ImageLoadData data = new ImageLoadData();
                data.url = url;
                data.type = "stock";
                data.width = imageOption.width;
                data.height = imageOption.height;

                mLoadedImageData.put(tag, data);
            }
        });

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, stockImageDialog).addToBackStack(null).commit();
    }

    /**
     * Call this only during draft restoration. Each call fills the next photo view in order.
     */
    public void addStockImage(String url, final int width, final int height){
        // Picks the slot from the restore counter rather than from a parameter, so calls must
        // follow the saved slot order.
        ImageView imageView = mPhotoView0;
        if(mRestoreImageCounter == 1){
            imageView = mPhotoView1;
        }
        mRestoreImageCounter++;

        ImageLoader.getInstance().displayImage(url, imageView);

        Integer tag = (Integer) imageView.getTag();

        ImageLoadData data = new ImageLoadData();
        data.url = url;
        data.type = "stock";
        data.width = width;
        data.height = height;

        mLoadedImageData.put(tag, data);
    }

    /**
     * Call this only during draft restoration. Each call fills the next photo view in order.
     */
    public void addUserPhoto(String jpegData, final int width, final int height){
        ImageView imageView = mPhotoView0;
        if(mRestoreImageCounter == 1){
            imageView = mPhotoView1;
        }
        mRestoreImageCounter++;

        // The stored string is turned back into bytes by SaveUtils.inflateImage and decoded
        // synchronously; url stays null for restored photos.
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(SaveUtils.inflateImage(jpegData)));
        imageView.setImageBitmap(bitmap);

        Integer tag = (Integer) imageView.getTag();

        ImageLoadData data = new ImageLoadData();
        data.type = "user_photo";
        data.width = width;
        data.height = height;
        data.jpegData = jpegData;

        mLoadedImageData.put(tag, data);
    }

    /**
     * Returns null for a slot with no image, including any index other than 0 or 1.
     */
    public ImageLoadData getImageLoadData(int index){
        if (!mLoadedImageData.containsKey(index)) {
            return null;
        }
        return mLoadedImageData.get(index);
    }

    public String getText(){
        return mEditView.getText().toString();
    }

    /**
     * Maps 0 and 1 to the two slots and returns null for any other index.
     */
    private ImageView getImageViewForIndex(int index){
        switch(index){
            case 0:
                return mPhotoView0;
            case 1:
                return mPhotoView1;
            default:
                return null;
        }
    }

    /**
     * Returns false when no gallery pick is pending, so the caller can offer the result elsewhere.
     * Otherwise it consumes the result even when the user cancelled. The image loads
     * asynchronously, and the slot's data is stored only in onLoadingComplete, so a validate call
     * right after this may still find the slot empty.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data){
        if(mSelectedImageView == null){
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            Uri imageUri = data.getData();
            ImageLoader.getInstance().displayImage(imageUri.toString(), mSelectedImageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The loader hands back the slot view it drew into, so its tag gives the slot
                    // index even though mSelectedImageView is already cleared by then.
                    Integer tag = (Integer) view.getTag();

                    ImageLoadData data = new ImageLoadData();
                    data.url = imageUri;
                    data.type = "user_photo";
                    data.width = USER_PHOTO_WIDTH_PX;
                    data.height = SaveUtils.getCompressedImageScaledHeight(loadedImage, USER_PHOTO_WIDTH_PX);
                    data.jpegData = SaveUtils.getCompressedImage(loadedImage, USER_PHOTO_WIDTH_PX,
                            Bitmap.CompressFormat.JPEG, JPEG_QUALITY);

                    mLoadedImageData.put(tag, data);
                }
            });
        }
        // Cleared for every result, so a later unrelated result returns false.
        mSelectedImageView = null;
        return true;
    }

    public void hideKeyboard(){
        KeyboardUtil.hideKeyboard(getContext(), mEditView);
    }

    public void init() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and findViewById finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_life_area, this, true);

        mTitleView = (TextView) findViewById(R.id.title);
        mPromptView = (TextView) findViewById(R.id.prompt);

        mEditView = (MaterialEditText) findViewById(R.id.edit_text);
        // A minimum of zero leaves empty text to validate, which flags it itself.
        mEditView.setMinCharacters(0);

        mPhotoView0 = (ImageView) findViewById(R.id.photo0_thumbnail);
        mPhotoView0.setDrawingCacheEnabled(true);
        mPhotoView0.setTag(0);
        mPhotoView0.setOnClickListener(getPhotoOnClickListener(mPhotoView0));
        mPhotoView1 = (ImageView) findViewById(R.id.photo1_thumbnail);
        mPhotoView1.setDrawingCacheEnabled(true);
        mPhotoView1.setTag(1);
        mPhotoView1.setOnClickListener(getPhotoOnClickListener(mPhotoView1));
    }

    /**
     * Must run before the stock image dialog opens, because that dialog reads this option's image
     * list.
     */
    public void setDomainOption(DomainOption domainOption) {
        mDomainOption = domainOption;

        mTitleView.setText(mDomainOption.text);
        mPromptView.setText(mDomainOption.detailsPrompt);
    }

    /**
     * Also bounds validate; mMaxCount starts at 0, so until this is called any non-empty text
     * returns VALIDATION_ERROR_TOO_LONG.
     */
    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;

        mEditView.setMaxCharacters(mMaxCount);
    }

    public void setText(String text){
        mEditView.setText(text);
    }

    /**
     * Checks run in order: too long first (no field error shown), then empty text (sets the field
     * error), then no image in either slot. For example, 10 characters with a maximum of 5 returns
     * -2 even when no image is set. One image is enough to pass.
     */
    public Integer validate(){
        int textLength = mEditView.getText().length();
        if(textLength > mMaxCount){
            return VALIDATION_ERROR_TOO_LONG;
        }

        if(textLength == 0){
            mEditView.setError("Please write something");
            return VALIDATION_ERROR_MISSING;
        }

        if(mLoadedImageData.isEmpty()){
            return VALIDATION_ERROR_MISSING;
        }

        return VALIDATION_NO_ERROR;
    }
}
