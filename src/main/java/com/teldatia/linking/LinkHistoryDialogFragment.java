/*
 * Shows the user's linking history in a full-screen dialog as a three-column table: a header row
 * (date, event, name), then one row per history entry. When the view is created it shows a
 * throbber and sends the "get_linking_history" request. On success the throbber is hidden and the
 * response entries go to a grid adapter. On failure a network-failure dialog is shown, and its
 * retry calls fetchHistory again. The adapter turns each flat grid position into a row and column,
 * so the grid's span and the adapter's column count must stay equal.
 */
package com.teldatia.linking;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.Application;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.databinding.DialogLinkHistoryBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.LinkHistoryResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class LinkHistoryDialogFragment extends DialogFragment {

    private Application mApp;
    private DialogLinkHistoryBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The full-screen style plus no title makes the dialog fill the window with only the bound
        // layout's toolbar on top.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFullScreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLinkHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.link_history);

        // The span of 3 must match the adapter's divide and modulo by 3, or cells would wrap into
        // the wrong columns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Drawable verticalDivider = getContext().getDrawable(R.drawable.grey_vertical_divider);
        Drawable horizontalDivider = getContext().getDrawable(R.drawable.grey_horizontal_divider);
        binding.recyclerView.addItemDecoration(new GridItemDecoration(verticalDivider, horizontalDivider));

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The throbber is shown before the request is sent, and both delegate callbacks hide it.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        fetchHistory();
    }

    private void fetchHistory() {

        // The request is sent with no parameters, and the result is mapped into
        // LinkHistoryResponse.
        new SAHTTPRequest<>("get_linking_history",
                null,
                new SAHTTPDelegate<LinkHistoryResponse>() {
                    @Override
                    public void requestFailed(FailureType failureType, String s, int i, HashMap<String, Object> hashMap) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        GenericNetworkFailureDialog.createDialog(getContext(), new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                // Retry sends the same request again through the same delegate.
                                fetchHistory();
                            }
                        }).show();
                    }

                    @Override
                    public void requestSuccess(LinkHistoryResponse response, int i) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // A new adapter is set with each successful result; if linkingHistory is
                        // null the adapter shows only the header row.
                        binding.recyclerView.setAdapter(new LinkHistoryAdapter(response.linkingHistory));
                    }
                },
                1,
                LinkHistoryResponse.class,
                getApp());
    }

    /**
     * Looks up the Application from the context once and caches it in mApp for later calls.
     */
    private Application getApp() {
        if (mApp == null) {
            mApp = ContextUtil.getApp(getContext());
        }
        return mApp;
    }

    private class LinkHistoryAdapter extends RecyclerView.Adapter {

        private ArrayList<LinkHistoryResponse.LinkingEntry> mEntries;

        public LinkHistoryAdapter(ArrayList<LinkHistoryResponse.LinkingEntry> entries) {
            mEntries = entries;
        }

        /**
         * Maps a flat grid position to cell text. For example, i = 7 gives row 2, col 1; after
         * subtracting the header row this is mEntries.get(1).event.
         */
        private String getStringForPosition(int i) {
            int row = i / 3;
            int col = i % 3;

            // First row is headers
            if (row == 0) {
                if (col == 0) {
                    return getString(R.string.date);
                } else if (col == 1) {
                    return getString(R.string.event);
                } else if (col == 2) {
                    return getString(R.string.name);
                }
            }

            // offset for the header row
            row--;

            if (col == 0) {
                return mEntries.get(row).date;
            } else if (col == 1) {
                return mEntries.get(row).event;
            } else if (col == 2) {
                return mEntries.get(row).name;
            }

            return null;
        }

        /**
         * Counts cells as (entries + 1 header row) × 3 columns. For example, 2 entries give 9
         * cells, and a null list gives 3 header cells only.
         */
        @Override
        public int getItemCount() {
            int count = 0;
            if (mEntries != null) {
                count = mEntries.size();
            }

            // +1 for header row
            count++;

            // Each entry is 3 columns
            count *= 3;

            return count;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ((TextViewHolder)viewHolder).bind(getStringForPosition(i));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every cell, header or data, uses the same layout, because there is a single view
            // type.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.view_link_history, parent, false);
            return new TextViewHolder(v);
        }
    }
}
