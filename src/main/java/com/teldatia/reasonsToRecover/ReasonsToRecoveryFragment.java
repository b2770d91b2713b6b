/*
 * Displays a list of reasons, each as a domain header, the user's text and its photos, under an
 * edit button that calls back to the hosting activity. onCreate reads the reasons and the edit
 * flag from the arguments; onViewCreated chooses the empty-state or list layout and builds the
 * rows with createRows. createRows writes the inflated JPEG bytes of each "user_photo" image to a
 * temporary file in the external cache and points that image's url at the file, so every photo row
 * is displayed from a URL. Those files are tracked in mTempFiles and deleted in onDestroyView.
 * ReasonsAdapter maps each row type to a view holder through the enum's ordinal.
 */
package com.teldatia.reasonsToRecover;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentReasonsToRecoverRpBinding;
import com.teldatia.jsonmapped.reasonsToRecover.ImageData;
import com.teldatia.jsonmapped.reasonsToRecover.ReasonToRecover;
import com.teldatia.linking.TextViewHolder;
import com.teldatia.photosofmeals.ImageViewHolder;
import com.teldatia.review7.util.SaveUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class ReasonsToRecoveryFragment extends Fragment {
    public static final String REASONS_ARG = "reasons";
    /**
     * When false, the edit button becomes a close button that pops the back stack.
     */
    public static final String ALLOWS_EDIT_ARG = "allows_edit_arg";

    private ArrayList<ReasonToRecover> mReasonsToRecover;
    /**
     * Set only if the attached context implements ReasonsEventListener.
     */
    private ReasonsEventListener mEventListener;
    private FragmentReasonsToRecoverRpBinding binding;
    private boolean mAllowsEdit = true;
    /**
     * Temporary JPEG files created by createFile for the current view; onDestroyView deletes and
     * clears them.
     */
    private final ArrayList<File> mTempFiles = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ReasonsEventListener) {
            mEventListener = (ReasonsEventListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(REASONS_ARG)) {
            mReasonsToRecover = getArguments().getParcelableArrayList(REASONS_ARG);
        }

        // Guarantees a non-null list, so onViewCreated can call isEmpty without a check.
        if (mReasonsToRecover == null) {
            mReasonsToRecover = new ArrayList<>();
        }

        if(getArguments() != null && getArguments().containsKey(ALLOWS_EDIT_ARG)) {
            mAllowsEdit = getArguments().getBoolean(ALLOWS_EDIT_ARG, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReasonsToRecoverRpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty list shows the intro text and a "setup" label; otherwise the list is shown with
        // an "edit" label.
        if (mReasonsToRecover.isEmpty()) {
            binding.introText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.editButton.setText(R.string.setup);
        } else {
            binding.introText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.editButton.setText(R.string.edit);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new ReasonsAdapter(getContext(), createRows()));

        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEventListener.editReasons();
            }
        });

        // Runs after the default setup, so it replaces both the label and the listener set above.
        if(!mAllowsEdit) {
            binding.editButton.setText(R.string.close);
            binding.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getFragmentManager().popBackStack();
                }
            });
        }
    }

    /**
     * For each reason, adds a header row and a text row, then one photo row per image. For
     * example, two reasons, the first with two images and the second with images null, give
     * header, text, photo, photo, header, text: six rows.
     */
    private ArrayList<ReasonRow> createRows() {
        if(mReasonsToRecover == null || mReasonsToRecover.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList<ReasonRow> rows = new ArrayList<>();

        for(ReasonToRecover reason : mReasonsToRecover) {
            rows.add(new HeaderRow(reason.domainName));
            rows.add(new AuthoredTextRow(reason.authoredText));
            if(reason.images == null) {
                continue;
            }
            for(ImageData imageData : reason.images) {
                // Images of any other type are added with their url unchanged.
                if(imageData.type.equals("user_photo")) {
                    File file = createFile();

                    // If no temp file could be made, the image gets no row at all, because
                    // continue also skips the rows.add below.
                    if(file == null) { continue; }

                    byte[] data = SaveUtils.inflateImage(imageData.jpegData);

                    // Written here, not in the background, so the file is whole before its address is shown.
                    new SaveFileAsyncTask(file, data).doInBackground();

                    // Changes the ImageData object inside mReasonsToRecover, so the file URL stays
                    // on that object after this method.
                    imageData.url = Uri.fromFile(file).toString();
                }
                rows.add(new PhotoRow(imageData));
            }
        }

        return rows;
    }

    /**
     * The name is a random UUID with a .jpg suffix in the external cache directory; when that
     * directory is null, File.createTempFile falls back to the default temp directory. Returns
     * null if an IOException occurs.
     */
    private File createFile() {
        File file = null;
        try {
            file = File.createTempFile(UUID.randomUUID().toString(), ".jpg", getContext().getExternalCacheDir());
            mTempFiles.add(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ties the files' lifetime to the view; the next onViewCreated runs createRows again and
        // writes fresh files.
        for (File f : mTempFiles) {
            f.delete();
        }
        mTempFiles.clear();
    }

    /**
     * The ordinals serve as RecyclerView view types, and onCreateViewHolder turns them back into
     * constants.
     */
    enum ReasonRowType {
        HEADER,
        AUTHORED_TEXT,
        PHOTO,
    }

    /**
     * Each row subclass reports one fixed type, which selects both its layout and its cast in the
     * adapter.
     */
    abstract class ReasonRow {
        abstract ReasonRowType getType();
    }

    class HeaderRow extends ReasonRow {
        public String header;

        HeaderRow(String h) {
            header = h;
        }

        @Override
        ReasonRowType getType() {
            return ReasonRowType.HEADER;
        }
    }

    class AuthoredTextRow extends ReasonRow {
        public String text;

        AuthoredTextRow(String t) {
            text = t;
        }

        @Override
        ReasonRowType getType() {
            return ReasonRowType.AUTHORED_TEXT;
        }
    }

    class PhotoRow extends ReasonRow {
        ImageData imageData;

        PhotoRow(ImageData data) {
            imageData = data;
        }

        @Override
        ReasonRowType getType() {
            return ReasonRowType.PHOTO;
        }
    }

    /**
     * Holds a fixed row list built once per view; onBindViewHolder casts each holder and row
     * according to the row's type.
     */
    private static class ReasonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private ArrayList<ReasonRow> mRows;

        ReasonsAdapter(Context context, ArrayList<ReasonRow> rows) {
            mContext = context;
            mRows = rows;
        }

        private Context getContext() {
            return mContext;
        }

        public ReasonRow getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The ordinal is the view type that onCreateViewHolder receives back and looks up with
            // values()[viewType].
            return getItem(position).getType().ordinal();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // These casts hold because onCreateViewHolder created the holder for this same row
            // type.
            ReasonRow row = getItem(position);
            switch (row.getType()) {
                case HEADER:
                    ((TextViewHolder) holder).bind(((HeaderRow) row).header);
                    break;
                case AUTHORED_TEXT:
                    ((TextViewHolder) holder).bind(((AuthoredTextRow) row).text);
                    break;
                case PHOTO:
                    ((ImageViewHolder) holder).bind(((PhotoRow) row).imageData.url);
                    break;
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // viewType comes from getItemViewType, so it is an ordinal of this enum.
            ReasonRowType type = ReasonRowType.values()[viewType];
            LayoutInflater inflater = LayoutInflater.from(getContext());
            switch (type) {
                case HEADER:
                    View headerView = inflater.inflate(R.layout.list_item_header, parent, false);
                    viewHolder = new TextViewHolder(headerView);
                    break;
                case AUTHORED_TEXT:
                    View textView = inflater.inflate(R.layout.list_item_multiline_text, parent, false);
                    viewHolder = new TextViewHolder(textView);
                    break;
                case PHOTO:
                    View imageView = inflater.inflate(R.layout.list_item_image, parent, false);
                    viewHolder = new ImageViewHolder(imageView);
                    break;
            }

            return viewHolder;
        }
    }
}
