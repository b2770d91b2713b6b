/*
 * Fetches the meal plan, normalises it into seven days of at least six meals each, and stores it
 * in the app's holder, from which the list is drawn. showPlan turns the held plan into a flat list
 * of rows, each day header followed by its meal rows; rows hold only indexes, so getView reads the
 * meal from the holder when drawn. Tapping a header opens CloneDayOfMeals and awaits its result;
 * tapping a meal opens EditMealPlanFoods. onResume redraws from the holder, and a successful clone
 * also saves the plan to the server.
 */
package com.teldatia.mealplanning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivitySingleSelectListBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.MealPlan;
import com.teldatia.jsonmapped.MealPlanResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The week's meal plan, day by day (Monday first): each day's meals with their foods. Tapping a
 * meal edits its foods; tapping a day fills it from another day. The plan is fetched from the
 * server and kept in the app's MealPlanDataHolder, which the editing screens change and save.
 */
public class MealPlanDays extends RRNoDrawActivity implements SAHTTPDelegate<MealPlanResponse> {

    /**
     * The fixed meal slots, matching templatesMeal0 to 5 and the names "_meal_name_0" to
     * "_meal_name_5".
     */
    private static final int MEALS_PER_DAY = 6;
    private static final int REQUEST_CLONE_DAY = 6310;

    /**
     * The jump to a day happens only when this is true and an offset is given.
     */
    @InjectExtra(value = "shouldLaunchToDay", optional = true) private Boolean shouldLaunchToDay;
    /**
     * 1 for today, 2 for tomorrow.
     */
    @InjectExtra(value = "launchDayOffset", optional = true) private Integer launchDayOffset;

    private ActivitySingleSelectListBinding binding;
    private MealPlanDataHolder mHolder;
    /**
     * DayRow and MealRow objects in display order, so a list position indexes this list directly.
     */
    private final ArrayList<Object> mRows = new ArrayList<>();
    private final RowAdapter mAdapter = new RowAdapter();
    private String[] mDayNames;

    /**
     * A day header row.
     */
    private static class DayRow {
        /**
         * 0 is Monday through 6 Sunday, indexing mDayNames and the held plan's days.
         */
        final int dayIndex;

        DayRow(int dayIndex) {
            this.dayIndex = dayIndex;
        }
    }

    /**
     * A meal row.
     */
    private static class MealRow {
        final int dayIndex;
        final int mealIndex;

        MealRow(int dayIndex, int mealIndex) {
            this.dayIndex = dayIndex;
            this.mealIndex = mealIndex;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySingleSelectListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.menu_item_meal_planner));

        // Same Monday-first order as the day lists read in day().
        mDayNames = new String[]{getString(R.string.monday), getString(R.string.tuesday), getString(R.string.wednesday),
                getString(R.string.thursday), getString(R.string.friday), getString(R.string.saturday), getString(R.string.sunday)};
        mHolder = app.mealPlanDataHolder();
        binding.listView.setAdapter(mAdapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> open(mRows.get(position)));
        fetch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from editing a meal or cloning a day: the held plan has changed.
        if (mHolder.getCurrentMealPlan() != null) {
            showPlan();
        }
    }

    private void fetch() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("get_meal_plan", null, this, 0, MealPlanResponse.class, app);
    }

    @Override
    public void requestSuccess(MealPlanResponse response, int tag) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // With no plan in the response an empty plan is used, so every day gets only placeholder
        // meals.
        MealPlan plan = response.mealPlan != null ? response.mealPlan : new MealPlan();
        ArrayList<ArrayList<MealPlan.Meal>> days = new ArrayList<>();
        String language = Locale.getDefault().getLanguage();
        for (int dayIndex = 0; dayIndex < 7; dayIndex++) {
            days.add(withAllMeals(day(plan, dayIndex, language)));
        }
        // Every template slot of the plan is given a list, empty if the server sent none.
        for (int mealIndex = 0; mealIndex < MEALS_PER_DAY; mealIndex++) {
            if (templates(plan, mealIndex) == null) {
                setTemplates(plan, mealIndex, new ArrayList<MealPlan.Meal>());
            }
        }
        mHolder.originalMealPlan = plan;
        mHolder.setCurrentMealPlan(days);
        mHolder.setExchangeDefinitions(response.exchangeDefinitions != null ? response.exchangeDefinitions : new ArrayList<>());
        showPlan();

        // With both extras the list scrolls to the target day's header.
        if (Boolean.TRUE.equals(shouldLaunchToDay) && launchDayOffset != null) {
            // Monday is 0; today is offset 1, tomorrow 2.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, launchDayOffset - 1);
            // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so adding 5 mod 7 gives Monday 0 and
            // Sunday 6; tomorrow (offset 2) on a Wednesday is Thursday 5, giving index 3.
            int dayIndex = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            // One header per earlier day plus their meal rows: for index 2 with six meals a day, 2
            // + 12 = 14, the Wednesday header.
            int position = dayIndex;
            for (int i = 0; i < dayIndex; i++) {
                position += days.get(i).size();
            }
            binding.listView.setSelection(position);
        }
    }

    @Override
    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // The dialog's retry action runs fetch again.
        GenericNetworkFailureDialog.createDialog(this, this::fetch).show();
    }

    private static ArrayList<MealPlan.Meal> day(MealPlan plan, int dayIndex, String language) {
        // Danish and German use their own day lists; any other language uses the default ones, and
        // a null entry is handled by withAllMeals.
        if (language.equals("da")) {
            return new ArrayList[]{plan.monday_da, plan.tuesday_da, plan.wednesday_da, plan.thursday_da, plan.friday_da, plan.saturday_da, plan.sunday_da}[dayIndex];
        } else if (language.equals("de")) {
            return new ArrayList[]{plan.monday_de, plan.tuesday_de, plan.wednesday_de, plan.thursday_de, plan.friday_de, plan.saturday_de, plan.sunday_de}[dayIndex];
        }
        return new ArrayList[]{plan.monday, plan.tuesday, plan.wednesday, plan.thursday, plan.friday, plan.saturday, plan.sunday}[dayIndex];
    }

    /**
     * A day always has its six meals, in order (the meal names of the settings, "_meal_name_0" to
     * 5), so any of them can be planned; meals under other names follow them.
     */
    private static ArrayList<MealPlan.Meal> withAllMeals(ArrayList<MealPlan.Meal> meals) {
        ArrayList<MealPlan.Meal> given = meals != null ? meals : new ArrayList<MealPlan.Meal>();
        ArrayList<MealPlan.Meal> day = new ArrayList<>();
        for (int mealIndex = 0; mealIndex < MEALS_PER_DAY; mealIndex++) {
            MealPlan.Meal meal = null;
            // With no break, the last meal with the slot's name is used.
            for (MealPlan.Meal m : given) {
                if (("_meal_name_" + mealIndex).equals(m.mealName)) {
                    meal = m;
                }
            }
            if (meal == null) {
                // A missing slot gets a placeholder of plan type "foods" and, below, an empty food
                // list.
                meal = new MealPlan.Meal();
                meal.mealName = "_meal_name_" + mealIndex;
                meal.planType = "foods";
            }
            day.add(meal);
        }
        for (MealPlan.Meal m : given) {
            if (!day.contains(m)) {
                day.add(m);
            }
        }
        // Every meal ends with a non-null food list, which getView relies on when it calls
        // isEmpty.
        for (MealPlan.Meal meal : day) {
            if (meal.foods == null) {
                meal.foods = new ArrayList<>();
            }
        }
        return day;
    }

    private static ArrayList<MealPlan.Meal> templates(MealPlan plan, int mealIndex) {
        // Only valid for indexes 0 to 5; any other index throws ArrayIndexOutOfBoundsException.
        return new ArrayList[]{plan.templatesMeal0, plan.templatesMeal1, plan.templatesMeal2, plan.templatesMeal3,
                plan.templatesMeal4, plan.templatesMeal5}[mealIndex];
    }

    private static void setTemplates(MealPlan plan, int mealIndex, ArrayList<MealPlan.Meal> templates) {
        switch (mealIndex) {
            case 0: plan.templatesMeal0 = templates; break;
            case 1: plan.templatesMeal1 = templates; break;
            case 2: plan.templatesMeal2 = templates; break;
            case 3: plan.templatesMeal3 = templates; break;
            case 4: plan.templatesMeal4 = templates; break;
            // The default case handles index 5, the only remaining value the callers pass.
            default: plan.templatesMeal5 = templates; break;
        }
    }

    private void showPlan() {
        // Rebuilt from the holder each time, so edits made elsewhere to the held plan show up
        // here.
        mRows.clear();
        ArrayList<ArrayList<MealPlan.Meal>> days = mHolder.getCurrentMealPlan();
        for (int dayIndex = 0; dayIndex < days.size(); dayIndex++) {
            mRows.add(new DayRow(dayIndex));
            for (int mealIndex = 0; mealIndex < days.get(dayIndex).size(); mealIndex++) {
                mRows.add(new MealRow(dayIndex, mealIndex));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void open(Object row) {
        if (row instanceof DayRow) {
            Intent intent = new Intent(this, CloneDayOfMeals.class);
            intent.putExtra("targetDayIndex", ((DayRow) row).dayIndex);
            startActivityForResult(intent, REQUEST_CLONE_DAY);
        } else {
            Intent intent = new Intent(this, EditMealPlanFoods.class);
            intent.putExtra("dayIndex", ((MealRow) row).dayIndex);
            intent.putExtra("mealIndex", ((MealRow) row).mealIndex);
            // Started without a result; the changed foods appear through onResume.
            startActivity(intent);
        }
        transitionPushHorizontal();
    }

    /**
     * A cloned day is only in the held plan: saving it is left to this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CLONE_DAY && resultCode == RESULT_OK) {
            // The clone screen changes only the held plan, so it is saved here before the rows are
            // rebuilt.
            mHolder.saveCurrentMealPlanToServer();
            showPlan();
        }
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two types keep a header's recycled view a TextView and a meal's an entry layout,
            // which the casts in getView rely on.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof DayRow ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Object row = mRows.get(position);
            if (row instanceof DayRow) {
                TextView header = convertView != null ? (TextView) convertView
                        : (TextView) inflater.inflate(R.layout.meal_plan_accept_or_reject_header, parent, false);
                header.setText(mDayNames[((DayRow) row).dayIndex]);
                return header;
            }
            View view = convertView != null ? convertView : inflater.inflate(R.layout.meal_plan_days_entry, parent, false);
            MealPlan.Meal meal = mHolder.getCurrentMealPlan().get(((MealRow) row).dayIndex).get(((MealRow) row).mealIndex);
            ((TextView) view.findViewWithTag("lhs")).setText(mHolder.realTimeMealTranslate(meal.mealName));
            ((TextView) view.findViewWithTag("rhs")).setText(meal.foods.isEmpty() ? "-" : TextUtils.join("\n", meal.foods));
            return view;
        }
    }

    @Override
    public String screenName() {
        return "MealPlanDays";
    }
}
