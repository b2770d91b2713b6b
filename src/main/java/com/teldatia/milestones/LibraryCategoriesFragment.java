/*
 * Shows a list of milestone library categories and passes the tapped category, with a bulk flag
 * from the arguments, to the hosting activity. onAttach makes sure the host implements
 * MilestonesEventListener. onCreate reads the flag and gets the activity-scoped
 * MilestonesViewModel. onViewCreated sets up the list and observes the library LiveData, building
 * a new adapter on each emission. A click goes from the row through the adapter's callback to
 * openLibraryCategory, which forwards it to the listener.
 */
package com.teldatia.milestones;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentToolbarRecyclerViewBinding;
import com.teldatia.jsonmapped.milestones.LibraryCategory;
import com.teldatia.linking.TextViewHolder;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

    public class LibraryCategoriesFragment extends Fragment {
        /**
         * Argument key; it is read only when present, so a missing key leaves mUseBulk false.
         */
        public static final String USE_BULK = "use_bulk";

        private MilestonesEventListener mListener;
        private MilestonesViewModel mViewModel;
        private FragmentToolbarRecyclerViewBinding binding;
        /**
         * Not used by this screen itself; it is passed unchanged with every category opened.
         */
        private boolean mUseBulk;

        public LibraryCategoriesFragment() {
        }

        /**
         * Runs on every emission of the library LiveData and replaces the whole adapter instead of
         * updating the current one.
         */
        private void onCategoriesLoaded(@NotNull ArrayList<LibraryCategory> libraryCategories) {
            setupAdapter(libraryCategories);
        }

        private void openLibraryCategory(LibraryCategory libraryCategory) {
            mListener.showLibraryCategory(libraryCategory, mUseBulk);
        }

        private void setupAdapter(ArrayList<LibraryCategory> libraryCategories) {
            // The adapter keeps this list reference rather than copying it.
            CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), libraryCategories, category -> openLibraryCategory(category));
            binding.recyclerView.setAdapter(categoryAdapter);
        }

        @Override
        public void onAttach(@NotNull Context context) {
            super.onAttach(context);
            try {
                // Casting here makes a host without the interface fail at attach time, with a
                // message naming the context, rather than on the first click.
                mListener = (MilestonesEventListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement MilestonesEventListener");
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The view model is scoped to the activity, so nothing after this point can run
            // without one.
            if (getActivity() == null) {
                return;
            }

            if (getArguments() != null && getArguments().containsKey(USE_BULK)) {
                mUseBulk = getArguments().getBoolean(USE_BULK, false);
            }

            // Scoping to the activity gives every fragment that asks the same provider the same
            // MilestonesViewModel instance and its loaded library.
            mViewModel = ViewModelProviders.of(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                    .get(MilestonesViewModel.class);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The root is not attached here because the fragment manager adds the returned view to
            // the container.
            binding = FragmentToolbarRecyclerViewBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            binding.toolbarLayout.toolbar.setTitle(R.string.library_categories_title);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.withGreyLine(getContext()));
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view does not pile up duplicate observers.
            mViewModel.getMilestonesLibrary().observe(getViewLifecycleOwner(), libraryCategories -> onCategoriesLoaded(libraryCategories));
        }

        private static class CategoryAdapter extends RecyclerView.Adapter<TextViewHolder> {
            private Context mContext;
            private ArrayList<LibraryCategory> mLibraryCategories;
            private OnCategoryClickedListener mOnClickedListener;

            public CategoryAdapter(Context context, ArrayList<LibraryCategory> libraryCategories, OnCategoryClickedListener onClickedListener) {
                this.mContext = context;
                this.mLibraryCategories = libraryCategories;
                this.mOnClickedListener = onClickedListener;
            }

            public LibraryCategory getItem(int position) {
                return mLibraryCategories.get(position);
            }

            @Override
            public int getItemCount() {
                // A null list shows as empty instead of failing.
                return mLibraryCategories == null ? 0 : mLibraryCategories.size();
            }

            @Override
            public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
                holder.bind(getItem(position).name);
                // A new listener is set on every bind, because a recycled holder may now show a
                // different category.
                holder.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The position is read at click time rather than captured from bind, so
                        // the click maps to the row's current item.
                        mOnClickedListener.onClicked(getItem(holder.getAdapterPosition()));
                    }
                });
            }

            @NonNull
            @Override
            public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The parent supplies layout params, but RecyclerView attaches the view itself,
                // hence false.
                View itemView = LayoutInflater.from(mContext)
                        .inflate(R.layout.list_item_simple_large_text, parent, false);

                return new TextViewHolder(itemView);
            }
        }

        /**
         * Implemented by the lambda in setupAdapter and called once per filtered click.
         */
        private interface OnCategoryClickedListener {
            void onClicked(LibraryCategory category);
        }
    }
