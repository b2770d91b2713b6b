/*
 * A RecyclerView row for an assigned meditation, showing its background image, video and audio
 * descriptions, creation age and schedule sentence. A tap marks the row selected, which makes
 * AnimatableRelativeLayout fade the background from faint to full opacity. The tap then hands the
 * current row data and a dismiss callback to the click listener, and when that callback fires the
 * row is deselected and fades back. bind must run before a tap for the listener to get row data.
 * The screen width read in the constructor decides which image URL bind loads.
 */
package com.teldatia.meditations;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teldatia.R;
import com.teldatia.jsonmapped.meditation.Meditation;
import com.teldatia.util.OnSingleClickListener;

import java.util.Date;

import org.ocpsoft.pretty.time.PrettyTime;

public class AssignedMeditationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Alpha of the background image while selected and while idle; the two animators run between
     * these values.
     */
    private static final float PRESSED_BACKGROUND_ALPHA = 1.0f;
    private static final float DEFAULT_BACKGROUND_ALPHA = 0.15f;
    private Context mContext;
    private AnimatableRelativeLayout mContainerView;
    private ImageView mBackgroundImage;
    private TextView mVideoText;
    private TextView mAssignedTimeText;
    private TextView mAudioText;
    private TextView mViewsText;
    private TextView mCalendarText;
    /**
     * Decided once per holder from the display width.
     */
    private boolean useSmallBackgroundImage = false;

    private Meditations.AssignedMeditationRowData mRowData;

    public static AssignedMeditationViewHolder create(
            Context context,
            ViewGroup parent,
            Meditations.OnAssignedMeditationClickListener clickListener) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.list_item_meditation_assigned, parent, false);
        return new AssignedMeditationViewHolder(context, v, clickListener);
    }

    /**
     * Replaces any formatted time that contains the phrase "from now" with the localized
     * moments-ago string, so a creation time that falls in the future reads as just past. Other
     * strings pass through unchanged.
     */
    private String fixFuture(String formattedTime) {
        String moments = mContext.getString(R.string.moments_ago);
        if (formattedTime.contains("from now")) {
            formattedTime = moments;
        }
        return formattedTime;
    }

    public AssignedMeditationViewHolder(
            Context context,
            View itemView,
            final Meditations.OnAssignedMeditationClickListener onAssignedMeditationClickListener) {
        super(itemView);
        mContext = context;
        // The row layout's root must be an AnimatableRelativeLayout, since the selection animators
        // are installed on it below.
        mContainerView = (AnimatableRelativeLayout) itemView;

        mBackgroundImage = mContainerView.findViewById(R.id.background_image);
        mBackgroundImage.setAlpha(DEFAULT_BACKGROUND_ALPHA);
        mVideoText = mContainerView.findViewById(R.id.video_text);
        mAssignedTimeText = mContainerView.findViewById(R.id.assigned_time);
        mAudioText = mContainerView.findViewById(R.id.audio_text);
        mViewsText = mContainerView.findViewById(R.id.number_of_views);
        mCalendarText = mContainerView.findViewById(R.id.calendar_text);

        int displayWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Displays narrower than 750 pixels load backgroundImageUrl640, and wider ones load
        // backgroundImageUrl750. For example, a 720-pixel-wide display takes the 640 URL.
        if (displayWidth < 750) {
            useSmallBackgroundImage = true;
        }

        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Selecting starts the fade-in. Only the dismiss callback passed on here deselects
                // the row, so the listener must eventually invoke it for the image to fade back.
                mContainerView.setSelected(true);
                onAssignedMeditationClickListener.onClick(mRowData,
                        new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mContainerView.setSelected(false);
                    }
                });
            }
        });
        // The first animator runs on select and the second on deselect; both animate the
        // background image's alpha property.
        mContainerView.setSelectionAnimators(
                ObjectAnimator.ofFloat(mBackgroundImage, "alpha",
                        DEFAULT_BACKGROUND_ALPHA, PRESSED_BACKGROUND_ALPHA),
                ObjectAnimator.ofFloat(mBackgroundImage, "alpha",
                        PRESSED_BACKGROUND_ALPHA, DEFAULT_BACKGROUND_ALPHA));
    }

    @SuppressLint("SetTextI18n")
    public void bind(Meditations.AssignedMeditationRowData rowData) {
        mRowData = rowData;
        Meditation meditation = rowData.getPackagedMeditation();
        String imageUrl = useSmallBackgroundImage ?
                meditation.backgroundImageUrl640 : meditation.backgroundImageUrl750;
        ImageLoader.getInstance().displayImage(imageUrl, mBackgroundImage);
        mVideoText.setText(meditation.videoHumanText);
        // PrettyTime takes epoch zero as its reference "now", and the meditation's time is placed
        // createdSecondsAgo seconds before it, so the result is a relative age. For example, 300
        // gives Date(-300000), which formats as "5 minutes ago" and is shortened to "5 mins ago".
        // A negative value lands in the future and is caught by fixFuture.
        PrettyTime prettyTime = new PrettyTime(new Date(0L));
        mAssignedTimeText.setText("created " +
                fixFuture(prettyTime.format(new Date(meditation.createdSecondsAgo * -1000L)))
                        .replace("minute", "min"));
        mAudioText.setText(meditation.audioHumanText);
        // The views counter is hidden on every bind of this row type.
        mViewsText.setVisibility(View.GONE);
        mCalendarText.setText(meditation.whenSentence);
    }

    /**
     * Casts the construction context, which throws unless the holder was created with an
     * AppCompatActivity.
     */
    public AppCompatActivity getActivity() {
        return (AppCompatActivity) mContext;
    }
}
