/*
 * Shows a dialog asking why the user wants to skip a fill-the-gaps screen. It builds one button
 * per reason listed on the screen, plus a final bold cancel button. A reason button passes its id
 * to the listener and then closes the dialog. The cancel button only closes it, so the listener
 * never hears about a cancel. The screen is stored in the fragment arguments by setScreen, and
 * onCreateView reads it back from there.
 */
package com.teldatia.review7;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.FillGapsScreen;
import com.teldatia.jsonmapped.review7.TextWithId;

public class SkipFillGapsDialogFragment extends DialogFragment {

    /**
     * Tag placed on the cancel button; the listener is never called with it.
     */
    public static final String CANCEL_ID = "cancel_skip";
    public static final String CANCEL_TEXT = "I don't want to skip";
    private static final String SCREEN_ARG = "screen";

    /**
     * Receives the id of the reason the user tapped.
     */
    public interface SkipFillGapsListener {
        public void skippedForReason(String id);
    }

    private SkipFillGapsListener mListener;

    private FillGapsScreen mScreen;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the dialog's title bar; title_view in the layout shows the title instead.
        Dialog result = super.onCreateDialog(savedInstanceState);
        result.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reads the screen from the arguments rather than from mScreen, so it is still present
        // after the dialog is recreated. setScreen must therefore be called before the dialog is
        // shown.
        mScreen = getArguments().getParcelable(SCREEN_ARG);
        View result = inflater.inflate(R.layout.dialog_skip_fill_gaps, container);
        TextView titleView = result.findViewById(R.id.title_view);
        // A null or empty title hides the view; the message is handled the same way below.
        if (mScreen.skipDialogTitle != null && !mScreen.skipDialogTitle.isEmpty()) {
            titleView.setText(mScreen.skipDialogTitle);
        } else {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(mScreen.skipDialogTitle);

        TextView messageView = result.findViewById(R.id.message_view);
        if (mScreen.skipDialogMessage != null && !mScreen.skipDialogMessage.isEmpty()) {
            messageView.setText(mScreen.skipDialogMessage);
        } else {
            messageView.setVisibility(View.GONE);
        }

        ViewGroup reasonButtons = result.findViewById(R.id.reason_buttons);
        for (TextWithId text : mScreen.skipReasonsOptions) {
            // Inflated without attaching so reasonButtons supplies the layout params. The button
            // is added explicitly once configured.
            Button button = (Button) inflater.inflate(R.layout.button_blue_text_grey_top_border, reasonButtons, false);
            button.setText(text.text);
            // Stores the reason id on the button so the click handler can read it back from the
            // view.
            button.setTag(text.id);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional. Without one, tapping a reason just closes the
                    // dialog.
                    if (mListener != null) {
                        mListener.skippedForReason((String) v.getTag());
                    }
                    dismiss();
                }
            });
            reasonButtons.addView(button);
        }

        // Added after the loop so cancel always appears as the last button.
        Button button = (Button) inflater.inflate(R.layout.button_blue_text_grey_top_border, reasonButtons, false);
        button.setText(CANCEL_TEXT);
        button.setTag(CANCEL_ID);
        button.setTypeface(null, Typeface.BOLD);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        reasonButtons.addView(button);

        return result;
    }

    public void setListener(SkipFillGapsListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Stores the screen both in the field and in a new arguments Bundle as a Parcelable.
     */
    public void setScreen(FillGapsScreen screen) {
        this.mScreen = screen;
        Bundle args = new Bundle();
        args.putParcelable(SCREEN_ARG, screen);
        setArguments(args);
    }
}
