/*
 * Abstract LinearLayout base that inflates a subclass layout and switches between a full and a
 * collapsed state using a two-phase translationY animation. Subclasses supply the layout, the
 * button ids and the stored collapsed flag. On the first global layout the view records its full
 * and collapsed heights, then applies the stored state without animation. In each change, phase 1
 * slides the view down. It then jumps to an offset for the new size while a subclass hook changes
 * the content, and phase 2 slides it back to 0. The buttons, scroll or fling gestures, and
 * collapseLayout/expandLayout with a callback all drive this.
 */
package com.teldatia.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.util.SimpleAnimatorListener;

public abstract class ExpandableItemLayout extends LinearLayout {
  /**
   * Durations in milliseconds. Expanding slides out quickly and back slowly, and collapsing does
   * the reverse.
   */
  private static int EXPAND_PHASE1_DURATION = 250;
  private static int EXPAND_PHASE2_DURATION = 500;
  private static int COLLAPSE_PHASE1_DURATION = 500;
  private static int COLLAPSE_PHASE2_DURATION = 250;

  protected int mFullHeight;
  protected int mCollapsedHeight;
  /**
   * Read from the extraHeight attribute, default 0. It is added to every off-screen offset so the
   * view slides further than its own height.
   */
  protected int mExtraHeight;
  protected ImageView mCollapseButton;
  protected ImageView mExpandButton;
  protected GestureDetector mGestureDetector;
  private ViewTreeObserver.OnGlobalLayoutListener mInitialGlobalLayoutListener;

  @LayoutRes
  protected abstract int getLayoutId();
  @IdRes
  protected abstract int getCollapseButtonId();
  @IdRes
  protected abstract int getExpandButtonId();
  protected abstract boolean isCollapsed();
  protected void onCollapsePhase1Complete() {}
  protected void onExpansePhase1Complete() {}
  protected abstract void setCollapsed(boolean isCollapsed);

  private void init() {
    // Runs inside the base constructor, before the subclass constructor body, so the subclass's
    // getLayoutId and button-id methods must not rely on subclass fields.
    LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
    mCollapseButton = (ImageView) findViewById(getCollapseButtonId());
    mExpandButton = (ImageView) findViewById(getExpandButtonId());
    mCollapseButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        collapse(true);
      }
    });
    mExpandButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        expand(true);
      }
    });

    mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        // Returning true on down is needed for the detector to go on receiving the scroll and
        // fling events that follow.
        return true;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A scroll or fling in any direction collapses an expanded view. Gestures never expand it.
        if (!isCollapsed()) {
          collapse(true);
        }
        return true;
      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!isCollapsed()) {
          collapse(true);
        }
        return true;
      }
    });

    setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
      }
    });

    mInitialGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        onInitialGlobalLayout();
      }
    };
    // The listener removes itself after the first layout, so the heights are measured only once.
    getViewTreeObserver().addOnGlobalLayoutListener(mInitialGlobalLayoutListener);
  }

  private void onInitialGlobalLayout() {
    mFullHeight = getHeight();
    mCollapsedHeight = calculateCollapseHeight();
    if (isCollapsed()) {
      collapse(false);
    } else {
      expand(false);
    }

    getViewTreeObserver().removeOnGlobalLayoutListener(mInitialGlobalLayoutListener);
  }

  private void collapse(boolean animate) {
    collapse(animate, null);
  }

  private void collapse(boolean animate, final ExpansionChangeListener listener) {
    try {
      // The flag is stored before animating, so isCollapsed already reports the target state
      // mid-animation. A second call during an animation sees the new state.
      setCollapsed(true);
      mCollapseButton.setVisibility(GONE);
      mExpandButton.setVisibility(VISIBLE);

      // With animate false the durations are 0, but the same listeners still run, so the hook and
      // the final positions are still applied.
      final int durationPhase1 = animate ? COLLAPSE_PHASE1_DURATION : 0;
      final int durationPhase2 = animate ? COLLAPSE_PHASE2_DURATION : 0;

      ObjectAnimator animation = ObjectAnimator.ofFloat(
        this, "translationY", mFullHeight + mExtraHeight
      );
      animation.setDuration(durationPhase1);
      animation.addListener(new SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
          // The view jumps to sit the collapsed height (plus extra) below its place.
          // onCollapsePhase1Complete then shrinks the content, and phase 2 slides the view up to
          // 0.
          setTranslationY(mCollapsedHeight + mExtraHeight);
          onCollapsePhase1Complete();

          ObjectAnimator animationPhase2 = ObjectAnimator.ofFloat(
            ExpandableItemLayout.this, "translationY", 0
          );
          animationPhase2.setDuration(durationPhase2);
          animationPhase2.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
              if (listener != null) {
                listener.onCollapsed();
              }
            }
          });
          animationPhase2.start();
        }
      });
      animation.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void expand(boolean animate) {
    expand(animate, null);
  }

  private void expand(boolean animate, final ExpansionChangeListener listener) {
    try {
      setCollapsed(false);
      mCollapseButton.setVisibility(VISIBLE);
      mExpandButton.setVisibility(GONE);

      final int durationPhase1 = animate ? EXPAND_PHASE1_DURATION : 0;
      final int durationPhase2 = animate ? EXPAND_PHASE2_DURATION : 0;
      // A single-value ofFloat animates from the current translation to the target. Example:
      // collapsed height 120, full height 400, extra 0. The current height 120 is not 400, so
      // phase 1 slides down 120, then the view jumps to 400 before the content grows.
      final int startHeight = getHeight() != mFullHeight ? mCollapsedHeight : mFullHeight;

      ObjectAnimator animation = ObjectAnimator.ofFloat(
        this, "translationY", startHeight + mExtraHeight
      );
      animation.setDuration(durationPhase1);
      animation.addListener(new SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
          setTranslationY(mFullHeight + mExtraHeight);
          onExpansePhase1Complete();

          ObjectAnimator animationPhase2 = ObjectAnimator.ofFloat(
            ExpandableItemLayout.this, "translationY", 0
          );
          animationPhase2.setDuration(durationPhase2);
          animationPhase2.start();
          animationPhase2.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
              if (listener != null) {
                listener.onExpanded();
              }
            }
          });
        }
      });
      animation.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected int calculateCollapseHeight() {
    // The base collapsed height is the taller of the two buttons. Subclasses add their own visible
    // part to it.
    return Math.max(mCollapseButton.getHeight(), mExpandButton.getHeight());
  }

  public ExpandableItemLayout(Context context) {
    this(context, null);
  }

  public ExpandableItemLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // mExtraHeight is read after init but before the first global layout, so it is set by the time
    // any animation uses it.
    init();

    TypedArray typedArray = context.getTheme()
      .obtainStyledAttributes(attrs, R.styleable.ExpandableItemLayout, 0, 0);
    try {
      mExtraHeight = typedArray.getDimensionPixelSize(R.styleable.ExpandableItemLayout_extraHeight, 0);
    } finally {
      typedArray.recycle();
    }
  }

  public void collapseLayout(ExpansionChangeListener listener) {
    // When the view is already collapsed, the callback fires at once with no animation. The
    // listener is dereferenced directly on that path, so it must not be null.
    if (!isCollapsed()) {
      collapse(true, listener);
    } else {
      listener.onCollapsed();
    }
  }

  public void expandLayout(ExpansionChangeListener listener) {
    if (isCollapsed()) {
      expand(true, listener);
    } else {
      listener.onExpanded();
    }
  }

  /**
   * Callbacks fire when phase 2 ends, or at once when the view is already in the requested state.
   */
  public interface ExpansionChangeListener {
    void onCollapsed();
    void onExpanded();
  }
}
