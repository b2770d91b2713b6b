package com.teldatia.mealplanning;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.helpers.MealNames;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.ExchangeDefinition;
import com.teldatia.jsonmapped.MealPlan;
import com.teldatia.jsonmapped.MealPlanResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class MealPlanDataHolder {
	private ArrayList<ExchangeDefinition> exchangeDefinitions;
	private ArrayList<ArrayList<MealPlan.Meal>> currentMealPlan;
	public MealPlan originalMealPlan;
    final private int SAVE_MEAL_PLAN = 32432;
	Application app;
	
	public MealPlanDataHolder(Application app) {
        this.app = app;
	}

	public ArrayList<ExchangeDefinition> exchangeDefinitions() {
		return exchangeDefinitions;
	}

    public ArrayList<ArrayList<MealPlan.Meal>> getCurrentMealPlan() {
		return currentMealPlan;
	}
	
	public String realTimeMealTranslate(String str) {
		return realTimeMealTranslate(this.app, str);
	}

	public static String realTimeMealTranslate(Context context, String str) {
        if (str.startsWith("_meal_name_")) {
            String index = str.replace("_meal_name_", "");
            try {
                int idx = Integer.parseInt(index);
                MealNames names = new MealNames(context);
                if (idx >= 0 && idx < 6) {
                    return names.mealNameWithDefault(idx);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

		if (str.equals("Breakfast")) return context.getString(R.string.meal_name_hint_breakfast);
		if (str.equals("Brunch")) return context.getString(R.string.meal_name_hint_morning_tea);
		if (str.equals("Morning Tea")) return context.getString(R.string.meal_name_hint_morning_tea);
		if (str.equals("Mid-Morning Snack")) return context.getString(R.string.meal_name_hint_mid_morning_snack);
		if (str.equals("Lunch")) return context.getString(R.string.meal_name_hint_lunch);
		if (str.equals("Afternoon Snack")) return context.getString(R.string.meal_name_hint_afternoon_snack);
		if (str.equals("Afternoon Tea")) return context.getString(R.string.meal_name_hint_afternoon_tea);
		if (str.equals("Dinner")) return context.getString(R.string.meal_name_hint_dinner);
		if (str.equals("Supper")) return context.getString(R.string.meal_name_hint_supper);
		if (str.equals("Evening Snack")) return context.getString(R.string.meal_name_hint_evening_snack);
		if (str.equals("Snack")) return context.getString(R.string.meal_name_hint_snack);
		if (str.equals("Snack (Optional)")) return context.getString(R.string.meal_name_hint_snack_optional);
		return str;
	}

	
	public void setExchangeDefinitions(ArrayList<ExchangeDefinition> defs) {
		this.exchangeDefinitions = defs;
	}
	
	public void setCurrentMealPlan(ArrayList<ArrayList<MealPlan.Meal>> mealPlan) {
		this.currentMealPlan = mealPlan;
	}
	
	public void saveCurrentMealPlanToServer() {
		if (this.currentMealPlan == null) return;
		MealPlanResponse response = new MealPlanResponse();
		if (response.mealPlan == null) {
			response.mealPlan = new MealPlan();
		}
        if (Locale.getDefault().getLanguage().equals("da")) {
            response.mealPlan.monday_da = this.currentMealPlan.get(0);
            response.mealPlan.tuesday_da = this.currentMealPlan.get(1);
            response.mealPlan.wednesday_da = this.currentMealPlan.get(2);
            response.mealPlan.thursday_da = this.currentMealPlan.get(3);
            response.mealPlan.friday_da = this.currentMealPlan.get(4);
            response.mealPlan.saturday_da = this.currentMealPlan.get(5);
            response.mealPlan.sunday_da = this.currentMealPlan.get(6);

        } else if (Locale.getDefault().getLanguage().equals("de")) {
            response.mealPlan.monday_de = this.currentMealPlan.get(0);
            response.mealPlan.tuesday_de = this.currentMealPlan.get(1);
            response.mealPlan.wednesday_de = this.currentMealPlan.get(2);
            response.mealPlan.thursday_de = this.currentMealPlan.get(3);
            response.mealPlan.friday_de = this.currentMealPlan.get(4);
            response.mealPlan.saturday_de = this.currentMealPlan.get(5);
            response.mealPlan.sunday_de = this.currentMealPlan.get(6);

        } else {
            response.mealPlan.monday = this.currentMealPlan.get(0);
            response.mealPlan.tuesday = this.currentMealPlan.get(1);
            response.mealPlan.wednesday = this.currentMealPlan.get(2);
            response.mealPlan.thursday = this.currentMealPlan.get(3);
            response.mealPlan.friday = this.currentMealPlan.get(4);
            response.mealPlan.saturday = this.currentMealPlan.get(5);
            response.mealPlan.sunday = this.currentMealPlan.get(6);
        }
		
		if (this.originalMealPlan != null) {
			response.mealPlan.templatesMeal0 = this.originalMealPlan.templatesMeal0;
			response.mealPlan.templatesMeal1 = this.originalMealPlan.templatesMeal1;
			response.mealPlan.templatesMeal2 = this.originalMealPlan.templatesMeal2;
			response.mealPlan.templatesMeal3 = this.originalMealPlan.templatesMeal3;
			response.mealPlan.templatesMeal4 = this.originalMealPlan.templatesMeal4;
			response.mealPlan.templatesMeal5 = this.originalMealPlan.templatesMeal5;
		}

		ObjectMapper m = new ObjectMapper();
		JsonNode mp = m.valueToTree(response.mealPlan);
		ObjectNode n = m.createObjectNode();
		n.put("meal_plan", mp);
		
		new SAHTTPRequest<>("save_meal_plan", n, this.mealPlanSaveHandler, SAVE_MEAL_PLAN, EmptyResponse.class, app);
	}
	
	private SAHTTPDelegate<EmptyResponse> mealPlanSaveHandler = new SAHTTPDelegate<EmptyResponse>(){

		@Override
		public void requestFailed(FailureType type, String errorMsg,
				int errorCode, HashMap<String, Object> errorDetails) {
		}

		@Override
		public void requestSuccess(EmptyResponse response, int theTag) {
            app.resetAlarms();
		}
		
	};
	
}
