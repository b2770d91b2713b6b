/*
 * Fills a four-column grid with one cell per FeelingType value, each showing that type's drawable.
 * Tapping a cell passes the drawable resource id to the listener, if one is set, and then pops the
 * parent back stack. For the pop to return to the previous screen, the caller has to add this
 * fragment to a back stack, as AddCustomFeelingActivity does.
 */
package com.teldatia.customfeeling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentChooseFeelingIconBinding;
import com.teldatia.databinding.ViewFeelingIconBinding;
import com.teldatia.feelings.FeelingType;

/**
 * Grid of the feeling icons. Tapping one reports it to the listener and returns to the previous
 * screen.
 */
public class ChooseFeelingIconFragment extends Fragment {

    public interface FeelingIconChosenListener {
        /**
         * Only the drawable resource id is reported, not the FeelingType it came from.
         */
        void feelingIconChosen(@DrawableRes int feelingsResId);
    }

    private static final int ICON_SPAN_COUNT = 4;

    /**
     * Set in onCreateView and used in onViewCreated to fill the toolbar and the grid.
     */
    private FragmentChooseFeelingIconBinding binding;
    private FeelingIconChosenListener mListener;

    public void setFeelingIconChosenListener(FeelingIconChosenListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentChooseFeelingIconBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(R.string.feeling_icon);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), ICON_SPAN_COUNT));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ViewFeelingIconBinding iconBinding = ViewFeelingIconBinding.inflate(getLayoutInflater(), parent, false);
                // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                // The holder keeps no binding of its own.
                return new RecyclerView.ViewHolder(iconBinding.getRoot()) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The position indexes FeelingType.values() directly, so the grid follows the
                // enum's declaration order. getItemCount uses the same array, so every position is
                // in range.
                final int resId = FeelingType.values()[position].getDrawableResId();
                // The binding is recreated from the recycled item view on each bind instead of
                // being stored in the holder.
                ViewFeelingIconBinding.bind(holder.itemView).feelingIcon.setImageResource(resId);
                // The click listener is replaced on each bind, so a recycled cell reports the icon
                // it now shows.
                holder.itemView.setOnClickListener(v -> iconChosen(resId));
            }

            @Override
            public int getItemCount() {
                return FeelingType.values().length;
            }
        });
    }

    private void iconChosen(@DrawableRes int resId) {
        if (mListener != null) {
            mListener.feelingIconChosen(resId);
        }
        // The pop happens even when no listener is set, so every tap closes the grid.
        getParentFragmentManager().popBackStack();
    }
}
