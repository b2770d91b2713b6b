package com.teldatia.photosofmeals;

/**
 * Moves between the food prediction steps: picking the foods seen, then their quantities.
 */
public interface MealPhotoPredictEventListener {
    void switchToPredictQuantity();

    void switchAfterPredictQuantity();

    void switchAfterSkipPredictions();
}
