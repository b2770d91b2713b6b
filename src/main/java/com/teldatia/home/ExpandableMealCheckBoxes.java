/*
 * A collapsible panel of meal check boxes that marks which meals have been logged today. On
 * construction it collects its MealCheckBox children, names each from MealNames by position, and
 * starts a background task that reads today's meals from the database and maps each one to a meal
 * index. When a preference is set, today's meal photos also count. The finished map goes, on the
 * main thread, to updateCheckAndClickListeners, which selects each box that has a logged entry and
 * routes its clicks to the registered OnMealCheckedListener. The collapsed state is kept in shared
 * preferences: collapsing leaves only the next meal's box visible, and expanding shows them all
 * again.
 */
package com.teldatia.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.Meal;
import com.teldatia.db.MealPhoto;
import com.teldatia.helpers.MealNames;
import com.teldatia.helpers.ReminderTimes;
import com.teldatia.util.ContextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandableMealCheckBoxes extends ExpandableItemLayout {

    /**
     * Preference key that, when true, lets today's meal photos fill checklist slots that no logged
     * meal has claimed; it is read as false when unset.
     */
    public static final String MEAL_PHOTOS_COUNT_CHECKLIST_KEY = "meal_photos_count_checklist";

    public interface OnMealCheckedListener {
        /**
         * identifier is null when nothing was logged today for that meal index, so the listener
         * can tell a new entry from an existing one.
         */
        void onMealChecked(int mealIndex, BaseModelIdentifier identifier);
    }
    private List<MealCheckBox> mMealCheckBoxes;
    private OnMealCheckedListener mMealCheckedListener;
    private MealNames mMealNames;

    // Constructor automatically used when tag used in XML layout
    public ExpandableMealCheckBoxes(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableMealCheckBoxes(Context context) {
        this(context, null);
    }

    // Constructor automatically used when tag used in XML layout with style defined in theme
    public ExpandableMealCheckBoxes(Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected int calculateCollapseHeight() {
        // One check box row is added so the single box left visible stays on screen when
        // collapsed; before any box has been laid out, this adds 0.
        return (super.calculateCollapseHeight() + getSingleCheckBoxHeight());
    }

    @Override
    protected int getCollapseButtonId() {
        return R.id.mealCheckBoxesCollapse;
    }

    @Override
    protected int getExpandButtonId() {
        return R.id.mealCheckBoxesExpand;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expandable_meal_checkboxes;
    }

    @Override
    public boolean isCollapsed() {
        // The panel counts as collapsed when the preference has never been written.
        return getConf().getBoolean("home_meal_list_collapsed", true);
    }

    @Override
    protected void onCollapsePhase1Complete() {
        hideAllMealCheckboxesButOne();
    }

    @Override
    protected void onExpansePhase1Complete() {
        showAllMealCheckboxes();
    }

    public void reset() {
        // Reloads today's logged meals in the background; the boxes and click listeners change
        // only when the task finishes.
        new LoggedMealsDataTask(getContext()).execute();
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        getConf().edit().putBoolean("home_meal_list_collapsed", collapsed)
                .apply();
    }

    public void setOnMealCheckedListener(OnMealCheckedListener onClickListener) {
        mMealCheckedListener = onClickListener;
    }

    public void updateCheckAndClickListeners(Map<Integer, BaseModelIdentifier>
                                                     mealNumCheckedMap) {
        // Loops over NUM_MEAL_NAMES rather than the list size, so the layout must supply at least
        // that many MealCheckBox children or get throws.
        for (int i = 0; i < MealNames.NUM_MEAL_NAMES; i++) {
            // Boxed once so that the map lookup and the lambda below both use the same effectively
            // final value.
            Integer mealIndex = i;
            BaseModelIdentifier modelIdentifier = mealNumCheckedMap.get(mealIndex);
            mMealCheckBoxes.get(mealIndex).setSelected(modelIdentifier != null);

            // Each lambda captures this pass's identifier, so every reload replaces the listeners;
            // a click on an unlogged meal passes null.
            mMealCheckBoxes.get(mealIndex).setOnClickListener(
                    (view) -> onMealCheckBoxClicked(mealIndex, modelIdentifier, view)
            );
        }
    }

    private void onMealCheckBoxClicked(
            Integer mealIndex, BaseModelIdentifier identifier, View view) {
        // Clicks that come before a listener has been set are dropped.
        if (mMealCheckedListener != null) {
            mMealCheckedListener.onMealChecked(mealIndex, identifier);
        }
    }

    private SharedPreferences getConf() {
        return Application.getConf(getContext());
    }

    private int getSingleCheckBoxHeight() {
        // All the checkboxes should be the same height so get the height of
        // whichever has been drawn before and return it.
        for (MealCheckBox mealCheckBox : mMealCheckBoxes) {
            // getHeight is 0 until a view has been laid out, so the first box with a real height
            // is used; if none has one yet, 0 is returned.
            if (mealCheckBox.getHeight() > 0) {
                return mealCheckBox.getHeight();
            }
        }

        return 0;
    }

    private void hideAllMealCheckboxesButOne() {
        ReminderTimes reminderTimes = new ReminderTimes(getContext());
        // Only the box at the next meal's index stays visible; if that index is outside 0 to size
        // minus 1, every box ends up GONE.
        int visibleMealCheckBoxIndex = reminderTimes.nextMealIndex();

        for (int i = 0; i < mMealCheckBoxes.size(); i++) {
            if (i == visibleMealCheckBoxIndex) {
                mMealCheckBoxes.get(i).setVisibility(View.VISIBLE);
            } else {
                mMealCheckBoxes.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void init() {
        mMealCheckBoxes = new ArrayList<>();
        // Only direct MealCheckBox children are collected, in child order, and that order fixes
        // each box's meal index.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MealCheckBox) {
                mMealCheckBoxes.add((MealCheckBox) getChildAt(i));
            }
        }

        mMealNames = new MealNames(getContext());
        for (int i = 0; i < mMealCheckBoxes.size(); i++) {
            // Box i takes meal name i, so the child order in the layout must match the MealNames
            // order.
            mMealCheckBoxes.get(i).setName(mMealNames.mealNameWithDefault(i));
        }
        new LoggedMealsDataTask(getContext()).execute();
    }

    private void showAllMealCheckboxes() {
        for (int i = 0; i < mMealCheckBoxes.size(); i++) {
            mMealCheckBoxes.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds, off the main thread, a map from meal index to the identifier of the first record
     * logged today for that index.
     */
    private class LoggedMealsDataTask extends
            AsyncTask<Void, Void, Map<Integer, BaseModelIdentifier>> {
        private Context mContext;
        private Application mApp;

        public LoggedMealsDataTask(Context c) {
            mContext = c;
            mApp = ContextUtil.getApp(c);
        }

        @Override
        protected Map<Integer, BaseModelIdentifier> doInBackground(Void... voids) {
            Map<Integer, BaseModelIdentifier> loggedMealNumberToModelIdMap = new HashMap<>();
            for (Meal meal : Meal.mealsOnDate(
                    new Date(), mApp.db(), mApp.dbCryptoKey())) {
                // The meal's name is turned back into an index; a negative result means no known
                // name matched, and that meal is skipped.
                int mealIndex = mMealNames.findMealNameIndex(meal.mealName(mContext));
                // If two meals share an index, the first one returned wins and later ones are
                // ignored.
                if (mealIndex >= 0 && !loggedMealNumberToModelIdMap.containsKey(mealIndex)) {
                    loggedMealNumberToModelIdMap.put(mealIndex, meal.identifier());
                }
            }

            // Photos are checked after meals and only fill indexes still empty, so a logged meal
            // always takes precedence over a photo for the same slot.
            if (mealPhotosCount()) {
                for (MealPhoto mealPhoto : BaseModel.modelsOnDate(new Date(), null,
                        BaseModel.ModelType.MEAL_PHOTOS, mApp.db(), mApp.dbCryptoKey())) {
                    int mealIndex = mealPhoto.mealIndex();
                    if (mealIndex >= 0 && !loggedMealNumberToModelIdMap.containsKey(mealIndex)) {
                        loggedMealNumberToModelIdMap.put(mealIndex, mealPhoto.identifier());
                    }
                }
            }

            return loggedMealNumberToModelIdMap;
        }

        @Override
        protected void onPostExecute(Map<Integer, BaseModelIdentifier> loggedMealNumberToModelIdMap) {
            super.onPostExecute(loggedMealNumberToModelIdMap);
            // onPostExecute runs on the main thread, where the boxes may be changed.
            updateCheckAndClickListeners(loggedMealNumberToModelIdMap);
        }

        private boolean mealPhotosCount() {
            return getConf().getBoolean(MEAL_PHOTOS_COUNT_CHECKLIST_KEY,
                    false);
        }
    }
}
