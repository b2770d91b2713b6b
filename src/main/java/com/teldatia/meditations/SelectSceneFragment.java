/*
 * Lets the user pick one scene from the library entries passed in the arguments and hands that
 * scene to the parent dialog. onCreate reads the list. The RecyclerView adapter draws each entry
 * and keeps a single selected position in mSelectedIndex. Both buttons go through next, which
 * needs a selection, puts the chosen entry into a result bundle and then asks the listener to
 * switch to the requested step.
 */
package com.teldatia.meditations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.ViewChooseMeditationBinding;
import com.teldatia.jsonmapped.meditation.MeditationLibraryEntry;
import com.teldatia.util.dialog.RRDialogChildFragment;

import java.util.ArrayList;

/**
 * The first step of a new meditation: choosing its scene (a video of the "meditation_library"
 * argument). Preview plays the scene; next goes on to the audio track.
 */
public class SelectSceneFragment extends RRDialogChildFragment<MeditationDialogType> {
    private ViewChooseMeditationBinding binding;
    /**
     * Starts empty, so getItemCount returns zero when the arguments carry no library; onCreate
     * replaces it with the argument list only when the key is present.
     */
    private ArrayList<MeditationLibraryEntry> mScenes = new ArrayList<>();
    /**
     * Null until the user taps a row. After that it holds the adapter position of the one selected
     * scene, which next uses to index mScenes.
     */
    private Integer mSelectedIndex;

    @Override
    public MeditationDialogType getDialogType() {
        return MeditationDialogType.CHOOSE_SCENE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("meditation_library")) {
            mScenes = getArguments().getParcelableArrayList("meditation_library");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewChooseMeditationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(R.string.meditations);
        // This step moves on through nextButton and previewButton, so the layout's on-demand next
        // button stays hidden.
        binding.onDemandNextButton.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<LibraryVideoViewHolder>() {
            @NonNull
            @Override
            public LibraryVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return LibraryVideoViewHolder.create(getContext(), parent);
            }

            @Override
            public void onBindViewHolder(@NonNull LibraryVideoViewHolder holder, int position) {
                // A row is drawn as selected only when its position equals the stored index. The
                // null check comes first so the Integer is never unboxed while nothing is
                // selected.
                holder.bind(mScenes.get(position), mSelectedIndex != null && mSelectedIndex == position);
                holder.setOnClickListener(v -> {
                    // The old position is kept so that both the previously selected row and the
                    // new one are redrawn; moving from row 2 to row 5 rebinds rows 2 and 5 only.
                    // The position is read from the holder at click time rather than taken from
                    // the bind call.
                    Integer old = mSelectedIndex;
                    mSelectedIndex = holder.getBindingAdapterPosition();
                    if (old != null) {
                        notifyItemChanged(old);
                    }
                    notifyItemChanged(mSelectedIndex);
                });
            }

            @Override
            public int getItemCount() {
                return mScenes.size();
            }
        });
        binding.nextButton.setOnClickListener(v -> next(MeditationDialogType.CHOOSE_AUDIO));
        binding.previewButton.setOnClickListener(v -> next(MeditationDialogType.PREVIEW_VIDEO));
    }

    /**
     * Without a selection only a short toast appears and the step does not change. Otherwise the
     * result bundle goes to the listener first and the switch to the given step is requested after
     * it.
     */
    private void next(MeditationDialogType step) {
        if (mSelectedIndex == null) {
            Toast.makeText(getContext(), "Please choose a scene", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(MeditationParentDialogFragment.SELECTED_SCENE, mScenes.get(mSelectedIndex));
        getListener().onResult(bundle);
        getListener().switchFragment(step);
    }
}
