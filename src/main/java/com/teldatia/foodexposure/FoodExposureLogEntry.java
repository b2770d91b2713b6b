/*
 * Runs a form for logging one food exposure challenge, either new or editing a stored
 * FoodExposureLog named by the optional editIdentifier extra. onCreate wires the listeners, sets a
 * 30-minute default duration and, in edit mode, fills the form from the stored log. Feelings lists
 * travel to and from FeelingsSelector as JSON through startActivityForResult, with request codes
 * 13 and 14. On submit, the form is validated and answered fields are packed into a Jackson
 * ObjectNode and posted to "add_arfid_food_exposure_log". A failed post is retried once; a second
 * failure saves new entries locally, while edits show an error. An accepted edit triggers a server
 * sync, then deletes the old record and returns the newest log's rrId.
 */
package com.teldatia.foodexposure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityFoodExposureLogEntryBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.FoodExposureLog;
import com.teldatia.feelings.FeelingType;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.logentry.AddLogResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.triggered.FeelingsSelector;
import com.teldatia.triggered.ModelFeeling;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.Segmented1To10Scale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;

/**
 * Relies on the base activity for app, setupActivity, safeShowDialog and transitionNone; every
 * handler below works on the views in binding, which onCreate inflates before anything else runs.
 */
public class FoodExposureLogEntry extends RRNoDrawActivity {

    /**
     * Null means a new entry, which is all isEdit tests; when set, it is also the record that
     * saveSucceeded deletes once the edit has synced.
     */
    @InjectExtra(value = "editIdentifier", optional = true)
    protected BaseModelIdentifier editIdentifier;
    private ActivityFoodExposureLogEntryBinding binding;
    /**
     * Null shows the "not set" text; onCreate starts it at 30, the buttons move it in steps of 10,
     * and setupForEdit replaces it with whatever the stored log returns.
     */
    private Integer mDurationMin;
    /**
     * These codes let onActivityResult tell which feelings list a FeelingsSelector result belongs
     * to.
     */
    private static final int REQUEST_CODE_FEELINGS_DURING = 13;
    private static final int REQUEST_CODE_FEELINGS_AFTER = 14;
    /**
     * Each list is replaced as a whole, either by setupForEdit or by a selector result. It is
     * serialized to JSON when the selector opens and again into the request while its section is
     * visible.
     */
    ArrayList<ModelFeeling> mFeelingsDuringData = new ArrayList<>();
    ArrayList<ModelFeeling> mFeelingsAfterData = new ArrayList<>();
    private FoodExposureLog mForEdit;
    /**
     * False on the first attempt. The first failed request sets it and resubmits, so a second
     * failure goes to submitLogFailed instead of retrying again.
     */
    private boolean mShouldSaveLocally = false;

    /**
     * Passed to app.syncWithServer as the callback. For example, (true, 200) goes to
     * saveSucceeded, while (true, 0) or (false, anything) goes to saveFailed.
     */
    private void handleSyncResult(boolean syncSuccess, int responseCode) {
        // any non-zero response code after a successful sync counts as success
        if (!syncSuccess || responseCode == 0) {
            saveFailed();
            return;
        }

        saveSucceeded();
    }

    /**
     * A null duration counts as 0, so the first press from "not set" gives 10; there is no upper
     * bound.
     */
    private void addDurationTime() {
        mDurationMin = (mDurationMin == null ? 0 : mDurationMin) + 10;
        updateDurationText();
    }

    /**
     * Only "no" shows the reason field and hides every other section; "yes", "partially" and a
     * cleared group (-1) all show them. These visibility flags later decide which fields submit
     * sends.
     */
    private void onDoItSelectionChanged(RadioGroup group, int checkedId) {
        binding.reasonNotSection.setVisibility(checkedId == R.id.doIt_no ? View.VISIBLE : View.GONE);

        // Check if the selected option is not "no" to hide/show sections
        boolean shouldShowSections = checkedId != R.id.doIt_no;
        int visibility = shouldShowSections ? View.VISIBLE : View.GONE;

        binding.describeSection.setVisibility(visibility);
        binding.difficultySection.setVisibility(visibility);
        binding.timeSection.setVisibility(visibility);
        binding.thoughtsSection.setVisibility(visibility);
        binding.feelingsDuringSection.setVisibility(visibility);
        binding.physicalSensationsSection.setVisibility(visibility);
        binding.distressScaleSection.setVisibility(visibility);

        // Only update distress explanation visibility based on distress scale value
        // Don't show it if we're hiding the sections
        if(shouldShowSections) {
            updateDistressExplanationVisibility(binding.distressScale.getSelectedValue());
        } else {
            binding.distressExplanationSection.setVisibility(visibility);
        }
        binding.hungerBeforeSection.setVisibility(visibility);
        binding.hungerAfterSection.setVisibility(visibility);
        binding.foodLooksLikeSection.setVisibility(visibility);
        binding.foodFeelsLikeSection.setVisibility(visibility);
        binding.foodSmellsLikeSection.setVisibility(visibility);
        binding.foodTastesLikeSection.setVisibility(visibility);
        binding.foodTextureSection.setVisibility(visibility);
        binding.feelingsAfterSection.setVisibility(visibility);
        binding.challengeLikeSection.setVisibility(visibility);
    }

    private void onAddTimeClicked(View v) {
        addDurationTime();
    }

    /**
     * Reached only after the server accepted an edit; the sync outcome arrives in
     * handleSyncResult.
     */
    private void finalizeEditOrSave() {
        app.syncWithServer(this::handleSyncResult);
    }

    private void onSubTimeClicked(View v) {
        subDurationTime();
    }

    /**
     * A fixed set of 28 choices, shown by the selector in this order; it has CALM and RELIEVED,
     * which the during list lacks.
     */
    private ArrayList<FeelingType> getAfterFeelingChoices() {
        ArrayList<FeelingType> feelingTypes = new ArrayList<>();
        feelingTypes.add(FeelingType.ANXIOUS);
        feelingTypes.add(FeelingType.HOPEFUL);
        feelingTypes.add(FeelingType.FRUSTRATED);
        feelingTypes.add(FeelingType.HAPPY);
        feelingTypes.add(FeelingType.RELIEVED);
        feelingTypes.add(FeelingType.PHYSICAL_PAIN);
        feelingTypes.add(FeelingType.CALM);
        feelingTypes.add(FeelingType.TIRED);
        feelingTypes.add(FeelingType.DISGUST);
        feelingTypes.add(FeelingType.PROUD);
        feelingTypes.add(FeelingType.JOY);
        feelingTypes.add(FeelingType.GRATEFUL);
        feelingTypes.add(FeelingType.AGITATED);
        feelingTypes.add(FeelingType.NUMB);
        feelingTypes.add(FeelingType.DEPRESSED);
        feelingTypes.add(FeelingType.SAD);
        feelingTypes.add(FeelingType.LOVED);
        feelingTypes.add(FeelingType.IMPULSIVE);
        feelingTypes.add(FeelingType.SATISFIED);
        feelingTypes.add(FeelingType.FEARFUL);
        feelingTypes.add(FeelingType.SHAME);
        feelingTypes.add(FeelingType.BORED);
        feelingTypes.add(FeelingType.ANGRY);
        feelingTypes.add(FeelingType.IRRITABLE);
        feelingTypes.add(FeelingType.LONELY);
        feelingTypes.add(FeelingType.EXCITED);
        feelingTypes.add(FeelingType.STRESSED);
        feelingTypes.add(FeelingType.MOTIVATED);
        return feelingTypes;
    }

    /**
     * A fixed set of 26 choices for the during question; it is the after list without CALM and
     * RELIEVED, in a different order.
     */
    private ArrayList<FeelingType> getDuringFeelingChoices() {
        ArrayList<FeelingType> feelingTypes = new ArrayList<>();
        feelingTypes.add(FeelingType.HAPPY);
        feelingTypes.add(FeelingType.TIRED);
        feelingTypes.add(FeelingType.IRRITABLE);
        feelingTypes.add(FeelingType.SAD);
        feelingTypes.add(FeelingType.ANXIOUS);
        feelingTypes.add(FeelingType.AGITATED);
        feelingTypes.add(FeelingType.DISGUST);
        feelingTypes.add(FeelingType.JOY);
        feelingTypes.add(FeelingType.SHAME);
        feelingTypes.add(FeelingType.BORED);
        feelingTypes.add(FeelingType.HOPEFUL);
        feelingTypes.add(FeelingType.ANGRY);
        feelingTypes.add(FeelingType.PHYSICAL_PAIN);
        feelingTypes.add(FeelingType.LONELY);
        feelingTypes.add(FeelingType.PROUD);
        feelingTypes.add(FeelingType.FRUSTRATED);
        feelingTypes.add(FeelingType.EXCITED);
        feelingTypes.add(FeelingType.STRESSED);
        feelingTypes.add(FeelingType.MOTIVATED);
        feelingTypes.add(FeelingType.NUMB);
        feelingTypes.add(FeelingType.DEPRESSED);
        feelingTypes.add(FeelingType.GRATEFUL);
        feelingTypes.add(FeelingType.LOVED);
        feelingTypes.add(FeelingType.IMPULSIVE);
        feelingTypes.add(FeelingType.SATISFIED);
        feelingTypes.add(FeelingType.FEARFUL);
        return feelingTypes;
    }

    private void onFeelingsDuringClicked(View v) {
        selectFeelingsDuring();
    }

    private boolean isEdit() {
        return editIdentifier != null;
    }

    private void onFeelingsAfterClicked(View v) {
        selectFeelingsAfter();
    }

    private void onDistressScaleChanged(Segmented1To10Scale s, Integer value) {
        updateDistressExplanationVisibility(value);
    }

    /**
     * Shared error path for edits: a second failed request, a failed sync, or no latest log being
     * found. The dialog only informs the user, and the form stays open.
     */
    private void saveFailed() {
        AlertDialog.Builder alertDlg = new AlertDialog.Builder(this);
        alertDlg.setCancelable(true);
        alertDlg.setMessage(getString(R.string.failed_to_complete_the_edit_please));
        alertDlg.setTitle(R.string.hmmm);
        alertDlg.setPositiveButton(R.string.ok, null);
        safeShowDialog(alertDlg.create());
    }

    /**
     * Allocates a fresh local rrId before building the FoodExposureLog for the picked date. The
     * account_v2_long_lived_secret field is removed before toString, so the copy stored under
     * body_string never contains it. That copy is added before bulkSetAttributes, so the stored
     * record keeps its own serialized request.
     */
    private void saveLocally(ObjectNode requestData) {
        int rrId = BaseModel.newLocalrrId(app.db());
        int modelType = BaseModel.ModelType.FOOD_EXPOSURE.intValue();
        requestData.remove("account_v2_long_lived_secret");
        requestData.put("body_string", requestData.toString());
        BaseModel logModel = new FoodExposureLog(app.db(), app.dbCryptoKey(), rrId,
                modelType, binding.whenSection.getPickedDate());
        logModel.bulkSetAttributes(requestData);
        // If the local save fails, it returns without registering for network reconnection.
        if (!logModel.saveToDBLocal()) {
            return;
        }
        app.listenForNetworkConnect();
    }

    /**
     * Takes the newest stored food exposure log to be the one just synced, deletes the edited
     * original, and returns the new rrId to the caller under "log_id".
     */
    private void saveSucceeded() {
        // find out what the logId was
        BaseModel log = FoodExposureLog.latestFoodExposureLog(app.db(), app.dbCryptoKey());
        if (log == null) {
            // strange, shouldn't happen
            saveFailed();
            return;
        }
        if (editIdentifier != null) {
            BaseModel.deleteWithIdentifier(editIdentifier, app.db());
        }

        Intent resultIntent = new Intent();
        // Add the log id that was just created
        resultIntent.putExtra("log_id", log.rrId());
        // Set the result and finish this Activity successfully
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Sends the current after-selections as JSON together with the allowed choices; the selector's
     * answer comes back under the same key in onActivityResult.
     */
    private void selectFeelingsAfter() {
        Intent intent = new Intent(FoodExposureLogEntry.this, FeelingsSelector.class);
        SAMapper<ArrayList<ModelFeeling>> mapper = new SAMapper<>();
        intent.putExtra("model_feelings_json", mapper.toJSON(mFeelingsAfterData));
        intent.putExtra("feeling_type_choices", getAfterFeelingChoices());
        startActivityForResult(intent, REQUEST_CODE_FEELINGS_AFTER);
    }

    /**
     * Works the same as selectFeelingsAfter, but uses the during list, the during choices and
     * request code 13.
     */
    private void selectFeelingsDuring() {
        Intent intent = new Intent(FoodExposureLogEntry.this, FeelingsSelector.class);
        SAMapper<ArrayList<ModelFeeling>> mapper = new SAMapper<>();
        intent.putExtra("model_feelings_json", mapper.toJSON(mFeelingsDuringData));
        intent.putExtra("feeling_type_choices", getDuringFeelingChoices());
        startActivityForResult(intent, REQUEST_CODE_FEELINGS_DURING);
    }

    /**
     * Each field is filled only when its answered flag is true, so unanswered fields keep their
     * onCreate defaults. The duration is the exception: it is copied unconditionally, replacing
     * the default of 30.
     */
    private void setupForEdit() {
        mForEdit = (FoodExposureLog) BaseModel.loadById(
                editIdentifier, app.db(), app.dbCryptoKey());

        binding.whenSection.setPickedDate(mForEdit.localtime());
        if (mForEdit.answeredChallengeFoodDescription()) {
            binding.foodNameEdit.setText(mForEdit.challengeFoodDescription());
        }
        if (mForEdit.answeredWasCompleted()) {
            // Maps the stored string back to the radio buttons: "true" selects yes, "false"
            // selects no, and any other value selects partially. This mirrors the "partial" value
            // that submit writes.
            if (mForEdit.wasCompleted().equals("true")) {
                // RadioGroup.check fires the listener set in onCreate, so loading "false" also
                // hides the sections, just as a user tap would.
                binding.doItSelector.check(R.id.doIt_yes);
            } else if (mForEdit.wasCompleted().equals("false")) {
                binding.doItSelector.check(R.id.doIt_no);
            } else {
                binding.doItSelector.check(R.id.doIt_partially);
            }
        }
        if (mForEdit.answeredNotCompletedExplaination()) {
            binding.reasonNotEdit.setText(mForEdit.notCompletedExplaination());
        }
        if (mForEdit.answeredExposurePlanDetails()) {
            binding.describeEdit.setText(mForEdit.exposurePlanDetails());
        }
        if (mForEdit.answeredChallengeDifficulty1To10()) {
            binding.selectorDifficulty.selectValue(mForEdit.challengeDifficulty1To10());
        }
        mDurationMin = mForEdit.exposureDurationMinutes();
        updateDurationText();
        if (mForEdit.answeredThoughts()) {
            binding.editThoughts.setText(mForEdit.thoughts());
        }
        if (mForEdit.answeredFeelingsDuring()) {
            mFeelingsDuringData = mForEdit.feelingsDuring();
            updateFeelingsText(binding.feelingsDuringValueLabel, mFeelingsDuringData);
        }
        if (mForEdit.answeredPhysicalSensations()) {
            setPhysicalSensations(mForEdit.physicalSensations());
        }
        if (mForEdit.answeredDistressScale1To10()) {
            binding.distressScale.selectValue(mForEdit.distressScale1To10());
        }
        if (mForEdit.answeredDistressExplanation()) {
            binding.distressExplanationEdit.setText(mForEdit.distressExplanation());
        }
        if (mForEdit.answeredHungerFullScaleBeforeExposure()) {
            binding.hungerBeforeScale.selectValue(mForEdit.hungerFullScaleBeforeExposure());
        }
        if (mForEdit.answeredHungerFullScaleAfterExposure()) {
            binding.hungerAfterScale.selectValue(mForEdit.hungerFullScaleAfterExposure());
        }
        if (mForEdit.answeredFoodLooksLike()) {
            binding.foodLookLikeEdit.setText(mForEdit.foodLooksLike());
        }
        if (mForEdit.answeredFoodFeelsLike()) {
            binding.foodFeelLikeEdit.setText(mForEdit.foodFeelsLike());
        }
        if (mForEdit.answeredFoodSmellsLike()) {
            binding.foodSmellLikeEdit.setText(mForEdit.foodSmellsLike());
        }
        if (mForEdit.answeredFoodTastesLike()) {
            binding.foodTastesLikeEdit.setText(mForEdit.foodTastesLike());
        }
        if (mForEdit.answeredFoodTextureLike()) {
            binding.foodTextureEdit.setText(mForEdit.foodTextureLike());
        }
        if (mForEdit.answeredFeelingsAfter()) {
            mFeelingsAfterData = mForEdit.feelingsAfter();
            updateFeelingsText(binding.feelingsAfterValueLabel, mFeelingsAfterData);
        }
        if (mForEdit.answeredExperienceDescription()) {
            binding.challengeLikeEdit.setText(mForEdit.experienceDescription());
        }
    }

    /**
     * The log id is ignored. Finishing without setResult leaves the caller with Android's default
     * RESULT_CANCELED.
     */
    private void showPostLog(int rrLogId) {
        finish();
    }

    /**
     * Never drops below zero: from 30, the presses give 20, 10, 0 and 0; from null, 0 - 10 = -10
     * is clamped to 0.
     */
    private void subDurationTime() {
        mDurationMin = (mDurationMin == null ? 0 : mDurationMin) - 10;
        if (mDurationMin < 0) {
            mDurationMin = 0;
        }
        updateDurationText();
    }

    /**
     * Rebuilt from the current form on every call, including the automatic retry, so an edit made
     * between the two attempts is included.
     */
    private void submit() {
        ObjectMapper mapper = new ObjectMapper();
        final ObjectNode requestData = mapper.createObjectNode();

        requestData.put("local_time", DateHelper.dateTimeString(binding.whenSection.getPickedDate()));
        requestData.put("challenge_food_description", binding.foodNameEdit.getText().toString().trim());
        // Yes maps to "true", no to "false", and anything else to "partial"; validate has already
        // rejected the unselected state (-1).
        requestData.put("was_completed", binding.doItSelector.getCheckedRadioButtonId() == R.id.doIt_yes ? "true" : binding.doItSelector.getCheckedRadioButtonId() == R.id.doIt_no ? "false" : "partial");
        if(binding.doItSelector.getCheckedRadioButtonId() == R.id.doIt_no) {
            requestData.put("not_completed_explaination", binding.reasonNotEdit.getText().toString().trim());
        }
        // The describe, difficulty and thoughts fields are checked only for content, not for
        // visibility.
        if(!TextUtils.isEmpty(binding.describeEdit.getText())) {
            requestData.put("exposure_plan_details", binding.describeEdit.getText().toString().trim());
        }
        if(binding.selectorDifficulty.getSelectedValue() != null) {
            requestData.put("challenge_difficulty_1_to_10", binding.selectorDifficulty.getSelectedValue());
        }
        if(binding.timeSection.getVisibility() == View.VISIBLE) {
            requestData.put("exposure_duration_minutes", mDurationMin);
        }
        if(!TextUtils.isEmpty(binding.editThoughts.getText())) {
            requestData.put("thoughts", binding.editThoughts.getText().toString().trim());
        }
        // While the section is visible, the list is sent even when empty, as an empty JSON array.
        if(binding.feelingsDuringSection.getVisibility() == View.VISIBLE) {
            if (mFeelingsDuringData != null) {
                requestData.put("feelings_experienced_during", mapper.valueToTree(mFeelingsDuringData));
            }
        }
        if(binding.feelingsAfterSection.getVisibility() == View.VISIBLE) {
            if (mFeelingsAfterData != null) {
                requestData.put("feelings_experienced_after", mapper.valueToTree(mFeelingsAfterData));
            }
        }
        if(binding.physicalSensationsSection.getVisibility() == View.VISIBLE) {
            // Sensations are sent as the checkbox labels themselves, the same text that
            // setPhysicalSensations matches when an edit is loaded.
            requestData.put("physical_sensations", mapper.valueToTree(getPhysicalSensations()));
        }
        if(binding.distressScaleSection.getVisibility() == View.VISIBLE && binding.distressScale.getSelectedValue() != null) {
            requestData.put("distress_scale_1_to_10", binding.distressScale.getSelectedValue());
        }
        if(binding.distressExplanationSection.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.distressExplanationEdit.getText())) {
            requestData.put("distress_explanation", binding.distressExplanationEdit.getText().toString().trim());
        }
        // The hunger and food-description checks test each input view's own visibility, and the
        // scales also need a selected value.
        if(binding.hungerBeforeScale.getVisibility() == View.VISIBLE && binding.hungerBeforeScale.getSelectedValue() != null) {
            requestData.put("hunger_full_scale_before_exposure", binding.hungerBeforeScale.getSelectedValue());
        }
        if(binding.hungerAfterScale.getVisibility() == View.VISIBLE && binding.hungerAfterScale.getSelectedValue() != null) {
            requestData.put("hunger_full_scale_after_exposure", binding.hungerAfterScale.getSelectedValue());
        }
        if(binding.foodLookLikeEdit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.foodLookLikeEdit.getText())) {
            requestData.put("food_looks_like", binding.foodLookLikeEdit.getText().toString().trim());
        }
        if(binding.foodFeelLikeEdit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.foodFeelLikeEdit.getText())) {
            requestData.put("food_feels_like", binding.foodFeelLikeEdit.getText().toString().trim());
        }
        if(binding.foodSmellLikeEdit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.foodSmellLikeEdit.getText())) {
            requestData.put("food_smells_like", binding.foodSmellLikeEdit.getText().toString().trim());
        }
        if(binding.foodTastesLikeEdit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.foodTastesLikeEdit.getText())) {
            requestData.put("food_tastes_like", binding.foodTastesLikeEdit.getText().toString().trim());
        }
        if(binding.foodTextureEdit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.foodTextureEdit.getText())) {
            requestData.put("food_texture_like", binding.foodTextureEdit.getText().toString().trim());
        }
        if(binding.challengeLikeEdit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.challengeLikeEdit.getText())) {
            requestData.put("experience_description", binding.challengeLikeEdit.getText().toString().trim());
        }

        // The throbber stays visible until one of the two callbacks hides it.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<AddLogResponse>(
                "add_arfid_food_exposure_log", requestData, new SAHTTPDelegate<AddLogResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String failDescription, int responseCode, HashMap<String, Object> extra) {
                binding.throbber.throbber.setVisibility(View.GONE);
                if (mShouldSaveLocally) {
                    submitLogFailed(requestData);
                } else {
                    // retry
                    mShouldSaveLocally = true;
                    submit();
                }
            }

            @Override
            public void requestSuccess(AddLogResponse response, int responseCode) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Remember that a submission has been completed.
                app.conf().edit().putBoolean("has_lodged_a_form", true).apply();

                if (isEdit()) {
                    finalizeEditOrSave();
                } else {
                    showPostLog(response.logId);
                }
            }
        }, 1, AddLogResponse.class, app);

    }

    /**
     * An edit has no local fallback, so it only shows the error dialog. A new entry is stored
     * locally, the form is hidden, the user is told it will upload later, and the activity
     * finishes.
     */
    private void submitLogFailed(ObjectNode requestData) {
        if (isEdit()) {
            saveFailed();
        } else {
            saveLocally(requestData);
            binding.submitButton.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            Toast.makeText(this, R.string.offline_log_upload_later, Toast.LENGTH_LONG).show();
            finish();
            transitionNone();
        }
    }

    /**
     * The explanation shows for values of 4 and above: 3 hides it, 4 shows it, and null (nothing
     * selected) hides it.
     */
    private void updateDistressExplanationVisibility(Integer scaleValue) {
        if (scaleValue != null && scaleValue >= 4) {
            binding.distressExplanationSection.setVisibility(View.VISIBLE);
        }else {
            binding.distressExplanationSection.setVisibility(View.GONE);
        }
    }

    /**
     * The formatted text comes from DateHelper, for example for the default of 30 minutes.
     */
    private void updateDurationText() {
        if (mDurationMin == null) {
            binding.timeCompletedText.setText(R.string.not_set);
            return;
        }
        String durationText = DateHelper.durationMinutesAsText(this, mDurationMin.longValue());
        binding.timeCompletedText.setText(durationText);
    }

    /**
     * An empty list hides and clears the label; one item uses the singular string; n items fill
     * the count into x_feelings_selected, for example 3.
     */
    private void updateFeelingsText(TextView textViewToUpdate, ArrayList<ModelFeeling> selections) {
        if (selections.isEmpty()) {
            textViewToUpdate.setVisibility(View.GONE);
            textViewToUpdate.setText("");
        } else {
            textViewToUpdate.setVisibility(View.VISIBLE);
            if (selections.size() == 1) {
                textViewToUpdate.setText(R.string.one_feeling_selected);
            } else {
                textViewToUpdate.setText(String.format(getString(R.string.x_feelings_selected), selections.size()));
            }
        }
    }

    /**
     * Checks the food name first, then whether a radio button is checked (-1 means none). Only the
     * first error is shown, and returning false stops the submit.
     */
    private boolean validate() {
        String error = null;
        if(TextUtils.isEmpty(binding.foodNameEdit.getText())) {
            error = getString(R.string.challenge_food_is_required);
        } else if(binding.doItSelector.getCheckedRadioButtonId() == -1) {
            error = getString(R.string.please_answer_if_you_did_the_exposure);
        }

        if(error != null) {
            new AlertDialog.Builder(FoodExposureLogEntry.this)
                    .setMessage(error)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Every child of the container is cast to CheckBox, so adding another view type there would
     * throw ClassCastException. Both this method and setPhysicalSensations use the label text as
     * the stored value.
     */
    protected ArrayList<String> getPhysicalSensations() {
        // Create a list to store selected physical sensations
        ArrayList<String> selectedSensations = new ArrayList<>();

        // Iterate over all child views in physicalSensations
        for (int i = 0; i < binding.physicalSensationsContainer.getChildCount(); i++) {
            CheckBox checkbox = (CheckBox) binding.physicalSensationsContainer.getChildAt(i);
            if (checkbox.isChecked()) {
                selectedSensations.add(checkbox.getText().toString());
            }
        }

        // Return the list of selected physical sensations
        return selectedSensations;
    }

    /**
     * Only RESULT_OK replaces a list; a cancelled selector leaves the previous selection and label
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_FEELINGS_DURING && resultCode == Activity.RESULT_OK) {
            String selectionJSONString = data.getStringExtra("model_feelings_json");
            SAMapper<ArrayList<ModelFeeling>> mapper = new SAMapper<>();
            mFeelingsDuringData = mapper.fromJSON(selectionJSONString, new TypeReference<ArrayList<ModelFeeling>>() {
            });
            updateFeelingsText(binding.feelingsDuringValueLabel, mFeelingsDuringData);
        } else if (requestCode == REQUEST_CODE_FEELINGS_AFTER && resultCode == Activity.RESULT_OK) {
            String selectionJSONString = data.getStringExtra("model_feelings_json");
            SAMapper<ArrayList<ModelFeeling>> mapper = new SAMapper<>();
            mFeelingsAfterData = mapper.fromJSON(selectionJSONString, new TypeReference<ArrayList<ModelFeeling>>() {
            });
            updateFeelingsText(binding.feelingsAfterValueLabel, mFeelingsAfterData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before any listener or setupForEdit touches a view.
        binding = ActivityFoodExposureLogEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.food_exposure));

        binding.reasonNotSection.setVisibility(View.GONE);
        binding.doItSelector.setOnCheckedChangeListener((group, checkedId) -> {
            onDoItSelectionChanged(group, checkedId);
        });

        binding.addTimeButton.setOnClickListener(v -> onAddTimeClicked(v));
        binding.subTimeButton.setOnClickListener(v -> onSubTimeClicked(v));
        // New entries start at 30 minutes; setupForEdit later replaces this for edits.
        mDurationMin = 30;
        updateDurationText();

        binding.feelingsDuringButton.setOnClickListener(v -> onFeelingsDuringClicked(v));
        binding.feelingsAfterButton.setOnClickListener(v -> onFeelingsAfterClicked(v));

        // The explanation starts hidden because no distress value is selected yet.
        binding.distressExplanationSection.setVisibility(View.GONE);
        binding.distressScale.setOnSelectedValueChangedListener((s, value) -> {
            onDistressScaleChanged(s, value);
        });

        binding.submitButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The request is built and sent only after validate passes.
                if(validate()) {
                    submit();
                }
            }
        });

        // Runs after every listener is attached, so values loaded by setupForEdit trigger the same
        // visibility updates as user input.
        if (isEdit()) {
            setupForEdit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle event to the date picker section.
        binding.whenSection.onResume();
    }

    /**
     * Checks each box whose label is in the list and unchecks all the others; duplicate names
     * collapse in the set, and names with no matching box are ignored.
     */
    protected void setPhysicalSensations(ArrayList<String> selectedSensationsList) {
        // Convert the list to a set for faster lookup
        Set<String> selectedSensations = new HashSet<>(selectedSensationsList);

        // Iterate over all child views in physicalSensations
        for (int i = 0; i < binding.physicalSensationsContainer.getChildCount(); i++) {
            CheckBox checkbox = (CheckBox) binding.physicalSensationsContainer.getChildAt(i);
            String sensation = checkbox.getText().toString();

            // Set the checkbox state based on whether it's in the list of selected sensations
            checkbox.setChecked(selectedSensations.contains(sensation));
        }
    }
}
