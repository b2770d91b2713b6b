/*
 * Binds the notifications poll response: a list of Notification objects plus account and check-in
 * flags, counts and nested configs. Primitive fields keep their initialisers (false or 0) when the
 * key is absent, while boxed Boolean and Integer fields stay null, so callers can tell "absent"
 * from "false". The one exception is hasSignedPatientNotifications, a Boolean that starts as
 * Boolean.FALSE. The two check-in completion configs share the nested CompleteCheckRule type.
 */
package com.teldatia.jsonmapped;

import com.teldatia.hygiene.DailyHygieneData;
import com.teldatia.jsonmapped.reasonsToRecover.ReasonToRecover;
import com.teldatia.jsonmapped.selfcare.DailySelfCareData;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class NotificationsResponse {
	public ArrayList<Notification> notifications;
	@JsonProperty("is_time_for_checkin")
	public boolean isTimeForRpCheckin = false;
	@JsonProperty("configure_for_erc_residential")
	public Boolean configureForERCResidential;
	@JsonProperty("latest_motivation_local_time")
	public String latestMotivationLocalTime;
	@JsonProperty("latest_motivation_value")
	public Integer latestMotivationValue;
	@JsonProperty("has_signed_patient_notifcations")
	public Boolean hasSignedPatientNotifications = Boolean.FALSE;
	@JsonProperty("has_clinical_goals")
	public boolean hasClinicalGoals = false;
	@JsonProperty("checkin_completed_config")
	public ArrayList<CompleteCheckRule> rpCheckinCompletedConfig;
	@JsonProperty("show_custom_log_questions_first")
	public Boolean showCustomLogQuestionsFirst;
	@JsonProperty("refresh_profile")
	public RefreshProfile refreshProfile;
	@JsonProperty("enable_medication_log_in_popup_menu")
	public Boolean enableMedicationLogInPopupMenu;

	/**
	 * One rule inside a check-in completion config; its fields are filled straight from the JSON
	 * objects in the list.
	 */
	public static class CompleteCheckRule {
		public
		Object value;
		public
		String operation;
		public String id;
	}

	@JsonProperty("rp_daily_checkin_json")
	public String rpDailyCheckinJson;

	@JsonProperty("checkin_has_data_capture_question")
	public boolean rpCheckinHasDataCaptureQuestion = false;

	@JsonProperty("skipped_this_checkin")
	public boolean rpSkippedThisCheckin = false;

	@JsonProperty("is_morning_checkin")
	public boolean rpIsMorningCheckin = false;

	@JsonProperty("is_first_checkin")
	public boolean rpIsFirstCheckin = false;

	@JsonProperty("morning_checkin_json")
	public String morningCheckinJson;

	@JsonProperty("morning_checkin_has_data_capture_question")
	public boolean rpMorningCheckinHasDataCaptureQuestion = false;

	@JsonProperty("morning_checkin_completed_config")
	public ArrayList<CompleteCheckRule> rpMorningCheckinCompletedConfig;

	@JsonProperty("account_v2_status")
	public Integer accountV2Status;

	@JsonProperty("needs_full_resync")
	public Boolean needsFullResync;

	@JsonProperty("enjoyable_activities_reviewable_count")
	public int enjoyableActivitiesReviewableCount = 0;

	@JsonProperty("enjoyable_activities_upcoming_count")
	public int enjoyableActivitiesUpcomingCount = 0;

	@JsonProperty("event_preparation_reviewable_count")
	public int eventPreparationReviewableCount = 0;

	@JsonProperty("event_preparation_upcoming_count")
	public int eventPreparationUpcomingCount = 0;

	@JsonProperty("is_linked_with_supporters")
	public Boolean isLinkedWithSupporters;

	@JsonProperty("words_that_describe_list")
	public ArrayList<String> rpWordsThatDescribeList;

	@JsonProperty("daily_self_care_data")
	public DailySelfCareData dailySelfCareData;

	@JsonProperty("daily_hygiene_data")
	public DailyHygieneData dailyHygieneData;

	@JsonProperty("reasons_to_recover")
	public ArrayList<ReasonToRecover> rpReasonsToRecover;

	@JsonProperty("needs_custom_question_definitions_refresh")
	public boolean needsCustomQuestionDefinitionsRefresh = false;

	@JsonProperty("linked_with_alsana")
	public Boolean linkedWithAlsana;

	@JsonProperty("is_or_was_unc_nourishly_patient")
	public boolean isOrWasUNCNourishlyPatient = false;

	@JsonProperty("gp_is_in_group")
	public boolean gpIsInGroup = false;

	@JsonProperty("gp_group_unread_count")
	public int gpGroupUnreadCount = 0;

	@JsonProperty("is_diabetes_foot_care_configured")
	public Boolean isDiabetesFootCareConfigured;
}
