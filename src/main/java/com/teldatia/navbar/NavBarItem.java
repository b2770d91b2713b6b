/*
 * A vertical, centred, clickable tab whose child views come from a layout resource inflated on
 * first need. onFinishInflate and each accessor call ensureInflated first, so a tab built in code
 * or from XML gets its children before setup, setText, getText or setTextSizeSP look up image_view
 * and text_view. A subclass changes the inflated layout by overriding getLayoutResId.
 */
package com.teldatia.navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.teldatia.R;

/**
 * One tab of the nav bar: an icon over a label. Its layout (nav_bar_item, or the large one of
 * LargeNavBarItem) is inflated into it unless a subclass already did.
 */
public class NavBarItem extends LinearLayout {

    public NavBarItem(Context context) {
        this(context, null);
    }

    public NavBarItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavBarItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    /**
     * The layout returned here must contain image_view and text_view, because the accessors below
     * call methods on what findViewById returns for those ids.
     */
    protected int getLayoutResId() {
        return R.layout.nav_bar_item;
    }

    private void ensureInflated() {
        // Any existing child counts as inflated, so children a subclass or XML added first
        // suppress the default layout. Repeated calls inflate at most once.
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureInflated();
    }

    public void setup(@DrawableRes int icon, CharSequence text) {
        ensureInflated();
        ImageView imageView = findViewById(R.id.image_view);
        imageView.setImageResource(icon);
        setText(text);
    }

    public void setText(CharSequence text) {
        ensureInflated();
        TextView textView = findViewById(R.id.text_view);
        textView.setText(text);
    }

    public CharSequence getText() {
        ensureInflated();
        return ((TextView) findViewById(R.id.text_view)).getText();
    }

    public void setTextSizeSP(int sp) {
        ensureInflated();
        ((TextView) findViewById(R.id.text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
