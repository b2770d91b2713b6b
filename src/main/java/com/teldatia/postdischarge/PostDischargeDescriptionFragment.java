/*
 * Shows the post-discharge description screen, whose three buttons each log an analytics click
 * event and then pass a numeric event code to the host activity. The host is stored as the
 * listener in onAttach, so clicks work only after attachment. The host is also cast to
 * SchoenKlinikPostDischargeActivity to tag each event with its launch source and to hide the
 * not-interested button for menu launches. A per-instance flag records whether the video button
 * was pressed, which decides which "interested" event is logged.
 */
package com.teldatia.postdischarge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatia.databinding.FragmentPostDischargeDescriptionBinding;
import com.teldatia.util.analytics.RRAnalytics;

/**
 * Description fragment used in the post-discharge flow.
 *
 * This requires usage within an activity which implements the {@link PostDischargeDescriptionEventListener} interface.
 *
 */
public class PostDischargeDescriptionFragment extends Fragment {
    // View binder
    private FragmentPostDischargeDescriptionBinding binding;

    /**
     * Set once in onAttach from the host context; the click handlers call it without a null check.
     */
    private PostDischargeDescriptionEventListener mListener;

    // Whether the user watched the video on this fragment instance
    private boolean watchedVideo = false;

    /**
     * Event codes handed to onPostDischargeDescriptionEvent, one per button.
     */
    public static final int EVENT_NOT_INTERESTED = 0;

    public static final int EVENT_WATCH_VIDEO = 1;

    public static final int EVENT_INTERESTED = 2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails here, with a message naming the
            // context.
            mListener = (PostDischargeDescriptionEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement PostDischargeDescriptionEventListener");
        }
    }

    /**
     * Supplies the analytics value "menu" or "notification", which assumes the host is
     * SchoenKlinikPostDischargeActivity, since the cast would otherwise throw.
     */
    private String launchSource() {
        SchoenKlinikPostDischargeActivity activity = (SchoenKlinikPostDischargeActivity)getActivity();

        return activity.isLaunchedFromMenu() ? "menu" : "notification";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPostDischargeDescriptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.buttonNotInterested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RRAnalytics.event("SchoenKlinikPostDischarge", "Clicked", "NotInterestedRightNow", RRAnalytics.valueStr1(launchSource()), "Neito1ch");
                mListener.onPostDischargeDescriptionEvent(EVENT_NOT_INTERESTED);
            }
        });

        binding.buttonWatchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dispatching, so a later Interested click on this same instance is
                // logged as after-video; a newly created instance starts false again.
                watchedVideo = true;
                RRAnalytics.event("SchoenKlinikPostDischarge", "Clicked", "WatchInfoVideo", RRAnalytics.valueStr1(launchSource()), "Engae4bi");
                mListener.onPostDischargeDescriptionEvent(EVENT_WATCH_VIDEO);
            }
        });

        binding.buttonInterested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, Watch Video followed by Interested logs InterestedAfterVideo, while
                // Interested alone logs InterestedWithoutVideo; both send EVENT_INTERESTED.
                if (watchedVideo) {
                    RRAnalytics.event("SchoenKlinikPostDischarge", "Clicked", "InterestedAfterVideo", RRAnalytics.valueStr1(launchSource()), "haePeep7");
                } else {
                    RRAnalytics.event("SchoenKlinikPostDischarge", "Clicked", "InterestedWithoutVideo", RRAnalytics.valueStr1(launchSource()), "Xi5nie1e");
                }

                mListener.onPostDischargeDescriptionEvent(EVENT_INTERESTED);
            }
        });

        SchoenKlinikPostDischargeActivity activity = (SchoenKlinikPostDischargeActivity)getActivity();
        if (activity.isLaunchedFromMenu()) {
            // For menu launches only EVENT_WATCH_VIDEO and EVENT_INTERESTED can reach the
            // listener.
            binding.buttonNotInterested.setVisibility(View.GONE);
        }
    }

    /**
     * Activity interaction must implement this interface
     */
    public interface PostDischargeDescriptionEventListener {
        void onPostDischargeDescriptionEvent(int type);
    }
}
