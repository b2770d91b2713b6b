/*
 * Edits a working list of reasons, mPicked, against the offered domains, matching them by id.
 * updateRows flattens the domains into mRows: a check box row for each domain, plus words and
 * photos rows after each picked one. The adapter binds rows by domain index and looks up the
 * reason by id. Ticking or clearing a box adds or removes a reason, then rebuilds the rows. A
 * photo slot tap records the domain and slot, opens the gallery or a stock picker, and putImage
 * stores the result in that slot. Done checks every picked reason before passing mPicked to the
 * host activity.
 */
package com.teldatia.reasonsToRecover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.databinding.FragmentEditRecoveryReasonsBinding;
import com.teldatia.databinding.ListItemSelectPhotosBinding;
import com.teldatia.jsonmapped.reasonsToRecover.ImageData;
import com.teldatia.jsonmapped.reasonsToRecover.ReasonToRecover;
import com.teldatia.jsonmapped.review7.DomainOption;
import com.teldatia.review7.StockImageDialogFragment;
import com.teldatia.review7.util.SaveUtils;
import com.teldatia.review7.view.LifeAreaView;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;

/**
 * Picks which life domains are reasons to recover, each with the user's own words (under the
 * domain's details prompt) and up to three photos. Gets the current "reasons" and the offered
 * "domains" in its arguments; Done hands the picked domains, with their text and images, to the
 * activity's saveReasons.
 */
public class EditReasonsDialogFragment extends DialogFragment {
    /**
     * Marks the gallery pick so onActivityResult can recognise its result.
     */
    private static final int PHOTO_REQUEST_CODE = 100;
    /**
     * Row types double as the adapter's view types; each mRows entry is {domain index, row type}.
     */
    private static final int ROW_CHECK = 0;
    private static final int ROW_WORDS = 1;
    private static final int ROW_PHOTOS = 2;

    /**
     * The host activity, which must implement ReasonsEventListener.
     */
    private ReasonsEventListener mListener;
    /**
     * Reasons being edited, in the order they were picked; a domain counts as picked when a reason
     * here carries its id.
     */
    private final ArrayList<ReasonToRecover> mPicked = new ArrayList<>();
    /**
     * From the "domains" argument. If it is null, updateRows builds no rows.
     */
    private ArrayList<DomainOption> mDomains;
    /** Each row: the domain's index and the row's type. */
    private final ArrayList<int[]> mRows = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    /**
     * Target of the pending photo pick: set by photoClicked and read by putImage when the image
     * arrives.
     */
    private String mPhotoDomainId;
    private int mPhotoPosition;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host doesn't implement ReasonsEventListener.
        mListener = (ReasonsEventListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEditRecoveryReasonsBinding binding = FragmentEditRecoveryReasonsBinding.inflate(inflater, container, false);
        binding.toolbarLayout.toolbar.setTitle(R.string.reasons_to_recover);

        ArrayList<ReasonToRecover> reasons = getArguments().getParcelableArrayList("reasons");
        mDomains = getArguments().getParcelableArrayList("domains");
        if (reasons != null) {
            mPicked.addAll(reasons);
        }
        // Null images become empty lists, so the photo rows, putImage and the Done check can use
        // them directly.
        for (ReasonToRecover reason : mPicked) {
            if (reason.images == null) {
                reason.images = new ArrayList<>();
            }
        }

        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return mRows.get(position)[1];
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType == ROW_WORDS) {
                    return new WordsViewHolder(inflater.inflate(R.layout.list_item_reason_words, parent, false));
                } else if (viewType == ROW_PHOTOS) {
                    return new SelectPhotosViewHolder(ListItemSelectPhotosBinding.inflate(inflater, parent, false).getRoot(),
                            EditReasonsDialogFragment.this::photoClicked);
                }
                return new CheckBoxViewHolder(inflater.inflate(R.layout.list_item_right_checkbox, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Element 0 of a row is the domain's index in mDomains.
                final DomainOption domain = mDomains.get(mRows.get(position)[0]);
                if (holder instanceof WordsViewHolder) {
                    ((WordsViewHolder) holder).bind(domain, mPicked.get(indexOf(domain.id)));
                    return;
                } else if (holder instanceof SelectPhotosViewHolder) {
                    ((SelectPhotosViewHolder) holder).bind(domain.id, mPicked.get(indexOf(domain.id)).images);
                    return;
                }
                ((CheckBoxViewHolder) holder).bind(indexOf(domain.id) >= 0, domain.text, (button, checked) -> {
                    int index = indexOf(domain.id);
                    // Adds only when absent and removes only when present, so repeated callbacks
                    // create no duplicate or double removal.
                    if (checked && index < 0) {
                        ReasonToRecover reason = new ReasonToRecover();
                        reason.id = domain.id;
                        reason.domainName = domain.text;
                        reason.images = new ArrayList<>();
                        mPicked.add(reason);
                    } else if (!checked && index >= 0) {
                        mPicked.remove(index);
                    }
                    // Posted so the rows are rebuilt after this check-change callback returns, not
                    // inside it.
                    button.post(EditReasonsDialogFragment.this::updateRows);
                });
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }
        };
        // Rows are built before the adapter is attached, so the first layout shows every domain.
        updateRows();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdapter);

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // As the review's reasons: each picked reason needs the user's words and an image.
                for (ReasonToRecover reason : mPicked) {
                    // Trimming makes whitespace-only text such as "  " count as missing. A reason
                    // with no image fails too.
                    if (reason.authoredText == null || reason.authoredText.trim().isEmpty() || reason.images.isEmpty()) {
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.review7_missing_value_details)
                                .setMessage(R.string.review7_please_desc_and_image)
                                .setPositiveButton(R.string.ok, null)
                                .show();
                        // Stops at the first incomplete reason; nothing is saved and the dialog
                        // stays open.
                        return;
                    }
                }
                mListener.saveReasons(mPicked);
                dismiss();
            }
        });
        return binding.getRoot();
    }

    /** A check box row for each domain; a picked one is followed by its words and its photos. */
    private void updateRows() {
        // Rebuilt from scratch. With domains A, B, C and only B picked, the rows are A check, B
        // check, B words, B photos, C check: five in all.
        mRows.clear();
        for (int i = 0; mDomains != null && i < mDomains.size(); i++) {
            mRows.add(new int[]{i, ROW_CHECK});
            if (indexOf(mDomains.get(i).id) >= 0) {
                mRows.add(new int[]{i, ROW_WORDS});
                mRows.add(new int[]{i, ROW_PHOTOS});
            }
        }
        // Rows shift when a domain is picked or cleared, so the whole list is refreshed.
        mAdapter.notifyDataSetChanged();
    }

    /** Slot position of the domain's reason gets a photo from the library, or a stock image. */
    private void photoClicked(String domainId, final int position) {
        mPhotoDomainId = domainId;
        mPhotoPosition = position;
        final DomainOption domain = mDomains.get(indexOfDomain(domainId));
        // With no stock options the gallery opens directly, without asking.
        if (domain.imageOptions == null || domain.imageOptions.isEmpty()) {
            openGalleryPicker();
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.review7_library_or_stock_image)
                .setPositiveButton(R.string.review7_your_photo_library, (dialog, which) -> openGalleryPicker())
                .setNegativeButton(R.string.review7_stock_image, (dialog, which) -> {
                    StockImageDialogFragment stockImageDialog = new StockImageDialogFragment();
                    stockImageDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog);
                    stockImageDialog.setContext(getContext());
                    stockImageDialog.setImages(domain.imageOptions);
                    stockImageDialog.setImageSelectedListener(imageOption -> {
                        ImageData data = new ImageData();
                        // The stock image's URL is the server base URL joined with the option's
                        // remote path, and it keeps the option's dimensions.
                        data.url = ((Application) requireActivity().getApplication()).serverBaseUrl() + imageOption.remotePath;
                        data.type = "stock";
                        data.width = imageOption.width;
                        data.height = imageOption.height;
                        putImage(data);
                    });
                    stockImageDialog.show(getParentFragmentManager(), "stock");
                }).show();
    }

    private void openGalleryPicker() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, PHOTO_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without data.
        if (requestCode != PHOTO_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Loads the picked URI asynchronously; only completion is handled, so a failed load adds
        // no image.
        ImageLoader.getInstance().loadImage(data.getData().toString(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ImageData image = new ImageData();
                image.url = imageUri;
                image.type = "user_photo";
                // Stored at USER_PHOTO_WIDTH_PX wide, with the height scaled from the bitmap and
                // the compressed JPEG bytes kept alongside.
                image.width = LifeAreaView.USER_PHOTO_WIDTH_PX;
                image.height = SaveUtils.getCompressedImageScaledHeight(loadedImage, LifeAreaView.USER_PHOTO_WIDTH_PX);
                image.jpegData = SaveUtils.getCompressedImage(loadedImage, LifeAreaView.USER_PHOTO_WIDTH_PX,
                        Bitmap.CompressFormat.JPEG, LifeAreaView.JPEG_QUALITY);
                putImage(image);
            }
        });
    }

    /** Up to three images a reason: a slot past the last one adds, another replaces. */
    private void putImage(ImageData image) {
        // If the domain was unpicked while the image loaded, the image is dropped.
        int index = indexOf(mPhotoDomainId);
        if (index < 0) {
            return;
        }
        ArrayList<ImageData> images = mPicked.get(index).images;
        // A slot inside the list replaces; any slot past the end appends. With one image, slot 0
        // replaces it, while slot 1 or slot 3 both add at index 1.
        if (mPhotoPosition < images.size()) {
            images.set(mPhotoPosition, image);
        } else {
            images.add(image);
        }
        mAdapter.notifyDataSetChanged();
    }

    private int indexOfDomain(String domainId) {
        // Returns the domain's index in mDomains, or -1 when no domain has that id.
        for (int i = 0; i < mDomains.size(); i++) {
            if (mDomains.get(i).id.equals(domainId)) {
                return i;
            }
        }
        return -1;
    }

    /** The domain's details prompt over the reason in the user's own words. */
    private static class WordsViewHolder extends RecyclerView.ViewHolder {
        private final TextView mPrompt;
        private final EditText mEdit;
        private ReasonToRecover mReason;

        WordsViewHolder(View itemView) {
            super(itemView);
            mPrompt = itemView.findViewById(R.id.prompt);
            mEdit = itemView.findViewById(R.id.edit_text);
            // Added once per holder, the watcher writes into whichever reason is bound at the
            // time.
            mEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mReason != null) {
                        mReason.authoredText = s.toString();
                    }
                }
            });
        }

        void bind(DomainOption domain, ReasonToRecover reason) {
            // Cleared during setText, because setText fires afterTextChanged; otherwise the new
            // text would be written into the previously bound reason.
            mReason = null;
            mPrompt.setText(domain.detailsPrompt);
            mEdit.setText(reason.authoredText);
            mReason = reason;
        }
    }

    /**
     * Position of the domain's reason in mPicked, or -1 when it isn't picked; reasons with a null
     * id never match.
     */
    private int indexOf(String domainId) {
        for (int i = 0; i < mPicked.size(); i++) {
            if (mPicked.get(i).id != null && mPicked.get(i).id.equals(domainId)) {
                return i;
            }
        }
        return -1;
    }
}
