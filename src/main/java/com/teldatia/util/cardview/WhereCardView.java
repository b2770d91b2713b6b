/*
 * Builds a card holding a location that the user fills by choosing from a string-array dialog, or
 * that code sets directly. The chosen string is kept only in the TextView, and getWhere reads it
 * back, turning blank text into null.
 */
package com.teldatia.util.cardview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.teldatia.R;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.adapter.ChooseStringDialogFragment;
import com.teldatia.util.adapter.OnStringItemChosenListener;

public class WhereCardView extends LinearLayout {

    private TextView locationText;

    public WhereCardView(Context context) {
        this(context, null);
    }

    public WhereCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhereCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WhereCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_where_card, this, true);
        TextView selectButton = findViewById(R.id.select_button);
        locationText = findViewById(R.id.location_text);

        // Each click opens a new ChooseStringDialogFragment through the FragmentActivity found
        // from this view's context, and passes it the resource id of the location list. The chosen
        // item replaces the text as it is.
        selectButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction =
                        ContextUtil.findFragmentActivity(getContext()).getSupportFragmentManager().beginTransaction();
                ChooseStringDialogFragment editFragment = new ChooseStringDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(ChooseStringDialogFragment.STRING_ARRAY_ARG, R.array.location_list);
                editFragment.setArguments(bundle);
                editFragment.setOnStringItemChosenListener(new OnStringItemChosenListener() {
                    @Override
                    public void onStringItemChosen(String item) {
                        locationText.setText(item);
                    }
                });
                editFragment.show(transaction, "get_location");
            }
        });
    }

    /**
     * Surrounding whitespace is removed, so "  Home " gives "Home", and text that is empty or only
     * spaces gives null rather than "".
     */
    public String getWhere() {
        String enteredLocation = locationText.getText().toString().trim();
        return TextUtils.isEmpty(enteredLocation) ? null : enteredLocation;
    }

    /**
     * The text is stored untrimmed; only getWhere trims it.
     */
    public void setWhere(String where) {
        locationText.setText(where);
    }
}
