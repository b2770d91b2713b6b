/*
 * Watches each measure pass and compares the offered height with the view's current height. When
 * the space has shrunk and rows exist, the same runnable is posted twice to select the last row.
 * Measurement itself is still handed to ListView.
 */
package com.teldatia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

// ListView that scrolls to its last row when it is measured smaller than its current height
public class HeightMonitorListView extends ListView {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    private android.os.Handler timerHandler = new android.os.Handler();
    private Runnable scrollBottom = new Runnable() {
        @Override
        public void run() {
            // With N rows the last index is N-1, so five rows select position 4.
            HeightMonitorListView.this.setSelection(HeightMonitorListView.this.getCount() - 1);
        }
    };

    public HeightMonitorListView(Context context) {
        super(context);
    }

    public HeightMonitorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightMonitorListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (this.getHeight() > height) {
            // This count check keeps the runnable from selecting index -1.
            if (this.getCount() > 0) {

                // The runnable is posted at 40 ms and again at 180 ms, so the last row is selected
                // twice.
                this.timerHandler.postDelayed(this.scrollBottom, 40);
                this.timerHandler.postDelayed(this.scrollBottom, 180);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
