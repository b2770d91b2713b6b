package com.teldatia.logs.modelview;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.db.Meal;
import com.teldatia.helpers.BaseModelHelper;
import com.teldatia.util.HungerScaleUtil;

/**
 * One meal, feelings or behaviours log: its food, thoughts, feelings, behaviours, urges, hunger and
 * exercise, each section only when logged. The extra button flags the log.
 */
public class MealView extends BaseModelViewActivity<Meal> {
    private static final int EDIT_MEAL_REQUEST_CODE = 337;

    /**
     * A titled section, the title in bold; left out when there is nothing to show.
     */
    private void section(String title, CharSequence text) {
        if (text != null && text.toString().trim().length() > 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            ssb.append('\n').append(text.toString().trim());
            addEntry(new RichTextEntry(ssb));
        }
    }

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
        section(getString(R.string.meal_thoughts), meal.thoughts());
        section(getString(R.string.feelings), meal.feelingsText(this));
        section(getString(R.string.behaviors), meal.behavioursText(this));
        StringBuilder urges = new StringBuilder();
        if (meal.answeredUrgeToBinge()) urges.append(String.format(getString(R.string.urge_to_binge_), meal.urgeToBingeValue())).append('\n');
        if (meal.answeredUrgeToPurge()) urges.append(String.format(getString(R.string.urge_to_purge_), meal.urgeToPurgeValue())).append('\n');
        if (meal.answeredUrgeToRestrict()) urges.append(String.format(getString(R.string.urge_to_restrict_), meal.urgeToRestrictValue())).append('\n');
        if (meal.answeredUrgeToExcessivelyExercise()) urges.append(String.format(getString(R.string.urge_to_excessively_exercise_), meal.urgeToExcessivelyExerciseValue()));
        section(getString(R.string.urges), urges);
        StringBuilder hunger = new StringBuilder();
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
        startActivityForResult(BaseModelHelper.getEditIntent(this, getBaseModel()), EDIT_MEAL_REQUEST_CODE);
        transitionPushVertical();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_MEAL_REQUEST_CODE && data != null && data.hasExtra("meal_id")) {
            baseModel = new Meal(app.db(), app.dbCryptoKey(), data.getIntExtra("meal_id", -1));
            baseModelIdentifier = baseModel.identifier();
            reloadSections();
            wasEdited = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getBaseModel() == null) {
            return;
        }
        binding.extraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseModel().setValue("flagged", !getBaseModel().isFlagged());
                getBaseModel().saveToDB();
                Toast.makeText(MealView.this, getBaseModel().isFlagged() ? R.string.flagged : R.string.unflagged,
                        Toast.LENGTH_SHORT).show();
                dataChanged = true;
                updateFlagButtonText();
            }
        });
        updateFlagButtonText();
    }

    private void updateFlagButtonText() {
        binding.extraButton.setText(getBaseModel().isFlagged() ? R.string.unflag : R.string.flag);
    }
}
