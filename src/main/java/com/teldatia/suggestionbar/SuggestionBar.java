/*
 * Compound view that inflates suggestion_bar into itself and pairs a suggestion list with a done
 * button. setSuggestionsFor remembers the target EditText and passes the suggestions on to the
 * recycler view. The done button clears that field's focus, if one was set, and hides the whole
 * bar. Every constructor ends in init, so the child views exist before setSuggestionsFor can be
 * called.
 */
package com.teldatia.suggestionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.teldatia.R;

import java.util.List;

public class SuggestionBar extends LinearLayout {

    private EditText mEditText;
    private SuggestionRecyclerView mRecyclerView;
    private Button mDoneButton;

    public SuggestionBar(Context context) {
        this(context, null);
    }

    public SuggestionBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.suggestion_bar, this, true);
        mRecyclerView = findViewById(R.id.suggestionRecyclerView);
        mDoneButton = findViewById(R.id.suggestionDoneButton);
        mDoneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null until setSuggestionsFor has run; in that case the bar is still hidden.
                if (mEditText != null) {
                    mEditText.clearFocus();
                }
                setVisibility(View.GONE);
            }
        });
    }

    public void setSuggestionsFor(List<String> suggestions, EditText editText) {
        mEditText = editText;
        mRecyclerView.setSuggestionsFor(suggestions, editText);
    }

}
