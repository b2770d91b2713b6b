package com.teldatia.surveyandroid;

/**
 * Sends the answers once they pass validation. url is the survey's "submit" url (may be empty).
 */
public interface SubmitSurveyHandler {
    void submit(String url, String answersJson);
}
