/*
 * Holds one server notification as bound by Jackson: known JSON keys land in the public fields
 * through their @JsonProperty names, and every other key goes through set() into a private map.
 * dict() returns that same map to Jackson when the object is written back out, so unrecognised
 * keys survive a round trip, and getBoolean, getInteger, getString and hasKey read that map
 * through a fresh MapHelper. The string in type drives the is* predicates, each of which compares
 * it against one fixed value. equals matches on type plus ref, or on type plus physicianId when
 * ref is null.
 */
package com.teldatia.jsonmapped;

import com.teldatia.db.MapHelper;
import com.teldatia.jsonmapped.dynamicsurveys.Surveys;
import com.teldatia.jsonmapped.meditation.Meditation;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonAnyGetter;
import org.codehaus.jackson.annotate.JsonAnySetter;
import org.codehaus.jackson.annotate.JsonProperty;

public class Notification {
	/**
	 * Every is* predicate calls equals on this field, so type must be set before any of them is
	 * called.
	 */
	public String type;
	/**
	 * When this is non-null, equals matches on type and ref; when it is null, equals falls back to
	 * type and physicianId.
	 */
	public Integer ref;

	/**
	 * Only the three meal_plan_v2 predicates read this, and only after type has matched
	 * "meal_plan_v2_changed".
	 */
	public String change_type;

	@JsonProperty("ref_id")
	public Integer refId;

	public String message;

	public String localtime;

	@JsonProperty("physician_id")
	public Integer physicianId;
	@JsonProperty("physician_name")
	public String physicianName;
	@JsonProperty("physician_full_name")
	public String physicianFullName;
	@JsonProperty("physician_first_name")
	public String physicianFirstName;
	@JsonProperty("physician_profession")
	public String physicianProfession;
	@JsonProperty("clinic_name")
	public String clinicName;
	@JsonProperty("intro_paragraph")
	public String introParagraph;
	@JsonProperty("details_intro_paragraph")
	public String detailsIntroParagraph;
	@JsonProperty("expectation_text")
	public String expectationText;
	@JsonProperty("clinical_goals")
	public ArrayList<ClinicalGoal> clinicalGoals;
	@JsonProperty("custom_feeling_definitions")
	public ArrayList<CustomFeelingDefinition> customFeelingDefinitions;
	@JsonProperty("custom_questions")
	public ArrayList<CustomQuestionDefinition> customQuestionDefinitions;
	@JsonProperty("logging_goals")
	public LoggingGoals loggingGoals;

	@JsonProperty("questionnaire_type")
	public String questionnaireType;

	@JsonProperty("seconds_ago")
	public Integer secondsAgo;

	@JsonProperty("save_uuid")
	public String saveUuid;

	/**
	 * These three review7 fields bind to the generic keys "info_html", "review_number" and
	 * "goals", so any other notification type that sends those keys fills them as well.
	 */
	@JsonProperty("info_html")
	public String review7MidWeekGoalInfoHTML;

	@JsonProperty("review_number")
	public Integer review7MidWeekGoalReviewNumber;

	@JsonProperty("goals")
	public Review7Goal[] review7MidWeekGoals;

	@JsonProperty("supporter")
	public SupporterIdAndName supporterIdAndName;

	@JsonProperty("audio_lesson_name")
	public String audioLessonName;

	@JsonProperty("is_sponsor")
	public Boolean isSponsor;

	@JsonProperty("plan")
	public MealPlan mealPlan;

	@JsonProperty("comment_id")
	public Integer commentId;
	@JsonProperty("associated_id")
	public Integer commentAssociatedId;
	@JsonProperty("associated_type")
	public String commentAssociatedType;

	@JsonProperty("config")
	public HashMap<String,String> logConfig;

	@JsonProperty("group_chat_ref")
	public Integer groupChatRef;

	@JsonProperty("medication_name")
	public String medicationName;

	@JsonProperty("survey_request")
	public Surveys surveyRequest;

	@JsonProperty("private_group_invite")
	public NyGroupInvite privateGroupInvite;

	public Meditation meditation;

	/**
	 * Fills through set() during deserialization; dict() hands Jackson this same instance when the
	 * object is serialized.
	 */
	private HashMap<String,Object> unknownFields = new HashMap<>();

	@JsonAnyGetter
	public HashMap<java.lang.String, java.lang.Object> dict() {
		return unknownFields;
	}

	public MapHelper getMapHelper() {
		// A new wrapper is built on every call, so each accessor below reads the map as it is at
		// that moment.
		return new MapHelper(dict());
	}

	public boolean getBoolean(String key) {
		// Passes false as the fallback, so a missing key reads as false rather than null.
		return getMapHelper().booleanValueForKey(key, false);
	}

	public Integer getInteger(String key) {
		// The hasKey check comes first so that a missing key returns null instead of the 0
		// fallback; for example, getInteger("x") on an empty map gives null, not 0.
		if (getMapHelper().hasKey(key)) {
			return getMapHelper().intValueForKey(key, 0);
		} else {
			return null;
		}
	}

	public String getString(String key) {
		// Passes null as the fallback, so a missing key gives null.
		return getMapHelper().stringValueForKey(key, null);
	}

	public Boolean hasKey(String key) {
		return getMapHelper().hasKey(key);
	}

	@Override
	public boolean equals(Object o) {
		// Compares exact classes, not instanceof, so a subclass instance never equals a
		// Notification.
		if (! o.getClass().equals(Notification.class)) {
			return false;
		}
		// This identity check makes an object equal to itself even when the ref-null branch below
		// would return false, such as when physicianId is null.
		if (o == this) {
			return true;
		}

		Notification notification = (Notification) o;
		// With no ref, both sides need a non-null type and physicianId; two notifications of type
		// "comment" with physicianId 5 are equal, but if either physicianId is null the result is
		// false.
		if (ref == null) {
			if (this.type != null && this.physicianId != null) {
				if (notification.type != null && notification.physicianId != null) {
					return (this.type.equals(notification.type)) && (this.physicianId.equals(notification.physicianId));
				}
			}
			return false;
		}
		else {
			// Only this object's ref is checked for null; if the other's ref is null,
			// Integer.equals returns false.
			return (this.type.equals(notification.type)) && (this.ref.equals(notification.ref));
		}
	}

	/**
	 * Uses type alone, since every pair that equals accepts shares the same type.
	 */
	@Override
	public int hashCode() {
		return type == null ? 0 : type.hashCode();
	}

	public boolean isDiabetesFootCarePromptSetup() {
		return this.type.equals("diabetes_footcare_prompt_setup");
	}

	public boolean isDiabetesFootCareCheckIn() {
		return this.type.equals("diabetes_foot_care_check_in");
	}

	public boolean isClinicalGoals() {
		return this.type.equals("clinical_goals");	
	}
	public boolean isMealPlan() {
		return this.type.equals("meal_plan");
	}
	public boolean isMealPlanChanged() {
		return this.type.equals("meal_plan_changed");
	}
	public boolean isLogSectionConfigChanged() {
		return this.type.equals("log_section_config_changed");
	}

	public boolean isLogSectionConfigSuggestion() {
		return this.type.equals("log_section_config_suggestion");
	}

	public boolean isMealPlanV2New() {
		// change_type is read only when type matches, so it may be null for other types; for
		// example, type "meal_plan_v2_changed" with change_type "modified" makes only
		// isMealPlanV2Modified true.
		if (this.type.equals("meal_plan_v2_changed")) {
			return this.change_type.equals("new_plan");
		} else {
			return false;
		}

	}

	public boolean isMealPlanV2Archived() {
		if (this.type.equals("meal_plan_v2_changed")) {
			return this.change_type.equals("archived_plan");
		} else {
			return false;
		}

	}

	public boolean isMealPlanV2Modified() {
		if (this.type.equals("meal_plan_v2_changed")) {
			return this.change_type.equals("modified");
		} else {
			return false;
		}

	}

	public boolean isLoggingGoals() {
		return this.type.equals("logging_goals");	
	}	

	public boolean isComment() {
		return this.type.equals("comment");		
	}

	public boolean isExpectationMgmtChange() {
		return this.type.equals("expectation_management_change");		
	}

	public boolean isNewWeekOfGoals() {
		return this.type.equals("new_week_of_goals");
	}

	public boolean isWeekOfGoalReviews() {
		return this.type.equals("week_of_goals_review");
	}

	public boolean isReview7MidWeekGoalReview() {
		return this.type.equals("review7_goal_review");
	}

	public boolean isQuestionnaireRequest() {
		return this.type.equals("medical_questionnaire_task");
	}

	public boolean isRequestEDEQ() {
		return this.type.equals("request_edeq");
	}

	public boolean isAudioLessonAvailable() {
		return this.type.equals("new_rp_audio_lessons_available");
	}

	public boolean isMedicationReminder() { return this.type.equals("medication_reminder"); }

	public boolean isNewNote() {
		return this.type.equals("new_note");
	}

	public boolean isAppreciationLetterSolicitation() {
		return this.type.equals("appreciation_lettter_solicitation");
	}

	public boolean isTimeForEDEQ() {
		return this.type.equals("time_for_an_edeq");
	}

	public boolean isTimeForEPCOT() {
		return this.type.equals("time_for_an_epcot");
	}

	public boolean isSharedDocument() {
		return this.type.equals("shared_document");
	}

	public boolean isReviewSharedLogs() {
		return this.type.equals("review_shared_logs");
	}

	public boolean isLinkInvite() {
		return this.type.equals("link_invite");
	}

	public boolean isLinkInviteAccepted() {
		return this.type.equals("link_accepted");
	}

	public boolean isLinkInviteRejected() {
		return this.type.equals("link_rejected");
	}

	public boolean isRPLoggingConfigChanged() {
		return this.type.equals("rp_logging_config_changed");
	}

	public boolean isSurveyRequest() {
		return this.type.equals("survey_request");
	}
	public boolean isPrivateGroupInvite() {
		return this.type.equals("private_group_invite");
	}

	public boolean isCommunityGroupInvite() {
		return this.type.equals("gp_group_invites");
	}

	public boolean isGroupChatMessage() {
		return this.type.equals("new_group_chat_message");
	}

	public boolean isTeamChatMessage() {
		return this.type.equals("team_chat_messages");
	}

	public boolean isSupporterMessage() {
		return this.type.equals("supporter_message");
	}

	public boolean isDashboardLinkInvite() {
		return this.type.equals("dashboard_link_invite");
	}

	public boolean isUnitedHealthcareMemberIdRequest() {
		return this.type.equals("unitedhealthcare_member_id_request");
	}

	public boolean isUnitedHealthcareMemberAskRequest() {
		return this.type.equals("unitedhealthcare_member_ask_request");
	}

	public boolean isPatientAgreementRequest() {
		return this.type.equals("patient_agreement_request");
	}

	public boolean isSchoenKlinikPostDischargeAdvert() {
		return this.type.equals("schoen_klinik_post_discharge_advert");
	}

	public boolean isMeditation() {
		return this.type.equals("meditation");
	}

	@JsonAnySetter
	public void set(String name, Object value) {
		unknownFields.put(name, value);
	}
}
