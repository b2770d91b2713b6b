package com.teldatia.surveyandroid.validation;

/**
 * Told why the answers could not be submitted.
 */
public interface FailedValidationListener {
    void validationFailed(String message);
}
