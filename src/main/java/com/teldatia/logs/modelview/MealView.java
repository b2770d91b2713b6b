/*
 * Shows one Meal log on top of BaseModelViewActivity, whose entries addModelSections adds in a
 * fixed order: text sections go through section(), which drops empty text, while photos and
 * exchanges get their own entry types. This activity is the photo click and delete listener for
 * the photos entry. Editing starts an edit activity whose result, if it carries a meal id, reloads
 * the model and rebuilds the sections. onCreate wires the flag button, which toggles and saves the
 * flagged value, and moves the full-screen image overlay into the base layout.
 */
package com.teldatia.logs.modelview;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.databinding.MealViewBinding;
import com.teldatia.db.Meal;
import com.teldatia.db.MealPhoto;
import com.teldatia.helpers.BaseModelHelper;
import com.teldatia.logs.MealPhotosView;
import com.teldatia.util.HungerScaleUtil;

import java.util.List;

/**
 * One meal, feelings or behaviours log: its food, thoughts, feelings, behaviours, urges, hunger and
 * exercise, each section only when logged, its photos (a tap shows one full screen) and the
 * exchanges eaten against their targets. The extra button flags the log.
 */
public class MealView extends BaseModelViewActivity<Meal>
        implements MealPhotosView.OnClickedPhotoListener, MealPhotosView.OnDeletePhotoListener {
    /**
     * Matched in onActivityResult to recognise the return from the edit screen.
     */
    private static final int EDIT_MEAL_REQUEST_CODE = 337;
    /**
     * Set in onCreate only after the model check, and used by onPhotoClicked to reach the overlay
     * views.
     */
    private MealViewBinding mMealBinding;

    /**
     * A titled section, the title in bold; left out when there is nothing to show.
     */
    private void section(String title, CharSequence text) {
        // Whitespace-only text counts as empty, so "  \n" adds no section; the shown text is
        // trimmed as well.
        if (text != null && text.toString().trim().length() > 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            // The span covers only the title's characters, so the text appended after it stays in
            // normal weight.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            ssb.append('\n').append(text.toString().trim());
            addEntry(new RichTextEntry(ssb));
        }
    }

    /**
     * Zero, a missing key (default 0) or a negative value yields null, meaning not answered; a
     * stored 3 yields 3.
     */
    private Integer hunger(String key) {
        int value = getBaseModel().intValueForKey(key, 0);
        return value > 0 ? value : null;
    }

    @Override
    protected void addModelSections() {
        Meal meal = getBaseModel();
        if (meal.booleanValueForKey("meal_skipped", false)) {
            section(getString(R.string.did_you_skip_meal), getString(R.string.yes));
        }
        section(getString(R.string.meal), meal.foodAndDrink());
        List<MealPhoto> photos = meal.associatedMealPhotos();
        if (!photos.isEmpty()) {
            addEntry(new MealPhotosEntry(this, photos, this, this));
        }
        if (meal.hasExchangesConsumed()) {
            addEntry(new MealExchangesEntry(this, meal.getExchangesConsumed()));
        }
        section(getString(R.string.meal_thoughts), meal.thoughts());
        section(getString(R.string.feelings), meal.feelingsText(this));
        section(getString(R.string.behaviors), meal.behavioursText(this));
        // Each answered urge gets its own line; a trailing newline, as when only the binge urge is
        // answered, is removed by the trim in section.
        StringBuilder urges = new StringBuilder();
        if (meal.answeredUrgeToBinge()) urges.append(String.format(getString(R.string.urge_to_binge_), meal.urgeToBingeValue())).append('\n');
        if (meal.answeredUrgeToPurge()) urges.append(String.format(getString(R.string.urge_to_purge_), meal.urgeToPurgeValue())).append('\n');
        if (meal.answeredUrgeToRestrict()) urges.append(String.format(getString(R.string.urge_to_restrict_), meal.urgeToRestrictValue())).append('\n');
        if (meal.answeredUrgeToExcessivelyExercise()) urges.append(String.format(getString(R.string.urge_to_excessively_exercise_), meal.urgeToExcessivelyExerciseValue()));
        section(getString(R.string.urges), urges);
        StringBuilder hunger = new StringBuilder();
        // Only the before value gets a label; the after value is appended bare, and each hunger
        // call reads the model again.
        if (hunger("hunger_before_meal") != null) {
            hunger.append(getString(R.string.before_)).append(' ')
                    .append(HungerScaleUtil.getHungerStringWithHumanIndex(this, hunger("hunger_before_meal"))).append('\n');
        }
        if (hunger("hunger_after_meal") != null) {
            hunger.append(HungerScaleUtil.getHungerStringWithHumanIndex(this, hunger("hunger_after_meal")));
        }
        section(getString(R.string.hunger), hunger);
        section(getString(R.string.meal_information), meal.mealInformationText(this));
        section(getString(R.string.custom_questions), meal.customQuestionsText(this));
        // The exercise section is added only when exercised() is true, whatever the sentence
        // holds.
        if (meal.exercised()) {
            section(getString(R.string.exercise), meal.exerciseSentence(this));
        }
    }

    @Override
    protected String getActivityTitle() {
        return getBaseModel().listTitle(this).toString();
    }

    @Override
    protected String getHeaderText() {
        // For example, a date string and a formatted time give "date - time", the time taken from
        // mealAtBestGuess.
        return String.format("%s - %s", getDateStr(), getTimeFormatter().format(getBaseModel().mealAtBestGuess()));
    }

    @Override
    protected String getDeleteEndpoint() {
        return "delete_meal";
    }

    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    protected void edit() {
        // The result comes back to onActivityResult under this request code.
        startActivityForResult(BaseModelHelper.getEditIntent(this, getBaseModel()), EDIT_MEAL_REQUEST_CODE);
        transitionPushVertical();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a "meal_id" extra the current model is kept; since hasExtra was checked, the -1
        // default below is never used.
        if (requestCode == EDIT_MEAL_REQUEST_CODE && data != null && data.hasExtra("meal_id")) {
            baseModel = new Meal(app.db(), app.dbCryptoKey(), data.getIntExtra("meal_id", -1));
            // The identifier is updated along with the model so both describe the edited meal
            // before the sections are rebuilt.
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            wasEdited = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a model nothing else is set up, so the flag button and overlay stay unwired.
        if (getBaseModel() == null) {
            return;
        }
        binding.extraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is toggled and saved before the toast reads it, so the message reports
                // the new state.
                getBaseModel().setValue("flagged", !getBaseModel().isFlagged());
                getBaseModel().saveToDB();
                Toast.makeText(MealView.this, getBaseModel().isFlagged() ? R.string.flagged : R.string.unflagged,
                        Toast.LENGTH_SHORT).show();
                dataChanged = true;
                updateFlagButtonText();
            }
        });
        updateFlagButtonText();
        // The full-screen photo of the meal screen's layout lies over this screen.
        mMealBinding = MealViewBinding.inflate(getLayoutInflater());
        // A view that still has a parent cannot be added to another, so the overlay is detached
        // from the inflated layout first.
        mMealBinding.getRoot().removeView(mMealBinding.fullScreenImageContainer);
        binding.getRoot().addView(mMealBinding.fullScreenImageContainer);
        mMealBinding.closeFullScreenImageButton.setOnClickListener(
                v -> mMealBinding.fullScreenImageContainer.setVisibility(View.GONE));
    }

    @Override
    public void onPhotoClicked(MealPhoto mp) {
        // The bitmap is fetched from the photo each time one is tapped.
        mMealBinding.fullScreenImageView.setImageBitmap(mp.imageBitmap(this));
        mMealBinding.fullScreenImageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPhotoDeleted() {
        dataChanged = true;
        // Rebuilding the sections drops the photos entry when no photos remain.
        reloadSections();
    }

    private void updateFlagButtonText() {
        // The label names the action: a flagged log shows unflag.
        binding.extraButton.setText(getBaseModel().isFlagged() ? R.string.unflag : R.string.flag);
    }
}
