/*
 * Base class for the log panels. It keeps its own visibility flag and shows or hides itself with
 * or without an animation. It tells an optional listener before each change, hides on any fling or
 * scroll over it, and forwards menu switch requests to an optional LogMenuSwitcher. Subclasses
 * override init() to inflate their layout and must call super.init() to get the gesture handling.
 */
package com.teldatia.navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.util.SimpleAnimationListener;

public abstract class LogMenu extends LinearLayout {
    /**
     * The requested state, which flips as soon as a change starts; during a hide animation it is
     * already false while the view is still shown.
     */
    private boolean mIsVisible;

    private OnVisibilityChangedListener mOnVisibilityChangedListener;
    private GestureDetector mGestureDetector;
    private LogMenuSwitcher mSwitcher;

    {
        mIsVisible = false;
    }

    public LogMenu(Context context) {
        this(context, null);
    }

    public LogMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init() runs here, before subclass field initializers and constructor bodies, so
        // overrides cannot rely on their own initialized fields yet.
        init();
    }

    public void changeVisibility(boolean visible) {
        changeVisibility(visible, true);
    }

    public void changeVisibility(boolean visible, boolean animate) {
        // Repeated requests do nothing, so the listener is not told twice and a running animation
        // is not restarted.
        if (mIsVisible == visible) return;
        mIsVisible = visible;

        visibilityChanging();

        if (!animate) {
            doVisibilityChange();
        } else {
            int animId = mIsVisible ? R.anim.log_menu_in : R.anim.log_menu_out;
            Animation anim = AnimationUtils.loadAnimation(getContext(), animId);
            anim.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility is set only when the animation ends, so a hide plays out fully
                    // before the view leaves the layout.
                    doVisibilityChange();
                }
            });
            startAnimation(anim);
        }
    }

    private void doVisibilityChange() {
        setVisibility(mIsVisible ? View.VISIBLE : View.GONE);
    }

    public void fastHide() {
        // No animation: visibility changes immediately, though the listener is still told.
        changeVisibility(false, false);
    }

    public void hide() {
        changeVisibility(false);
    }

    protected void init() {
        mIsVisible = false;

        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown lets the detector receive the rest of the gesture, so
            // fling and scroll are reported.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                hide();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                hide();
                return true;
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the panel go to the detector, so any drag or fling over it hides the
                // panel.
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setLogMenuSwitcher(LogMenuSwitcher switcher) {
        mSwitcher = switcher;
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        mOnVisibilityChangedListener = onVisibilityChangedListener;
    }

    public void show() {
        changeVisibility(true);
    }

    protected void switchToLogDateMenu() {
        // Without a switcher, these requests are ignored.
        if (mSwitcher == null) return;
        mSwitcher.switchToDateLogMenu();
    }

    protected void switchToLogDayMenu() {
        if (mSwitcher == null) return;
        mSwitcher.switchToDayLogMenu();
    }

    protected void switchToLogTypeMenu() {
        if (mSwitcher == null) return;
        mSwitcher.switchToTypeLogMenu();
    }

    public void switchVisibility(boolean visible) {
        // Unlike changeVisibility, this sets visibility directly, with no animation and no
        // listener call.
        if (mIsVisible == visible) return;

        mIsVisible = visible;
        setVisibility(mIsVisible ? View.VISIBLE : View.GONE);
    }

    private void visibilityChanging() {
        if (mOnVisibilityChangedListener != null) {
            mOnVisibilityChangedListener.logMenuVisibilityChanged(mIsVisible);
        }
    }

    interface OnVisibilityChangedListener {
        void logMenuVisibilityChanged(boolean isVisible);
    }
}
