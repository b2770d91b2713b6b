/*
 * A row of DayStar children that marks each day whose logged meals meet the logging goals, and
 * that collapses to a single star. The constructor reads the mode attribute, collects the DayStar
 * children inflated by the superclass, and starts StarsDataTask. That task returns seven booleans,
 * which set each star's selected state in list order. In Mon-to-Sun mode index 0 is Monday. In
 * backlog mode index 0 is today and each later star is one day earlier. The collapsed flag is kept
 * in preferences under "home_days_collapsed", and the base class calls the hooks here to hide or
 * show stars between animation phases.
 */
package com.teldatia.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.db.Meal;
import com.teldatia.helpers.LoggingGoalsHelper;
import com.teldatia.jsonmapped.LoggingGoals;
import com.teldatia.util.ContextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ExpandableDayStars extends ExpandableItemLayout {
  private static final int MON_TO_SUN_MODE = 0;
  private static final int BACKLOG_MODE = 1;

  /**
   * Overwritten from the dayStarsMode attribute in the constructor, before init starts the data
   * task.
   */
  private int mMode = MON_TO_SUN_MODE;
  private List<DayStar> mDayStars = new ArrayList<>(7);

  private OnItemClickListener mOnItemClickListener;
  public interface OnItemClickListener {
    void onItemClicked(Date date);
  }

  private void clearSelectedDayStars() {
    for (DayStar star : mDayStars) {
      star.setSelected(false);
    }
  }

  private SharedPreferences getConf() {
    return Application.getConf(getContext());
  }

  /**
   * Returns the height of the first star already laid out, or 0 if none has a height yet. That
   * value adds to the collapsed height.
   */
  private int getSingleDayStarHeight() {
    int height = 0;
    for (DayStar star : mDayStars) {
      if (star.getHeight() > 0) {
        height = star.getHeight();
        break;
      }
    }

    return height;
  }

  private void hideAllDayStarsButOne() {
    int visibleStarIndex;

    if (mMode == MON_TO_SUN_MODE) {
      // Monday is first day
      Calendar calendar = Calendar.getInstance();
      // Java's % keeps the sign, so the fix-up is needed. Example: Sunday is 1, (1-2)%7 = -1, +7 =
      // 6, the last star. Monday is 2, giving 0.
      visibleStarIndex = (calendar.get(Calendar.DAY_OF_WEEK) - 2) % 7;
      if (visibleStarIndex < 0) visibleStarIndex += 7;
    } else {
      // Most recent is the first day
      visibleStarIndex = 0;
    }

    // Assumes the star order matches the index meaning of the current mode.
    for (int i = 0; i < mDayStars.size(); i++) {
      if (i == visibleStarIndex) {
        mDayStars.get(i).setVisibility(VISIBLE);
      } else {
        mDayStars.get(i).setVisibility(GONE);
      }
    }
  }

  private void init() {
    // Only direct children are scanned. They already exist because the superclass constructor
    // inflated getLayoutId() before this constructor body runs.
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) instanceof DayStar) {
        mDayStars.add((DayStar) getChildAt(i));
      }
    }

    // The task reads mMode when it runs, not when it is started, so mMode is read from
    // attributes before this.
    reset();
  }

  @IdRes
  @Override
  protected int getCollapseButtonId() {
    return R.id.dayStarsCollapse;
  }

  @IdRes
  @Override
  protected int getExpandButtonId() {
    return R.id.dayStarsExpand;
  }

  @LayoutRes
  @Override
  protected int getLayoutId() {
    return R.layout.expandable_day_stars;
  }

  @Override
  public boolean isCollapsed() {
    // Defaults to collapsed when no value has been stored.
    return getConf().getBoolean("home_days_collapsed", true);
  }

  @Override
  protected void onCollapsePhase1Complete() {
    hideAllDayStarsButOne();
  }

  @Override
  protected void onExpansePhase1Complete() {
    showAllDayStars();
  }

  private void setSelectedDayStars(List<Boolean> selected) {
    // Pairs result i with star i, so the star order must match the day order the task walks.
    for (int i = 0; i < selected.size(); i++) {
      mDayStars.get(i).setSelected(selected.get(i));
    }
  }

  @Override
  public void setCollapsed(boolean isCollapsed) {
    getConf().edit().putBoolean("home_days_collapsed", isCollapsed).apply();
  }

  private void showAllDayStars() {
    for (DayStar star : mDayStars) {
      star.setVisibility(VISIBLE);
    }
  }

  private void updateDaysForBacklog() {
    Calendar date = Calendar.getInstance();
    for (DayStar star : mDayStars) {
      star.setDate(date);
      date.add(Calendar.DATE, -1);
    }
  }

  public ExpandableDayStars(Context context) {
    this(context, null);
  }

  public ExpandableDayStars(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableDayStars(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray typedArray = context.getTheme()
      .obtainStyledAttributes(attrs, R.styleable.ExpandableDayStars, 0, 0);
    try {
      mMode = typedArray.getInt(R.styleable.ExpandableDayStars_dayStarsMode, MON_TO_SUN_MODE);
    } finally {
      typedArray.recycle();
    }
    init();

    // Only backlog mode rewrites the labels and dates. In Mon-to-Sun mode the stars keep their
    // dayText labels and getDate stays null.
    if (mMode == BACKLOG_MODE) {
      updateDaysForBacklog();
    }
  }

  @Override
  protected int calculateCollapseHeight() {
    // Button height plus one star's height, so one row of the strip stays visible when collapsed.
    return super.calculateCollapseHeight() + getSingleDayStarHeight();
  }

  public View getDayStar(int index) {
    return mDayStars.get(index);
  }

  /**
   * Clears the marks first so stale selections don't show while the new task recomputes. Each call
   * starts a separate task.
   */
  public void reset() {
    clearSelectedDayStars();
    new StarsDataTask(getContext()).execute();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;

    // In Mon-to-Sun mode the reported date is null, since setDate is never called there.
    for (final DayStar dayStar : mDayStars) {
      dayStar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClicked(dayStar.getDate());
          }
        }
      });
    }
  }

  private class StarsDataTask extends AsyncTask<Object, Void, ArrayList<Boolean>> {
    private Application mApp;
    private Context mContext;

    public StarsDataTask(Context context) {
      mContext = context;
      mApp = ContextUtil.getApp(mContext);
    }

    @Override
    protected ArrayList<Boolean> doInBackground(Object... params) {
      Calendar calendar = Calendar.getInstance();

      if (mMode == MON_TO_SUN_MODE) {
        // Go back to Monday of the current week
        int daysSinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) - 2) % 7;
        if (daysSinceMonday < 0) daysSinceMonday += 7;
        calendar.add(Calendar.DATE, -daysSinceMonday);
      }

      LoggingGoalsHelper loggingGoalsHelper = new LoggingGoalsHelper(getContext());
      LoggingGoals loggingGoals = loggingGoalsHelper.fetchFromCache(true);
      ArrayList<Boolean> success = new ArrayList<>();

      for (int i = 0; i < 7; i++) {
        ArrayList<Meal> mealsForDay = Meal.mealsOnDate(calendar.getTime(), mApp.db(), mApp.dbCryptoKey());

        // Saturday and Sunday are measured against the weekend goals, all other days against the
        // weekday goals.
        boolean isWeekend = (
          calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ||
          calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
        );
        int goalForMainMeals = isWeekend ? loggingGoals.weekendMainMeals : loggingGoals.weekdayMainMeals;
        int goalForSnacks = isWeekend ? loggingGoals.weekendSnacks : loggingGoals.weekdaySnacks;

        int totalNutritiousMeals = 0;
        int totalSnacks = 0;

        for (Meal meal : mealsForDay) {
          // The two checks are independent, so a single meal can count toward both totals.
          if (meal.isMainMeal(mApp, mContext)) {
            totalNutritiousMeals++;
          }
          if (meal.isSnack(mApp, mContext)) {
            totalSnacks++;
          }
        }

        // Both goals must be met. Example: goals of 3 main meals and 1 snack, with 3 main meals
        // and 0 snacks logged, gives false. A goal of 0 is always met.
        boolean enoughMeals = (
          totalNutritiousMeals >= goalForMainMeals &&
          totalSnacks >= goalForSnacks
        );
        success.add(enoughMeals);

        // Mon-to-Sun walks forward from Monday to Sunday. Backlog walks back from today, the same
        // order updateDaysForBacklog uses for the labels.
        if (mMode == MON_TO_SUN_MODE) {
          calendar.add(Calendar.DAY_OF_MONTH, 1);
        } else {
          calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
      }

      return success;
    }

    @Override
    protected void onPostExecute(ArrayList<Boolean> arrayList) {
      // Only a full seven-day result updates the stars. Otherwise they stay cleared from reset().
      if (arrayList != null && arrayList.size() == 7) {
        setSelectedDayStars(arrayList);
      }
    }
  }
}
