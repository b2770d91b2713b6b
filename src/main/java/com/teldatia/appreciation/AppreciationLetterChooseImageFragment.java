/*
 * Shows a two-column grid of candidate image URLs and reports to the host activity either the URL
 * the user tapped or a skip. The host is cast to the listener in onAttach, the URL list is read
 * from the arguments in onCreate, and onViewCreated hands both to the adapter, so the adapter
 * depends on those two earlier lifecycle steps having run. Every tap logs an analytics event first
 * and then calls the listener. The fragment keeps no selection of its own; the host stores the
 * choice.
 */
package com.teldatia.appreciation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentAppreciationLetterChooseImageBinding;
import com.teldatia.photosofmeals.ImageViewHolder;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.ArrayList;
import java.util.List;

public class AppreciationLetterChooseImageFragment extends Fragment {

    /**
     * Bundle key under which the host must put an ArrayList<String> of image URLs before the
     * fragment is created; onCreate reads it back.
     */
    public static final String IMAGE_URLS_ARG = "image_urls";

    private ArrayList<String> mImageUrls;
    private ChooseImageEventListener mListener;

    private FragmentAppreciationLetterChooseImageBinding binding;

    /**
     * Contract the hosting activity must implement. A tap on an image calls onUrlChosen and the
     * skip button calls onSkip.
     */
    public interface ChooseImageEventListener {

        void onUrlChosen(String imageUrl);

        void onSkip();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails fast with a message naming the host, so a host that lacks the interface
        // crashes at attach time rather than on the first tap.
        try {
            mListener = (ChooseImageEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ChooseImageEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageUrls = getArguments().getStringArrayList(IMAGE_URLS_ARG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAppreciationLetterChooseImageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two cells per row; each cell's content comes from list_item_image, inflated in
        // onCreateViewHolder.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(new ImageAdapter(mImageUrls, mListener));

        // Skip logs its own event label before telling the host, which then moves on without an
        // image.
        binding.buttonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RRAnalytics.event("AppreciationLetterSolicitationNotif", "Clicked", "SkipChooseImage", "jaem0Quu");
                mListener.onSkip();
            }
        });
    }
    /**
     * Maps each position to the URL at the same index, so there is one cell per URL in list order.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        private List<String> imageUrls;
        private ChooseImageEventListener listener;

        ImageAdapter(List<String> imageUrls,
                     ChooseImageEventListener listener) {

            this.imageUrls = imageUrls;
            this.listener = listener;
        }

        private String getUrl(final int position) {
            return imageUrls.get(position);
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            // A new click listener is installed on every bind and replaces the one left from the
            // holder's previous position, so a recycled holder always reports the URL it currently
            // shows.
            final String imageUrl = getUrl(position);
            holder.bind(imageUrl);

            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen URL goes into the analytics event as its value before it is
                    // handed to the host.
                    RRAnalytics.event("AppreciationLetterSolicitationNotif", "Clicked", "ImageChosen", RRAnalytics.valueStr1(imageUrl), "aet8ca0H");
                    listener.onUrlChosen(imageUrl);
                }
            });
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, because the RecyclerView attaches the
            // view itself.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_image, parent, false);
            return new ImageViewHolder(v);
        }
    }
}
