/*
 * Lets the user reorder a list of successes, handed over from the previous screen, by dragging
 * rows up or down. onCreate takes the list, and onCreateView reorders it from any saved screen
 * data before building the adapter and drag helper over that same list. getSaveData then uploads
 * the current order together with a JPEG image, 320 pixels wide, that the adapter renders.
 * getSaveData needs mAdapter, so it works only after onCreateView has run.
 */
package com.teldatia.review7;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.SaveSuccessesScreen;
import com.teldatia.jsonmapped.review7.TextWithId;
import com.teldatia.review7.adapter.SuccessListAdapter;
import com.teldatia.review7.model.ParcelableTextWithIdList;
import com.teldatia.util.LogWrapper;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SaveSuccessesFragment extends Review7Fragment<SaveSuccessesScreen> {
    private static final String TAG = SaveSuccessesFragment.class.getSimpleName();
    private static final int WIDTH_PX = 320;
    private static final int SAVE_JPEG_QUALITY = 80;

    private List<TextWithId> mSuccesses;
    private SuccessListAdapter mAdapter;

    /**
     * Reorders mSuccesses in place to match the saved id order; saved ids with no matching success
     * are skipped, and successes absent from the saved order keep their relative order at the end.
     * With successes [A, B, C] and saved ids ["C", "X", "A"], ordered becomes [C, A], B is left
     * over, and the result is [C, A, B].
     */
    private void restoreScreen() {
        ObjectNode data = getScreenRestoreData();
        if (data == null) {
            return;
        }

        // The restore key is "save_" followed by the model id.
        data = data.with(String.format("save_%s", getModel().id));
        if (data == null) {
            return;
        }

        JsonNode orderIds = data.get("ordered_success_ids");
        if (orderIds == null || !orderIds.isArray()) {
            return;
        }

        List<TextWithId> ordered = new ArrayList<>();
        for (JsonNode id : orderIds) {
            String idString = id.getTextValue();
            for (int i = 0; i < mSuccesses.size(); ++i) {
                if (!mSuccesses.get(i).id.equals(idString)) {
                    continue;
                }
                ordered.add(mSuccesses.get(i));
                // Removing the match means the remaining successes are exactly those not named in
                // the saved order, ready to be appended below.
                mSuccesses.remove(i);
                break;
            }
        }
        for (int i = 0; i < mSuccesses.size(); ++i) { // append new ones
            ordered.add(mSuccesses.get(i));
        }
        mSuccesses.clear();
        mSuccesses.addAll(ordered);
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveScreenData = mapper.createObjectNode();

        ObjectNode successData = mapper.createObjectNode();
        // The height comes from the adapter for the same 320-pixel width, so the image and its
        // reported size match.
        int height = mAdapter.getStepsImageScaledHeight(WIDTH_PX);
        successData.put("image_base64_jpeg_data",
                mAdapter.getStepsImageString(WIDTH_PX, Bitmap.CompressFormat.JPEG, SAVE_JPEG_QUALITY));
        successData.put("image_width", WIDTH_PX);
        successData.put("image_height", height);

        ArrayNode orderedIds = mapper.createArrayNode();
        for (TextWithId success : mSuccesses) {
            orderedIds.add(success.id);
        }

        successData.put("ordered_success_ids", orderedIds);

        saveScreenData.put("save_save_successes", successData);
        return saveScreenData;
    }

    @Override
    public String getTitle() {
        return getString(R.string.review7_save_your_successes);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anything other than a ParcelableTextWithIdList is logged and replaced by an empty list,
        // so the screen still opens.
        if (getInterScreenData() instanceof ParcelableTextWithIdList) {
            mSuccesses = ((ParcelableTextWithIdList)getInterScreenData()).getList();
        } else {
            LogWrapper.e(TAG, "Loaded fragment with no successes.");
            mSuccesses = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_successes, container, false);
        // Must come before the adapter is built, since the adapter takes mSuccesses in the order
        // it has at that moment.
        restoreScreen();

        Button skipButton = getSkipButton();
        skipButton.setVisibility(View.VISIBLE);
        skipButton.setTextColor(getResources().getColor(R.color.primary_background_color));
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleSkip();
            }
        });


        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.success_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only vertical drags are allowed, and a swipe direction of 0 turns swiping off.
                int dragFlag = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
                return makeMovementFlags(dragFlag, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // no moving items to top or bottom
                if (from == 0                              || from == mSuccesses.size() + 1
                        || to == 0          || to == mSuccesses.size() + 1) {
                    return false;
                }
                mAdapter.onItemMove(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // no swiping
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // With long-press dragging off, the helper has to be told to start each drag, and
                // it is passed to the adapter below.
                return false;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        mAdapter = new SuccessListAdapter(mSuccesses, itemTouchHelper);
        recyclerView.setAdapter(mAdapter);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        return view;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public boolean validateFragment() {
        return true;
    }
}
