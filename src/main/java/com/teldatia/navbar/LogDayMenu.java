/*
 * A LogMenu with three fixed-offset day buttons and an "other" button. A day button opens the
 * exercise log entry screen preset to that day and closes the menu at once. "Other" hands over to
 * the date menu through switchToLogDateMenu.
 */
package com.teldatia.navbar;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.teldatia.RRBaseActivity;
import com.teldatia.databinding.DialogLogDayMenuBinding;
import com.teldatia.logexercise.ExerciseLogEntry;
import com.teldatia.util.DateHelper;

import java.util.Calendar;

/**
 * Picks the day an exercise is logged for: today, yesterday, two days ago, or another day through
 * the date menu.
 */
public class LogDayMenu extends LogMenu {

    public LogDayMenu(Context context) {
        this(context, null);
    }

    public LogDayMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogDayMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from LogMenu's constructor, before this class's fields are set up.
     */
    @Override
    protected void init() {
        setOrientation(VERTICAL);
        // Kept as a local rather than a field, because init runs before this class's fields are
        // set up. Passing this as parent attaches the buttons to the menu itself.
        DialogLogDayMenuBinding binding = DialogLogDayMenuBinding.inflate(LayoutInflater.from(getContext()), this);
        // Runs only after the buttons have been inflated into this view.
        super.init();
        binding.today.setOnClickListener(daysAgoListener(0));
        binding.yesterday.setOnClickListener(daysAgoListener(1));
        binding.twoDaysAgo.setOnClickListener(daysAgoListener(2));
        binding.other.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToLogDateMenu();
            }
        });
    }

    private OnClickListener daysAgoListener(final int daysAgo) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today minus daysAgo. Calendar.add rolls across months, so one day back from the
                // 1st is the last day of the previous month.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -daysAgo);
                Intent intent = new Intent(getContext(), ExerciseLogEntry.class);
                intent.putExtra("presetDate", DateHelper.dateString(calendar.getTime()));
                getContext().startActivity(intent);
                // The vertical push transition plays only when the host is an RRBaseActivity;
                // otherwise the default transition is used.
                if (getContext() instanceof RRBaseActivity) {
                    ((RRBaseActivity) getContext()).transitionPushVertical();
                }
                // Hidden without animation after the entry screen starts, so the menu is closed if
                // the user comes back.
                fastHide();
            }
        };
    }
}
