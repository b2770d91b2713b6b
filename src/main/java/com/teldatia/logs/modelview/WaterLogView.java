/*
 * Lists every water log on the same date as the log named by the launch extra. onCreate loads that
 * log and keeps its local time as mDay; showDay, run on each resume and after each deletion, reads
 * the day's logs from the database again and rebuilds the rows and totals. A deletion goes through
 * a confirm dialog, then a server request if the drink was already synced, then deleteLocally,
 * which reloads the day. When no drinks remain the screen finishes.
 */
package com.teldatia.logs.modelview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.WaterLogItemBinding;
import com.teldatia.databinding.WaterLogViewBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.WaterLog;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.water.WaterTrackingHelper;
import com.teldatia.water.WaterTrackingSettings;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

/**
 * The day of a water log: progress against the goal, the day's drinks (each can be deleted) and
 * the goal to adjust. Started with the "baseModelIdentifier" extra of one of the day's drinks; its
 * result is RESULT_OK once a drink was deleted.
 */
public class WaterLogView extends RRNoDrawActivity {
    private WaterLogViewBinding binding;
    private WaterTrackingHelper mHelper;
    /**
     * Only used to query the logs of that date.
     */
    private Date mDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WaterLogViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BaseModelIdentifier identifier = getIntent().getParcelableExtra("baseModelIdentifier");
        // A missing extra and a missing record both end in the deleted toast and finish.
        BaseModel waterLog = identifier == null ? null : BaseModel.loadById(identifier, app.db(), app.dbCryptoKey());
        if (waterLog == null) {
            Toast.makeText(this, R.string.deleted, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setupActivity(getString(R.string.hydration));
        mHelper = new WaterTrackingHelper(this);
        mDay = waterLog.localtime();
        binding.dateText.setText(DateFormat.getDateInstance(DateFormat.FULL).format(mDay));
        binding.adjustGoalButton.setOnClickListener(v -> {
            startActivity(new Intent(this, WaterTrackingSettings.class));
            transitionPushHorizontal();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The goal or unit may have changed in the settings opened by the adjust goal button.
        showDay();
    }

    private void showDay() {
        ArrayList<WaterLog> logs = WaterLog.waterLogsOnDate(mDay, app.db(), app.dbCryptoKey());
        // Reached, for example, after the day's last drink is deleted.
        if (logs.isEmpty()) {
            finish();
            return;
        }
        // Totals in ml: with a 250 ml drink that counts toward the goal and a 200 ml one that does
        // not, goalMl is 250 and otherMl 200.
        int goalMl = 0;
        int otherMl = 0;
        // Cleared first, so a reload never shows a drink twice.
        binding.entryList.removeAllViews();
        for (WaterLog log : logs) {
            if (log.countsTowardGoal()) {
                goalMl += log.amount();
            } else {
                otherMl += log.amount();
            }
            WaterLogItemBinding item = WaterLogItemBinding.inflate(getLayoutInflater(), binding.entryList, true);
            item.fluidDesc.setText(getString(R.string.water_log_drink, mHelper.amountText(log.amount()), log.beverage(),
                    DateFormat.getTimeInstance(DateFormat.SHORT).format(log.localtime())));
            // Each listener captures its own log, so the button deletes the drink of its row.
            item.deleteButton.setOnClickListener(v -> confirmDelete(log));
        }
        binding.progressImage.setBackground(mHelper.getFillDrawable(goalMl));
        binding.progressText.setText(mHelper.goalProgressText(goalMl));
        // In litres the converted value is passed as is; for other units it is cast to int, which
        // truncates, so 1.7 shows as 1.
        binding.otherText.setText(mHelper.getUnit() == WaterTrackingHelper.WaterLogUnit.L
                ? getString(R.string.other_fluids_amount_liter, mHelper.convertToUnit(otherMl))
                : getString(R.string.other_fluids_amount, (int) mHelper.convertToUnit(otherMl), mHelper.getUnitText()));
    }

    private void confirmDelete(WaterLog log) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.are_you_sure);
        builder.setPositiveButton(R.string.delete, (dialog, which) -> delete(log));
        builder.setNegativeButton(R.string.cancel, null);
        safeShowDialog(builder.create());
    }

    /**
     * A drink the server never had is deleted here only; others are deleted on the server first.
     */
    private void delete(WaterLog log) {
        // A drink still waiting to be saved to the server has no server record to delete.
        if (log.needsSaveToServer()) {
            deleteLocally(log);
            return;
        }
        ObjectNode json = new ObjectNode(JsonNodeFactory.instance);
        json.put("id", log.rrId());
        // The throbber stays visible until one of the two callbacks hides it.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("delete_water_log", json, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // The local record is removed only after the server succeeds; on failure it stays
                // and an error is shown.
                deleteLocally(log);
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag,
                                      HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(WaterLogView.this);
                builder.setMessage(R.string.delete_failed);
                builder.setPositiveButton(R.string.ok, null);
                safeShowDialog(builder.create());
            }
        }, 0, EmptyResponse.class, app);
    }

    private void deleteLocally(WaterLog log) {
        BaseModel.deleteWithIdentifier(log.identifier(), app.db());
        // Set on each deletion so the caller learns a drink was deleted.
        setResult(RESULT_OK);
        Toast.makeText(this, R.string.deleted, Toast.LENGTH_SHORT).show();
        // Reloading finishes the screen if this was the day's last drink.
        showDay();
    }
}
