package com.teldatia.surveyandroid;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Questions slide in and out as they appear; an answered question is not cross-faded.
 */
public class SurveyQuestionItemAnimator extends DefaultItemAnimator {
    public SurveyQuestionItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
