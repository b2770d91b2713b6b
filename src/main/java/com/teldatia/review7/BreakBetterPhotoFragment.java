/*
 * A TapPictureView, built in code from the model's images, runs the comparisons and reports the
 * winner's id. showBest stores that id and replaces the container's contents with an
 * AddPictureToLikesView for that image; its next button moves the review on. mBestImageId decides
 * whether the screen may be left. getSaveData reads both the winner and the comparisons kept by
 * mTapPictureView.
 */
package com.teldatia.review7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.databinding.FragmentBreakBetterPhotoBinding;
import com.teldatia.jsonmapped.review7.BreakBetterPhotoScreen;
import com.teldatia.jsonmapped.review7.ImageData;
import com.teldatia.review7.view.AddPictureToLikesView;
import com.teldatia.review7.view.TapPictureView;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * A break: the user keeps tapping the better of two photos until one is left, which they may add
 * to their likes before moving on.
 */
public class BreakBetterPhotoFragment extends Review7Fragment<BreakBetterPhotoScreen> {

    private FragmentBreakBetterPhotoBinding binding;
    private TapPictureView mTapPictureView;
    /**
     * Stays null until a winner is reported; validateFragment checks it.
     */
    private Integer mBestImageId;

    @Override
    public String getTitle() {
        return "Take a break";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBreakBetterPhotoBinding.inflate(inflater, container, false);

        mTapPictureView = new TapPictureView(getContext());
        mTapPictureView.setBestPhotoListener(new TapPictureView.BestPhotoListener() {
            @Override
            public void onBestPhotoFound(int imageId) {
                showBest(imageId);
            }
        });
        mTapPictureView.setData(getModel().images);
        binding.container.addView(mTapPictureView);
        return binding.getRoot();
    }

    /**
     * Called once the tap view has narrowed the images down to one.
     */
    private void showBest(int imageId) {
        mBestImageId = imageId;
        AddPictureToLikesView likesView = new AddPictureToLikesView(getContext());
        // The image whose id matches is given to the likes view; if no id matches, the view gets
        // no data.
        for (ImageData image : getModel().images) {
            if (image.id == imageId) {
                likesView.setData(image);
            }
        }
        likesView.setOnNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNext();
            }
        });
        // Removing the tap view from the screen keeps the field, so its comparisons can still be
        // read when saving.
        binding.container.removeAllViews();
        binding.container.addView(likesView);
    }

    @Override
    protected boolean validateFragment() {
        // Blocks moving on before a winner has been found.
        if (mBestImageId == null) {
            Toast.makeText(getContext(), R.string.review7_please_answer_all, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveData = mapper.createObjectNode();
        saveData.put("image_set_id", getModel().imageSetId);
        saveData.put("best_image_id", mBestImageId);
        ArrayNode comparisons = saveData.putArray("comparisons");
        // Writes one winner/loser object per comparison, in the order the tap view returns them.
        for (TapPictureView.Comparison comparison : mTapPictureView.getComparisons()) {
            ObjectNode node = comparisons.addObject();
            node.put("winner", comparison.getWinner());
            node.put("loser", comparison.getLoser());
        }
        ObjectNode root = mapper.createObjectNode();
        // The data is nested under "save_" plus the screen id; for example, id 12 gives the key
        // "save_12".
        root.put("save_" + getModel().id, saveData);
        return root;
    }

    @Override
    public boolean shouldShowBottomBar() {
        // With no bottom bar, the only way forward is the likes view's next button.
        return false;
    }
}
