/*
 * Lets the user create a new activity or edit an existing one by entering a name and choosing an
 * icon from a categorised grid. onCreate reads the optional activity to edit, gets an
 * ActivityHelper from the arguments and flattens the helper's categories into one list of header
 * and icon rows. onViewCreated builds the grid and the adapter from that list and preselects the
 * edited activity's icon. The add button validates the input, then either adds through the helper
 * or updates the edited activity, and asks the listener to pop this fragment.
 */
package com.teldatia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentAddOrEditActivityBinding;
import com.teldatia.util.StickyHeaderItemDecoration;

import java.util.ArrayList;

public class AddOrEditActivityFragment extends Fragment {
    /**
     * Argument key for the Parcelable activity being edited; when it is absent the fragment runs
     * in add mode and mActivityToEdit stays null.
     */
    public static final String ACTIVITY_TO_EDIT_ARG = "activity_to_edit_arg";
    private Activity mActivityToEdit;

    private ActivityHelper mActivityHelper;
    private ActivityEventsListener mListener;
    private ArrayList<IconItem> mIconItems;
    private SelectActivityIconAdapter mAdapter;
    /**
     * Flat-list index of the edited activity's icon, or null when adding or when no icon name
     * matched; it is handed to the adapter as the initial selection.
     */
    private Integer mSelectedIndex;

    /**
     * Grid width in cells: each icon takes one cell and each header takes all six, so a header
     * always fills its own row.
     */
    private static final int ACTIVITY_SPAN_COUNT = 6;

    private FragmentAddOrEditActivityBinding binding;

    public AddOrEditActivityFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is kept only if the host implements it; otherwise mListener stays null.
        if (context instanceof ActivityEventsListener) {
            mListener = (ActivityEventsListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(ACTIVITY_TO_EDIT_ARG)) {
            mActivityToEdit = getArguments().getParcelable(ACTIVITY_TO_EDIT_ARG);
        }

        // The factory decides from the arguments which helper to use; a null result means the
        // arguments named no usable helper, and the fragment cannot work without one.
        mActivityHelper = ActivityHelperFactory.create(getContext(), getArguments());
        if (getActivityHelper() == null) {
            throw new IllegalStateException("ActivityHelper type required");
        }

        // Each category adds one header row followed by its icon rows, and every row stores the
        // index of its category's header. For example, a first category with three icons fills
        // indices 0 to 3, all with header position 0, and the next header lands at index 4.
        ArrayList<ActivityHelper.IconsByCategory> iconsByCategories = getActivityHelper().getIconsByCategories();
        mIconItems = new ArrayList<>();
        for (ActivityHelper.IconsByCategory category : iconsByCategories) {
            int categoryHeaderPosition = mIconItems.size();
            mIconItems.add(IconItem.createHeader(category.getCategoryName(), categoryHeaderPosition));

            for (int i = 0; i < category.getNumIcons(); i++) {
                String iconImageName = category.getIconImageName(i);
                mIconItems.add(IconItem.createIcon(iconImageName, categoryHeaderPosition));
                // On a name match the index of the row just added becomes the selection; if
                // several rows share the name, the last match wins.
                if (mActivityToEdit != null && iconImageName.equals(mActivityToEdit.mIconImageName)) {
                    mSelectedIndex = mIconItems.size() - 1;
                }
            }
        }
    }

    public ActivityHelper getActivityHelper() {
        return mActivityHelper;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAddOrEditActivityBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same null check on mActivityToEdit picks the add or edit title here and the button
        // label further down.
        binding.toolbarLayout.toolbar.setTitle(mActivityToEdit == null ? R.string.add_activity : R.string.edit);
        if (mActivityToEdit != null) {
            binding.editName.setText(mActivityToEdit.getName());
            binding.icon.setImageDrawable(mActivityToEdit.getDrawable(getContext()));
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), ACTIVITY_SPAN_COUNT);
        // A header spans ACTIVITY_SPAN_COUNT cells and an icon spans one, looked up by position in
        // the same list the adapter shows.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                IconItem iconItem = mIconItems.get(position);
                if (iconItem.isHeader()) {
                    return ACTIVITY_SPAN_COUNT;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new StickyHeaderItemDecoration());

        mAdapter = new SelectActivityIconAdapter(getContext(), mIconItems, mSelectedIndex,
                new SelectActivityIconAdapter.OnIconSelectedListener() {
                    @Override
                    public void iconSelected(String iconImageName) {
                        // Updates the large preview icon as soon as a grid icon is picked, before
                        // anything is saved.
                        binding.icon.setImageDrawable(IconHelper.getPrimaryTintedDrawable(getContext(), iconImageName));
                    }
                });
        binding.recyclerView.setAdapter(mAdapter);

        binding.addButton.setText(mActivityToEdit == null ? R.string.add : R.string.edit);
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View addButton) {
                // isValid shows its own dialog when it fails, so the click just ends here.
                if (!isValid()) {
                    return;
                }
                // The result is always a new Activity built from the current text and the
                // adapter's selected icon, even in edit mode.
                Activity activity = new Activity(binding.editName.getText().toString(), mAdapter.getSelectedIconImageName());
                if (mActivityToEdit == null) {
                    // addActivity returning false is treated as a name clash: a dialog is shown
                    // and the fragment stays open so the user can change the name.
                    if (!getActivityHelper().addActivity(activity)) {
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.oops)
                                .setMessage(R.string.an_activity_with_this_name_already_exists)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        return;
                    }
                } else {
                    // In edit mode the helper gets both the original and the new object, so it can
                    // find the old entry and replace it.
                    getActivityHelper().updateActivity(mActivityToEdit, activity);
                }
                mListener.popFragment();
            }
        });
    }

    /**
     * Checks the name first and then the icon, and shows one dialog for the first failure only; an
     * empty or null name text counts as missing.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(binding.editName.getText())) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.oops)
                    .setMessage(R.string.activity_name_is_required)
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
            return false;
        }

        if (mAdapter.getSelectedIconImageName() == null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.oops)
                    .setMessage(R.string.activity_icon_is_required)
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
            return false;
        }

        return true;
    }
}
