/*
 * Custom View that draws a 12-hour dial with two draggable handles, one for bedtime and one for
 * wake-up, and keeps both as 24-hour hour and minute values. recalculate turns those times into
 * angles in degrees, with 0 at 3 o'clock and growing clockwise because screen y points down. From
 * those angles it builds the active arc from bedtime to wake-up, the inactive arc for the rest,
 * the twelve tick lines and labels, and the handle positions. All of these are in coordinates
 * centred on the view, which onDraw matches by translating the canvas. onMeasure sets the radius
 * and rebuilds the geometry, so drawing depends on a measure pass having run. On touch,
 * ACTION_DOWN selects the handle nearest the finger within 48dp; later moves turn the finger's
 * angle into a time, set that handle and notify the listener.
 */
package com.teldatia.sleep;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.teldatia.R;

import java.util.ArrayList;
import java.util.List;

import org.florescu.android.util.BitmapUtil;

public class BedtimeClockView extends View {
    private static final String TAG = BedtimeClockView.class.getSimpleName();
    /**
     * Multiplying a dp value by this gives pixels; for example, 30dp at density 2.0 becomes 60px.
     */
    protected final float DPTOPX_SCALE = getResources().getDisplayMetrics().density;
    protected final float SPTOPX_SCALE = getResources().getDisplayMetrics().scaledDensity;
    /**
     * Radius around a handle's centre inside which ACTION_DOWN selects that handle.
     */
    protected final float MIN_TOUCH_TARGET_DP = 48;

    protected final static int DEFAULT_BEDTIME_HOUR = 23;
    protected final static int DEFAULT_BEDTIME_MIN = 30;
    protected final static int DEFAULT_WAKEUP_HOUR = 7;
    protected final static int DEFAULT_WAKEUP_MIN = 30;

    protected final static int DEFAULT_INACTIVE_CIRCLE_COLOR = Color.DKGRAY;
    protected final static int DEFAULT_ACTIVE_CIRCLE_COLOR = Color.YELLOW;
    /* Note: depending on bitmap size, DEFAULT_CIRCLE_STROKE_WIDTH will usually be less than half
     * of the bitmap diameter; if you'd prefer the bitmap outside of the clock circle, set
     * DEFAULT_CIRCLE_STROKE_WIDTH higher, and DEFAULT_TICK_OUTER_PADDING higher
     */
    protected final static int DEFAULT_CIRCLE_STROKE_WIDTH_DP = 30;

    /** Hour ticks, with hour labels */
    protected final static int DEFAULT_TICK_COLOR = Color.WHITE;
    protected final static int DEFAULT_TICK_STROKE_WIDTH_DP = 1;
    protected final static int DEFAULT_TICK_LENGTH_DP = 5;
    protected final static int DEFAULT_TICK_TEXT_SIZE_SP = 14;

    // Padding between the ticks and the labels, and between the circle and the ticks
    protected final static int DEFAULT_TICK_INNER_PADDING_DP = 15;
    protected final static int DEFAULT_TICK_OUTER_PADDING_DP = 10;


    protected Paint mInactiveCirclePaint; // Paint for the inactive arc
    private Path mInactiveCirclePath;

    protected Paint mActiveCirclePaint;
    private Path mActiveCirclePath;

    private OnClockChangedListener mOnClockChangedListener;

    protected Paint mTickPaint;
    protected Paint mTickTextPaint;

    protected int mActiveCircleColor;
    protected int mInactiveCircleColor;
    protected float mCircleStrokeWidth;

    protected int mTickColor;
    protected float mTickStrokeWidth;
    protected float mTickLength;
    protected float mTickInnerPadding;
    protected float mTickOuterPadding;
    protected float mTickTextSize;

    /**
     * Twelve entries each, rebuilt by every recalculate, in the view-centred frame used by onDraw.
     */
    private List<Line> mTickLines;
    private List<Label> mTickLabels;

    protected float mCircleRadius; // Set programmatically, does not include stroke width

    private int mBedtimeHour;
    private int mBedtimeMin;
    private int mWakeupHour;
    private int mWakeupMin;
    /**
     * Stay null when no drawable is given in XML; the handle can then still be dragged by its
     * computed centre, but nothing is drawn for it.
     */
    private Bitmap mBedtimeBitmap;
    private Bitmap mWakeupBitmap;
    private BitmapPosition mBedtimeBitmapPosition;
    private BitmapPosition mWakeupBitmapPosition;

    /**
     * Holds "bedtime", "wakeup" or null. It is set on ACTION_DOWN and cleared on ACTION_UP, and it
     * decides which time a drag changes.
     */
    private String mActivePointer = null;

    /**
     * 360 / 12 is exactly 30, so the integer division loses nothing; later divisions by 60 happen
     * in float and give 0.5 degrees per minute.
     */
    private static final float DEGREES_BETWEEN_HOURS = 360 / 12;
    /**
     * The centre is used for touch hit-testing. left and top are the bitmap's draw origin and are
     * set only when the bitmap is non-null.
     */
    private class BitmapPosition {
        float centerX;
        float centerY;
        float left;
        float top;
    }

    public interface OnClockChangedListener {
        /** Only called when clock is set by user, not when program sets it */
        void onBedtimeChanged(int hr, int min);
        void onWakeupTimeChanged(int hr, int min);
    }

    private class Line {
        float startX;
        float startY;
        float stopX;
        float stopY;
    }

    private class Label {
        String text;
        float x;
        float y;
    }

    /**
     * Hours produced by dragging range from 0 to 23.
     */
    public static class Time {
        int hour;
        int min;
    }

    public BedtimeClockView (Context context) {
        this(context, null);
    }

    public BedtimeClockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BedtimeClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Reads the times, bitmaps, colours and sizes from XML attributes, falling back to the
     * defaults; dp and sp defaults are converted to pixels here. init must come after these reads
     * because the paints copy the colours and widths, and later changes to those fields do not
     * reach the paints.
     */
    public BedtimeClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BedtimeClockView, defStyleAttr, defStyleRes);
        mBedtimeHour = a.getInt(R.styleable.BedtimeClockView_bedtime_hour, DEFAULT_BEDTIME_HOUR);
        mBedtimeMin = a.getInt(R.styleable.BedtimeClockView_bedtime_min, DEFAULT_BEDTIME_MIN);
        mWakeupHour = a.getInt(R.styleable.BedtimeClockView_wakeup_hour, DEFAULT_WAKEUP_HOUR);
        mWakeupMin = a.getInt(R.styleable.BedtimeClockView_wakeup_min, DEFAULT_WAKEUP_MIN);

        // Bitmaps may have null value
        Drawable bedtimeDrawable = a.getDrawable(R.styleable.BedtimeClockView_bedtime_bitmap);
        if (bedtimeDrawable != null) mBedtimeBitmap = BitmapUtil.drawableToBitmap(bedtimeDrawable);
        Drawable wakeupDrawable = a.getDrawable(R.styleable.BedtimeClockView_wakeup_bitmap);
        if (wakeupDrawable != null) mWakeupBitmap = BitmapUtil.drawableToBitmap(wakeupDrawable);

        mCircleStrokeWidth = a.getDimension(R.styleable.BedtimeClockView_circle_stroke_width, DEFAULT_CIRCLE_STROKE_WIDTH_DP * DPTOPX_SCALE);
        mActiveCircleColor = a.getColor(R.styleable.BedtimeClockView_active_circle_color, DEFAULT_ACTIVE_CIRCLE_COLOR);
        mInactiveCircleColor = a.getColor(R.styleable.BedtimeClockView_inactive_circle_color, DEFAULT_INACTIVE_CIRCLE_COLOR);

        mTickColor = a.getColor(R.styleable.BedtimeClockView_tick_color, DEFAULT_TICK_COLOR);
        mTickStrokeWidth = a.getDimension(R.styleable.BedtimeClockView_tick_stroke_width, DEFAULT_TICK_STROKE_WIDTH_DP * DPTOPX_SCALE);
        mTickLength = a.getDimension(R.styleable.BedtimeClockView_tick_length, DEFAULT_TICK_LENGTH_DP * DPTOPX_SCALE);
        mTickInnerPadding = a.getDimension(R.styleable.BedtimeClockView_tick_inner_padding, DEFAULT_TICK_INNER_PADDING_DP * DPTOPX_SCALE);
        mTickOuterPadding = a.getDimension(R.styleable.BedtimeClockView_tick_outer_padding, DEFAULT_TICK_OUTER_PADDING_DP * DPTOPX_SCALE);
        mTickTextSize = a.getDimension(R.styleable.BedtimeClockView_tick_text_size, DEFAULT_TICK_TEXT_SIZE_SP * SPTOPX_SCALE);

        a.recycle();

        init();
    }

    /** Set initially from xml attributes, or can be reset later */
    public void setTimes(int bedtimeHr, int bedtimeMin, int wakeupHr, int wakeupMin) {
        // Does not call the listener, which only hears about changes made by dragging. If called
        // before the first measure, the geometry is built with a radius of 0 until onMeasure
        // rebuilds it.
        mBedtimeHour = bedtimeHr;
        mBedtimeMin = bedtimeMin;
        mWakeupHour = wakeupHr;
        mWakeupMin = wakeupMin;
        recalculate();
        invalidate();
    }

    public void setTimes(Time bedtime, Time wakeupTime) {
        setTimes(bedtime.hour, bedtime.min, wakeupTime.hour, wakeupTime.min);
    }

    /**
     * Returns a new Time each call, so changing it does not affect the view.
     */
    public Time getBedtime() {
        Time bedtime = new Time();
        bedtime.hour = mBedtimeHour;
        bedtime.min = mBedtimeMin;
        return bedtime;
    }

    public Time getWakeupTime() {
        Time wakeupTime = new Time();
        wakeupTime.hour = mWakeupHour;
        wakeupTime.min = mWakeupMin;
        return wakeupTime;
    }

    private void init() {
        // Active (default color yellow)
        mActiveCirclePaint = new Paint();
        mActiveCirclePaint.setAntiAlias(true);
        mActiveCirclePaint.setDither(true);
        mActiveCirclePaint.setColor(mActiveCircleColor);
        mActiveCirclePaint.setStrokeWidth(mCircleStrokeWidth);
        mActiveCirclePaint.setStyle(Paint.Style.STROKE);
        mActiveCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mActiveCirclePaint.setStrokeCap(Paint.Cap.ROUND);

        // Inactive (default color dark gray)
        mInactiveCirclePaint = new Paint();
        mInactiveCirclePaint.setAntiAlias(true);
        mInactiveCirclePaint.setDither(true);
        mInactiveCirclePaint.setColor(mInactiveCircleColor);
        mInactiveCirclePaint.setStrokeWidth(mCircleStrokeWidth);
        mInactiveCirclePaint.setStyle(Paint.Style.STROKE);
        mInactiveCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mInactiveCirclePaint.setStrokeCap(Paint.Cap.ROUND);

        // Ticks (hour lines and labels, default color white)
        mTickPaint = new Paint();
        mTickPaint.setAntiAlias(true);
        mTickPaint.setDither(true);
        mTickPaint.setColor(mTickColor);
        mTickPaint.setStrokeWidth(mTickStrokeWidth);
        mTickPaint.setStyle(Paint.Style.STROKE);
        mTickPaint.setStrokeJoin(Paint.Join.MITER);
        mTickPaint.setStrokeCap(Paint.Cap.SQUARE);

        mTickTextPaint = new Paint();
        mTickTextPaint.setColor(mTickColor);
        mTickTextPaint.setTextAlign(Paint.Align.CENTER);
        mTickTextPaint.setTextSize(mTickTextSize);
    }

    /**
     * Rebuilds every path and position from the four time fields and mCircleRadius. Example:
     * bedtime 23:30 gives 255 degrees and wake-up 7:30 gives 135. getHourDiff is 8 and getMinDiff
     * is 0, so arcLens is 240. The active arc sweeps from 255 to 495, which is 135, and the
     * inactive arc sweeps 120 more, back to 255.
     */
    private void recalculate() {
        RectF circleRectF = new RectF();
        circleRectF.set(-mCircleRadius, -mCircleRadius, mCircleRadius, mCircleRadius);

        float bedtimeRad = getAngleForTime(mBedtimeHour, mBedtimeMin);
        float wakeupRad = getAngleForTime(mWakeupHour, mWakeupMin);

        mBedtimeBitmapPosition = new BitmapPosition();
        mBedtimeBitmapPosition.centerX = (float)(mCircleRadius * Math.cos(Math.toRadians(bedtimeRad)));
        mBedtimeBitmapPosition.centerY = (float)(mCircleRadius * Math.sin(Math.toRadians(bedtimeRad)));
        if (mBedtimeBitmap != null) {
            mBedtimeBitmapPosition.left = mBedtimeBitmapPosition.centerX - mBedtimeBitmap.getWidth() / 2.0F;
            mBedtimeBitmapPosition.top = mBedtimeBitmapPosition.centerY - mBedtimeBitmap.getHeight() / 2.0F;
        }


        mWakeupBitmapPosition = new BitmapPosition();
        mWakeupBitmapPosition.centerX = (float)(mCircleRadius * Math.cos(Math.toRadians(wakeupRad)));
        mWakeupBitmapPosition.centerY = (float)(mCircleRadius * Math.sin(Math.toRadians(wakeupRad)));
        if (mWakeupBitmap != null) {
            mWakeupBitmapPosition.left = mWakeupBitmapPosition.centerX - mWakeupBitmap.getWidth() / 2.0F;
            mWakeupBitmapPosition.top = mWakeupBitmapPosition.centerY - mWakeupBitmap.getHeight() / 2.0F;
        }

        mActiveCirclePath = new Path();
        mInactiveCirclePath = new Path();

        float arcLens = getHourDiff() * DEGREES_BETWEEN_HOURS + getMinDiff() * (DEGREES_BETWEEN_HOURS / 60);
        // A span of 12 hours or more fills the whole 12-hour dial, so the active path becomes a
        // full circle and the inactive path stays empty. For example, 22:00 to 11:00 gives 13 * 30
        // = 390.
        if (arcLens >= 360) {
            mActiveCirclePath.addCircle(circleRectF.centerX(), circleRectF.centerY(), mCircleRadius, Path.Direction.CW);
        } else {
            mActiveCirclePath.addArc(circleRectF, bedtimeRad, arcLens);
            mInactiveCirclePath.addArc(circleRectF, wakeupRad, 360 - arcLens);
        }

        mTickLines = new ArrayList<Line>();
        mTickLabels = new ArrayList<Label>();
        // Working inward from the arc's inner edge: outer padding, then the tick of mTickLength,
        // then inner padding, then the label centre. With a radius of 240, stroke 60, padding 20,
        // tick 10 and inner padding 30, the tick spans 190 to 200 and the labels sit at 160.
        float radiusToOuterTick = mCircleRadius - mCircleStrokeWidth / 2 - mTickOuterPadding;
        float radiusToInnerTick = radiusToOuterTick - mTickLength;
        float radiusToLabel = radiusToInnerTick - mTickInnerPadding;
        for (int i = 0; i < 12; i++) {
            float startingDegree = getAngleForTime(i,0);
            Line line = new Line();
            line.stopY = (float)(radiusToOuterTick * Math.sin(Math.toRadians(startingDegree)));
            line.stopX = (float)(radiusToOuterTick * Math.cos(Math.toRadians(startingDegree)));
            line.startY = (float)(radiusToInnerTick * Math.sin(Math.toRadians(startingDegree)));
            line.startX = (float)(radiusToInnerTick * Math.cos(Math.toRadians(startingDegree)));
            mTickLines.add(line);

            Label label = new Label();
            // Hour 0 falls at the top of the dial and is labelled 12.
            label.text = String.valueOf(i != 0 ? i : 12);
            // Text is drawn from its baseline, so shift down by half the text height to center it
            Rect textRect = new Rect();
            mTickTextPaint.getTextBounds(label.text, 0, label.text.length(), textRect);
            label.y = (float)(radiusToLabel * Math.sin(Math.toRadians(startingDegree))) + textRect.height()/2;
            label.x = (float)(radiusToLabel * Math.cos(Math.toRadians(startingDegree)));
            mTickLabels.add(label);
        }
    }

    /**
     * Returns degrees despite the callers' "Rad" names, with 3 o'clock at 0. For example, 7:30
     * gives (4 * 30) + 15 = 135. Hours below 3 give negative values, such as 0:00 giving -90,
     * which points the same way as 270.
     */
    private float getAngleForTime(int hr, int min) {
        return (hr - 3) % 12 * DEGREES_BETWEEN_HOURS + min * DEGREES_BETWEEN_HOURS / 60;
    }

    /**
     * Takes an angle from 0 to 360 degrees and returns the time under it. otherMin counts whole
     * 30-degree steps past 3 o'clock; the remainder becomes minutes, rounded down. The hour is
     * picked from the morning and evening readings, whichever is nearer otherHr. Example: 100
     * degrees gives 3 steps and 10 degrees left, so 20 minutes; the hour options are 6 and 18, and
     * with otherHr 7 the result is 6:20.
     */
    private Time getClosestTimeForAngle(float radian, int otherHr) {
        Time time = new Time();
        int otherMin = (int)(radian / DEGREES_BETWEEN_HOURS);
        float diff = (radian - otherMin * DEGREES_BETWEEN_HOURS);
        time.min = (int)(diff / DEGREES_BETWEEN_HOURS * 60);
        int otherTempHr = (otherMin + 3) % 12;
        int morningHr = otherTempHr;
        int eveningHr = morningHr + 12;
        time.hour = closestHour(otherHr, morningHr, eveningHr);
        return time;
    }

    /**
     * Ties go to secondOption. For example, from hour 0 both 6 and 18 are 6 hours away, so 18 is
     * returned.
     */
    private int closestHour(int currentHr, int firstOption, int secondOption) {
        int firstOptionDiff = minimumDiff(currentHr, firstOption);
        int secondOptionDiff = minimumDiff(currentHr, secondOption);
        if (firstOptionDiff < secondOptionDiff) {
            return firstOption;
        } else {
            return secondOption;
        }
    }

    /**
     * Distance around a 24-hour cycle. For 23 and 1 the raw difference is 22, so the result is
     * min(22, 2) = 2.
     */
    private int minimumDiff(int firstHr, int secondHr) {
        int diff = Math.abs(firstHr - secondHr);
        return Math.min(diff, 24 - diff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.drawPath(mInactiveCirclePath, mInactiveCirclePaint);
        canvas.drawPath(mActiveCirclePath, mActiveCirclePaint);

        for (Line line: mTickLines) {
            canvas.drawLine(line.startX, line.startY, line.stopX, line.stopY, mTickPaint);
        }

        for (Label label: mTickLabels) {
            canvas.drawText(label.text, label.x, label.y, mTickTextPaint);
        }

        // Bitmaps last so on top of circle and labels:
        if (mBedtimeBitmap != null)
            canvas.drawBitmap(mBedtimeBitmap, mBedtimeBitmapPosition.left, mBedtimeBitmapPosition.top, null);
        if (mWakeupBitmap != null)
            canvas.drawBitmap(mWakeupBitmap, mWakeupBitmapPosition.left, mWakeupBitmapPosition.top, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int expectedHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int expectedWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int measuredSize = Math.min(expectedWidth, expectedHeight);

        setMeasuredDimension(measuredSize, measuredSize);
        mCircleRadius = (measuredSize / 2.0F) - mCircleStrokeWidth;
        recalculate();
    }

    private float distanceBetween(float x1, float y1, float x2, float y2) {
        return (float)Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
    }

    private void setActivePointer(String pointer) {
        mActivePointer = pointer;
    }

    /**
     * Any value other than "bedtime" returns the wake-up hour; it is only called while a handle is
     * selected.
     */
    private int getActivePointerHours() {
        if (mActivePointer.equals("bedtime"))
            return mBedtimeHour;
        else
            return mWakeupHour;
    }

    /**
     * The only place the listener is called, so only drags report changes.
     */
    private void setActivePointerTime(Time time) {
        if (mActivePointer.equals("bedtime")) {
            mBedtimeHour = time.hour;
            mBedtimeMin = time.min;
            if (mOnClockChangedListener != null)
                mOnClockChangedListener.onBedtimeChanged(mBedtimeHour, mBedtimeMin);
        }
        else if (mActivePointer.equals("wakeup")) {
            mWakeupHour = time.hour;
            mWakeupMin = time.min;
            if (mOnClockChangedListener != null)
                mOnClockChangedListener.onWakeupTimeChanged(mWakeupHour, mWakeupMin);
        }
    }

    private boolean haveActivePointer() {
        return mActivePointer != null;
    }

    public void setOnClockChangedListener(OnClockChangedListener lis) {
        mOnClockChangedListener = lis;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility") // no content description
    public boolean onTouchEvent(MotionEvent event)
    {
        // Offsets from the view centre, in the same frame as the handle positions.
        float xOffset = event.getX() - this.getWidth() / 2;
        float yOffset = event.getY() - this.getHeight() / 2;
        // atan2 returns -180 to 180, and adding 360 then taking modulo 360 maps it to 0 to 360.
        // For example, a touch straight above the centre gives atan2(-r, 0) = -90, which becomes
        // 270, the 12 o'clock angle.
        float radian = ((float) Math.toDegrees(Math.atan2(yOffset, xOffset)) + 360) % 360;

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // For finding closest pointer, consider whole circle, not outside border of
                // mInactiveCirclePath, or inside border mActiveCirclePath.
                float minTouchDistance = MIN_TOUCH_TARGET_DP * DPTOPX_SCALE;
                float bedtimeDistance = distanceBetween(
                        xOffset, yOffset,
                        mBedtimeBitmapPosition.centerX, mBedtimeBitmapPosition.centerY);
                float wakeupDistance = distanceBetween(
                        xOffset, yOffset,
                        mWakeupBitmapPosition.centerX, mWakeupBitmapPosition.centerY);

                String pointer = null;
                // Only the nearer handle is tested against the touch radius; on equal distances
                // the wake-up handle is chosen.
                if (bedtimeDistance < wakeupDistance) {
                    if (bedtimeDistance < minTouchDistance) {
                        pointer = "bedtime";
                    }
                } else  {
                    if (wakeupDistance < minTouchDistance) {
                        pointer = "wakeup";
                    }
                }
                setActivePointer(pointer);

                // Move the pointer right away if the touch selected one
                if (haveActivePointer()) {
                    moveActivePointerFor(radian);
                    return true;
                }
                // Returning false on ACTION_DOWN means the rest of this gesture is not delivered
                // to this view.
                return false;
            }
            case MotionEvent.ACTION_MOVE:
                // Don't wait for the parent scrollview to decide to steal our touch event.
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);

                if (haveActivePointer()) {
                    moveActivePointerFor(radian);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                return true;
            // Clears the selection, so the next gesture must start on a handle to move it.
            case MotionEvent.ACTION_UP:
                setActivePointer(null);
                return true;
            default:
                // Other actions, such as a second finger going down, are only logged.
                Log.d(TAG, "Unhandled motion event: " + event.getAction());
                return false;
        }
    }

    /**
     * Passing the handle's current hour keeps a drag continuous across 12 o'clock. For example,
     * dragging from 11:50 to 12:10 gives options 0 and 12; 12 is 1 hour from 11 and 0 is 11 hours
     * away, so the hour becomes 12.
     */
    private void moveActivePointerFor(float radian) {
        Time closestTime = getClosestTimeForAngle(radian, getActivePointerHours());
        setActivePointerTime(closestTime);
        recalculate();
        invalidate();
    }

    /**
     * Whole hours from bedtime forward to wake-up, borrowing one hour when the wake-up minutes are
     * smaller. Example: 22:45 to 6:15 gives (6 - 22 - 1 + 24) % 24 = 7, and getMinDiff gives 30,
     * so 7h30m.
     */
    public int getHourDiff() {
        if (mWakeupMin >= mBedtimeMin)
            return (mWakeupHour - mBedtimeHour + 24) % 24;
        else
            return (mWakeupHour - mBedtimeHour - 1 + 24) % 24;
    }

    public int getMinDiff() {
        // Minutes part of the span, wrapped into 0 to 59; it pairs with getHourDiff's borrow.
        return (mWakeupMin - mBedtimeMin + 60) % 60;
    }
}
