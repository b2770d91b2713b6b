/*
 * Shows an introductory text with two buttons and tells the host which one was pressed, as an int
 * event code. The text is not taken from arguments: the host pushes it in through setInfoText, and
 * it is only copied into the view in onViewCreated. For the text to appear, setInfoText must
 * therefore be called before the view is created. Each button logs its own analytics event and
 * then calls the listener.
 */
package com.teldatia.appreciation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatia.databinding.FragmentAppreciationLetterDescriptionBinding;
import com.teldatia.util.analytics.RRAnalytics;

public class AppreciationLetterDescriptionFragment extends Fragment {

    /**
     * Held only in this instance and not saved in arguments or state, so after a recreation it
     * stays null until the host calls setInfoText again.
     */
    private String mInfoText;
    private DescriptionEventListener mListener;

    private FragmentAppreciationLetterDescriptionBinding binding;

    /**
     * Codes passed to onDescriptionEvent. The host checks for EVENT_NO_THANKS and treats any other
     * value as a request to send.
     */
    public static final int EVENT_NO_THANKS = 0;
    public static final int EVENT_SEND_APPRECIATION = 1;

    public interface DescriptionEventListener {
        void onDescriptionEvent(int event);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails fast at attach with a message naming the host if the host does not implement
            // the interface.
            mListener = (DescriptionEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement DescriptionEventListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAppreciationLetterDescriptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.buttonNoThanks.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logged before the host is told, since the host may finish the activity in
                // response.
                RRAnalytics.event("AppreciationLetterSolicitationNotif", "Clicked", "NoThanks", "fo7ohCai");
                mListener.onDescriptionEvent(EVENT_NO_THANKS);
            }
        });

        binding.buttonSendAppreciation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RRAnalytics.event("AppreciationLetterSolicitationNotif", "Clicked", "SendAppreciation", "oMee5eiY");
                mListener.onDescriptionEvent(EVENT_SEND_APPRECIATION);
            }
        });

        // Applied after the buttons are wired, using whatever text was set before this point.
        binding.infoText.setText(mInfoText);
    }

    /**
     * Only stores the value. It does not update a view that already exists.
     */
    public void setInfoText(String infoText) {
        mInfoText = infoText;
    }
}
