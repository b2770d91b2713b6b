/*
 * Collects a beverage, an optional container, an amount and a day, then builds a JSON log and
 * passes it to the host through WaterEventListener. The host is also asked for beverage options,
 * recent logs and the day's progress, and each answer comes back through a callback that refills
 * the view. The dial works in the helper's display unit; it is converted to millilitres only when
 * saving. Choices live in mBeverage, mContainer and mDate, and updateSelection redraws the chips
 * from them after each change.
 */
package com.teldatia.water;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.devadvance.circularseekbar.CircularSeekBar;
import com.teldatia.R;
import com.teldatia.databinding.FragmentAddWaterIntakeBinding;
import com.teldatia.db.WaterLog;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.water.Beverage;
import com.teldatia.util.DateHelper;

import org.codehaus.jackson.node.ObjectNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Logging one drink: the beverage (options from the server), the container, the amount on the
 * dial and the day. A beverage and an amount above zero are required. Recent drinks can be logged
 * again with one tap.
 */
public class AddWaterIntakeFragment extends Fragment {
    private static final int NUM_RECENT = 4;
    /**
     * CONTAINERS and CONTAINER_ML pair by index: a Mug is 300 ml and a Bottle 500 ml.
     */
    private static final String[] CONTAINERS = {"Glass", "Mug", "Can", "Bottle"};
    private static final int[] CONTAINER_ML = {250, 300, 330, 500};
    /**
     * Offered only when the server gives no beverage names.
     */
    private static final String[] DEFAULT_BEVERAGES = {"Water", "Tea", "Coffee", "Milk", "Juice", "Soda", "Alcohol"};

    private FragmentAddWaterIntakeBinding binding;
    /**
     * The host must implement WaterEventListener, because onViewCreated and addLog call this field
     * without a null check.
     */
    private WaterEventListener mListener;
    private WaterTrackingHelper mHelper;
    private String mBeverage;
    private String mContainer;
    /**
     * Defaults to now; the "entryDateMs" argument, when present, replaces it in onCreate.
     */
    private Date mDate = new Date();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof WaterEventListener) {
            mListener = (WaterEventListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new WaterTrackingHelper(getContext());
        if (getArguments() != null && getArguments().containsKey("entryDateMs")) {
            mDate = new Date(getArguments().getLong("entryDateMs"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAddWaterIntakeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                updateAmountText();
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }
        });

        // The selector starts on the button that matches the day passed in; any earlier day
        // selects Other.
        if (DateHelper.isYesterday(mDate)) {
            binding.whenSelector.check(R.id.selectorYesterday);
        } else if (DateHelper.isToday(mDate)) {
            binding.whenSelector.check(R.id.selectorToday);
        } else {
            binding.whenSelector.check(R.id.selectorOther);
        }
        // Each listener only sets mDate; the chosen day is read when addLog builds the log.
        binding.selectorToday.setOnClickListener(v -> mDate = new Date());
        binding.selectorYesterday.setOnClickListener(v -> mDate = DateHelper.dateFromTimeAgo(1, 12, 0));
        binding.selectorOther.setOnClickListener(v -> pickDate());

        for (int i = 0; i < CONTAINERS.length; i++) {
            final int index = i;
            // Container buttons cannot be cancelled, and a tap selects that container by index.
            BeverageInfoButton button = new BeverageInfoButton(getContext()).setId(CONTAINERS[i]).setText(CONTAINERS[i])
                    .setImage(null).setCancelable(false)
                    .setOnBeverageClickListener(id -> selectContainer(index));
            binding.containerTypeContainer.addView(button);
        }
        binding.goalButton.setOnClickListener(v -> mListener.showGoal());
        binding.addButton.setOnClickListener(v -> addLog());

        // Defaults show at once, so there is something to choose before the server answers.
        showBeverages(null);
        mListener.fetchWaterLoggingOptions(options -> {
            // The answer can arrive after onDestroyView has cleared binding, so it is dropped
            // then.
            if (binding != null) {
                showBeverages(options);
            }
        });
        // showRecentLogs makes its own binding check for the same late-answer case.
        mListener.fetchRecentLogs(NUM_RECENT, this::showRecentLogs);
        updateSelection();
    }

    /**
     * The unit may have changed in the goal settings: the dial's maximum follows it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Set here, not once in onViewCreated, so that returning from the goal screen applies a
        // unit change to the dial's range and label.
        binding.seekBar.setMax(mHelper.getLogMax());
        updateAmountText();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late callbacks can tell the view is gone.
        binding = null;
    }

    private void pickDate() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // The picked day is stored at 12:00.
            picked.set(year, month, dayOfMonth, 12, 0, 0);
            mDate = picked.getTime();
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Without server options the standard beverages are offered.
     */
    private void showBeverages(ArrayList<Beverage> options) {
        ArrayList<String> names = new ArrayList<>();
        if (options != null) {
            for (Beverage beverage : options) {
                names.add(beverage.name);
            }
        }
        // An empty server list also falls back to the defaults.
        if (names.isEmpty()) {
            for (String name : DEFAULT_BEVERAGES) {
                names.add(name);
            }
        }
        // Cleared first, so the server's list replaces the defaults rather than adding to them.
        binding.beverageTypeContainer.removeAllViews();
        for (String name : names) {
            BeverageInfoButton button = new BeverageInfoButton(getContext()).setId(name).setText(name)
                    .setImage(null).setCancelable(false)
                    .setOnBeverageClickListener(id -> {
                        mBeverage = id;
                        updateSelection();
                    });
            binding.beverageTypeContainer.addView(button);
        }
    }

    private void showRecentLogs(ArrayList<WaterLog> logs) {
        if (binding == null) {
            return;
        }
        binding.logAgainContainer.removeAllViews();
        // An empty list hides both the heading and the row.
        binding.logAgainText.setVisibility(logs.isEmpty() ? View.GONE : View.VISIBLE);
        binding.logAgainContainer.setVisibility(logs.isEmpty() ? View.GONE : View.VISIBLE);
        for (WaterLog log : logs) {
            LogAgainButton button = new LogAgainButton(getContext()).setWaterLog(log);
            // Copies the old log's beverage, container and amount, then saves at once. The saved
            // log uses the current mDate, not the old log's day.
            button.setOnClickListener((WaterLog waterLog) -> {
                mBeverage = waterLog.beverage();
                mContainer = waterLog.stringValueForKey("container", null);
                // The stored amount is in ml; it is converted to the display unit and rounded to
                // fit the dial.
                binding.seekBar.setProgress(Math.round(mHelper.convertToUnit(waterLog.amount())));
                updateSelection();
                updateAmountText();
                addLog();
            });
            binding.logAgainContainer.addView(button);
        }
    }

    private void selectContainer(int index) {
        mContainer = CONTAINERS[index];
        // Capped at the dial's maximum in the current unit; for example, with ml and a maximum of
        // 400, Bottle sets 400.
        binding.seekBar.setProgress(Math.min(mHelper.getLogMax(), Math.round(mHelper.convertToUnit(CONTAINER_ML[index]))));
        updateSelection();
        updateAmountText();
    }

    /**
     * The chosen beverage and container show as cancelable buttons; cancelling one clears it.
     */
    private void updateSelection() {
        binding.selectedInfoContainer.removeAllViews();
        // Each list of choices hides once a choice is made and shows again after its chip is
        // cancelled.
        binding.typeText.setVisibility(mBeverage == null ? View.VISIBLE : View.GONE);
        binding.beverageTypeContainer.setVisibility(mBeverage == null ? View.VISIBLE : View.GONE);
        binding.containerText.setVisibility(mContainer == null ? View.VISIBLE : View.GONE);
        binding.containerTypeContainer.setVisibility(mContainer == null ? View.VISIBLE : View.GONE);
        if (mBeverage != null) {
            binding.selectedInfoContainer.addView(new BeverageInfoButton(getContext()).setId(mBeverage).setText(mBeverage)
                    .setImage(null).setCancelable(true).setOnCancelListener(id -> {
                        mBeverage = null;
                        updateSelection();
                    }));
        }
        if (mContainer != null) {
            binding.selectedInfoContainer.addView(new BeverageInfoButton(getContext()).setId(mContainer).setText(mContainer)
                    .setImage(null).setCancelable(true).setOnCancelListener(id -> {
                        mContainer = null;
                        updateSelection();
                    }));
        }
    }

    private void updateAmountText() {
        binding.seekBarValue.setText(String.valueOf(binding.seekBar.getProgress()));
        binding.seekBarUnit.setText(mHelper.getUnitText());
        binding.amountConsumedText.setText(getString(R.string.fluids_amount, binding.seekBar.getProgress(), mHelper.getUnitText()));
    }

    /**
     * Refuses a log without a beverage or without an amount. Otherwise the day's progress is read
     * first, so the progress card can include this drink.
     */
    private void addLog() {
        // The dial reading is converted back to ml with the current unit, so the check and the
        // saved amount are both in ml.
        final int amountMl = mHelper.convertToML(binding.seekBar.getProgress(), mHelper.getUnit());
        if (mBeverage == null || amountMl <= 0) {
            Toast.makeText(getContext(), getString(R.string.field_name_is_required,
                    mBeverage == null ? getString(R.string.type) : "Amount"), Toast.LENGTH_SHORT).show();
            return;
        }
        // Decided once here. The same flag goes into the log and splits the progress below, so the
        // two always agree.
        final boolean countsTowardGoal = mHelper.countsTowardGoal(mBeverage);
        final ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("amount", amountMl);
        data.put("local_date", DateHelper.dateString(mDate));
        data.put("local_time", DateHelper.dateTimeString(mDate));
        ObjectNode details = data.putObject("details");
        details.put("beverage", mBeverage);
        // An empty string is sent when no container was chosen.
        details.put("container", mContainer == null ? "" : mContainer);
        details.put("counts_toward_goal", countsTowardGoal);

        mListener.fetchProgress(mDate, (onDate, totalProgress, otherProgress) -> {
            // Example: the day has 1000 ml toward the goal and 200 ml other. Adding 250 ml that
            // counts gives 1250 and 200; adding 250 ml that does not count gives 1000 and 450.
            int goalMl = totalProgress + (countsTowardGoal ? amountMl : 0);
            int otherMl = otherProgress + (countsTowardGoal ? 0 : amountMl);
            mListener.addWaterLog(data, mHelper.convertToUnit(goalMl), mHelper.convertToUnit(otherMl));
        });
    }
}
