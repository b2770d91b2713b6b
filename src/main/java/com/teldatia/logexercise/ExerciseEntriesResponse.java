package com.teldatia.logexercise;

import org.codehaus.jackson.annotate.JsonProperty;

import java.util.ArrayList;

/**
 * Answer of get_sd_exercise_favorites: the saved favourite exercises, in their order.
 */
public class ExerciseEntriesResponse {
    @JsonProperty("sd_exercise_favorites")
    public ArrayList<ExerciseEntry> entries = new ArrayList<>();
}
