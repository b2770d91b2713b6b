package com.teldatia.logs.modelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.R;

import java.util.ArrayList;

/**
 * Adapter that turns Entry objects into list rows, using each entry's Type ordinal as its view
 * type so recycled views are passed to entries of the same type. Each getView call re-finds views
 * and rebinds them.
 */
public class EntryAdapter extends ArrayAdapter<Entry> {

    private final ArrayList<Entry> mEntries;

    public EntryAdapter(Context context, ArrayList<Entry> entries) {
        super(context, R.layout.questionnaires, entries);
        mEntries = entries;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the ordinal, which ranges from 0 to getViewTypeCount()-1.
        return getItem(position).getType().ordinal();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final Entry entry = getItem(position);
        // A recycled view is reused as it is, so correct rows depend on entries of one type
        // sharing a layout.
        if (convertView == null) {
            // no recycled view: inflate the entry's layout
            convertView = LayoutInflater.from(getContext()).inflate(entry.getLayout(), parent, false);
        }

        if (entry == null) {
            return convertView;
        }

        // Views are located and bound again on every call, since the row may have shown another
        // entry.
        entry.findViews(convertView);
        entry.bind();

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per Entry.Type constant.
        return Entry.Type.values().length;
    }

    @Nullable
    @Override
    public Entry getItem(int position) {
        return mEntries.get(position);
    }
}
