/*
 * Builds a card asking who someone was with: fixed radio choices plus an "other" choice whose text
 * comes from a string-array dialog. The answer is read from whichever button is checked, or from
 * the other text when "other" is checked. setWhoWith maps a string back onto the buttons, falling
 * back to "other".
 */
package com.teldatia.util.cardview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.teldatia.R;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.adapter.ChooseStringDialogFragment;
import com.teldatia.util.adapter.OnStringItemChosenListener;

public class WhoWithCardView extends LinearLayout {

    private TextView otherText;
    private RadioGroup whoSelector;

    public WhoWithCardView(Context context) {
        this(context, null);
    }

    public WhoWithCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhoWithCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WhoWithCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_who_with_card, this, true);
        otherText = findViewById(R.id.other_text);
        whoSelector = findViewById(R.id.who_selector);
        RadioButton otherRadio = findViewById(R.id.other);

        // Leaving "other" only hides the text; its content stays and shows again only when a new
        // item is picked from the dialog.
        whoSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != R.id.other) {
                    otherText.setVisibility(GONE);
                }
            }
        });
        // Runs on every click of "other", even when it is already checked, so the user can always
        // change the text.
        otherRadio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction =
                        ContextUtil.findFragmentActivity(getContext()).getSupportFragmentManager().beginTransaction();
                ChooseStringDialogFragment editFragment = new ChooseStringDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(ChooseStringDialogFragment.STRING_ARRAY_ARG, R.array.who_list);
                editFragment.setArguments(bundle);
                editFragment.setOnStringItemChosenListener(new OnStringItemChosenListener() {
                    @Override
                    public void onStringItemChosen(String item) {
                        otherText.setVisibility(VISIBLE);
                        otherText.setText(item);
                    }
                });
                editFragment.show(transaction, "get_other");
            }
        });
    }

    /**
     * A checked id of -1 means nothing is selected, which gives null. "Other" gives its trimmed
     * text, which can be empty. Any other choice gives the checked button's label.
     */
    public String getWhoWith() {
        if (whoSelector.getCheckedRadioButtonId() == -1) {
            return null;
        } else if (whoSelector.getCheckedRadioButtonId() == R.id.other) {
            return otherText.getText().toString().trim();
        } else {
            RadioButton selected = (RadioButton) whoSelector.findViewById(whoSelector.getCheckedRadioButtonId());
            return selected.getText().toString();
        }
    }

    /**
     * Compares the string exactly with each child's label. Every child of the group must be a
     * RadioButton, or the cast fails. The first match is checked. A string equal to the "other"
     * button's own label checks it without touching the other text.
     */
    public void setWhoWith(String whoWith) {
        boolean matched = false;
        for (int i = 0; i < whoSelector.getChildCount(); i++) {
            RadioButton rButton = (RadioButton) whoSelector.getChildAt(i);
            if (rButton.getText().toString().equals(whoWith)) {
                whoSelector.check(rButton.getId());
                matched = true;
                break;
            }
        }
        // No match, null included, checks "other" and stores the string as the other text. This
        // call leaves the text view's visibility unchanged.
        if (!matched) {
            whoSelector.check(R.id.other);
            otherText.setText(whoWith);
        }
    }
}
