package com.teldatia.surveyandroid;

/**
 * Told where shown questions appear and disappear as answers change their conditions (positions
 * in the list of shown questions).
 */
public interface OnSurveyStateChangedListener {
    void questionInserted(int position);

    void questionRemoved(int position);
}
