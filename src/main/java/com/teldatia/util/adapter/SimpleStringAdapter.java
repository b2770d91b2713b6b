/*
 * Turns an array of strings into list rows and reports the string of a tapped row to a listener.
 * The resource-id and ArrayList constructors both convert their input to a String[] and pass it to
 * the array constructor. onCreateViewHolder inflates the platform's single-line list item, and
 * onBindViewHolder binds the text and attaches a click handler that captures that row's string.
 */
package com.teldatia.util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.linking.TextViewHolder;

import java.util.ArrayList;

public class SimpleStringAdapter extends RecyclerView.Adapter<TextViewHolder> {
    private Context mContext;
    private String[] mStrings;
    private OnStringItemChosenListener mListener;

    public SimpleStringAdapter(Context context, @ArrayRes int stringArrayResId, OnStringItemChosenListener listener) {
        // Reads the strings from the resources once, here, through the given context.
        this(context, context.getResources().getStringArray(stringArrayResId), listener);
    }

    public SimpleStringAdapter(Context context, String[] strings, OnStringItemChosenListener listener) {
        mContext = context;
        mStrings = strings;
        mListener = listener;
    }

    public SimpleStringAdapter(Context context, ArrayList<String> strings, OnStringItemChosenListener listener) {
        this(context, strings.toArray(new String[0]), listener);
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list rather than failing.
        return mStrings == null ? 0 : mStrings.length;
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        String str = mStrings[position];
        holder.bind(str);
        // Each bind replaces the holder's previous click handler, so a recycled holder reports the
        // string of its current position.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onStringItemChosen(str);
                }
            }
        });
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new TextViewHolder(view);
    }
}
