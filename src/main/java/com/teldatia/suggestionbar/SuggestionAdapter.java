/*
 * Shows each suggestion as a styled TextView; tapping one removes it from the list and inserts it
 * into the EditText at the cursor. The list given to the constructor is mutated by remove, so it
 * must be modifiable; SuggestionRecyclerView passes a copy. After each insertion
 * notifyDataSetChanged lets observers react, such as the recycler view re-checking how many rows
 * it needs.
 */
package com.teldatia.suggestionbar;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mSuggestions;
    private EditText mEditText;

    public SuggestionAdapter(Context context, List<String> suggestions, EditText editText) {
        mContext = context;
        mSuggestions = suggestions;
        mEditText = editText;
    }

    private Context getContext() {
        return mContext;
    }

    private Resources getResources() {
        return getContext().getResources();
    }

    // ========== RecyclerView.Adapter ==========
    @Override
    public int getItemCount() {
        return mSuggestions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String suggestion = mSuggestions.get(position);
        TextViewHolder textViewHolder = (TextViewHolder) holder;

        textViewHolder.bind(suggestion);
        textViewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the item at the position captured when this row was bound, then inserts
                // its text.
                String removedSuggestion = mSuggestions.remove(position);

                int cursorIndex = mEditText.getSelectionStart();
                String textToInsert = removedSuggestion;

                // A space is prefixed only when the character before the cursor is not a space,
                // e.g. text "ate" with the cursor at 3 and suggestion "toast" becomes "ate toast";
                // at position 0 or after a space the suggestion goes in as is.
                if (cursorIndex > 0) {
                    String prevChar = mEditText.getText().toString().substring(cursorIndex - 1, cursorIndex);
                    if (!prevChar.equals(" ")) {
                        textToInsert = String.format(" %s", removedSuggestion);
                    }
                }

                mEditText.getText().insert(cursorIndex, textToInsert);
                // A full refresh rebinds every row, so each remaining click handler receives its
                // shifted position.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(R.color.theme_color_primary));
        // The plain setTextSize overload uses scaled pixels, so the size follows the user's font
        // scale.
        textView.setTextSize(20);

        // 10dp to pixels
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        // The same padding goes on all four sides, e.g. 20px each at a density of 2.0.
        textView.setPadding(padding, padding, padding, padding);
        return new TextViewHolder(textView);
    }
}
