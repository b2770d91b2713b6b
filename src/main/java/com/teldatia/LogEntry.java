/*
 * Builds the whole form in code inside a ScrollView. buildForm adds views to mForm and records
 * each input in a map keyed by its stored field name; fillForEdit then sets those inputs from the
 * edited Meal, and save reads the same maps back into an ObjectNode. Which sections appear depends
 * on the log kind (meal, feelings-only, behaviours-only) and on the
 * "full_form_enable_<key>Section" preferences. Meal history and coping tactics come back through
 * onActivityResult. save checks the input, builds the data, stores a new local Meal, deletes an
 * edited one, starts a sync and returns the new id.
 */
package com.teldatia;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.teldatia.binding.InjectExtra;
import com.teldatia.copingtactics.selectcopingtactics.SelectCopingTactics;
import com.teldatia.customfeeling.CustomFeelingManager;
import com.teldatia.customfeeling.CustomFeelingSectionView;
import com.teldatia.customquestions.CustomQuestionManager;
import com.teldatia.databinding.ActivityFragmentWithToolbarBinding;
import com.teldatia.databinding.ViewHappyWithFoodChoicesScaleBinding;
import com.teldatia.databinding.ViewTextEntryQuestionBinding;
import com.teldatia.databinding.ViewYesNoQuestionBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.Meal;
import com.teldatia.exchangetargets.ExchangeTargetsViewModel;
import com.teldatia.helpers.MealNames;
import com.teldatia.jsonmapped.CopingTactic;
import com.teldatia.jsonmapped.CustomFeeling;
import com.teldatia.jsonmapped.CustomFeelingDefinition;
import com.teldatia.jsonmapped.CustomQuestionDefinition;
import com.teldatia.jsonmapped.ModelExchangeDayTargets;
import com.teldatia.jsonmapped.ModelSubmitExchangeDetails;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.logs.HungerScaleSectionView;
import com.teldatia.logs.LogExchangesListView;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.Segmented1To10Scale;
import com.teldatia.util.SegmentedYesNo;
import com.teldatia.util.cardview.WhoWithCardView;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;

/**
 * The log form: a meal (which meal, when, what was eaten, thoughts, how the patient felt) with
 * the sections the patient turned on in SettingsCustomizeLogForm ("full_form_enable_<key>Section"),
 * or a feelings-only ("FeelingsOnly") or behaviours-only ("BehaviorsOnly") log. An "entryDate"
 * back-fills a past meal, "mealIndex" picks the meal, "editIdentifier" edits a logged one.
 * The log is kept on the device and sent with the next sync; the result carries its "meal_id".
 */
public class LogEntry extends RRNoDrawActivity {

    /**
     * What a flavor adds to the form.
     */
    public interface Configurator {
        /**
         * When this is false, ABOUT_PATIENT_SECTIONS are left out even if their own settings are
         * on.
         */
        boolean aboutPatientSectionEnabled();
    }

    /**
     * Used for local_time, meal_at and logged_at_local_time, always with Locale.US so the digits
     * and layout do not depend on the device locale.
     */
    private static final String LOCALTIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Kept above the coping request codes 0 and 1, which onActivityResult recognises by being
     * below COPING_SECTIONS.length.
     */
    private static final int MEAL_HISTORY_REQUEST_CODE = 41;
    /**
     * An optional part of the form: its key in the log settings, the value it writes, its label.
     */
    private static class Section {
        /**
         * settingKey is the key sectionEnabled reads. valueKey is both the key in the saved data
         * and the key of the input maps. Several sections can share one settingKey, as every T1D
         * section does with "t1d".
         */
        final String settingKey;
        final String valueKey;
        final int labelId;

        Section(String settingKey, String valueKey, int labelId) {
            this.settingKey = settingKey;
            this.valueKey = valueKey;
            this.labelId = labelId;
        }

        /**
         * For sections whose setting and stored field are the same word, such as "happy".
         */
        Section(String key, int labelId) {
            this(key, key, labelId);
        }
    }

    /** Behaviours: yes/no answers. */
    private static final Section[] BEHAVIOUR_SECTIONS = {
            new Section("binged", "binged", R.string.binged),
            new Section("restrict", "restricted", R.string.restricted),
            new Section("purged", "purged", R.string.purged),
            new Section("laxatives", "took_laxatives", R.string.laxatives),
            new Section("dietPills", "took_diet_pills", R.string.diet_pills),
            new Section("chewAndSpit", "chewed_and_spat", R.string.chew_and_spit),
            new Section("swallowAndRegurgitate", "swallow_and_regurgitate", R.string.swallow_and_regurgitate),
            new Section("foodHiding", "food_hiding", R.string.food_hiding),
            new Section("exercise", "exercised", R.string.exercise),
            new Section("alcohol", "took_alcohol", R.string.alcohol_),
    };
    /**
     * About-the-patient yes/no answers, asked only when the flavor's Configurator enables them and
     * their own setting is on.
     */
    private static final Section[] ABOUT_PATIENT_SECTIONS = {
            new Section("bodyAvoid", "body_avoid", R.string.body_avoid),
            new Section("bodyCheck", "body_check", R.string.body_check),
            new Section("countCalories", "count_calories", R.string.count_calories),
            new Section("weightYourself", "weighed_yourself", R.string.weight_yourself),
            new Section("eatInSecret", "ate_in_secret", R.string.eat_in_secret),
    };
    /** Urges: a 0-10 scale kept as "<value>_value" (its text) and "<value>_scale" (0..1). */
    private static final Section[] URGE_SECTIONS = {
            new Section("urgeToBinge", "urge_to_binge", R.string.urge_to_binge),
            new Section("urgeToRestrict", "urge_to_restrict", R.string.urge_to_restrict),
            new Section("urgeToPurge", "urge_to_purge", R.string.urge_to_purge),
            new Section("urgeToExcessivelyExercise", "urge_to_excessively_exercise", R.string.urge_to_excessively_exercise),
    };
    /** Feelings asked as 0-10 scales, kept as "<value>_value". */
    private static final Section[] FEELING_SECTIONS = {
            new Section("drink", "hydration", R.string.hydration),
            new Section("intrusiveThoughts", "intrusive_thoughts", R.string.intrusive_thoughts),
            new Section("physicalPain", "physical_pain", R.string.physical_pain),
            new Section("dizzyHeadache", "dizzy_headache", R.string.dizzy_headache),
            new Section("energetic", R.string.feeling_energetic), new Section("happy", R.string.feeling_happy),
            new Section("tired", R.string.feeling_tired), new Section("anxious", R.string.feeling_anxious),
            new Section("sad", R.string.feeling_sad), new Section("lonely", R.string.feeling_lonely),
            new Section("proud", R.string.feeling_proud), new Section("hopeful", R.string.feeling_hopeful),
            new Section("frustrated", R.string.feeling_frustrated), new Section("guilt", R.string.feeling_guilt),
            new Section("shame", R.string.feeling_shame), new Section("disgust", R.string.feeling_disgust),
            new Section("numb", R.string.feeling_numb), new Section("bored", R.string.feeling_bored),
            new Section("stressed", R.string.feeling_stressed), new Section("irritable", R.string.feeling_irritable),
            new Section("angry", R.string.feeling_angry), new Section("depressed", R.string.feeling_depressed),
            new Section("motivated", R.string.feeling_motivated), new Section("excited", R.string.feeling_excited),
            new Section("grateful", R.string.grateful), new Section("joy", R.string.feeling_joy),
            new Section("loved", R.string.feeling_loved), new Section("impulsive", R.string.feeling_impulsive),
            new Section("satisfied", R.string.feeling_satisfied), new Section("fearful", R.string.feeling_fearful),
    };
    /** Meal information asked as 0-10 scales, kept as "<value>_value"; not for ERC residential patients. */
    private static final Section[] MEAL_SCALE_SECTIONS = {
            new Section("mindfulnessOfMeal", "mindfulness_of_meal", R.string.mindfulness_of_meal),
            new Section("enjoyMeal", "enjoy_meal", R.string.enjoy_meal),
    };
    /** Type 1 diabetes ("t1d" setting, English devices): yes/no answers. */
    private static final Section[] T1D_SECTIONS = {
            new Section("t1d", "t1d_upset_or_overwhelmed", R.string.t1d_upset_or_overwhelmed),
            new Section("t1d", "t1d_over_eat_in_response_to_low_bg", R.string.t1d_over_eat_in_response_to_low_bg),
            new Section("t1d", "t1d_did_check_bg", R.string.t1d_did_check_bg),
            new Section("t1d", "t1d_did_take_all_basal", R.string.t1d_did_take_all_basal),
    };
    /** ARFID (English devices): what the food was like, kept as text. */
    private static final Section[] ARFID_FOOD_SECTIONS = {
            new Section("arfidFoodLooksLike", "food_looks_like", R.string.food_looks_like),
            new Section("arfidFoodFeelsLike", "food_feels_like", R.string.food_feels_like),
            new Section("arfidFoodSmellsLike", "food_smells_like", R.string.food_smells_like),
            new Section("arfidFoodTastesLike", "food_tastes_like", R.string.food_tastes_like),
            new Section("arfidFoodTextureLike", "food_texture_like", R.string.food_texture),
    };
    /** Coping tactics picked in SelectCopingTactics, kept as a list; the request code is the index. */
    private static final Section[] COPING_SECTIONS = {
            new Section("copingTacticUsed", "coping_tactics_used", R.string.coping_tactic_used),
            new Section("copingTacticPlan", "coping_tactics_planned", R.string.coping_tactic_plan),
    };

    /**
     * All extras are optional and stay null when absent, so the flags are read through
     * Boolean.TRUE.equals.
     */
    @InjectExtra(value = "fullForm", optional = true) protected Boolean fullForm;
    @InjectExtra(value = "FeelingsOnly", optional = true) protected Boolean feelingsOnly;
    @InjectExtra(value = "BehaviorsOnly", optional = true) protected Boolean behaviorsOnly;
    /**
     * Without an edit, this is the starting meal time, and its presence alone marks the log as a
     * backlog.
     */
    @InjectExtra(value = "entryDate", optional = true) protected Date entryDate;
    @InjectExtra(value = "mealIndex", optional = true) protected Integer mealIndex;
    @InjectExtra(value = "editIdentifier", optional = true) protected BaseModelIdentifier editIdentifier;

    private ActivityFragmentWithToolbarBinding binding;
    /**
     * The log being edited, or null for a new log; it is set only when editIdentifier loads a
     * Meal.
     */
    private Meal mForEdit;
    /**
     * The meal time that is shown and saved. pickTime changes only its hour and minute.
     */
    private Date mWhen;
    private LinearLayout mForm;
    private Spinner mMealName;
    private TextView mWhenLabel;
    private CheckBox mSkipped;
    private EditText mFoodAndDrink;
    private EditText mThoughts;
    private SeekBar mOverallFeeling;
    private HungerScaleSectionView mHungerBefore;
    private HungerScaleSectionView mHungerAfter;
    /**
     * The input maps are keyed by stored field name. fillForEdit and save both walk them, so an
     * input built in buildForm is filled and saved with no further code.
     */
    private final Map<String, CheckBox> mYesNo = new LinkedHashMap<>();
    private final Map<String, SeekBar> mScales = new LinkedHashMap<>();
    /**
     * JSON text of the picked tactics per coping valueKey. An entry exists only once tactics are
     * picked or loaded for an edit.
     */
    private final Map<String, String> mCoping = new LinkedHashMap<>();
    private LogExchangesListView mExchanges;
    private final Map<String, EditText> mTexts = new LinkedHashMap<>();
    private ViewHappyWithFoodChoicesScaleBinding mFoodChoices;
    private WhoWithCardView mWhoWith;
    private final ArrayList<CheckBox> mSensations = new ArrayList<>();
    private Segmented1To10Scale mDistress;
    /**
     * mCustomQuestions holds each asked question's definition and mCustomAnswers its input view,
     * both under the same question name.
     */
    private final Map<String, LinkedHashMap<String, Object>> mCustomQuestions = new LinkedHashMap<>();
    private final Map<String, View> mCustomAnswers = new LinkedHashMap<>();
    /**
     * Custom feeling views by definition name; only checked ones are saved.
     */
    private final Map<String, CustomFeelingSectionView> mCustomFeelings = new LinkedHashMap<>();

    private boolean isFeelingsOnly() {
        // A null extra counts as false.
        return Boolean.TRUE.equals(feelingsOnly);
    }

    private boolean isBehaviorsOnly() {
        return Boolean.TRUE.equals(behaviorsOnly);
    }

    private boolean isMealLog() {
        // With neither flag set this is a meal log. When both are set, the feelings-only choice
        // wins wherever the two are tested in that order.
        return !isFeelingsOnly() && !isBehaviorsOnly();
    }

    private boolean sectionEnabled(String key) {
        // A missing preference reads as off, so an optional section stays hidden until it is
        // turned on. For example, "hungry" reads full_form_enable_hungrySection.
        return app.conf().getBoolean("full_form_enable_" + key + "Section", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentWithToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (editIdentifier != null) {
            mForEdit = (Meal) BaseModel.loadById(editIdentifier, app.db(), app.dbCryptoKey());
            if (mForEdit != null) {
                // An edit takes its kind from the stored log, so the form matches the log whatever
                // extras were passed.
                feelingsOnly = mForEdit.isFeelingOnlyLog();
                behaviorsOnly = mForEdit.isBehaviorsOnlyLog();
            }
        }
        setupActivity(getString(isFeelingsOnly() ? R.string.feelings : isBehaviorsOnly() ? R.string.behaviors : R.string.meal));
        // The time comes first from the edited log, then from entryDate, and otherwise is now.
        mWhen = mForEdit != null ? mForEdit.mealAtBestGuess() : entryDate != null ? entryDate : new Date();

        mForm = new LinearLayout(this);
        mForm.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, e.g. 32 at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mForm.setPadding(padding, padding, padding, padding);
        // The form must be built before fillForEdit runs, because fillForEdit writes into the
        // views and maps that buildForm creates.
        buildForm();
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(mForm);
        binding.fragmentContainer.addView(scrollView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mForEdit != null) {
            fillForEdit();
        }
    }

    private void label(CharSequence text) {
        TextView label = new TextView(this);
        label.setText(text);
        // Adds 24 px above each label to separate the questions.
        label.setPadding(0, label.getPaddingTop() + 24, 0, 0);
        mForm.addView(label);
    }

    private EditText textField(CharSequence title) {
        label(title);
        EditText edit = new EditText(this);
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        edit.setMinLines(2);
        mForm.addView(edit);
        return edit;
    }

    private void yesNo(String valueKey, CharSequence title) {
        CheckBox box = new CheckBox(this);
        box.setText(title);
        mYesNo.put(valueKey, box);
        mForm.addView(box);
    }

    /**
     * A 0-10 slider; it counts as answered once moved or restored for an edit.
     */
    private SeekBar scale(String valueKey, CharSequence title) {
        label(title);
        SeekBar bar = new SeekBar(this);
        bar.setMax(10);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any progress change marks the bar answered. setProgress to the value the bar
                // already has fires no change, so fillForEdit sets the tag itself.
                seekBar.setTag(Boolean.TRUE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // A null key keeps the bar out of mScales. The overall feeling and custom question scales
        // are saved through their own fields instead.
        if (valueKey != null) {
            mScales.put(valueKey, bar);
        }
        mForm.addView(bar);
        return bar;
    }

    private void buildForm() {
        if (isMealLog()) {
            label(getString(R.string.which_meal));
            MealNames mealNames = new MealNames(this);
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < MealNames.NUM_MEAL_NAMES; i++) {
                names.add(mealNames.mealNameWithDefault(i));
            }
            mMealName = new Spinner(this);
            mMealName.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
            // A missing or out-of-range index leaves the spinner on its first meal.
            if (mealIndex != null && mealIndex >= 0 && mealIndex < names.size()) {
                mMealName.setSelection(mealIndex);
            }
            mForm.addView(mMealName);
        }
        label(getString(R.string.what_time_was_the_meal));
        mWhenLabel = new TextView(this);
        showWhen();
        mWhenLabel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                pickTime();
            }
        });
        mForm.addView(mWhenLabel);

        if (isMealLog()) {
            mSkipped = new CheckBox(this);
            mSkipped.setText(R.string.did_you_skip_meal);
            mForm.addView(mSkipped);
            mFoodAndDrink = textField(getString(R.string.meal));
            Button history = new Button(this);
            history.setText("Meal history");
            history.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    startActivityForResult(new Intent(LogEntry.this, MealHistory.class), MEAL_HISTORY_REQUEST_CODE);
                    transitionPushHorizontal();
                }
            });
            mForm.addView(history);
            mExchanges = new LogExchangesListView(this);
            mExchanges.setVisibility(View.GONE);
            mForm.addView(mExchanges);
            // The targets are observed with this activity as lifecycle owner. The exchanges list
            // stays hidden until showExchanges gets enabled targets.
            new ViewModelProvider(this, new AllFlavorsViewModelFactory(this)).get(ExchangeTargetsViewModel.class)
                    .getExchangeDayTargets().observe(this, this::showExchanges);
            // One setting adds both the before and after hunger scales, so they always exist
            // together.
            if (sectionEnabled("hungry")) {
                mHungerBefore = new HungerScaleSectionView(this);
                mHungerBefore.setIsBefore(true);
                mHungerBefore.setRealtimeCopy(true);
                mForm.addView(mHungerBefore);
                mHungerAfter = new HungerScaleSectionView(this);
                mHungerAfter.setIsBefore(false);
                mHungerAfter.setRealtimeCopy(true);
                mForm.addView(mHungerAfter);
            }
            mealInformation();
        }
        if (!isBehaviorsOnly()) {
            mThoughts = textField(getString(R.string.meal_thoughts));
            mOverallFeeling = scale(null, getString(R.string.your_overall_feeling_response));
            // Only the feelings whose settings are on become scales, each saved under
            // "<valueKey>_value".
            for (Section section : FEELING_SECTIONS) {
                if (sectionEnabled(section.settingKey)) {
                    scale(section.valueKey, getString(section.labelId));
                }
            }
            // the user's own feelings, and a clinician's (read-only) one while its row is on
            for (CustomFeelingDefinition definition : new CustomFeelingManager(app.conf()).getCustomFeelingDefns()) {
                // The user's own feelings are always asked; a read-only one needs its
                // "custom_feeling[<name>]" row to be on.
                if (!definition.readOnly || sectionEnabled("custom_feeling[" + definition.name + "]")) {
                    CustomFeelingSectionView feeling = new CustomFeelingSectionView(this);
                    feeling.setCustomFeelingDefn(definition);
                    mCustomFeelings.put(definition.name, feeling);
                    mForm.addView(feeling);
                }
            }
            if (sectionEnabled("digestiveProblems")) {
                yesNo("digestive_problems", getString(R.string.digestive_problems));
            }
        }
        if (!isFeelingsOnly()) {
            for (Section section : BEHAVIOUR_SECTIONS) {
                // A behaviours-only log asks every behaviour and urge whatever the settings say;
                // other logs ask only the ones turned on.
                if (isBehaviorsOnly() || sectionEnabled(section.settingKey)) {
                    yesNo(section.valueKey, getString(section.labelId));
                }
            }
            for (Section section : URGE_SECTIONS) {
                if (isBehaviorsOnly() || sectionEnabled(section.settingKey)) {
                    scale(section.valueKey, getString(section.labelId));
                }
            }
            if (FlavorConfig.getInstance().getLogEntryConfigurator().aboutPatientSectionEnabled()) {
                for (Section section : ABOUT_PATIENT_SECTIONS) {
                    if (sectionEnabled(section.settingKey)) {
                        yesNo(section.valueKey, getString(section.labelId));
                    }
                }
            }
            for (Section section : T1D_SECTIONS) {
                // The T1D questions need both an English device and the shared "t1d" setting.
                if (isEnglish() && sectionEnabled(section.settingKey)) {
                    yesNo(section.valueKey, getString(section.labelId));
                }
            }
        }
        customQuestions();

        // The array index becomes the request code, which onActivityResult uses to find the
        // section again.
        for (int i = 0; i < COPING_SECTIONS.length; i++) {
            if (sectionEnabled(COPING_SECTIONS[i].settingKey)) {
                copingButton(COPING_SECTIONS[i], i);
            }
        }

        Button save = new Button(this);
        save.setText(R.string.save);
        save.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                save();
            }
        });
        mForm.addView(save);
    }

    private static boolean isEnglish() {
        // Compares only the language code, so every English region counts.
        return Locale.getDefault().getLanguage().equals("en");
    }

    private void text(String valueKey, int labelId) {
        mTexts.put(valueKey, textField(getString(labelId)));
    }

    /**
     * The meal-information and ARFID sections the log settings turn on (FlavorConfig offers the
     * first two to all but ERC residential patients, ARFID on English devices only).
     */
    private void mealInformation() {
        // ERC residential patients never get the meal scales, whatever their settings say.
        if (!app.isERCResidential()) {
            for (Section section : MEAL_SCALE_SECTIONS) {
                if (sectionEnabled(section.settingKey)) {
                    scale(section.valueKey, getString(section.labelId));
                }
            }
        }
        if (sectionEnabled("happyWithFoodChoices")) {
            mFoodChoices = ViewHappyWithFoodChoicesScaleBinding.inflate(getLayoutInflater(), mForm, false);
            mFoodChoices.question.setText(R.string.food_choices);
            mFoodChoices.minHint.setText(R.string.not_happy);
            mFoodChoices.maxHint.setText(R.string.very_happy);
            mFoodChoices.selectFromList.setVisibility(View.GONE);
            mFoodChoices.selectedText.setVisibility(View.GONE);
            // Options 1 to 5. Each tag holds the Integer that save writes and that fillForEdit
            // searches for.
            for (int i = 1; i <= 5; i++) {
                RadioButton option = new RadioButton(this);
                // RadioGroup.check and getCheckedRadioButtonId work by id, so each option needs a
                // unique generated one.
                option.setId(View.generateViewId());
                option.setText(String.valueOf(i));
                option.setTag(i);
                mFoodChoices.options.addView(option, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            mFoodChoices.options.updateBackground();
            mForm.addView(mFoodChoices.getRoot());
        }
        // Everything after this point is asked only on English devices.
        if (!isEnglish()) {
            return;
        }
        if (sectionEnabled("mealDuration")) {
            text("meal_duration", R.string.meal_duration);
        }
        if (sectionEnabled("wasRegularFood")) {
            yesNo("was_regular_food", getString(R.string.was_a_regular_food));
        }
        if (sectionEnabled("arfidWhoWith")) {
            label(getString(R.string.ate_with));
            mWhoWith = new WhoWithCardView(this);
            mWhoWith.setOrientation(LinearLayout.VERTICAL);
            mForm.addView(mWhoWith);
        }
        if (sectionEnabled("arfidPhysicalSensations")) {
            label(getString(R.string.physical_sensations));
            // Sensations are saved as their displayed text, and fillForEdit matches them by the
            // same text, so changed resource strings would no longer match older logs.
            for (String sensation : getResources().getStringArray(R.array.physical_sensations)) {
                CheckBox box = new CheckBox(this);
                box.setText(sensation);
                mSensations.add(box);
                mForm.addView(box);
            }
        }
        if (sectionEnabled("chewedBitesDuration")) {
            text("chewed_bites_duration", R.string.chewed_bites_duration);
        }
        if (sectionEnabled("arfidDistressScale")) {
            label(getString(R.string.level_of_distress));
            mDistress = new Segmented1To10Scale(this);
            mForm.addView(mDistress);
        }
        for (Section section : ARFID_FOOD_SECTIONS) {
            if (sectionEnabled(section.settingKey)) {
                text(section.valueKey, section.labelId);
            }
        }
    }

    /**
     * The custom questions (SettingsCustomizeLogForm) that this kind of log asks: a 0-10 scale,
     * a text answer or yes/no. A clinician's (read-only) question is asked while its row is on.
     */
    private void customQuestions() {
        String log = isFeelingsOnly() ? "feeling" : isBehaviorsOnly() ? "behavior" : "meal";
        CustomQuestionManager manager = new CustomQuestionManager(app.conf());
        for (CustomQuestionDefinition definition : manager.getCustomQuestionDefns()) {
            LinkedHashMap<String, Object> question = manager.getCustomQuestion(definition.name);
            Object logs = question.get("logs");
            // A question is skipped when its "logs" value is not a list or does not name this kind
            // of log. A read-only question also needs its "custom_question[<name>]" row to be on.
            if (!(logs instanceof List) || !((List<?>) logs).contains(log)
                    || definition.readOnly && !sectionEnabled("custom_question[" + definition.name + "]")) {
                continue;
            }
            String text = (String) question.get("question");
            View answer;
            if (CustomQuestionManager.TYPE_YES_NO.equals(question.get("question_type"))) {
                ViewYesNoQuestionBinding yesNo = ViewYesNoQuestionBinding.inflate(getLayoutInflater(), mForm, false);
                yesNo.questionText.setText(text);
                mForm.addView(yesNo.getRoot());
                answer = yesNo.segmentedYesNo;
            } else if (CustomQuestionManager.TYPE_TEXT.equals(question.get("question_type"))) {
                ViewTextEntryQuestionBinding entry = ViewTextEntryQuestionBinding.inflate(getLayoutInflater(), mForm, false);
                entry.questionText.setText(text);
                mForm.addView(entry.getRoot());
                answer = entry.answerText;
            } else {
                answer = scale(null, text);
            }
            mCustomQuestions.put(definition.name, question);
            mCustomAnswers.put(definition.name, answer);
        }
    }

    /** A custom question's answer, or null while unanswered. */
    private Object customAnswer(View answer) {
        if (answer instanceof SegmentedYesNo) {
            return ((SegmentedYesNo) answer).getSelectedValue();
        } else if (answer instanceof EditText) {
            String text = ((EditText) answer).getText().toString().trim();
            return text.isEmpty() ? null : text;
        }
        // A scale counts only once it has been answered, and then gives its progress as an
        // Integer.
        return answered((SeekBar) answer) ? ((SeekBar) answer).getProgress() : null;
    }

    /**
     * Opens SelectCopingTactics with the tactics picked so far; the result comes back under the
     * section's index as request code.
     */
    private void copingButton(final Section section, final int requestCode) {
        Button button = new Button(this);
        button.setText(section.labelId);
        // The tag lets onActivityResult find this button again to show the picked tactics on it.
        button.setTag(section.valueKey);
        button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(LogEntry.this, SelectCopingTactics.class);
                String picked = mCoping.get(section.valueKey);
                // "[]" stands for no picks yet, so SelectCopingTactics always gets a JSON array.
                intent.putExtra("selected_coping_tactics", picked == null ? "[]" : picked);
                startActivityForResult(intent, requestCode);
                transitionPushVertical();
            }
        });
        mForm.addView(button);
    }

    /**
     * The day's exchange targets, when the clinician turned them on: one row per exchange, for
     * the meal picked above.
     */
    private void showExchanges(ModelExchangeDayTargets targets) {
        // If any part is missing, the list stays hidden, and save then sends no exchanges.
        if (targets == null || !targets.isEnabled || targets.exchangeDayTargets == null) {
            return;
        }
        mExchanges.setVisibility(View.VISIBLE);
        mExchanges.setApp(app);
        // On an edit, the exchanges already consumed are passed in so they show again.
        mExchanges.setExchangeDayTargets(targets, mForEdit == null ? null : mForEdit.getExchangesConsumed());
        mExchanges.setMealTarget(mMealName.getSelectedItemPosition());
        // mMealName is set here because mExchanges exists only in meal logs. Changing the meal
        // moves the targets to that meal.
        mMealName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mExchanges.setMealTarget(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showWhen() {
        mWhenLabel.setText(DateHelper.prettyDayOrFormatDateTime(this, mWhen, "EEE d MMM",
                ((SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT)).toPattern()));
    }

    private void pickTime() {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(mWhen);
        // Only the hour and minute change, so the date of mWhen stays the same; false asks for a
        // 12-hour picker.
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            mWhen = cal.getTime();
            showWhen();
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false).show();
    }

    private void fillForEdit() {
        if (mMealName != null) {
            // The index is found from the stored meal name; a name not in the list leaves the
            // spinner as it is.
            int index = new MealNames(this).findMealNameIndex(mForEdit.mealName(this));
            if (index >= 0) {
                mMealName.setSelection(index);
            }
        }
        if (mSkipped != null) {
            mSkipped.setChecked(mForEdit.booleanValueForKey("meal_skipped", false));
        }
        if (mFoodAndDrink != null) {
            mFoodAndDrink.setText(mForEdit.stringValueForKey("food_and_drink", ""));
        }
        if (mThoughts != null) {
            mThoughts.setText(mForEdit.thoughts());
        }
        // A missing value leaves the slider unanswered, so save will not write one for it.
        if (mOverallFeeling != null && mForEdit.hasKey("feelings_value")) {
            mOverallFeeling.setProgress(mForEdit.intValueForKey("feelings_value", 0));
            mOverallFeeling.setTag(Boolean.TRUE);
        }
        for (Map.Entry<String, CheckBox> box : mYesNo.entrySet()) {
            box.getValue().setChecked(mForEdit.booleanValueForKey(box.getKey(), false));
        }
        for (Map.Entry<String, SeekBar> bar : mScales.entrySet()) {
            if (mForEdit.hasKey(bar.getKey() + "_value")) {
                bar.getValue().setProgress(mForEdit.intValueForKey(bar.getKey() + "_value", 0));
                bar.getValue().setTag(Boolean.TRUE);
            }
        }
        if (!mForEdit.theUsedCopingTactics().isEmpty()) {
            // Index 0 holds the used tactics and index 1 the planned ones, matching
            // COPING_SECTIONS.
            mCoping.put(COPING_SECTIONS[0].valueKey, new SAMapper<ArrayList<CopingTactic>>().toJSON(mForEdit.theUsedCopingTactics()));
        }
        if (!mForEdit.thePlannedCopingTactics().isEmpty()) {
            mCoping.put(COPING_SECTIONS[1].valueKey, new SAMapper<ArrayList<CopingTactic>>().toJSON(mForEdit.thePlannedCopingTactics()));
        }
        if (mHungerBefore != null) {
            // mHungerAfter is created together with mHungerBefore, so it is set here too.
            mHungerBefore.setSelectedHumanValue(mForEdit.stringValueForKey("hunger_before_meal", null));
            mHungerAfter.setSelectedHumanValue(mForEdit.stringValueForKey("hunger_after_meal", null));
        }
        for (Map.Entry<String, EditText> text : mTexts.entrySet()) {
            text.getValue().setText(mForEdit.stringValueForKey(text.getKey(), ""));
        }
        if (mFoodChoices != null && mForEdit.hasKey("happy_with_food_choices")) {
            View option = mFoodChoices.options.findViewWithTag(mForEdit.intValueForKey("happy_with_food_choices", 0));
            if (option != null) {
                mFoodChoices.options.check(option.getId());
            }
        }
        if (mWhoWith != null && mForEdit.hasKey("arfid_who_with")) {
            mWhoWith.setWhoWith(mForEdit.stringValueForKey("arfid_who_with", ""));
        }
        // Defaults to an empty list, so every sensation box is cleared when the log has none.
        ArrayList<String> sensations = mForEdit.stringArrayListForKey("arfid_physical_sensations", new ArrayList<String>());
        for (CheckBox box : mSensations) {
            box.setChecked(sensations.contains(box.getText().toString()));
        }
        if (mDistress != null && mForEdit.hasKey("arfid_distress_scale_1_to_10")) {
            mDistress.selectValue(mForEdit.intValueForKey("arfid_distress_scale_1_to_10", 0));
        }
        Map<String, CustomFeeling> feelings = mForEdit.getCustomFeelingsMap();
        for (Map.Entry<String, CustomFeelingSectionView> feeling : mCustomFeelings.entrySet()) {
            if (feelings.containsKey(feeling.getKey())) {
                feeling.getValue().setCustomFeeling(feelings.get(feeling.getKey()));
            }
        }
        Map<String, LinkedHashMap<String, Object>> answers = mForEdit.getCustomQuestionsMap();
        for (Map.Entry<String, View> custom : mCustomAnswers.entrySet()) {
            Object answer = answers.containsKey(custom.getKey()) ? answers.get(custom.getKey()).get("answer") : null;
            // The stored value's type chooses the input. Because the EditText test comes before
            // the Number test, a number stored for a text question shows as text.
            if (answer instanceof Boolean) {
                ((SegmentedYesNo) custom.getValue()).selectValue((Boolean) answer);
            } else if (answer != null && custom.getValue() instanceof EditText) {
                ((EditText) custom.getValue()).setText(String.valueOf(answer));
            } else if (answer instanceof Number) {
                ((SeekBar) custom.getValue()).setProgress(((Number) answer).intValue());
                custom.getValue().setTag(Boolean.TRUE);
            }
        }
    }

    /**
     * A meal picked from the history fills in what was eaten.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The meal history code 41 is checked first, so it is never mistaken for a coping index.
        if (requestCode == MEAL_HISTORY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            mFoodAndDrink.setText(data.getStringExtra("food_and_drink"));
        } else if (requestCode < COPING_SECTIONS.length && resultCode == RESULT_OK && data != null) {
            String picked = data.getStringExtra("selected_coping_tactics");
            mCoping.put(COPING_SECTIONS[requestCode].valueKey, picked);
            ArrayList<String> names = new ArrayList<>();
            for (CopingTactic tactic : new SAMapper<ArrayList<CopingTactic>>().fromJSON(picked,
                    new TypeReference<ArrayList<CopingTactic>>() {})) {
                names.add(tactic.name);
            }
            ((Button) mForm.findViewWithTag(COPING_SECTIONS[requestCode].valueKey)).setText(
                    getString(COPING_SECTIONS[requestCode].labelId) + ": " + TextUtils.join(", ", names));
        }
    }

    private boolean answered(SeekBar bar) {
        return Boolean.TRUE.equals(bar.getTag());
    }

    /**
     * A meal needs what was eaten unless it was skipped or the settings made that question
     * optional ("disable_food_and_drink_required"); the log is then kept and sent.
     */
    private void save() {
        boolean skipped = mSkipped != null && mSkipped.isChecked();
        // Only meal logs have the food field. A skipped meal, or the
        // "disable_food_and_drink_required" setting, lets the field stay empty.
        if (mFoodAndDrink != null && !skipped && mFoodAndDrink.getText().toString().trim().isEmpty()
                && !app.conf().getBoolean("disable_food_and_drink_required", false)) {
            mFoodAndDrink.setError(getString(R.string.food_and_drink_question_required));
            mFoodAndDrink.requestFocus();
            return;
        }
        // The meal time is formatted once and written to both local_time and meal_at.
        String when = new SimpleDateFormat(LOCALTIME_FORMAT, Locale.US).format(mWhen);
        // An edit replaces the log on the server, so it starts from the edited log's values and
        // keeps the answers of sections the form no longer asks.
        ObjectNode data = mForEdit == null ? SAMapper.objectMapperInstance().createObjectNode()
                : SAMapper.objectMapperInstance().<ObjectNode>valueToTree(mForEdit.dict());
        data.put("account_v2_device_uuid", app.accountV2DeviceUuid());
        data.put("local_time", when);
        data.put("meal_at", when);
        data.put("logged_at_local_time", new SimpleDateFormat(LOCALTIME_FORMAT, Locale.US).format(new Date()));
        data.put("log_type", isFeelingsOnly() ? Meal.LOG_TYPE_FEELINGS : isBehaviorsOnly() ? Meal.LOG_TYPE_BEHAVIORS : Meal.LOG_TYPE_MEAL);
        // True for any day other than today, and for any log opened with entryDate, even one dated
        // today.
        data.put("was_backlog", !DateHelper.isToday(mWhen) || entryDate != null);
        if (mForEdit != null) {
            // The edited log's server id is sent with its replacement.
            data.put("edit_of_meal_id", mForEdit.rrId());
            // what the form leaves out once cleared
            data.remove(Arrays.asList("food_and_drink", "thoughts", "custom_questions_json", "custom_feelings_json"));
        }
        if (mMealName != null) {
            // The name and position come from the spinner, so the name is the text shown when the
            // log was saved.
            data.put("meal_name", (String) mMealName.getSelectedItem());
            data.put("meal_index", mMealName.getSelectedItemPosition());
            data.put("meal_skipped", skipped);
        }
        // A skipped meal writes no food. On an edit the old text was removed above, so it is
        // dropped.
        if (mFoodAndDrink != null && !skipped) {
            data.put("food_and_drink", mFoodAndDrink.getText().toString().trim());
        }
        if (mThoughts != null && !mThoughts.getText().toString().trim().isEmpty()) {
            data.put("thoughts", mThoughts.getText().toString().trim());
        }
        if (mOverallFeeling != null && answered(mOverallFeeling)) {
            data.put("feelings_value", mOverallFeeling.getProgress());
        }
        for (Map.Entry<String, CheckBox> box : mYesNo.entrySet()) {
            // Every yes/no box is written, so an unchecked one is saved as false, not left out.
            data.put(box.getKey(), box.getValue().isChecked());
        }
        for (Map.Entry<String, SeekBar> bar : mScales.entrySet()) {
            if (answered(bar.getValue())) {
                int value = bar.getValue().getProgress();
                // The value is stored as text. Urges also get a 0..1 scale: an urge to binge at 7
                // writes urge_to_binge_value "7" and urge_to_binge_scale 0.7.
                data.put(bar.getKey() + "_value", String.valueOf(value));
                if (bar.getKey().startsWith("urge_to_")) {
                    data.put(bar.getKey() + "_scale", value / 10.0);
                }
            }
        }
        if (mHungerBefore != null) {
            putIfPicked(data, "hunger_before_meal", mHungerBefore.getSelectedHumanValue());
            putIfPicked(data, "hunger_after_meal", mHungerAfter.getSelectedHumanValue());
        }
        for (Map.Entry<String, EditText> text : mTexts.entrySet()) {
            String value = text.getValue().getText().toString().trim();
            // Blank text removes the key, so clearing a field on an edit also clears the stored
            // value.
            putIfPicked(data, text.getKey(), value.isEmpty() ? null : value);
        }
        if (mFoodChoices != null && mFoodChoices.options.getCheckedRadioButtonId() != -1) {
            // Writes the Integer 1 to 5 that buildForm put in the checked option's tag.
            data.put("happy_with_food_choices", (Integer) mFoodChoices.options
                    .findViewById(mFoodChoices.options.getCheckedRadioButtonId()).getTag());
        }
        if (mWhoWith != null) {
            putIfPicked(data, "arfid_who_with", mWhoWith.getWhoWith());
        }
        if (!mSensations.isEmpty()) {
            ArrayList<String> sensations = new ArrayList<>();
            for (CheckBox box : mSensations) {
                if (box.isChecked()) {
                    sensations.add(box.getText().toString());
                }
            }
            // Written whenever the section is shown, as an empty array when nothing is checked.
            data.put("arfid_physical_sensations", SAMapper.objectMapperInstance().valueToTree(sensations));
        }
        if (mDistress != null && mDistress.getSelectedValue() != null) {
            data.put("arfid_distress_scale_1_to_10", mDistress.getSelectedValue());
        }
        LinkedHashMap<String, Object> customAnswers = new LinkedHashMap<>();
        if (mForEdit != null) { // the answers to questions the form no longer asks stay
            customAnswers.putAll(mForEdit.getCustomQuestionsMap());
            // The questions this form asks are dropped from the copy, so their answers come only
            // from the current inputs; an asked question left unanswered ends up absent.
            customAnswers.keySet().removeAll(mCustomAnswers.keySet());
        }
        for (Map.Entry<String, View> custom : mCustomAnswers.entrySet()) {
            Object answer = customAnswer(custom.getValue());
            if (answer != null) {
                LinkedHashMap<String, Object> question = mCustomQuestions.get(custom.getKey());
                LinkedHashMap<String, Object> logged = new LinkedHashMap<>();
                logged.put("question", question.get("question"));
                logged.put("question_type", question.get("question_type"));
                logged.put("answer", answer);
                customAnswers.put(custom.getKey(), logged);
            }
        }
        // With no answers, nothing is written; on an edit the old key was removed above, so no
        // answers are kept.
        if (!customAnswers.isEmpty()) {
            data.put("custom_questions_json", new SAMapper<LinkedHashMap<String, Object>>().toJSON(customAnswers));
        }
        LinkedHashMap<String, CustomFeeling> customFeelings = new LinkedHashMap<>();
        if (mForEdit != null) { // so do the feelings the form no longer asks
            customFeelings.putAll(mForEdit.getCustomFeelingsMap());
            // The feelings this form shows are dropped from the copy, so an unchecked one is
            // removed from the saved log.
            customFeelings.keySet().removeAll(mCustomFeelings.keySet());
        }
        for (Map.Entry<String, CustomFeelingSectionView> feeling : mCustomFeelings.entrySet()) {
            if (feeling.getValue().isChecked()) {
                CustomFeeling logged = new CustomFeeling();
                logged.name = feeling.getKey();
                logged.scale = feeling.getValue().getScale();
                logged.value = feeling.getValue().getValue();
                customFeelings.put(feeling.getKey(), logged);
            }
        }
        if (!customFeelings.isEmpty()) {
            data.put("custom_feelings_json", new SAMapper<LinkedHashMap<String, CustomFeeling>>().toJSON(customFeelings));
        }
        for (Map.Entry<String, String> picked : mCoping.entrySet()) {
            // The stored JSON text is parsed back into a tree so the field holds an array rather
            // than a string.
            data.put(picked.getKey(), SAMapper.objectMapperInstance().valueToTree(
                    new SAMapper<ArrayList<Object>>().fromJSON(picked.getValue(), new TypeReference<ArrayList<Object>>() {})));
        }
        // The list is visible only when enabled targets arrived, so exchanges are sent only then.
        if (mExchanges != null && mExchanges.getVisibility() == View.VISIBLE) {
            data.put("exchanges_consumed_json", new SAMapper<ModelSubmitExchangeDetails>().toJSON(mExchanges.getSubmitDetails()));
        }
        saveLocally(data);
    }

    private static void putIfPicked(ObjectNode data, String key, String value) {
        if (value != null) {
            data.put(key, value);
        } else {
            data.remove(key);
        }
    }

    private void saveLocally(ObjectNode data) {
        // Every save, edits included, gets a new local id. An edit therefore becomes a new record,
        // and the old one is deleted only after this one is stored.
        int rrId = BaseModel.newLocalrrId(app.db());
        Meal meal = new Meal(app.db(), app.dbCryptoKey(), rrId, 0, mWhen);
        meal.bulkSetAttributes(data);
        // If the local save fails, the form stays open and the edited log is left as it was.
        if (!meal.saveToDBLocal()) {
            return;
        }
        if (mForEdit != null) {
            // The old record is deleted only after its replacement was stored.
            BaseModel.deleteWithIdentifier(mForEdit.identifier(), app.db());
        }
        app.increaseLogCount();
        app.listenForNetworkConnect();
        // The new log reaches the server through the background sync, not through this screen.
        app.syncWithServerBackground();

        Intent result = new Intent();
        // The caller gets the new local id, which differs from the edited log's id.
        result.putExtra("meal_id", rrId);
        setResult(RESULT_OK, result);
        finish();
        transitionPopVertical();
    }
}
