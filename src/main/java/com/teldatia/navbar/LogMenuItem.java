package com.teldatia.navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.teldatia.databinding.LogMenuItemBinding;

/**
 * One entry of the log type menu. Its type is the name of a LogMenuItemType given as the view's
 * android:tag in the menu's layout (e.g. android:tag="THOUGHTS"); the icon and text come from
 * the type.
 */
public class LogMenuItem extends LinearLayout {
    private LogMenuItemType mType;
    private LogMenuItemBinding mBinding;

    public LogMenuItem(Context context) {
        this(context, null);
    }

    public LogMenuItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogMenuItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mBinding = LogMenuItemBinding.inflate(android.view.LayoutInflater.from(context), this);
        Object tag = getTag();
        if (tag != null) {
            setType(LogMenuItemType.valueOf(tag.toString()));
        }
    }

    public LogMenuItemType getType() {
        return mType;
    }

    public void setType(LogMenuItemType type) {
        mType = type;
        if (type.getIcon() != 0) {
            mBinding.menuImage.setImageResource(type.getIcon());
        }
        mBinding.menuText.setText(type.getText(getContext()));
    }

    public void setTextSizeSP(int sp) {
        mBinding.menuText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
