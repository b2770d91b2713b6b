/*
 * Runs a full resync with the server as soon as the screen opens, and stays open until a sync
 * succeeds. doSync clears log data, shows the spinner and starts a sync. The app reports back
 * through syncFinished, since this activity is the sync delegate. On success it records the meal
 * count in preferences, resets the failed-decrypt counter, clears the doing_signin_and_resync flag
 * and finishes. On failure it retries automatically until three attempts have failed, then shows a
 * retry button that calls doSync again with the count reset.
 */
package com.teldatia.accountv2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAccountV2FullResyncBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.Meal;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.OnSingleClickListener;

public class AccountV2FullResync
extends RRNoDrawActivity
implements SyncWithServer.SyncDelegateActivity {
  private ActivityAccountV2FullResyncBinding binding;

  /**
   * Optional extra; when it is absent the field is null, and Boolean.TRUE.equals treats that as
   * false, so the info message stays visible.
   */
  @InjectExtra(optional = true, value = "hide_info_message")
  private Boolean hideInfoMessage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityAccountV2FullResyncBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setupActivity(getString(R.string.title_sync));

    if (Boolean.TRUE.equals(hideInfoMessage)) {
      binding.infoMessage.setVisibility(View.GONE);
    }

    binding.retryButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        doSync();
      }
    });

    doSync();
  }


  /**
   * Counts failed attempts in the current run; only doSync resets it, so a manual retry gets three
   * fresh attempts.
   */
  private int mSyncRetryCount = 0;

  @Override
  public void syncFinished(boolean success, int code) {
    if (success) {
      int newFormCount  = Meal.totalCount(app.db());
      SharedPreferences.Editor conf = app.conf().edit();
      conf.putInt("lodged_form_count", newFormCount);
      // The flag is only ever set here, never cleared, so a later count of zero leaves an earlier
      // "yes" in place.
      if (newFormCount > 0) {
        conf.putString("has_lodged_a_form", "yes");
      }
      conf.apply();

      Application.resetFailedDecryptCount();

      app.conf().edit().putBoolean("doing_signin_and_resync", false).apply();

      Toast.makeText(AccountV2FullResync.this, R.string.done, Toast.LENGTH_SHORT).show();
      finish();

    } else { // not success.

      mSyncRetryCount++;

      // Trace: the first failure makes the count 1 and the second makes it 2, so both retry; the
      // third makes it 3 and stops, which gives three attempts in total.
      if (mSyncRetryCount < 3) { // keep trying.
        app.syncWithServer(this);
      } else { // show a retry button.
        Toast.makeText(this, R.string.sync_failed_to_complete, Toast.LENGTH_SHORT).show();
        binding.activityIndicator.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.VISIBLE);
      }
    }
  }


  private void doSync() {  // up to 3 sync attempts before the retry button is shown.
    mSyncRetryCount = 0;

    binding.activityIndicator.setVisibility(View.VISIBLE);
    binding.retryButton.setVisibility(View.GONE);

    // Log data is cleared only when a run starts; the automatic retries in syncFinished skip this
    // step.
    BaseModel.deleteAllLogData(app.db());

    app.syncWithServer(this);
  }
}
