/*
 * Holds the predictions list from a meal photo upload answer.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

public class MealPhotoUploadResponse {

    public ArrayList<MealPhotoPrediction> predictions;

}
