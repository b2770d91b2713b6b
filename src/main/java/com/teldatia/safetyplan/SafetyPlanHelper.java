package com.teldatia.safetyplan;

import android.content.Context;

import com.teldatia.safetyplan.model.SafetyPlanModel;

/**
 * Class used to get/store an object that represents a safety plan.
 */
public class SafetyPlanHelper {

  /**
   * The context is not kept, so nothing here depends on its lifetime.
   */
  public SafetyPlanHelper(Context context){

  }

  public void save(SafetyPlanModel safetyPlanModel){
  }

  /**
   * Package-private, so only classes in this package can read the plan back.
   */
  SafetyPlanModel getSafetyPlan(){
    return null;
  }

  public boolean hasSafetyPlan(){
    return false;
  }

}
