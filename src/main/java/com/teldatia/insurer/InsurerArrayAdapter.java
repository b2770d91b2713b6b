/*
 * Backs an autocomplete box with a list of strings matched by WordsContainedFilter. addAll appends
 * to mAllValues under mLock. Filtering copies that list under the same lock on the Filter's worker
 * thread, and publishResults stores the matches in mFilteredValues, which getCount, getItem and
 * getView read. Until a filter run has published, mFilteredValues is empty, so no rows show even
 * after addAll.
 */
package com.teldatia.insurer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public class InsurerArrayAdapter extends BaseAdapter implements Filterable {
    private final Object mLock = new Object();
    private ArrayList<String> mAllValues = new ArrayList<>();
    private ArrayList<String> mFilteredValues = new ArrayList<>();
    private int mDropDownResource;
    private Filter mFilter;
    private Context mContext;

    public InsurerArrayAdapter(Context context, @LayoutRes int resource) {
        mContext = context;
        mDropDownResource = resource;
    }

    /**
     * New values go only into mAllValues and reach the display on the next filter run.
     */
    public void addAll(@NonNull Collection<? extends  String> collection) {
        synchronized (mLock) {
            if (mAllValues != null) {
                mAllValues.addAll(collection);
            } else {
                mAllValues.addAll(collection);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFilteredValues.size();
    }

    @Override
    public @NonNull Filter getFilter() {
        if (mFilter == null) {
            mFilter = new WordsContainedFilter();
        }
        return mFilter;
    }

    /**
     * A given convertView is reused. The inflated resource's root must be a TextView for the cast
     * below.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(mDropDownResource, parent, false);
        } else {
            view = convertView;
        }

        TextView suggestion = (TextView) view;
        suggestion.setText(getItem(position));

        return view;
    }

    @Override
    public String getItem(int position) {
        return mFilteredValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the filtered list changes.
        return position;
    }

    public class WordsContainedFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mAllValues == null) {
                synchronized (mLock) {
                    mAllValues = new ArrayList<>(mFilteredValues);
                }
            }

            // A null or empty constraint returns every value.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<String> list;

                synchronized (mLock) {
                    list = new ArrayList<>(mAllValues);
                }

                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<String> values;
                synchronized (mLock) {
                    values = new ArrayList<>(mAllValues);
                }

                final int count = values.size();
                final ArrayList<String> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final String value = values.get(i);
                    final String valueText = value.toString().toLowerCase();

                    // First match against the whole, non-splitted value
                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    } else {
                        // Otherwise every space-separated word must occur somewhere in the value,
                        // in any order. For example, "health united" is not contained in "united
                        // health care", but both words are, so it matches. Consecutive spaces give
                        // empty words, which every value contains.
                        final String[] words = prefixString.split(" ");

                        boolean matchAll = true;
                        for (String word : words) {
                            if (!valueText.contains(word)) {
                                matchAll = false;
                            }
                        }

                        if (matchAll) {
                            newValues.add(value);
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result list replaces mFilteredValues outright. Zero matches invalidate the data
            // set instead of just notifying a change.
            mFilteredValues = (ArrayList<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
