package com.teldatia.surveyandroid.condition;

import java.util.List;
import java.util.Map;

/**
 * Decides a question's "show_if": {"custom": name} condition from the answers so far (question id
 * to its answers).
 */
public interface CustomConditionHandler {
    boolean isConditionMet(String name, Map<String, List<String>> answers);
}
