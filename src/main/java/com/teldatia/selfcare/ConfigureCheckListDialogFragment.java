/*
 * Shows a full-screen dialog with no title bar that lists every self-care config entry as a
 * checkable row, each ticked from its entry's enabled flag. The adapter holds the user's toggles.
 * When Done is tapped, the toggles are mapped back onto the helper's config entries by id and
 * passed to the host's saveConfig, and then the dialog dismisses. mHelper is created in onCreate
 * and mAdapter in onViewCreated, so building and reading rows depends on that lifecycle order.
 */
package com.teldatia.selfcare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.DialogConfigureChecklistBinding;
import com.teldatia.jsonmapped.selfcare.DailySelfCareConfigEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigureCheckListDialogFragment extends DialogFragment {

    private DailySelfCareHelper mHelper;
    private SelfCareChecklistAdapter mAdapter;
    private SelfCareEventListener mListener;
    private DialogConfigureChecklistBinding binding;

    /**
     * Makes one row per config entry, in the helper's order, and includes disabled entries. A
     * row's tick is the entry's enabled flag, so unticking a row is how an entry gets disabled.
     */
    private ArrayList<ChecklistItem> buildItems() {
        ArrayList<ChecklistItem> items = new ArrayList<>();
        List<DailySelfCareConfigEntry> configEntries = mHelper.getConfigEntries();
        for (DailySelfCareConfigEntry configEntry : configEntries) {
            ChecklistItem item = new ChecklistItem();
            item.itemId = configEntry.entryId;
            item.text = configEntry.entryText;
            item.isChecked = configEntry.enabled;
            items.add(item);
        }
        return items;
    }

    /**
     * Reads the adapter rows into an id-to-checked map, then sets enabled on each entry the helper
     * returns and collects those same objects. If two rows share an id, the later row's state wins
     * because put overwrites.
     */
    private ArrayList<DailySelfCareConfigEntry> getConfigEntries() {
        ArrayList<DailySelfCareConfigEntry> entries = new ArrayList<>();
        // build update map
        HashMap<String, Boolean> updates = new HashMap<>();
        for (ChecklistItem item : mAdapter.getItems()) {
            updates.put(item.itemId, item.isChecked);
        }
        // apply updates
        List<DailySelfCareConfigEntry> originals = mHelper.getConfigEntries();
        for (DailySelfCareConfigEntry original : originals) {
            original.enabled = updates.get(original.entryId);
            entries.add(original);
        }
        return entries;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // mListener is assigned only when the host implements SelfCareEventListener, and the Done
        // handler calls it.
        if (ctx instanceof SelfCareEventListener) {
            mListener = (SelfCareEventListener)ctx;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new DailySelfCareHelper(getContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), getDialogStyle());
        // The toolbar inside the layout supplies the title (set in onViewCreated), so the window's
        // own title bar is turned off.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogConfigureChecklistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.configure);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SelfCareChecklistAdapter(getContext(), buildItems());
        binding.recyclerView.setAdapter(mAdapter);
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the toggles at click time, so the config sent is whatever is ticked when
                // Done is pressed.
                mListener.saveConfig(getConfigEntries());
                dismiss();
            }
        });
    }

    /**
     * onCreateDialog uses this as the dialog theme. It is protected, so a subclass can return a
     * different style.
     */
    @StyleRes
    protected int getDialogStyle() {
        return R.style.DialogFullScreen;
    }
}
