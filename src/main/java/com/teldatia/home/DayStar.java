/*
 * A LinearLayout that inflates day_star and shows one day's label. The label starts as the dayText
 * attribute. setDate replaces it with "today", "yesterday" or a short weekday name, and also keeps
 * the date so that getDate can return it to click handlers.
 */
package com.teldatia.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.teldatia.R;
import com.teldatia.util.DateHelper;

import java.util.Calendar;
import java.util.Date;

public class DayStar extends LinearLayout {
  private Date mDate;
  private TextView mDayText;

  /**
   * Indexed by Calendar.DAY_OF_WEEK minus one, so the order must start at Sunday (SUNDAY is 1,
   * SATURDAY is 7).
   */
  private static int[] sShortDayStrings = new int[]{
    R.string.day_sunday_short,
    R.string.day_monday_short,
    R.string.day_tuesday_short,
    R.string.day_wednesday_short,
    R.string.day_thursday_short,
    R.string.day_friday_short,
    R.string.day_saturday_short,
  };

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.day_star, this, true);
    mDayText = (TextView) findViewById(R.id.day_text);
  }

  private void setText(@StringRes int text) {
    mDayText.setText(text);
  }

  public DayStar(Context context) {
    this(context, null);
  }

  public DayStar(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DayStar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // init must run before the attribute is read, because it is what assigns mDayText.
    init();

    TypedArray typedArray = context.getTheme()
      .obtainStyledAttributes(attrs, R.styleable.DayStar, 0, 0);
    try {
      String text = typedArray.getString(R.styleable.DayStar_dayText);
      mDayText.setText(text);
    } finally {
      typedArray.recycle();
    }
  }

  public Date getDate() {
    return mDate;
  }

  public void setDate(Calendar date) {
    // getTime returns a new Date, so the caller can keep moving the same Calendar (as the backlog
    // loop does) without changing the stored date.
    mDate = date.getTime();

    if (DateHelper.isToday(date)) {
      setText(R.string.today);
    } else if (DateHelper.isYesterday(date)) {
      setText(R.string.yesterday);
    } else {
      // Example: a Wednesday gives DAY_OF_WEEK 4, which is index 3, day_wednesday_short.
      int dayOfWeekIndex = date.get(Calendar.DAY_OF_WEEK) - 1;
      setText(sShortDayStrings[dayOfWeekIndex]);
    }
  }
}
