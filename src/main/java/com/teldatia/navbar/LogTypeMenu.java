/*
 * Shows the log types as tappable items, hides those whose type is disabled, and on RecoveryPath
 * builds may regroup them into two columns when they would not fit. init inflates the layout and
 * wires the meal image, meal heading and photo shortcuts. It then collects the direct LogMenuItem
 * children into mAllItems in layout order, sets their visibility, attaches one click listener per
 * item and inserts a past-meal tooltip right after the BACK_LOG_MEAL item. The first onSizeChanged
 * measures one entry's height; after that, each show re-reads visibility, and a change makes
 * checkSizeFits rebuild the children as one or two columns. Taps open the type's screen, offer a
 * bottom-sheet choice for feelings or thoughts, or, for goals, fetch goals from the server before
 * choosing a screen.
 */
package com.teldatia.navbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldatia.Application;
import com.teldatia.CheckInAble;
import com.teldatia.FlavorConfig;
import com.teldatia.FlavorConfigInterface;
import com.teldatia.FlavorHelper;
import com.teldatia.LogEntry;
import com.teldatia.R;
import com.teldatia.RRBaseActivity;
import com.teldatia.databinding.ContentBacklogTooltipBinding;
import com.teldatia.dysfunctionalthought.DysfunctionalThoughtLogEntry;
import com.teldatia.explainers.FirstExplainerDialogFragment;
import com.teldatia.explainers.LogExplainerType;
import com.teldatia.goals.ManageGoals;
import com.teldatia.helpers.BacklogTooltipHelper;
import com.teldatia.jsonmapped.GoalsForReview;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.photosofmeals.PhotosOfMealsChooseMeal;
import com.teldatia.programgoalsskills.ProgramGoalsReview;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.thought.IsolatedThoughtLogEntry;
import com.teldatia.util.ButtonBottomSheetFragment;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class LogTypeMenu extends LogMenu {

    /**
     * Direct LogMenuItem children in layout order, filled once in init; the arrange methods detach
     * and re-add these same views, so this list, not the child list, is the source of items and
     * their order.
     */
    ArrayList<LogMenuItem> mAllItems;
    /**
     * Pixel height of one entry, measured once in onSizeChanged as the menu height divided by the
     * visible entries; checkSizeFits reads it only through hideShowEntries after
     * mHasCalculatedHeightPerEntry is set, or right after it is computed.
     */
    private int mHeightPerEntry;
    private boolean mHasCalculatedHeightPerEntry = false;
    /**
     * Cleared by the first two-column arrangement, which is the only one deferred through a
     * Handler.
     */
    private boolean mIsFirstLayout = true;

    private Application mApp;
    /**
     * The "log a past meal" tooltip under that entry, shown until the user opens it.
     */
    private View mBacklogTooltip;

    public LogTypeMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LogTypeMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogTypeMenu(Context context) {
        this(context, null);
    }

    /**
     * Visibility is re-read on each show, since the enable preferences may have changed while the
     * menu was hidden; the tooltip is re-evaluated afterwards because it depends on the past-meal
     * entry's visibility.
     */
    @Override
    public void changeVisibility(boolean visible) {
        super.changeVisibility(visible);
        if(visible) {
            hideShowEntries();
            showBacklogTooltip();
        }
    }

    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_log_type_menu, this, true);
        super.init();

        // Found by tag in the inflated layout, and skipped when no such view exists. Both the
        // image and the heading open the full meal log with the same extras as the MEAL type's
        // intent.
        ImageView mealImage = findViewWithTag("log_menu_meal_image");
        if(mealImage != null) {
            mealImage.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(getContext(), LogEntry.class);
                    intent.putExtra("fullForm", true);
                    intent.putExtra("FeelingsOnly", false);
                    startActivity(intent);
                    fastHide();
                }
            });
        }

        TextView mealHeading = findViewWithTag("log_menu_meal_heading");
        if(mealHeading != null) {
            mealHeading.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(getContext(), LogEntry.class);
                    intent.putExtra("fullForm", true);
                    intent.putExtra("FeelingsOnly", false);
                    startActivity(intent);
                    fastHide();
                }
            });
        }

        ImageView photoView = (ImageView)findViewById(R.id.log_menu_photo);
        if(photoView != null) {
            photoView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(getContext(), PhotosOfMealsChooseMeal.class);
                    startActivity(intent);
                    fastHide();
                }
            });
        }

        // Only direct children are collected, before any rows exist, so this captures the layout's
        // original order, which both arrangements reuse.
        mAllItems = new ArrayList<>();
        for(int i = 0; i < getChildCount(); i++) {
            if(getChildAt(i) instanceof LogMenuItem) {
                mAllItems.add((LogMenuItem) getChildAt(i));
            }
        }

        // Must follow the collection above, since it works on mAllItems;
        // mHasCalculatedHeightPerEntry is still false here, so no rearrangement happens yet.
        hideShowEntries();

        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof LogMenuItem) {
                final LogMenuItem logMenuItem = (LogMenuItem) getChildAt(i);
                // EXERCISE has no intent of its own; its tap goes to the base class's day-log menu
                // unless an explainer is needed.
                if(logMenuItem.getType() == LogMenuItemType.EXERCISE) {
                    logMenuItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (logMenuItem.getType().needsExplainer(getContext())) {
                                showExplainerDialog(logMenuItem);
                            } else {
                                switchToLogDayMenu();
                            }
                        }
                    });
                } else if(logMenuItem.getType() == LogMenuItemType.GOALS) {
                    logMenuItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // get goals for review
                            new SAHTTPRequest<>("program_and_clinical_goals_for_review", null, new SAHTTPDelegate<GoalsForReview>() {
                                @Override
                                public void requestFailed(FailureType ft, String bodyResponse, int statusCode, HashMap<String, Object> headers) {
                                    Log.w(BackLogMenu.class.getSimpleName(), "Unable to fetch goals for review");
                                }
                                @Override
                                public void requestSuccess(GoalsForReview review, int statusCode) {
                                    // With goals, their JSON, the info HTML and the save UUID
                                    // travel as extras to the review screen. With null or no
                                    // goals, the goal management screen opens limited to clinical
                                    // goals; that path calls startActivity on the context
                                    // directly, so no vertical transition is played.
                                    if(review.goals != null && review.goals.length > 0) {
                                        // if the request succeeds and goals are returned, go to ProgramGoalsReview.class
                                        Intent intent = new Intent(getContext(), ProgramGoalsReview.class);
                                        intent.putExtra("infoHTML", review.infoHtml);
                                        // serialize the goals to JSON and pass them into program goals review
                                        SAMapper samapper = new SAMapper();
                                        intent.putExtra("goalsJSON", samapper.toJSON(review.goals));
                                        intent.putExtra("saveUuid", review.saveUuid);
                                        startActivity(intent);
                                        fastHide();
                                    } else {
                                        // if goals are empty, go to ManageGoals.class
                                        Intent intent = new Intent(getContext(), ManageGoals.class);
                                        intent.putExtra("showJustClinicalGoals", true);
                                        getContext().startActivity(intent);
                                        fastHide();
                                    }
                                }
                            }, 0, GoalsForReview.class, getApp());
                        }
                    });
                } else {

                    logMenuItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opening the past-meal entry clears the stored tooltip flag, and the
                            // re-check right after updates the tooltip's visibility; this runs
                            // before any of the launch branches below.
                            if (logMenuItem.getType().equals(LogMenuItemType.BACK_LOG_MEAL)) {
                                // we clear the tooltip if the user enters this log screen.
                                BacklogTooltipHelper backlogTooltipHelper = new BacklogTooltipHelper(getContext());
                                backlogTooltipHelper.clearBackLogToolTip();
                                showBacklogTooltip();
                            }

                            // Branches are tried in order: explainer first, then the
                            // feelings/anger and thought-record choices, and only then the type's
                            // own intent.
                            if (logMenuItem.getType().needsExplainer(getContext())) {
                                showExplainerDialog(logMenuItem);
                            } else if (logMenuItem.getType() == LogMenuItemType.FEELINGS && isEnabledAngerLog()) {
                                // The menu is hidden before the bottom sheet opens. Button indices
                                // follow setButtonNames: 0 is the feelings log and 1 the anger
                                // log, as showFeelingsOrAngerLog expects.
                                changeVisibility(false, false);
                                new ButtonBottomSheetFragment.Builder(getContext())
                                        .setButtonNames(new int[]{R.string.feelings_log, R.string.anger_log})
                                        .setHasCancelButton(true)
                                        .setOnButtonClickedListener(which -> showFeelingsOrAngerLog(which))
                                        .show();
                            } else if (logMenuItem.getType() == LogMenuItemType.THOUGHTS && isEnabledDysfunctionalThoughtLogFromThoughts()) {
                                changeVisibility(false, false);
                                // Here index 0 is the dysfunctional thought record and 1 the plain
                                // thought log, matching showThoughtLogOrDysfunctionalRecord.
                                new ButtonBottomSheetFragment.Builder(getContext())
                                        .setButtonNames(new int[]{R.string.dysfunctional_thought_record, R.string.thought_log})
                                        .setOnButtonClickedListener(which -> showThoughtLogOrDysfunctionalRecord(which))
                                        .setHasCancelButton(true)
                                        .show();
                            } else {
                                // A null intent, as for BLOOD_GLUCOSE, FOOTCARE and ANGER, makes
                                // the tap do nothing and leaves the menu open.
                                Intent intent = logMenuItem.getType().getIntent(getContext());
                                if (intent != null) {
                                    changeVisibility(false, false);
                                    // An intent with action rp_checkin is handed to the host
                                    // activity's check-in instead of being started, and is dropped
                                    // when the host does not implement CheckInAble.
                                    if (intent.getAction() != null && intent.getAction().equals("rp_checkin")) {
                                        if (getContext() instanceof CheckInAble) {
                                            ((CheckInAble) getContext()).doCheckinNow();
                                        }
                                    } else {
                                        startActivity(intent);
                                    }
                                }
                            }

                        }

                        private void showFeelingsOrAngerLog(Integer which) {
                            // Any index other than 0 opens the anger log, whose activity class
                            // comes from the flavor configuration.
                            if (which == 0) {
                                Intent intent = new Intent(getContext(), LogEntry.class);
                                intent.putExtra("fullForm", true);
                                intent.putExtra("FeelingsOnly", true);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(getContext(), FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.ANGER_LOG_ENTRY)));
                            }
                        }

                        private void showThoughtLogOrDysfunctionalRecord(Integer which) {
                            if (which == 0) {
                                Intent intent = new Intent(getContext(), DysfunctionalThoughtLogEntry.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), IsolatedThoughtLogEntry.class);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        }

        // The tooltip is inflated without attaching and then inserted directly after the past-meal
        // item, so it sits right below that entry.
        for (LogMenuItem item : mAllItems) {
            if (item.getType() == LogMenuItemType.BACK_LOG_MEAL) {
                mBacklogTooltip = ContentBacklogTooltipBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot();
                addView(mBacklogTooltip, indexOfChild(item) + 1);
            }
        }
        showBacklogTooltip();
    }

    /**
     * The tooltip shows while its entry does, until the user has opened the past-meal log.
     */
    private void showBacklogTooltip() {
        if (mBacklogTooltip == null) {
            return;
        }
        // The tooltip needs both the helper's flag and a visible past-meal item; for example, a
        // true flag with that entry disabled gives GONE.
        boolean show = new BacklogTooltipHelper(getContext()).shouldShowBackLogToolTip();
        for (LogMenuItem item : mAllItems) {
            if (item.getType() == LogMenuItemType.BACK_LOG_MEAL) {
                show = show && item.getVisibility() == VISIBLE;
            }
        }
        mBacklogTooltip.setVisibility(show ? VISIBLE : GONE);
    }

    protected boolean isEnabledAngerLog() {
        // Anger logging needs the RecoveryPath flavor and a logging_enable_anger preference that
        // is true or missing.
        return FlavorHelper.isRecoveryPath() && Application.getConf(getContext()).getBoolean("logging_enable_anger", true);
    }

    protected boolean isEnabledDysfunctionalThoughtLogFromThoughts() {
        // Offered on RecoveryPath and MoodLinks in every language, and on TeldaTia only in
        // English. Otherwise THOUGHTS goes through its normal intent.
        return FlavorHelper.isRecoveryPath()
                || FlavorHelper.isMoodLinks()
                || (FlavorHelper.isTeldaTia() && Locale.getDefault().getLanguage().equals("en"));
    }

    /**
     * Sets each item's visibility from its type and counts the visible ones. Rearrangement runs
     * only when some visibility changed and the entry height is known; before the first
     * measurement, onSizeChanged makes the initial size check instead.
     */
    private void hideShowEntries() {
        boolean changed = false;
        int entries = 0;
        for(LogMenuItem item : mAllItems) {
            int oldVis = item.getVisibility();
            item.setVisibility(item.getType().isEnabled(getContext()) ? VISIBLE : GONE);
            if(oldVis != item.getVisibility()) {
                changed = true;
            }
            if(item.getVisibility() == VISIBLE) {
                entries++;
            }
        }

        if(changed) {
            if(mHasCalculatedHeightPerEntry) {
                checkSizeFits(entries);
            }
        }
    }

    /**
     * Only RecoveryPath rearranges. The entries' total height is compared with 75% of the display
     * height, truncated to int. With 120 px per entry on a 1920 px display the limit is 1440, so
     * 12 entries (1440) stay in one column and 13 (1560) go to two. The context must be an
     * Activity for the display lookup.
     */
    private void checkSizeFits(int entries) {
        if (!FlavorHelper.isRecoveryPath()) {
            return;
        }
        int totalHeight = entries * mHeightPerEntry;
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int windowHeight = size.y;
        double SOME_GAP_FACTOR = 0.75d;
        windowHeight *= SOME_GAP_FACTOR;
        if (totalHeight > windowHeight) {
            // the first two-column arrangement is posted with a short delay
            if (mIsFirstLayout) {
                mIsFirstLayout = false;
                // The first call can come from onSizeChanged during layout, so the rebuild of the
                // view tree is posted to run 100 ms later on the current thread's looper; later
                // calls rebuild at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrangeTwoColumns();
                    }
                }, 100);
            } else {
                arrangeTwoColumns();
            }
        } else {
            arrangeOneColumn();
        }
    }

    /**
     * Items are detached from whichever parent holds them, this view or a row. Rows are collected
     * before removal so that removing does not shift the indices being scanned. Non-item children
     * such as the shortcuts and the tooltip stay.
     */
    private void removeItemsAndRows() {
        for(LogMenuItem logMenuItem : mAllItems) {
            if(logMenuItem.getParent() != null) {
                ((ViewGroup)logMenuItem.getParent()).removeView(logMenuItem);
            }
        }

        ArrayList<View> rowViews = new ArrayList<>();
        for(int i = 0; i < getChildCount(); i++) {
            if(getChildAt(i).getTag() != null && getChildAt(i).getTag().equals("row")) {
                rowViews.add(getChildAt(i));
            }
        }
        for(View rowView : rowViews) {
            removeView(rowView);
        }
    }

    /**
     * Arranges page with every entry a full-width row
     */
    private void arrangeOneColumn() {
        removeItemsAndRows();
        // Every item is re-added, including GONE ones, so enabling a type later needs no
        // rearrangement. Items are appended after any remaining non-item children, and the
        // past-meal tooltip is moved to follow its entry.
        for(LogMenuItem logMenuItem : mAllItems) {
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams)logMenuItem.getLayoutParams();
            // Weight 0 with MATCH_PARENT makes each item a full-width row of its own; text is 18
            // sp here against 15 sp in two columns.
            llParams.weight = 0;
            llParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            llParams.gravity = Gravity.LEFT;
            logMenuItem.setLayoutParams(llParams);
            logMenuItem.setTextSizeSP(18);
            addView(logMenuItem);
            placeBacklogTooltipAfter(logMenuItem);
        }
    }

    /**
     * Moves the past-meal tooltip to the end when the given item is the past-meal entry.
     */
    private void placeBacklogTooltipAfter(LogMenuItem item) {
        // Removing and re-appending puts the tooltip after the child just added, whether that is
        // the item itself or the row holding it; a null item, as for a row's empty second slot, is
        // ignored.
        if (mBacklogTooltip != null && item != null && item.getType() == LogMenuItemType.BACK_LOG_MEAL) {
            removeView(mBacklogTooltip);
            addView(mBacklogTooltip);
        }
    }

    private void arrangeTwoColumns() {
        removeItemsAndRows();

        // Only visible items are placed; disabled ones stay detached, and enabling one later
        // changes its visibility, which makes hideShowEntries rebuild the layout.
        ArrayList<LogMenuItem> workingTwoColumnItems = new ArrayList<>();
        for(LogMenuItem logMenuItem : mAllItems) {
            logMenuItem.setTextSizeSP(15);
            if(logMenuItem.getVisibility() == View.VISIBLE) {
                workingTwoColumnItems.add(logMenuItem);
            }
        }

        // Visible items are taken in pairs in list order, so 7 visible items give rows of 2, 2, 2
        // and 1. Weight 1 with width 0 splits a row's width equally, and a lone last item gets the
        // whole width.
        while(!workingTwoColumnItems.isEmpty()) {
            LogMenuItem logMenuItem1 = workingTwoColumnItems.get(0);
            workingTwoColumnItems.remove(0);
            LogMenuItem logMenuItem2 = null;
            if(!workingTwoColumnItems.isEmpty()) {
                logMenuItem2 = workingTwoColumnItems.get(0);
                workingTwoColumnItems.remove(0);
            }

            LinearLayout row = new LinearLayout(getContext());
            row.setTag("row");
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams llParams1 = (LinearLayout.LayoutParams)logMenuItem1.getLayoutParams();
            llParams1.weight = 1;
            llParams1.width = 0;
            llParams1.gravity = Gravity.LEFT;
            logMenuItem1.setLayoutParams(llParams1);
            row.addView(logMenuItem1);

            if(logMenuItem2 != null) {
                LinearLayout.LayoutParams llParams2 = (LinearLayout.LayoutParams)logMenuItem2.getLayoutParams();
                llParams2.weight = 1;
                llParams2.width = 0;
                llParams2.gravity = Gravity.RIGHT;
                logMenuItem2.setLayoutParams(llParams2);
                row.addView(logMenuItem2);
            }

            addView(row);
            placeBacklogTooltipAfter(logMenuItem1);
            placeBacklogTooltipAfter(logMenuItem2);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs until a measurement succeeds: a height of 900 px with 9 visible entries gives 100
        // px per entry, by integer division. With no visible entries the flag stays unset so a
        // later size change retries, and checkSizeFits still runs with 0, which on RecoveryPath
        // arranges one column.
        if(!mHasCalculatedHeightPerEntry) {
            int visibleEntries = 0;
            for(LogMenuItem logMenuItem : mAllItems) {
                if(logMenuItem.getVisibility() == View.VISIBLE) {
                    visibleEntries++;
                }
            }
            if(visibleEntries > 0) {
                mHasCalculatedHeightPerEntry = true;
                mHeightPerEntry = h / visibleEntries;
            }
            checkSizeFits(visibleEntries);
        }
    }

    /**
     * The dialog gets the ordinal of the type's explainer kind; its log button replays a click on
     * the same item, so the tap logic runs again from the start.
     */
    private void showExplainerDialog(final LogMenuItem logMenuItem) {
        FirstExplainerDialogFragment dialog = new FirstExplainerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type_arg", logMenuItem.getType().getExplainerType().ordinal());
        dialog.setArguments(args);

        dialog.setOnLogButtonPressedListener(new FirstExplainerDialogFragment.OnLogButtonPressedListener() {
            @Override
            public void logButtonPressed(LogExplainerType type) {
                logMenuItem.performClick();
            }
        });

        dialog.show(ContextUtil.findFragmentActivity(getContext()).getSupportFragmentManager(), "explainer");
    }

    /**
     * Fetched from the context on first use and kept for later calls.
     */
    private Application getApp() {
        if(mApp == null) {
            mApp = ContextUtil.getApp(getContext());
        }
        return mApp;
    }

    /**
     * Activities opened through here get the vertical push transition when the host is an
     * RRBaseActivity; calls made straight to getContext().startActivity skip it.
     */
    protected void startActivity(Intent intent) {
        getContext().startActivity(intent);
        if(getContext() instanceof RRBaseActivity) {
            ((RRBaseActivity)getContext()).transitionPushVertical();
        }
    }
}
