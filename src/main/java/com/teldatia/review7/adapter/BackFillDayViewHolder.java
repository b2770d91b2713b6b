/*
 * Shows one row for a past day: bind uses the yesterday string when daysAgo is 1 and a formatted
 * day count otherwise, shows that date's weekday name as the detail, and attaches the caller's
 * click listener to the whole row.
 */
package com.teldatia.review7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BackFillDayViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private TextView mTitleView;
    private TextView mDetailView;

    public BackFillDayViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mTitleView = itemView.findViewById(R.id.title);
        mDetailView = itemView.findViewById(R.id.detail);
    }

    public void bind(final int daysAgo, View.OnClickListener listener) {
        // EEEE yields the full weekday name in the default locale.
        final SimpleDateFormat sdf = new SimpleDateFormat("EEEE");

        String title;
        if (daysAgo == 1) {
            title = mContext.getString(R.string.yesterday);
        } else {
            title = mContext.getString(R.string.review7_days_ago, Integer.valueOf(daysAgo));
        }
        mTitleView.setText(title);

        Calendar date = Calendar.getInstance();
        // Subtracting days rolls back across month and year boundaries; for example, daysAgo 3 on
        // a Monday gives Friday.
        date.add(Calendar.DAY_OF_MONTH, -daysAgo);
        mDetailView.setText(sdf.format(date.getTime()));
        itemView.setOnClickListener(listener);
    }
}
