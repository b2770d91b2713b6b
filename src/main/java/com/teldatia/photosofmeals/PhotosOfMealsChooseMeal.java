/*
 * Runs a multi-step meal-photo flow inside one fragment container. TakeMealPhotoHandler supplies a
 * photo, the user may attach it to a meal already logged that day, an optional hunger step may
 * follow, and MealPhotoViewModel then compresses and uploads it. After that the flow moves through
 * prediction, quantity and intention fragments, or the activity finishes. Fragments drive the
 * steps through the MealPhotoEventListener callbacks, and the view model holds the state both
 * sides share: meal index, backfill date, photo Uri and date, associated meal id and predictions.
 * The "linked_with_alsana" config flag decides whether the flow ends on the intentions step or
 * finishes once the photo is handled.
 */
package com.teldatia.photosofmeals;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.PhotosOfMealChooseMealBinding;
import com.teldatia.db.Meal;
import com.teldatia.jsonmapped.MealPhotoPrediction;
import com.teldatia.jsonmapped.MealPhotoUploadResponse;
import com.teldatia.util.LiveDataUtils;
import com.teldatia.util.analytics.RRAnalytics;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotosOfMealsChooseMeal extends RRNoDrawActivity implements MealPhotoEventListener {

    private static final String TAG = PhotosOfMealsChooseMeal.class.getSimpleName();

    private MealPhotoViewModel mViewModel;
    private TakeMealPhotoHandler mMealPhotoHandler;

    /**
     * Optional extra; when present it is pushed into the view model and also limits existing-photo
     * choice to that date.
     */
    @InjectExtra(optional = true, value = "backfillDate")
    protected Date backFillDate;
    /**
     * Boxed so a missing extra (null) can be told apart from index 0; it is forwarded only when
     * supplied.
     */
    @InjectExtra(optional = true, value = "mealIndex")
    protected Integer mealIndex;
    private PhotosOfMealChooseMealBinding binding;

    @Override
    public void choosePhoto() {
        mMealPhotoHandler.choosePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo handler sees the camera or gallery result before the superclass implementation
        // dispatches it further.
        mMealPhotoHandler.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the pop animation applies to the activity that is closing.
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PhotosOfMealChooseMealBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.take_a_photo_of_your_meal));

        // Scoped to this activity, so its state outlives configuration changes while the flow's
        // fragments run.
        mViewModel = new ViewModelProvider(this, new AllFlavorsViewModelFactory(this))
                .get(MealPhotoViewModel.class);
        if(mealIndex != null){
            mViewModel.setSelectedMealIndex(mealIndex);
        }
        if(backFillDate != null){
            mViewModel.setBackFillDate(backFillDate);
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new MealPhotoChooseMealFragment())
                    .commit();
        }

        mMealPhotoHandler = new TakeMealPhotoHandler(this, new TakeMealPhotoHandler.OnPhotoReadyListener() {
            @Override
            public void onPhotoReady(Uri photoUri, Date photoDate) {
                mViewModel.setPhotoUri(photoUri);
                mViewModel.setPhotoDate(photoDate);

                // Finds logged meals on the photo's date whose name matches the selected meal;
                // none means the photo stands alone, otherwise the user is asked which log to
                // attach it to.
                List<Meal> mealsToAttachTo = getMealsOnDateWithName(photoDate, mViewModel.getSelectedMealName());
                if (mealsToAttachTo.isEmpty()) {
                    mViewModel.setAssociatedMealId(null);
                    onPhotoUploadDataSet();
                } else {
                    showAddToLogDialog(mealsToAttachTo);
                }
            }

            @Override
            public void onValidPhotoNotFound() {

            }
        });
        // The handler observes this lifecycle itself, so no lifecycle callbacks are forwarded to
        // it by hand.
        getLifecycle().addObserver(mMealPhotoHandler);
        if (backFillDate != null) {
            mMealPhotoHandler.restrictExistingPhotoToDate(backFillDate);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mMealPhotoHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void switchAfterIntentions() {
        finishActivity(true);
    }

    /**
     * With no selected predictions, switchToPredictQuantity calls this directly, so the quantity
     * screen is skipped entirely.
     */
    @Override
    public void switchAfterPredictQuantity() {
        if (isLinkedWithAlsana()) {
            switchToChooseIntentions();
        } else {
            finishActivity(true);
        }
    }

    @Override
    public void switchAfterSkipPredictions() {
        if (isLinkedWithAlsana()) {
            switchToChooseIntentions();
        } else {
            finishActivity(true);
        }
    }

    public void switchToChooseIntentions() {
        // Instead of committing, records an analytics event and leaves the current fragment in
        // place; the same guard opens each replace transaction below.
        if (isBadStateForFragmentTransaction()) {
            RRAnalytics.event(screenName(), "SwitchToChooseIntentions", "FailedDueToFinish", "ddiwo212");
            return;
        }

        // Replaced and added to the back stack so Back returns to the previous step; the last two
        // animations play in reverse on pop.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, new ChooseIntentionsFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void switchToExchange() {
        if (isBadStateForFragmentTransaction()) {
            RRAnalytics.event(screenName(), "SwitchToExchange", "FailedDueToFinish", "sahc0The");
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, new MealPhotoExchangeFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void switchToPredictQuantity() {
        if (isBadStateForFragmentTransaction()) {
            RRAnalytics.event(screenName(), "SwitchToPredictQuantity", "FailedDueToFinish", "mah1Ahch");
            return;
        }

        // An empty prediction selection skips the quantity step and goes straight to whatever
        // follows it.
        if (mViewModel.getSelectedPredictions().isEmpty()) {
            switchAfterPredictQuantity();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.fragment_container, new PredictQuantityFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void switchToSelectIntentions() {
        if (isBadStateForFragmentTransaction()) {
            RRAnalytics.event(screenName(), "SwitchToSelectIntentions", "FailedDueToFinish", "ka021ksa");
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, new SelectionIntentionFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void takePhoto() {
        mMealPhotoHandler.takePhoto();
    }

    @Override
    public void uploadPhoto() {
        compressAndUploadPhoto();
    }

    private void compressAndUploadPhoto() {
        // The throbber stays visible through compression and upload; only a failure path or a
        // successful upload hides it.
        binding.throbber.throbber.setVisibility(View.VISIBLE);

        // Handle failure before success
        LiveDataUtils.observeOnce(this, mViewModel.compressRequestState(), state -> onCompressFailed(state));

        MealPhotoData mealPhotoData = mViewModel.createMealPhotoData(true);
        mViewModel.compressMealPhoto(mealPhotoData)
                .observe(this, data -> onPhotoCompressed(data));
    }

    /**
     * A successful state does nothing here, leaving the throbber on for the upload.
     */
    private void onCompressFailed(RequestState state) {
        if (!state.isSuccess) {
            binding.throbber.throbber.setVisibility(View.GONE);
            Toast.makeText(this, R.string.upload_failed, Toast.LENGTH_LONG).show();
        }
    }

    private void onPhotoCompressed(MealPhotoData compressedData) {
        // Compressed data without image bytes is dropped quietly; reporting failure is left to
        // onCompressFailed.
        if (compressedData.imageData == null) {
            return;
        }

        uploadPhoto(compressedData);
    }

    private void uploadPhoto(MealPhotoData compressedPhotoData) {
        // Handle failure before success
        LiveDataUtils.observeOnce(this, mViewModel.uploadRequestState(), state -> onUploadFailed(compressedPhotoData, state));

        mViewModel.uploadImage(compressedPhotoData)
                .observe(this, response -> onUploadSucceeded(response));
    }

    /**
     * On failure the compressed photo is stored as unsaved and the flow continues as if the upload
     * had returned no predictions, including the background sync in finishActivity.
     */
    private void onUploadFailed(MealPhotoData compressedPhotoData, RequestState state) {
        if (!state.isSuccess) {
            binding.throbber.throbber.setVisibility(View.GONE);
            Toast.makeText(this, R.string.photo_will_be_uploaded_later, Toast.LENGTH_LONG).show();

            mViewModel.addUnsavedPhotoToDb(compressedPhotoData);
            if (isLinkedWithAlsana()) {
                switchToChooseIntentions();
            } else {
                finishActivity(true);
            }
        }
    }

    private void onUploadSucceeded(MealPhotoUploadResponse response) {
        // The log count is raised only on a successful upload, not when the photo is queued for
        // later.
        app.increaseLogCount();
        binding.throbber.throbber.setVisibility(View.GONE);
        Toast.makeText(this, R.string.uploaded, Toast.LENGTH_LONG).show();

        onPhotoUploadComplete(response);
    }

    private void onPhotoUploadComplete(MealPhotoUploadResponse response) {
        ArrayList<MealPhotoPrediction> predictions = response.predictions;
        // Null and empty predictions lead to the same ending as a failed upload; any prediction
        // opens the description step.
        if (predictions == null || predictions.isEmpty()) {
            if (isLinkedWithAlsana()) {
                switchToChooseIntentions();
            } else {
                finishActivity(true);
            }
        } else {
            switchToPredictText();
        }
    }

    private void onPhotoUploadDataSet() {
        // The hunger step appears only when the config flag is on and the photo is not attached to
        // an existing meal. It is posted to run after the current callback, such as an activity
        // result or dialog click, returns. In that case the upload is not started here, and
        // uploadPhoto is the listener entry point for starting it later.
        if (shouldShowHungerFragment() && mViewModel.getAssociatedMealId() == null) {
            binding.fragmentContainer.post(() -> switchToHunger());
        } else {
            compressAndUploadPhoto();
        }
    }

    private void switchToHunger() {
        if (isBadStateForFragmentTransaction()) {
            RRAnalytics.event(screenName(), "SwitchToHunger", "FailedDueToFinish", "neeD3das");
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, new MealPhotoHungerFragment())
                .addToBackStack(null)
                .commit();
    }

    private void switchToPredictText() {
        if (isBadStateForFragmentTransaction()) {
            RRAnalytics.event(screenName(), "SwitchToPredictText", "FailedDueToFinish", "ohPequ5f");
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, new PredictDescFragment())
                .addToBackStack(null)
                .commit();
    }

    private void showAddToLogDialog(List<Meal> mealsToAttachTo) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_photo_to_log, null, false);
        RadioGroup radioGroup = view.findViewById(R.id.log_radio_group);
        // Buttons are added in list order, so the button at child index i stands for
        // mealsToAttachTo.get(i); onLogMealChosen relies on this.
        for (Meal meal : mealsToAttachTo) {
            RadioButton logRadioButton = new RadioButton(this);
            logRadioButton.setText(meal.foodAndDrink());
            radioGroup.addView(logRadioButton);
        }

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.add_photo_to_log)
                .setView(view)
                .setPositiveButton(R.string.add_to_log, null)
                .setNegativeButton(R.string.dont_add, (dialog1, which) -> onAddToLogDeclined(dialog1, which))
                .create();
        // The positive button can only be fetched after the dialog is shown, hence the show
        // listener.
        dialog.setOnShowListener(d -> attachLogChoiceListener(radioGroup, mealsToAttachTo, dialog, d));
        dialog.show();
    }

    private void attachLogChoiceListener(RadioGroup radioGroup, List<Meal> mealsToAttachTo, AlertDialog dialog, DialogInterface d) {
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onLogMealChosen(radioGroup, mealsToAttachTo, dialog, v));
    }

    private boolean isLinkedWithAlsana() {
        // Defaults to false when the key is absent, so unlinked users finish instead of choosing
        // intentions.
        return app.conf().getBoolean("linked_with_alsana", false);
    }

    /**
     * Declining clears any association and continues exactly as when no matching meal exists.
     */
    private void onAddToLogDeclined(DialogInterface dialog, int which) {
        mViewModel.setAssociatedMealId(null);
        onPhotoUploadDataSet();
        dialog.dismiss();
    }

    private void onLogMealChosen(RadioGroup radioGroup, List<Meal> mealsToAttachTo, AlertDialog dialog, View v) {
        // With nothing checked, a toast is shown and the dialog stays open, because the
        // auto-dismiss was bypassed.
        if (radioGroup.getCheckedRadioButtonId() == View.NO_ID) {
            Toast.makeText(this, R.string.please_choose_log, Toast.LENGTH_SHORT).show();
            return;
        }

        // The checked id is matched against children by position; for meals [A, B] with the second
        // button checked, i = 1 and B's rrId becomes the associated id as a string.
        for (int i = 0; i < mealsToAttachTo.size(); i++) {
            if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(i).getId()) {
                String rrId = String.valueOf(mealsToAttachTo.get(i).rrId());
                mViewModel.setAssociatedMealId(rrId);
                onPhotoUploadDataSet();
                break;
            }
        }
        dialog.dismiss();
    }

    private boolean shouldShowHungerFragment() {
        // Missing key means the hunger step is never shown.
        return app.conf().getBoolean("full_form_enable_hungrySection", false);
    }

    private List<Meal> getMealsOnDateWithName(Date photoDate, String mealName) {
        List<Meal> mealsOnDate = Meal.mealsOnDate(photoDate, app.db(), app.dbCryptoKey());
        List<Meal> mealsOnDateWithName = new ArrayList<>();
        for (Meal meal : mealsOnDate) {
            // The match is exact and case-sensitive; a null selected name matches nothing, giving
            // an empty list and no dialog.
            if (meal.mealName(this).equals(mealName)) {
                mealsOnDateWithName.add(meal);
            }
        }
        return mealsOnDateWithName;
    }


    private void finishActivity(boolean syncSuccessfulPhotoWithServer) {
        // Each caller in this activity passes true, so finishing always starts a background sync
        // here.
        if (syncSuccessfulPhotoWithServer) {
            app.syncWithServerBackground();
        }
        finish();
        transitionPopVertical();
    }
}
