/*
 * Shows a list of triggers, decoded from the JSON extra, as rows that can be dragged by a handle,
 * and returns them in their new order. The list parsed in onCreate is the same list the Adapter
 * swaps in place on each move. done() serializes that same list back into the result intent along
 * with the category id. Both the back button and the done button end in done(), so leaving the
 * screen always returns RESULT_OK with the current order.
 */
package com.teldatia.mytriggers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityReorderItemsBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.reorder.ItemReorderAdapter;
import com.teldatia.util.reorder.ReorderHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.codehaus.jackson.type.TypeReference;

public class ReorderMyTriggerCategory extends RRNoDrawActivity {
    /**
     * JSON array of MyTrigger, parsed once in onCreate; done() writes the reordered list back
     * under the same extra key.
     */
    @InjectExtra("triggers_list_json")
    private String triggersListJSON;
    /**
     * Returned unchanged as reordered_category_id in the result intent.
     */
    @InjectExtra("category_id")
    private String categoryId;
    private ActivityReorderItemsBinding binding;
    private ReorderHelper mReorderHelper;
    private Adapter adapter;

    @Override
    public void onBackPressed() {
        // Does not call super, so back never cancels: it returns the current order exactly as the
        // done button does.
        done();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReorderItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.drag_to_reorder));

        mReorderHelper = new ReorderHelper();

        // This list becomes the adapter's backing list; moves reorder it in place, so nothing has
        // to be rebuilt on exit.
        ArrayList<MyTrigger> triggers = (new SAMapper<ArrayList<MyTrigger>>()).fromJSON(triggersListJSON, new TypeReference<ArrayList<MyTrigger>>() {
        });

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                done();
            }
        });

        adapter = new Adapter(this, triggers, mReorderHelper);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mReorderHelper.setAdapter(adapter);
        // With long-press dragging turned off, a drag starts only through the handle touch
        // listener that each TriggerViewHolder installs.
        mReorderHelper.setLongPressDragEnabled(false);
        mReorderHelper.attachRecyclerView(binding.recyclerView);


    }

    private void done() {
        Intent intent = new Intent();
        intent.putExtra("reordered_category_id", categoryId);
        SAMapper<ArrayList<MyTrigger>> mapper = new SAMapper<>();
        // getTriggers returns the list that onItemMove has been swapping, so the JSON follows the
        // order shown on screen.
        intent.putExtra("triggers_list_json", mapper.toJSON(adapter.getTriggers()));
        setResult(Activity.RESULT_OK, intent);
        finish();
        transitionPopVertical();
    }

    /**
     * Works directly on the caller's list rather than a copy; ReorderHelper reports drags to it
     * through onItemMove.
     */
    static class Adapter extends RecyclerView.Adapter<TriggerViewHolder> implements ItemReorderAdapter {
        private Context mContext;
        private ArrayList<MyTrigger> mTriggers;
        private ReorderHelper mReorderHelper;

        Adapter(Context context, ArrayList<MyTrigger> triggers, ReorderHelper reorderHelper) {
            mContext = context;
            mTriggers = triggers;
            mReorderHelper = reorderHelper;
        }

        public ArrayList<MyTrigger> getTriggers() {
            return mTriggers;
        }

        @Override
        public int getItemCount() {
            return mTriggers.size();
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Exchanges the two entries, e.g. [A, B, C] with from 0 and to 1 becomes [B, A, C],
            // then reports the move so the row animates without a full rebind.
            Collections.swap(mTriggers, fromPosition, toPosition);
            this.notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * Left empty: rows look and behave the same whether or not reorder mode is on.
         */
        @Override
        public void setReorderMode(boolean reorderMode) {
        }

        @Override
        public void onBindViewHolder(@NonNull TriggerViewHolder holder, int position) {
            MyTrigger trigger = mTriggers.get(position);
            holder.bind(trigger.primaryText, trigger.secondaryText);
        }

        @NonNull
        @Override
        public TriggerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(mContext).inflate(R.layout.drag_handle_primary_seconday_entry, parent, false);
            return new TriggerViewHolder(rowView, mReorderHelper);
        }
    }

    static class TriggerViewHolder extends RecyclerView.ViewHolder {
        private ImageView dragHandle;
        private TextView primaryTextView;
        private TextView secondaryTextView;

        public TriggerViewHolder(@NonNull View itemView, ReorderHelper reorderHelper) {
            super(itemView);
            dragHandle = itemView.findViewById(R.id.drag_handle);
            primaryTextView = itemView.findViewById(R.id.primaryTextLabel);
            secondaryTextView = itemView.findViewById(R.id.secondaryTextLabel);
            // Without a helper the row still shows its handle, but touching it starts no drag.
            if (reorderHelper != null) {
                dragHandle.setOnTouchListener(reorderHelper.getReorderHandleTouchListener(this));
            }
        }

        public void bind(String primaryText, String secondaryText) {
            primaryTextView.setText(primaryText);
            secondaryTextView.setText(secondaryText);
        }
    }
}
