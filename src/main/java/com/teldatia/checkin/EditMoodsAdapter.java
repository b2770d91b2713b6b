/*
 * Backs the edit-moods list in two modes. Normal mode shows every mood with a check state, and a
 * tap toggles the mood's key in mEnabledMoodKeySet. Reorder mode shows only the enabled moods,
 * built lazily in the order of mAllMoods, and a drag swaps entries in that list. Leaving reorder
 * mode saves the enabled keys in their new order through MoodHelper and reloads all moods.
 * getEnabledMoodKeys reports the enabled keys in the order of mAllMoods.
 */
package com.teldatia.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.util.reorder.ItemReorderAdapter;
import com.teldatia.util.reorder.ReorderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class EditMoodsAdapter extends RecyclerView.Adapter<CheckMoodViewHolder>
        implements ItemReorderAdapter {
    /**
     * The source list for both modes; it is reloaded after an order is saved.
     */
    private ArrayList<Mood> mAllMoods;
    /**
     * Null means the list must be rebuilt; it stays cached until reorder mode ends.
     */
    private ArrayList<Mood> mEnabledMoods;
    /**
     * Current check state per mood key; taps change it right away.
     */
    private Set<String> mEnabledMoodKeySet;
    private MoodHelper mMoodHelper;
    private Context mContext;
    private boolean mIsReorderMode = false;
    private ReorderHelper mReorderHelper;

    EditMoodsAdapter(Context context, ReorderHelper reorderHelper) {
        mContext = context;
        mMoodHelper = new MoodHelper(context);
        mReorderHelper = reorderHelper;
        mAllMoods = mMoodHelper.getAllMoods();
        mEnabledMoods = null;
        mEnabledMoodKeySet = new HashSet<>(mMoodHelper.getEnabledMoodKeys());
    }

    /**
     * Filters mAllMoods by the key set and keeps their order: all moods A, B, C with enabled keys
     * {A, C} give [A, C].
     */
    private ArrayList<Mood> getEnabledMoods() {
        if (mEnabledMoods == null) {
            mEnabledMoods = new ArrayList<Mood>();
            for (Mood mood : mAllMoods) {
                if (mEnabledMoodKeySet.contains(mood.key)) {
                    mEnabledMoods.add(mood);
                }
            }
        }
        return mEnabledMoods;
    }

    private Mood getItem(int position) {
        // The position indexes whichever list matches the mode, the same list that getItemCount
        // measures.
        return (mIsReorderMode ? getEnabledMoods() : mAllMoods).get(position);
    }

    ArrayList<String> getEnabledMoodKeys() {
        ArrayList<String> moodKeys = new ArrayList<>();
        for (Mood mood : mAllMoods) {
            if (mEnabledMoodKeySet.contains(mood.key)) {
                moodKeys.add(mood.key);
            }
        }
        return moodKeys;
    }

    @Override
    public int getItemCount() {
        return (mIsReorderMode ? getEnabledMoods() : mAllMoods).size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Update data set
        Collections.swap(getEnabledMoods(), fromPosition, toPosition);
        // Notify item moved for smooth animation
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void setReorderMode(boolean isReorderMode) {
        // Saving happens only when leaving reorder mode and the enabled list was built; the keys
        // are saved in their dragged order.
        if (!isReorderMode) {
            // User just finished ordering moods, save them
            if (mEnabledMoods != null) {
                ArrayList<String> enabledMoodKeys = new ArrayList<String>();
                for (Mood mood : mEnabledMoods) {
                    enabledMoodKeys.add(mood.key);
                }
                mMoodHelper.savedEnabledMoodsKeys(enabledMoodKeys);
                // Clearing the cache makes the next reorder session rebuild the list from the
                // reloaded moods.
                mEnabledMoods = null;
                mAllMoods = mMoodHelper.getAllMoods();
            }
        }
        mIsReorderMode = isReorderMode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CheckMoodViewHolder moodViewHolder, int position) {
        final Mood mood = getItem(position);
        moodViewHolder.bind(mContext, mood, mEnabledMoodKeySet.contains(mood.key), mIsReorderMode);
        moodViewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the set's membership rather than the view's
                // state, and then the set follows the view's new checked state.
                moodViewHolder.setChecked(!mEnabledMoodKeySet.contains(mood.key));
                if (moodViewHolder.isChecked()) {
                    mEnabledMoodKeySet.add(mood.key);
                } else {
                    mEnabledMoodKeySet.remove(mood.key);
                }
            }
        });
    }

    @Override
    @NonNull
    public CheckMoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = R.layout.list_item_enable_mood;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(layoutId, parent, false);
        return new CheckMoodViewHolder(view, mReorderHelper);
    }
}
