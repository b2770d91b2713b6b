/*
 * Hosts the self-care checklist in either new or edit mode; the mode depends on whether an
 * editIdentifier extra arrived. It places a SelfCareChecklistFragment and serves as its
 * SelfCareEventListener. saveCheckedItems and saveConfig post JSON to the server, store the same
 * data through DailySelfCareHelper on success, and offer a retry on failure. switchToConfigure
 * opens the configure dialog. In edit mode, a successful save is followed by a sync; the newest
 * local checklist is then returned to the caller and the edited record is deleted.
 */
package com.teldatia.selfcare;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.teldatia.ChecklistActivity;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.binding.InjectExtra;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DailySelfCareChecklist;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.selfcare.DailySelfCareCheckedItem;
import com.teldatia.jsonmapped.selfcare.DailySelfCareConfigEntry;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class DailySelfCareActivity extends ChecklistActivity implements SelfCareEventListener {

    /**
     * The presence of this extra alone puts the whole activity into edit mode.
     */
    @InjectExtra(value = "editIdentifier", optional = true) protected BaseModelIdentifier editIdentifier;

    private SelfCareChecklistFragment mChecklistFragment;
    private DailySelfCareHelper mSelfCareHelper;
    private DailySelfCareChecklist mForEdit;

    /**
     * Only a sync that succeeds and reports at least one change counts. For example, success=true
     * with changeCount=0 still leads to saveFailed.
     */
    private void finalizeEditOrSave() {
        app.syncWithServer(new SyncWithServer.SyncDelegateActivity()
        {
            @Override
            public void syncFinished(boolean success,
                                     int changeCount)
            {
                if (success && changeCount != 0) {
                    saveSucceeded();
                } else {
                    saveFailed();
                }
            }
        });
    }

    /**
     * Keyed on the extra rather than on the loaded record, unlike the fragment's isEdit. So an
     * identifier that fails to load is edit mode here, with mForEdit null.
     */
    private boolean isEdit() { return editIdentifier != null; }

    private void saveFailed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setMessage(getString(R.string.failed_to_complete_the_edit_please));
        dialogBuilder.setTitle(R.string.hmmm);
        dialogBuilder.setPositiveButton(R.string.ok, null);

        safeShowDialog(dialogBuilder.create());
    }

    /**
     * Looks up the newest checklist in the local database and treats its absence as a failure. The
     * edited record is deleted only after a replacement is found; the new record's rrId is then
     * returned with RESULT_OK under "daily_self_care_checklist_id".
     */
    private void saveSucceeded() {
        DailySelfCareChecklist selfCareChecklist = DailySelfCareChecklist.latestDailySelfCareChecklist(app.db(), app.dbCryptoKey());
        if (selfCareChecklist == null) {
            saveFailed();
            return;
        }

        if (editIdentifier != null) {
            BaseModel.deleteWithIdentifier(editIdentifier, app.db());
        }

        Intent backToList = new Intent();
        backToList.putExtra("daily_self_care_checklist_id", selfCareChecklist.rrId());
        setResult(RESULT_OK, backToList);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Both layouts must contain R.id.fragment_container, since the fragment transaction below
        // replaces into it.
        setContentView(isEdit() ? R.layout.activity_fragment_with_toolbar : R.layout.activity_daily_self_care);
        setupActivity(getString(isEdit() ? R.string.edit_self_care_checklist : R.string.self_care_checklist));

        if (isEdit()) {
            // loadById may give null here; saveCheckedItems checks for that before any request is
            // sent.
            mForEdit = (DailySelfCareChecklist) BaseModel.loadById(editIdentifier, app.db(), app.dbCryptoKey());
        } else {
            // The title changes when either of the other checklist types is enabled in the app
            // config.
            if (app.conf().getBoolean("logging_enable_hygiene_checklist", false) || app.conf().getBoolean("logging_enable_daily_schedule_checklist", false)) {
                resetTitle("Today's Checklists");
            } else {
                resetTitle("Self-Care Checklist");
            }
        }

        mSelfCareHelper = new DailySelfCareHelper(this);

        mChecklistFragment = new SelfCareChecklistFragment();
        // Passing the identifier lets the fragment load the same record on its own and show its
        // edit layout.
        if (isEdit()) {
            Bundle args = new Bundle();
            args.putParcelable(SelfCareChecklistFragment.EDIT_IDENTIFIER_ARG, editIdentifier);
            mChecklistFragment.setArguments(args);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, mChecklistFragment)
                .commit();

        // Records self-care as the last active checklist type; apply writes asynchronously.
        SharedPreferences.Editor editor = app.conf().edit();
        editor.putString("last_active_checklist_type", "self-care");
        editor.apply();

        setupScreenSelector("self-care");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Starts a background sync each time the activity pauses.
        app.syncWithServerBackground();
    }

    @Override
    public void saveCheckedItems(final ArrayList<DailySelfCareCheckedItem> checkedItems) {
        // An edit whose record did not load fails at once, without a network call.
        if (isEdit() && mForEdit == null) {
            saveFailed();
            return;
        }
        throbber.setVisibility(View.VISIBLE);

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode data = mapper.createObjectNode();

        Date localTime;
        // An edit keeps the original checklist's local time, so the edited entry stays on its own
        // day; a new save is stamped with the current time.
        if (isEdit() && mForEdit != null) {
            localTime = mForEdit.localtime();
        } else {
            localTime = new Date();
        }

        data.put("local_time", DateHelper.dateTimeString(localTime));
        data.put("checked_items", mapper.valueToTree(checkedItems));
        if (isEdit()) {
            // Tells the server which stored checklist this save replaces.
            data.put("edit_of_daily_self_care_checklist_id", mForEdit.rrId());
        }

        new SAHTTPRequest<>("save_daily_self_care_checklist", data, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String failureMessage, int httpStatusCode, HashMap<String, Object> userInfo) {
                throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        // A retry rebuilds the whole payload. For a new save, local_time becomes
                        // the time of the retry.
                        saveCheckedItems(checkedItems);
                    }
                });
            }

            @Override
            public void requestSuccess(EmptyResponse result, int httpStatusCode) {
                throbber.setVisibility(View.GONE);

                // The checked items are stored locally only after the server accepts them. An edit
                // then goes through the sync-and-finish path; a new save instead deletes local
                // checklist records for today's date.
                mSelfCareHelper.saveCheckedItems(checkedItems);
                if (isEdit()) {
                    finalizeEditOrSave();
                } else {
                    DailySelfCareChecklist.deleteOnDate(new Date(), app.db(), app.dbCryptoKey());
                }
            }
        }, 0, EmptyResponse.class, app);
    }

    @Override
    public void saveConfig(final ArrayList<DailySelfCareConfigEntry> configEntries) {
        throbber.setVisibility(View.VISIBLE);

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode params = mapper.createObjectNode();

        String localTime = DateHelper.dateTimeString();
        params.put("local_time", localTime);
        params.put("config", mapper.valueToTree(configEntries));

        new SAHTTPRequest<>("save_self_care_config", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String failureMessage, int httpStatusCode, HashMap<String, Object> userInfo) {
                throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        saveConfig(configEntries);
                    }
                });
            }

            @Override
            public void requestSuccess(EmptyResponse result, int httpStatusCode) {
                throbber.setVisibility(View.GONE);

                // Stores the new config locally and rebuilds the fragment's rows, so a change to
                // the enabled set shows up at once.
                mSelfCareHelper.saveConfig(configEntries);
                mChecklistFragment.refresh();
            }
        }, 0, EmptyResponse.class, app);
    }

    @Override
    public void switchToConfigure() {
        ConfigureCheckListDialogFragment dialogFragment = new ConfigureCheckListDialogFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The dialog attaches to this activity, so its onAttach picks the activity up as its
        // SelfCareEventListener.
        dialogFragment.show(transaction, "configure");
    }
}
