/*
 * Runs the profile-restore screen that waits for email verification and then lets the user choose
 * a profile to restore. onCreate picks the profile source: JSON passed in the intent, a built-in
 * sample set, or polling the server every 3 seconds until verification succeeds. Every source ends
 * in the same routine that shows either an empty notice or one row per profile. Tapping a row
 * records the selection, and the restore button sends the selection with the UUIDs to
 * RestoreProfileStep4. Result code 88 from that step closes this screen too.
 */
package com.teldatia.restore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.RestoreProfileStep3Binding;
import com.teldatia.jsonmapped.RestoreProfile;
import com.teldatia.jsonmapped.RestoreProfileProfilesData;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.node.ObjectNode;

public class RestoreProfileStep3 extends RRNoDrawActivity {
  private RestoreProfileStep3Binding binding;

  /**
   * Required extra, sent as public_uuid in each poll and passed on to the next step.
   */
  @InjectExtra("publicUuid")
  protected String publicUuid;
  /**
   * Optional on entry; the poll response fills it in so restore() can pass it on.
   */
  @InjectExtra(optional = true, value = "secretUuid")
  @Nullable
  protected String secretUuid;
  @InjectExtra("email")
  protected String email;
  @InjectExtra("threeDigitCode")
  protected String threeDigitCode;
  @InjectExtra(optional = true, value = "fakeIt")
  @Nullable
  protected Boolean fakeIt;
  /**
   * When present together with secretUuid, polling is skipped and these profiles are shown
   * directly.
   */
  @InjectExtra(optional = true, value = "profilesJSON")
  @Nullable
  protected String profilesJSON;

  private ArrayList<RestoreProfile> profiles;
  /**
   * Null until a row is tapped; the restore button checks this before moving on.
   */
  private RestoreProfile selectedProfile;
  /**
   * Index-aligned with profiles: entry i is the radio group of row i, which profileClicked relies
   * on.
   */
  private ArrayList<RadioGroup> radioGroups;
  /**
   * Holds the delayed poll retries so onDestroy can cancel them.
   */
  private Handler delayHandler = new Handler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = RestoreProfileStep3Binding.inflate(getLayoutInflater());
    View rootView = binding.getRoot();
    setContentView(rootView);

    setupActivity(getString(R.string.email_verification));
    binding.noProfilesSection.setVisibility(View.GONE);
    binding.profilesSection.setVisibility(View.GONE);
    binding.emailLabel.setText(email);
    // Needs at least three characters or substring throws; "472" is shown spaced as "4 7 2".
    binding.threeDigitCodeLabel.setText(String.format("%s %s %s", threeDigitCode.substring(0, 1), threeDigitCode.substring(1, 2), threeDigitCode.substring(2, 3)));

    binding.noProfilesLabel.setText(binding.noProfilesLabel.getText().toString().replace("{{email}}", email));

    // Count stored by RestoreProfileStep4 after a successful sync; 0 hides the label, 1 uses the
    // singular text, and e.g. 5 formats x_logs with 5.
    int existingLoggedFormCount = app.conf().getInt("lodged_form_count", 0);
    if (existingLoggedFormCount == 0) {
      binding.existingDataLabel.setVisibility(View.GONE);

    } else if (existingLoggedFormCount == 1) {
      binding.existingDataLabel.setText(binding.existingDataLabel.getText().toString().replace("{{x_logs}}", getString(R.string.one_log)));

    } else {
      binding.existingDataLabel.setText(binding.existingDataLabel.getText().toString().replace("{{x_logs}}",
          String.format(getString(R.string.x_logs), existingLoggedFormCount)));
    }

    binding.existingDataLabel.setText(binding.existingDataLabel.getText().toString().replace("{{x_logs}}", email));

    binding.startOverButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // Result 88 tells the caller to unwind, the same code the later step returns.
        setResult(88);
        RestoreProfileStep3.this.finish();
      }
    });

    binding.restoreSelectedButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        String message = null;
        if (selectedProfile == null) {
          message = getString(R.string.please_click_one_of_the_entries);
          // With only one row the user may not realise it must be tapped, so a more specific hint
          // is shown.
          if (profiles.size() == 1) {
            message = getString(R.string.please_click_the_entry_first_to_confirm);
          }
          AlertDialog.Builder restoreProfileFailedAlertDialogBuilder = new AlertDialog.Builder(RestoreProfileStep3.this);
          restoreProfileFailedAlertDialogBuilder.setCancelable(true);
          restoreProfileFailedAlertDialogBuilder.setMessage(message);
          restoreProfileFailedAlertDialogBuilder.setTitle(getString(R.string.info));
          restoreProfileFailedAlertDialogBuilder.setPositiveButton(R.string.ok, null);
          safeShowDialog(restoreProfileFailedAlertDialogBuilder.create());
        } else if (selectedProfile.locked) {
          message = getString(R.string.that_profile_locked);
          AlertDialog.Builder restoreProfileFailedAlertDialogBuilder = new AlertDialog.Builder(RestoreProfileStep3.this);
          restoreProfileFailedAlertDialogBuilder.setCancelable(true);
          restoreProfileFailedAlertDialogBuilder.setMessage(message);
          restoreProfileFailedAlertDialogBuilder.setTitle(getString(R.string.info));
          restoreProfileFailedAlertDialogBuilder.setPositiveButton(R.string.ok, null);
          safeShowDialog(restoreProfileFailedAlertDialogBuilder.create());
        } else {
          restore();
        }
      }
    });

    // Both extras are needed: the profiles alone are not enough, because restore() also sends
    // secretUuid.
    if (profilesJSON != null && secretUuid != null) {
      SAMapper<RestoreProfile[]> sam = new SAMapper();
      RestoreProfile[] profiles = sam.fromJSON(profilesJSON, RestoreProfile[].class);
      this.profiles = new ArrayList<RestoreProfile>(Arrays.asList(profiles));
      binding.waitingSection.setVisibility(View.GONE);
      if (this.profiles.size() == 0) {
        binding.noProfilesSection.setVisibility(View.VISIBLE);
      } else {
        resetTitle(getString(R.string.pick_profile));
        binding.profilesSection.setVisibility(View.VISIBLE);
        populateProfilesTable();
      }
    } else if (Boolean.TRUE.equals(fakeIt)) {
      doFake();
    } else {
      poll();
    }
  }

  /**
   * Builds two sample profiles, one locked and one not, with secretUuid "-". It feeds them through
   * pollHandler's success path, so the screen behaves as if the server had answered.
   */
  private void doFake() {
    RestoreProfileProfilesData rppd = new RestoreProfileProfilesData();
    rppd.secretUuid = "-";
    rppd.profiles = new ArrayList<RestoreProfile>();

    RestoreProfile rp = new RestoreProfile();
    rp.patientUid = "545454545";
    rp.logCount = 3;
    rp.linkCount = 1;
    rp.createdDaysAgo = 50;
    rp.lastLogDaysAgo = 10;
    rp.locked = true;
    rppd.profiles.add(rp);

    rp = new RestoreProfile();
    rp.patientUid = "JFLKJDFK";
    rp.logCount = 1;
    rp.linkCount = 0;
    rp.createdDaysAgo = 60;
    rp.lastLogDaysAgo = 30;
    rp.locked = false;
    rppd.profiles.add(rp);

    pollHandler.requestSuccess(rppd, 0);
  }

  private OnSingleClickListener newRowClickListener(RestoreProfile p, int idx) {
    return new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        profileClicked(p, idx);
      }
    };
  }

  /**
   * Asks the server once whether the email is verified; the reply or the failure arrives in
   * pollHandler.
   */
  private void poll() {
    ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
    params.put("public_uuid", publicUuid);
    SAHTTPRequest request = new SAHTTPRequest("restore_profile_poll_email_verified", params,
        pollHandler, 0, RestoreProfileProfilesData.class, app);
  }

  /**
   * Failures are treated as "not yet verified" and retried; success carries the profile list and
   * the secret UUID.
   */
  SAHTTPDelegate<RestoreProfileProfilesData> pollHandler = new SAHTTPDelegate<RestoreProfileProfilesData>() {
    @Override
    public void requestFailed(SAHTTPDelegate.FailureType failureType, String message, int loadtageUid, HashMap<String, Object> extras) {
      // retry, unless the screen is being left
      if (isFinishing()) {
        return;
      }
      // Retries 3000 ms later whatever the failure type, so polling runs until a success, until
      // the screen finishes, or until onDestroy clears the handler.
      delayHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          poll();
        }
      }, 3000);
    }

    @Override
    public void requestSuccess(RestoreProfileProfilesData data, int loadstageUid) {
      binding.waitingSection.setVisibility(View.GONE);
      profiles = data.profiles;
      secretUuid = data.secretUuid;// stash this for later
      if (data.profiles.size() == 0) {
        binding.noProfilesSection.setVisibility(View.VISIBLE);
      } else {
        resetTitle(getString(R.string.pick_profile));
        binding.profilesSection.setVisibility(View.VISIBLE);
        populateProfilesTable();
      }
    }
  };

  /**
   * Adds one row per profile to profilesTable. idx keeps a row's position in profiles, its click
   * listener and its radio group in step.
   */
  private void populateProfilesTable() {
    radioGroups = new ArrayList<>();
    int idx = 0;
    for (RestoreProfile p : profiles) {
      LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
      View v = inflater.inflate(R.layout.restore_profile_entry, binding.profilesTable, false);
      v.setClickable(true);
      TextView dataCreated = (TextView) v.findViewById(R.id.dataCreated);
      TextView dataLastLog = (TextView) v.findViewById(R.id.dataLastLog);
      TextView dataLogCount = (TextView) v.findViewById(R.id.dataLogCount);
      TextView dataLinkCount = (TextView) v.findViewById(R.id.dataLinkCount);

      // Day counts read as 1 → yesterday, 0 or negative → today, else e.g. 50 → x_days_ago with
      // 50. The same rule applies to the last log.
      if (p.createdDaysAgo == 1) {
        dataCreated.setText(getString(R.string.yesterday));
      } else if (p.createdDaysAgo <= 0) {
        dataCreated.setText(getString(R.string.today));
      } else {
        dataCreated.setText(String.format(getString(R.string.x_days_ago), p.createdDaysAgo));
      }

      if (p.lastLogDaysAgo == 1) {
        dataLastLog.setText(getString(R.string.yesterday));
      } else if (p.lastLogDaysAgo <= 0) {
        dataLastLog.setText(getString(R.string.today));
      } else {
        dataLastLog.setText(String.format(getString(R.string.x_days_ago), p.lastLogDaysAgo));
      }

      dataLogCount.setText(String.format(Locale.US, "%d", p.logCount));
      dataLinkCount.setText(String.format(Locale.US, "%d", p.linkCount));

      if (p.locked) {
        dataCreated.setTextColor(getResources().getColor(R.color.red));
        dataLastLog.setTextColor(getResources().getColor(R.color.red));
        dataLogCount.setTextColor(getResources().getColor(R.color.red));
        dataLinkCount.setTextColor(getResources().getColor(R.color.red));
      }

      v.setOnClickListener(newRowClickListener(p, idx));

      binding.profilesTable.addView(v);

      RadioButton radioButton = (RadioButton) v.findViewById(R.id.rowRadioButton);
      RadioGroup rg = (RadioGroup) v.findViewById(R.id.rowRadioGroup);
      // The radio button does not take the tap itself, so the row listener handles selection.
      radioButton.setClickable(false);
      // Each row has its own RadioGroup, so the single choice across rows is enforced by hand in
      // profileClicked.
      radioGroups.add(rg);
      idx++;
    }
  }

  /**
   * Checks the button in the tapped row and clears every other row with check(-1). For example,
   * tapping idx 1 of 2 clears group 0 and checks group 1.
   */
  private void profileClicked(RestoreProfile p, int idx) {
    for (int i = 0; i < radioGroups.size(); i++) {
      RadioGroup radioGroup = radioGroups.get(i);
      radioGroup.check((i == idx) ? R.id.rowRadioButton : -1);
    }
    selectedProfile = p;
  }

  /**
   * The selected profile goes over as JSON, which Step4 parses back into a RestoreProfile.
   */
  private void restore() {
    Intent myIntent = new Intent(this, RestoreProfileStep4.class);
    myIntent.putExtra("publicUuid", publicUuid);
    myIntent.putExtra("secretUuid", secretUuid);
    myIntent.putExtra("email", email);
    SAMapper<RestoreProfile> m = new SAMapper<>();
    String profileJSON = m.toJSON(selectedProfile);
    myIntent.putExtra("profileJSON", profileJSON);
    startActivityForResult(myIntent, 1);
    transitionPushHorizontal();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == 88) {
      // pass the result back up the chain
      setResult(88);
      finish();
      transitionNone();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops a pending retry so polling ends with the screen.
    delayHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onBackPressed() {
    // Back behaves like "start over": it returns 88 so earlier steps close as well.
    setResult(88);
    finish();
    // no transition
  }
}
