/*
 * RecyclerView row holder for a date header: it inflates the header layout, keeps its two labels,
 * and fills them from a yyyy-MM-dd string through DateUtil, one label with the formatted date and
 * one with the relative age.
 */
package com.teldatia.exchangefeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

class DateHeaderViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private TextView mDateText;
    private TextView mDaysAgoText;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the parent is
     * passed only so the row gets the right layout params.
     */
    public static DateHeaderViewHolder create(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_date_header, parent, false);

        return new DateHeaderViewHolder(context, view);
    }

    public DateHeaderViewHolder(Context context, View itemView) {
        super(itemView);

        mContext = context;
        mDateText = (TextView) itemView.findViewById(R.id.date_label);
        mDaysAgoText = (TextView) itemView.findViewById(R.id.days_ago);

    }


    public void setDateString(String str) {
        mDateText.setText(DateUtil.getPrettyDate(mContext, str));
        mDaysAgoText.setText(DateUtil.getPrettyDaysAgo(mContext, str));
    }
}
