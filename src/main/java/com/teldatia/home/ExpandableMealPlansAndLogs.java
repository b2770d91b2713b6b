/*
 * Extends the meal checklist with a header and today and tomorrow rows that show how many meals
 * are planned. Counts are first taken from a date-stamped preference cache, but only when it was
 * stamped today, and are shown at once. A server request then refreshes them; a successful reply
 * rewrites the cache and the rows, while a failure keeps what is shown. Tapping the header or
 * either row opens a meal planning screen, with extras that pick the day. The superclass
 * constructor runs its own setup and loading first, and then this class's init wires up the plan
 * views and starts the count fetch.
 */
package com.teldatia.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldatia.Application;
import com.teldatia.FlavorConfig;
import com.teldatia.FlavorConfigInterface;
import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.jsonmapped.PlannedMealCounts;
import com.teldatia.mealplanning.MealPlanDays;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.DateHelper;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class ExpandableMealPlansAndLogs extends ExpandableMealCheckBoxes {

    /**
     * The date key stores DateHelper.dateString() from the day the counts were saved, so counts
     * cached on an earlier day are not read back.
     */
    private static final String PLANNED_MEAL_TODAY_KEY = "planned_meal_count_cache_today";
    private static final String PLANNED_MEAL_TOMORROW_KEY = "planned_meal_count_cache_tomorrow";
    private static final String PLANNED_MEAL_DATE_CACHE_KEY =
            "planned_meal_count_cache_date";


    private Application mApp;
    private SharedPreferences mConf;

    private TextView mPlansHeader;
    private ViewGroup mTodayPlan;
    private TextView mTodayPlanText;
    private ViewGroup mTomorrowPlan;
    private TextView mTomorrowPlanText;

    /**
     * These stay 0 until the cache or the server supplies a value; 0 shows the plain today and
     * tomorrow labels.
     */
    private int mNumPlannedToday = 0;
    private int mNumPlannedTomorrow = 0;

    public ExpandableMealPlansAndLogs(Context context) {
        this(context, null);
    }

    public ExpandableMealPlansAndLogs(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableMealPlansAndLogs(Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected int calculateCollapseHeight() {
        // The header height is added on top of the superclass height so the header remains visible
        // while collapsed.
        return (super.calculateCollapseHeight() + mPlansHeader.getHeight());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expandable_meal_plans_and_logs;
    }

    @Override
    protected void onCollapsePhase1Complete() {
        // Replaces the superclass behaviour without calling it: instead of leaving one meal box,
        // everything after the three plan views is hidden.
        showOnlyPlanHeader();
    }

    @Override
    protected void onExpansePhase1Complete() {
        showAll();
    }

    @Override
    public void reset() {
        // Logged meals reload through the superclass task, and then the plan counts are fetched
        // again.
        super.reset();
        fetchMealPlanCounts();
    }

    private void fetchMealPlanCounts() {
        String plannedMealCountDateCached =
                getConf().getString(PLANNED_MEAL_DATE_CACHE_KEY, null);
        // For example, if the cached date equals today's string, both cached counts are loaded;
        // otherwise the fields keep their current values, which are 0 on first load.
        if (plannedMealCountDateCached != null &&
                plannedMealCountDateCached.equals(DateHelper.dateString())) {
            mNumPlannedToday = getConf().getInt(PLANNED_MEAL_TODAY_KEY, 0);
            mNumPlannedTomorrow = getConf().getInt(PLANNED_MEAL_TOMORROW_KEY, 0);
        }

        // Shows the cached or current counts right away, so the rows have text before the network
        // reply arrives.
        onMealPlanNumChange();

        ObjectMapper om = new ObjectMapper();
        ObjectNode jsonDict = om.createObjectNode();
        jsonDict.put("local_date", DateHelper.dateString());

        new SAHTTPRequest<>(
                "mealplans/planned_meal_counts_today_and_tomorrow", jsonDict,
                new SAHTTPDelegate<PlannedMealCounts>() {
            @Override
            public void requestFailed(FailureType failureType, String message, int statusCode,
                                      HashMap<String, Object> additionalInfo) {
                // A failure is only logged, and the rows keep the counts already displayed.
                Log.w(ExpandableMealPlansAndLogs.class.getSimpleName(),
                        "Unable to fetch meal plan counts.");
            }

            @Override
            public void requestSuccess(PlannedMealCounts plannedMealCounts,
                                       int statusCode) {
                // A null count is stored as 0 together with today's date, so the next read of the
                // cache on the same day gives the same values shown here.
                getConf().edit()
                        .putString(PLANNED_MEAL_DATE_CACHE_KEY, DateHelper.dateString())
                        .putInt(PLANNED_MEAL_TODAY_KEY,
                                (plannedMealCounts.today != null) ? plannedMealCounts.today :
                                        0)
                        .putInt(PLANNED_MEAL_TOMORROW_KEY,
                                (plannedMealCounts.tomorrow != null) ?
                                        plannedMealCounts.tomorrow : 0)
                        .apply();

                mNumPlannedToday = (plannedMealCounts.today == null) ? 0 :
                        plannedMealCounts.today;
                mNumPlannedTomorrow = (plannedMealCounts.tomorrow == null) ? 0 :
                        plannedMealCounts.tomorrow;
                // The views are refreshed with the new counts; isCollapsed is read again, so the
                // header matches the current collapse state.
                onMealPlanNumChange();
            }
        }, 0, PlannedMealCounts.class, getApp());
    }

    private Application getApp() {
        // Created on first use and kept, so each later call returns the same instance.
        if (mApp == null) {
            mApp = ContextUtil.getApp(getContext());
        }
        return mApp;
    }

    private SharedPreferences getConf() {
        if (mConf == null) {
            mConf = Application.getConf(getContext());
        }
        return mConf;
    }

    private void init() {
        mPlansHeader = findViewById(R.id.plans_header);

        mTodayPlan = findViewById(R.id.today_plan);
        mTodayPlanText = findViewById(R.id.today_plan_text);

        mTomorrowPlan = findViewById(R.id.tomorrow_plan);
        mTomorrowPlanText = findViewById(R.id.tomorrow_plan_text);

        View.OnClickListener linkToMealPlanning = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A header tap opens planning with no particular day; the today row sends offset 1
                // and the tomorrow row sends offset 2.
                boolean shouldLaunchToDay = false;
                int launchDayOffset = 0;
                if (view == mTodayPlan) {
                    shouldLaunchToDay = true;
                    launchDayOffset = 1;
                } else if (view == mTomorrowPlan) {
                    shouldLaunchToDay = true;
                    launchDayOffset = 2;
                }
                Intent mealPlanningActivityIntent = null;
                // The build flavour decides which planning activity is launched; both get the same
                // two extras.
                if (FlavorHelper.isNourishly()) {
                    Class<?> weekliesActivityClass = FlavorConfig.getInstance()
                            .getVariantClass(
                            FlavorConfigInterface.VariantType.WEEKLY_MEAL_PLAN_ACTIVITY);
                    mealPlanningActivityIntent = new Intent(getContext(),
                            weekliesActivityClass);
                } else {
                    mealPlanningActivityIntent = new Intent(getContext(),
                            MealPlanDays.class);
                }
                mealPlanningActivityIntent.putExtra("shouldLaunchToDay",
                        shouldLaunchToDay);
                mealPlanningActivityIntent.putExtra("launchDayOffset", launchDayOffset);
                getContext().startActivity(mealPlanningActivityIntent);
            }
        };
        mPlansHeader.setOnClickListener(linkToMealPlanning);
        mTodayPlan.setOnClickListener(linkToMealPlanning);
        mTomorrowPlan.setOnClickListener(linkToMealPlanning);

        // Runs inside the constructor, so the cached counts appear as soon as the view is built.
        fetchMealPlanCounts();
    }

    private void onMealPlanNumChange() {
        setPlansHeaderText();

        // For example, 3 planned meals formats num_today with 3, while 0 falls back to the plain
        // today label.
        if (mNumPlannedToday > 0) {
            Resources res = getResources();
            mTodayPlanText.setText(res.getString(R.string.num_today,
                    mNumPlannedToday));
        } else {
            mTodayPlanText.setText(R.string.today);
        }
        if (mNumPlannedTomorrow > 0) {
            Resources res = getResources();
            mTomorrowPlanText.setText(res.getString(R.string.num_tomorrow,
                    mNumPlannedTomorrow));
        } else {
            mTomorrowPlanText.setText(R.string.tomorrow);
        }
    }

    private void setPlansHeaderText() {
        // When collapsed, the header shows a plural count summary, or a zero message when the
        // count is 0; when expanded, it shows a generic title.
        if (isCollapsed()) {
            if (mNumPlannedToday > 0) {
                mPlansHeader.setText(getContext().getResources().getQuantityString(
                        R.plurals.planned_meals_today, mNumPlannedToday, mNumPlannedToday));
            } else {
                mPlansHeader.setText(R.string.zero_planned_meals_today);
            }
        } else {
            mPlansHeader.setText(R.string.planned_meals);
        }
    }

    private void showAll() {
        // Start at 3 because 0, 1, and 2 are plans_header, today_plan, and
        // tomorrow_plan
        // respectively. We don't want to accidentally collapse those here.
        for (int i = 3; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }

        setPlansHeaderText();
    }

    private void showOnlyPlanHeader() {
        // Start at 3 because 0, 1, and 2 are plans_header, today_plan, and
        // tomorrow_plan respectively. We don't want to accidentally collapse those here.
        for (int i = 3; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }

        setPlansHeaderText();
    }
}
