/*
 * Fills the sleep-data row from a SleepTrackingLog: bed and wake times, total time in bed, a
 * three-part bar and one tag chip per tag. The bar's segment weights are the minutes before
 * falling asleep, the minutes asleep and the minutes after waking. findViews must run before bind,
 * because it caches the views and inflates exactly as many tag TextViews as the log has tags; bind
 * then fills those views by index.
 */
package com.teldatia.logs.modelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.db.SleepTrackingLog;
import com.teldatia.util.HorizontalStaggeredGridView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Entry for sleep time lines
 */
public class SleepDataEntry implements Entry {

    private SleepTrackingLog mLog;
    private Context mContext;

    /* Bed / wake */
    private TextView bedTime;
    private TextView wakeTime;
    private TextView timeInBed;

    /* Times */
    private View sleepBarBefore;
    private View sleepBarDuring;
    private View sleepBarAfter;
    private TextView timeBefore;
    private TextView timeDuring;
    private TextView timeAfter;

    private List<TextView> tagViews;

    /**
     * Package-private, so entries are created only from this package, for example by
     * SleepTrackingLogView.
     */
    SleepDataEntry(Context context, SleepTrackingLog log) {
        mContext = context;
        mLog = log;
    }

    /**
     * Requires the view's parent to be a LinearLayout; any other layout params type makes the cast
     * fail.
     */
    private void setWeight(View view, float weight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = weight;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void bind() {
        // This gives a 12-hour clock with an AM/PM marker, for example 11:05 PM; the US locale
        // keeps the marker in English.
        DateFormat tf = new SimpleDateFormat("hh:mm a", Locale.US);
        bedTime.setText(tf.format(mLog.bedtime()));
        wakeTime.setText(tf.format(mLog.wakeTime()));
        timeInBed.setText(mLog.totalTimeInBed(mContext));

        // The weights divide the bar's shared space in proportion to the minutes; for example, 20,
        // 400 and 15 minutes give the first segment 20/435 of that space.
        setWeight(sleepBarBefore, mLog.minutesUntilAsleep());
        setWeight(sleepBarDuring, mLog.timeAsleepInMinutes());
        setWeight(sleepBarAfter, mLog.minutesAfterAwake());
        sleepBarBefore.requestLayout();

        timeBefore.setText(
                mContext.getString(
                        R.string.num_minutes,
                        mLog.minutesUntilAsleep()
                )
        );
        timeDuring.setText(mLog.durationAsleep(mContext));
        timeAfter.setText(
                mContext.getString(
                        R.string.num_minutes,
                        mLog.minutesAfterAwake()
                )
        );

        // Index i lines up with the TextView that findViews inflated for tag i, so the tag count
        // must not change between the two calls.
        for (int i = 0; i < mLog.tags().size(); ++i) {
            tagViews.get(i).setText(mLog.tags().get(i));
        }
    }

    @Override
    public void findViews(View view) {
        bedTime = view.findViewById(R.id.bed_time);
        wakeTime = view.findViewById(R.id.wake_time);
        timeInBed = view.findViewById(R.id.time_in_bed);

        sleepBarBefore = view.findViewById(R.id.sleep_bar_before);
        sleepBarDuring = view.findViewById(R.id.sleep_bar_during);
        sleepBarAfter = view.findViewById(R.id.sleep_bar_after);

        timeBefore = view.findViewById(R.id.time_before);
        timeDuring = view.findViewById(R.id.time_during);
        timeAfter = view.findViewById(R.id.time_after);

        // The grid view is used only through its ViewGroup methods.
        ViewGroup scrollingGrid = (HorizontalStaggeredGridView) view.findViewById(R.id.grid_view);
        // Clearing first keeps a re-run of findViews on the same view from piling up duplicate
        // chips.
        scrollingGrid.removeAllViews();
        tagViews = new ArrayList<>(mLog.tags().size());
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < mLog.tags().size(); ++i) {
            TextView textView = (TextView) inflater.inflate(
                    R.layout.list_item_tag,
                    scrollingGrid,
                    false
            );
            textView.setSelected(true);
            scrollingGrid.addView(textView);
            tagViews.add(textView);
        }
    }

    @Override
    public Type getType() {
        return Type.SLEEP_DATA;
    }

    @Override
    public int getLayout() {
        return R.layout.sleep_data_entry;
    }
}
