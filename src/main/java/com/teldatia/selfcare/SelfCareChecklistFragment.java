/*
 * Shows self-care items as checkable rows and turns the ticks back into DailySelfCareCheckedItem
 * lists for the host listener. In new mode, rows come from the currently enabled items, ticked
 * from the helper's stored checked ids, and the ticks are sent on every pause. In edit mode, an
 * EDIT_IDENTIFIER_ARG loads a stored checklist; rows come from that checklist's own config
 * snapshot and are sent only through the Save button. onCreate must run before onViewCreated,
 * because building the rows needs the helper and the edit record.
 */
package com.teldatia.selfcare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.Application;
import com.teldatia.databinding.FragmentSelfCareChecklistBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DailySelfCareChecklist;
import com.teldatia.jsonmapped.selfcare.DailySelfCareCheckedItem;
import com.teldatia.jsonmapped.selfcare.DailySelfCareConfigEntry;
import com.teldatia.jsonmapped.selfcare.DailySelfCareItem;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.DateHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SelfCareChecklistFragment extends Fragment {

    /**
     * Bundle key for a Parcelable BaseModelIdentifier. The activity sets it only for edits.
     */
    public static final String EDIT_IDENTIFIER_ARG = "edit_identifier_arg";

    private DailySelfCareHelper mSelfCareHelper;
    private SelfCareChecklistAdapter mAdapter;
    private SelfCareEventListener mListener;
    private Application mApp;
    private DailySelfCareChecklist mForEdit;

    private FragmentSelfCareChecklistBinding binding;

    /**
     * Resolves the Application from the context on first use and caches it.
     */
    private Application getApp() {
        if (mApp == null) {
            mApp = ContextUtil.getApp(getContext());
        }
        return mApp;
    }

    /**
     * Depends on the record actually loading, so a missing or unloadable identifier falls back to
     * new mode.
     */
    private boolean isEdit() {
        return mForEdit != null;
    }

    /**
     * Uses the past-tense text. A row is ticked when its id is among the ids the helper has stored
     * as checked.
     */
    private ArrayList<ChecklistItem> buildItemsForNew() {
        ArrayList<ChecklistItem> items = new ArrayList<>();

        HashSet<String> completedItemIds = mSelfCareHelper.getCheckedItemIds();
        for (DailySelfCareItem entry : mSelfCareHelper.getEnabledSelfCareItems()) {
            ChecklistItem item = new ChecklistItem();
            item.itemId = entry.entryId;
            item.text = entry.entryTextPastTense;
            item.isChecked = completedItemIds.contains(item.itemId);
            items.add(item);
        }
        return items;
    }

    /**
     * Uses the checklist's stored config rather than the current one and skips entries disabled at
     * the time. For example, config A on, B off, C on with checked [A, B] gives rows A ticked and
     * C unticked; B is dropped.
     */
    private ArrayList<ChecklistItem> buildItemsForEdit() {
        ArrayList<ChecklistItem> items = new ArrayList<>();

        List<DailySelfCareConfigEntry> configAtTime = mForEdit.configEntries();
        List<DailySelfCareCheckedItem> checkedAtTime = mForEdit.checkedItems();
        HashSet<String> checkedItemIds = new HashSet<>();
        for (DailySelfCareCheckedItem entry : checkedAtTime) {
            checkedItemIds.add(entry.entryId);
        }
        for (DailySelfCareConfigEntry entry : configAtTime) {
            if (!entry.enabled) {
                continue;
            }
            ChecklistItem item = new ChecklistItem();
            item.itemId = entry.entryId;
            item.text = entry.entryTextPastTense;
            item.isChecked = checkedItemIds.contains(item.itemId);
            items.add(item);
        }

        return items;
    }

    /**
     * Called by onViewCreated and by refresh, so both use the same mode rules.
     */
    public ArrayList<ChecklistItem> buildItems() {
        return isEdit() ? buildItemsForEdit() : buildItemsForNew();
    }

    /**
     * Get Updated List of Checked Items
     */
    private ArrayList<DailySelfCareCheckedItem> getCheckedItems() {
        ArrayList<DailySelfCareCheckedItem> checkedItems = new ArrayList<>();

        // collect ids of checked items
        HashSet<String> checkedItemIds = new HashSet<>();
        List<ChecklistItem> items = mAdapter.getItems();
        for (ChecklistItem item : items) {
            if (item.isChecked) {
                checkedItemIds.add(item.itemId);
            }
        }

        // accept all enabled and checked
        List<DailySelfCareConfigEntry> itemsConfig = isEdit() ? mForEdit.configEntries() : mSelfCareHelper.getEnabledSelfCareItems();
        // The result is filtered and ordered by the enabled config (the checklist's own in edit
        // mode, else the current one). A ticked id that is not in it is dropped.
        for (DailySelfCareConfigEntry config : itemsConfig) {
            if (config.enabled && checkedItemIds.contains(config.entryId)) {
                checkedItems.add(new DailySelfCareCheckedItem(config));
            }
        }

        return checkedItems;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof SelfCareEventListener) {
            mListener = (SelfCareEventListener)ctx;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edit mode needs arguments, the key and a non-null identifier; if any is missing,
        // mForEdit stays null.
        if (getArguments() != null && getArguments().containsKey(EDIT_IDENTIFIER_ARG)) {
            BaseModelIdentifier identifier = getArguments().getParcelable(EDIT_IDENTIFIER_ARG);
            if (identifier != null) {
                mForEdit = (DailySelfCareChecklist) BaseModel.loadById(identifier, getApp().db(), getApp().dbCryptoKey());
            }
        }

        mSelfCareHelper = new DailySelfCareHelper(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelfCareChecklistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new SelfCareChecklistAdapter(getContext(), buildItems());
        binding.recyclerView.setAdapter(mAdapter);

        // Edit mode hides Configure, shows the checklist's date formatted by prettyDayOrFormat
        // with the "EEE d MMM" pattern, and sends ticks only through Save.
        if (isEdit()) {
            binding.configureButton.setVisibility(View.GONE);
            binding.description.setText(DateHelper.prettyDayOrFormat(getContext(), mForEdit.localtime(), "EEE d MMM"));
            binding.saveButton.setVisibility(View.VISIBLE);
            binding.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.saveCheckedItems(getCheckedItems());
                }
            });
        } else {
            // New mode has no Save button; its ticks are sent from onPause instead.
            binding.configureButton.setVisibility(View.VISIBLE);
            binding.saveButton.setVisibility(View.GONE);
            binding.configureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.switchToConfigure();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause in new mode sends a server request with the current ticks. Edit mode sends
        // nothing here, so leaving without tapping Save sends nothing.
        if (!isEdit()) {
            mListener.saveCheckedItems(getCheckedItems());
        }
    }

    /**
     * Rebuilds the rows from current helper or record data with a new adapter. Ticks held only by
     * the old adapter are not carried over.
     */
    public void refresh() {
        mAdapter = new SelfCareChecklistAdapter(getContext(), buildItems());
        binding.recyclerView.setAdapter(mAdapter);
    }
}
