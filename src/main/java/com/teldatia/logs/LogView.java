/*
 * Abstract base for log views. It keeps the Context and Application passed to its constructor for
 * subclasses to use, requires each subclass to supply a BaseModelFetcher, and offers an empty
 * default for the right-hand label text.
 */
package com.teldatia.logs;

import android.annotation.SuppressLint;
import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.logs.loader.BaseModelFetcher;

public abstract class LogView {
	protected Application app;
	protected Context ctx;
	
	
	/**
	 * Attribute names shared by every subclass through this static array, in the order listed.
	 */
	protected static final String[] baseAttributes = {
		"meal_at", "thoughts",
		"has_been_viewed",
		"exercised",
		"urge_to_binge_value",
		"urge_to_binge_scale",
		"urge_to_purge_value",
		"urge_to_purge_scale",
		"urge_to_restrict_value",
		"urge_to_restrict_scale",
		"urge_to_excessively_exercise_value",
		"urge_to_excessively_exercise_scale",
		"clinician_private_notes",
		"clinician_shared_notes",
		"feelings_value",
		"flagged",
		"was_backlog",
		"coping_tactics_planned",
		"coping_tactics_used",
		"did_achieve_clinical_goal",
		"took_laxatives", 
		"took_diet_pills",
		"binged", 
		"purged", 
		"chewed_and_spat", 
		"self_harmed",
		"restricted",
		"took_alcohol", 
		"num_alcohol_drinks",
		"exercised",
		"exercise_appropriateness",
		"is_edited_log",
		"swallow_and_regurgitate",
		"food_hiding",
		"exchanges_consumed_json",
		"exchange_extras",
		"associated_meal_photo_ids",
		"associated_meal_id_reference",
		"annotations"
	};
	
	
	public abstract BaseModelFetcher getModelFetcher();
	
	
	/**
	 * Returns an empty label unless a subclass overrides it.
	 */
	public CharSequence rightLabelText(BaseModel baseModel) {
		return "";
	}
	
	@SuppressLint("SimpleDateFormat")
	public LogView(Context ctx, Application app) {
		this.ctx = ctx;
		this.app = app;
	}
}
