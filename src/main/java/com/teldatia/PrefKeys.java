/*
 * Holds string constants named for sections of a full form. Each value is "full_form_enable_" plus
 * a camelCase section name, and most end in "Section". Every member is a public static final
 * String set from a literal, so each is a compile-time constant. Callers get the text copied in
 * when they are compiled, which means changing a value requires rebuilding those callers, and the
 * constants can also serve as switch case labels. The class has no methods or state, so anything
 * stored under one of these keys must match its value character for character.
 */
package com.teldatia;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance adds nothing
 * because every member is static and reached through the class name.
 */
public class PrefKeys {
    /**
     * Most names are the value in upper snake case behind the shared FULL_FORM_ENABLE_ prefix,
     * e.g. aboutPatientAgeAndGenderSection becomes ABOUT_PATIENT_AGE_AND_GENDER_SECTION; the
     * exceptions marked below break that mapping, so never rebuild a value from its constant name.
     */
    public final static String FULL_FORM_ENABLE_ABOUT_PATIENT_AGE_AND_GENDER_SECTION = "full_form_enable_aboutPatientAgeAndGenderSection";
    public final static String FULL_FORM_ENABLE_ABOUT_PATIENT_FREQ_PHYS_VISITS_SECTION = "full_form_enable_aboutPatientFreqPhysVisitsSection";
    public final static String FULL_FORM_ENABLE_ABOUT_PATIENT_COND_HOW_LONG_SECTION = "full_form_enable_aboutPatientCondHowLongSection";
    public final static String FULL_FORM_ENABLE_WEIGHT_YOURSELF_SECTION = "full_form_enable_weightYourselfSection";
    public final static String FULL_FORM_ENABLE_SELF_HARM_SECTION = "full_form_enable_selfHarmSection";
    public final static String FULL_FORM_ENABLE_DRINK_SECTION = "full_form_enable_drinkSection";
    public final static String FULL_FORM_ENABLE_DIZZY_HEADACHE_SECTION = "full_form_enable_dizzyHeadacheSection";
    public final static String FULL_FORM_ENABLE_DIGESTIVE_PROBLEMS_SECTION = "full_form_enable_digestiveProblemsSection";
    public final static String FULL_FORM_ENABLE_FEELING_SECTION = "full_form_enable_feelingSection";
    public final static String FULL_FORM_ENABLE_MOTIVATED_SECTION = "full_form_enable_motivatedSection";
    /**
     * The value keeps an underscore, self_confidenceSection, while its neighbours are pure
     * camelCase; string comparison is exact, so selfConfidenceSection would be a different key.
     */
    public final static String FULL_FORM_ENABLE_SELF_CONFIDENCE_SECTION = "full_form_enable_self_confidenceSection";
    public final static String FULL_FORM_ENABLE_HOPEFUL_SECTION = "full_form_enable_hopefulSection";
    public final static String FULL_FORM_ENABLE_FEARFUL_SECTION = "full_form_enable_fearfulSection";
    /**
     * Its reason counterpart, FULL_FORM_ENABLE_URGES_REASON_SECTION, is declared further down with
     * the other reason keys and differs only by "Reason" inserted before "Section".
     */
    public final static String FULL_FORM_ENABLE_URGES_SECTION = "full_form_enable_urgesSection";
    public final static String FULL_FORM_ENABLE_CRAVINGS_SECTION = "full_form_enable_cravingsSection";
    public final static String FULL_FORM_ENABLE_BORED_SECTION = "full_form_enable_boredSection";
    public final static String FULL_FORM_ENABLE_ENERGETIC_SECTION = "full_form_enable_energeticSection";
    public final static String FULL_FORM_ENABLE_ANGRY_SECTION = "full_form_enable_angrySection";
    public final static String FULL_FORM_ENABLE_HAPPY_SECTION = "full_form_enable_happySection";
    public final static String FULL_FORM_ENABLE_DEPRESSED_SECTION = "full_form_enable_depressedSection";
    public final static String FULL_FORM_ENABLE_PHYSICAL_PAIN_SECTION = "full_form_enable_physicalPainSection";
    public final static String FULL_FORM_ENABLE_SAD_SECTION = "full_form_enable_sadSection";
    public final static String FULL_FORM_ENABLE_SHAME_SECTION = "full_form_enable_shameSection";
    public final static String FULL_FORM_ENABLE_GUILT_SECTION = "full_form_enable_guiltSection";
    public final static String FULL_FORM_ENABLE_SATISFIED_SECTION = "full_form_enable_satisfiedSection";
    public final static String FULL_FORM_ENABLE_JOY_SECTION = "full_form_enable_joySection";
    public final static String FULL_FORM_ENABLE_LOVED_SECTION = "full_form_enable_lovedSection";
    public final static String FULL_FORM_ENABLE_GRATEFUL_SECTION = "full_form_enable_gratefulSection";
    public final static String FULL_FORM_ENABLE_PROUD_SECTION = "full_form_enable_proudSection";
    public final static String FULL_FORM_ENABLE_EXCITED_SECTION = "full_form_enable_excitedSection";
    public final static String FULL_FORM_ENABLE_FRUSTRATED_SECTION = "full_form_enable_frustratedSection";
    public final static String FULL_FORM_ENABLE_LONELY_SECTION = "full_form_enable_lonelySection";
    public final static String FULL_FORM_ENABLE_DESPAIR_SECTION = "full_form_enable_despairSection";
    public final static String FULL_FORM_ENABLE_IRRITABLE_SECTION = "full_form_enable_irritableSection";
    public final static String FULL_FORM_ENABLE_RESENTMENT_SECTION = "full_form_enable_resentmentSection";
    public final static String FULL_FORM_ENABLE_STRESSED_SECTION = "full_form_enable_stressedSection";
    public final static String FULL_FORM_ENABLE_DISGUST_SECTION = "full_form_enable_disgustSection";
    public final static String FULL_FORM_ENABLE_ANXIOUS_SECTION = "full_form_enable_anxiousSection";
    public final static String FULL_FORM_ENABLE_TIRED_SECTION = "full_form_enable_tiredSection";
    public final static String FULL_FORM_ENABLE_ALCOHOL_SECTION = "full_form_enable_alcoholSection";
    public final static String FULL_FORM_ENABLE_EXERCISE_SECTION = "full_form_enable_exerciseSection";
    public final static String FULL_FORM_ENABLE_BODY_CHECK_SECTION = "full_form_enable_bodyCheckSection";
    public final static String FULL_FORM_ENABLE_BODY_AVOID_SECTION = "full_form_enable_bodyAvoidSection";
    public final static String FULL_FORM_ENABLE_THOUGHTS_SECTION = "full_form_enable_thoughtsSection";
    public final static String FULL_FORM_ENABLE_NUMB_SECTION = "full_form_enable_numbSection";
    public final static String FULL_FORM_ENABLE_BINGED_SECTION = "full_form_enable_bingedSection";
    public final static String FULL_FORM_ENABLE_CHEW_AND_SPIT_SECTION = "full_form_enable_chewAndSpitSection";
    public final static String FULL_FORM_ENABLE_COUNT_CALORIES_SECTION = "full_form_enable_countCaloriesSection";
    public final static String FULL_FORM_ENABLE_DIET_PILLS_SECTION = "full_form_enable_dietPillsSection";
    public final static String FULL_FORM_ENABLE_EAT_IN_SECRET_SECTION = "full_form_enable_eatInSecretSection";
    public final static String FULL_FORM_ENABLE_FOOD_HIDING_SECTION = "full_form_enable_foodHidingSection";
    public final static String FULL_FORM_ENABLE_LAXATIVES_SECTION = "full_form_enable_laxativesSection";
    public final static String FULL_FORM_ENABLE_PURGED_SECTION = "full_form_enable_purgedSection";
    public final static String FULL_FORM_ENABLE_SWALLOW_AND_REGURGITATE_SECTION = "full_form_enable_swallowAndRegurgitateSection";
    public final static String FULL_FORM_ENABLE_URGE_TO_BINGE_SECTION = "full_form_enable_urgeToBingeSection";
    public final static String FULL_FORM_ENABLE_URGE_TO_EXCESSIVELY_EXERCISE_SECTION = "full_form_enable_urgeToExcessivelyExerciseSection";
    public final static String FULL_FORM_ENABLE_URGE_TO_PURGE_SECTION = "full_form_enable_urgeToPurgeSection";
    public final static String FULL_FORM_ENABLE_URGE_TO_RESTRICT_SECTION = "full_form_enable_urgeToRestrictSection";
    public final static String FULL_FORM_ENABLE_RESTRICT_SECTION = "full_form_enable_restrictSection";
    /**
     * The name spells T_1_D, but the value is t1dSection; the T1D_ constants that follow keep the
     * same lower-case t1d prefix in their values.
     */
    public final static String FULL_FORM_ENABLE_T_1_D_SECTION = "full_form_enable_t1dSection";
    public final static String FULL_FORM_ENABLE_T1D_UPSET_OR_OVERWHELMED_SECTION = "full_form_enable_t1dUpsetOrOverwhelmedSection";
    /**
     * The value ends in LowBGSection with BG in capitals; keys compare case-sensitively, so LowBg
     * or lowBG would not match it.
     */
    public final static String FULL_FORM_ENABLE_T1D_OVER_EAT_IN_RESPONSE_TO_LOW_BG_SECTION = "full_form_enable_t1dOverEatInResponseToLowBGSection";
    public final static String FULL_FORM_ENABLE_T1D_DID_CHECK_BG_SECTION = "full_form_enable_t1dDidCheckBGSection";
    /**
     * The name says APP_BASAL while the value says AllBasal, so anything matching on stored text
     * has to use t1dDidTakeAllBasalSection exactly as written.
     */
    public final static String FULL_FORM_ENABLE_T1D_DID_TAKE_APP_BASAL_SECTION = "full_form_enable_t1dDidTakeAllBasalSection";
    /**
     * The meal keys from here down to FULL_FORM_ENABLE_WHERE_SECTION follow the regular
     * name-to-value pattern, except the two noted next.
     */
    public final static String FULL_FORM_ENABLE_MEAL_SIZE_SECTION = "full_form_enable_mealSizeSection";
    public final static String FULL_FORM_ENABLE_MEAL_DURATION_SECTION = "full_form_enable_mealDurationSection";
    public final static String FULL_FORM_ENABLE_CHEWED_BITES_DURATION_SECTION = "full_form_enable_chewedBitesDurationSection";
    public final static String FULL_FORM_ENABLE_FOOD_AND_DRINK_SECTION = "full_form_enable_foodAndDrinkSection";
    public final static String FULL_FORM_ENABLE_HAPPY_WITH_FOOD_CHOICES_SECTION = "full_form_enable_happyWithFoodChoicesSection";
    public final static String FULL_FORM_ENABLE_WAS_REGULAR_FOOD_SECTION = "full_form_enable_wasRegularFoodSection";
    public final static String FULL_FORM_ENABLE_MINDFULNESS_OF_MEAL_SECTION = "full_form_enable_mindfulnessOfMealSection";
    public final static String FULL_FORM_ENABLE_ENJOY_MEAL_SECTION = "full_form_enable_enjoyMealSection";
    /**
     * This name and the next drop the _SECTION suffix, yet both values still end in Section, and
     * this value also adds Ago: mealHowLongAgoSection.
     */
    public final static String FULL_FORM_ENABLE_MEAL_HOW_LONG = "full_form_enable_mealHowLongAgoSection";
    public final static String FULL_FORM_ENABLE_MEAL_SKIP = "full_form_enable_mealSkipSection";
    public final static String FULL_FORM_ENABLE_WHICH_MEAL_SECTION = "full_form_enable_whichMealSection";
    public final static String FULL_FORM_ENABLE_WHO_WITH_SECTION = "full_form_enable_whoWithSection";
    public final static String FULL_FORM_ENABLE_WHERE_SECTION = "full_form_enable_whereSection";
    public final static String FULL_FORM_ENABLE_HEIGHT_AND_WEIGHT_SECTION = "full_form_enable_heightAndWeightSection";
    public final static String FULL_FORM_ENABLE_HUNGRY_SECTION = "full_form_enable_hungrySection";
    /**
     * Uses the same underscore form as the self-confidence key, self_hateSection, and its reason
     * key further down is self_hateReasonSection to match.
     */
    public final static String FULL_FORM_ENABLE_SELF_HATE_SECTION = "full_form_enable_self_hateSection";
    public final static String FULL_FORM_ENABLE_REWARDS_SECTION = "full_form_enable_rewardsSection";
    public final static String FULL_FORM_ENABLE_IMPULSIVE_SECTION = "full_form_enable_impulsiveSection";
    /**
     * The impulsive reason key sits directly beside its base key rather than in the reason block
     * that starts a few lines below.
     */
    public final static String FULL_FORM_ENABLE_IMPULSIVE_REASON_SECTION = "full_form_enable_impulsiveReasonSection";
    public final static String FULL_FORM_ENABLE_INTRUSIVE_THOUGHTS_SECTION = "full_form_enable_intrusiveThoughtsSection";
    public final static String FULL_FORM_ENABLE_COPING_TACTIC_USED_SECTION = "full_form_enable_copingTacticUsedSection";
    public final static String FULL_FORM_ENABLE_COPING_TACTIC_PLAN_SECTION = "full_form_enable_copingTacticPlanSection";
    /**
     * Most constants from here on are reason counterparts of a base key declared above: the value
     * inserts Reason before Section, so cravingsSection pairs with cravingsReasonSection. Not
     * every base key has such a pair; FEELING_SECTION and EXERCISE_SECTION, for example, have
     * none.
     */
    public final static String FULL_FORM_ENABLE_CRAVINGS_REASON_SECTION = "full_form_enable_cravingsReasonSection";
    public final static String FULL_FORM_ENABLE_BORED_REASON_SECTION = "full_form_enable_boredReasonSection";
    public final static String FULL_FORM_ENABLE_ANGRY_REASON_SECTION = "full_form_enable_angryReasonSection";
    public final static String FULL_FORM_ENABLE_HAPPY_REASON_SECTION = "full_form_enable_happyReasonSection";
    public final static String FULL_FORM_ENABLE_DEPRESSED_REASON_SECTION = "full_form_enable_depressedReasonSection";
    public final static String FULL_FORM_ENABLE_PHYSICAL_PAIN_REASON_SECTION = "full_form_enable_physicalPainReasonSection";
    public final static String FULL_FORM_ENABLE_SAD_REASON_SECTION = "full_form_enable_sadReasonSection";
    public final static String FULL_FORM_ENABLE_SHAME_REASON_SECTION = "full_form_enable_shameReasonSection";
    public final static String FULL_FORM_ENABLE_GUILT_REASON_SECTION = "full_form_enable_guiltReasonSection";
    public final static String FULL_FORM_ENABLE_SATISFIED_REASON_SECTION = "full_form_enable_satisfiedReasonSection";
    public final static String FULL_FORM_ENABLE_JOY_REASON_SECTION = "full_form_enable_joyReasonSection";
    public final static String FULL_FORM_ENABLE_LOVED_REASON_SECTION = "full_form_enable_lovedReasonSection";
    public final static String FULL_FORM_ENABLE_GRATEFUL_REASON_SECTION = "full_form_enable_gratefulReasonSection";
    public final static String FULL_FORM_ENABLE_PROUD_REASON_SECTION = "full_form_enable_proudReasonSection";
    public final static String FULL_FORM_ENABLE_EXCITED_REASON_SECTION = "full_form_enable_excitedReasonSection";
    public final static String FULL_FORM_ENABLE_FRUSTRATED_REASON_SECTION = "full_form_enable_frustratedReasonSection";
    public final static String FULL_FORM_ENABLE_LONELY_REASON_SECTION = "full_form_enable_lonelyReasonSection";
    public final static String FULL_FORM_ENABLE_DESPAIR_REASON_SECTION = "full_form_enable_despairReasonSection";
    public final static String FULL_FORM_ENABLE_IRRITABLE_REASON_SECTION = "full_form_enable_irritableReasonSection";
    public final static String FULL_FORM_ENABLE_RESENTMENT_REASON_SECTION = "full_form_enable_resentmentReasonSection";
    public final static String FULL_FORM_ENABLE_STRESSED_REASON_SECTION = "full_form_enable_stressedReasonSection";
    public final static String FULL_FORM_ENABLE_DISGUST_REASON_SECTION = "full_form_enable_disgustReasonSection";
    public final static String FULL_FORM_ENABLE_ANXIOUS_REASON_SECTION = "full_form_enable_anxiousReasonSection";
    public final static String FULL_FORM_ENABLE_TIRED_REASON_SECTION = "full_form_enable_tiredReasonSection";
    public final static String FULL_FORM_ENABLE_FEARFUL_REASON_SECTION = "full_form_enable_fearfulReasonSection";
    public final static String FULL_FORM_ENABLE_NUMB_REASON_SECTION = "full_form_enable_numbReasonSection";
    /**
     * The paranoia reason key is declared two lines above its base key; declaration order has no
     * effect on static final String constants, so the pair can be reordered without changing any
     * value.
     */
    public final static String FULL_FORM_ENABLE_PARANOIA_REASON_SECTION = "full_form_enable_paranoiaReasonSection";
    /**
     * Keeps the underscore of its base key, self_confidenceReasonSection, so the pair differs only
     * by Reason, like the camelCase pairs.
     */
    public final static String FULL_FORM_ENABLE_SELF_CONFIDENCE_REASON_SECTION = "full_form_enable_self_confidenceReasonSection";
    public final static String FULL_FORM_ENABLE_PARANOIA_SECTION = "full_form_enable_paranoiaSection";
    public final static String FULL_FORM_ENABLE_HOPEFUL_REASON_SECTION = "full_form_enable_hopefulReasonSection";
    public final static String FULL_FORM_ENABLE_MOTIVATED_REASON_SECTION = "full_form_enable_motivatedReasonSection";
    public final static String FULL_FORM_ENABLE_URGES_REASON_SECTION = "full_form_enable_urgesReasonSection";
    /**
     * Sits among the reason keys, but its value contains no Reason and no other constant pairs
     * with it.
     */
    public final static String FULL_FORM_ENABLE_INFO_SECTION = "full_form_enable_infoSection";
    public final static String FULL_FORM_ENABLE_SELF_HATE_REASON_SECTION = "full_form_enable_self_hateReasonSection";
    /**
     * Exactly eight values, the ones from here to the end of the class, start with
     * full_form_enable_arfid; no other constant shares that prefix.
     */
    public final static String FULL_FORM_ENABLE_ARFID_FOOD_LOOKS_LIKE_SECTION = "full_form_enable_arfidFoodLooksLikeSection";
    public final static String FULL_FORM_ENABLE_ARFID_FOOD_SMELLS_LIKE_SECTION = "full_form_enable_arfidFoodSmellsLikeSection";
    public final static String FULL_FORM_ENABLE_ARFID_FOOD_TASTES_LIKE_SECTION = "full_form_enable_arfidFoodTastesLikeSection";
    /**
     * The name ends in TEXTURE_SECTION while the value reads arfidFoodTextureLikeSection,
     * following the LooksLike and SmellsLike form of the lines around it.
     */
    public final static String FULL_FORM_ENABLE_ARFID_FOOD_TEXTURE_SECTION = "full_form_enable_arfidFoodTextureLikeSection";
    public final static String FULL_FORM_ENABLE_ARFID_FOOD_FEELS_LIKE_SECTION = "full_form_enable_arfidFoodFeelsLikeSection";
    public final static String FULL_FORM_ENABLE_ARFID_WHO_WITH_SECTION = "full_form_enable_arfidWhoWithSection";
    public final static String FULL_FORM_ENABLE_ARFID_PHYSICAL_SENSATIONS_SECTION = "full_form_enable_arfidPhysicalSensationsSection";
    public final static String FULL_FORM_ENABLE_ARFID_DISTRESS_SCALE_SECTION = "full_form_enable_arfidDistressScaleSection";
}
