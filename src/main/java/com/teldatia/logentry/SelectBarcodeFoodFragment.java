/*
 * Lists the foods found for one barcode. When a food is tapped, the enclosing dialog switches to
 * ADD_FOOD with that food under "barcode_food_arg". The list is read once in onCreate from the
 * child arguments under BARCODE_FOODS_ARG and handed to SelectFoodAdapter, which shows each food's
 * description name as a clickable row.
 */
package com.teldatia.logentry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentSelectBarcodeFoodBinding;
import com.teldatia.jsonmapped.logentry.BarcodeNutritionDataResponse;
import com.teldatia.linking.TextViewHolder;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.dialog.RRDialogChildFragment;

import java.util.ArrayList;

public class SelectBarcodeFoodFragment extends RRDialogChildFragment<AddFoodByBarcodeDialogFragment.BarcodeDialogType> {

    /**
     * The detector step stores the food list under this key when a barcode matches more than one
     * food.
     */
    public static final String BARCODE_FOODS_ARG = "barcode_foods_arg";

    private FragmentSelectBarcodeFoodBinding binding;
    /**
     * Stays null when the arguments are missing or lack the key. The adapter then shows no rows.
     */
    private ArrayList<BarcodeNutritionDataResponse.Food> mFoods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both conditions are needed, because the argument bundle itself may be null.
        if (getChildArguments() != null && getChildArguments().containsKey(BARCODE_FOODS_ARG)) {
            mFoods = getChildArguments().getParcelableArrayList(BARCODE_FOODS_ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectBarcodeFoodBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.select_food_to_add);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The selected food is passed on under the same "barcode_food_arg" key that the detector
        // step uses when only one food matches.
        SelectFoodAdapter selectFoodAdapter = new SelectFoodAdapter(getContext(), mFoods, new OnFoodSelectedListener() {
            @Override
            public void foodSelected(BarcodeNutritionDataResponse.Food food) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("barcode_food_arg", food);
                getListener().switchFragment(AddFoodByBarcodeDialogFragment.BarcodeDialogType.ADD_FOOD,
                        bundle);
            }
        });
        binding.recyclerView.setAdapter(selectFoodAdapter);
    }

    @Override
    public AddFoodByBarcodeDialogFragment.BarcodeDialogType getDialogType() {
        return AddFoodByBarcodeDialogFragment.BarcodeDialogType.SELECT_FOOD;
    }

    /**
     * Keeps the list reference exactly as it was given, and calls the listener with the food bound
     * to whichever row was tapped.
     */
    private static class SelectFoodAdapter extends RecyclerView.Adapter<TextViewHolder> {

        private ArrayList<BarcodeNutritionDataResponse.Food> mFoodList;
        private Context mContext;
        private OnFoodSelectedListener mListener;

        SelectFoodAdapter(Context context,
                          ArrayList<BarcodeNutritionDataResponse.Food> foodList,
                          OnFoodSelectedListener onFoodSelectedListener) {
            mContext = context;
            mFoodList = foodList;
            mListener = onFoodSelectedListener;
        }

        private Context getContext() {
            return mContext;
        }

        @Override
        @NonNull
        public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {
            TextView view = (TextView)LayoutInflater.from(getContext())
                    .inflate(R.layout.list_item_clickable_text_view, parent, false);
            return new TextViewHolder(view);
        }

        /**
         * Returns null when there is no list. getItemCount then reports zero, so binding never
         * asks for a row.
         */
        BarcodeNutritionDataResponse.Food getFood(int position) {
            if (mFoodList == null) {
                return null;
            }
            return mFoodList.get(position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mFoodList == null ? 0 : mFoodList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final TextViewHolder holder, int position) {
            final BarcodeNutritionDataResponse.Food food = getFood(position);
            // Each row shows only the food's description name.
            holder.bind(food.desc.name);
            // The click handler holds the food from this binding. Binding the same holder again
            // replaces it with the new position's food.
            holder.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mListener != null) {
                        mListener.foodSelected(food);
                    }
                }
            });
        }
    }

    /**
     * Implemented by the fragment to move to the add step with the chosen food.
     */
    public interface OnFoodSelectedListener {
        void foodSelected(BarcodeNutritionDataResponse.Food food);
    }
}
