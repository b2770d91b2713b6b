package com.teldatia.photosofmeals;

/**
 * Implemented by PhotosOfMealsChooseMeal: the steps of the meal photo flow call it to get a photo,
 * upload it and move on.
 */
public interface MealPhotoEventListener extends MealPhotoPredictEventListener {
    void takePhoto();

    void choosePhoto();

    void uploadPhoto();

    void switchToExchange();

    void switchToSelectIntentions();

    void switchAfterIntentions();

    void popFragment();
}
