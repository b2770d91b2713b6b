// Part of the stand-in for the MPAndroidChart library (not served at any version): a chart View
// that holds the ChartData the app gives it (getData()) and draws it plainly on a Canvas: the
// x slots across (a window of them when the visible range is limited, dragged sideways by touch),
// values up the left axis, labels, grid and limit lines. Subclasses draw the data itself.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private static final String NO_DATA_TEXT = "No chart data available.";

    protected T mData;
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mDensity;
    protected float mYMin;
    protected float mYMax;
    protected float mLowX;
    protected int mMaxVisibleValueCount = 100;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * This axis can be configured but is never drawn or used for the scale here, unlike
     * MPAndroidChart, where the right axis is drawn and is enabled by default.
     */
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private OnChartValueSelectedListener mListener;
    /**
     * Empty by default, so no description shows until one is set; MPAndroidChart shows the text
     * "Description" at the bottom right until it is replaced.
     */
    private String mDescription = "";
    private String mNoDataTextDescription;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleRange = 1f;
    private Float mCenterX;
    private float mDownX;
    private float mLastX;
    private boolean mMoved;

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float center = mLowX + mVisibleRange / 2f;
                        mVisibleRange = Math.max(1f, Math.min(maxVisibleRange(),
                                mVisibleRange / detector.getScaleFactor()));
                        setLowX(center - mVisibleRange / 2f);
                        return true;
                    }
                });
    }

    public void setData(T data) {
        mData = data;
        mVisibleRange = maxVisibleRange();
        setLowX(mCenterX != null ? mCenterX - mVisibleRange / 2f : 0f);
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    /** A second line under the "no data" text. */
    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    /** Above this many entries in view, no values are written beside them. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleValueCount = count;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Pinching changes how many x slots are in view (while scaling is enabled). */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** At most this many x slots are in view at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = Math.max(1f, maxXRange);
        mVisibleRange = maxVisibleRange();
        setLowX(mLowX);
        invalidate();
    }

    /** Scrolls so that x slot xIndex is in the middle of the view (now or once data is set). */
    public void centerViewTo(float xIndex, float yValue, YAxis.AxisDependency axis) {
        // yValue and axis are ignored, so only the x position moves, whereas the library also
        // centres the view vertically on yValue.
        mCenterX = xIndex;
        setLowX(xIndex - mVisibleRange / 2f);
        invalidate();
    }

    private float maxVisibleRange() {
        int count = mData == null ? 1 : Math.max(1, mData.getXValCount());
        return Math.min(count, mVisibleXRangeMaximum);
    }

    private void setLowX(float lowX) {
        int count = mData == null ? 0 : mData.getXValCount();
        mLowX = Math.max(0f, Math.min(count - mVisibleRange, lowX));
    }

    protected float slotWidth() {
        return mContent.width() / mVisibleRange;
    }

    protected float xToPixel(float xIndex) {
        return mContent.left + (xIndex - mLowX + 0.5f) * slotWidth();
    }

    protected float yToPixel(float value) {
        return mContent.bottom - (value - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    protected boolean isVisible(int xIndex) {
        return xIndex >= Math.floor(mLowX) && xIndex < mLowX + mVisibleRange;
    }

    /** Whether values may be written beside the entries: few enough are in view. */
    protected boolean drawValuesAllowed() {
        int count = 0;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) {
                if (isVisible(e.getXIndex())) {
                    count++;
                }
            }
        }
        return count <= mMaxVisibleValueCount;
    }

    protected void prepareValuePaint(DataSet<? extends Entry> set) {
        mTextPaint.setTypeface(mData.getValueTypeface());
        mTextPaint.setTextSize(set.getValueTextSize() * mDensity);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 8 * mDensity;
        if (mData == null || mData.getXValCount() == 0) {
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(12 * mDensity);
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            if (mNoDataTextDescription != null && !mNoDataTextDescription.isEmpty()) {
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f,
                        getHeight() / 2f + mTextPaint.getTextSize() * 1.5f, mTextPaint);
            }
            return;
        }
        mYMin = mAxisLeft.getAxisMinimum(mData.getYMin());
        mYMax = mAxisLeft.getAxisMaximum(mData.getYMin(), mData.getYMax());
        float[] yLabels = mAxisLeft.getLabelValues(mYMin, mYMax);

        applyTextStyle(mAxisLeft);
        float yLabelWidth = 0;
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            for (float v : yLabels) {
                yLabelWidth = Math.max(yLabelWidth, mTextPaint.measureText(mAxisLeft.getFormattedLabel(v)) + pad / 2);
            }
        }
        applyTextStyle(mXAxis);
        float xLabelWidth = 0;
        for (String label : mData.getXVals()) {
            xLabelWidth = Math.max(xLabelWidth, mTextPaint.measureText(label));
        }
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float xLabelHeight = !mXAxis.isEnabled() ? 0 : (float) (Math.abs(Math.sin(angle)) * xLabelWidth
                + Math.abs(Math.cos(angle)) * mTextPaint.getTextSize()) + pad / 2;
        float legendHeight = mLegend.isEnabled() ? (mLegend.getTextSize() + 6) * mDensity : 0;
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mContent.set(pad + yLabelWidth, pad + (xOnTop ? xLabelHeight : 0), getWidth() - pad,
                getHeight() - pad - (xOnTop ? 0 : xLabelHeight) - legendHeight);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(Color.LTGRAY);
            mPaint.setStrokeWidth(mDensity);
            mPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (float v : yLabels) {
                canvas.drawLine(mContent.left, yToPixel(v), mContent.right, yToPixel(v), mPaint);
            }
            mPaint.setPathEffect(null);
        }
        int skip = mXAxis.getLabelsToSkip() >= 0 ? mXAxis.getLabelsToSkip() : (int) (xLabelWidth / slotWidth());
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(Color.LTGRAY);
            for (int i = 0; i < mData.getXValCount(); i += skip + 1) {
                if (isVisible(i)) {
                    canvas.drawLine(xToPixel(i), mContent.top, xToPixel(i), mContent.bottom, mPaint);
                }
            }
        }
        drawLimitLines(canvas, true);
        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restore();
        drawLimitLines(canvas, false);

        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(mDensity);
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
            applyTextStyle(mAxisLeft);
            boolean outside = mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : yLabels) {
                canvas.drawText(mAxisLeft.getFormattedLabel(v),
                        outside ? mContent.left - pad / 4 : mContent.left + pad / 4,
                        yToPixel(v) + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            applyTextStyle(mXAxis);
            mTextPaint.setTextAlign(angle == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
            float y = xOnTop ? mContent.top - pad / 4 : mContent.bottom + pad / 4 + mTextPaint.getTextSize();
            for (int i = 0; i < mData.getXValCount(); i += skip + 1) {
                if (isVisible(i)) {
                    canvas.save();
                    canvas.rotate(mXAxis.getLabelRotationAngle(), xToPixel(i), y);
                    canvas.drawText(mData.getXVals().get(i), xToPixel(i), y, mTextPaint);
                    canvas.restore();
                }
            }
        }
        if (mLegend.isEnabled()) {
            applyTextStyle(mLegend);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            float x = mContent.left;
            float y = getHeight() - pad;
            mPaint.setStyle(Paint.Style.FILL);
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                float size = mTextPaint.getTextSize();
                mPaint.setColor(set.getColor(0));
                canvas.drawRect(x, y - size, x + size, y, mPaint);
                canvas.drawText(set.getLabel(), x + size * 1.5f, y, mTextPaint);
                x += size * 3f + mTextPaint.measureText(set.getLabel());
            }
        }
        if (!mDescription.isEmpty()) {
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(9 * mDensity);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - pad, getHeight() - pad / 2, mTextPaint);
        }
    }

    private void applyTextStyle(com.github.mikephil.charting.components.ComponentBase component) {
        mTextPaint.setTypeface(component.getTypeface());
        mTextPaint.setTextSize(component.getTextSize() * mDensity);
        mTextPaint.setColor(Color.BLACK);
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        mPaint.setStyle(Paint.Style.STROKE);
        for (AxisBase axis : new AxisBase[] {mXAxis, mAxisLeft}) {
            if (!axis.isEnabled() || axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                mPaint.setColor(line.getLineColor());
                mPaint.setStrokeWidth(line.getLineWidth() * mDensity);
                if (axis == mXAxis) {
                    // on the boundary before slot limit, where e.g. a new day starts
                    float x = xToPixel(line.getLimit()) - slotWidth() / 2f;
                    if (x >= mContent.left && x <= mContent.right) {
                        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                    }
                } else {
                    float y = yToPixel(line.getLimit());
                    canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mContent.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Here only x is zoomed, and only when pinch zoom is on; in the library, with scaling
        // enabled and pinch zoom off, x and y still scale, each on its own.
        if (mScaleEnabled && mPinchZoom) {
            mScaleDetector.onTouchEvent(event);
        }
        float x = event.getX();
        // There is no double-tap zoom here, which the library turns on by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mLastX = x;
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    mMoved |= Math.abs(x - mDownX) > mTouchSlop;
                    if (mMoved && mDragEnabled) {
                        setLowX(mLowX - (x - mLastX) / slotWidth());
                        invalidate();
                    }
                } else {
                    mMoved = true;
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    select(Math.round(mLowX + (x - mContent.left) / slotWidth() - 0.5f));
                }
                return true;
        }
        return true;
    }

    /** Tells the listener which entry is at x slot xIndex (the first data set holding one). */
    private void select(int xIndex) {
        // Only the listener is told; no highlight is drawn on the chart, unlike the library, which
        // marks the selected entry.
        if (mListener == null || !mData.isHighlightEnabled()) {
            return;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getYVals()) {
                if (e.getXIndex() == xIndex) {
                    mListener.onValueSelected(e, i, new Highlight(xIndex));
                    return;
                }
            }
        }
        mListener.onNothingSelected();
    }
}
