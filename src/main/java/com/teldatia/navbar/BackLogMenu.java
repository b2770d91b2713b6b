/*
 * Lets the user log meals, meal photos, exercise and goal reviews for the date given to setDate,
 * which may be today or an earlier day. The meal grid has a three-child header row followed by one
 * row of three children per meal: a name, a log icon and a photo icon. A child index i therefore
 * maps to meal i / 3 - 1 and column i % 3. Each tap starts the matching entry screen and adds the
 * date as an extra when it is not today. setDate and onResume start CheckboxUpdateAsyncTask, which
 * reads the database off the main thread and then marks as selected the icons of items already
 * logged on that date.
 */
package com.teldatia.navbar;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.teldatia.Application;
import com.teldatia.LogEntry;
import com.teldatia.R;
import com.teldatia.db.GoalSetReview;
import com.teldatia.db.Meal;
import com.teldatia.db.MealPhoto;
import com.teldatia.db.SDExercise;
import com.teldatia.helpers.MealNames;
import com.teldatia.helpers.ReminderTimes;
import com.teldatia.jsonmapped.GoalsForReview;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.logexercise.ExerciseLogEntry;
import com.teldatia.photosofmeals.PhotosOfMealsChooseMeal;
import com.teldatia.programgoalsskills.ProgramGoalsReview;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class BackLogMenu extends LogMenu {
    /**
     * Value of i % 3 in the meal-name column.
     */
    private static final int COL0_HEADER = 0;
    /**
     * Child index of the first meal name; indices 0 to 2 are the header row and are skipped.
     */
    private static final int COL0_MEAL_NAME = 3;
    /**
     * Child index of the first meal-log icon; adding 3 steps to the same column in the next meal
     * row.
     */
    private static final int COL1_MEAL_LOG = 4;
    /**
     * Child index of the first meal-photo icon, stepped by 3 in the same way.
     */
    private static final int COL5_MP = 5;
    private Application mApp;
    private TextView mDateView;
    private GridLayout mMealGrid;
    private ImageView mExerciseCheck;
    private ImageView mMissionCheck;
    private Date mDate;
    private List<TextView> mMealNameViews;
    private List<ImageView> mMealLogViews;
    private List<ImageView> mMealPhotoViews;

    {
        // Runs after LogMenu's constructor has already called init(), so mApp is still null during
        // init; init reads it only inside click handlers, which run later.
        mApp = ContextUtil.getApp(getContext());
    }

    public BackLogMenu(Context context) {
        this(context, null);
    }

    public BackLogMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackLogMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Integer getDaysAgo() {
        return DateHelper.daysAgo(mDate);
    }

    /**
     * Upper bound for grid child indices: the header row plus three per meal name. For example, 6
     * names give 6 * 3 + 3 = 21. The bound is reduced to the real child count, so a smaller layout
     * is never indexed past its end.
     */
    private int getMaxGridChildren() {
        return Math.min(MealNames.NUM_MEAL_NAMES * 3 + 3, mMealGrid.getChildCount());
    }

    /**
     * Reads the reminder time for this meal, with "00:00" passed as the default, so a back-dated
     * meal entry gets that meal's time of day.
     */
    private String getTimeForMealIndex(final int mealIdx) {
        ReminderTimes reminderTimes = new ReminderTimes(getContext());
        return reminderTimes.getTime(mealIdx, "00:00");
    }

    /**
     * Called from LogMenu's constructor. The layout is inflated into this view first, so the
     * lookups below find its children.
     */
    protected void init() {
        mMealNameViews = new ArrayList<>(MealNames.NUM_MEAL_NAMES);
        mMealLogViews = new ArrayList<>(MealNames.NUM_MEAL_NAMES);
        mMealPhotoViews = new ArrayList<>(MealNames.NUM_MEAL_NAMES);
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_back_log_menu, this, true);
        super.init();
        mDateView = (TextView) findViewById(R.id.back_log_date);
        mMealGrid = (GridLayout) findViewById(R.id.meal_grid);
        MealNames mealNames = new MealNames(getContext());
        for (int i = COL0_MEAL_NAME; i < getMaxGridChildren(); i++) {
            View childView = mMealGrid.getChildAt(i);
            // For example, i = 3 gives meal 0, column 0; i = 7 gives meal 1, column 1; i = 11
            // gives meal 2, column 2.
            final int mealIdx = i / 3 - 1;
            final int colIdx = i % 3;
            if (colIdx == COL0_HEADER) {
                // First column
                TextView mealNameView = (TextView) childView;
                mealNameView.setText(mealNames.mealNameFromMealIdx(mealIdx));
                mealNameView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent i = new Intent(getContext(), LogEntry.class);
                        i.putExtra("fullForm", true);
                        i.putExtra("FeelingsOnly", false);
                        // Entries for today carry no entryDate; for any other day, mDate is passed
                        // through DateHelper.dateAlteredForTime with the meal's reminder time.
                        if (!DateHelper.isToday(mDate)) {
                            i.putExtra("entryDate", DateHelper.dateAlteredForTime(mDate, getTimeForMealIndex(mealIdx)));
                        }
                        i.putExtra("mealIndex", mealIdx);
                        getContext().startActivity(i);
                    }
                });
                mMealNameViews.add(mealNameView);
            } else if (colIdx == 1) {
                // Second column
                ImageView mealLogView = (ImageView) childView;
                // Opens the same full meal entry form as the name column, for this row's meal.
                mealLogView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getContext(), LogEntry.class);
                        i.putExtra("fullForm", true);
                        i.putExtra("FeelingsOnly", false);
                        if (!DateHelper.isToday(mDate)) {
                            i.putExtra("entryDate", DateHelper.dateAlteredForTime(mDate, getTimeForMealIndex(mealIdx)));
                        }
                        i.putExtra("mealIndex", mealIdx);
                        getContext().startActivity(i);
                    }
                });

                mMealLogViews.add(mealLogView);
            } else {
                // Third column
                ImageView mealPhotoView = (ImageView) childView;
                mealPhotoView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent i = new Intent(getContext(), PhotosOfMealsChooseMeal.class);
                        i.putExtra("mealIndex", mealIdx);
                        // The photo screen receives the Date itself as backfillDate, and only when
                        // the date is not today.
                        if (!DateHelper.isToday(mDate)) {
                            i.putExtra("backfillDate", mDate);
                        }
                        getContext().startActivity(i);
                    }
                });
                mMealPhotoViews.add(mealPhotoView);
            }
        }

        TextView exerciseText = findViewById(R.id.exercise_text);
        mExerciseCheck = findViewById(R.id.exercise_check_box);
        // Shared by the exercise label and its check icon; the date is always sent as a presetDate
        // string, today included.
        android.view.View.OnClickListener exerciseListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ExerciseLogEntry.class);
                i.putExtra("presetDate", DateHelper.dateString(mDate));
                getContext().startActivity(i);
            }
        };
        exerciseText.setOnClickListener(exerciseListener);
        mExerciseCheck.setOnClickListener(exerciseListener);

        TextView missionText = findViewById(R.id.mission_text);
        mMissionCheck = findViewById(R.id.mission_check_box);
        OnSingleClickListener missionListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Asks the server for the goals to review; a failure is only logged and no screen
                // opens.
                new SAHTTPRequest<>("program_and_clinical_goals_for_review", null,
                        new SAHTTPDelegate<GoalsForReview>() {
                            @Override
                            public void requestFailed(SAHTTPDelegate.FailureType failureType, String responseString, int responseCode,
                                                      HashMap<String, Object> additionalInfo) {
                                Log.w(BackLogMenu.class.getSimpleName(), "Unable to fetch goals for review");
                            }

                            @Override
                            public void requestSuccess(GoalsForReview tjson, int responseCode) {
                                // On success, the review screen gets the info HTML, the goals as a
                                // JSON string and the save UUID, plus backFillDate when the date
                                // is not today.
                                Intent i;
                                i = new Intent(getContext(), ProgramGoalsReview.class);
                                i.putExtra("infoHTML", tjson.infoHtml);
                                i.putExtra("goalsJSON", (new SAMapper()).toJSON(tjson.goals));
                                i.putExtra("saveUuid", tjson.saveUuid);
                                if (!DateHelper.isToday(mDate)) {
                                    i.putExtra("backFillDate", mDate);
                                }
                                getContext().startActivity(i);
                            }
                        }, 0, GoalsForReview.class, mApp);

            }
        };
        missionText.setOnClickListener(missionListener);
        mMissionCheck.setOnClickListener(missionListener);
    }

    /**
     * Rereads the logged state for the current mDate, so the icons pick up entries saved in
     * screens this menu opened.
     */
    public void onResume() {
        (new CheckboxUpdateAsyncTask(mApp, getContext(), mDate)).execute();
    }

    /**
     * The task keeps the date it is created with, so each call starts a separate lookup for that
     * day.
     */
    public void setDate(final Date date) {
        mDate = date;
        mDateView.setText(DateHelper.dayLongDateString(date));
        (new CheckboxUpdateAsyncTask(mApp, getContext(), mDate)).execute();
    }

    public void updateExerciseCheckBox(boolean selected) {
        mExerciseCheck.setSelected(selected);
    }

    /**
     * Visits children 5, 8, 11 and so on, the photo column. A photo icon is selected when its meal
     * name is in the set of names with photos on mDate.
     */
    private void updateMealPhotoCheckBoxes(final Set<String> mealNames) {
        MealNames mealNamesForIcons = new MealNames(getContext());
        for (int i = COL5_MP; i < getMaxGridChildren(); i += 3) {
            ImageView mealPhotoView = (ImageView) mMealGrid.getChildAt(i);
            int mealIndex = i / 3 - 1;
            String mealName = mealNamesForIcons.mealNameFromMealIdx(mealIndex);
            boolean mealPresent = mealNames.contains(mealName);
            mealPhotoView.setSelected(mealPresent);
        }
    }

    /**
     * Visits children 4, 7, 10 and so on, the log column. A log icon is selected when its meal
     * name is in the logged set; the meal index is i / 3 - 1, so child 4 is meal 0.
     */
    public void updateMealCheckBoxes(final Set<String> mealNames) {
        MealNames mealNamesForIcons = new MealNames(getContext());
        for (int i = COL1_MEAL_LOG; i < getMaxGridChildren(); i += 3) {
            ImageView mealLogView = (ImageView) mMealGrid.getChildAt(i);
            int mealIndex = i / 3 - 1;
            String mealName = mealNamesForIcons.mealNameFromMealIdx(mealIndex);
            boolean mealPresent = mealNames.contains(mealName);
            mealLogView.setSelected(mealPresent);
        }
    }

    public void updateMissionCheckBox(boolean selected) {
        mMissionCheck.setSelected(selected);
    }

    /**
     * Inner rather than static, so onPostExecute can call the outer update methods. Its own mApp
     * and mDate fields hide the outer ones and hold the values given at creation.
     */
    private class CheckboxUpdateAsyncTask extends AsyncTask<Void, Void, Void> {
        private Application mApp;
        private Context mContext;
        private Set<String> mLoggedNamesForMeals;
        private Set<String> mLoggedNamesForMealPhotos;
        private boolean mIsExerciseLogged;
        private boolean mIsMissionLogged;
        private Date mDate;

        public CheckboxUpdateAsyncTask(Application app, Context context, Date date) {
            mApp = app;
            mContext = context;
            mDate = date;
        }

        /**
         * Runs off the main thread; all four database reads happen here, and only their results
         * are kept for onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... params) {
            mLoggedNamesForMeals = Meal.loggedMealNamesOnDate(mContext, mDate, mApp.db(), mApp.dbCryptoKey());
            mLoggedNamesForMealPhotos = MealPhoto.loggedMealNamesOnDate(mContext, mDate, mApp.db(), mApp.dbCryptoKey());
            mIsExerciseLogged = SDExercise.isLoggedOnDate(mDate, mApp.db());
            mIsMissionLogged = GoalSetReview.isLoggedOnDate(mDate, mApp.db());
            return null;
        }

        /**
         * Runs on the main thread, where the icon views may be updated.
         */
        @Override
        protected void onPostExecute(Void result) {
            updateMealCheckBoxes(mLoggedNamesForMeals);
            updateMealPhotoCheckBoxes(mLoggedNamesForMealPhotos);
            updateExerciseCheckBox(mIsExerciseLogged);
            updateMissionCheckBox(mIsMissionLogged);
        }
    }
}
