/*
 * A NavBarItem whose layout resource is nav_bar_item_large; its own init inflates that layout once
 * NavBarItem's constructor has returned.
 */
package com.teldatia.navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.teldatia.R;

public class LargeNavBarItem extends NavBarItem {
    public LargeNavBarItem(Context context) {
        this(context, null);
    }

    public LargeNavBarItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeNavBarItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.nav_bar_item_large;
    }

    /**
     * The third argument true attaches the inflated views to this item directly.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.nav_bar_item_large, this, true);
    }
}
