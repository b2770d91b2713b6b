/*
 * Runs the final security-question step of a profile restore and then replaces local log data with
 * the server's. The user must tick exactly three candidate answers and confirm them. If the
 * profile has no answers, verification is sent at once with an empty list. A passing answer
 * triggers the restore request; on its success, local log data is deleted and a sync runs, retried
 * on failure before the user is told. A failing answer, a finished sync or a final sync failure
 * returns result 88 so the caller unwinds.
 */
package com.teldatia.restore;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.RestoreProfileStep4Binding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.Meal;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.RestoreProfile;
import com.teldatia.jsonmapped.RestoreSecurityAnswer;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.VerifyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class RestoreProfileStep4 extends RRNoDrawActivity implements SyncWithServer.SyncDelegateActivity {
  private RestoreProfileStep4Binding binding;

  @InjectExtra("publicUuid")
  private String publicUuid;
  @InjectExtra("secretUuid")
  private String secretUuid;
  @InjectExtra("email")
  private String email;
  @InjectExtra("profileJSON")
  private String profileJSON;

  /**
   * Parsed from profileJSON in onCreate; its securityAnswers list is the adapter's backing data,
   * and the check state is kept on those objects.
   */
  private RestoreProfile profile;
  /**
   * Null until checkAnswers runs; verifyAnswers then sends an empty array.
   */
  ArrayList<String> checkedUuids;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = RestoreProfileStep4Binding.inflate(getLayoutInflater());
    View rootView = binding.getRoot();
    setContentView(rootView);

    setupActivity(getString(R.string.last_security_question));

    SAMapper<RestoreProfile> m = new SAMapper<RestoreProfile>();
    profile = m.fromJSON(profileJSON, RestoreProfile.class);

    binding.instructions.setText(Html.fromHtml(getString(R.string.please_select_the_three)));

    binding.doneButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        checkAnswers();
      }
    });

    // With no answers to choose from, the selection UI is hidden and verification goes straight to
    // the server.
    if (profile.securityAnswers == null || profile.securityAnswers.isEmpty()) {
      binding.toolBar.setVisibility(View.GONE);
      binding.listView.setVisibility(View.GONE);
      binding.instructionsContainer.setVisibility(View.GONE);
      verifyAnswers();// no choices to show, just attempt it
    } else {// show choices
      binding.listView.setAdapter(new AnswerArrayAdapter(this, profile.securityAnswers));
      binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          RestoreSecurityAnswer rsa = profile.securityAnswers.get(position);
          // The checked state lives on the model, and getView reads it back, so recycled rows show
          // the right state.
          rsa.checked = ! rsa.checked;// toggle it
          CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
          checkBox.setChecked(rsa.checked);
        }
      });
    }
  }

  private void checkAnswers() {
    checkedUuids = new ArrayList<>();
    ArrayList<String> texts = new ArrayList<>();
    for (RestoreSecurityAnswer a : profile.securityAnswers) {
      if ( a.checked) {
        checkedUuids.add(a.uuid);
        texts.add(a.text);
      }
    }
    // Exactly three must be ticked; with 2 ticked, the x_checked message is formatted with 2 and
    // nothing is sent.
    if (checkedUuids.size() != 3) {
      String message = String.format(getString(R.string.x_checked), checkedUuids.size());
      AlertDialog.Builder b = new AlertDialog.Builder(RestoreProfileStep4.this);
      b.setCancelable(true);
      b.setMessage(message);
      b.setTitle(getString(R.string.please_select_exactly_three));
      b.setPositiveButton(R.string.ok, null);
      safeShowDialog(b.create());
    } else {
      AlertDialog.Builder b = new AlertDialog.Builder(this);
      b.setCancelable(true);
      // Shows the chosen answer texts separated by blank lines; only OK sends them.
      b.setMessage(TextUtils.join("\n\n", texts));
      b.setTitle(getString(R.string.please_double_check));
      b.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          verifyAnswers();
        }
      });
      b.setNegativeButton(getString(R.string.cancel), null);
      safeShowDialog(b.create());
    }
  }

  public SAHTTPDelegate<VerifyResponse> verifyHandler = new SAHTTPDelegate<VerifyResponse>() {
    @Override
    public void requestFailed(SAHTTPDelegate.FailureType failureType, String message, int loadtageUid, HashMap<String, Object> extras) {
      binding.throbber.throbber.setVisibility(View.GONE);
      // Retry calls verifyAnswers again, which resends the same checkedUuids.
      genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
        @Override
        public void retry() {
          verifyAnswers();
        }
      });
    }

    @Override
    public void requestSuccess(VerifyResponse data, int loadstageUid) {
      binding.throbber.throbber.setVisibility(View.GONE);
      binding.toolBar.setVisibility(View.GONE);
      binding.listView.setVisibility(View.GONE);
      binding.instructionsContainer.setVisibility(View.GONE);
      // A missing passed value counts as a failure and leads to lockout.
      if (data.passed != null && data.passed.booleanValue()) {
        restore();
      } else {
        lockOut();
      }
    }
  };

  /**
   * Asks the server to restore the profile identified by the public and secret UUIDs; the reply
   * carries no data.
   */
  private void restore() {
    binding.throbber.throbber.setVisibility(View.VISIBLE);
    resetTitle(getString(R.string.restoring));
    ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
    params.put("public_uuid", publicUuid);
    params.put("secret_uuid", secretUuid);
    SAHTTPRequest request = new SAHTTPRequest("restore_profile", params,
        restoreHandler, 0, EmptyResponse.class, app);
  }

  public SAHTTPDelegate<EmptyResponse> restoreHandler = new SAHTTPDelegate<EmptyResponse>() {
    @Override
    public void requestFailed(SAHTTPDelegate.FailureType failureType, String message, int loadtageUid, HashMap<String, Object> extras) {
      binding.throbber.throbber.setVisibility(View.GONE);
      genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
        @Override
        public void retry() {
          restore();
        }
      });
    }

    @Override
    public void requestSuccess(EmptyResponse data, int loadstageUid) {
      resetTitle(getString(R.string.syncing));
      // Local log tables are emptied before the sync starts, so the data that follows comes from
      // the server.
      BaseModel.deleteAllLogData(app.db());
      app.syncWithServer(RestoreProfileStep4.this);
    }
  };

  private void verifyAnswers() {
    ObjectMapper om = SAMapper.objectMapperInstance();
    ObjectNode params = om.createObjectNode();

    ArrayNode checkedArray = om.createArrayNode();
    if (checkedUuids != null) {
      for(String uuid : checkedUuids) {
        checkedArray.add(uuid);
      }
    }
    params.put("public_uuid", publicUuid);
    params.put("secret_uuid", secretUuid);
    params.put("checked_uuids", checkedArray);
    params.put("source_patient_uid", profile.patientUid);

    resetTitle(getString(R.string.verifying_));
    SAHTTPRequest request = new SAHTTPRequest("restore_profile_security_answers", params, verifyHandler, 0, VerifyResponse.class, app);
    binding.throbber.throbber.setVisibleWithDelay();
  }

  private void lockOut() {
    AlertDialog.Builder b = new AlertDialog.Builder(this);
    // Not cancelable: the only way out is the button, which returns 88.
    b.setCancelable(false);
    // A local copy keeps the field untouched; a null email shows the "<email>" text instead.
    String email = this.email;
    if (email == null) {
      email = "<email>";
    }
    b.setMessage(String.format(getString(R.string.account_has_been_locked), email));
    b.setTitle(getString(R.string.incorrect_answers));
    b.setPositiveButton(getString(R.string.i_understand), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        setResult(88);
        RestoreProfileStep4.this.finish();
        transitionNone();
      }
    });
    safeShowDialog(b.create());
  }

  /**
   * getView reuses convertView when given one and rebinds the type, text and check state from the
   * answer at that position.
   */
  private static class AnswerArrayAdapter extends ArrayAdapter<RestoreSecurityAnswer> {
    private final Context context;
    private final ArrayList<RestoreSecurityAnswer> entries;

    AnswerArrayAdapter(Context context, ArrayList<RestoreSecurityAnswer> entries) {
      super(context, R.layout.questionnaires, entries);
      this.context = context;
      this.entries = entries;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
      RestoreSecurityAnswer ans = entries.get(position);

      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

      View v = convertView;
      if (v == null) {
        v = inflater.inflate(R.layout.security_answer_candidate_entry, parent, false);
      }

      TextView type = (TextView) v.findViewById(R.id.type);
      TextView text = (TextView) v.findViewById(R.id.text);
      CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);

      checkBox.setChecked(ans.checked);

      type.setText(ans.type);
      text.setText(ans.text);

      return v;
    }

  }

  @Override
  public void syncFinished(boolean success, int loadstageUid) {
    if (success) {
      binding.throbber.throbber.setVisibility(View.GONE);
      // The stored count is what RestoreProfileStep3 reads for its existing-data notice;
      // has_lodged_a_form is set only when at least one log arrived.
      int logCount = Meal.totalCount(app.db());
      SharedPreferences.Editor editor = app.conf().edit();
      editor.putInt("lodged_form_count", logCount);
      if(logCount > 0) {
        editor.putString("has_lodged_a_form", "yes");
      }
      editor.apply();
      Toast.makeText(RestoreProfileStep4.this, R.string.all_done_, Toast.LENGTH_LONG).show();
      setResult(88);
      finish();
      transitionNone();
    } else {
      // Three attempts in all: failures 1 and 2 start another sync, and failure 3 shows the
      // dialog.
      syncRetryCount++;
      if (syncRetryCount < 3) {
        app.syncWithServer(RestoreProfileStep4.this);
      } else {
        binding.throbber.throbber.setVisibility(View.GONE);
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setCancelable(false);
        b.setMessage(getString(R.string.we_had_some_trouble_syncing));
        b.setTitle(getString(R.string.syncing_issue));
        b.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            setResult(88);
            RestoreProfileStep4.this.finish();
            transitionNone();
          }
        });
        safeShowDialog(b.create());
      }
    }
  }

  /**
   * Counts failed syncs for this screen's lifetime; it is never reset.
   */
  private int syncRetryCount = 0;

}
