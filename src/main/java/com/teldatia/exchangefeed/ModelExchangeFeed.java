/*
 * Builds a grid of food exchanges from meals. Meals are grouped by date string into sections, each
 * section into one grid per meal owner, and each grid into one row per exchange name. Each row has
 * cells for six meal columns, an unmatched-meal column, a daily total and a daily target. Callers
 * add meals through addMealExchangesConsumed, then call finishedAddingMealExchangesConsumed once.
 * That call sorts sections newest first and grids by patient id, sorts rows by daily target,
 * appends regular and fluid total rows and loads each grid's comments; adding after that throws.
 * Fluid values and meal-by-meal targets are converted to imperial when the feed was built with
 * metric off.
 */
package com.teldatia.exchangefeed;

import com.teldatia.Application;
import com.teldatia.db.Comment;
import com.teldatia.db.Meal;
import com.teldatia.jsonmapped.ModelMealExchangesConsumed;
import com.teldatia.units.MetricImperialConversion;
import com.teldatia.util.LogWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ModelExchangeFeed {
    /**
     * Holds every patient grid for one date string. setDateStr must run before any meal is added,
     * because each new grid copies the section's seconds value as its virtual id when it is
     * created.
     */
    public static class ModelExchangeFeedSection {
        private String mDateStr;
        /**
         * Seconds value of the section date, or -1 if the date failed to parse; every grid in this
         * section is given this same value as its virtual id.
         */
        private int mSecondsSince1970;
        private ArrayList<ModelExchangePatientDayGrid> mPatientDayGrids = new ArrayList<>();

        /**
         * Parses a yyyy-MM-dd string in the formatter's default time zone and returns whole
         * seconds since the epoch. Setting the calendar to GMT afterwards does not change
         * getTimeInMillis, so the instant is the one the parser produced. For example, with a UTC
         * default zone "1970-01-02" gives 86400000 ms and so 86400. Input that does not parse is
         * logged and yields -1.
         */
        private int getSecondsSince1970(String aDateStr)
        {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date;
            try {
                date = dateFormat.parse(aDateStr);
            } catch (ParseException e) {
                LogWrapper.e(TAG, "Failed to parse date: " + aDateStr, e);
                return -1;
            }

            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            dateCalendar.setTime(date);
            long millisecondsSince1970 = dateCalendar.getTimeInMillis();
            return (int) (millisecondsSince1970 / 1000);
        }

        /**
         * Finds the grid whose patient id equals the meal's owner id by linear search, creating
         * and appending one if absent, then hands the meal to that grid. Grids stay in insertion
         * order until sortByPatientId runs.
         */
        public void addMealExchangesConsumed(Meal aMeal, boolean aUseMetric) {
            // Locate the corresponding grid by patient id
            ModelExchangePatientDayGrid thePatientDayGrid = null;
            for (ModelExchangePatientDayGrid curPatientDayGrid: mPatientDayGrids) {
                if (curPatientDayGrid.getPatientId() == aMeal.ownerId()) {
                    thePatientDayGrid = curPatientDayGrid;
                    break;
                }
            }
            // Create one if necessary
            if (thePatientDayGrid == null) {
                thePatientDayGrid = new ModelExchangePatientDayGrid();
                thePatientDayGrid.setPatientId(aMeal.ownerId());
                // Every grid of one section receives the same value here, so the comment lookup in
                // linkComments gets the same id for every patient on that date.
                thePatientDayGrid.setVirtualRRId(mSecondsSince1970);
                mPatientDayGrids.add(thePatientDayGrid);
            }
            // Add in the meal information
            thePatientDayGrid.addMealExchangesConsumed(aMeal, aUseMetric);
        }

        /**
         * Appends total rows to each grid. The feed runs this after sortByPatientId, so the
         * appended rows are not reordered by sortByDayTarget.
         */
        public void constructTotalRows() {
            for (ModelExchangePatientDayGrid curDayGrid: mPatientDayGrids) {
                curDayGrid.constructTotalRows();
            }
        }

        public String getDateStr() {
            return mDateStr;
        }

        /**
         * Returns the section's own list, so changes made by the caller alter this section.
         */
        public ArrayList<ModelExchangePatientDayGrid> getPatientGridDays() {
            return mPatientDayGrids;
        }

        public void linkComments(Application aApplication) {
            for (ModelExchangePatientDayGrid curDayGrid: mPatientDayGrids) {
                curDayGrid.linkComments(aApplication);
            }
        }

        /**
         * Also recomputes the seconds value; grids created before this call keep the old one.
         */
        public void setDateStr(String aDateStr) {
            mDateStr = aDateStr;
            mSecondsSince1970 = getSecondsSince1970(mDateStr);
        }

        public void setExpanded(boolean aExpanded) {
            for (ModelExchangePatientDayGrid curDayGrid: mPatientDayGrids) {
                curDayGrid.setExpanded(aExpanded);
            }
        }

        /**
         * Sort the patient day grids by id
         */
        public void sortByPatientId() {
            // Sorts ascending by patient id, then reorders each grid's rows by daily target.
            Collections.sort(mPatientDayGrids, new Comparator<ModelExchangePatientDayGrid>() {
                @Override
                public int compare(ModelExchangePatientDayGrid object1, ModelExchangePatientDayGrid object2)
                {
                    int id1 = object1.getPatientId();
                    int id2 = object2.getPatientId();
                    return id1 - id2;
                }
            });

            for (ModelExchangePatientDayGrid curDayGrid: mPatientDayGrids) {
                curDayGrid.sortByDayTarget();
            }
        }
    }

    /**
     * Accumulates one patient's meals for one day. It keeps per-column logged flags, meal ids and
     * regular/fluid totals in three seven-slot lists, plus one row per exchange name and the grand
     * target sums that constructTotalRows reads later.
     */
    public static class ModelExchangePatientDayGrid {
        private int mPatientId;
        private int mVirtualRRId;
        private ArrayList<Comment> mComments = new ArrayList<>();
        // Index 0 - 5 will be for some meal idx, index 6 will be for some unknown meal idx
        private ArrayList<Boolean> mMealLoggedFlags7 = new ArrayList<>();
        /**
         * For each meal column, the rrId of each meal placed there, in the order the meals were
         * added.
         */
        private ArrayList<ArrayList<Integer>> mMealIdsForMeals7 = new ArrayList<>();
        // Index 0 - 5 will be for some meal idx, index 6 will be for some unknown meal idx
        private ArrayList<ModelExchangeMealTotal> mMealTotals7 = new ArrayList<>();
        /**
         * One row per exchange name, matched by exact string equality on the first column name;
         * total rows are appended only by constructTotalRows.
         */
        private ArrayList<ModelExchangeRow> mExchangeRows = new ArrayList<>();
        /**
         * Grand target sums for the two total rows, filled only while the first meal is added (see
         * mHasPopulatedGrandTotalTargets).
         */
        private int mGrandTotalTargetMinFluid = 0;
        private int mGrandTotalTargetMinRegular = 0;
        private int mGrandTotalTargetMaxFluid = 0;
        private int mGrandTotalTargetMaxRegular = 0;
        /**
         * Set true at the end of the first addMealExchangesConsumed call, which stops further
         * grand target accumulation.
         */
        private boolean mHasPopulatedGrandTotalTargets = false;
        private boolean mExpanded = false;
        /**
         * Set only after a non-null meal-by-meal target list has been applied, so later meals keep
         * retrying until one supplies such a list.
         */
        private boolean mHasPopulatedDefaultMealToMealTargets = false;

        /**
         * Fills all seven meal-column slots up front, so get and set by index 0 to 6 stay in
         * range.
         */
        ModelExchangePatientDayGrid() {
            for (int curIdx = 0; curIdx < 7; curIdx++) {
                mMealLoggedFlags7.add(false);
                mMealIdsForMeals7.add(new ArrayList<Integer>());
                mMealTotals7.add(new ModelExchangeMealTotal());
            }
        }

        /**
         * Set default meal by meal min/max targets
         * @param aMealByMealMinMaxTargets default targets
         */
        private void setDefaultMealToMealTargets(ArrayList<ModelMealExchangesConsumed.ModelExchangeMealByMealTargets>
                                                         aMealByMealMinMaxTargets) {
            // A null list leaves the populated flag false, so the next meal with meal-by-meal data
            // tries again.
            if (aMealByMealMinMaxTargets == null) {
                return;
            }

            for (ModelMealExchangesConsumed.ModelExchangeMealByMealTargets curNameTargets:
                    aMealByMealMinMaxTargets) {
                ModelExchangeRow curRow = null;
                // Locate the corresponding row
                for (ModelExchangeRow curExchangeRow: mExchangeRows) {
                    if (curExchangeRow.getFirstColName().equals(curNameTargets.name)) {
                        curRow = curExchangeRow;
                        break;
                    }
                }
                // If we could not locate the corresponding row, create one
                if (curRow == null) {
                    // A row created here may have no consumed value and no daily target until a
                    // later meal supplies them.
                    curRow = new ModelExchangeRow(curNameTargets.name, curNameTargets.isFluidExchange);
                    mExchangeRows.add(curRow);
                }

                // Each inner list is read as [min, max] for the meal column at the same position.
                // Position maps straight to cell index, so a list of seven entries also reaches
                // the unmatched column 6.
                for (int mealIdx = 0; mealIdx < curNameTargets.mealByMealMinMaxTargets.size(); mealIdx++) {
                    ModelExchangeValueCell curCell = curRow.getExchangeCells().get(mealIdx);
                    ArrayList<Integer> minMaxTarget = curNameTargets.mealByMealMinMaxTargets.get(mealIdx);
                    curCell.setTargetMin(minMaxTarget.get(0));
                    curCell.setTargetMax(minMaxTarget.get(1));
                }
            }
            mHasPopulatedDefaultMealToMealTargets = true;
        }

        /**
         * Folds one meal into the grid. It picks the column, sets the logged flag and records the
         * meal id, then handles each consumed exchange: meal total, row cell value, targets and
         * daily total. Calling it after constructTotalRows would leave this meal out of the total
         * rows, which the feed prevents by rejecting adds once finalized.
         */
        public void addMealExchangesConsumed(Meal aMeal, boolean aUseMetric) {
            // Construct row representing all the targets for each name (fruit, grain, dairy, etc..)
            if (!mHasPopulatedDefaultMealToMealTargets && aMeal.getExchangesConsumed().hasMealByMeal) {
                // Convert the meal by meal targets into imperial if necessary
                ArrayList<ModelMealExchangesConsumed.ModelExchangeMealByMealTargets> allMealByMealTargets;
                // The whole default target list is converted only when the feed is in imperial
                // mode.
                if (!aUseMetric) {
                    allMealByMealTargets = MetricImperialConversion.convertToImperial(aMeal.getExchangesConsumed().allMealByMealTargets);
                } else {
                    allMealByMealTargets = aMeal.getExchangesConsumed().allMealByMealTargets;
                }
                setDefaultMealToMealTargets(allMealByMealTargets);
            }
            int theMealIdx = aMeal.getExchangesConsumed().mealIdx;
            // Any meal index outside 0 to 5, such as -1 or 6, is counted in column 6.
            if (theMealIdx < 0 || theMealIdx >= 6) {
                theMealIdx = 6;
            }
            mMealLoggedFlags7.set(theMealIdx, true);
            mMealIdsForMeals7.get(theMealIdx).add(aMeal.rrId());
            for (ModelMealExchangesConsumed.ModelExchangeTargetAndConsumed curExchangeConsumed: aMeal.getExchangesConsumed().exchangesConsumed) {
                // Only fluid entries are converted; regular exchange counts are used unchanged in
                // either unit mode.
                if (curExchangeConsumed.isFluidExchange && !aUseMetric) {
                    // If in imperial mode, convert to imperial for fluid values only
                    curExchangeConsumed = MetricImperialConversion.convertToImperial(curExchangeConsumed);
                }
                // Keep track of the total for this meal
                if (curExchangeConsumed.isFluidExchange) {
                    // Fluid and regular amounts are summed separately for each meal, so
                    // constructTotalRows can build the two total rows independently.
                    ModelExchangeMealTotal curMealTotal = mMealTotals7.get(theMealIdx);
                    curMealTotal.setFluid(curMealTotal.getFluid() + curExchangeConsumed.valueConsumed);
                } else {
                    ModelExchangeMealTotal curMealTotal = mMealTotals7.get(theMealIdx);
                    curMealTotal.setRegular(curMealTotal.getRegular() + curExchangeConsumed.valueConsumed);
                }
                // Construct row representing all the targets for each name (fruit, grain, dairy, etc..)
                ModelExchangeRow theExchangeRow = null;
                for (ModelExchangeRow curExchangeRow: mExchangeRows) {
                    if (curExchangeRow.getFirstColName().equals(curExchangeConsumed.name)) {
                        theExchangeRow = curExchangeRow;
                        break;
                    }
                }
                // If we could not locate, then construct a new one
                if (theExchangeRow == null) {
                    theExchangeRow = new ModelExchangeRow(curExchangeConsumed.name, curExchangeConsumed.isFluidExchange);
                    mExchangeRows.add(theExchangeRow);
                }
                // Increment the value in the appropriate cell for the meal
                ModelExchangeValueCell theValueCell = theExchangeRow.getExchangeCells().get(theMealIdx);
                // The cell starts null so an empty column prints blank. The first value replaces
                // null and later meals in the same column add to it; for example, 2 then 1 gives
                // 3.
                if (theValueCell.getValue() == null) {
                    theValueCell.setValue(curExchangeConsumed.valueConsumed);
                } else {
                    theValueCell.setValue(theValueCell.getValue() + curExchangeConsumed.valueConsumed);
                }
                // Populate with the meal targets if meal by meal
                if (aMeal.getExchangesConsumed().hasMealByMeal) {
                    theValueCell.setTargetMin(curExchangeConsumed.mealMin);
                    theValueCell.setTargetMax(curExchangeConsumed.mealMax);
                }
                // Populate the daily total target if necessary
                ModelExchangeValueCell totalTargetCell = theExchangeRow.getTargetCell();
                // Daily targets come from the first consumed entry seen for this row and are never
                // overwritten afterwards.
                if (totalTargetCell.getTargetMin() == null) {
                    totalTargetCell.setTargetMin(curExchangeConsumed.dailyMin);
                    totalTargetCell.setTargetMax(curExchangeConsumed.dailyMax);
                }
                // Accumulate the grand total target, only do this once per patient day grid
                if (curExchangeConsumed.isFluidExchange && !mHasPopulatedGrandTotalTargets) {
                    mGrandTotalTargetMinFluid += curExchangeConsumed.dailyMin;
                    mGrandTotalTargetMaxFluid += curExchangeConsumed.dailyMax;
                } else if (!mHasPopulatedGrandTotalTargets) {
                    mGrandTotalTargetMinRegular += curExchangeConsumed.dailyMin;
                    mGrandTotalTargetMaxRegular += curExchangeConsumed.dailyMax;
                }
                // Accumulate the daily total
                ModelExchangeValueCell totalDailyCell = theExchangeRow.getTotalCell();
                // Starting from 0 makes the total cell show 0 rather than blank once any entry has
                // touched the row, even if every consumed value was 0.
                if (totalDailyCell.getValue() == null) {
                    totalDailyCell.setValue(0);
                }
                totalDailyCell.setValue(totalDailyCell.getValue() + curExchangeConsumed.valueConsumed);
            }

            mHasPopulatedGrandTotalTargets = true;
        }

        /**
         * This should be called when finished adding.  Presently this computes the total
         * for each meal column, and total across the entire row.
         */
        public void constructTotalRows() {
            // Add on two more rows to the exchange table, one for regular exchanges and one for
            // fluid exchanges
            ModelExchangeRow theRegularExchangeRow = new ModelExchangeRow("Total", false);
            theRegularExchangeRow.setIsTotalRow(true);
            mExchangeRows.add(theRegularExchangeRow);
            ModelExchangeRow theFluidExchangeRow = new ModelExchangeRow("Total", true);
            theFluidExchangeRow.setIsTotalRow(true);
            mExchangeRows.add(theFluidExchangeRow);
            // Columns whose total is 0 keep a null value, so they display blank and are not marked
            // as total cells. For example, regular totals 2,0,3,0,0,0,1 fill columns 0, 2 and 6
            // and give a running total of 6.
            int theRegularExchangeRunningTotal = 0;
            int theFluidExchangeRunningTotal = 0;
            for (int curIndex = 0; curIndex < 7; curIndex++) {
                if (!(mMealTotals7.get(curIndex).getRegular() == 0)) {
                    theRegularExchangeRunningTotal += mMealTotals7.get(curIndex).getRegular();
                    theRegularExchangeRow.getExchangeCells().get(curIndex).setValue(mMealTotals7.get(curIndex).getRegular());
                    theRegularExchangeRow.getExchangeCells().get(curIndex).setIsTotalCell(true);
                }
                if (!(mMealTotals7.get(curIndex).getFluid() == 0)) {
                    theFluidExchangeRunningTotal += mMealTotals7.get(curIndex).getFluid();
                    theFluidExchangeRow.getExchangeCells().get(curIndex).setValue(mMealTotals7.get(curIndex).getFluid());
                    theFluidExchangeRow.getExchangeCells().get(curIndex).setIsTotalCell(true);
                }
            }
            // The grand total cell holds the sum over all seven columns, and the target cell holds
            // the grand target sums gathered from the first meal.
            theRegularExchangeRow.getTotalCell().setValue(theRegularExchangeRunningTotal);
            theRegularExchangeRow.getTotalCell().setIsTotalCell(true);
            theRegularExchangeRow.getTotalCell().setIsGrandTotalCell(true);
            theRegularExchangeRow.getTargetCell().setTargetMin(mGrandTotalTargetMinRegular);
            theRegularExchangeRow.getTargetCell().setTargetMax(mGrandTotalTargetMaxRegular);
            theRegularExchangeRow.getTargetCell().setIsTargetCell(true);
            theRegularExchangeRow.getTargetCell().setIsGrandTotalCell(true);

            theFluidExchangeRow.getTotalCell().setValue(theFluidExchangeRunningTotal);
            theFluidExchangeRow.getTotalCell().setIsTotalCell(true);
            theFluidExchangeRow.getTotalCell().setIsGrandTotalCell(true);
            theFluidExchangeRow.getTargetCell().setTargetMin(mGrandTotalTargetMinFluid);
            theFluidExchangeRow.getTargetCell().setTargetMax(mGrandTotalTargetMaxFluid);
            theFluidExchangeRow.getTargetCell().setIsTargetCell(true);
            theFluidExchangeRow.getTargetCell().setIsGrandTotalCell(true);
        }

        public ArrayList<Comment> getComments() {
            return mComments;
        }

        public ArrayList<ModelExchangeRow> getExchangeRows() {
            return mExchangeRows;
        }

        public boolean getExpanded() {
            return mExpanded;
        }

        /**
         * @return all meal ids for the given meal column, will always be non-null but size zero if
         * none for the meal column
         */
        public ArrayList<Integer> getMealIds(int aMealIdx) {
            // Valid indexes are 0 to 6; the returned list is the grid's own field.
            return mMealIdsForMeals7.get(aMealIdx);
        }

        /**
         * @return per meal column, true if at least one meal was logged for that column, false
         * otherwise
         */
        public ArrayList<Boolean> getMealLoggedFlags7() {
            return mMealLoggedFlags7;
        }

        public int getPatientId() {
            return mPatientId;
        }

        public int getVirtualRRId() {
            return mVirtualRRId;
        }

        /**
         * Looks up comments of kind "exchange_grid" associated with the section-wide virtual id
         * and drops those that filterReplacedComments removes. It replaces the previous list
         * instead of appending to it, so calling it again does not duplicate entries.
         */
        public void linkComments(Application aApplication) {
            ArrayList<Comment> foundComments = Comment.commentsByAssociated("exchange_grid", mVirtualRRId,
                    aApplication.db(), aApplication.dbCryptoKey(), false);
            mComments.clear();
            mComments.addAll(Comment.filterReplacedComments(foundComments));
        }

        public void setExpanded(boolean aExpanded) {
            mExpanded = aExpanded;
        }

        public void setPatientId(int aPatientId) {
            mPatientId = aPatientId;
        }

        public void setVirtualRRId(int aVirtualRRId) {
            mVirtualRRId = aVirtualRRId;
        }

        /**
         * Sort the rows by their daily target, 16-32, 12-14, 10, 8, 0
         */
        public void sortByDayTarget() {
            if (mExchangeRows == null) {
                return;
            }

            // The comparator subtracts the first row's target min from the second row's, which
            // gives descending order by daily target min, and rows whose target min is null sort
            // after all others. For example, mins 12, null, 16 end up as 16, 12, null.
            Collections.sort(mExchangeRows,
                    new Comparator<ModelExchangeFeed.ModelExchangeRow>() {
                        public int compare(ModelExchangeFeed.ModelExchangeRow object1, ModelExchangeFeed.ModelExchangeRow object2)
                        {
                            ModelExchangeValueCell targetItem1 = object1.getTargetCell();
                            ModelExchangeValueCell targetItem2 = object2.getTargetCell();
                            Integer item1Max = targetItem2.getTargetMin();
                            Integer item2Max = targetItem1.getTargetMin();
                            if (item1Max == null || item2Max == null) {
                                // Reached only when at least one min is null, so this reference
                                // comparison is true only when both are null.
                                if (item1Max == item2Max) {
                                    return 0;
                                }
                                return item1Max == null ? -1 : 1;
                            }
                            return item1Max - item2Max;
                        }
                    });
        }
    }

    /**
     * A display row of nine cells: indexes 0 to 6 are meal columns, 7 is the daily total and 8 is
     * the daily target. The fluid flag given to the constructor is copied into every cell and is
     * never changed afterwards.
     */
    public static class ModelExchangeRow {
        private static final int TOTAL_CELL_INDEX = 7;
        private static final int TARGET_CELL_INDEX = 8;
        private boolean mIsTotalRow = false;
        private boolean mIsFluidExchange = false;
        private ArrayList<ModelExchangeValueCell> mExchangeCells = new ArrayList<>();
        private String mFirstColName;

        public ModelExchangeRow(String aFirstColName, boolean aIsFluidExchange) {
            mIsFluidExchange = aIsFluidExchange;
            mFirstColName = aFirstColName;
            for (int idx = 0; idx < 9; idx++) {
                ModelExchangeValueCell newCell = new ModelExchangeValueCell();
                newCell.setIsFluidExchange(mIsFluidExchange);
                newCell.setIsTotalCell(idx == TOTAL_CELL_INDEX);
                newCell.setIsTargetCell(idx == TARGET_CELL_INDEX);
                mExchangeCells.add(newCell);
            }
        }

        public ArrayList<ModelExchangeValueCell> getExchangeCells() {
            return mExchangeCells;
        }

        public String getFirstColName() {
            return mFirstColName;
        }

        public boolean getIsTotalRow() {
            return mIsTotalRow;
        }

        public ModelExchangeValueCell getTargetCell() {
            return mExchangeCells.get(TARGET_CELL_INDEX);
        }

        public ModelExchangeValueCell getTotalCell() {
            return mExchangeCells.get(TOTAL_CELL_INDEX);
        }

        /**
         * @return true if this row is fluid exchanges only, false if it is regular exchanges only
         */
        public boolean isFluid() {
            return mIsFluidExchange;
        }

        public void setIsTotalRow(boolean aIsTotalRow) {
            mIsTotalRow = aIsTotalRow;
        }
    }

    /**
     * One grid cell: either a value cell or, when flagged as a target cell, a holder for a min/max
     * target range.
     */
    public static class ModelExchangeValueCell {
        // May be null
        private Integer mValue = null;
        // May be null
        private Integer mTargetMin = null;
        // May be null
        private Integer mTargetMax = null;
        private boolean mIsTotalCell = false;
        private boolean mIsTargetCell = false;
        private boolean mIsGrandTotalCell = false;
        private boolean mIsFluidExchange = false;

        /**
         * These accessors are private but still reachable from the other nested classes of
         * ModelExchangeFeed, which read and set targets through them.
         */
        private Integer getTargetMax() {
            return mTargetMax;
        }

        private Integer getTargetMin() {
            return mTargetMin;
        }

        private void setTargetMax(int aTargetMax) {
            mTargetMax = aTargetMax;
        }

        private void setTargetMin(int aTargetMin) {
            mTargetMin = aTargetMin;
        }

        public boolean getIsFluidExchange() {
            return mIsFluidExchange;
        }

        public boolean getIsGrandTotalCell() {
            return mIsGrandTotalCell;
        }

        public boolean getIsTargetCell() {
            return mIsTargetCell;
        }

        public boolean getIsTotalCell() {
            return mIsTotalCell;
        }

        /**
         * Returns empty text when no target is set or both bounds are 0, and a single number when
         * min equals max (10 and 10 give "10"). Otherwise it returns "min - max" with US
         * formatting (12 and 14 give "12 - 14").
         */
        public String getTargetString() {
            if (getTargetMin() == null && getTargetMax() == null) {
                return "";
            }

            if (getTargetMin() == 0 && getTargetMax() == 0) {
                return "";
            }

            if (getTargetMin().equals(getTargetMax())) {
                return String.valueOf(getTargetMin());
            } else {
                return String.format(Locale.US, "%d - %d", getTargetMin(), getTargetMax());
            }
        }

        /**
         * @return value, or null if there is no associated value
         */
        public Integer getValue() {
            return mValue;
        }

        public void setIsFluidExchange(boolean aIsFluidExchange) {
            mIsFluidExchange = aIsFluidExchange;
        }

        public void setIsGrandTotalCell(boolean aIsGrandTotalCell) {
            mIsGrandTotalCell = aIsGrandTotalCell;
        }

        public void setIsTargetCell(boolean aIsTargetCell) {
            mIsTargetCell = aIsTargetCell;
        }

        public void setIsTotalCell(boolean aIsTotalCell) {
            mIsTotalCell = aIsTotalCell;
        }

        public void setValue(int aValue) {
            mValue = aValue;
        }

        @Override
        public String toString() {
            // Target cells render their range; other cells render their value, or an empty string
            // when no value was set.
            if (mIsTargetCell) {
                return getTargetString();
            } else {
                if (getValue() == null) {
                    return "";
                } else {
                    return String.valueOf(getValue());
                }
            }
        }
    }

    /**
     * Running regular and fluid sums for one meal column, both starting at 0.
     */
    public static class ModelExchangeMealTotal {
        private int mRegular = 0;
        private int mFluid = 0;

        public int getFluid() {
            return mFluid;
        }

        public int getRegular() {
            return mRegular;
        }

        public void setFluid(int aFluid) {
            mFluid = aFluid;
        }

        public void setRegular(int aRegular) {
            mRegular = aRegular;
        }
    }

    private static final String TAG = "ModelExchangeFeed";
    /**
     * Fixed at construction and passed to every grid, where it decides whether values are
     * converted to imperial.
     */
    private boolean mUseMetric;
    private ArrayList<ModelExchangeFeedSection> mFeedSections = new ArrayList<>();
    /**
     * Set by finishedAddingMealExchangesConsumed; once true, any further meal is rejected with an
     * exception.
     */
    private boolean mHasBeenFinalized = false;

    public ModelExchangeFeed(boolean aUseMetric) {
        mUseMetric = aUseMetric;
    }

    private void constructTotalRows() {
        for (ModelExchangeFeedSection curFeedSection: mFeedSections) {
            curFeedSection.constructTotalRows();
        }
    }

    private void linkComments(Application aApplication) {
        for (ModelExchangeFeedSection curFeedSection: mFeedSections) {
            curFeedSection.linkComments(aApplication);
        }
    }

    /**
     * Sort the sections by date, newer first.  Also sort each section by patient id
     */
    private void sortSectionsByDateAndPatientId() {
        // Dates are compared as strings. For yyyy-MM-dd text this order matches calendar order,
        // and comparing date2 to date1 puts newer dates first.
        Collections.sort(mFeedSections, new Comparator<ModelExchangeFeedSection>() {
            @Override
            public int compare(ModelExchangeFeedSection object1, ModelExchangeFeedSection object2)
            {
                String date1 = object1.getDateStr();
                String date2 = object2.getDateStr();
                return date2.compareTo(date1);
            }
        });

        for (ModelExchangeFeedSection curFeedSection: mFeedSections) {
            curFeedSection.sortByPatientId();
        }
    }

    /**
     * Meals without exchanges are ignored. Every other meal goes into the section whose date
     * string equals the meal's, found by linear search and created on first use.
     */
    public void addMealExchangesConsumed(Meal aMeal) {
        if (mHasBeenFinalized) {
            throw new IllegalStateException("Already been finalized");
        }

        if (!(aMeal.hasExchangesConsumed())) {
            // Skip if this meal does not have any exchanges consumed
            return;
        }

        String theIdForMeal = aMeal.dateString();
        // Try to locate the corresponding section
        ModelExchangeFeedSection theSection = null;
        for (ModelExchangeFeedSection curSection: mFeedSections) {
            if (curSection.getDateStr().equals(theIdForMeal)) {
                theSection = curSection;
                break;
            }
        }
        // If unable to locate, then construct a new one
        if (theSection == null) {
            theSection = new ModelExchangeFeedSection();
            theSection.setDateStr(theIdForMeal);
            mFeedSections.add(theSection);
        }
        // Add this meal in
        theSection.addMealExchangesConsumed(aMeal, mUseMetric);
    }

    /**
     * Call this method after adding all meal exchanges in.  This method will sort the resultant
     * sections.
     */
    public void finishedAddingMealExchangesConsumed(Application aApplication) {
        // Sorting runs before the totals are built, so the two appended total rows stay at the end
        // of each grid's rows. Comments are linked last, and only then are further adds blocked.
        sortSectionsByDateAndPatientId();
        constructTotalRows();
        linkComments(aApplication);
        mHasBeenFinalized = true;
    }

    /**
     * Returns the feed's own list; it is in insertion order until finishing sorts it.
     */
    public ArrayList<ModelExchangeFeedSection> getFeedSections() {
        return mFeedSections;
    }

    /**
     * Applies the flag to every grid in every section.
     */
    public void setAllExpanded(boolean aExpanded) {
        for (ModelExchangeFeedSection curFeedSection: mFeedSections) {
            curFeedSection.setExpanded(aExpanded);
        }
    }
}
